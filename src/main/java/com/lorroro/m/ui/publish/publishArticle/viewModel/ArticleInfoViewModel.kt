/*
 * Builds article info in the background by sending the house entity's fields, the user's id and
 * nickname, and the spend values to the repository, then publishes the outcome through
 * articleInfo.
 */
package com.lorroro.m.ui.publish.publishArticle.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleBaseEntity
import com.entity.ArticleHouseEntity
import com.entity.HZUserInfo
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.publish.publishArticle.net.ArticlePublishRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ArticleInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on the first call to buildArticleInfo, so an unused view model never builds a
     * repository.
     */
    private val articlePublishRepository by lazy { ArticlePublishRepository() }

    val articleInfo = MutableLiveData<ArticleBaseEntity>()

    fun buildArticleInfo(entity: ArticleHouseEntity?,
                         info: HZUserInfo?,
                         spendValues: Map<Int, Double>) {
        // A null entity starts no request and leaves articleInfo unchanged; a null info sends null
        // uid and nick.
        entity?.let { e ->
            viewModelScope.launch {
                val result = articlePublishRepository.buildArticleInfo(e.aid,
                        e.area_code,
                        e.house_size,
                        e.house_construction,
                        info?.uid,
                        info?.nick,
                        spendValues)
                result onSuccess {
                    Log.e("devtag", "buildArticleInfo: ")
                    articleInfo.postValue(it.data)
                    checkModels(it)
                    postMessageError(it)
                } onError {
                    Log.e("devtag", "buildArticleInfo: ${it.message}")
                    // Observers receive null on failure, so they must handle a missing article.
                    articleInfo.postValue(null)
                    checkModels()
                    postException(it)
                }
            }
        }
    }
}
