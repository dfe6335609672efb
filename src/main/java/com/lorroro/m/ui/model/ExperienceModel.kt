/*
 * Fetches experience data from Api.Experience through two suspend functions. Each gets the service
 * from RetrofitManager, sends one request inside safeApiCall, and returns the executeResponse
 * outcome as a Result.
 */
package com.lorroro.m.ui.model

import com.entity.ExperienceInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class ExperienceModel : BaseRepository() {

    /**
     * page is an Int and goes to getChannelData as is, together with keyword, from and searchType,
     * which may be null.
     */
    suspend fun getExperienceList(keyword: String?, from: String?, page: Int, searchType: String?): Result<ApiModel<Rows<ExperienceInfo>>> {
        return safeApiCall {
            val experience = RetrofitManager.createServiceDefaultTimeout(Api.Experience::class.java)
            val model = experience.getChannelData(keyword, from, page, searchType)
            executeResponse(model)
        }
    }

    suspend fun getRecommend(channelType: String?): Result<ApiModel<Rows<String>>> {
        return safeApiCall {
            val experience = RetrofitManager.createServiceDefaultTimeout(Api.Experience::class.java)
            val model = experience.setNaviZone(channelType)
            executeResponse(model)
        }
    }
}
