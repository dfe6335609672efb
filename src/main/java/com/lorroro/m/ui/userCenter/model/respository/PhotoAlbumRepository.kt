/*
 * Fetches one page of a user's album by passing uid and page to Api.getFamilyAlbum through a
 * default-timeout service, with safeApiCall running executeResponse on the response.
 */
package com.lorroro.m.ui.userCenter.model.respository

import com.entity.PhotoAlbum
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PhotoAlbumRepository:BaseRepository() {
    /**
     * errorMessage is omitted, so safeApiCall's default for it applies.
     */
    suspend fun getPhotos(uid: String, page: Int): Result<ApiModel<PhotoAlbum>>{
        return safeApiCall(
                call = {executeResponse(RetrofitManager.createServiceDefaultTimeout(Api::class.java).getFamilyAlbum(uid, page))}
        )
    }
}
