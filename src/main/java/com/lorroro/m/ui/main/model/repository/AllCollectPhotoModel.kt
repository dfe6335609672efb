/*
 * Each suspend method builds a Retrofit service with the default timeout, calls one endpoint, and
 * hands that call to executeResponse inside safeApiCall, returning the outcome as a Result. A new
 * service proxy is created on every call, and the repository keeps no state between calls.
 */
package com.lorroro.m.ui.main.model.repository

import com.entity.ContentInfo
import com.entity.HotTagInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi

class AllCollectPhotoModel : BaseRepository() {

    /**
     * Forwards tagName, startId and bookType unchanged to listFavoriteNotes, nulls included.
     */
    suspend fun getAllFavoriteList(tagName: String?, startId: String?, bookType: Int): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            val book = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
            executeResponse(book.listFavoriteNotes(tagName, startId, bookType))
        }
    }

    /**
     * Pages by number rather than by the start id used for favorites.
     */
    suspend fun getBrandZonePhoto(brandId: String?, page: Int): Result<ApiModel<Rows<ContentInfo>>> {
        return safeApiCall {
            val book = RetrofitManager.createServiceDefaultTimeout(Api.BrandZone::class.java)
            executeResponse(book.getBrandPhotos(brandId, page))
        }
    }

    suspend fun getIntelligentTag(): Result<ApiModel<HotTagInfo>> {
        return safeApiCall {
            val book = RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
            executeResponse(book.getFavoriteHotTags())
        }
    }
}
