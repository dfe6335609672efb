/*
 * Asks the Visitor service whether a visitor may view the object with the given id, and returns
 * the response wrapped in a Result.
 */
package com.lorroro.m.ui.composition

import com.entity.VisitorViewAuthority
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class VisitorViewAuthorityModel : BaseRepository() {
    suspend fun checkVisitorCanView(objId: String?) : Result<ApiModel<VisitorViewAuthority>> {
        return  safeApiCall {
            // A service is created on each call, and objId is passed on unchanged even when null.
            RetrofitManager.createServiceDefaultTimeout(Api.Visitor::class.java)
                    .getVisitorView(objId)
                    .executeResponse()
        }
    }
}
