/*
 * Loads the house tools and the user's decoration info through the repository and exposes each in
 * its own LiveData. A mediator watches both and flags readiness once each holds a value. Loading
 * progress goes out as 0 when a load starts and 1 after both requests are issued. Failures from
 * either request are published to error and passed to postError.
 */
package com.lorroro.m.ui.homepage.house.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.m.ui.homepage.house.bean.HouseTools
import com.lorroro.m.ui.homepage.house.bean.UserDecorationInfo
import com.lorroro.m.ui.homepage.house.repository.HouseRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class MyHouseViewModel(application: Application) : BaseAndroidViewModel(application) {
    var loaded = false

    private val repository by lazy { HouseRepository() }
    val decorationInfo = MutableLiveData<UserDecorationInfo>()
    val houseTools = MutableLiveData<HouseTools>()

    val loadingState = MutableLiveData<Int>()

    var firstLoad = true

    // Becomes true once both the tools and the decoration info have a value
    val bothLoaded: MediatorLiveData<Boolean>

    var error = MutableLiveData<Throwable>()

    init {
        // Gets no value until both sources are non-null, so observers see nothing while only one
        // has loaded.
        bothLoaded = MediatorLiveData<Boolean>().apply {
            addSource(houseTools) {
                this@MyHouseViewModel.updateReadiness(this)
            }

            addSource(decorationInfo) {
                this@MyHouseViewModel.updateReadiness(this)
            }
        }
    }

    /**
     * Only ever writes true; nothing here resets it to false, so readiness stays set after later
     * reloads.
     */
    private fun updateReadiness(data: MediatorLiveData<Boolean>) {
        if (houseTools.value != null && decorationInfo.value != null) {
            data.value = true
        }
    }

    fun getHouseInfo() {
        viewModelScope.launch {
            loadingState.postValue(0)
            repository.apply {
                getNormalTools {
                    setOnSuccess { result ->
                        if (houseTools.value == null) {
                            handleApiData(result, houseTools)
                        }
                    }
                    setOnComplete { result -> handleApiData(result, houseTools) }
                    setOnException {
                        error.value = it
                        postError(it)
                    }
                }

                getDecorationInfo {
                    setOnSuccess { result ->
                        if (this@MyHouseViewModel.decorationInfo.value == null) {
                            handleApiData(result, this@MyHouseViewModel.decorationInfo)
                        }
                    }
                    setOnComplete { result -> handleApiData(result, this@MyHouseViewModel.decorationInfo) }
                    setOnException {
                        error.value = it
                        postError(it)
                    }
                }
            }

            // Set after both repository calls have returned inside this coroutine.
            loadingState.postValue(1)
        }
    }
}
