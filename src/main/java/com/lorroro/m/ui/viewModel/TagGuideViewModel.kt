/*
 * Fetches articles associated with a keyword through TagGuideModel in a viewModelScope coroutine,
 * handing a successful result to handleApiModel with articleAssociateLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleTogetherList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.TagGuideModel
import kotlinx.coroutines.launch

class TagGuideViewModel(application: Application): BaseAndroidViewModel(application) {

    /**
     * Built lazily on the first request, then reused.
     */
    private val mTagGuideRepository by lazy {
        TagGuideModel()
    }

    @JvmField
    var articleAssociateLiveData = MutableLiveData<ApiModel<ArticleTogetherList>>()

    fun getArticleAssosiate(keyword: String?) {
        viewModelScope.launch {
            val result = mTagGuideRepository.getArticleAssociate(keyword)
            result.onSuccess {
                handleApiModel(it, articleAssociateLiveData)
            }.onError {
                // There is no dedicated error LiveData here; failures go to the base class's
                // postError.
                postError(it)
            }
        }
    }
}
