package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.PicEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class GetOldPhotoModel : BaseRepository() {

    /**
     * The page number goes to getSelectPics unchanged. Each call builds the service through
     * createServiceDefaultTimeout.
     */
    suspend fun getOldPicList(page: Int): Result<ApiModel<ApiList<PicEntity>>> = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.GetOldPhoto::class.java).getSelectPics(page).executeResponse()
    }
}
