/*
 * Loads, deletes and reorders quick-reply entries through a repository in coroutines on
 * viewModelScope, so pending calls are cancelled when the view model is cleared. Loaded lists go
 * to frequentlyReplyListLiveData and failures to errorLiveData.
 */
package com.lorroro.m.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FrequentlyReplyInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.im.model.FrequentlyReplyListModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class FrequentlyReplyListViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mFrequentlyReplyListRepository by lazy { FrequentlyReplyListModel() }

    @JvmField
    val frequentlyReplyListLiveData = MutableLiveData<ArrayList<FrequentlyReplyInfo>>()

    @JvmField
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * 获取常用语列表
     */
    val frequentlyReplyList: Unit
        get() {
            // Each read of this property starts a new fetch instead of returning data; the result
            // arrives later through frequentlyReplyListLiveData.
            viewModelScope.launch {
                mFrequentlyReplyListRepository.getFrequentlyReplyList()
                    .onSuccess {
                        handleApiData(it, frequentlyReplyListLiveData)
                    }.onError {
                        it.postErrorTo(errorLiveData)
                    }
            }
        }

    /**
     * 删除指定常用语
     */
    fun deleteFrequentlyReply(id: String?) {
        viewModelScope.launch {
            // Success is ignored, so frequentlyReplyListLiveData is not updated here and observers
            // keep the old list until another fetch.
            mFrequentlyReplyListRepository.deleteFrequentlyReply(id)
                .onSuccess { }
                .onError { it.postErrorTo(errorLiveData) }
        }
    }

    /**
     * 常用语排序
     */
    fun sortFrequentlyReply(ids: String?) {
        viewModelScope.launch {
            // All ids travel as one string; only failures are reported.
            mFrequentlyReplyListRepository.sortFrequentlyReply(ids)
                .onSuccess { }
                .onError { it.postErrorTo(errorLiveData) }
        }
    }
}
