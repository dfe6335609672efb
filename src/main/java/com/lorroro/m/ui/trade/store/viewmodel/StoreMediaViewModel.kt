/*
 * Pages a store's photos and videos from the repository into two StatefulLiveData streams, each
 * with its own page counter and end flag. A request first emits loading. On success it records the
 * end flag, publishes the response entity and then advances the page. Photos are also collected in
 * a local list for the gallery. refresh resets one stream's counter, flag and lists before
 * requesting page one again.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.router.Router
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto
import com.lorroro.m.ui.trade.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.trade.store.model.entity.StoreVideosEntity
import com.lorroro.m.ui.trade.store.model.repository.StoreMediaRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreMediaViewModel(application: Application) : BaseAndroidViewModel(application) {

    companion object {
        const val FIRST_PAGE = 1
        const val DEFAULT_PAGE = 1
        const val PAGE_SIZE = 15
        const val ACTION_RESET_PHOTOS = 100
        const val ACTION_RESET_VIDEOS = 101
    }

    // 1 once the server reports there are no more pages
    var photosOver: Int = 0
    var videosOver: Int = 0
    var photosTotal: Int = 0
    var videoPage: Int = DEFAULT_PAGE
    var photoPage: Int = DEFAULT_PAGE

    val photosData: StatefulLiveData<StorePhotosEntity> = StatefulLiveData()
    val videosData: StatefulLiveData<StoreVideosEntity> = StatefulLiveData()

    private val repository: StoreMediaRepository by lazy { StoreMediaRepository() }

    /**
     * Every photo loaded since the last reset, in page order; passed whole to the gallery.
     */
    private val photos = ArrayList<StorePhoto>()

    fun requestPhotos(storeId: String, loadMore: Boolean) {
        // Load-more is dropped once the last page is reached; a first-page load always goes ahead.
        if (loadMore && photosOver == 1) return
        viewModelScope.launch {
            photosData.showLoading()
            val response = repository.getStorePhotos(storeId, photoPage, PAGE_SIZE)
            response.onSuccess {
                handleApiModel(it, null)
                // A null list on a first-page load shows empty. On load-more it falls through,
                // orEmpty turns it into an empty page, and the page number still advances.
                if (it.data.list == null && !loadMore) {
                    photosData.showEmpty()
                    return@onSuccess
                }
                // The `!!` throws if the server leaves isOver or total null.
                photosOver = it.data.isOver!!
                photosTotal = it.data.total!!
                val newData = it.data.list.orEmpty()
                if (newData.isEmpty() && !loadMore) {
                    photosData.showEmpty()
                    return@onSuccess
                }
                photos.addAll(newData)
                photosData.showSuccess(it.data)
                // The page advances only after data is published, so an empty first load repeats
                // the same page next time. After page 1 loads, photoPage becomes 2 for the next
                // load-more.
                photoPage += 1
            }
            response.onError {
                photosData.showError(it)
            }
        }
    }

    fun requestVideos(storeId: String, loadMore: Boolean) {
        // Same flow as requestPhotos, except no total is kept and nothing is cached locally.
        if (loadMore && videosOver == 1) return
        viewModelScope.launch {
            videosData.showLoading()
            val response = repository.getStoreVideos(storeId, videoPage, PAGE_SIZE)
            response.onSuccess {
                handleApiModel(it, null)
                if (it.data.list == null && !loadMore) {
                    videosData.showEmpty()
                    return@onSuccess
                }
                videosOver = it.data.isOver!!
                val newData = it.data.list.orEmpty()
                if (newData.isEmpty() && !loadMore) {
                    videosData.showEmpty()
                    return@onSuccess
                }
                videosData.showSuccess(it.data)
                videoPage += 1
            }
            response.onError {
                videosData.showError(it)
            }
        }
    }

    fun refresh(storeId: String, action: Int) {
        when (action) {
            ACTION_RESET_PHOTOS -> {
                photoPage = FIRST_PAGE
                photosOver = 0
                photos.clear()
                // Also empties the list inside the last published entity, not only the local
                // cache.
                photosData.value.value?.list?.clear()
                requestPhotos(storeId, false)
            }

            ACTION_RESET_VIDEOS -> {
                videoPage = FIRST_PAGE
                videosOver = 0
                videosData.value.value?.list?.clear()
                requestVideos(storeId, false)
            }
        }
    }

    fun openPhotoGallery(storeId: String, position: Int) {
        // Hands over all photos loaded so far, the total and the next page number.
        Router.toStorePhotoGallery("", photos, storeId, photosTotal, photoPage, position)
    }

    fun playVideo(videoUrl: String, title: String) {
        Router.toVideoPlayer("", videoUrl, title)
    }
}
