/*
 * Keeps paging a store's photos in a viewer, starting from the total, position and page handed
 * over by setup, which must run before onScrolled. A scroll near the end fetches the next 15
 * photos. Each page is posted on its own, not appended, and its size is added to total, which
 * moves the scroll threshold forward. A loading flag blocks overlapping requests, and an over flag
 * of 1 ends paging.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.ui.shop.data.api.StoreApi
import com.lorroro.m.ui.store.model.entity.StorePhoto
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StorePhotoShowViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val api by lazy { StoreApi() }

    private var total = 0
    var over = 0
    private var storeId = ""
    private var loading = false

    val photosLiveData = MutableLiveData<ArrayList<StorePhoto>>()
    val countLiveData = MutableLiveData<Int>()

    var page = 1

    private fun loadMorePhotos() {
        if (over == 1 || loading) return
        loading = true
        viewModelScope.launch {
            val rsp = api.getStorePhotos(storeId, page, 15)
            rsp.onSuccess {
                handleApiModel(it)
                over = it.data.isOver()!!
                val photos = it.data.list
                if (photos != null) {
                    total += photos.size
                    photosLiveData.postValue(photos)
                }
                page++
            }
            rsp.onFailure {
            }
            // Cleared after both success and failure; a failed page is not counted, so the same
            // page is retried on the next qualifying scroll.
            loading = false
        }
    }

    fun setup(total: Int, position: Int, page: Int, storeIdParam: String) {
        // Publishes the starting position given by the caller.
        countLiveData.value = position
        this.page = page
        this.total = total
        this.storeId = storeIdParam
    }

    // Loads the next page once the position is within the last six photos.
    fun onScrolled(position: Int) {
        // With total 30, positions 24 through 30 trigger a load; 23 and 31 do not.
        if (total - 6 <= position && total >= position) {
            loadMorePhotos()
        }
    }

    companion object
}
