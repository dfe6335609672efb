/*
 * Holds the profile screen's state: each load method starts a coroutine in viewModelScope, calls
 * the lazily created UserRepository and writes the result into one of the public MutableLiveData
 * fields that the UI observes. Requests are independent and may finish in any order. Failures go
 * either to error or to lastError, depending on the method, and some calls drop them. showSkeleton
 * joins three of the fields (creatorBanner, homeChannelList and managerInfo), so the order of
 * loadCreativeActivity, loadTabFuncArea and loadUserInfoV7 does not matter, but all three must
 * publish before the skeleton is hidden.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.CreatorBannerEntity
import com.entity.CreatorCenterBanner
import com.entity.Feed
import com.entity.HZUserInfo
import com.entity.HomeChannelList
import com.entity.NewHomePageBlockEntity
import com.entity.Rows
import com.entity.Tab5CreatorCenterTask
import com.entity.UserCenterFilterArticleInfo
import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.userCenter.repository.UserRepository
import java.util.ArrayList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch

/**
 * 个人中心 的 viewModel
 */
open class UserCenterViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * The JVM getter is renamed so that the delegated property does not clash with the private
     * getUserRepository() function below, which would have the same JVM signature.
     */
    @get:JvmName("userRepositoryLazy")
    private val userRepository : UserRepository by lazy {
        UserRepository()
    }

    @JvmField
    var userInfo = MutableLiveData<ApiModel<HZUserInfo>>()

    var managerInfo = MutableLiveData<ApiModel<UserManagerInfo>>()

    /**
     * The second value echoes the caller's type argument back, so an observer can tell which
     * request produced this result.
     */
    var userInfoWithInt = MutableLiveData<Pair<ApiModel<HZUserInfo>, Int>>()

    var userInfoWithString = MutableLiveData<Pair<ApiModel<HZUserInfo>, String>>()

    var userTagWithString = MutableLiveData<Pair<ApiModel<HZUserInfo.UserTag>, String>>()

    @JvmField
    var feedList = MutableLiveData<ApiModel<Feed.FeedList>>()

    var tab5CreatorCenterTask = MutableLiveData<ApiModel<Tab5CreatorCenterTask>>()

    @JvmField
    var error = MutableLiveData<Throwable>()

    /**
     * Set to null whenever a success is published, so a non-null value means the most recent of
     * those requests failed.
     */
    var lastError = MutableLiveData<Throwable>()

    var homePageBlocks = MutableLiveData<ApiModel<ArrayList<NewHomePageBlockEntity>>>()

    var creatorBanner = MutableLiveData<ApiModel<CreatorBannerEntity>>()

    /**
     * Pairs the page of results with the RequestData it answers, so observers can match a page to
     * its filter and page number.
     */
    var articleWithFilter = MutableLiveData<Pair<ApiModel<Rows<ContentInfo>>, UserCenterFilterArticleInfo.RequestData>>()

    /**
     * Only written when a filtered request fails, so it identifies the filter whose page failed.
     */
    var filterRequest = MutableLiveData<UserCenterFilterArticleInfo.RequestData>()

    val homeChannelList = MutableLiveData<ApiModel<HomeChannelList>>()

    val tab5TopLeftIcon = MutableLiveData<ApiModel<CreatorCenterBanner>>()


    /**
     * 我 创作者中心 模块
     */
    val tab5CenterBanner = MutableLiveData<ApiModel<CreatorCenterBanner>>()

    // Hides the skeleton once banner, channel list and manager info have all arrived
    internal val showSkeleton = MediatorLiveData<Boolean>().apply {
        // Each source re-runs the same check, so whichever of the three arrives last is the one
        // that triggers the hide.
        addSource(creatorBanner) {
            updateShowSkeleton()
        }
        addSource(homeChannelList) {
            updateShowSkeleton()
        }
        addSource(managerInfo) {
            updateShowSkeleton()
        }
    }
    /**
     * In this class showSkeleton is only ever set to false, so this emits false once and filters
     * out the repeated writes; before that, observers get no value at all.
     */
    val skeletonVisible: LiveData<Boolean> = showSkeleton.distinctUntilChanged()

    private fun updateShowSkeleton() {
        // Example: if the banner and the channel list have arrived but managerInfo is still null,
        // nothing is emitted and the skeleton stays.
        if (creatorBanner.value != null && homeChannelList.value != null && managerInfo.value != null) {
            showSkeleton.value = false
        }
    }

    /**
     * Failures are ignored, so tab5CenterBanner keeps its previous value, or none.
     */
    fun loadTab5CenterBanner() {
        viewModelScope.launch {
            getUserRepository().getTab5CenterBanner()
                .onSuccess {
                    tab5CenterBanner.value = it
                }
                .onError {
                }
        }
    }
    private fun getUserRepository () = userRepository

    /**
     * Publishes to userInfo and lastError. On success, lastError is cleared before userInfo
     * changes, so a userInfo observer that reads lastError sees null.
     */
    private suspend fun getUserCenterFromNet(uid: String?) {
        getUserRepository().getPersonalInfoCached(uid) {
            onSuccess {
                lastError.value = null
                userInfo.value = it
            }
            // Exceptions and errors are handled the same way: both only record lastError and leave
            // userInfo as it was.
            onException {
                lastError.value = it
            }
            onComplete {
            }
            onError {
                lastError.value = it
            }
        }
    }

    fun loadAnchorInfo(userId: String?, type: Int) {
        viewModelScope.launch {
            getUserRepository().getPersonalInfo(userId)
                .onSuccess {
                    userInfoWithInt.value = Pair(it, type)
                }
                .onError {
                    error.value = it
                }

        }
    }

    fun loadArticleWithFilter(userId: String?, labelId: String?, addonId: String?, searchType: Int, page: Int) {
        var id = labelId
        // The literal label is sent to the repository as null. Example: with labelId equal to that
        // literal, the request carries id = null, while the RequestData published afterwards still
        // carries the literal.
        if (TextUtils.equals(id, "其他")) {
            id = null
        }
        viewModelScope.launch {
            getUserRepository().getArticleWithFilter(userId, id, addonId, searchType, page)
                .onSuccess {
                    articleWithFilter.value = Pair(it, UserCenterFilterArticleInfo.RequestData(searchType, labelId, page))
                }
                .onError {
                    // On failure articleWithFilter is not touched; only filterRequest changes.
                    filterRequest.value = UserCenterFilterArticleInfo.RequestData(searchType, labelId, page)
                }
        }
    }

    /**
     * Success feeds creatorBanner, which is one of the skeleton's three sources.
     */
    fun loadCreativeActivity(userId: String?) {
        viewModelScope.launch {
            getUserRepository().getCreativeActivity(userId) {
                onSuccess {
                    lastError.value = null
                    creatorBanner.value = it
                }
                onError { lastError.value = it }
                onException { lastError.value = it }
            }
        }
    }

    fun loadHomePageBlock(userId: String?) {
        viewModelScope.launch {
            // Builds a HomePageBlockCallback around this view model and invokes it with the
            // lambda's receiver, so that object decides how the results are published.
            getUserRepository().getHomePageBlock(userId) { HomePageBlockCallback(this@UserCenterViewModel)(this) }
        }
    }

    fun loadTab5TopLeftIcon() {
        viewModelScope.launch {
            getUserRepository().getTab5TopLeftIcon()
                .onSuccess {
                    tab5TopLeftIcon.value = it
                }
                .onError {
                }
        }
    }

    fun loadTabFuncArea() {
        viewModelScope.launch {
            // Both callbacks write homeChannelList, a skeleton source, so either one arriving can
            // count toward hiding the skeleton.
            getUserRepository().getTabFuncArea {
                onSuccess {
                    homeChannelList.value = it
                }
                // the network's answer; a failure is its error (the cache pass's onError is a miss: a first visit has none)
                onComplete {
                    homeChannelList.value = it
                }
                // Unlike the other callback-style loads, exceptions here go to error, not
                // lastError.
                onException {
                    error.value = it
                }
            }
        }
    }

    fun loadTab5CreatorCenterTask() {
        viewModelScope.launch {
            getUserRepository().getTab5CreatorCenterTask()
                .onSuccess {
                    tab5CreatorCenterTask.value = it
                }
                .onError {
                    error.value = it
                }
        }
    }

    fun loadUserCenter(userId: String?) {
        viewModelScope.launch {
            getUserCenterFromNet(userId)
        }
    }

    fun loadUserCenterWithDiary(userId: String?) {
        viewModelScope.launch {
            // Each flow emits exactly once, so zip produces a single pair and only after both
            // requests return.
            val personInfo = flow {
                emit(getUserRepository().getPersonalInfo(userId))
            }
            val diaryBook = flow {
                emit(getUserRepository().getUserDiaryBook(userId))
            }
            personInfo
                .zip(diaryBook) { info, diary ->
                    Pair(info, diary)
                }
                .catch { e -> e.printStackTrace() }
                .collect { pair ->
                    pair.first.onSuccess {
                        userInfo.value = it
                    }
                }
        }
    }

    fun loadUserDynamic(userId: String?, lastId: String?, next: Int) {
        viewModelScope.launch {
            // lastId and next are passed through unchanged for paging. Failures are ignored, so
            // feedList keeps the previous page.
            getUserRepository().getPersonalFeedInfo(userId, lastId, next)
                .onSuccess {
                    feedList.value = it
                }
                .onError {
                }
        }
    }

    fun loadUserInfo(uid: String?, token: String?) {
        // A null or empty token becomes "", so the Pair published on success never holds null.
        val from: String? = if (TextUtils.isEmpty(token)) "" else token
        viewModelScope.launch {
            getUserRepository().getPersonalInfo(uid)
                .onSuccess {
                    userInfoWithString.value = Pair(it, from ?: "")
                }
                .onError {
                    error.value = it
                }
        }
    }

    /**
     * Feeds managerInfo, the third skeleton source. Both callbacks clear lastError before writing
     * it.
     */
    fun loadUserInfoV7(userId: String?) {
        viewModelScope.launch {
            getUserRepository().getPersonalInfoV7(userId) {
                onSuccess {
                    lastError.value = null
                    managerInfo.value = it
                }
                // the network's answer (onSuccess has the cached copy, which the first visit lacks)
                onComplete {
                    lastError.value = null
                    managerInfo.value = it
                }
                // Only exceptions are handled here; no onError branch is registered for this
                // request.
                onException {
                    lastError.value = it
                }
            }
        }
    }

    fun loadUserTag(userId: String?) {
        viewModelScope.launch {
            getUserRepository().getUserLabel(userId)
                .onSuccess {
                    // A null userId is published as "", so observers always receive a non-null
                    // key.
                    userTagWithString.value = Pair(it, userId ?: "")
                }
                .onError {
                    error.value = it
                }
        }
    }

}
