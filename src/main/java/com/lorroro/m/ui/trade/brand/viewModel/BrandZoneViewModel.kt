/*
 * Searches the brand zone list and loads the zone's top brand names through two RxJava Retrofit
 * calls. Each call is subscribed on the IO scheduler and tracked with addDisposable. Successful
 * results go through handleApiModel into zoneData or brandNamesData. Both failures post to the
 * single errorData6, so an observer of that LiveData cannot tell which request failed.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class BrandZoneViewModel(application: Application) : BaseAndroidViewModel(application) {
    val brandNamesData = MutableLiveData<ApiModel<ApiList<String>>>()
    val zoneData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    val errorData6 = MutableLiveData<Throwable>()

    /**
     * 获取专区列表回调
     */
    private fun onZoneLoaded(model: ApiModel<Rows<ContentInfo>>) {
        handleApiModel(model, zoneData)
    }

    /**
     * 获取专区列表出错
     */
    private fun onZoneError(e: Throwable) {
        postErrorTo(e, errorData6)
    }

    /**
     * 获取专区商品品牌名
     */
    private fun onBrandNamesLoaded(model: ApiModel<ApiList<String>>) {
        handleApiModel(model, brandNamesData)
    }

    /**
     * 获取专区商品品牌名出错
     */
    private fun onBrandNamesError(e: Throwable) {
        postErrorTo(e, errorData6)
    }

    /**
     * 获取专区列表
     */
    fun searchBrands(page: Int, keyword: String) {
        // The page goes out as a string, so 3 becomes "3". No observeOn is applied here, so the
        // callbacks run on whatever thread the Observable emits on.
        val disposable = RetrofitManager.createServiceB(MallApi.BrandZone::class.java).getBrandList(page.toString(), keyword)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onZoneLoaded, this::onZoneError)
        addDisposable(disposable)
    }

    /**
     * 获取专区商品品牌名
     */
    fun loadBrandNames() {
        // Takes no arguments, so each call repeats the same request.
        val disposable = RetrofitManager.createServiceB(MallApi.BrandZone::class.java).getBrandTopCategories()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onBrandNamesLoaded, this::onBrandNamesError)
        addDisposable(disposable)
    }
}
