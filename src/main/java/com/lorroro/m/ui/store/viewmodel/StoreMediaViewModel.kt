/*
 * Pages through a store's photos and videos 15 items at a time, publishing loading, empty, success
 * and failed states on one stateful stream per media type. Each load asks for the current page
 * number and moves the counter forward only after a page is published. The server's over flag then
 * stops further load-more calls. Photos are also collected in a private list with the server
 * total, so the photo viewer opens with them and the next page number. refresh resets one media
 * type's counters before a first-page load.
 */
package com.lorroro.m.ui.store.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.router.Router
import com.lorroro.m.ui.shop.data.api.StoreApi
import com.lorroro.m.ui.store.model.entity.StorePhoto
import com.lorroro.m.ui.store.model.entity.StorePhotosEntity
import com.lorroro.m.ui.store.model.entity.StoreVideosEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class StoreMediaViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val api by lazy { StoreApi() }

    val photosLiveData = StatefulLiveData<StorePhotosEntity>()
    val videosLiveData = StatefulLiveData<StoreVideosEntity>()

    /**
     * Set from the server's isOver() on each published page; the value 1 makes load-more calls
     * return at once, and refresh puts it back to 0.
     */
    var photosOver = 0
    var videosOver = 0
    var photoTotal = 0
    /**
     * Every photo received since the last photo refresh, in page order, handed to the photo
     * viewer.
     */
    private var photos = ArrayList<StorePhoto>()
    /**
     * Next page to request, starting at 1; it advances only after a successful page.
     */
    var videoPage = 1
    var photoPage = 1

    fun loadPhotos(storeId: String, loadMore: Boolean) {
        // A first-page load (loadMore false) is never blocked by the over flag.
        if (loadMore && photosOver == 1) return
        viewModelScope.launch {
            photosLiveData.loading()
            val rsp = api.getStorePhotos(storeId, photoPage, 15)
            rsp.onSuccess {
                handleApiModel(it)
                // On a first load a null list publishes empty and returns before the over flag,
                // total or page change.
                if (it.data.list == null) {
                    if (!loadMore) {
                        photosLiveData.empty()
                        return@onSuccess
                    }
                }
                photosOver = it.data.isOver()!!
                photoTotal = it.data.total!!
                val newPhotos = it.data.list.orEmpty()
                // For example, an empty first page publishes empty, but an empty load-more page
                // still reaches success and advances the page.
                if (newPhotos.isEmpty()) {
                    if (!loadMore) {
                        photosLiveData.empty()
                        return@onSuccess
                    }
                }
                photos.addAll(newPhotos)
                photosLiveData.success(it.data)
                photoPage++
            }
            // A failure leaves the page, over flag and collected photos unchanged, so the next
            // call asks for the same page.
            rsp.onFailure {
                photosLiveData.failed(it)
            }
        }
    }

    /**
     * Same flow as loadPhotos, except that no total is stored and videos are not collected.
     */
    fun loadVideos(storeId: String, loadMore: Boolean) {
        if (loadMore && videosOver == 1) return
        viewModelScope.launch {
            videosLiveData.loading()
            val rsp = api.getStoreVideos(storeId, videoPage, 15)
            rsp.onSuccess {
                handleApiModel(it)
                if (it.data.list == null) {
                    if (!loadMore) {
                        videosLiveData.empty()
                        return@onSuccess
                    }
                }
                videosOver = it.data.isOver()!!
                val newVideos = it.data.list.orEmpty()
                if (newVideos.isEmpty()) {
                    if (!loadMore) {
                        videosLiveData.empty()
                        return@onSuccess
                    }
                }
                videosLiveData.success(it.data)
                videoPage++
            }
            rsp.onFailure {
                videosLiveData.failed(it)
            }
        }
    }

    /**
     * type must be STORE_PHOTO or STORE_VIDEO; any other value does nothing.
     */
    fun refresh(storeId: String, type: Int) {
        when (type) {
            STORE_PHOTO -> {
                photoPage = 1
                photosOver = 0
                photos.clear()
                // Also empties the list held by the last published value before the first page is
                // requested.
                photosLiveData.data?.list?.clear()
                loadPhotos(storeId, false)
            }

            STORE_VIDEO -> {
                videoPage = 1
                videosOver = 0
                videosLiveData.data?.list?.clear()
                loadVideos(storeId, false)
            }
        }
    }

    fun openPhotoViewer(storeId: String, index: Int) {
        // photoPage is the next page to fetch, so the viewer can carry on paging from there; index
        // picks the starting photo.
        Router.openStorePhotos("", photos, storeId, photoTotal, photoPage, index)
    }

    fun openVideoPlayer(videoUrl: String, title: String) {
        Router.playStoreVideo("", videoUrl, title)
    }

    companion object {
        const val STORE_PHOTO = 100
        const val STORE_VIDEO = 101
    }
}
