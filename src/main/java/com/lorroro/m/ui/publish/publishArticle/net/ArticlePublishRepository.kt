/*
 * Wraps the article-publishing endpoints of Api.ArticlePublish as suspend calls. Each call creates
 * a service with the default timeout, makes one request and returns the outcome as a Result
 * through BaseRepository's safeApiCall and executeResponse. The editing calls send a fixed step
 * number with the article id: 5 for the head, 0 for house info, 2 for space photos and 4 for
 * publishing. Only buildArticleInfo builds a parameter map, and it leaves out null fields. The
 * class holds no fields, so calls share no state.
 */
package com.lorroro.m.ui.publish.publishArticle.net

import com.entity.ArticleBaseEntity
import com.entity.ArticleInfoEntity
import com.entity.ArticleLockInfo
import com.entity.ArticleQAEntity
import com.entity.HouseInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import java.math.BigDecimal

class ArticlePublishRepository : BaseRepository() {
    /**
     * Sends step 5 with the head fields, passing null arguments on to the service call unchanged.
     */
    suspend fun buildArticleHead(
        aid: String?,
        cover_pic_id: String?,
        title: String?,
        description: String?,
        questions: String?
    ): Result<ApiModel<ArticleBaseEntity>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .buildArticle(5, aid, cover_pic_id, title, description, questions)
        executeResponse(call)
    }

    /**
     * Unlike the other calls, this one builds a map, so the request holds only the values the
     * caller supplied.
     */
    suspend fun buildArticleInfo(
        aid: String?,
        area_code: String?,
        house_size: String?,
        house_construction: String?,
        designer_uid: String?,
        designer_nick: String?,
        map: Map<Int, Double?>
    ): Result<ApiModel<ArticleBaseEntity>> {
        val params = hashMapOf<String, Any>()
        // The step is always 0 here, whatever arguments are given.
        params["step"] = 0
        aid?.let { params["aid"] = it }
        area_code?.let { params["area_code"] = it }
        house_size?.let { params["house_size"] = it }
        house_construction?.let { params["house_construction"] = it }
        designer_uid?.let { params["designer_uid"] = it }
        designer_nick?.let { params["designer_nick"] = it }
        // Cost amounts are keyed by stuff type and sent multiplied by 10000
        val houseStuff = if (map[100] != null) BigDecimal(map[100]?.toString()).multiply(BigDecimal(10000)) else null
        val designerStuff = if (map[0] != null) BigDecimal(map[0]?.toString()).multiply(BigDecimal(10000)) else null
        val basicConstructStuff = if (map[8] != null) BigDecimal(map[8]?.toString()).multiply(BigDecimal(10000)) else null
        val customCabinetStuff = if (map[3] != null) BigDecimal(map[3]?.toString()).multiply(BigDecimal(10000)) else null
        val equipmentStuff = if (map[4] != null) BigDecimal(map[4]?.toString()).multiply(BigDecimal(10000)) else null
        val homeApplicationsStuff = if (map[5] != null) BigDecimal(map[5]?.toString()).multiply(BigDecimal(10000)) else null
        val softStuff = if (map[6] != null) BigDecimal(map[6]?.toString()).multiply(BigDecimal(10000)) else null
        val otherStuff = if (map[7] != null) BigDecimal(map[7]?.toString()).multiply(BigDecimal(10000)) else null
        val materialStuff = if (map[2] != null) BigDecimal(map[2]?.toString()).multiply(BigDecimal(10000)) else null
        // Only the nine keys read above matter. Any other key in map is ignored, and a null result
        // leaves its field out of the request.
        houseStuff?.let { params["house_stuff"] = it }
        designerStuff?.let { params["designer_stuff"] = it }
        basicConstructStuff?.let { params["basic_construct_stuff"] = it }
        customCabinetStuff?.let { params["custom_cabinet_stuff"] = it }
        equipmentStuff?.let { params["equipment_stuff"] = it }
        homeApplicationsStuff?.let { params["home_applications_stuff"] = it }
        softStuff?.let { params["soft_stuff"] = it }
        otherStuff?.let { params["other_stuff"] = it }
        materialStuff?.let { params["material_stuff"] = it }
        // The map is complete before the request starts, so the lambda only builds the service and
        // sends it.
        return safeApiCall {
            val call = RetrofitManager
                .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
                .buildArticleFromMap(params)
            executeResponse(call)
        }
    }

    /**
     * Sends step 4 with the is_origin value for the article.
     */
    suspend fun publishArticle(aid: String?, is_origin: String?): Result<ApiModel<ArticleBaseEntity>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .updateArticleOrigin(4, aid, is_origin)
        executeResponse(call)
    }

    /**
     * Sends step 2. The photo list and space order are sent as strings that the caller prepares.
     */
    suspend fun buildArticleSpace(
        aid: String?,
        photo_list: String?,
        spaceSort: String?
    ): Result<ApiModel<ArticleBaseEntity>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .updateArticlePhotos(2, aid, photo_list, spaceSort)

        executeResponse(call)
    }

    /**
     * Forwards is_preview unchanged with the article id.
     */
    suspend fun getArticleDetail(article_id: String, is_preview: Boolean): Result<ApiModel<ArticleBaseEntity>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .getArticleDetail(article_id, is_preview)

        executeResponse(call)
    }

    /**
     * Takes no article id, so the response depends only on the server's context for the session.
     */
    suspend fun getArticleSimple(): Result<ApiModel<ArticleInfoEntity>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .getArticleHouseInfo()

        executeResponse(call)
    }

    /**
     * The second argument is always 0 for this call.
     */
    suspend fun getArticleQa(aid: String?): Result<ApiModel<ArrayList<ArticleQAEntity>>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .getArticleQuestions(aid, 0)

        executeResponse(call)
    }

    /**
     * Sends the platform string "android" first and the article id second, which is the service
     * method's own order.
     */
    suspend fun lockArticle(aid: String?): Result<ApiModel<Any>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .lockArticle("android", aid)

        executeResponse(call)
    }

    /**
     * Here the article id comes first and "android" second, the reverse of lockArticle.
     */
    suspend fun getLockState(aid: String?): Result<ApiModel<ArticleLockInfo>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .getArticleLockStatus(aid, "android")

        executeResponse(call)
    }

    /**
     * sort_list must not be null, unlike the other arguments, and the reply is typed as HouseInfo
     * rather than ArticleBaseEntity.
     */
    suspend fun sortSpace(aid: String?, sort_list: String): Result<ApiModel<HouseInfo>> = safeApiCall {
        val call = RetrofitManager
            .createServiceDefaultTimeout(Api.ArticlePublish::class.java)
            .sortArticleSpace(aid, sort_list)

        executeResponse(call)
    }

}
