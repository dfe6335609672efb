/*
 * Loads the wiki classification list through BrandRepository in viewModelScope on the IO
 * dispatcher and reports progress through classifyState: loading first, then success with the list
 * or error with the failure.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.WikiClassify
import com.lorroro.base.livedata.LiveDataState
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.ui.brand.repository.BrandRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *
 * Describe: 找好货
 */
class FindCommodityViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on the first call to loadWikiClassify, not when the view model is created.
     */
    private val wikiService by lazy { BrandRepository() }
    val classifyState = StatefulLiveData<ArrayList<WikiClassify>>()
    val messageLiveData = MutableLiveData<LiveDataState>()

    fun loadWikiClassify() {
        viewModelScope.launch(Dispatchers.IO) {
            classifyState.loading()
            val result = wikiService.getWikiClassify()
            result.onSuccess {
                classifyState.success(it.data)
            }
            result.onFailure {
                classifyState.error(it)
            }
        }
    }

}
