/*
 * Loads mall category data on the IO dispatcher and publishes the results through LiveData. One
 * path fetches a banner and the full category list concurrently, then posts the banner content
 * paired with the categories. The other path fetches categories under a parent id and passes the
 * result to handleApiData. Failures of either category request are posted to errorLiveData.
 */
package com.lorroro.m.ui.trade.mall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.GoodsCategory
import com.entity.MallCategory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.repository.BannerRepository
import com.lorroro.m.ui.trade.mall.repository.CategoryRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CategoryListViewModelNew(application: Application) :
    BaseAndroidViewModel(application) {

    private val categoryListRepository by lazy { CategoryRepository() }
    private val mBannerRepository by lazy { BannerRepository() }
    val mallCategoryLiveData = MutableLiveData<MallCategory>()
    val contentCategoriesLiveData = MutableLiveData<Pair<ContentInfo?, ArrayList<GoodsCategory>>>()
    val errorLiveData = MutableLiveData<Throwable>()

    fun getCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Banner and category list are requested in parallel
            val banner = async { mBannerRepository.getBanner("CategoriesListBanner") }
            val categoryList = async { categoryListRepository.getAllCategoryList() }
            // Stays null when the banner request does not succeed, so the categories are still
            // posted, paired with a null banner.
            var contentInfo: ContentInfo? = null
            // The banner is awaited before the category result, so contentInfo is already set when
            // it is paired.
            banner.await()
                .onSuccess {
                    contentInfo = it.data
                }
            categoryList.await()
                .onSuccess {
                    // postValue is used because this block runs on an IO thread, not the main
                    // thread.
                    contentCategoriesLiveData.postValue(contentInfo to it.data)
                    postMessageError(it)
                }
                .onError {
                    errorLiveData.postValue(it)
                }

        }
    }

    fun getCategoryList(parentId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // A response for one parent id only updates mallCategoryLiveData, which is separate
            // from the combined banner-and-category result.
            categoryListRepository.getCategoryList(parentId)
                .onSuccess {
                    handleApiData(it, mallCategoryLiveData)
                }
                .onError {
                    errorLiveData.postValue(it)
                }
        }
    }

}
