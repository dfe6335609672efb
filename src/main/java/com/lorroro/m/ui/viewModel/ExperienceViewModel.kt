/*
 * Loads recommendation rows and experience list rows through ExperienceModel in viewModelScope
 * coroutines, which stop when the ViewModel is cleared. A success goes to handleApiModel with the
 * LiveData for that request, and a failure of either request goes to postErrorTo with the shared
 * errorData8, so observers cannot tell which call failed.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ExperienceInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ExperienceModel
import kotlinx.coroutines.launch

class ExperienceViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The model is created lazily on the first request, not when the ViewModel is built.
     */
    private val guideModel: ExperienceModel by lazy { ExperienceModel() }

    var recommendData: MutableLiveData<ApiModel<Rows<String>>> = MutableLiveData()
    var experienceListData: MutableLiveData<ApiModel<Rows<ExperienceInfo>>> = MutableLiveData()
    var errorData8: MutableLiveData<Throwable> = MutableLiveData()

    fun getRecommend(channelType: String?) {
        viewModelScope.launch {
            guideModel.getRecommend(channelType)
                .onSuccess { handleApiModel(it, recommendData) }
                .onError { postErrorTo(it, errorData8) }
        }
    }

    /**
     * Every call launches its own coroutine, so overlapping page loads may finish in any order.
     */
    fun getExperienceList(keyword: String?, from: String?, page: Int, searchType: String?) {
        viewModelScope.launch {
            guideModel.getExperienceList(keyword, from, page, searchType)
                .onSuccess { handleApiModel(it, experienceListData) }
                .onError { postErrorTo(it, errorData8) }
        }
    }
}
