package com.lorroro.m.ui.main.msg.happening

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.ThingsAround
import com.lorroro.m.ui.main.msg.index.MessageRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.flow.Flow

class HappeningViewModel(application: Application): BaseAndroidViewModel(application) {

    private val messageRepository by lazy { MessageRepository() }

    var firstLoad = true

    fun loadNoticePaging(type: NoticeMsgType): Flow<PagingData<ThingsAround>> {
        // Each call starts a new paged flow with its own cache, kept only while viewModelScope is
        // alive.
        return messageRepository.getMsgList(type).cachedIn(viewModelScope)
    }
}
