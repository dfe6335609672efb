package com.lorroro.m.ui.main.msg.index

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.isLoggedIn
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The view model is created through ViewModelProvider by MsgSumFragment, so it lives as long as
 * that fragment's ViewModelStore.
 */
class MessageViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val messageRepository: MessageRepository by lazy { MessageRepository() }

    /**
     * Read once, when the view model is created. If the user was logged out then, this stays null
     * for the view model's whole life, even after a later login.
     */
    val accountId: String? = if (isLoggedIn()) {
        currentUserUid()
    } else null

    val sumMsgLiveData: StatefulLiveData<SumMsgEntity> = StatefulLiveData()

    fun getMsgListHead() {
        // Each call starts a separate coroutine, so refreshes that overlap are neither cancelled
        // nor merged.
        viewModelScope.launch(Dispatchers.IO) {
            messageRepository.getMsgListHead(accountId)
                    .onSuccess {
                        sumMsgLiveData.showSuccess(it.data)
                    }
                    .onError {
                        postStatefulError(it, sumMsgLiveData)
                    }
        }
    }

}
