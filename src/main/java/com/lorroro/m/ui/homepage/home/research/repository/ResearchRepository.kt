/*
 * Fetches data for the research home screen: channel tabs, banners, top icon entries, ads, the
 * head module, rank decorations, recommended content and tags. Each method builds a new
 * Api.Research service through RetrofitManager.createServiceDefaultTimeout and runs one request
 * with executeResponse. Methods without a callback wrap the request in safeApiCall. Methods taking
 * a CallbackHolder callback go through safeCacheApiCall, whose block value `it` is forwarded as
 * the request's last argument. The class keeps no state between calls.
 */
package com.lorroro.m.ui.homepage.home.research.repository

import app.callback.CallbackHolder
import com.entity.ApiList
import com.entity.ChannelListBean
import com.entity.ContentInfo
import com.entity.CreatorCenterBanner
import com.entity.FeedMultipleAds
import com.entity.HomeChannelList
import com.entity.HomeHeadEntity
import com.entity.HomeRankDecorateListEntity
import com.entity.TabListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo

class ResearchRepository : BaseRepository() {


    /**
     * Takes no callback and passes no argument to the request, unlike getChannelListVersion6New;
     * the caller gets whatever safeApiCall yields.
     */
    suspend fun getChannelList() = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getChannelList()
                .executeResponse()
    }

    /**
     * ## 研究功能 tab 列表
     */
    suspend fun getChannelListVersion6New(callback: (CallbackHolder<ApiModel<HomeChannelList>>.() -> Unit)) = safeCacheApiCall(callback) {
        // The `it` supplied by safeCacheApiCall goes straight to getHomeChannelV6, so this request
        // depends on what that wrapper provides.
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getHomeChannelV6(it)
                .executeResponse()
    }

    /**
     * ## 研究topBanner
     */
    suspend fun getHomeTopBanner() = safeApiCall {
        // The service is recreated on every call, so no Api.Research instance is held by the
        // repository.
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getHomePrepareTopBanner()
                .executeResponse()
    }

    /**
     * ## 研究 顶部 icon 入口
     */
    suspend fun getHomeTopLeftIcon() = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getHomeTopTrifleBanner()
                .executeResponse()
    }

    /**
     * ## 研究，获取多项广告内容
     */
    suspend fun getMultipleAds() = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getMultipleAds()
                .executeResponse()
    }

    /**
     * ## 研究，新首页头图模块
     */
    suspend fun getNewHeadModule() = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getNewHeadModule()
                .executeResponse()
    }

    /**
     * ## 获取排名标识列表
     */
    suspend fun getRankDecorateList() = safeApiCall {
        RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                .getRankDecorateList()
                .executeResponse()
    }

    /**
     * ## 研究，获取推荐内容
     */
    suspend fun getRecommendLine(page: Int, type: Int, callback: (CallbackHolder<ApiModel<ApiList<ContentInfo>>>.() -> Unit)) {
        // 刷新类型对应的请求参数
        val refresh: String = when (type) {
            // Type 2 sends "up" as the refresh parameter; for example, getRecommendLine(1, 2, cb)
            // requests page 1 with refresh "up".
            2 -> {
                "up"
            }
            // Type 3 sends "middle"; any other type, such as 0 or 1, falls to the else branch and
            // sends an empty refresh value.
            3 -> {
                "middle"
            }
            else -> {
                ""
            }
        }
        // The result of safeCacheApiCall is not returned, so the caller learns the outcome through
        // the callback rather than a return value.
        safeCacheApiCall(callback) {
            RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                    .getRecommendList(page, refresh, it)
                    .executeResponse()
        }
    }

    /**
     * ##  研究，获取标签
     */
    suspend fun getResearchTag(callback: CallbackHolder<ApiModel<TabListInfo>>.() -> Unit) {
        // As in getRecommendLine, the safeCacheApiCall result is discarded, so the function
        // returns Unit.
        safeCacheApiCall(callback) {
            RetrofitManager.createServiceDefaultTimeout(Api.Research::class.java)
                    .getResearchTag(it)
                    .executeResponse()
        }
    }
}
