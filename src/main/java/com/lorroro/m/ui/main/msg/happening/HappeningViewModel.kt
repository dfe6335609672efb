/*
 * Holds the happenings list and the paged notice flows for the happening screen. The happenings
 * live data is created lazily, and building it starts its first load. refresh loads again into
 * that same instance, so existing observers receive the new result. Each load runs in
 * viewModelScope and posts either the success data or the error to the live data.
 */
package com.lorroro.m.ui.main.msg.happening

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.HappeningBean
import com.entity.Rows
import com.entity.ThingsAround
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.msg.index.MessageRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HappeningViewModel(application: Application): BaseAndroidViewModel(application) {

    private val messageRepository by lazy { MessageRepository() }

    var firstLoad = true

    // The happenings load once when HappeningFragment first observes them, and again on refresh()
    private val happenings: StatefulLiveData<Rows<HappeningBean>> by lazy {
        StatefulLiveData<Rows<HappeningBean>>().also { load(it) }
    }

    fun rowsData(): StatefulLiveData<Rows<HappeningBean>> = happenings

    fun refresh() = load(happenings)

    private fun load(liveData: StatefulLiveData<Rows<HappeningBean>>) {
        viewModelScope.launch {
            messageRepository.getHappening()
                .onSuccess { liveData.showSuccess(it.data) }
                .onError { liveData.showError(it) }
        }
    }

    fun loadNoticePaging(type: NoticeMsgType): Flow<PagingData<ThingsAround>> {
        // Each call builds a new flow for the given notice type, cached in viewModelScope.
        return messageRepository.getMsgList(type).cachedIn(viewModelScope)
    }
}
