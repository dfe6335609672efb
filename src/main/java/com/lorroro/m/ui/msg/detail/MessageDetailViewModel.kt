package com.lorroro.m.ui.msg.detail

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.entity.MessageInfo
import com.entity.Rows
import com.lorroro.base.result.ApiResultUtils
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.msg.index.IndexApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.MsgBadgeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    val messageDetailsLiveData = StatefulLiveData<Rows<MessageInfo>>()

    val myPublishLiveData = StatefulLiveData<Rows<MessageInfo>>()

    private var isFirstLoad = true
    private val indexApi by lazy { IndexApi() }

    var lastId: String = ""
    var type: String = ""

    fun loadMessages() {
        if ("my_publish" == type) {
            getMsgMyPublishComm(lastId)
        } else {
            getMessageDetailsList(lastId, type)
        }
    }

    fun getMessageDetailsList(start_id: String, type: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = indexApi.getMessageDetails(start_id, type)
            ApiResultUtils.onSuccess(result) {
                messageDetailsLiveData.postSuccess(it.data)
                processRows(it.data.rows)
            }
            ApiResultUtils.onError(result) {
                handleStatefulError(it, messageDetailsLiveData)
            }
        }
    }

    // The first page only sets the paging cursor; later pages also update the unread badge.
    fun processRows(rows: ArrayList<MessageInfo>) {
        if (isFirstLoad) {
            isFirstLoad = false
        } else {
            var newMsgCount = 0
            for (i in rows.indices) {
                if (TextUtils.equals("1", rows[i].is_new.toString())) {
                    newMsgCount++
                }
            }
            if (newMsgCount >0) {
                MsgBadgeUtils.updateBadge(JApplication.getInstance().getContext(), newMsgCount)
            }
        }

        if (rows.isNotEmpty()) {
            lastId = rows.last().id
        }
    }

    fun getMsgMyPublishComm(start_id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = indexApi.getMyPublishComm(start_id)
            ApiResultUtils.onSuccess(result) {
                myPublishLiveData.postSuccess(it.data)
                processRows(it.data.rows)
            }
            ApiResultUtils.onError(result) {
                handleStatefulError(it, myPublishLiveData)
            }
        }
    }
}
