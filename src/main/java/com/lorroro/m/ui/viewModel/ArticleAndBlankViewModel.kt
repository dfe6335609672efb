/*
 * Fetches a user's article list or blank list page by page through a lazily created
 * ArticleAndBlankModel, each request running in a viewModelScope coroutine that stops when the
 * ViewModel is cleared. Both requests deliver into the same articleListLiveData and
 * articleErrorLiveData. An observer therefore sees whichever response arrives last and cannot tell
 * from the stream alone which list it holds.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.DiscoveryInfo
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ArticleAndBlankModel
import kotlinx.coroutines.launch

class ArticleAndBlankViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val mArticleAndBlankRepository: ArticleAndBlankModel by lazy { ArticleAndBlankModel() }

    var articleListLiveData = MutableLiveData<ApiModel<Rows<DiscoveryInfo>>>()
    var articleErrorLiveData = MutableLiveData<Throwable>()

    fun getUserArticleList(page: String?) {
        viewModelScope.launch {
            mArticleAndBlankRepository.getUserArticleList(page)
                    .onSuccess {
                        handleApiModel(it, articleListLiveData)
                    }
                    .onError {
                        postErrorTo(it, articleErrorLiveData)
                    }
        }
    }

    fun getUserBlankList(page: String?) {
        viewModelScope.launch {
            mArticleAndBlankRepository.getUserBlankList(page)
                    .onSuccess {
                        // This is the same target as getUserArticleList, so overlapping calls to
                        // both methods can overwrite each other's result.
                        handleApiModel(it, articleListLiveData)
                    }
                    .onError {
                        postErrorTo(it, articleErrorLiveData)
                    }
        }
    }
}
