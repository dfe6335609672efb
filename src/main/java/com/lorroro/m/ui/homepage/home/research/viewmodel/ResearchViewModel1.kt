/*
 * Loads the research home screen's data through ResearchRepository in viewModelScope and puts each
 * result on its own LiveData for the UI to observe. Tag, channel and recommend loads get two
 * results: the onSuccess one is applied only while the LiveData is still empty, and the onComplete
 * one always replaces it. For these three loads, an exception reaches error only while nothing is
 * shown yet. A private MediatorLiveData watches the channel, tab and recommend LiveData and turns
 * loading off once channels and tabs both hold a value. Ad responses are saved in SpUtils on
 * success and replayed from there when a request fails.
 */
package com.lorroro.m.ui.homepage.home.research.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FeedMultipleAds
import com.entity.FeedRecommendList
import com.entity.HomeChannelList
import com.entity.HomeHeadEntity
import com.entity.HomeRankDecorateListEntity
import com.entity.ItemBannerInfo
import com.entity.TabListInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.view.ErrorSnackbarUtils
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo
import com.lorroro.m.ui.homepage.home.research.repository.ResearchRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.utils.LogUtil
import kotlinx.coroutines.launch

class ResearchViewModel1(application: Application) : BaseAndroidViewModel(application) {
    private val repository: ResearchRepository by lazy { ResearchRepository() }

    private val gson: Gson by lazy { GsonFactory.getSingletonGson() }

    val channelList = MutableLiveData<ApiModel<HomeChannelList>>()
    val tabList = MutableLiveData<ApiModel<TabListInfo>>()
    val error = MutableLiveData<Throwable>()

    val recommendList = MutableLiveData<ApiModel<FeedRecommendList>>()

    //横向排行榜
    val rankDecorateList = MutableLiveData<ApiModel<HomeRankDecorateListEntity>>()

    //查看顶部banner
    val bannerList = MutableLiveData<ApiModel<BannerInfo>>()

    val headList = MutableLiveData<ApiModel<HomeHeadEntity>>()

