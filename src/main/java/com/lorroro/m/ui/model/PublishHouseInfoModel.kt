/*
 * Wraps the network calls behind the article and house publishing screens. Each suspend method
 * creates an Api service through RetrofitManager with the default timeout, calls one endpoint and
 * hands the response to executeResponse inside safeApiCall, returning a Result. The last three
 * methods skip that wrapping and return the service call's own value. No state is kept between
 * calls, and a new service is requested on every call.
 */
package com.lorroro.m.ui.model

import com.entity.ApiList
import com.entity.ArticleDetailsEntity
import com.entity.ArticleDetailsRelaRecommendList
import com.entity.ArticleLockInfo
import com.entity.Badge
import com.entity.CommentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class PublishHouseInfoModel : BaseRepository() {
    /**
     * isPreview reaches the service as a string built by concatenation, so 1 is sent as "1".
     */
    suspend fun getArticleDetail(articleId: String?, myHome: Int, suggTab: String?, isPreview: Int): Result<ApiModel<ArticleDetailsEntity.ArticleDetails>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        executeResponse(publishArticle.getArticleDetail(articleId, myHome, suggTab, "" + isPreview))
    }

    suspend fun getArticleLockedState(id: String?): Result<ApiModel<ArticleLockInfo>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        // The platform string "android" is sent together with the id.
        executeResponse(publishArticle.getArticleLockStatus(id, "android"))
    }

    suspend fun getComment(objId: String?): Result<ApiModel<ApiList<CommentInfo>>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.Article::class.java)
        executeResponse(publishArticle.getNewListing(objId))
    }

    /**
     * Calls the same endpoint with the same argument conversion as getArticleDetail, so both
     * return the same kind of result.
     */
    suspend fun getHouseDetailScan(articleId: String?, myHome: Int, suggTag: String?, isPreview: Int): Result<ApiModel<ArticleDetailsEntity.ArticleDetails>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        executeResponse(publishArticle.getArticleDetail(articleId, myHome, suggTag, "" + isPreview))
    }

    suspend fun getRecommendCommentList(articleId: String?): Result<ApiModel<ApiList<CommentInfo>>> = safeApiCall {
        // Uses the Note service, unlike the article calls around it.
        val note = RetrofitManager.createServiceDefaultTimeout(Api.Note::class.java)
        executeResponse(note.getRecommendComments(articleId))
    }

    suspend fun getRelatdRecommend(articleId: String?, page: String?): Result<ApiModel<ArticleDetailsRelaRecommendList>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        // page must not be null, since !! throws inside the safeApiCall block when it is.
        executeResponse(publishArticle.getRelatedRecommend(articleId, page!!))
    }

    suspend fun lockArticle(articleId: String?): Result<ApiModel<Any>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        // Here the platform string comes before the id, the reverse of the order in
        // getArticleLockStatus.
        executeResponse(publishArticle.lockArticle("android", articleId))
    }

    suspend fun publishArticle(articleId: String?, isOrigin: String?): Result<ApiModel<Badge>> = safeApiCall {
        val publishArticle = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        executeResponse(publishArticle.publishArticle(articleId, isOrigin))
    }

    // Observable forms for PublishHouseInfoViewModel (Java): the house detail, its house info and its head.
    fun getHouseDetail(articleId: String?, isEdit: Int) = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java).getHouseDetail(articleId, isEdit)

    /**
     * Flattens the HouseInfo into seven positional arguments, so their order must match the
     * editHouseInfo parameters of Api.PublishArticle.
     */
    fun editHouseInfo(info: com.entity.HouseInfo) = RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java)
        .editHouseInfo(info.area, info.house_construction, info.house_size, info.house_stuff, info.designer, info.designer_uid, info.aid)

    /**
     * Null title, description or cover id are passed through unchanged.
     */
    fun editHouseHead(articleId: String?, title: String?, description: String?, coverPicId: String?) =
        RetrofitManager.createServiceDefaultTimeout(Api.PublishArticle::class.java).editHouseHead(articleId, title, description, coverPicId)
}
