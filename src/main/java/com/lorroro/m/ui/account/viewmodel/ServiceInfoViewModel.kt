/*
 * Submits and loads a company's service information through the DecoCompany API, with each request
 * subscribed on the IO scheduler and registered via addDisposable. Loaded data reaches observers
 * through serviceInfoData, and submission results go to handleApiData. Submission errors are
 * printed and then passed to postError, but load errors are only printed, so observers see nothing
 * when loading fails.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ServiceInformationBean
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitFactory
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

class ServiceInfoViewModel(application: Application) : BaseAndroidViewModel(application) {
    val serviceInfoData: MutableLiveData<ServiceInformationBean> = MutableLiveData()

    fun submitServiceInfo(serviceInfo: ServiceInformationBean) {
        val serviceApi = RetrofitFactory.createClass(Api.DecoCompany::class.java);
        val subscribe = serviceApi.submitServiceInfo(serviceInfo.type,
                serviceInfo.coupon_amount,
                serviceInfo.coupon_desc,
                serviceInfo.service_scope.toString(),
                serviceInfo.main_area,
                serviceInfo.all_min_price,
                serviceInfo.all_max_price,
                serviceInfo.half_min_price,
                serviceInfo.half_max_price,
                serviceInfo.soft_min_price,
                serviceInfo.soft_max_price,
                serviceInfo.address,
                serviceInfo.profile).subscribeOn(Schedulers.io())
                .subscribe({ handleApiData(it, null) }, {
                    ThrowableLogger.accept(it)
                    postError(it)
                })
        addDisposable(subscribe)
    }

    fun loadServiceInfo() {
        val serviceApi = RetrofitFactory.createClass(Api.DecoCompany::class.java);
        val subscribe = serviceApi.loadServiceInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Only a reply with code 1 and non-null data is posted, and any other reply is
                    // dropped silently. postValue is needed because this callback runs on an IO
                    // thread.
                    if (it.code == 1) {
                        it.data?.let {
                            serviceInfoData.postValue(it)
                        }
                    }
                }, ThrowablePrinter)

        addDisposable(subscribe)
    }

    private object ThrowablePrinter : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object ThrowableLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
