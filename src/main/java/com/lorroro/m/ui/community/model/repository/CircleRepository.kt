/*
 * Wraps circle and community endpoints of CircleApi as suspend calls for the community screens.
 * Each method builds a CircleApi service through RetrofitManager with the default timeout and
 * makes exactly one request. It then passes the response through executeResponse inside a
 * BaseRepository wrapper. Most methods return that wrapper's Result. The two cache-backed methods
 * return nothing and hand their outcome to a caller-supplied callback via safeCacheApiCall. The
 * class keeps no state between calls, so its methods may be called in any order.
 */
package com.lorroro.m.ui.community.model.repository

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.CircleCarouselBannerEntity
import com.entity.CircleDetailsHeaderInfo
import com.entity.CircleDetailsTabInfo
import com.entity.CircleDetailsTopNotice
import com.entity.CircleGloryList
import com.entity.CircleHeadData
import com.entity.CircleList
import com.entity.CommunityHead
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import analysis.AnalysisReporter

/**
 * Subclasses BaseRepository to use its safeApiCall, safeCacheApiCall and executeResponse helpers,
 * and declares no fields of its own.
 */
class CircleRepository : BaseRepository() {

    suspend fun getCommunity(): Result<ApiModel<CommunityHead>> {
        return safeApiCall {
            // The service is requested anew inside every method rather than kept in a field, so
            // each call goes through RetrofitManager.
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCommunityHead()
            executeResponse(model)
        }
    }

    /**
     * Calls the getFirstPublishInfo endpoint but yields the same CommunityHead type as
     * getCommunity, so callers read the tips from that model.
     */
    suspend fun getCommunityTips(): Result<ApiModel<CommunityHead>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getFirstPublishInfo()
            executeResponse(model)
        }
    }

    /**
     * Paging values are passed as strings unchanged, e.g. page "1" and per_page "20" go straight
     * into the request, with no checks here.
     */
    suspend fun getCircleList(page: String, per_page: String, type: String, uid: String): Result<ApiModel<CircleList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCircleList(page, per_page, type, uid)
            executeResponse(model)
        }
    }

    /**
     * Backed by getPublishCircleList, and unlike getCircleList it sends no uid.
     */
    suspend fun getJoinedAndGuessCircleList(page: String, per_page: String, type: String): Result<ApiModel<CircleList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getPublishCircleList(page, per_page, type)
            executeResponse(model)
        }
    }

    suspend fun getCircleCarouselBanner(): Result<ApiModel<CircleCarouselBannerEntity>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCircleCarouselBanner()
            executeResponse(model)
        }
    }

    /**
     * Same result type as getCircleCarouselBanner, but fetched from the discovery endpoint.
     */
    suspend fun getCircleDiscoveryBanner(): Result<ApiModel<CircleCarouselBannerEntity>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCircleDiscoveryCarouselBanner()
            executeResponse(model)
        }
    }

    suspend fun joinCircle(circleId: String, act_from: String, fromAnalysisInfo: FromAnalysisInfo): Result<ApiModel<String>> {
        // Runs before the request block, so anything it changes on fromAnalysisInfo is in place
        // when show_id, c_id, session_id and statSign are read below.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo)
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // circleId is sent twice, in the first and fourth positions, together with the fixed
            // action string "circle_join".
            val model = api.joinCircle(circleId, "circle_join", act_from, circleId, fromAnalysisInfo.show_id, fromAnalysisInfo.c_id, fromAnalysisInfo.session_id, fromAnalysisInfo.statSign)
            executeResponse(model)
        }
    }

    suspend fun leaveCircle(circleId: String, act_from: String, fromAnalysisInfo: FromAnalysisInfo): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // Mirrors joinCircle with the action "circle_quit", but the analysis fields are read
            // exactly as passed in, with no fillFromInfo step first.
            val model = api.leaveCircle(
                circleId,
                "circle_quit",
                act_from,
                circleId,
                fromAnalysisInfo.show_id,
                fromAnalysisInfo.c_id,
                fromAnalysisInfo.session_id,
                fromAnalysisInfo.statSign
            )
            executeResponse(model)
        }
    }

    suspend fun operateCircleContent(circleId: String, photo_id: String, change_type: String, change_value: String): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // change_type and change_value are forwarded untouched to changeContentAttribute for
            // photo_id, and neither is checked here.
            val model = api.changeContentAttribute(circleId, photo_id, change_type, change_value)
            executeResponse(model)
        }
    }

    suspend fun shieldCircle(circleId: String): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.shieldCircle(circleId)
            executeResponse(model)
        }
    }

    suspend fun getGloryList(uid: String, circleId: String): Result<ApiModel<CircleGloryList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getGloryList(uid, circleId)
            executeResponse(model)
        }
    }

    suspend fun getCircleDetail(circleId: String): Result<ApiModel<CircleDetailsHeaderInfo>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCircleDetail(circleId)
            executeResponse(model)
        }
    }

    suspend fun getCircleDetailTopNotice(circleId: String): Result<ApiModel<CircleDetailsTopNotice>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            val model = api.getCircleDetailNotice(circleId)
            executeResponse(model)
        }
    }

    suspend fun getCircleDetailTabInfo(circleId: String, objId: String, type: String): Result<ApiModel<CircleDetailsTabInfo>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // objId and type are sent with circleId to getCircleDefaultTab in the same order they
            // arrive.
            val model = api.getCircleDefaultTab(circleId, objId, type)
            executeResponse(model)
        }
    }

    /**
     * Returns nothing: the outcome reaches callback through safeCacheApiCall, wrapped in a
     * CallbackHolder, so callers must handle it there instead of awaiting a Result.
     */
    suspend fun getCircleHomeData(pageNo: String, sortType: String,  callback: (CallbackHolder<ApiModel<ApiList<ContentInfo>>>) -> Unit) {
        safeCacheApiCall(callback) {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // The second argument is the block's own parameter it, supplied by safeCacheApiCall,
            // not a parameter of this method.
            val model = api.getFindList(pageNo, it)
            executeResponse(model)
        }
    }

    suspend fun getCircleHomeDataDoubleList(pageNo: String, sort_type: String, circle_id: String, note_id: String): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // The order differs from this method's signature: circle_id and note_id go first, then
            // pageNo and sort_type, so keep the two aligned if either changes.
            val model = api.getSingleCircleList(circle_id, note_id, pageNo, sort_type)
            executeResponse(model)
        }
    }

    suspend fun getCircleHeaderData(from: String, callback: (CallbackHolder<ApiModel<CircleHeadData>>) -> Unit) {
        safeCacheApiCall(callback) {
            val api = RetrofitManager.createServiceDefaultTimeout(CircleApi::class.java)
            // As in getCircleHomeData, the method's own argument goes first and the block's it
            // second, and the result arrives only through callback.
            val model = api.getCircleHeaderData(from, it)
            executeResponse(model)
        }
    }
}
