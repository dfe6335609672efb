/*
 * Success callbacks for BackStageViewModel requests, plus helpers that pass responses on to its
 * forwardApiModel overloads.
 */
package com.lorroro.m.ui.homepage.viewModel

import androidx.lifecycle.MutableLiveData
import com.entity.HZUserInfo
import com.entity.Rows
import com.lorroro.app.cache.RecentContactCache
import com.lorroro.lib.web.ApiModel

class LastFriendSuccessHandler(private val viewModel: BackStageViewModel) : Function1<ApiModel<Rows<HZUserInfo>>, Unit> {
    override fun invoke(it: ApiModel<Rows<HZUserInfo>>) {
        forwardApiModel(viewModel, it)
        // The !! asserts require data and rows to be present, or this throws after forwarding. A
        // non-empty list sets the flag to true; an empty one leaves it as it was.
        if (it.data!!.rows!!.size > 0) {
            RecentContactCache.getInstance().haveRecentContact = true
        }
    }

}

internal fun <T> forwardApiModel(viewModel: BackStageViewModel, apiModel: ApiModel<T>) = viewModel.forwardApiModel(apiModel)

/**
 * Same as forwardApiModel, but also passes the LiveData that should receive the response.
 */
internal fun <T> forwardApiModelToData(viewModel: BackStageViewModel, apiModel: ApiModel<T>, liveData: MutableLiveData<ApiModel<T>>) =
    viewModel.forwardApiModel(apiModel, liveData)
