/*
 * Loads diary stages and paged diary lists through HouseRepository, publishing each through
 * StatefulLiveData. stageId and page are shared state read when getDiaryNewSquare's coroutine
 * runs. selectStage and resetAndReload set page to 1 and post the stage before reloading.
 * getDiaryStage always requests diaries afterwards, whether or not stages loaded.
 */
package com.lorroro.m.ui.homepage.house.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.house.bean.DiaryStage
import com.lorroro.m.ui.homepage.house.repository.HouseRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class MyHouseDiaryViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository: HouseRepository by lazy { HouseRepository() }

    var selectedStage = MutableLiveData<Int>()
    var diaries = StatefulLiveData<ApiList<ContentInfo>>()
    var stages = StatefulLiveData<DiaryStage>()

    /**
     * 0 means no stage filter.
     */
    var stageId = 0
    /**
     * Only page 1 shows a loading state, so later pages append without clearing the view.
     */
    var page = 1

    fun getDiaryStage() {
        viewModelScope.launch {
            var result = repository.getDiaryStage()
            result.onSuccess {
                stages.showSuccess(it.data)
            }.onError {
                postError(it)
                stages.showError(it)
            }
            // This runs after success or failure alike and starts its own coroutine.
            getDiaryNewSquare()
        }
    }

    fun getDiaryNewSquare() {
        viewModelScope.launch {
            if(page == 1) {
                diaries.showLoading()
            }
            // For example, stageId 3 sends "3", while stageId 0 sends null.
            var result = repository.getDiaryNewSquare(if (stageId != 0) stageId.toString() else null, page)
            result.onSuccess {
                diaries.showSuccess(it.data)
            }.onError {
                postError(it)
                diaries.showError(it)
            }
        }
    }

    fun selectStage(stageId: Int) {
        // Selecting the current stage again does nothing, which avoids a duplicate request.
        if (this.stageId != stageId) {
            this.stageId = stageId
            page = 1
            selectedStage.postValue(stageId)
            getDiaryNewSquare()
        }
    }

    /**
     * This reloads page 1 even when the stage is unchanged.
     */
    fun resetAndReload() {
        page = 1
        selectedStage.postValue(stageId)
        getDiaryNewSquare()
    }
}
