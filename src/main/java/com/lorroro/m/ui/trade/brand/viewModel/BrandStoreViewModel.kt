/*
 * Fetches the store cities for a brand and passes the device's last known coordinates when
 * LocationCenter has them. The result is handed to cityListData through handleApiModel, and a
 * failure is posted to errorData5.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BrandCitysBean
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class BrandStoreViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val brandDetailRepository: BrandRepository by lazy { BrandRepository() }
    val cityListData = MutableLiveData<ApiModel<BrandCitysBean>>()
    val errorData5 = MutableLiveData<Throwable>()
    var brandId = ""

    private fun publishCityResult(model: ApiModel<BrandCitysBean>, data: MutableLiveData<ApiModel<BrandCitysBean>>) {
        handleApiModel(model, data)
    }

    fun getStoreList(brandId: String) {
        // Stays empty when no location is known, so the request goes out without coordinates.
        var locationStr = ""
        LocationCenter.getInstance().locationInfo?.let {
            // Builds a small JSON object by hand: lat 31.2 and lng 121.4 give
            // {"lat":31.2,"lng":121.4}.
            locationStr = "{\"lat\":${it.lat},\"lng\":${it.lng}}"
        }
        viewModelScope.launch {
            // Uses the brandId argument, not the brandId property.
            brandDetailRepository.getStoreList(brandId, locationStr)
                    .onSuccess {
                        publishCityResult(it, cityListData)
                    }.onError {
                        postErrorTo(it, errorData5)
                    }
        }
    }
}
