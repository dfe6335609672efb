/*
 * Pages through one store's photos for a scrolling view. initialize seeds the store id, starting
 * page and current item count, and should run before checkLoadMore. checkLoadMore compares a
 * scrolled-to position with photoCount and, near the end, calls requestMorePhotosData. That method
 * fetches the next page in viewModelScope, posts the list to photos, copies isOver into over and
 * advances page. The loading flag and an over value of 1 stop overlapping requests or any further
 * ones.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.m.ui.trade.store.model.repository.StoreMediaRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StorePhotoShowViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val storeMediaRepository: StoreMediaRepository by lazy { StoreMediaRepository() }
    val photos = MutableLiveData<ArrayList<StorePhoto>>()
    val totalCountData = MutableLiveData<Int>()
    var page = 1
    private var photoCount = 0
    private var storeId = ""
    /**
     * Copied from the response's isOver; a value of 1 makes every later load request return early.
     */
    var over = 0
    /**
     * True only while a request is in flight, so repeated scroll callbacks don't start duplicate
     * fetches.
     */
    private var loading = false

    fun initialize(photoCount: Int, totalCount: Int, page: Int, storeIdParam: String) {
        totalCountData.value = totalCount
        this.page = page
        this.photoCount = photoCount
        this.storeId = storeIdParam
    }

    private fun requestMorePhotosData() {
        if (over == 1 || loading) {
            return
        }
        loading = true

        viewModelScope.launch {
            val result = storeMediaRepository.getStorePhotos(storeId, page, 15)
            result.onSuccess {
                handleApiModel(it, null)

                over = it.data.isOver!!
                it.data.list?.let { photoList ->
                    photoCount = photoList.size
                    photos.postValue(photoList)
                }
                // Advanced only on success, so a failed page is requested again on the next
                // trigger.
                page++
            }
            result.onError {

            }
            // Reset after either outcome so a failed request doesn't block later loads.
            loading = false
        }
    }

    fun checkLoadMore(position: Int) {
        // With photoCount 15, positions 9 through 15 trigger a load, and positions below 9 or
        // above 15 do not.
        if (position <= photoCount && photoCount - PAGE_SIZE <= position) {
            //加载更多
            requestMorePhotosData()
        }
    }

    companion object {
        const val PAGE_SIZE = 6
    }
}
