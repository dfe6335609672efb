/*
 * Loads the recommended photo for a date through a lazily created TodayRecommentModel inside
 * viewModelScope. Each success is paired with its requested date and passed to handleApiPair with
 * recommendPhoto, and errors go to postErrorTo with errorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.RecommendEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.TodayRecommentModel

import kotlin.jvm.JvmField

import kotlinx.coroutines.launch

class TodayRecommentViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mTodayRecommentRepository by lazy { TodayRecommentModel() }
    @JvmField
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData<Throwable>()
    @JvmField
    var recommendPhoto: MutableLiveData<Pair<ApiModel<RecommendEntity.RecommendInfo>, String?>> = MutableLiveData()


    fun getRecommendPhoto(date: String?){
        viewModelScope.launch {
            mTodayRecommentRepository.getRecommendPhoto(date).onSuccess {
                handleApiPair(Pair(it, date), recommendPhoto)
            }.onError { postErrorTo(it, errorLiveData) }
        }
    }
}
