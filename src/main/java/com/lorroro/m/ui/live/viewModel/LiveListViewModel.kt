/*
 * Asks the live API for the next rooms after a list of room ids. The request runs on the IO
 * scheduler and the response is published in nextInfo.
 */
package com.lorroro.m.ui.live.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.entity.LiveNextInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.LiveApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class LiveListViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val nextInfo = MutableLiveData<ApiModel<LiveNextInfo?>>()

    fun unobserve(owner: LifecycleOwner) {
        nextInfo.removeObservers(owner)
    }

    fun getNextInfo() = nextInfo

    fun fetchNextRooms(roomList: List<Int>) {
        addDisposable(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java)
                .getNextLive(roomList.toString())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleApiModel(it, nextInfo)
                }) {
                    // Failures go through the base class, so nextInfo observers see nothing on
                    // error.
                    postError(it)
                })
    }
}
