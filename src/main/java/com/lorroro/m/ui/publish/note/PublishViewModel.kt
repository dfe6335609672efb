/*
 * Loads recently joined circles inside viewModelScope through a lazily created PublishRepository
 * and routes the Result. A success goes through handleApiModel into joinedCircleLiveData, and an
 * error goes to postError.
 */
package com.lorroro.m.ui.publish.note

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CircleInfo
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class PublishViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val publishRepository: PublishRepository by lazy {
        PublishRepository()
    }

    val joinedCircleLiveData = SingleLiveEvent<ApiModel<ApiList<CircleInfo>>>()

    fun getJoinedCircle() {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a response that
        // arrives after that point is not handled.
        viewModelScope.launch {
            publishRepository.getJoinedCircle()
                .onSuccess {
                    handleApiModel(it, joinedCircleLiveData)
                }.onError { postError(it) }
        }
    }
}
