/*
 * Loads wiki entries for a keyword and the selected category into wikiLiveData. It also publishes
 * the category list through categoryLiveData. A page-1 load also fetches categories until one
 * fetch succeeds, and that fetch selects the first category. Later loads and switchCategory reuse
 * the stored selection. switchCategory resets paging before it reloads.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.result.onError
import com.lorroro.base.result.onSuccess
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.m.ui.shop.model.repository.StoreRepository
import com.lorroro.m.ui.store.model.entity.Category
import com.lorroro.m.ui.store.model.entity.CategoryArrayEntity
import com.lorroro.m.ui.store.model.entity.WikiArrayEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreGoodsViewModel(application: Application)  : BaseAndroidViewModel(application){
    var keyword:String = ""
    private var isOver:Int = 0
    /**
     * Becomes true after the first successful category fetch. From then on loadWikiData never
     * requests categories again.
     */
    private var loading:Boolean = false
    private val refreshData = MutableLiveData<Any>()
    private val repository by lazy { StoreRepository() }
    val wikiLiveData = StatefulLiveData<WikiArrayEntity>()
    val categoryLiveData = MutableLiveData<CategoryArrayEntity>()
    fun loadWikiData(){
        if(isOver == 1){
            return
        }
        viewModelScope.launch {
            wikiLiveData.showProgress()
            // categories are fetched once, on the first page
            if(!loading && page == 1){
                val result = repository.loadCategories(keyword)
                result.onSuccess {
                    // Set only on success, so a failed category request is tried again on the next
                    // page-1 load.
                    loading = true
                    categoryLiveData.postValue(it.data)
                    // The first category becomes the selection; an empty list leaves none selected.
                    category = it.data.list.getOrNull(0)
                }

            }
            // Reached when the category fetch failed, returned an empty list, or was skipped with
            // nothing selected. The exception is posted, but the wiki request below still runs.
            if(category == null){
                wikiLiveData.setException(Throwable())
            }
            // With no category selected, the id sent is an empty string. page is passed as it
            // stands, because this class never advances it.
            val resultB = repository.loadWiki(keyword, category?.category_id?:"", page)
            resultB.onSuccess {
                handleApiModel(it)
                wikiLiveData.setData(it.data)
            }
            resultB.onError {
                wikiLiveData.setException(it)
            }
        }
    }

    var page:Int = 1
    var category : Category? = null

    fun switchCategory(newCategory:Category):Boolean{
        // TextUtils.equals treats two null ids as equal. Picking the current category again
        // returns false without reloading, so callers can tell whether a reload started.
        if(TextUtils.equals(category?.category_id, newCategory.category_id)){
            return false
        }
        category = newCategory
        // Resetting page and isOver lets loadWikiData pass its guard and start again from the
        // first page.
        page = 1
        isOver = 0
        loadWikiData()

        return true
    }
}
