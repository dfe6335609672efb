/*
 * Fetches banner content for a module and routes the repository result into two LiveData streams.
 * Successes pass through the base class's code check into bannerData. Failures are converted,
 * throttled for the toast, and posted to bannerError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.repository.BannerRepository
import kotlinx.coroutines.launch

class BannerViewModel(app: Application) : BaseAndroidViewModel(app) {
    private val repository by lazy { BannerRepository() }
    val bannerData = MutableLiveData<ApiModel<ContentInfo>>()
    val bannerError = MutableLiveData<Throwable>()

    /**
     * Each call launches a separate coroutine on viewModelScope, and repeated calls run side by
     * side.
     */
    fun loadBanner(module: String) {
        viewModelScope.launch {
            repository.getBanner(module)
                .onSuccess {
                    handleApiModel(it, bannerData)
                }
                .onError {
                    postErrorTo(it, bannerError)
                }
        }
    }
}
