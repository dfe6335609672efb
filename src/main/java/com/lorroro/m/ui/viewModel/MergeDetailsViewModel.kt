/*
 * Loads message data in two ways. Requests on MergeDetailsModel report their results and failures
 * through LiveData fields. A follow-message load from MessageRepository feeds Rx PublishSubjects
 * instead. Every request runs in viewModelScope, so it is cancelled when the view model is
 * cleared. A PublishSubject delivers only to observers already subscribed, so subscribers to
 * detailResult and listResult must attach before loadData is called.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FollowMessageEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.main.model.entity.SystemMsgEntity
import com.lorroro.m.ui.main.msg.index.MessageRepository
import com.lorroro.m.ui.model.MergeDetailsModel
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch

class MergeDetailsViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The model is built lazily on the first request and then shared by requestLogisticsMsg and
     * requestSystemMsg.
     */
    private val repository by lazy {
        MergeDetailsModel()
    }

    var sumMsgLiveData = MutableLiveData<ApiModel<SumMsgEntity>>()
    var systemMsgLiveData = MutableLiveData<ApiModel<SystemMsgEntity>>()
    var logisticsMsgLiveData = MutableLiveData<ApiModel<SystemMsgEntity>>()
    @JvmField
    var sumErrorLiveData = MutableLiveData<Throwable?>()
    var logisticsErrorLiveData = MutableLiveData<Throwable?>()
    var systemErrorLiveData = MutableLiveData<Throwable?>()

    // The Rx form that the older happenings page (ui/msg/message/MergeMsgFragment) reads: the followed
    // users' happenings in detailResult, a failed load in listResult
    @JvmField
    val detailResult: PublishSubject<ApiModel<FollowMessageEntity.FollowMessagesInfo>> = PublishSubject.create()
    @JvmField
    val listResult: PublishSubject<Throwable> = PublishSubject.create()
    @JvmField
    val loadingDone: PublishSubject<Throwable> = PublishSubject.create()

    fun loadData() {
        viewModelScope.launch {
            // A new MessageRepository is built on every call rather than reusing the lazy
            // repository field.
            MessageRepository().getFollowMessages().onSuccess {
                detailResult.onNext(it)
            }.onError {
                handleError(it, listResult)
            }
        }
    }

    /**
     * The throwable goes to postError first and is then emitted on the given subject. The method
     * is public, so any PublishSubject of Throwable can serve as the target.
     */
    fun handleError(throwable: Throwable, subject: PublishSubject<Throwable>) {
        postError(throwable)
        subject.onNext(throwable)
    }


    /**
     * The uid is forwarded unchanged, null included, to getLogisticsMsg.
     */
    fun requestLogisticsMsg(uid: String?) {
        viewModelScope.launch {
            repository.getLogisticsMsg(uid).onSuccess {
                handleApiModel(it, logisticsMsgLiveData)
            }.onError {
                postErrorTo(it, logisticsErrorLiveData)
            }
        }
    }

    fun requestSystemMsg(startId: String?, type: String?) {
        viewModelScope.launch {
            repository.getSystemMsg(startId, type).onSuccess {
                handleApiModel(it, systemMsgLiveData)
            }.onError {
                // Errors of the system message request share the logistics error channel.
                postErrorTo(it, logisticsErrorLiveData)
            }
        }
    }


}
