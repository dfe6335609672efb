/*
 * Loads store wiki entries filtered by keyword, category and page, and on a first page it also
 * fetches the category list and selects its first entry. loadWikiData first runs the optional
 * category fetch and then requests wiki data for whichever category is current, publishing the
 * outcome through the stateful wiki LiveData. changeCategory swaps the selection, resets paging
 * and reloads. In this class, overFlag is written only by setOverFlag or the reset in
 * changeCategory, and page only by setPage or that reset.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.store.model.entity.Category
import com.lorroro.m.ui.trade.store.model.entity.CategoryArrayEntity
import com.lorroro.m.ui.trade.store.model.entity.WikiArrayEntity
import com.lorroro.m.ui.trade.store.model.repository.StoreRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreGoodsViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val storeRepository by lazy { StoreRepository() }

    /**
     * Not a concurrency guard here: it turns true only when the category list loads successfully
     * and is never cleared in this class, so it marks that categories have been fetched.
     */
    private var loading: Boolean = false
    private var overFlag = 0
    private var page: Int = 1

    private var keyword: String = ""
    private var category: Category? = null

    private val error = MutableLiveData<Throwable>()

    private val categories = MutableLiveData<CategoryArrayEntity>()
    private val wiki = StatefulLiveData<WikiArrayEntity>()

    fun getCategory() = category

    fun getError() = error

    fun getCategories() = categories

    fun getWiki() = wiki

    fun getPage() = page
    fun getKeyword() = keyword

    fun setOverFlag(overFlag: Int) {
        this.overFlag = overFlag
    }

    fun getOverFlag() = overFlag

    fun setPage(page: Int) {
        this.page = page
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun setCategory(category: Category?) {
        this.category = category
    }

    fun loadWikiData() {
        if (overFlag == 1) return

        viewModelScope.launch {
            getWiki().showLoading()

            // the category list is fetched only once, on the first page
            if (!loading && page == 1) {
                val result = storeRepository.getCategoryList(keyword)
                //获取分类列表  默认取第一个
                result.onSuccess {
                    // A failed category fetch leaves this false, so the next page-1 load tries
                    // again.
                    loading = true
                    categories.postValue(it.data)
                    // The first category, if any, becomes the default selection for the wiki request below.
                    category = it.data.list.getOrNull(0)
                }
            }


            // The wiki request below still runs with an empty category id, and its success or
            // error state replaces this one.
            if (category == null) {
                getWiki().showError(Throwable())
            }
            val cate = (category?.category_id ?: "")

            val result = storeRepository.getStoreWikiList(keyword, cate, page)

            result.onSuccess {
                handleApiModel(it, null)

                getWiki().showSuccess(it.data)

            }.onError {
                getWiki().showError(it)
            }

        }
    }

    fun changeCategory(newCategory: Category): Boolean {
        // TextUtils.equals treats two nulls as equal, so reselecting the current category returns
        // false and triggers no reload.
        if (TextUtils.equals(category?.category_id, newCategory.category_id)) return false

        category = newCategory
        page = 1
        // Cleared so loadWikiData's end check does not block the new category's first page; since
        // loading is already true after a successful category fetch, that call skips refetching
        // categories and keeps newCategory.
        overFlag = 0

        loadWikiData()

        // True tells the caller a reload for the new category has started.
        return true
    }

}
