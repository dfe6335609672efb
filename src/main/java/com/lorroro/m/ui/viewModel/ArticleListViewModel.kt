/*
 * Fetches a page of articles through ArticleListModel on the view model's coroutine scope and
 * reports the outcome through two LiveData fields. A success is handed to handleApiModel together
 * with articleListLiveData, and a failure is handed to postErrorTo together with errorLiveData, so
 * screens observe both fields.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleAndBlankInfoList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ArticleListModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class ArticleListViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on the first request, so a view model that never loads anything never builds the
     * model.
     */
    private val mArticleListRepository: ArticleListModel by lazy { ArticleListModel() }

    @JvmField
    var articleListLiveData = MutableLiveData<ApiModel<ArticleAndBlankInfoList>>()
    @JvmField
    var errorLiveData = MutableLiveData<Throwable>()

    fun getArticleListHotOrTime(
        uid: String?,
        searchType: String?,
        page: String?,
        articleType: Int,
    ) {
        // The request runs in viewModelScope and is cancelled when the view model is cleared.
        viewModelScope.launch {
            mArticleListRepository.getArticleListHotOrTime(uid, searchType, page, articleType)
                .onSuccess { handleApiModel(it, articleListLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }
}
