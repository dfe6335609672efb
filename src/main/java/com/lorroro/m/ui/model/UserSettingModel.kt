/*
 * Wraps user-setting network endpoints as suspend calls that return a Result. Every method follows
 * one pattern: it builds a service interface through RetrofitManager.createServiceDefaultTimeout,
 * invokes a single endpoint, and hands the response to executeResponse inside safeApiCall, both
 * inherited from BaseRepository. The class holds no state, so its calls need no particular order,
 * and each call requests a fresh service. Notice settings go through MessageApi.Message; cover,
 * watermark, tag, nickname, scope, agreement and browse calls go through Api.UserSetting.
 */
package com.lorroro.m.ui.model

import com.entity.ServiceScope
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.MessageApi
import com.lorroro.m.ui.main.model.entity.MsgNoticeInfo

class UserSettingModel : BaseRepository() {

    suspend fun getUserSettings(): Result<out ApiModel<MsgNoticeInfo>> {
        return safeApiCall {
            // The service is created inside the safeApiCall block, so its creation runs within the
            // same wrapped call as the request.
            val model = RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                    .fetchUserSettings()
            executeResponse(model)
        }
    }

    /**
     * All five nullable arguments are forwarded to updateUserSettings unchanged; this method
     * neither checks nor fills in nulls.
     */
    suspend fun setUserSetting(key: String?, value: String?, pushKey: String?, pushValue: String?, becommentedNoticeAll: String?): Result<out ApiModel<MsgNoticeInfo>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                    .updateUserSettings(key, value, pushKey, pushValue, becommentedNoticeAll)
            executeResponse(model)
        }
    }

    suspend fun setCover(cropPicId: String?, oriPicId: String?): Result<out ApiModel<String>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).setCover(cropPicId, oriPicId)
            executeResponse(model)
        }
    }

    /**
     * Both integers are passed through as given, with no range check here.
     */
    suspend fun setWaterMark(isOpen: Int, watermarkingType: Int): Result<out ApiModel<String>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).setWatermarking(isOpen, watermarkingType)
            executeResponse(model)
        }
    }

    suspend fun setShowTag(isOpen: Int): Result<out ApiModel<String>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).setPicTag(isOpen)
            executeResponse(model)
        }
    }

    suspend fun checkNick(nick: String?): Result<out ApiModel<String>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).checkNick(nick)
            executeResponse(model)
        }
    }

    /**
     * The payload is a mutable list of ServiceScope entries, as returned by the endpoint.
     */
    suspend fun getServiceScope(): Result<out ApiModel<MutableList<ServiceScope>>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).getServiceScope()
            executeResponse(model)
        }
    }

    suspend fun agreeUserPro(): Result<out ApiModel<String>> {
        return safeApiCall {
            val model = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).agreeUserPro()
            executeResponse(model)
        }
    }

    /**
     * Same pattern as setShowTag, but sends isOpen to the browse-setting endpoint.
     */
    suspend fun setBrowsesetting(isOpen: Int): Result<out ApiModel<String>> {

        return safeApiCall {
            val call = RetrofitManager.createServiceDefaultTimeout(Api.UserSetting::class.java).setBrowseSetting(isOpen)
            executeResponse(call)
        }
    }
}
