/*
 * Loads a tag's share info and its aggregation list through a lazily built repository. Each call
 * launches a coroutine in viewModelScope, so the work stops when the ViewModel is cleared. Results
 * flow into the matching LiveData through handleApiModel, and failures go to postError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiShareInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.AggregationModel
import com.lorroro.m.ui.search.searchTag.base.AggregationItem
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

class AggregationViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mAggregationRepository: AggregationModel by lazy { AggregationModel() }

    @JvmField
    val tagListLiveData = MutableLiveData<ApiModel<ArrayList<AggregationItem>>>()
    @JvmField
    val shareInfoLiveData = MutableLiveData<ApiModel<ApiShareInfo>>()

    fun setGetTagShareInfo(keyword: String?) {
        // Each call starts an independent request, so overlapping calls may post results in either
        // order.
        viewModelScope.launch {
            mAggregationRepository.getTagShareInfo(keyword)
                .onSuccess {
                    handleApiModel(it, shareInfoLiveData)
                }
                .onError { postError(it) }
        }
    }

    fun getAggregation(keyowrd: String?, from: String?) {
        viewModelScope.launch {
            mAggregationRepository.getAggregationList(keyowrd, from)
                .onSuccess {
                    handleApiModel(it, tagListLiveData)
                }
                .onError { postError(it) }
        }
    }
}
