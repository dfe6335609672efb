package com.lorroro.m.ui.model

import com.entity.HouseSpaceInfo
import com.entity.HouseSpaceShowPicInfo
import com.entity.PicEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PublishHouseSpaceModel : BaseRepository() {
    /**
     * Sends all the pictures as one JSON string along with the article and space ids.
     */
    suspend fun editHouseSpacePic(articleId: String?, name: String?, _list: List<PicEntity>?, aPId: String?): Result<ApiModel<HouseSpaceInfo>> {
        // Only @Expose fields of each PicEntity go into the JSON, and a null list becomes the
        // string "null". This runs before safeApiCall, outside its block.
        val photoList: String = GsonFactory.d().excludeFieldsWithoutExposeAnnotation().create().toJson(_list)
        return safeApiCall {
            val service: Api.PublishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
            val api: ApiModel<HouseSpaceInfo> = service.editArticleSpaceInfo(articleId, name, photoList, aPId)
            executeResponse(api)
        }
    }

    suspend fun getSpaceShowPicList(aPId: String?): Result<ApiModel<HouseSpaceShowPicInfo>> {
        return safeApiCall {
            val service: Api.PublishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
            val api: ApiModel<HouseSpaceShowPicInfo> = service.getArticleSpaceInfo(aPId)
            executeResponse(api)
        }
    }

    suspend fun getSpaceList(isInit: Boolean, articleId: String?): Result<ApiModel<ArrayList<HouseSpaceInfo>>> = safeApiCall {
        val service: Api.PublishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        executeResponse(service.getArticleSpaceList(if (isInit) 1 else 0, articleId))
    }
}
