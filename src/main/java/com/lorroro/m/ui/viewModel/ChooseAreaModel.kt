/*
 * Wraps two calls to the ChooseDesigner service used by the area chooser. Each builds the service
 * with the default timeout, passes the response through executeResponse and runs it inside
 * safeApiCall, so the caller gets back a Result value to branch on.
 */
package com.lorroro.m.ui.viewModel

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity

class ChooseAreaModel : BaseRepository(){
    /**
     * Only this call passes an errorMessage for the failure case; saveSearchTag leaves
     * safeApiCall's default in place.
     */
    suspend fun fetchDesignerAreas(): Result<ApiModel<ChooseDesignerEntity>>{
        return safeApiCall(
                call = {
                    executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java).getDesignerSelectList())
                },
                errorMessage = "获取失败"
        )
    }

    /**
     * Sends the chosen area name to the setAreaCache endpoint; the payload type is Any, so callers
     * get no typed data back.
     */
    suspend fun saveSearchTag(areaName: String): Result<ApiModel<Any>>{
        return safeApiCall(
                call = {
                    executeResponse(RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java).setAreaCache(areaName))
                }
        )
    }
}
