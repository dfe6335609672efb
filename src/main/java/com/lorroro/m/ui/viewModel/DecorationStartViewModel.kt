/*
 * Asks the server to create a decoration task on an IO thread and publishes the returned data
 * through decorationTaskLiveData, but only when the response code is 1. Errors are printed and
 * nothing is posted. Each subscription is kept in one CompositeDisposable, which is disposed when
 * the ViewModel is cleared.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.entity.DecorationTaskCreat
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class DecorationStartViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val decorationTaskLiveData = MutableLiveData<DecorationTaskCreat>()
    private val disposables = CompositeDisposable()

    private fun postTaskResult(modifyResult: ApiModel<DecorationTaskCreat?>) {
        // postValue is used because this callback runs on the IO thread, as no observeOn is
        // applied; any other code leaves the LiveData unchanged.
        if (modifyResult.code == 1) {
            decorationTaskLiveData.postValue(modifyResult.data)
        }
    }

    private fun logError(tr: Throwable) {
        tr.printStackTrace()
    }

    fun fetchDecorationTask() {
        val observable = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java).createDecorationTask()
                .subscribeOn(Schedulers.io())
        val disposable = observable.subscribe({ modifyResult ->
            postTaskResult(modifyResult)
        }, { tr ->
            logError(tr)
        })
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposing stops pending requests so callbacks no longer post into a cleared ViewModel.
        disposables.dispose()
        super.onCleared()
    }
}
