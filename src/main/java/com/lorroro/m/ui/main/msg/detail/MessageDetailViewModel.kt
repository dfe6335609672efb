/*
 * Backs the message detail screen. It hands out a paged comment flow that is cached in
 * viewModelScope. It also keeps lastId as the id of the last row loaded, and counts rows flagged
 * as new across calls to onRowsLoaded. Each loaded batch must be passed to onRowsLoaded. After the
 * first call, a batch that holds any new row raises a new-message notice with that count.
 */
package com.lorroro.m.ui.main.msg.detail

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.entity.Rows
import com.entity.ThingsAround
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.main.model.entity.MessageInfo
import com.lorroro.m.ui.main.msg.index.MessageRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.RemindUtils
import kotlinx.coroutines.flow.Flow

class MessageDetailViewModel(application: Application): BaseAndroidViewModel(application) {

    private val messageRepository by lazy { MessageRepository() }

    var currentType = ""

    var firstLoad = true
    var lastId = ""
    val messagesLiveData = StatefulLiveData<Rows<MessageInfo>>()
    val pagedMessagesLiveData = StatefulLiveData<Rows<MessageInfo>>()

    fun pagedThings(type: String): Flow<PagingData<ThingsAround>> = cachedThingsFlow(type)

    private fun cachedThingsFlow(type: String): Flow<PagingData<ThingsAround>> {
        // cachedIn keeps loaded pages in viewModelScope, so collecting again reuses them. Each
        // call builds a separate cached flow.
        return messageRepository.getCommentByPage(type).cachedIn(viewModelScope)
    }

    // The first load only clears the flag; later loads report how many rows are new.
    fun onRowsLoaded(rows: ArrayList<MessageInfo>) {
        if (firstLoad) {
            firstLoad = false
        } else {
            var count = 0
            var i = 0
            val size = rows.size
            while (i < size) {
                // is_new is compared as text, so only a value that prints as exactly "1" counts.
                // For example, rows with is_new 1, 0, 1 give a count of 2.
                if (TextUtils.equals("1", rows[i].is_new.toString())) {
                    count++
                }
                i++
            }

            if (count > 0) {
                RemindUtils.notifyNewMessage(JApplication.instance.appContext, count)
            }
        }

        // An empty batch leaves lastId at its earlier value.
        if (!rows.isEmpty()) {
            lastId = rows[rows.size - 1].id
        }
    }
}
