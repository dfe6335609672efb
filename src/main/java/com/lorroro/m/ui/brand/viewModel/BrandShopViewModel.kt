/*
 * Loads a brand's shop goods and tag list through RxJava calls to ShopApi, subscribed on the io
 * scheduler. Each response is posted to its own LiveData, and errors go to errorLiveData. Each
 * subscription is handed to addDisposable.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.BrandShopTag
import com.entity.MallGoodsInfo
import com.lorroro.base.net.ApiModel
import com.lorroro.m.net.api.ApiFactory
import com.lorroro.m.net.api.ShopApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class BrandShopViewModel(application: Application) : BaseAndroidViewModel(application) {
    val goodsLiveData = MutableLiveData<ApiModel<ApiList<MallGoodsInfo>>>()
    val tagsLiveData  = MutableLiveData<ApiModel<ApiList<BrandShopTag>>> ()
    val errorLiveData = MutableLiveData<Throwable>()
    var brandId = ""
    /**
     * Default tag with category_id "0"; loadGoods filters by whichever tag is selected when it is
     * called.
     */
    var selectedTag = BrandShopTag("0", "全部")

    fun loadGoods(page: Int) {
        // No observeOn is set, so both callbacks run on an io thread; page is sent as a string.
        val disposable = ApiFactory.create(ShopApi::class.java)
            .getBrandGoods(brandId, page.toString(), selectedTag.category_id).subscribeOn(Schedulers.io())
            .subscribe({
                    postResult(it, goodsLiveData)
            }, {
                postError(it, errorLiveData)
            })
        addDisposable(disposable)
    }

    fun loadTags(){
        // Only brandId is sent, so tags are fetched as one list with no page.
        val disposable = ApiFactory.create(ShopApi::class.java)
            .getBrandShopTags(brandId).subscribeOn(Schedulers.io())
            .subscribe({
                postResult(it, tagsLiveData)
            }, {
                postError(it, errorLiveData)
            })
        addDisposable(disposable)
    }
}
