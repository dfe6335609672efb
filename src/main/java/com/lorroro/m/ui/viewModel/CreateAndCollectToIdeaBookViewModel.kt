/*
 * Runs idea-book requests in viewModelScope coroutines and hands their outcomes to observers
 * through LiveData. Each public method calls the lazily built repository, passes a successful
 * result to handleApiModel or handleApiPair with its target LiveData, and passes failures to
 * postError or postErrorTo. Loading a list, creating-and-collecting, and collecting each report to
 * their own LiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.CreateAndCollectToIdeaBookModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class CreateAndCollectToIdeaBookViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on the first getModel call, then reused for every request of this ViewModel.
     */
    private val repository: CreateAndCollectToIdeaBookModel by lazy { CreateAndCollectToIdeaBookModel() }

    /**
     * 获取图集列表
     */
    @JvmField
    val ideaBookListLiveData = MutableLiveData<ApiModel<ApiList<IdeaBookInfo>>>()

    /**
     * 创建图集
     */
    @JvmField
    val createResultLiveData = MutableLiveData<ApiModel<String>>()

    /**
     * 图集收藏
     */
    @JvmField
    val collectResultLiveData = MutableLiveData<Pair<ApiModel<String>, IdeaBookInfo>>()

    /**
     * 错误信息
     */
    @JvmField
    val errorLiveData = MutableLiveData<Throwable>()

    private fun getModel(): CreateAndCollectToIdeaBookModel {
        return repository
    }

    /**
     * info must be non-null: the !! inside the launched coroutine throws NullPointerException
     * there, before any request is made.
     */
    fun createAndCollectPhotoToIdeaBook(photoId: String?,
                                        description: String?, name: String?,
                                        isPrivate: Int, info: FromAnalysisInfo?,
                                        bookType: Int) {
        viewModelScope.launch {
            getModel().createIdeaBookAndCollectPhoto(
                photoId,
                description,
                name,
                isPrivate,
                info!!,
                bookType
            )
                .onSuccess {
                    // The creation result goes to createResultLiveData, not ideaBookListLiveData.
                    handleApiModel(it, createResultLiveData)
                }
                .onError {
                    postError(it)
                }
        }
    }

    /**
     * photoId, page and bookType pass unchanged to the repository; page is not checked or advanced
     * here.
     */
    fun getNewIdeaBook(photoId: String?, page: String?, bookType: Int) {
        viewModelScope.launch {
            getModel().getIdeaBookList(photoId, page, bookType)
                .onSuccess {
                    handleApiModel(it, ideaBookListLiveData)
                }.onError {
                    postError(it)
                }
        }
    }

    fun collectPhotoToIdeaBook(
        photoId: String?,
        ideaBookInfo: IdeaBookInfo,
        info: FromAnalysisInfo?,
        bookType: Int
    ) {
        viewModelScope.launch {
            // Only the book's ideabook_id is sent; the whole ideaBookInfo is kept for the success
            // callback.
            getModel().collectPhotoToIdeaBook(photoId, ideaBookInfo.ideabook_id, info!!, bookType)
                .onSuccess {
                    // Pairing the response with the same ideaBookInfo lets observers tell which
                    // book the photo was collected into.
                    handleApiPair(Pair.create(it, ideaBookInfo), collectResultLiveData)
                }
                .onError {
                    // Collect failures are sent explicitly to errorLiveData, unlike the other two
                    // requests, which use postError.
                    postErrorTo(it, errorLiveData)
                }
        }
    }
}
