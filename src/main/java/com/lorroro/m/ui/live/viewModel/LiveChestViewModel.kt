/*
 * Fetches a chest by id from the live API on the IO scheduler and publishes the answer as
 * LiveData, either alone or paired with a card supplied by the caller. unobserve removes observers
 * from chestInfo and error only, not from chestWithCard.
 */
package com.lorroro.m.ui.live.viewModel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.entity.LiveCardInfo
import com.entity.LiveChestInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.LiveApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class LiveChestViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Receives failures of fetchChest only. fetchChestWithCard reports its errors through the base
     * class's postError.
     */
    private val error = MutableLiveData<Throwable>()

    private val chestInfo = MutableLiveData<ApiModel<LiveChestInfo?>>()

    private val chestWithCard = MutableLiveData<Pair<ApiModel<LiveChestInfo>, LiveCardInfo?>>()

    fun unobserve(owner: LifecycleOwner) {
        chestInfo.removeObservers(owner)
        error.removeObservers(owner)
    }

    fun fetchChest(id: Int) {
        addDisposable(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java)
                .getChest(id)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleApiModel(it, chestInfo)
                }) {
                    postErrorTo(it, error)
                })
    }

    fun getError() = error
    fun getChestInfo() = chestInfo

    fun getChestWithCard() = chestWithCard

    fun fetchChestWithCard(id: Int, cardInfo: LiveCardInfo?) {
        // The caller's card object itself gets the room id before the request starts, so it is
        // changed even if the request fails. With a null card only the chest is fetched.
        cardInfo?.room_id = id
        addDisposable(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java)
                .getChest(id)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The card travels unchanged beside the response, so an observer gets both in
                    // one value.
                    handleKotlinPair(Pair(it, cardInfo), chestWithCard)
                }) {
                    postError(it)
                })
    }
}
