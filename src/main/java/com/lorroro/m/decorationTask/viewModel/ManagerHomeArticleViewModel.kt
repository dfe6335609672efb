/*
 * Sends four article requests and exposes their outcomes as LiveData. Each method builds an
 * ArticleApi service, subscribes on the IO scheduler, and passes the response or error to
 * inherited handlers along with the LiveData that should receive it. Every subscription is
 * registered through addDisposable. Only submitArticles sends its errors to articleError. The
 * other three share generalError, so an observer of generalError cannot tell which request failed.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ContentInfo
import com.entity.ManagerHomeArticleTitleBean
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.http.ApiClient
import com.lorroro.m.net.http.api.ArticleApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class ManagerHomeArticleViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Pairs the server response with the exact articles string that was submitted, so observers
     * know which payload the result belongs to.
     */
    val articleResult = MutableLiveData<Pair<ApiModel<String>, String>>()
    val titleListResult = MutableLiveData<ApiModel<Rows<ManagerHomeArticleTitleBean>>>()
    val contentListResult = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    val actionResult = MutableLiveData<ApiModel<String>>()

    /**
     * Receives errors from loadArticleTitles, loadContentByTab and updateArticleStatus alike.
     */
    val generalError = MutableLiveData<Throwable>()
    val articleError = MutableLiveData<Throwable>()

    fun submitArticles(articles: String) {
        val disposable = ApiClient.createService(ArticleApi::class.java)
            .saveArticles(articles)
            .subscribeOn(Schedulers.io())
            .subscribe({ apiModel ->
                 handlePairResult(
                     apiModel to articles,
                     articleResult
                 )
             }, { throwable -> handleError(throwable, articleError) })
        addDisposable(disposable)
    }

    fun loadArticleTitles() {
        val disposable = ApiClient.createService(ArticleApi::class.java)
            .getArticleTitles()
            .subscribeOn(Schedulers.io())
            .subscribe({ apiModel ->
                handleResult(
                    apiModel,
                    titleListResult
                )
            }, { throwable -> handleError(throwable, generalError) })
        addDisposable(disposable)
    }

    fun loadContentByTab(tab_id: String) {
        val disposable = ApiClient.createService(ArticleApi::class.java)
            .getArticlesByTab(tab_id)
            .subscribeOn(Schedulers.io())
            .subscribe({ apiModel ->
                handleResult(
                    apiModel,
                    contentListResult
                )
            }, { throwable -> handleError(throwable, generalError) })
        addDisposable(disposable)
    }

    /**
     * status goes to updateArticle unchanged as an Int, and the response lands on actionResult.
     */
    fun updateArticleStatus(article_id: String, status: Int) {
        val disposable = ApiClient.createService(ArticleApi::class.java)
            .updateArticle(article_id, status)
            .subscribeOn(Schedulers.io())
            .subscribe({ apiModel ->
                handleResult(
                    apiModel,
                    actionResult
                )
            }, { throwable -> handleError(throwable, generalError) })
        addDisposable(disposable)
    }
}
