/*
 * Wraps six remote calls for the user centre as suspend functions. Each one builds a service
 * interface through RetrofitManager.createYapiClass, invokes a single endpoint, and hands the
 * response to executeResponse; safeApiCall runs that block and turns any failure into a Result
 * carrying the same fixed error message. Nothing is cached between calls, so each request creates
 * its service afresh.
 */
package com.lorroro.m.ui.homepage.me.tab4

import com.entity.CreatorCenterBanner
import com.entity.OrdinaryUserTask
import com.entity.Rows
import com.entity.ShouldShowBusiness
import com.entity.UserLevelDataRights
import com.entity.UserManagerOthers
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.CommunityApi
import com.lorroro.m.net.retrofit.RetrofitManager

class UserManagerRepository : BaseRepository() {

    /**
     * Passes null as the endpoint's sole argument and uses the creator-centre service.
     */
    suspend fun checkShowBusiness(): Result<ApiModel<ShouldShowBusiness>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(Api.CreatorCenter::class.java)
                executeResponse(api.getShouldShowBusiness(null))
            },
            errorMessage = "获取失败"
        )
    }

    suspend fun getCreativeCenterBanner(): Result<ApiModel<CreatorCenterBanner>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(Api.UserManager::class.java)
                executeResponse(api.getCreativeCenterBanner())
            },
            errorMessage = "获取失败"
        )
    }

    /**
     * This and the next two calls use the community service, while the banner and alert calls use
     * Api.UserManager.
     */
    suspend fun getLevelRight(): Result<ApiModel<UserLevelDataRights>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(CommunityApi.UserManager::class.java)
                executeResponse(api.getLevelRights())
            },
            errorMessage = "获取失败"
        )
    }

    suspend fun getOthers(): Result<ApiModel<UserManagerOthers>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(CommunityApi.UserManager::class.java)
                executeResponse(api.getOthersInfo())
            },
            errorMessage = "获取失败"
        )
    }

    /**
     * The task list comes back wrapped in Rows inside the ApiModel.
     */
    suspend fun getTask(): Result<ApiModel<Rows<OrdinaryUserTask>>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(CommunityApi.UserManager::class.java)
                executeResponse(api.getTasks())
            },
            errorMessage = "获取失败"
        )
    }

    /**
     * Forwards alertType unchanged; the result carries a String payload rather than a data entity.
     */
    suspend fun setInformationAlertStatus(alertType: Int): Result<ApiModel<String>> {
        return safeApiCall(
            call = {
                val api = RetrofitManager.createYapiClass(Api.UserManager::class.java)
                executeResponse(api.setInformationAlertStatus(alertType))
            },
            errorMessage = "获取失败"
        )
    }
}
