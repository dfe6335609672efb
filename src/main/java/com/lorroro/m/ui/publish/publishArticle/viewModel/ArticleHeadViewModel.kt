/*
 * Sends article head, publish and Q&A requests through one repository and hands each result to a
 * LiveData field for the UI to observe. Every request runs in viewModelScope and reports through
 * postValue, so calls can come from any thread. On success each method posts the response data and
 * passes the response to checkModels and postMessageError. On failure it calls checkModels with no
 * argument and posts the error to errorData.
 */
package com.lorroro.m.ui.publish.publishArticle.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleBaseEntity
import com.entity.ArticleQAEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.publish.publishArticle.net.ArticlePublishRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ArticleHeadViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The repository is created on the first request, not when the ViewModel is built.
     */
    private val articlePublishRepository by lazy { ArticlePublishRepository() }

    /** 标题、封面设置数据保存 */
    val articleInfoAndType = MutableLiveData<Pair<ArticleBaseEntity, Int>>()

    /** 发布回调 */
    val publishResult = MutableLiveData<ArticleBaseEntity>()

    /** 获取软文问答列表**/
    val qaList = MutableLiveData<ArrayList<ArticleQAEntity>>()

    /**
     * If article_info or head_info is null, no request is launched and nothing is posted.
     */
    fun buildArticleHead(info: ArticleBaseEntity, type: Int) {
        val gson = GsonFactory.getSingletonGson()
        // A missing question list is sent as an empty string, while a present one goes as its Gson
        // JSON form.
        val questionListString =
            info.article_info?.question_info?.question_list?.let { gson.toJson(it) }
                ?: ""
        info.article_info?.head_info?.also {
            viewModelScope.launch {
                articlePublishRepository
                    .buildArticleHead(
                        info.aid,
                        it.cover_pic_id,
                        it.title,
                        it.description,
                        questionListString
                    ).onSuccess {
                        // The caller's type is passed back unchanged, paired with the returned
                        // entity.
                        articleInfoAndType.postValue(it.data to type)
                        checkModels(it)
                        postMessageError(it)
                    }.onError {
                        // Observers still get a value on failure: a fresh empty entity paired with
                        // 4 instead of the caller's type.
                        articleInfoAndType.postValue(ArticleBaseEntity() to 4)
                        checkModels()
                        errorData.postValue(it)
                    }
            }
        }
    }

    /**
     * Both arguments go to the repository as given, and article_id may be null.
     */
    fun buildArticlePublish(article_id: String?, is_origin: String) {
        viewModelScope.launch {
            articlePublishRepository
                .publishArticle(article_id, is_origin)
                .onSuccess {
                    publishResult.postValue(it.data)
                    checkModels(it)
                    postMessageError(it)
                }.onError {
                    checkModels()
                    errorData.postValue(it)
                }
        }
    }

    fun getQa(article_id: String?) {
        viewModelScope.launch {
            articlePublishRepository
                .getArticleQa(article_id)
                .onSuccess {
                    // The list replaces the previous qaList value; it is not merged with it.
                    qaList.postValue(it.data)
                    checkModels(it)
                    postMessageError(it)
                }.onError {
                    checkModels()
                    errorData.postValue(it)
                }
        }
    }

}
