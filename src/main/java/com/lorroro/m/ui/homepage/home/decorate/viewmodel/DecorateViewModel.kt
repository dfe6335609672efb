/*
 * Loads the decorate header for a keyword through a lazily created DecorateRepository inside
 * viewModelScope. On success it calls onApiResult, then posts the result paired with its keyword
 * to decorateHeadLiveData. On error it overwrites the stored "fitment_catrgory" value through
 * SpUtils and forwards the throwable to errorLiveData.
 */
package com.lorroro.m.ui.homepage.home.decorate.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DecorateBaseInfo
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.homepage.home.decorate.model.DecorateRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

/**
 *  Description : 装修 ViewModel
 */
class DecorateViewModel(application: Application) : BaseAndroidViewModel(application) {
    val errorLiveData = MutableLiveData<Throwable>()
    val decorateHeadLiveData = MutableLiveData<Pair<ApiModel<DecorateBaseInfo>, String>>()

    /**
     * The repository is built on first use of repository, not when the ViewModel is created.
     */
    private val decorateRepository = lazy { DecorateRepository() }
    private val repository get() = decorateRepository.value


    fun loadDecorateHead(keyword: String) {
        viewModelScope.launch {
            val result = repository.getDecorateHead(keyword)
            result.onSuccess {
                onApiResult(it)
                // Pairing with the keyword tells observers which request produced this result when
                // loads overlap.
                decorateHeadLiveData.postValue(it to keyword)
            }
            result.onError {
                SpUtils.putString(getApplication<Application>(), "fitment_catrgory", "")
                postErrorTo(it,errorLiveData)
            }
        }
    }

}
