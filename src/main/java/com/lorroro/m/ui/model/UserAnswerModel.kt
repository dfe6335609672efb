/*
 * Fetches a user's answers from the network through four suspend calls. Each call builds a
 * default-timeout service for Api.MyQuestionAndAnser, calls one endpoint, passes the response to
 * executeResponse, and returns the Result of the surrounding safeApiCall. Two calls return
 * Rows<ContentInfo> pages, and two return a FavoriteList filtered by uid and searchType. The class
 * holds no state between calls.
 */
package com.lorroro.m.ui.model

import com.entity.ContentInfo
import com.entity.FavoriteList
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class UserAnswerModel : BaseRepository() {
    suspend fun getUserAnswerByPage(page: Int): Result<ApiModel<Rows<ContentInfo>>> =
            safeApiCall {
                // A new service object is requested on every call, because this class keeps no
                // reference to one.
                val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
                val model = anser.getUserAnswer(page)
                executeResponse(model)
            }

    // Loads the first page of answers
    suspend fun getUserAnswer(): Result<ApiModel<Rows<ContentInfo>>> =
            safeApiCall {
                val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
                // Hardcoding 1 makes this identical to getUserAnswerByPage(1).
                val model = anser.getUserAnswer(1)
                executeResponse(model)
            }

    /**
     * Null uid, searchType or page values reach getUserAnswers unchanged.
     */
    suspend fun getUserAnswerHotOrTimeByPage(uid: String?, searchType: String?, page: String?): Result<ApiModel<FavoriteList>> =
            safeApiCall {
                val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
                val model = anser.getUserAnswers(uid, searchType, page)
                executeResponse(model)
            }

    /**
     * Equivalent to getUserAnswerHotOrTimeByPage(uid, searchType, "0").
     */
    suspend fun getUserAnswerHotOrTime(uid: String?, searchType: String?): Result<ApiModel<FavoriteList>> =
            safeApiCall {
                val anser = RetrofitManager.createServiceDefaultTimeout(Api.MyQuestionAndAnser::class.java)
                // The page number for this endpoint is sent as the string "0", not as the integer
                // 1 that getUserAnswer uses.
                val model = anser.getUserAnswers(uid, searchType, "0")
                executeResponse(model)
            }
}
