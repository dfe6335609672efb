/*
 * Diary records are loaded and changed through RecordModel, and each result is handed to a
 * LiveData for the UI to observe. Every public method starts a coroutine in viewModelScope and
 * calls one suspend method of RecordModel. It chains onSuccess and onError on the result. A
 * success goes to handleApiModel with the matching LiveData, and an error goes to handleError with
 * requestError. There is no ordering between calls, so results arrive in whatever order the
 * requests finish.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DecorateARecordEntity
import com.entity.HotTagInfo
import com.entity.PicEntity
import com.entity.RecordInfo
import com.entity.Rows
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.RecordModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class RecordViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Both addDiary and editDiary post here, so an observer cannot tell from a value which call
     * produced it.
     */
    @JvmField
    val saveDiaryResult: MutableLiveData<ApiModel<Any>> = MutableLiveData()

    @JvmField
    val genericResult: MutableLiveData<ApiModel<Any>> = MutableLiveData()

    @JvmField
    val delDiaryResult: MutableLiveData<ApiModel<Any>> = MutableLiveData()

    @JvmField
    val diaryListResult: MutableLiveData<ApiModel<Rows<RecordInfo>>> = MutableLiveData()

    /**
     * Every request method in this class passes this LiveData to handleError.
     */
    @JvmField
    val requestError: MutableLiveData<Throwable> = MutableLiveData()

    @JvmField
    val diaryDetailResult: MutableLiveData<ApiModel<DecorateARecordEntity>> = MutableLiveData()

    @JvmField
    val stageListResult: MutableLiveData<ApiModel<HotTagInfo>> = MutableLiveData()

    @JvmField
    val loadError: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * The RecordModel is built lazily, on the first request.
     */
    private val recordModel by lazy { RecordModel() }

    fun delDiary(diaryId: String?) {
        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a late result is
        // not delivered.
        viewModelScope.launch {
            recordModel.delDiary(diaryId).onSuccess { data ->
                handleApiModel(data, delDiaryResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }

    fun editDiary(stageName: String?, diaryTime: String?, content: String?, picList: List<PicEntity>?, diaryId: String?) {
        // Only fields of PicEntity marked with @Expose are written to the JSON, and a new Gson is
        // built on each call.
        val gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        // A null or empty list sends imgs as null; a list of two pictures sends one JSON array
        // string with two objects.
        val imgs: String? = if (picList.isNullOrEmpty()) null else gson.toJson(picList)
        viewModelScope.launch {
            recordModel.editDiary(stageName, diaryTime, content, imgs, diaryId).onSuccess { data ->
                handleApiModel(data, saveDiaryResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }

    fun diaryDetail() {
        viewModelScope.launch {
            recordModel.getDiaryDetail().onSuccess { data ->
                handleApiModel(data, diaryDetailResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }

    fun getDiaryList(diaryBookId: String?, page: Int, stageName: String?) {
        viewModelScope.launch {
            recordModel.getDiaryList(diaryBookId, page, stageName).onSuccess { data ->
                handleApiModel(data, diaryListResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }

    fun stageList() {
        viewModelScope.launch {
            recordModel.getStageList().onSuccess { data ->
                handleApiModel(data, stageListResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }

    /**
     * This mirrors editDiary, but the last argument names the diary book rather than an existing
     * diary.
     */
    fun addDiary(stageName: String?, diaryTime: String?, content: String?, picList: List<PicEntity>?, diaryBookId: String?) {
        val gson = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
        val imgs: String? = if (picList.isNullOrEmpty()) null else gson.toJson(picList)
        viewModelScope.launch {
            recordModel.addDiary(stageName, diaryTime, content, imgs, diaryBookId).onSuccess { data ->
                handleApiModel(data, saveDiaryResult)
            }.onError {
                handleError(it, requestError)
            }
        }
    }
}
