/*
 * Gives designer screens one place to reach the network: each suspend method builds a Retrofit
 * service for that call, from either RetrofitHelper.mainRetrofit with DesignerApi or
 * RetrofitManager.createDefaultService with Api.IM, calls one endpoint, runs executeResponse on
 * the result and wraps the whole in safeApiCall from BaseRepository. The two list methods instead
 * return Paging 3 flows backed by paging sources. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.lorroro.m.ui.decoration.model.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.entity.ContentInfo
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.im.bean.DesignerConsultEntity
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultingListPagingSource
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.decoration.model.DesignerApi
import com.lorroro.m.ui.decoration.tab2.designer.DesignerListPagingSource

import kotlinx.coroutines.flow.Flow

class DesignerRepository : BaseRepository() {
    suspend fun getDesignerFilter() = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .getListOption().executeResponse()

    }

    /**
     * Page size is 20; Pager calls the lambda for a new DesignerListPagingSource whenever it needs
     * one, such as after invalidation, handing on the three filter strings as given, nulls
     * included.
     */
    fun getDesignerList(area_code: String?, area_name: String?, option_list: String?): Flow<PagingData<ContentInfo>> {
        return Pager(PagingConfig(20)) {
            DesignerListPagingSource(area_code,area_name,option_list)
        }.flow
    }

    /**
     * Unlike the DesignerApi calls, this and the other Api.IM calls get their service from
     * RetrofitManager.createDefaultService; all arguments pass through unchanged, nulls included.
     */
    suspend fun saveAcceptReason(uid: String?, acceptStatus: String?, season: String?, reason: String?) = safeApiCall {
        RetrofitManager.createDefaultService(Api.IM::class.java)
            .saveAcceptReason(uid, acceptStatus, season, reason)
            .executeResponse()
    }

    suspend fun moveOtherArea(areaCode: String) = safeApiCall {
        RetrofitManager.createDefaultService(Api.IM::class.java)
            .moveOtherArea(areaCode)
            .executeResponse()
    }

    suspend fun reportSurvey(id: String?, type: String?, value: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .submitSurvey(id, type, value).executeResponse()
    }

    suspend fun getConsultQualityInfo(uid: String?) = safeApiCall {
        RetrofitManager.createDefaultService(Api.IM::class.java)
            .getConsultQualityInfo(uid)
            .executeResponse()
    }

    /**
     * Takes no filters; it uses the same page size of 20 and a fresh
     * DesignerConsultingListPagingSource each time Pager asks for one.
     */
    fun getDesignerFeedBackList(): Flow<PagingData<DesignerConsultEntity.DesignerConsult>> {
        return Pager(PagingConfig(20)) {
            DesignerConsultingListPagingSource()
        }.flow
    }

    suspend fun getHead(areaCode: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .getTab2Head(areaCode).executeResponse()
    }
    suspend fun getManageArticle(tabId: String?, uid: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .getManageArticle(tabId, uid).executeResponse()
    }

    suspend fun haveCompleteDecoration(is_demand: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .haveCompleteDecoration(is_demand).executeResponse()
    }

    suspend fun getOfficialPhoneInfo() = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .getOfficialPhoneInfo().executeResponse()
    }

    suspend fun setOfficialPhoneInfo(officialInfo: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .setOfficialPhoneInfo(officialInfo).executeResponse()
    }

    /**
     * isClose is sent as the string given, not as a boolean.
     */
    suspend fun setCompareQuestion(questionId: String?, isClose: String?) = safeApiCall {
        RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            .setCompareQuestion(questionId, isClose).executeResponse()
    }
}
