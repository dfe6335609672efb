/*
 * Loads the user's collected photos and an intelligent tag list, launching each request as a
 * coroutine in viewModelScope so it is cancelled when the ViewModel is cleared. Each call goes to
 * the lazily built AllCollectPhotoModel, and its outcome is passed to base class helpers, which
 * route success and failure into separate LiveData pairs for observers.
 */
package com.lorroro.m.ui.main.model.repository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.HotTagInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class AllCollectPhotoViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mAllCollectPhotoRepository by lazy { AllCollectPhotoModel() }

    @JvmField
    val allCollectPhotos = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    @JvmField
    val errorData3 = MutableLiveData<Throwable>()

    /**
     * Arguments are forwarded unchanged and nothing is returned, so callers read the outcome from
     * allCollectPhotos or errorData3.
     */
    fun getAllCollectPhoto(tag_name: String?, start_id: String?, book_type: Int) {
        viewModelScope.launch {
            mAllCollectPhotoRepository.getAllFavoriteList(tag_name, start_id, book_type)
                .onSuccess {
                    postApiResult(it, allCollectPhotos)
                }.onError {
                    postErrorTo(it, errorData3)
                }
        }
    }

    fun intelligentTag() {
        viewModelScope.launch {
            mAllCollectPhotoRepository.getIntelligentTag().onSuccess {
                postApiResult(it, hotTagData)
            }.onError {
                postErrorTo(it, tagErrorData)
            }
        }
    }

    var hotTagData: MutableLiveData<ApiModel<HotTagInfo>> = MutableLiveData()

    @JvmField
    val tagErrorData = MutableLiveData<Throwable>()
}
