/*
 * Repository calls for decoration data. Each method builds a Retrofit service with the default
 * timeout, calls one endpoint, hands the raw response to executeResponse, and lets safeApiCall
 * wrap the outcome in a nullable Result. SetHouseInfo submits a house record, and getDecoration
 * reads decoration details for a uid.
 */
package com.lorroro.m.ui.model

import com.entity.DecorationInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DecorationSimpleModel : BaseRepository() {

    /**
     * All sixteen nullable strings are forwarded by position to setHouseInfo, so their order must
     * match that method's parameters. Swapping two of them still compiles, because every argument
     * is a String?, but it sends values under the wrong fields.
     */
    suspend fun SetHouseInfo(decoration_status:String?,
                             area_code:String?,
                             house_type:String?,
                             space:String?,
                             status:String?,
                             people:String?,
                             budget:String?,
                             start_time:String?,
                             checkin_time:String?,
                             phone_number:String?,
                             remark:String?,
                             isSend:String?,
                             checkin_date:String?,
                             begin_date:String?,
                             photoList:String?,
                             house_name:String?):Result<ApiModel<String?>>?{
        return safeApiCall(call = {
            val decorateService =
                RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
                                val apiModel = decorateService.setHouseInfo(decoration_status, area_code, house_type, space, status, people, budget, start_time, checkin_time, phone_number, remark, isSend, checkin_date, begin_date, photoList, house_name)
            executeResponse(apiModel)
        }
        )
    }


    /**
     * Goes through the Api.IM service rather than Api.Decoration. A null extra is sent as an empty
     * string, while uid is passed on as given, null included.
     */
    suspend fun getDecoration(uid: String?, extra: String?): Result<ApiModel<DecorationInfo>>? {
        return safeApiCall(call = {
            val decorationService =
                RetrofitManager.createServiceDefaultTimeout(Api.IM::class.java)
            val apiModel = decorationService.getDecoration(uid, extra ?: "")
            executeResponse(apiModel)
        })
    }
}
