/*
 * Fetches and posts store question-and-answer data as suspend calls. Every method builds a
 * StoreApi proxy from RetrofitHelper.mainRetrofit, calls one endpoint, hands the response to
 * executeResponse, and runs all of it inside safeApiCall with an empty error message, returning
 * its Result.
 */
package com.lorroro.m.ui.trade.store.model.repository

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.trade.store.model.StoreApi
import com.lorroro.m.ui.trade.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.trade.store.model.entity.AskPagedListEntity

class AskMerchantRepository :BaseRepository() {
    /**
     * Loads one page of the store's questions; page goes to the API unchanged, with no range check
     * here.
     */
    suspend fun getAskPagedList(storeId: String, page: Int): Result<ApiModel<AskPagedListEntity>> = safeApiCall(
        call = {
            val api = RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
            val model = api.getAskPagedList(storeId, page)
            executeResponse(model)
        },
        errorMessage = ""
    )

    /**
     * Removes a like from the answer identified by answerId, the counterpart of askDetailLike.
     */
    suspend fun askDetailUnLike(answerId: String): Result<ApiModel<String>> = safeApiCall(
        call = {
            val api = RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
            val model = api.unlikeAnswer(answerId)
            executeResponse(model)
        },
        errorMessage = ""
    )

    /**
     * Fetches one question's detail, keyed by both the store id and the question id.
     */
    suspend fun getAskDetail(storeId: String, questionId: String): Result<ApiModel<AskDetailEntity>> = safeApiCall(
        call = {
            val api = RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
            val model = api.getAskDetail(storeId, questionId)
            executeResponse(model)
        },
        errorMessage = ""
    )

    /**
     * questionId may be null and is passed to askQuestion unchanged, together with storeId and
     * msg.
     */
    suspend fun ask(storeId: String, questionId: String?,msg:String): Result<ApiModel<String>> = safeApiCall(
        call = {
            val api = RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
            val model = api.askQuestion(storeId, questionId,msg)
            executeResponse(model)
        },
        errorMessage = ""
    )

    /**
     * Likes the answer identified by answerId; the returned payload is a plain String.
     */
    suspend fun askDetailLike(answerId: String): Result<ApiModel<String>> = safeApiCall(
        call = {
            val api = RetrofitHelper.mainRetrofit.create(StoreApi::class.java)
            val model = api.likeAnswer(answerId)
            executeResponse(model)
        },
        errorMessage = ""
    )
}
