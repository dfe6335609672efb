/*
 * Exposes the feedback endpoints of Api.Feedback as suspend calls that each return a Result. Every
 * method gets the service from RetrofitManager.createService, calls one endpoint with its
 * arguments as given, and passes the response to executeResponse inside safeApiCall, both
 * inherited from BaseRepository. The class holds no fields, so its methods share no state and can
 * be called in any order.
 */
package com.lorroro.m.ui.model

import com.entity.FeedbackInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class FeedbackModel : BaseRepository() {

    /**
     * 取最新反馈
     */
    suspend fun getAuthFeedbackLatest(startId: String?): Result<ApiModel<Rows<FeedbackInfo>>> {
        return safeApiCall {
            // createService is called on every invocation; no service instance is kept in this
            // class.
            val model = RetrofitManager.createService(Api.Feedback::class.java).getAuthFeedbackLatest(startId)
            executeResponse(model)
        }
    }

    /**
     * 查看反馈列表
     */
    suspend fun getAuthFeedbackList(startId: String?): Result<ApiModel<Rows<FeedbackInfo>>> {
        return safeApiCall {
            // This method calls the endpoint getAuthMineFeedbackList, whose name differs from this
            // method's.
            val model = RetrofitManager.createService(Api.Feedback::class.java).getAuthMineFeedbackList(startId)
            executeResponse(model)
        }
    }

    /**
     * 添加反馈
     */
    suspend fun authFeedback(msg: String?, picId: String?): Result<ApiModel<Any?>> {
        return safeApiCall {
            val model = RetrofitManager.createService(Api.Feedback::class.java).addAuthFeedback(msg, picId)
            executeResponse(model)
        }
    }

    /**
     * 标记反馈是否有用
     */
    suspend fun clickUseful(id: String?, isUseful: Int): Result<ApiModel<Any?>> {
        return safeApiCall {
            // isUseful is forwarded as an Int with no range check here.
            val model = RetrofitManager.createService(Api.Feedback::class.java).clickUseful(id, isUseful)
            executeResponse(model)
        }
    }

    //获取常见问题列表
    suspend fun getDefaultQuestion(): Result<ApiModel<Rows<String>>> {
        return safeApiCall {
            val model = RetrofitManager.createService(Api.Feedback::class.java).getDefaultQuestion()
            executeResponse(model)
        }
    }

    suspend fun getFeedbackInfo(startId: String?, lastId: String?, isVIP: Int): Result<ApiModel<Rows<FeedbackInfo>>> {
        return safeApiCall {
            // startId, lastId and isVIP are forwarded unchanged; null ids are not filtered out
            // here.
            val model = RetrofitManager.createService(Api.Feedback::class.java).getFeedbackList(startId, lastId, isVIP)
            executeResponse(model)
        }
    }

    suspend fun upLoadImg(msg: String?, picId: String?, phoneVer: String?, isVIP: Int): Result<ApiModel<String>> {
        return safeApiCall {
            // This calls addFeedback with all four arguments, and the result is typed as a String
            // payload.
            val model = RetrofitManager.createService(Api.Feedback::class.java).addFeedback(msg, picId, phoneVer, isVIP)
            executeResponse(model)
        }
    }

}
