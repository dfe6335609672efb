/*
 * Repository calls that load and update data for the designer and personal home pages. Every
 * suspend method builds a Retrofit service from RetrofitHelper.mainRetrofit and calls one endpoint
 * with its arguments. It then hands the response to executeResponse inside BaseRepository's
 * safeApiCall, which yields a Result. getDesignerNoteList differs: it returns a paging flow backed
 * by DesignerNotePagingSource instead of one response. The class keeps no fields, so calls share
 * no state and need no particular order.
 */
package com.lorroro.m.ui.model

import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.entity.DesignerEvaluateCheckResultEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType
import com.lorroro.m.ui.decoration.model.DesignerApi
import com.lorroro.m.ui.userCenter.model.viewHolder.DesignerNotePagingSource

import java.util.HashMap

/**
 * Stateless, so one instance can serve any number of screens and concurrent coroutines.
 */
class UserCenterRepositiory : BaseRepository() {
    suspend fun getDesigner(
        uid: String?,
    ) = safeApiCall {
        // The service interface is created on every call instead of being cached in a field, so
        // each method stands alone.
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getDesignerHeadInfo(uid))
    }

    suspend fun getDesignerBody(
        uid: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getDesignerHomePageDetail(uid))
    }

    /**
     * 【新-设计师首页】获取设计师笔记列表 (有图就发/精品案例)
     */
    suspend fun getDesignerListNote(
        uid: String?,
        type: String?,
        module: String?,
        page: Int,
    ) = safeApiCall {
        // This one-shot call takes an explicit page number and returns a single page; the paging
        // flow declared below instead loads pages of 20 through DesignerNotePagingSource.
        val apiService = RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
        executeResponse(apiService.getNoteListInfo(uid, type, module, page))
    }

    /**
     * 【新-设计师首页】获取设计师笔记列表 (有图就发/精品案例)
     */
    fun getDesignerNoteList(uid: String?, type: String?, module: String?, itemType: Int) = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = {
            DesignerNotePagingSource(uid, type, module, itemType)
        }
    ).flow

    /**
     * 【新-设计师首页】获取笔记分类列表
     */
    suspend fun getNoteTypeList(
        uid: String?,
    ) = safeApiCall {
        // Only uid is passed, so the category list returned depends on that user alone.
        val apiService = RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
        executeResponse(apiService.getNoteTypeList(uid))
    }

    suspend fun getFloatBanner(
        uid: String?
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getFloatBanner(uid))
    }

    suspend fun closeFloatBanner(
        position_type: String?,
        banner_list_id: String?
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        // Both identifiers are forwarded unchanged, nulls included, to the close endpoint; this
        // method adds no check that the banner was fetched first.
        executeResponse(apiService.closePosition(position_type, banner_list_id))
    }

    suspend fun getCurrEvaluationNum(
        uid: String?
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getCurrEvaluationNum(uid))
    }

    /**
     * 服务中的项目（目前是否有装修中的项目）
     */
    suspend fun getDesignerServiceListOngoing(
        uid: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        // Whether a project is still in service is decided by the listOngoingServices endpoint;
        // this method only passes uid through.
        executeResponse(apiService.listOngoingServices(uid))
    }

    /**
     * 【新-设计师首页】获取作品
     */
    suspend fun getDesignerWorks(
        uid: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getArticleCollection(uid))
    }

    /**
     * 【新-设计师首页】获取tabs中笔记列表
     */
    suspend fun getManageArticle(
        tabId: String?,
        uid: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
        executeResponse(apiService.getManageArticle(tabId, uid))
    }

    /**
     * 检查评价
     */
    suspend fun checkEvaluation(
        evaluateType: EvaluateType,
        uid: String?,
    ): Result<ApiModel<DesignerEvaluateCheckResultEntity>> {
        // Maps the enum to the wire value: EvaluateType.DESIGNER gives "1", and every other
        // EvaluateType value gives "2".
        val userType = if (evaluateType == EvaluateType.DESIGNER) "1" else "2"
        // The return type is spelled out here, unlike the other methods, because the body is a
        // block that computes userType before the call.
        return safeApiCall {
            val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
            executeResponse(apiService.checkEvaluation(userType, uid))
        }
    }

    /**
     * 获取估价信息
     */
    suspend fun getDesignerQA(
        uid: String?,
        designerId: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getEstimateInfo(uid, designerId))
    }

    suspend fun setDesignerQA(
        uid: String?,
        designerId: String?,
        size: String?,
        min_price: String?,
        type: String?,
        spaceType: String?
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        // The six estimate fields go to setEstimateInfo in the same order as the parameters, so
        // reordering either list swaps values.
        executeResponse(apiService.setEstimateInfo(uid, designerId, size, min_price, type, spaceType))
    }

    /**
     *  历史访客
     */
    suspend fun getHistoryVisitorList(
        page: Int,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        // The visitor list is paged only by page number; no uid is sent.
        executeResponse(apiService.getHomeLookList(page))
    }

    /**
     * 获取当前用户个人主页相关信息
     */
    suspend fun getPersonalHomepageData(
        uid: String?,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        // The labeled return gives the same value as leaving executeResponse as the last
        // expression of the lambda.
        return@safeApiCall executeResponse(apiService.getHomePage(uid))
    }

    /**
     * 获取设计师距离信息
     */
    suspend fun getCompanyDistanceInfo(
        user_lat: String,
        user_lng: String,
        uid: String,
    ) = safeApiCall {
        val apiService = RetrofitHelper.mainRetrofit.create(CommunityApi.UserCenter::class.java)
        executeResponse(apiService.getCompanyDistanceInfo(user_lat, user_lng, uid))
    }

    /**
     * 获取虚拟号码
     */
    suspend fun getVirtualSwitchInfo(
        user_uid: String?,
        user_phone: String?,
        business_uid: String?,
        business_phone: String?,
        needDefaultPhone: Boolean?,
    ) = safeApiCall {
        // Builds the request body from non-empty values only, so absent fields are left out
        // instead of being sent blank.
        val dataMap = HashMap<String, String>()
        // A uid and its phone are sent only as a pair: with user_uid "42" and an empty user_phone,
        // neither user key is added.
        if (!user_uid.isNullOrEmpty() && !user_phone.isNullOrEmpty()) {
            dataMap["user_uid"] = user_uid.toString()
            dataMap["user_phone"] = user_phone.toString()
        }
        // The business pair follows the same rule on its own, so a request may carry the user
        // pair, the business pair, both, or neither.
        if (!business_uid.isNullOrEmpty() && !business_phone.isNullOrEmpty()) {
            dataMap["business_uid"] = business_uid.toString()
            dataMap["business_phone"] = business_phone.toString()
        }
        // null leaves the flag out, while true or false are sent as the strings "true" or "false".
        needDefaultPhone?.let { dataMap["need_default_phone"] = it.toString() }
        // This request uses the Api.ChooseDesigner interface instead of CommunityApi.UserCenter,
        // although it still uses the same mainRetrofit instance.
        val apiService = RetrofitHelper.mainRetrofit.create(Api.ChooseDesigner::class.java)
        executeResponse(apiService.getVirtualSwitchInfo(dataMap))
    }
}
