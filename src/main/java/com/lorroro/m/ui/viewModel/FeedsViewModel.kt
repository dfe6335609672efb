package com.lorroro.m.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.FeedsRepository
import com.utils.LogUtil
import kotlinx.coroutines.launch

class FeedsViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * The repository is created on first use.
     */
    private val repository: FeedsRepository by lazy { FeedsRepository() }

    /**
     * 一些loading流程的控制
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    fun getLoadingLiveData() = loadingLiveData

    /**
     * 骨架屏流程的控制
     */
    private val showSkeletonLiveData = MutableLiveData<Boolean>()
    fun getShowSkeletonLiveData() = showSkeletonLiveData

    /**
     * 骨架屏流程的控制
     */
    private val distinctShowSkeleton: LiveData<Boolean> =
        showSkeletonLiveData.distinctUntilChanged()

    fun getDistinctShowSkeleton(): LiveData<Boolean> = distinctShowSkeleton

    /**
     * 请求Feed流数据
     */
    var feedLiveData = MutableLiveData<ApiModel<Feed>>()

    var feedListLiveData = MutableLiveData<ApiModel<Feed.FeedList>>()

    var exploreShopListLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    var errorLiveData = MutableLiveData<Throwable>()

    var exceptionLiveData = MutableLiveData<Throwable>()

    var stringLiveData = MutableLiveData<ApiModel<String>>()

    @SuppressLint("CheckResult")
    fun loadFeeds(startId: String?) {
        // Work runs in viewModelScope and is cancelled when the ViewModel is cleared, so no
        // results are posted after that.
        viewModelScope.launch {
            repository.getFeedsList(startId)
                .onSuccess {
                    handleApiModel(it, feedListLiveData)
                }
                .onError {
                    // Failures go to exceptionLiveData, not errorLiveData.
                    postErrorTo(it, exceptionLiveData)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun loadExploreShopList(areaCode: String?, cityName: String?, currentTime: String?, page: Int) {
        viewModelScope.launch {
            repository.getExploreShopList(areaCode, cityName, currentTime, page)
                .onSuccess {
                    handleApiModel(it, exploreShopListLiveData)
                }
                .onError {
                    postErrorTo(it, exceptionLiveData)
                }
        }
    }

    /** Sends the option that the user picked on a feed survey card. */
    fun answerSurvey(questionId: String?, optionId: String?) {
        viewModelScope.launch {
            repository.addSurvey(questionId, optionId)
                .onSuccess { handleApiModel(it, stringLiveData) }
                .onError { postErrorTo(it, errorLiveData) }
        }
    }

    /**
     * 刷新
     */
    fun refreshFeeds(refresh: String, startId: String? = null) {
        if (TextUtils.isEmpty(startId)) {
            loadFeedListFromDbAndNet(startId ?: "", refresh)
        } else {
            loadFeedListFromDbAndNet(startId ?: "", refresh)
        }
    }

    fun loadFeedListFromDbAndNet(refresh: String, startId: String) {
        viewModelScope.launch {
            repository.getRecommendFollow(
                startId,
                refresh
            ) {
                setOnSuccess {
                    LogUtil.d(this, "张三", "得到的缓存:${it.data}")
                    /**
                     * 这里需要去除loading
                     */
                    loadingLiveData.value = false
                    // Cached data fills the feed only while it holds no value, so it never
                    // replaces a result that has already been posted.
                    if (feedLiveData.value == null) {
                        handleApiModel(it, feedLiveData)
                    }
                }

                setOnComplete {
                    LogUtil.d(this, "张三", "得到的net数据:${it.data}")
                    loadingLiveData.value = true
                    // The network result is always posted, replacing any cached feed shown before
                    // it.
                    handleApiModel(it, feedLiveData)
                }

                setOnError {
                    LogUtil.d(this, "张三", "得到的数据库是空数据")
                }

                setOnException {
                    LogUtil.d(this, "张三", "得到的是异常")
                    it.printStackTrace()
                    postErrorTo(it, exceptionLiveData)
                    // On an exception the skeleton is hidden, so the error state is not covered by
                    // it.
                    showSkeletonLiveData.value = false
                }
            }
        }
    }
}
