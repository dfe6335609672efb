/*
 * Sends article-management requests to the Api.UserManager Retrofit service with RxJava. Each
 * method subscribes on the io scheduler and passes a success to handleApiModel or handleKotlinPair
 * together with the LiveData to fill. Failures go to postErrorTo, and each disposable is
 * registered with addDisposable. Every request has its own result LiveData. Errors share
 * errorLiveData, except for deleteArticles, which reports to cancelErrorLiveData. No observeOn is
 * applied, so the callbacks run on an io thread.
 */
package com.lorroro.m.ui.userCenter.model.viewmodle

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ContentInfo
import com.entity.DiscoveryInfo
import com.entity.ManagerHomeArticleTitleBean
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers
import kotlin.Pair

class ManagerHomeArticleViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Pairs the deleteArticles response with the articles string that was sent, so the observer
     * knows which articles the result refers to.
     */
    val tabResultLiveData = MutableLiveData<Pair<ApiModel<String>, String>>()

    val articleTitlesLiveData = MutableLiveData<ApiModel<Rows<ManagerHomeArticleTitleBean>>>()

    val contentLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    /** The cases the designer shows on the home page (getDesignerArticles), in their order. */
    val articleListLiveData = MutableLiveData<ApiModel<Rows<DiscoveryInfo>>>()

    val stringResultLiveData = MutableLiveData<ApiModel<String>>()

    val errorLiveData = MutableLiveData<Throwable>()

    val cancelErrorLiveData = MutableLiveData<Throwable>()

    /**
     * This overload fills contentLiveData for one tab, starting from startId. The overload with no
     * arguments fills articleListLiveData instead.
     */
    fun loadArticles(tab_id: String, startId: String?) {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            .getManageArticles(tab_id, startId)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleApiModel(it, contentLiveData) }, { postErrorTo(it, errorLiveData) })
        addDisposable(disposable)
    }

    fun loadArticles() {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            .getDesignerArticles()
            .subscribeOn(Schedulers.io())
            .subscribe({ handleApiModel(it, articleListLiveData) }, { postErrorTo(it, errorLiveData) })
        addDisposable(disposable)
    }

    fun loadArticleTitles() {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            .getManageWorkTabInfo()
            .subscribeOn(Schedulers.io())
            .subscribe({ handleApiModel(it, articleTitlesLiveData) }, { postErrorTo(it, errorLiveData) })
        addDisposable(disposable)
    }

    fun deleteArticles(articles: String) {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            .setDesignerArticles(articles)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleKotlinPair(it to articles, tabResultLiveData) }, { postErrorTo(it, cancelErrorLiveData) })
        addDisposable(disposable)
    }

    /**
     * show_status is passed through unchanged. The returned string goes to stringResultLiveData.
     */
    fun setArticleStatus(article_id: String, show_status: Int) {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.UserManager::class.java)
            .updateArticleShowStatus(article_id, show_status)
            .subscribeOn(Schedulers.io())
            .subscribe({ handleApiModel(it, stringResultLiveData) }, { postErrorTo(it, errorLiveData) })
        addDisposable(disposable)
    }
}
