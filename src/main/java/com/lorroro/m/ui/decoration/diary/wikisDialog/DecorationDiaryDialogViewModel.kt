/*
 * Loads the goods list for one diary stage and hands the outcome to the base class. getWikisList
 * asks DiaryRepository inside viewModelScope, then sends a success to wikisLiveData through
 * postResult, and a failure through postError.
 */
package com.lorroro.m.ui.decoration.diary.wikisDialog

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.MallGoodsInfo
import com.entity.Rows
import com.entity.content.HhzContentExtend
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.decorationTask.repository.DiaryRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class DecorationDiaryDialogViewModel(application: Application) :
    BaseAndroidViewModel(application) {


    /**
     * Created on the first getWikisList call, then reused by every later call.
     */
    private val mRepository: DiaryRepository by lazy {
        DiaryRepository()
    }

    val wikisLiveData: MutableLiveData<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> =
        MutableLiveData<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>>()

    val stagesLiveData: MutableLiveData<ApiModel<Rows<String>>> =
        MutableLiveData<ApiModel<Rows<String>>>()

    fun getWikisList(stageId: String, diaryId: String, page: Int) {
        // Each call starts its own coroutine, so requests for several pages can finish in any
        // order. The value that reaches wikisLiveData last wins, and viewModelScope cancels any
        // pending request when the ViewModel is cleared.
        viewModelScope.launch {
            mRepository.getDiaryWikisByStage(stageId, diaryId, page).onSuccess {
                postResult(it, wikisLiveData)
            }.onError {
                postError(it)
            }
        }
    }


}
