/*
 * Loads a store's photo and video lists page by page from StoreApi, running each request inside
 * the inherited safeApiCall so the outcome comes back as a Result. Both methods build the service
 * from the shared main Retrofit instance, send page numbers as strings, and pass a fixed media
 * type.
 */
package com.lorroro.m.ui.trade.store.model.repository

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.store.model.StoreApi
import com.lorroro.m.ui.trade.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreVideosEntity

class StoreMediaRepository : BaseRepository() {

    companion object {

        /**
         * These are fixed type values sent as the first API argument, one for each list call.
         */
        const val IMAGES_TYPE = "images"
        const val VIDEO_TYPE = "video"
    }

    suspend fun getStorePhotos(storeId: String, page: Int, prePage: Int): Result<ApiModel<StorePhotosEntity>> {
        return safeApiCall({
            executeResponse(
                RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
                    .getPhotoList(IMAGES_TYPE, page.toString(), storeId, prePage.toString())
            )
        }, "")
    }

    suspend fun getStoreVideos(storeId: String, page: Int, prePage: Int): Result<ApiModel<StoreVideosEntity>> {
        return safeApiCall({
            executeResponse(
                RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
                    .getAudioVisualList(VIDEO_TYPE, page.toString(), storeId, prePage.toString())
            )
        }, "")
    }
}
