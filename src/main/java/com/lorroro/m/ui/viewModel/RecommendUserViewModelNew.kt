/*
 * Fetches recommended user tabs and publishes each result through a LiveData that the UI observes.
 * loadUsers builds the request, subscribes to it on the IO scheduler, and registers the
 * subscription with the base class through addDisposable. A successful response is handed to
 * handleApiModel together with userLiveData. An error is handed to handleError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.Rows
import com.entity.TabInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RecommendUserViewModelNew(application: Application) : BaseAndroidViewModel(application) {

    private val userLiveData = MutableLiveData<ApiModel<Rows<TabInfo>>>()

    fun getUserLiveData() = userLiveData

    fun loadUsers() {
        val observable = RetrofitManager.createService(Api.RecommendUser::class.java).getRecommendTabs()
                .subscribeOn(Schedulers.io())
        // The disposable is registered with the base view model, which holds the subscription.
        // Each call to loadUsers starts a separate request, so repeated calls can post more than
        // one result.
        addDisposable(observable.subscribe(object : Consumer<ApiModel<Rows<TabInfo>>> {
            override fun accept(t: ApiModel<Rows<TabInfo>>) {
                handleApiModel(t, userLiveData)
            }
        }, object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                handleError(t)
            }
        }))
    }
}
