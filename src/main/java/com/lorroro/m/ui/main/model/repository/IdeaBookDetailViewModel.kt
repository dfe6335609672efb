/*
 * Loads an idea book's info and its first photo page as two parallel requests and merges them into
 * one detail model for `detailData`. It also pages in more photos, removes a collected photo and
 * deletes the book. Each result or failure goes to a matching LiveData field that observers watch.
 * Errors are also sent through the base class's `postError`/`postErrorTo`.
 */
package com.lorroro.m.ui.main.model.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.IdeaBookDetail
import com.entity.Rows
import com.entity.UserIdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class IdeaBookDetailViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Built on first use, so an instance that never loads details never creates the repository.
     */
    private val mIdeaBookDetailRepository by lazy {
        IdeaBookDetailModel()
    }

    private val collectionRepository by lazy {
        EditCollectionRepository()
    }

    var detailData = MutableLiveData<ApiModel<IdeaBookDetail>>()
    var detailError = MutableLiveData<Throwable>()

    var unCollectResult = MutableLiveData<ApiModel<String>>()

    var deleteResult = MutableLiveData<ApiModel<String>>()

    /**
     * Runs on Dispatchers.IO, so success is reported with postValue rather than setValue, and
     * observers of deletedIdeaBookId receive the id that was passed in.
     */
    fun delIdeaBookById(ideabookId: Long?, bookType: Int?) {
        viewModelScope.launch (Dispatchers.IO) {
            collectionRepository.delIdeaBookById(ideabookId, bookType)
                .onSuccess {
                    deletedIdeaBookId.postValue(ideabookId)
                }
                .onError {
                    postError(it)
                }
        }
    }
    var unCollectError = MutableLiveData<Throwable>()
    var morePhotoError = MutableLiveData<Throwable>()
    var morePhotoData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    val deletedIdeaBookId = MutableLiveData<Long>()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getIdeaBookDetail(ideabookId: Long, bookType: Int) {
        viewModelScope.launch {
            // Each callbackFlow wraps one request: it sends the single result and then closes, so
            // it emits at most once. On failure, close(it) makes the flow throw after the error
            // has already gone to postError.
            val ideaBookFlow = callbackFlow<ApiModel<UserIdeaBookInfo>> {
                mIdeaBookDetailRepository.getIdeaBookInfoById(ideabookId, bookType)
                    .onSuccess {
                        trySend(it)
                        close()
                    }
                    .onError {
                        it.printStackTrace()
                        postError(it)
                        close(it)
                    }
                // awaitClose keeps the producer suspended until the channel closes; callbackFlow
                // throws if its block returns without it.
                awaitClose { LogUtil.e(this, "callbackFlow close") }
            }
            val ideaBookPhotosFlow = callbackFlow<ApiModel<Rows<ContentInfo>>> {
                // An empty startId asks for the first page; getMoreIdeaBookPhoto passes the id of
                // a later page.
                mIdeaBookDetailRepository.getPhotoListByIdeaBookId(ideabookId, startId = "", bookType)
                    .onSuccess {
                        trySend(it)
                        close()
                    }
                    .onError {
                        it.printStackTrace()
                        postError(it)
                        close(it)
                    }
                awaitClose { LogUtil.e(this, "callbackFlow close") }
            }
            // Merge the book info and its first photo page into one detail model
            ideaBookFlow.combine(ideaBookPhotosFlow) { ideaBook, photos ->
                val detail = IdeaBookDetail()
                // combine waits until both flows have emitted once, so detailData gets a single
                // value holding both parts, or none if either request fails.
                detail.userIdeaBookInfo = ideaBook.data
                detail.collectPhotos = photos.data
                val apiModel = ApiModel<IdeaBookDetail>()
                apiModel.data = detail
                apiModel
            }.catch {
                LogUtil.c(this, "hhz app occur exception")
                postErrorTo(it, detailError)
            }.collect {
                handleApiModel(it, detailData)
            }
        }
    }

    fun getMoreIdeaBookPhoto(ideabookId: Long, startId: String?, bookType: Int) {
        viewModelScope.launch {
            mIdeaBookDetailRepository.getPhotoListByIdeaBookId(ideabookId, startId, bookType)
                .onSuccess {
                    handleApiModel(it, morePhotoData)
                }
                .onError {
                    postErrorTo(it, unCollectError)
                    // setValue must run on the main thread; viewModelScope.launch without a
                    // dispatcher starts on the main dispatcher.
                    morePhotoError.value = it
                }
        }
    }

    fun unCollectPhoto(ideabookId: Long, photoId: String?) {
        viewModelScope.launch {
            // Success goes to unCollectResult through handleApiModel, and failures go to
            // unCollectError.
            mIdeaBookDetailRepository.unCollectPhotoInIdeaBook(ideabookId, photoId)
                .onSuccess {
                    handleApiModel(it, unCollectResult)
                }
                .onError {
                    postErrorTo(it, unCollectError)
                }
        }
    }

}
