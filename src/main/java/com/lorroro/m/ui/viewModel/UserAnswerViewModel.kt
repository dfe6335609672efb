/*
 * Loads a user's answers from UserAnswerModel in four request shapes: all answers or hot/latest
 * answers, each as a first load or a page load. Each method starts its own coroutine and hands the
 * result to handleApiModel with its own LiveData. Errors from first loads go to error, and errors
 * from page loads go to pagedError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.FavoriteList
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.UserAnswerModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class UserAnswerViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * lazy defers creating UserAnswerModel until the first load call.
     */
    private val userAnswerRepository = lazy { UserAnswerModel() }
    private val repository : UserAnswerModel get() = userAnswerRepository.value

    // 全部回答
    var answers = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    // 热门、最新
    @JvmField
    var hotOrTimeResult = MutableLiveData<ApiModel<FavoriteList>>()
    // 全部回答-翻页
    var pagedAnswers = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    // 热门、最新-翻页
    @JvmField
    var pagedHotOrTimeResult = MutableLiveData<ApiModel<FavoriteList>>()

    /**
     * Shared by both page loaders, so a posted error alone does not say which list failed.
     */
    @JvmField
    var pagedError = MutableLiveData<Throwable>()      // 第一页之外的错误
    /**
     * Shared by loadUserAnswers and loadHotOrTimeSearch.
     */
    @JvmField
    var error = MutableLiveData<Throwable>()      // 第一页的错误

    fun loadUserAnswers(){
        // viewModelScope cancels the request when the ViewModel is cleared; repeated calls run
        // concurrently and are not ordered.
        viewModelScope.launch {
            repository.getUserAnswer()
                .onSuccess { handleApiModel(it, answers) }
                .onError { postErrorTo(it, error) }
        }
    }

    fun loadUserAnswersPage(page: Int){
        viewModelScope.launch {
            repository.getUserAnswerByPage(page)
                .onSuccess { handleApiModel(it, pagedAnswers) }
                .onError { postErrorTo(it, pagedError) }
        }
    }

    fun loadHotOrTimeSearch(uid: String?, searchType: String?) {
        viewModelScope.launch {
            repository.getUserAnswerHotOrTime(uid, searchType)
                .onSuccess { handleApiModel(it, hotOrTimeResult) }
                .onError { postErrorTo(it, error) }
        }
    }

    /**
     * page is passed as a nullable String, unlike the Int page in loadUserAnswersPage.
     */
    fun loadHotOrTimeSearchPage(uid: String?, searchType: String?, page: String?){
        viewModelScope.launch {
            repository.getUserAnswerHotOrTimeByPage(uid, searchType, page)
                .onSuccess { handleApiModel(it, pagedHotOrTimeResult) }
                .onError { postErrorTo(it, pagedError) }
        }
    }
}
