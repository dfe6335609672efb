/*
 * Wraps user reactions (liking, favouriting, following, dismissing feed items and removing notes
 * in bulk) as suspend calls. Each call gets a Retrofit service from RetrofitManager and runs the
 * request through the inherited safeApiCall and executeResponse, returning the Result that comes
 * back. Every method that takes a FromAnalysisInfo first passes it to
 * AnalysisReporter.fillFromInfo and only then reads its fields and builds act params. This puts
 * any values that call sets into the request. The class holds no state of its own between calls.
 */
package com.lorroro.m.ui.model

import analysis.AnalysisReporter
import android.text.TextUtils
import com.entity.FromAnalysisInfo
import com.entity.MallGoodsInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class BehaviorModel : BaseRepository() {
    /**
     * An empty or null clickType is sent as null, while every other tracking field is passed
     * exactly as read from info. commentsId travels beside objType and objId to the like endpoint.
     */
    suspend fun likeObj(objType: String?, objId: String?, commentsId: String?, info: FromAnalysisInfo): Result<ApiModel<String>> {
        // The field reads and buildActParams below run after this call, so whatever it sets on
        // info is what gets sent.
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior::class.java)
            executeResponse(api.like(objType, objId, commentsId,
                    info.act_from,
                    AnalysisReporter.buildActParams(info),
                    if (TextUtils.isEmpty(info.clickType)) null else info.clickType,
                    info.show_id,
                    info.c_id,
                    info.statSign,
                    info.session_id))
        }
    }

    /**
     * Mirrors likeObj but calls cancelLike, which takes no clickType, so the remaining fields
     * shift one position left.
     */
    suspend fun disLike(objType: String?, objId: String?, commentsId: String?, info: FromAnalysisInfo): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior::class.java)
            executeResponse(api.cancelLike(objType, objId, commentsId,
                    info.act_from,
                    AnalysisReporter.buildActParams(info),
                    info.show_id,
                    info.c_id,
                    info.statSign,
                    info.session_id))
        }
    }


    suspend fun favourite(objType: String?, objId: String?, info: FromAnalysisInfo): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior::class.java)
            // Arguments are positional and the order differs from like (statSign,
            // session_id, c_id here; c_id, statSign, session_id there), so match the interface
            // when editing.
            executeResponse(api.favorite(objType, objId,
                    info.act_from,
                    AnalysisReporter.buildActParams(info),
                    info.show_id,
                    info.statSign,
                    info.session_id,
                    info.c_id
            ))
        }
    }


    /**
     * Undoes favourite and keeps favourite's argument order (statSign, session_id, c_id), not the
     * order used by the like calls.
     */
    suspend fun disFavourite(objType: String?, objId: String?, info: FromAnalysisInfo): Result<ApiModel<String>> {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior::class.java)
            executeResponse(api.cancelFavorite(objType, objId,
                    info.act_from,
                    AnalysisReporter.buildActParams(info),
                    info.show_id,
                    info.statSign,
                    info.session_id,
                    info.c_id
            ))
        }
    }


    /**
     * Carries no tracking info and sends only the id to blockDynamic on the Feeds service.
     */
    suspend fun closeAd(objeckId: String?): Result<ApiModel<String>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Feeds::class.java)
        executeResponse(api.blockDynamic(objeckId))
    }


    /**
     * Only the follow side sends actFrom; unfollowInspriation sends the idea book id alone.
     */
    suspend fun followInspriation(ideabookId: String?, actFrom: String?): Result<ApiModel<Any>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Inspriation::class.java)
        executeResponse(api.followIdeaBook(ideabookId, actFrom))
    }

    suspend fun unfollowInspriation(ideabookId: String?): Result<ApiModel<Any>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Inspriation::class.java)
        executeResponse(api.unfollowIdeaBook(ideabookId))
    }


    /**
     * keyword is sent together with tid on both follow and unfollow.
     */
    suspend fun followTopic(tid: String?, keyword: String?): Result<ApiModel<Any>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
        executeResponse(api.followTopic(tid, keyword))
    }

    suspend fun unfollowTopic(tid: String?, keyword: String?): Result<ApiModel<Any>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Topic::class.java)
        executeResponse(api.unfollowTopic(tid, keyword))
    }


    /**
     * Uses createServiceB rather than the default-timeout builder used by the other methods. A
     * type equal to TYPE_COLLECT_GOODS goes to unfavoriteGoodsById, and any other value goes to
     * unfavoriteGoodsWithStat; type itself is forwarded in both cases.
     */
    suspend fun unfavWiki(goodsId: String?, type: Int, info: FromAnalysisInfo): Result<ApiModel<Any>> {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            // goods use their own endpoint, which takes no statSign
            if (type != MallGoodsInfo.TYPE_COLLECT_GOODS) {
                val api = RetrofitManager.createServiceB(MallApi.Collect::class.java)
                executeResponse(api.unfavoriteGoodsWithStat(goodsId, type, info.act_from, AnalysisReporter.buildActParams(info), info.statSign))
            } else {
                val api = RetrofitManager.createServiceB(MallApi.Collect::class.java)
                executeResponse(api.unfavoriteGoodsById(goodsId, type, info.act_from, AnalysisReporter.buildActParams(info)))
            }
        }
    }


    /**
     * Branches the same way as unfavWiki, except that the goods case calls favoriteGoods instead
     * of a ById variant.
     */
    suspend fun favWiki(goodsId: String?, type: Int, info: FromAnalysisInfo): Result<ApiModel<Any>> {
        AnalysisReporter.fillFromInfo(info)
        return safeApiCall {
            // goods use their own endpoint, which takes no statSign
            if (type != MallGoodsInfo.TYPE_COLLECT_GOODS) {
                val api = RetrofitManager.createServiceB(MallApi.Collect::class.java)
                executeResponse(api.favoriteGoodsWithStat(goodsId, type, info.act_from, AnalysisReporter.buildActParams(info), info.statSign))
            } else {
                val api = RetrofitManager.createServiceB(MallApi.Collect::class.java)
                executeResponse(api.favoriteGoods(goodsId, type, info.act_from, AnalysisReporter.buildActParams(info)))
            }
        }
    }


    /**
     * ids is handed to batchUnfavoritePhotos unchanged as one string, with no tracking info
     * attached.
     */
    suspend fun uncollectNotes(ids: String?): Result<ApiModel<Any>> = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior::class.java)
        executeResponse(api.batchUnfavoritePhotos(ids))
    }
}
