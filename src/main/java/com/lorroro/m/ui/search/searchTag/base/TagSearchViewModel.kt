/*
 * Runs a tag search in the view model's coroutine scope; successes pass through handleApiData into
 * searchResult for observers, failures go to postError.
 */
package com.lorroro.m.ui.search.searchTag.base

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class TagSearchViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on first use, the first time checkTag runs.
     */
    private val repository : TagSearchRepository by lazy {
        TagSearchRepository()
    }
    var searchResult = MutableLiveData<CheckResult>()

    fun checkTag(keyword: String?){
        // Each call launches its own coroutine, and earlier searches keep running.
        viewModelScope.launch {
            val result = repository.getTagSearchResult(keyword)
            result.onSuccess {
                handleApiData(it, searchResult)
            }.onError {
                postError(it)
            }
        }
    }
}
