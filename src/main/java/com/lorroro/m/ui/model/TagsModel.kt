/*
 * Wraps three tag requests on the Api.Tag service as suspend calls. Each one builds the service
 * from RetrofitManager, passes the call's result to executeResponse inside the inherited
 * safeApiCall, and returns that nullable Result unchanged.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.PhotoRecommedTag
import com.entity.PhotoTagEntity
import com.entity.TagClickImageEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class TagsModel : BaseRepository() {

    /**
     * The keyword is forwarded as is, null included. The service is fetched from RetrofitManager
     * on every call instead of being kept in a field.
     */
    suspend fun getRecommendTag(keyword: String?): Result<ApiModel<ApiList<PhotoRecommedTag>>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Tag::class.java)
            executeResponse(service.getPhotoRecommendTags(keyword))
        }
    }

    suspend fun getAssociationResult(keyword: String?, sType: String?): Result<ApiModel<TagClickImageEntity>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Tag::class.java)
            executeResponse(service.searchRecommend(keyword, sType))
        }
    }

    suspend fun getElseTag(): Result<ApiModel<PhotoTagEntity>>? {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.Tag::class.java)
            executeResponse(service.getTagsForElsePhoto())
        }
    }

}
