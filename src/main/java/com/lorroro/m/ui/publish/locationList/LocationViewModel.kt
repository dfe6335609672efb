/*
 * Searches places through the PublishSinglePhoto Retrofit service and passes the outcome to the UI
 * through two LiveData fields. searchLocations starts the request and registers the subscription
 * with addDisposable. A success goes through handleApiModel into locationsLiveData, and a failure
 * goes through postErrorTo into errorLiveData.
 */
package com.lorroro.m.ui.publish.locationList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.LocationEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class LocationViewModel(application: Application) : BaseAndroidViewModel(application) {

    val locationsLiveData = MutableLiveData<ApiModel<ApiList<LocationEvent>>>()
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    private fun onLocationsLoaded(viewModel: LocationViewModel, model: ApiModel<ApiList<LocationEvent>>) {
        viewModel.handleApiModel(model, locationsLiveData)
    }

    private fun onLocationError(viewModel: LocationViewModel, e: Throwable) {
        viewModel.postErrorTo(e, errorLiveData)
    }

    fun searchLocations(location: String, address: String, page: Int) {
        // No observeOn follows subscribeOn, so both callbacks run on an io thread rather than the
        // main thread. A new service proxy is also built on each call.
        addDisposable(
            RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java)
                .searchPlaces(location, address, page)
                .subscribeOn(Schedulers.io())
                .subscribe({ this.onLocationsLoaded(this, it) }) { this.onLocationError(this, it) })
    }
}
