/*
 * Loads mall categories in viewModelScope on the IO dispatcher and exposes each outcome through
 * its own LiveData for the UI to observe. loadCategoryList fills the parent/child MallCategory
 * stream for one cid, loadAllCategoryList fills the flat GoodsCategory list, and failures from
 * either go to the shared error stream. Loading state changes only through setLoading, because
 * neither load method touches it.
 */
package com.lorroro.m.ui.trade.mall.categoryList

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.GoodsCategory
import com.entity.MallCategory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 使用协程完成的viewmodel
 */
class CategoryListViewModelNew(application: Application) : BaseAndroidViewModel(application) {
    private val repository: CategoryRepository by lazy { CategoryRepository() }

    /** 商城父子级分类实体*/
    private val mallCategoryLiveData = MutableLiveData<MallCategory>()

    /** 扁平化的分类实体*/
    private val categoryListLiveData = MutableLiveData<List<GoodsCategory>>()

    /** 异常数据*/
    private val errorLiveData = MutableLiveData<Throwable>()

    /** 加载中*/
    private val loadingLiveData = MutableLiveData<Boolean>()

    fun getCategoryList() = categoryListLiveData

    fun getError() = errorLiveData

    fun getMallCategory() = mallCategoryLiveData

    fun getLoading() = loadingLiveData

    fun loadCategoryList(cid: Int) {
        // This block runs off the main thread, so results must go out through postValue rather
        // than setValue, and the coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchCategoryList(cid)
                .onSuccess {
                    postResult(it, getMallCategory())
                }.onError {
                    getError().postValue(it)
                }
        }
    }

    fun loadAllCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.fetchAllCategoryList()
                .onSuccess {
                    postResult(it, getCategoryList())
                }.onError {
                    getError().postValue(it)
                }
        }
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }
}
