/*
 * Fetches favorited content lists and hot tags as suspend calls that return Result values. Each
 * method builds a Retrofit service through RetrofitManager with the default timeout, calls one
 * endpoint, runs executeResponse, and wraps all of it in safeApiCall. No state is held between
 * calls, so the methods can be called in any order.
 */
package com.lorroro.m.ui.collect.repository

import com.entity.ContentInfo
import com.entity.HotTagInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.collect.api.CollectApi
import com.lorroro.m.ui.main.model.api.IdeaBookApi

class AllCollectPhotoModel : BaseRepository() {

    suspend fun getAllFavoriteList(tagName: String?, startId: String?, bookType: Int): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
            .listFavoriteNotes(tagName, startId, bookType)
            .executeResponse()
    }

    /**
     * Unlike getAllFavoriteList, this one passes a uid and goes through CollectApi rather than
     * IdeaBookApi.IdeaBook.
     */
    suspend fun getAllFavoriteListV617(uid: String, tagName: String?, startId: String?, bookType: Int): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(CollectApi::class.java)
            .getFavoriteList(uid, tagName, startId, bookType)
            .executeResponse()
    }

    /**
     * The two getFavoriteList overloads are told apart by parameter order and types: this one
     * takes a nullable Int first.
     */
    suspend fun getFavoriteList(objType: Int?, startId: String?): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(CollectApi::class.java)
            .getFavoriteList470(objType, startId)
            .executeResponse()
    }

    suspend fun getFavoriteList(startId: String?, type: Int): Result<ApiModel<Rows<ContentInfo>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(CollectApi::class.java)
            .getFavoriteInfo(startId, type)
            .executeResponse()
    }

    /**
     * Returns a single HotTagInfo rather than a paged Rows list.
     */
    suspend fun getIntelligentTag(): Result<ApiModel<HotTagInfo>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
            .getFavoriteHotTags()
            .executeResponse()
    }

}
