/*
 * Wraps the article-space endpoints of Api.PublishArticle: listing spaces, loading a space's show
 * pictures, saving a space's name and pictures, and uploading a picture pair. Each suspend method
 * builds the service on every call, runs the request inside safeApiCall and passes the body
 * through executeResponse, so callers get a Result. The upload works differently: it returns an
 * RxJava 1 Observable from a separate factory.
 */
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
    suspend fun editHouseSpacePic(articleId: String?, name: String?, _list: List<PicEntity>?, aPId: String?): Result<ApiModel<HouseSpaceInfo>> {
        // Only PicEntity fields marked @Expose go into the photo-list JSON; a null list becomes
        // the text "null". This runs before, and outside, the safeApiCall block.
        val photoList: String = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(_list)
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

    /**
     * The older article-picture upload (UploadArticlePicViewModel): the crop and the original, in RxJava 1.
     */
    fun upLoadSpaceImg(bigImgPath: String, oriImgPath: String): rx.Observable<ApiModel<com.lorroro.m.ui.bean.HouseSpacePicInfo>> {
        val type = okhttp3.MediaType.parse("multipart/form-data")
        val big = java.io.File(bigImgPath)
        val ori = java.io.File(oriImgPath)
        // Not suspend and not wrapped in safeApiCall, so no Result is produced here. A null token
        // is sent as an empty text part.
        return com.lorroro.m.ui.net.RetrofitFactory.createFastJsonClass(com.lorroro.m.ui.net.Api.PublishSinglePhoto::class.java).uploadSpaceImg(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), com.lorroro.m.app.JApplication.hhz_token ?: ""),
                okhttp3.MultipartBody.Part.createFormData("file", big.name, okhttp3.RequestBody.create(type, big)),
                okhttp3.MultipartBody.Part.createFormData("ori_file", ori.name, okhttp3.RequestBody.create(type, ori)))
    }

    suspend fun getSpaceList(isInit: Boolean, articleId: String?): Result<ApiModel<ArrayList<HouseSpaceInfo>>> = safeApiCall {
        val service: Api.PublishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        // The flag is sent as an integer: true sends 1, false sends 0.
        executeResponse(service.getArticleSpaceList(if (isInit) 1 else 0, articleId))
    }
}
