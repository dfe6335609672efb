/*
 * Submits an edited frequently-used reply through a lazily created repository. A successful result
 * is passed to handleApiModel with replyLiveData, and an error is posted to errorLiveData.
 */
package com.lorroro.m.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FrequentlyReplyInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.im.model.EditFrequentlyReplyModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

class EditFrequentlyReplyViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository: EditFrequentlyReplyModel by lazy {
        EditFrequentlyReplyModel()
    }

    /**
     * JvmField exposes the LiveData as plain public fields to Java callers.
     */
    @JvmField
    var replyLiveData = MutableLiveData<ApiModel<FrequentlyReplyInfo>>()

    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    fun editFrequentlyReply(replyInfo: FrequentlyReplyInfo?) {
        viewModelScope.launch {
            // replyInfo must be non-null here; a null throws NullPointerException inside the
            // launched coroutine instead of reaching errorLiveData.
            repository.editFrequentlyReply(replyInfo!!)
                .onSuccess {
                    handleApiModel(it, replyLiveData)
                }
                .onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }
}
