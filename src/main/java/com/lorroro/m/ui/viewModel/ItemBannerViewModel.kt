/*
 * Fetches banner content in two independent ways. getBanner30 uses a coroutine in viewModelScope
 * and publishes to bannerResult, or to errorLiveData on failure. getBanner uses an RxJava 1
 * Retrofit call and pushes results and exceptions into two PublishSubjects.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ItemBannerModel

import com.lorroro.m.entity.Rows
import com.lorroro.m.ui.bean.ItemBannerInfo
import com.lorroro.m.ui.net.Api
import com.lorroro.m.ui.net.RetrofitFactory
import com.lorroro.m.utils.Utility
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class ItemBannerViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Built on first use by getBanner30 and kept for the ViewModel's lifetime.
     */
    private val mItemBannerRepository: ItemBannerModel by lazy { ItemBannerModel() }

    @JvmField
    var bannerResult = MutableLiveData<ApiModel<ContentInfo>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    /**
     * type may be null and is passed through to the repository unchanged.
     */
    fun getBanner30(type: String?){
        viewModelScope.launch {
            mItemBannerRepository.getBanner30(type)
                    .let {
                        it.onSuccess {
                            handleApiModel(it, bannerResult)
                        }.onError {
                            postErrorTo(it, errorLiveData)
                        }}
        }
    }

    /**
     * The older screens' banners of one ad slot (LiveFragment), in RxJava 1: subscribe to loadBanner and
     * loadingExceptionObs before calling getBanner.
     */
    @JvmField
    val loadBanner: PublishSubject<ApiModel<Rows<ItemBannerInfo>>> = PublishSubject.create()
    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    fun getBanner(adid: String?) {
        // subscribeOn(newThread) runs the request on a fresh thread, and with no observeOn, both
        // subjects emit on that thread. Subscribers must switch to the main thread before touching
        // views. The error is passed through Utility.parseException before it reaches
        // loadingExceptionObs.
        RetrofitFactory.createFastJsonClass(Api.TopicBanner::class.java).getBanner(adid).subscribeOn(Schedulers.newThread())
            .subscribe({ Utility.analysisData(it, loadBanner) }, { loadingExceptionObs.onNext(Utility.parseException(it)) })
    }

}
