/*
 * Reports install-channel data through CommunityApi.Channel, built from
 * RetrofitHelper.mainRetrofit rather than RetrofitManager like the other models here.
 */
package com.lorroro.m.ui.model

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.CommunityApi

class ChannelRepositiory : BaseRepository() {

    /**
     * All four strings are forwarded as given, nulls included, and the payload is a non-null
     * String.
     */
    suspend fun subcontracting(referrer: String?, enter_ag_timeid: String?, installed_finish_time: String?, track_id : String?): Result<ApiModel<String>> {
        return safeApiCall {
            executeResponse(RetrofitHelper.mainRetrofit.create(CommunityApi.Channel::class.java).reportInstallChannel(referrer, enter_ag_timeid, installed_finish_time, track_id))
        }
    }

}
