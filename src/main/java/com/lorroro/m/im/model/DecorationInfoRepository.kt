/*
 * Calls the IMApi.DecorantionDetail endpoints to read and update decoration details, fetch an
 * average budget for an area code and space, and send a greeting or a decoration request to the
 * user given by toUid. Every method creates the service from RetrofitHelper.mainRetrofit per call
 * and unwraps the response with executeResponse inside safeApiCall. Each forwards its nullable
 * arguments unchanged in the order the API method declares.
 */
package com.lorroro.m.im.model

import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository

class DecorationInfoRepository : BaseRepository() {

    /**
     * 更新装修信息
     */
    suspend fun setDecorationInfo(areaCode: String?, status: String?, checkinTime: String?, space: String?, budget: String?, phoneNumber: String?, countryCode: String?, isWxPhone: String?, check: String?, wx: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.DecorantionDetail::class.java)
                .setDecoration(areaCode, status, checkinTime, space, budget, phoneNumber, countryCode, isWxPhone, check, wx)
        )
    }

    /**
     * 获取装修信息
     */
    suspend fun getDecorationInfo(uid: String?, designerUid: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.DecorantionDetail::class.java)
                .getDecoration(uid, designerUid)
        )
    }

    suspend fun getAvgBudget(areaCode: String?, space: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.DecorantionDetail::class.java)
                .getAvgDecorationBudget(areaCode, space)
        )
    }

    suspend fun sendGreetingRobot(toUid: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.DecorantionDetail::class.java)
                .sendGreeting(toUid)
        )
    }

    /**
     * This method takes area first and puts checkinTime after budget, unlike setDecorationInfo.
     * Arguments are forwarded positionally to submitDecorationRequest, so callers must follow this
     * order.
     */
    suspend fun setDecorationInfoForRobot(toUid: String?, area: String?, status: String?, space: String?, budget: String?, checkinTime: String?, phoneNumber: String?, countryCode: String?) = safeApiCall {
        executeResponse(
            RetrofitHelper.mainRetrofit.create(IMApi.DecorantionDetail::class.java)
                .submitDecorationRequest(toUid, area, status, space, budget, checkinTime, phoneNumber, countryCode)
        )
    }
}
