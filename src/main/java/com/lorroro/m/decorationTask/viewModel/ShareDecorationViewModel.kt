/*
 * Calls the Decoration Retrofit service with RxJava and exposes the results as LiveData. share
 * calls cancelAuth, and loadTaskList calls getTaskAuthList. Each call subscribes on the io
 * scheduler, and its Disposable is handed to addDisposable. Results and errors go into separate
 * private LiveData fields, which outside code reads only through the matching take methods.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ShareDecorationInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class ShareDecorationViewModel(application: Application) : BaseAndroidViewModel(application) {
    fun share(uid: String, taskListId: String) {
        // The ApiModel is paired with the uid it was sent for before posting, so an observer of
        // sharePair can tell which user the result belongs to.
        val disposable = RetrofitManager
            .createServiceDefaultTimeout(Api.Decoration::class.java)
            .cancelAuth(uid, taskListId)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleKotlinPair(it to uid, sharePair) }, { throwable -> postErrorTo(throwable, cancelErrorObs) })
        addDisposable(disposable)
    }

    fun loadTaskList(taskListId: String) {
        val disposable = RetrofitManager
            .createServiceDefaultTimeout(Api.Decoration::class.java)
            .getTaskAuthList(taskListId)
            .subscribeOn(Schedulers.io())
            .subscribe({ data -> handleApiModel(data, taskList) }, { throwable -> postErrorTo(throwable, errorObs) })
        addDisposable(disposable)
    }

    private val taskList = MutableLiveData<ApiModel<ShareDecorationInfo>>()
    fun takeTaskList() = taskList
    /**
     * The first value is the response and the second is the uid passed to share.
     */
    private val sharePair = MutableLiveData<Pair<ApiModel<String>, String>>()
    fun takeSharePair() = sharePair
    private val errorObs = MutableLiveData<Throwable>()
    fun takeTaskListError() = errorObs
    private val cancelErrorObs = MutableLiveData<Throwable>()
    fun takeShareError() = cancelErrorObs

}
