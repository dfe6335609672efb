/*
 * Drives a research and recommendation screen: each public method launches a coroutine in
 * viewModelScope, calls one method on a lazily created ResearchModel, and passes the success
 * result to a base-class helper together with one of the LiveData fields. Failures go either to
 * lastError through postErrorTo or to the base class through postError. The Pair-valued LiveData
 * carry an Int from the caller alongside the response, so the observer gets back the refresh state
 * or position it asked with. No call order is required between the methods.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.content.Context
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.FeedRecommendList
import com.entity.SingleBannerEntity
import com.entity.TabListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.net.cache.TabListCache
import com.lorroro.m.ui.model.ResearchModel
import kotlinx.coroutines.launch

class ResearchViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * ResearchModel is built on the first access through researchModel, so a ViewModel that never
     * loads anything never creates it.
     */
    private val researchRepository: Lazy<ResearchModel> = lazy {
        ResearchModel()
    }

    private val researchModel: ResearchModel
        get() = researchRepository.value

    var tabList = MutableLiveData<TabListInfo>()
    @JvmField
    var feedRecommend = MutableLiveData<ApiModel<FeedRecommendList>>()
    var banner = MutableLiveData<ApiModel<SingleBannerEntity>>()
    var feedback = MutableLiveData<ApiModel<String>>()
    /**
     * Receives errors from loadTabList, loadSingleColumnList and loadMoreRecommendList; the
     * banner, dislike and feedback calls use postError instead.
     */
    var lastError = MutableLiveData<Throwable>()
    @JvmField
    var errorEvent = MutableLiveData<Throwable>()
    /**
     * The second value is the refreshState passed to loadMoreRecommendList, not the page number.
     */
    var moreRecommendList = MutableLiveData<Pair<ApiModel<ApiList<ContentInfo>>, Int>>()
    /**
     * The second value is the position argument given to setDislike.
     */
    var dislikeResult = MutableLiveData<Pair<ApiModel<Any>, Int>>()
    @JvmField
    var feedbackResult = MutableLiveData<Pair<ApiModel<String>, Int>>()

    /**
     * 获取tab列表
     */
    fun loadTabList(context: Context?) {
        viewModelScope.launch {
            researchModel
                .getResearchTag()
                .onSuccess {
                    // Only it.data is cached, while the whole response goes to handleApiData;
                    // caching runs first, before tabList is handed the result.
                    TabListCache.saveTabList(context, it.data)
                    handleApiData(it, tabList)
                }
                .onError {
                    postErrorTo(it, lastError)
                }
        }
    }

    /**
     * 单个栏目内容
     */
    fun loadSingleColumnList(page: Int, objId: String?) {
        viewModelScope.launch {
            researchModel
                .getSingleColumnlist(page, objId)
                .onSuccess {
                    handleApiModel(it, feedRecommend)
                }
                .onError {
                    postErrorTo(it, lastError)
                }
        }
    }

    /**
     * 推荐tab banner
     */
    fun loadRecommendBanner() {
        viewModelScope.launch {
            researchModel
                .getRecommendBanner()
                .onSuccess {
                    handleApiModel(it, banner)
                }
                .onError {
                    postError(it)
                }
        }
    }

    /**
     * 推荐内信息流
     */
    fun loadMoreRecommendList(page: Int, refreshState: Int) {
        // Any refreshState other than 1, 2 or 3 sends no request. For example, state 1 with page 1
        // returns early and state 1 with page 2 sends it, while states 2 and 3 send a request for
        // any page.
        if (refreshState == 1 || refreshState == 2 || refreshState == 3) {
            if (refreshState == 1 && page < 2) {
                return
            }
            viewModelScope.launch {
                researchModel
                    .getRecommendMergedList(page, refreshState)
                    .onSuccess {
                        // Pairing with refreshState lets the observer tell which kind of refresh
                        // this page belongs to.
                        handleApiPair(Pair(it, refreshState), moreRecommendList)
                    }
                    .onError {
                        postErrorTo(it, lastError)
                    }
            }
        }
    }

    /**
     * 减少同类内容推荐
     */
    fun setDislike(objId: String?, objType: String?, tag: String?, statsign: String?, type: String?, position: Int) {
        viewModelScope.launch {
            researchModel
                .setDislike(objId, objType, tag, statsign, type)
                .onSuccess {
                    // position is not sent to the server; it only travels back with the result.
                    handleApiPair(Pair(it, position), dislikeResult)
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * 点击banner后上报
     */
    fun clickBanner() {
        viewModelScope.launch {
            researchModel
                .clickBanner()
                .onSuccess {
                    // The banner click result is published on feedback, not on feedbackResult.
                    handleApiModel(it, feedback)
                }.onError {
                    postError(it)
                }
        }
    }

    /**
     * 上报反馈
     */
    fun loadFeedback(type: String?, param: String?, position: Int) {
        viewModelScope.launch {
            researchModel
                .getFeedback(type, param)
                .onSuccess {
                    // As with setDislike, position is kept locally and returned with the response.
                    handleApiPair(Pair(it, position), feedbackResult)
                }.onError {
                    postError(it)
                }
        }
    }
}
