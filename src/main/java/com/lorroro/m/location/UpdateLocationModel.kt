/*
 * Sends one location report to the server through the LocationCenter Retrofit service, created
 * with the default timeout. Longitude and latitude are sent as strings, together with province,
 * city, district, the address serialized to JSON by the shared Gson, and the network type and
 * carrier. safeApiCall and executeResponse from BaseRepository turn the call into a Result.
 */
package com.lorroro.m.location

import com.baidu.location.BDLocation
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class UpdateLocationModel: BaseRepository() {
    suspend fun updateLocation(location: BDLocation, networkType: String?, carrier: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val loginService =
                    RetrofitManager.createServiceDefaultTimeout(Api.LocationCenter::class.java)
            val result = loginService.saveLocation(
                    2,
                    "" + location.longitude,
                    "" + location.latitude,
                    location.province,
                    location.city,
                    location.district,
                    GsonFactory.getSingletonGson().toJson(location.address),
                    networkType,
                    carrier
            )
            executeResponse(result)
        }
    }
}
