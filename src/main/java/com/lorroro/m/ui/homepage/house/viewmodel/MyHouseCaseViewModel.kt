/*
 * Loads recommendations through HouseRepository.getHomeArticles inside viewModelScope and exposes
 * the result as a StatefulLiveData plus a plain bottomLinks string. Nothing loads until
 * getFavoriteList is called. On success bottomLinks is filled before data is published; on failure
 * the error is reported and the live data is marked failed.
 */
package com.lorroro.m.ui.homepage.house.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.house.bean.RecommendHouse
import com.lorroro.m.ui.homepage.house.repository.HouseRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import kotlinx.coroutines.launch

class MyHouseCaseViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val repository: HouseRepository by lazy { HouseRepository() }
    var recommendHouses = StatefulLiveData<RecommendHouse>()
    /**
     * This is not observable, so it is read once recommendHouses reports success.
     */
    var bottomLinks: String = ""
    var errors = MutableLiveData<Exception>()

    fun getFavoriteList() {
        viewModelScope.launch {
            val result = repository.getHomeArticles()
            result.onSuccess {
                // This is assigned before showSuccess so an observer reacting to success already
                // sees the new links.
                bottomLinks = it.data.bottom_links
                recommendHouses.showSuccess(it.data)
            }.onError {
                // The error goes to postError and also to recommendHouses, so observers of either
                // see the failure.
                postError(it)
                recommendHouses.showError(it)
            }
        }
    }
}
