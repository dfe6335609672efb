/*
 * Calls the address-management endpoints to list addresses, delete one, or mark one as the
 * default. Each suspend call creates a service through RetrofitManager.createServiceB and runs the
 * request inside safeApiCall, which returns a Result wrapping the ApiModel payload.
 */
package com.lorroro.m.ui.trade.mall.repository

import com.entity.AcceptInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import java.util.ArrayList

class AcceptListModel : BaseRepository() {

    suspend fun setDefaultAddress(id:String?): Result<ApiModel<Boolean>> {
        return safeApiCall {
            var service= RetrofitManager.createServiceB(MallApi.AcceptManage::class.java)
            // The id is passed on unchanged even when it is null, together with a constant second
            // argument of 1.
            service.setDefaultAddress(id,1).executeResponse()
        }
    }
    suspend fun getAcceptList():Result<ApiModel<ArrayList<AcceptInfo>>>{
        return safeApiCall {
            var service= RetrofitManager.createServiceB(MallApi.AcceptManage::class.java)
            service.getAddressList().executeResponse()
        }
    }

    suspend fun deleteAddress(id:String?): Result<ApiModel<Boolean>> {
        return safeApiCall {
            var service= RetrofitManager.createServiceB(MallApi.AcceptManage::class.java)
            service.deleteAddress(id).executeResponse()
        }
    }

}
