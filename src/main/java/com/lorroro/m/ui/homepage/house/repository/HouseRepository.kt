/*
 * Fetches the house homepage data: common tools, recommended articles, decoration stages, the
 * user's decoration info and the diary square. Each method creates a fresh HouseApi service with
 * the default timeout, calls one endpoint and hands the response to executeResponse. Two of them
 * deliver results through a caller-supplied CallbackHolder block, and the others return a Result.
 * No state is held between calls.
 */
package com.lorroro.m.ui.homepage.house.repository

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.homepage.house.api.HouseApi
import com.lorroro.m.ui.homepage.house.bean.DiaryStage
import com.lorroro.m.ui.homepage.house.bean.HouseTools
import com.lorroro.m.ui.homepage.house.bean.RecommendHouse
import com.lorroro.m.ui.homepage.house.bean.UserDecorationInfo
import app.callback.CallbackHolder

class HouseRepository : BaseRepository() {

    //常用工具
    suspend fun getNormalTools(function: (CallbackHolder<ApiModel<HouseTools>>.() -> Unit)) {
        // The result is not returned as a value; it reaches the caller only through the handlers
        // set up in the function block.
        return safeCacheApiCall(function) {
            val service =
                    RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java)
            executeResponse(service.getHouseTools())
        }
    }

    //首页推荐文章
    suspend fun getHomeArticles(): Result<ApiModel<RecommendHouse>> {
        // Returns a Result instead of taking callbacks, so the caller checks it after the call
        // resumes.
        return safeApiCall {
            val service =
                    RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java)
            executeResponse(service.getMyhomeArticles())
        }
    }

    //装修阶段
    suspend fun getDiaryStage(): Result<ApiModel<DiaryStage>> {
        return safeApiCall {
            val service = RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java)
            executeResponse(service.getDiaryStage())
        }
    }

    //用户装修信息
    suspend fun getDecorationInfo(function: (CallbackHolder<ApiModel<UserDecorationInfo>>.() -> Unit)) {
        // Delivers its result through callbacks, in the same way as getNormalTools.
        return safeCacheApiCall(function) {
            val service =
                    RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java)
            executeResponse(service.getDecorationInfo())
        }
    }

    //装修日记广场
    suspend fun getDiaryNewSquare(stage_id: String?, page: Int): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall {
            val service =
                    RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java)
            // stage_id may be null and is passed through unchanged together with page; neither
            // value is checked here.
            executeResponse(service.getNewSquare(stage_id, page))
        }
    }
}
