package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FitmentCategoryEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.DiscoverModel
import kotlinx.coroutines.launch

class DiscoverViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repositoryLazy = lazy { DiscoverModel() }
    @JvmField
    var discoveryLiveData = MutableLiveData<ApiModel<FitmentCategoryEntity>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    private fun getRepository(): DiscoverModel {
        return repositoryLazy.value
    }

    fun loadDiscoveryInfo() {
        // Each call launches a separate coroutine, so overlapping calls may finish out of call
        // order.
        viewModelScope.launch {
            val result = getRepository().getDiscoveryInfo()
            result.onSuccess {
                handleApiModel(it, discoveryLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
