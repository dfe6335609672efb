/*
 * Offers emblem requests on Api in two forms. The suspend functions run the request inside
 * safeApiCall and return a Result. The plain functions return the Api call's own value for Java
 * callers. Neither form keeps state, and each call gets the service from RetrofitManager again.
 */
package com.lorroro.m.ui.model

import com.entity.EmblemAdorn
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class EmblemModel : BaseRepository() {

    /**
     * emblemType and isDynamic are passed to Api.getEmblem unchanged, including null values, and
     * the reply body is a plain String.
     */
    suspend fun getEmblem(emblemType: String?, isDynamic: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            val model = api.getEmblem(emblemType, isDynamic)
            executeResponse(model)
        }
    }

    suspend fun getUserEmblemInfo(status: String?): Result<ApiModel<List<EmblemAdorn>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            val model = api.getEmblemList(status)
            executeResponse(model)
        }
    }

    suspend fun managerEmblem(emblemType: String?): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            val model = api.manageEmblem(emblemType)
            executeResponse(model)
        }
    }

    // Observable forms for EmblemViewModel (Java).
    fun getDesignerEmblemInfo(uid: String?) = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getDesignerEmblemListObservable(uid)

    /**
     * Unlike getUserEmblemInfo, this does not go through safeApiCall or executeResponse, so the
     * caller must handle any failure and check the response.
     */
    fun getUserEmblemInfoObservable(status: String?) = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getEmblemListObservable(status)

    fun getEmblemObservable(emblemType: String?, isDynamic: String?) = RetrofitManager.createServiceDefaultTimeout(Api::class.java).getEmblemObservable(emblemType, isDynamic)

    fun managerEmblemObservable(emblemType: String?) = RetrofitManager.createServiceDefaultTimeout(Api::class.java).manageEmblemObservable(emblemType)
}
