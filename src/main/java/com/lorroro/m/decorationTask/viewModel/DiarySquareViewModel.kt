/*
 * Fetches diary data through a lazily created DiaryRepository and exposes each result as LiveData.
 * Each public method launches a coroutine in viewModelScope, so a pending request is cancelled
 * when the ViewModel is cleared. Success goes through handleApiModel into the matching LiveData,
 * and failure goes into a paired error LiveData. The recommendation request has no error field of
 * its own and reports through postError instead.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.DecorationDiaryBookInfo
import com.entity.DiaryInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.decorationTask.repository.DiaryRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class DiarySquareViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    /**
     * Built on first use, so creating the ViewModel does not build the repository.
     */
    private val mRepository by lazy { DiaryRepository() }

    val diaryList = MutableLiveData<ApiModel<Rows<DiaryInfo>>>()
    val diaryListError = MutableLiveData<Throwable>()

    val diarySquareList = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    val diarySquareError = MutableLiveData<Throwable>()

    val recommendList = MutableLiveData<ApiModel<Rows<DecorationDiaryBookInfo>>>()

    fun getDiaryRecommendList(page: Int) {
        viewModelScope.launch {
            mRepository.getDiaryRecommend(page = page)
                .onSuccess {
                    handleApiModel(it, recommendList)
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * stageId and subStageId may be null; they are passed to the repository unchanged.
     */
    fun getDiarySquare(stageId: String?, subStageId: String?, page: Int) {
        viewModelScope.launch {
            mRepository.getDiarySquareInfo(stageId, subStageId, page)
                .onSuccess {
                    handleApiModel(it, diarySquareList)
                }.onError {
                    postErrorTo(it, diarySquareError)
                }
        }
    }

    /**
     * Stage results are posted to diaryList, and their failures to diaryListError.
     */
    fun getDiaryStage() {
        viewModelScope.launch {
            mRepository.getDiaryStage()
                .onSuccess {
                    handleApiModel(it, diaryList)
                }.onError {
                    postErrorTo(it, diaryListError)
                }
        }
    }
}
