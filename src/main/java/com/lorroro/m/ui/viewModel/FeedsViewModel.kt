/*
 * Loads feed content in two parallel ways. The Rx methods send each request on a new thread and
 * push results into PublishSubjects, which subscribers receive on that request thread. The
 * coroutine methods run on viewModelScope through a lazily built repository and post results and
 * failures into LiveData fields. loadFeedListFromDbAndNet registers callbacks that fill
 * feedLiveData and drive the loading and skeleton flags.
 */
package com.lorroro.m.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.Feed
import com.entity.Rows
import com.entity.SubscribeInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.bean.FeedsListInfo
import com.lorroro.m.ui.model.FeedsRepository
import com.lorroro.m.ui.net.RetrofitFactory
import com.lorroro.m.utils.Utility
import com.utils.LogUtil
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class FeedsViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * The older feed screen (ui/acitivty/homepage/feed/FeedFragment) makes it itself and reads the
     * RxJava 1 streams below, which emit on the request thread.
     */
    constructor() : this(JApplication.getInstance().application)

    /** A page of the feed paired with the filter it was asked for. */
    @JvmField
    val feedsObs: PublishSubject<Pair<ApiModel<FeedsListInfo>, Int>> = PublishSubject.create()

    /**
     * Fed by Utility.analysisData with each subscription status reply; request failures go to
     * toastExceptionObs instead.
     */
    @JvmField
    val isSubcribedObs: PublishSubject<ApiModel<SubscribeInfo>> = PublishSubject.create()

    /** Failed pages, and server messages in place of a page. */
    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    @JvmField
    val toastExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * A new client is built for every call, and there is no observeOn, so subscribers run on the
     * request thread. A page for filter 2 is emitted as Pair(data, 2), so one subject can serve
     * several filters.
     */
    fun getFeedsList(token: String?, startId: String?, filter: Int) {
        RetrofitFactory.createFastJsonClass(com.lorroro.m.ui.net.Api.Feeds::class.java)
            .getFeedsList(token, startId, filter)
            .subscribeOn(Schedulers.newThread())
            .subscribe({ data ->
                if (data.code == 1) {
                    feedsObs.onNext(Pair(data, filter))
                } else {
                    // When getServerMessage returns null, nothing is emitted, so the screen
                    // receives neither a page nor an error.
                    Utility.getServerMessage(data.msg)?.let { loadingExceptionObs.onNext(it) }
                }
            }, { e -> loadingExceptionObs.onNext(Utility.parseException(e)) })
    }

    /**
     * Unlike getFeedsList, the reply's code is not checked here; the whole reply goes to
     * Utility.analysisData.
     */
    fun reqIsSubscribed() {
        RetrofitFactory.createFastJsonClass(com.lorroro.m.ui.net.Api.Feeds::class.java)
            .checkStatus()
            .subscribeOn(Schedulers.newThread())
            .subscribe({ data -> Utility.analysisData(data, isSubcribedObs) },
                { e -> toastExceptionObs.onNext(Utility.parseException(e)) })
    }

    /**
     * Built on first use, so only the coroutine methods create it; the Rx methods never touch it.
     */
    private val repository: FeedsRepository by lazy { FeedsRepository() }

    /**
     * 一些loading流程的控制
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Returns the mutable instance, so callers can also set the flag.
     */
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

    /**
     * Repeated equal values collapse, so false, false, true reaches observers as false, true.
     */
    fun getDistinctShowSkeleton(): LiveData<Boolean> = distinctShowSkeleton

    /**
     * 请求Feed流数据
     */
    var feedLiveData = MutableLiveData<ApiModel<Feed>>()

    var feedListLiveData = MutableLiveData<ApiModel<Feed.FeedList>>()

    /**
     * The page number travels with the result, so an observer can tell which page arrived.
     */
    var exploreShopListLiveData = MutableLiveData<Pair<ApiModel<Rows<ContentInfo>>, Int>>()

    /**
     * Only answerSurvey posts here; the feed and shop loads report to exceptionLiveData.
     */
    var errorLiveData = MutableLiveData<Throwable>()

    var exceptionLiveData = MutableLiveData<Throwable>()

    var stringLiveData = MutableLiveData<ApiModel<String>>()

    @SuppressLint("CheckResult")
    fun loadFeeds(startId: String?) {
        // The job is cancelled when the view model is cleared, so late replies post nothing.
        viewModelScope.launch {
            repository.getFeedsList(startId)
                .onSuccess {
                    handleApiModel(it, feedListLiveData)
                }
                .onError {
                    postErrorTo(it, exceptionLiveData)
                }
        }
    }

    @SuppressLint("CheckResult")
    fun loadExploreShopList(areaCode: String?, cityName: String?, currentTime: String?, page: Int) {
        viewModelScope.launch {
            repository.getExploreShopList(areaCode, cityName, currentTime, page)
                .onSuccess {
                    // The page is paired here because the repository result carries no page of its
                    // own.
                    handleApiPair(Pair(it, page), exploreShopListLiveData)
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

    /**
     * The repository gets startId first and refresh second. It reports through up to four
     * callbacks, which set LiveData values directly.
     */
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
                    // The first result is shown only while nothing is displayed yet, so it never
                    // overwrites data that is already there.
                    if (feedLiveData.value == null) {
                        handleApiModel(it, feedLiveData)
                    }
                }

                setOnComplete {
                    LogUtil.d(this, "张三", "得到的net数据:${it.data}")
                    // The loading flag ends true after this result but false after the success
                    // callback, so observers read the flag together with which result arrived.
                    loadingLiveData.value = true
                    // This result is always posted, even when feedLiveData already holds data.
                    handleApiModel(it, feedLiveData)
                }

                // Only logged; no LiveData changes, so the screen keeps its current state.
                setOnError {
                    LogUtil.d(this, "张三", "得到的数据库是空数据")
                }

                setOnException {
                    LogUtil.d(this, "张三", "得到的是异常")
                    it.printStackTrace()
                    postErrorTo(it, exceptionLiveData)
                    // This is the only place in the class that sets the skeleton flag, so a
                    // failure here always hides the skeleton.
                    showSkeletonLiveData.value = false
                }
            }
        }
    }
}
