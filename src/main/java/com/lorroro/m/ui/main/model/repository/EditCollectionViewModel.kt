/*
 * Runs load, delete and edit requests for a collection through EditCollectionRepository on the IO
 * dispatcher and publishes each outcome to its own StatefulLiveData. A success pushes its payload
 * with showSuccess, and a failure is routed by postStatefulError into the same live data. Screens
 * observe through the getters and then call the action methods, which do not depend on one
 * another.
 */
package com.lorroro.m.ui.main.model.repository

import android.app.Application
import android.util.Pair

import androidx.lifecycle.viewModelScope

import com.entity.UserIdeaBookInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditCollectionViewModel(application: Application) : BaseAndroidViewModel(application) {


    private val ideaBookInfo: StatefulLiveData<UserIdeaBookInfo> = StatefulLiveData<UserIdeaBookInfo>()

    private val editResult: StatefulLiveData<String> = StatefulLiveData<String>()

    /**
     * The payload pairs the response with the requested id, passed through even when null, so
     * observers know which collection the result refers to.
     */
    private val delResult: StatefulLiveData<Pair<ApiModel<String>,Long?>> = StatefulLiveData<Pair<ApiModel<String>,Long?>>()

    /**
     * Created on first use and then reused for every request.
     */
    private val collectionRepository: EditCollectionRepository by lazy { EditCollectionRepository() }


    /**
     * 获取收藏夹详情
     */
    fun loadIdeaBookInfo(ideabookId: Long, bookType: Int) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.getIdeaBookInfoById(ideabookId, bookType).onSuccess {
                getIdeaBookInfo().showSuccess(it.data)
            }.onError {
                postStatefulError(it, getIdeaBookInfo())
            }
        }
    }

    fun getIdeaBookInfo() = ideaBookInfo


    /**
     * 删除收藏夹心愿单
     */
    fun deleteIdeaBook(ideabookId: Long?, bookType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            collectionRepository.delIdeaBookById(ideabookId, bookType).onSuccess {
                // Unlike load and edit, this keeps the whole ApiModel rather than only its data.
                getDelResult().showSuccess(Pair(it, ideabookId))
            }.onError {
                postStatefulError(it, getDelResult())
            }
        }
    }

    fun getDelResult() = delResult


    /**
     * 编辑收藏夹心愿单
     */
    fun editIdeaBook(ideabookId: Long, description: String?, name: String?, isPrivate: Int, bookType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // isPrivate is forwarded as the given Int, unchecked here.
            collectionRepository.editIdeaBookById(ideabookId, description, name, isPrivate, bookType).onSuccess {
                getEditResult().showSuccess(it.data)
            }.onError {
                postStatefulError(it, getEditResult())
            }
        }
    }

    fun getEditResult() = editResult

}
