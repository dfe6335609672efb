/*
 * Fetches collected-content lists from AllCollectPhotoModel in viewModelScope coroutines and
 * publishes them through LiveData. Callers set mode and startId, then call loadByMode, which picks
 * one of three fetch methods. Each success goes through handleApiModel into listLiveData. Errors
 * go through postErrorTo into errorLiveData, and getFavoriteList also posts them to
 * failureLiveData.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.collect.repository.AllCollectPhotoModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class IMCollectContentViewModel(application: Application) : BaseAndroidViewModel(application) {

    @JvmField
    var listLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()
    @JvmField
    var failureLiveData = MutableLiveData<Throwable>()

    /**
     * Created on first use and then shared by every fetch method.
     */
    private val mAllCollectPhotoRepository: AllCollectPhotoModel by lazy { AllCollectPhotoModel() }

    var mode = 0
    /**
     * Used as the start id by all three fetch paths, so set it before calling loadByMode.
     */
    var startId: String? = null

    fun getAllCollectPhoto() {
        viewModelScope.launch {
            mAllCollectPhotoRepository
                .getAllFavoriteList("", startId, 0)
                .onSuccess {
                    handleApiModel(it, listLiveData)
                }
                .onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

    /**
     * Loads the list that matches the current mode.
     */
    fun loadByMode() {
        // A mode outside 0 to 3 matches no branch and loads nothing; for example, mode 2 calls
        // getFavoritelList(5).
        when (mode) {
            0 -> getAllCollectPhoto()
            1 -> getFavoritelList(6)
            2 -> getFavoritelList(5)
            3 -> getFavoriteList(4, startId)
        }
    }

    fun getFavoriteList(obj_type: Int?, start_id: String?) {
        viewModelScope.launch {
            mAllCollectPhotoRepository
                .getFavoriteList(obj_type, start_id)
                .onSuccess {
                    handleApiModel(it, listLiveData)
                }
                .onError {
                    // Only this path also posts to failureLiveData, so observers of it see only
                    // getFavoriteList errors.
                    postErrorTo(it, errorLiveData)
                    postErrorTo(it, failureLiveData)
                }
        }
    }

    fun getFavoritelList(type: Int) {
        viewModelScope.launch {
            mAllCollectPhotoRepository
                .getFavoriteList(startId, type)
                .onSuccess { data ->
                    handleApiModel(data, listLiveData)
                }
                .onError {
                    postErrorTo(it, errorLiveData)
                }
        }
    }

}
