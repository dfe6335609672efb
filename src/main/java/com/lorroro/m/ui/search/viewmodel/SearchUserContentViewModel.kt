/*
 * Loads one user's homepage content for a search through a Retrofit RxJava call and posts it to
 * contentData or error. The caller sets keyword, tabName, page and from before calling
 * loadContent. onCleared disposes every subscription added to disposables.
 */
package com.lorroro.m.ui.search.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.search.entity.SearchUserContentBean
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchUserContentViewModel(application: Application) : AndroidViewModel(application) {

    val contentData = MutableLiveData<SearchUserContentBean>()
    val error = MutableLiveData<Throwable>()

    private val disposables = CompositeDisposable()
    var keyword = ""
    var from = ""
    var tabName = ""
    var page = 1

    fun loadContent(userId: Int) {
        val fe = RetrofitManager
            .createServiceDefaultTimeout(Api::class.java)
            // The screen sets the uid through keyword, the search type through page and the
            // keyword through tabName, and passes the page number here.
            .searchInHomepage(userId, keyword, tabName, page, from)

        // Only subscribeOn is set, so both callbacks run on an io thread, which is why results are
        // sent with postValue.
        disposables.add(fe
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A code other than 1 posts a bare Throwable with no message, and code 1 with null
                // data posts nothing.
                if (it.code == 1) {
                    val data = it.data
                    if (data != null) {
                        contentData.postValue(data)
                    }
                } else {
                    error.postValue(Throwable())
                }
            }, {
                it.printStackTrace()
                error.postValue(it)
            }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
