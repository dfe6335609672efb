/*
 * Loads a brand's goods list page by page and the brand's category tags, and exposes each through
 * LiveData for the UI. The goods list goes through BrandRepository in a coroutine. The tags come
 * from a Retrofit RxJava call whose subscription is registered with addDisposable. Both failure
 * paths post to errorData4. Set brandId, and selectedTag for a filtered list, before calling
 * getShopList or loadBrandTags, because both read them at call time.
 */
package com.lorroro.m.ui.trade.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.BrandShopTag
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.trade.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

class BrandShopViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val brandDetailRepository: BrandRepository by lazy { BrandRepository() }

    val shopListData = MutableLiveData<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>>()

    val tagsData = MutableLiveData<ApiModel<ApiList<BrandShopTag>>>()

    val errorData4 = MutableLiveData<Throwable>()

    var brandId = ""

    /**
     * Starts with the tag whose category_id is "0", so the first getShopList call sends category
     * "0" until the UI picks another tag.
     */
    var selectedTag = BrandShopTag("0", "全部")


    private fun dispatchResults(vararg models: ApiModel<*>) {
        checkModels(*models)
    }


    /**
     * 获取分类信息回调
     */
    private fun onShopListLoaded(model: ApiModel<ApiList<BrandShopTag>>) {
        handleApiModel(model, tagsData)
    }

    /**
     * 获取分类信息出错
     */
    private fun onShopListError(e: Throwable) {
        postErrorTo(e, errorData4)
    }


    /**
     * 获取商品列表
     */
    fun getShopList(page: Int) {
        viewModelScope.launch {
            // The page number is sent as text, so page 2 becomes "2".
            brandDetailRepository.getShopList(brandId, page.toString(), selectedTag.category_id)
                    .onSuccess {
                        // The result is posted straight to shopListData and then also handed to
                        // checkModels through dispatchResults.
                        shopListData.postValue(it)
                        dispatchResults(it)
                    }.onError {
                        postErrorTo(it, errorData4)
                    }
        }
    }

    /**
     * 获取分类信息
     */
    fun loadBrandTags() {
        val disposable = RetrofitManager.createServiceB(MallApi.BrandZone::class.java).getBrandCustomCategory(brandId)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onShopListLoaded, this::onShopListError)
        addDisposable(disposable)
    }
}
