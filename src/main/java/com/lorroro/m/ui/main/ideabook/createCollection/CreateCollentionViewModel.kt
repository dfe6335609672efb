/*
 * Runs idea-book requests through CreateCollectionRepository on the IO dispatcher inside
 * viewModelScope, and publishes each result to its own StatefulLiveData. Each load or collect
 * method starts one coroutine: onSuccess posts the payload with showSuccess, and onError hands the
 * error to postStatefulError together with that same live data, so each observer sees success or
 * error on one stream. The screen takes a stream from its getter and then starts the request.
 * Calls are not queued, so repeated calls to one method can finish in any order.
 */
package com.lorroro.m.ui.main.ideabook.createCollection

import android.app.Application
import android.util.Pair

import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.FromAnalysisInfo
import com.entity.IdeaBookEntityList
import com.entity.IdeaBookInfo
import com.entity.IdeaBookList
import com.entity.IdeabookEntity
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateCollentionViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created lazily on the first request, so building the view model does not create the
     * repository.
     */
    private val collectionRepository by lazy { CreateCollectionRepository() }

    //收藏到想家本
    private val collectResultData = StatefulLiveData<Pair<ApiModel<String>, IdeaBookInfo>>()

    //创建想家本并收藏到想家本
    private val createResultData = StatefulLiveData<String>()

    //已关注的想家本
    private val followIdeaBookData = StatefulLiveData<IdeaBookEntityList>()

    //推荐的想家本
    private val recommendIdeaBookData = StatefulLiveData<ApiList<IdeabookEntity>>()

    private val ideaBookPageData = StatefulLiveData<ApiList<IdeaBookInfo>>()

    //构建我最近的收藏
    private val myFavoriteListData = StatefulLiveData<IdeaBookList>()

    /**
     * Sent as the page argument by both collect calls. Nothing in this class changes it, so they
     * always send 0.
     */
    private var page = 0
    /**
     * Collects into an existing book, found by ideaBookInfo.ideabook_id. The repository returns a
     * result that exposes onSuccess and onError.
     */
    fun collectPhotoToIdeaBook(photoId: String?, ideaBookInfo: IdeaBookInfo, fromAnalysisInfo: FromAnalysisInfo?, bookType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.collectPhotosToIdeaBook(photoId, page, ideaBookInfo.ideabook_id, fromAnalysisInfo, bookType)
                    .onSuccess {
                        // Publishes the whole ApiModel, not just its data, paired with the
                        // ideaBookInfo passed in, so observers know which book the response
                        // belongs to.
                        collectResultData.showSuccess(Pair(it, ideaBookInfo))
                    }.onError {
                        postStatefulError(it, collectResultData)
                    }
        }
    }

    /**
     * Creates the book and collects the photo in one repository call, so no separate collect step
     * follows.
     */
    fun createAndCollectPhotoToIdeaBook(photoId: String?, description: String?, name: String?, isPrivate: Int, fromAnalysisInfo: FromAnalysisInfo?, bookType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.createIdeaBookAndCollectPhotos(photoId, page, description, name, isPrivate, fromAnalysisInfo, bookType)
                    .onSuccess {
                        // Unlike the collect result, only the response's data string is published.
                        createResultData.showSuccess(it.data)
                    }.onError {
                        postStatefulError(it, createResultData)
                    }
        }
    }

    fun getCollectResult(): StatefulLiveData<Pair<ApiModel<String>, IdeaBookInfo>> {
        return collectResultData
    }

    fun getCreateResult(): StatefulLiveData<String> {
        return createResultData
    }

    /**
     * uid and startId are forwarded as given, nulls included.
     */
    fun loadFollowIdeaBook(uid: String?, startId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.getFollowIdeaBook(uid, startId)
                    .onSuccess {
                        followIdeaBookData.showSuccess(it.data)
                    }.onError {
                        postStatefulError(it, followIdeaBookData)
                    }
        }
    }

    fun getFollowIdeaBookList(): StatefulLiveData<IdeaBookEntityList> {
        return followIdeaBookData
    }

    fun getRecommendIdeaBookList(): StatefulLiveData<ApiList<IdeabookEntity>> {
        return recommendIdeaBookData
    }

    fun getIdeaBookPage(): StatefulLiveData<ApiList<IdeaBookInfo>> {
        return ideaBookPageData
    }

    fun getMyFavoriteList(): StatefulLiveData<IdeaBookList> {
        return myFavoriteListData
    }

    fun loadRecommendIdeaBook() {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.getRecommendIdeaBook()
                    .onSuccess {
                        recommendIdeaBookData.showSuccess(it.data)
                    }.onError {
                        postStatefulError(it, recommendIdeaBookData)
                    }
        }
    }

    /**
     * This page parameter is a String and shadows the Int page field, so the field is not used
     * here.
     */
    fun loadMyFavoriteList(uid: String?, sort: String?, page: String?, bookType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.myFavoriteList(uid, sort, page, bookType)
                    .onSuccess {
                        myFavoriteListData.showSuccess(it.data)
                    }.onError {
                        postStatefulError(it, myFavoriteListData)
                    }
        }
    }
}
