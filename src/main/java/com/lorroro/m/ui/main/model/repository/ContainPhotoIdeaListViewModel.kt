/*
 * Fetches one page of idea books for an object through RxJava and publishes the list as LiveData.
 * loadIdeaList subscribes on the io scheduler, handleIdeaList filters the response, and onCleared
 * disposes every pending subscription in the shared CompositeDisposable.
 */
package com.lorroro.m.ui.main.model.repository

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.IdeaBookApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ContainPhotoIdeaListViewModel(application: Application) : AndroidViewModel(application) {
    private val ideaListLiveData = MutableLiveData<ApiList<ContentInfo>>()
    private val disposables = CompositeDisposable()

    fun loadIdeaList(obj_id: String, page: String) {
        disposables.add(
            RetrofitManager.createServiceDefaultTimeout(IdeaBookApi.IdeaBook::class.java)
                .getNoteIdeaBooks(obj_id, page)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // No observeOn is applied, so this callback runs on an io thread, which is why
                    // handleIdeaList uses postValue rather than setValue.
                    handleIdeaList(it)
                }, {
                    printError(it)
                })
        )
    }

    private fun handleIdeaList(model: ApiModel<ApiList<ContentInfo>?>) {
        // Only a code of 1 with non-null data reaches observers, so any other response is dropped
        // silently and errors are only printed.
        if (model.code == 1) {
            model.data?.let {
                ideaListLiveData.postValue(it)
            }
        }
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }

    fun getIdeaListLiveData(): MutableLiveData<ApiList<ContentInfo>> {
        return ideaListLiveData
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
