/*
 * Sends article lock and publish requests in viewModelScope and passes their results to LiveData
 * that the UI observes. Each public method launches a coroutine on the same lazily built
 * PublishHouseInfoModel. Successful results go through the base class helpers into badgeLiveData
 * or lockStateLiveData, and failures go into errorLiveData. Nothing makes these methods run in any
 * set order.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.ArticleLockInfo
import com.entity.Badge
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PublishHouseInfoModel

import kotlinx.coroutines.launch

class PublishHouseViewModel(application: Application): BaseAndroidViewModel(application) {

    private val publishHouseInfoRepository: PublishHouseInfoModel by lazy { PublishHouseInfoModel() }
    var badgeLiveData: MutableLiveData<ApiModel<Badge>> = MutableLiveData<ApiModel<Badge>>()
    /**
     * Pairs the lock response with the article id that was requested, so an observer can match a
     * reply to its request; the id may be null.
     */
    var lockStateLiveData: MutableLiveData<Pair<ApiModel<ArticleLockInfo>, String?>> = MutableLiveData<Pair<ApiModel<ArticleLockInfo>, String?>>()
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData<Throwable>()

    fun fetchLockState(articleId: String?) {
        viewModelScope.launch {
            publishHouseInfoRepository
                .getArticleLockedState(articleId)
                .onSuccess { handleApiPair(Pair(it, articleId), lockStateLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    /**
     * Launches the lock request alone; no LiveData in this class is updated from its outcome.
     */
    fun lockArticle(articleId: String?) {
        viewModelScope.launch {
            publishHouseInfoRepository
                .lockArticle(articleId)
        }
    }

    fun publish(articleId: String?, is_origin: String?) {
        viewModelScope.launch {
            publishHouseInfoRepository
                .publishArticle(articleId, is_origin)
                .onSuccess { handleApiModel(it, badgeLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }
}