    /**
     * Every change to any of the three sources re-runs the check. A recommendList change only
     * re-tests channels and tabs, since updateLoading ignores recommendList.
     */
    private val loading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(channelList) { updateLoading(this) }
        addSource(tabList) { updateLoading(this) }
        addSource(recommendList) { updateLoading(this) }
    }
    val multipleAdsLiveData = MutableLiveData<ApiModel<FeedMultipleAds>>()

    val pending = MutableLiveData<Any>()
    val loadingState = MutableLiveData(false)


    //频道和标签都有数据后结束加载
    private fun updateLoading(data: MediatorLiveData<Boolean>) {
        if (channelList.value != null && tabList.value != null) {
            data.value = false
        }
    }

    /**
     * A failed banner request is passed to postErrorTo with the shared error LiveData, so
     * observers of error see it.
     */
    fun loadHomeTopBanner() {
        viewModelScope.launch {
            repository.getHomeTopBanner().apply {
                onSuccess {
                    handleApiModel(it, bannerList)
                }.onError {
                    postErrorTo(it, error)
                }
            }
        }
    }

    /**
     * Unlike the banner load, a failure posts an empty ApiModel rather than an error, so observers
     * of headList get a value in both cases.
     */
    fun loadNewHead() {
        viewModelScope.launch {
            repository.getNewHeadModule().apply {
                onSuccess {
                    handleApiModel(it, headList)
                }.onError {
                    headList.postValue(ApiModel())
                }
            }
        }
    }

    fun loadResearchTag() {
        viewModelScope.launch {
            // Because the onSuccess result is applied only while tabList is null, it never
            // overwrites tabs already shown. The onComplete result is always applied. onError only
            // logs.
            repository.getResearchTag {
                onSuccess {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的缓存:${it.data}")
                    if (tabList.value == null) {
                        handleApiModel(it, tabList)
                    }

                }
                onComplete {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的net数据:${it.data}")
                    handleApiModel(it, tabList)

                }
                onError {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的数据库是空数据")

                }
                // If tabs are already shown, the exception is only printed and the current tabs
                // stay. Otherwise loading is switched off and the error is posted.
                onException {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的是异常")
                    it.printStackTrace()
                    if (tabList.value == null) {
                        loading.value = false
                        postErrorTo(it, error)
                    }
                }
            }

        }
    }

    fun loadChannelList() {
        viewModelScope.launch {
            // This follows the same two-stage pattern as loadResearchTag, with channelList in
            // place of tabList.
            repository.getChannelListVersion6New {
                onSuccess {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的缓存:${it.data}")
                    if (channelList.value == null) {
                        handleApiModel(it, channelList)
                    }
                }
                onComplete {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的net数据:${it.data}")
                    handleApiModel(it, channelList)

                }
                onError {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的数据库是空数据")

                }
                onException {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的是异常")
                    if (channelList.value == null) {
                        loading.value = false
                        postErrorTo(it, error)
                    }
                    it.printStackTrace()
                }
            }

        }
    }

    /**
     * page and refreshState go to the repository unchanged. Both callback stages pass through
     * updateRecommendList before reaching recommendList.
     */
    fun loadRecommendLine(page: Int, refreshState: Int) {
        viewModelScope.launch {
            repository.getRecommendLine(page, refreshState) {
                onSuccess {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的缓存:${it.data}")
                    if (recommendList.value == null) {
                        updateRecommendList(it)
                    }
                }
                onComplete {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的net数据:${it.data}")
                    updateRecommendList(it)
                }
                onError {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的数据库是空数据")

                }
                // With no list shown yet, this behaves like the tag and channel loads. With a list
                // already on screen, it calls postError after resetThrottle and after setting
                // ErrorSnackbarUtils.lastShowTime to zero, instead of posting to error.
                onException {
                    LogUtil.d(this@ResearchViewModel1, "张三", "得到的是异常")
                    it.printStackTrace()
                    if (recommendList.value == null) {
                        loading.value = false
                        postErrorTo(it, error)
                    } else {
                        resetThrottle()
                        ErrorSnackbarUtils.lastShowTime = 0L
                        postError(it)
                    }
                }
            }
        }
    }

    var banners: ArrayList<ItemBannerInfo>? = null


    /**
     * Rebuilds the repository's ApiList result as a FeedRecommendList. For code 1, the list and
     * is_over are copied and the code is set to 1. For any other code, for example 0, only the
     * code is copied and data keeps its default. Callers therefore must check code before reading
     * data.
     */
    private fun updateRecommendList(it: ApiModel<ApiList<ContentInfo>>) {
        val new = ApiModel<FeedRecommendList>()
        val recommendLine = FeedRecommendList()
        when (it.code) {
            1 -> {
                recommendLine.recommend = it.data.list
                recommendLine.is_over = it.data.is_over
                new.code = 1
                new.data = recommendLine
            }
            1 -> {

            }
            else -> {
                new.code = it.code
            }
        }
        // This uses setValue, which has to run on the main thread, unlike the postValue calls
        // elsewhere in this class.
        recommendList.value = new

    }


    //发现横向排行榜
    fun loadRankDecorateList() {
        viewModelScope.launch {
            // Failures go to the shared error LiveData, the same as the top banner load.
            repository.getRankDecorateList().apply {
                onSuccess {
                    handleApiModel(it, rankDecorateList)
                }.onError {
                    postErrorTo(it, error)
                }
            }
        }
    }

    fun loadMultipleAds() {
        viewModelScope.launch {
            repository.getMultipleAds().apply {
                onSuccess {
                    handleApiModel(it, multipleAdsLiveData)
                    // The whole response is stored as JSON under this key, so onError can rebuild
                    // an ApiModel from it later.
                    SpUtils.putString(
                        JApplication.getInstance().applicationContext,
                        "homepage_mutiple_ads",
                        gson.toJson(it)
                    )
                }.onError {
                    //请求失败时使用缓存的广告数据
                    val result =
                        SpUtils.getString(
                            JApplication.getInstance().applicationContext,
                            "homepage_mutiple_ads",
                            ""
                        )
                    // Only a non-empty stored string is parsed. Without a cached string, a failure
                    // posts nothing at all.
                    if (!TextUtils.isEmpty(result)) {
                        val apiModel = gson.fromJson<ApiModel<FeedMultipleAds?>>(
                            result,
                            object : TypeToken<ApiModel<FeedMultipleAds?>?>() {}.type
                        )
                        // Cached ads are replayed only if their data parsed as non-null. roof is
                        // cleared first, so the replayed value never carries it.
                        apiModel.data?.let {
                            it.roof = null
                            handleApiModel(apiModel, multipleAdsLiveData)
                        }
                    }
                }
            }
        }
    }
}
