/*
 * Saves a delivery address by sending the fields of an AcceptInfo to the saveAddress endpoint and
 * returning the AcceptInfo from the response inside a Result.
 */
package com.lorroro.m.ui.trade.mall.repository

import com.entity.AcceptInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class EditAcceptInfoModel : BaseRepository() {

    suspend fun editAcceptInfo(acceptInfo:AcceptInfo): Result<ApiModel<AcceptInfo>> {
        return safeApiCall {
            var service= RetrofitManager.createServiceB(MallApi.AcceptManage::class.java)
            // Fields are passed by position, so this order must match saveAddress. If two
            // neighbouring fields share a type, a swap would still compile.
            service.saveAddress(acceptInfo.id,acceptInfo.accept_name,acceptInfo.area_code,acceptInfo.info_address,acceptInfo.mobile,acceptInfo.can_enter_community,acceptInfo.have_elevator,acceptInfo.which_floor).executeResponse()
        }
    }


}
