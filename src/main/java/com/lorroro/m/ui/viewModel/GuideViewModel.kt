package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BannerGuide
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.GuideModel
import kotlinx.coroutines.launch

class GuideViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on first use, not when the view model is built.
     */
    private val repository = lazy {
        GuideModel()
    }
    private val viewModelRepository: GuideModel
        get() = repository.value

    @JvmField
    var recommend = MutableLiveData<ApiModel<Rows<String>>>()
    @JvmField
    var error = MutableLiveData<Throwable>()
    /**
     * Filled by getGuideInfo, whose failures go through postError rather than the error field.
     */
    @JvmField
    var guideInfo = MutableLiveData<ApiModel<BannerGuide>>()

    fun getRecommend() {
        viewModelScope.launch {
            viewModelRepository.getRecommend()
                .onSuccess {
                    handleApiModel(it, recommend)
                }.onError {
                    postErrorTo(it, error)
                }
        }
    }

    /**
     * id may be null; it is handed to the repository unchecked.
     */
    fun getGuideInfo(id: String?) {
        viewModelScope.launch {
            viewModelRepository.getGuideInfo(id)
                .onSuccess {
                    handleApiModel(it, guideInfo)
                }.onError {
                    postError(it)
                }
        }
    }

}
