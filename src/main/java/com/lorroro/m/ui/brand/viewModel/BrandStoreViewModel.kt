/*
 * Fetches the cities where a brand has stores, sending the device's location when one is known,
 * and exposes the response and any failure as two LiveData streams. loadBrandStore builds the
 * location JSON, runs the ShopApi request on the IO scheduler, and hands the outcome to the base
 * class's postResult or postError; addDisposable registers the subscription.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.BrandCitysBean
import com.lorroro.base.net.ApiModel
import com.lorroro.m.location.LocationCenter
import com.lorroro.m.net.api.ApiFactory
import com.lorroro.m.net.api.ShopApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class BrandStoreViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Written only inside this class; cityList returns this same instance.
     */
    private val cityListLiveData: MutableLiveData<ApiModel<BrandCitysBean>> = MutableLiveData()
    val cityList: MutableLiveData<ApiModel<BrandCitysBean>>
        get() = cityListLiveData

    private val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    val error: MutableLiveData<Throwable>
        get() = errorLiveData

    /**
     * 加载品牌城市数据
     * <param> "{\"lat\":" + locationInfo.lat + ",\"lng\":" + locationInfo.lng + "}"
     */
    fun loadBrandStore(brandId: String) {
        val locationInfo = LocationCenter.getInstance().location
        // Without a location fix the request still goes out, carrying an empty string; otherwise
        // lat 31.2 and lng 121.5 become {"lat":31.2,"lng":121.5}.
        val localJson = if (locationInfo == null) {
            "" //传递空字符串
        } else {
            "{\"lat\":" + locationInfo.lat + ",\"lng\":" + locationInfo.lng + "}"
        }
        addDisposable(
            ApiFactory.create(ShopApi::class.java).getBrandStore(brandId, localJson)
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    postResult(t, cityListLiveData)
                }, { err ->
                    postError(err, errorLiveData)
                })
        )
    }

    fun setBrandId(brandId: String) {
    }

}
