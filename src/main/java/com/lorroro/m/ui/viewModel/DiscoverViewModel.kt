/*
 * Offers two separate ways to fetch discovery data. One is an RxJava 1 path that calls the
 * Retrofit Discover API and emits into PublishSubjects. The other is a coroutine path that asks a
 * DiscoverModel and posts to LiveData. The two paths share no state, and each has its own result
 * and error outputs, so a screen observes only the pair that matches the call it makes.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FitmentCategoryEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.bean.DiscoveryAndBannerInfo
import com.lorroro.m.ui.net.RetrofitFactory
import com.lorroro.m.utils.Utility
import com.lorroro.m.ui.model.DiscoverModel
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class DiscoverViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * The older discovery tab (ui/acitivty/homepage/discovery/NewDiscoveryFragment) makes it itself and
     * reads the RxJava 1 streams below, which emit on the request thread.
     */
    constructor() : this(JApplication.getInstance().application)

    /**
     * A PublishSubject keeps no past values, so subscribe before calling getDiscoveryInfo or the
     * emission is missed.
     */
    @JvmField
    val getDiscoveryInfoObs: PublishSubject<ApiModel<DiscoveryAndBannerInfo>> = PublishSubject.create()
    @JvmField
    val toastExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Each call starts a fresh thread from Schedulers.newThread(). A failure is turned into a
     * Throwable by Utility.parseException and then emitted on toastExceptionObs, not on
     * getDiscoveryInfoObs.
     */
    fun getDiscoveryInfo(token: String?, page: Int) {
        RetrofitFactory.createFastJsonClass(com.lorroro.m.ui.net.Api.Discover::class.java)
            .getDiscoveryInfo(token, page)
            .subscribeOn(Schedulers.newThread())
            .subscribe({ Utility.analysisData(it, getDiscoveryInfoObs) }, { toastExceptionObs.onNext(Utility.parseException(it)) })
    }

    private val repositoryLazy = lazy { DiscoverModel() }
    @JvmField
    var discoveryLiveData = MutableLiveData<ApiModel<FitmentCategoryEntity>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    private fun getRepository(): DiscoverModel {
        return repositoryLazy.value
    }

    /**
     * Unlike getDiscoveryInfo, this takes no token or page. Results go to discoveryLiveData and
     * failures to errorLiveData.
     */
    fun loadDiscoveryInfo() {
        viewModelScope.launch {
            val result = getRepository().getDiscoveryInfo()
            result.onSuccess {
                handleApiModel(it, discoveryLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
