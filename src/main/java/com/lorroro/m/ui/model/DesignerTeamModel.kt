/*
 * Wraps the designer-team endpoints: reading member info for a uid, searching by keyword, and
 * binding, updating, reordering and deleting members. Every method follows one path. It calls
 * createServiceDefaultTimeout for Api.DesignerTeam, makes one request, hands the response to
 * executeResponse, and returns what safeApiCall yields. No fields are kept, so the methods need no
 * call order.
 */
package com.lorroro.m.ui.model

import com.entity.DesignerTeamList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DesignerTeamModel : BaseRepository() {

    /**
     * Only this method declares both a nullable Result and a nullable payload. The uid reaches the
     * service unchanged.
     */
    suspend fun getDesignerTeamMemberInfo(uid: String?): Result<ApiModel<DesignerTeamList?>>? {
        return safeApiCall(call = {
            val designerTeamService =
                RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            val apiModel = designerTeamService.getTeamMemberInfo(uid)
            executeResponse(apiModel)
        })
    }

    suspend fun searchTeamMember(keyword: String?): Result<ApiModel<DesignerTeamList>> {
        return safeApiCall(call = {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            executeResponse(service.searchTeamMember(keyword))
        })
    }

    suspend fun bindTeamMember(memberUid: String?): Result<ApiModel<Any>> {
        return safeApiCall(call = {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            executeResponse(service.bindTeamMember(memberUid))
        })
    }

    suspend fun updateTeamMember(memberUid: String?, position: String?): Result<ApiModel<Any>> {
        return safeApiCall(call = {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            executeResponse(service.updateTeamMember(memberUid, position))
        })
    }

    /**
     * The whole new order is sent as one non-null string. The other member calls take a nullable
     * id.
     */
    suspend fun sortTeamMember(memberUids: String): Result<ApiModel<Any>> {
        return safeApiCall(call = {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            executeResponse(service.sortTeamMember(memberUids))
        })
    }

    suspend fun deleteTeamMember(memberUid: String?): Result<ApiModel<Any>> {
        return safeApiCall(call = {
            val service = RetrofitManager.createServiceDefaultTimeout(Api.DesignerTeam::class.java)
            executeResponse(service.deleteTeamMember(memberUid))
        })
    }
}
