/*
 * Holds SKU filter state for a screen: loadSkuFilter asks SkuFilterRepository for the data, then
 * hands a success to handleApiData with skuFilterData or a failure to handleError with
 * skuFilterError. Observers read the outcome from these two LiveData fields.
 */
package com.lorroro.m.ui.trade.mall.skuFilter

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.SkuFilter
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkuFilterViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first use, so no repository exists until loadSkuFilter first runs.
     */
    private val skuFilterRepository: SkuFilterRepository by lazy { SkuFilterRepository() }

    var skuFilterData = MutableLiveData<SkuFilter>()
    var skuFilterError = MutableLiveData<Throwable>()

    fun loadSkuFilter(spuId: String?, type: Int) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.Main) {
            skuFilterRepository.getSkuFilter(spuId, type).onSuccess {
                handleApiData(it, skuFilterData)
            }.onError {
                handleError(it, skuFilterError)
            }
        }
    }
}
