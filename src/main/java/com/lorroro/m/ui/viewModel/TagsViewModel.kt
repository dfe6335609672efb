/*
 * Fetches tag association results and recommended tags in viewModelScope coroutines through a
 * lazily created TagsModel. Each successful response is handed with its target LiveData to
 * handleApiModel, and each error goes to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ApiList
import com.entity.PhotoRecommedTag
import com.entity.TagClickImageEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.TagsModel

import kotlin.jvm.JvmField

import kotlinx.coroutines.launch

class TagsViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first request, so a TagsViewModel that never loads anything never creates a
     * TagsModel.
     */
    private val mTagsRepository by lazy { TagsModel() }
    @JvmField
    var associationResult: MutableLiveData<ApiModel<TagClickImageEntity>> = MutableLiveData()
    @JvmField
    var recTags: MutableLiveData<ApiModel<ApiList<PhotoRecommedTag>>> = MutableLiveData()
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    /**
     * Each call launches its own coroutine tied to the ViewModel's lifetime, and earlier calls are
     * not cancelled, so overlapping results reach associationResult in completion order.
     */
    fun getAssociationResult(keyword: String?, s_type: String?) {
        viewModelScope.launch {
            mTagsRepository.getAssociationResult(keyword, s_type)
                    .onSuccess { handleApiModel(it, associationResult) }
                    .onError { postError(it)}

        }
    }

    /**
     * Same flow as getAssociationResult, except the response goes to recTags.
     */
    fun getRecTag(keyowrd: String?) {
        viewModelScope.launch {
            mTagsRepository.getRecommendTag(keyowrd)
                    .onSuccess { handleApiModel(it, recTags) }
                    .onError { postError(it) }

        }
    }

}
