/*
 * Backs the user-content search with mutable query fields (page, keyword, userName, sortOrder)
 * that callers set before calling loadContent. loadContent builds a request from those fields,
 * runs it on the IO scheduler and reports through two LiveData values: results go to searchResult
 * and failures to errorResult. All subscriptions are held in one CompositeDisposable that is
 * disposed when the ViewModel is cleared.
 */
package com.lorroro.m.ui.search.searchUserContent.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorroro.base.net.ApiModel
import com.lorroro.m.network.api.APIManager
import com.lorroro.m.network.api.Api
import com.lorroro.m.ui.search.entity.SearchUserContentBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SearchUserContentViewModel(application: Application) : AndroidViewModel(application) {
    val searchResult = MutableLiveData<SearchUserContentBean>()
    val errorResult = MutableLiveData<Throwable>()
    private val disposables: CompositeDisposable

    /**
     * Starts at 1 and is never changed here, so callers move it forward for paging.
     */
    var page: Int = 1

    var keyword: String = ""

    var userName: String = ""

    var sortOrder:String = ""

    init {
        disposables = CompositeDisposable()
    }

    override fun onCleared() {
        // Disposing cancels in-flight requests, so no value is posted after the ViewModel is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * The field values are read when this is called, not when the request completes. Callbacks run
     * off the main thread, so postValue is used.
     */
    fun loadContent(uid: Int) {
        val apiObservable = APIManager
                .createService(Api::class.java)
                .searchUserContent(uid, keyword, userName, page, sortOrder)
        disposables.add(apiObservable
                .subscribeOn(Schedulers.io())
                .subscribe(Consumer
                { model: ApiModel<SearchUserContentBean> ->
                    if (model.code == 1) {
                        // A code of 1 with null data posts nothing, so observers receive neither a
                        // result nor an error.
                        model.data?.let {
                            searchResult.postValue(it)
                        }
                    } else {
                        // Any code other than 1 posts a bare Throwable with no message.
                        errorResult.postValue(Throwable())
                    }
                },
                        Consumer { throwable ->
                            throwable.printStackTrace()
                            errorResult.postValue(throwable)
                        }))
    }
}
