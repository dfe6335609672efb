/*
 * Loads topic, activity, tag and wiki listings through a lazily built ChoiceTagModel and publishes
 * each result into its own LiveData. Each load method launches a coroutine in viewModelScope,
 * hands a successful response to handleApiModel together with the target LiveData, and routes
 * failures to activityError or wikiError. searchTags is the one composite path: it runs a tag
 * search and a wiki search as two single-shot flows and merges both answers into one
 * RecommendPhotoTags response for searchResults.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.MergedTabList
import com.entity.RecommendPhotoTags
import com.entity.TopicInfo
import com.entity.content.HhzContentExtend
import com.lorroro.account.api.currentUserUid
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ChoiceTagModel
import com.utils.LogUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine

class ChoiceTagViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Built on first access; the choiceTagModel getter below returns this same instance, so every
     * request shares one model.
     */
    private val choiceTagRepository by lazy {
        ChoiceTagModel()
    }

    private val choiceTagModel: ChoiceTagModel
        get() = choiceTagRepository

    fun loadActivityTagList() {
        viewModelScope.launch {
            choiceTagModel.getRecommendTopicList().onSuccess {
                handleApiModel(it, activityTagResults)
            }.onError {
                // Assigns the value directly, while most other tag loads go through postErrorTo.
                activityError.value = it
            }

        }
    }

    @JvmField
    var activityTagResults = MutableLiveData<ApiModel<ApiList<TopicInfo>>>()
    @JvmField
    var searchActivityTagResults = MutableLiveData<ApiModel<ApiList<TopicInfo>>>()
    @JvmField
    var searchWikiResults = MutableLiveData<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>>()

    @JvmField
    var wikiResults = MutableLiveData<ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>>()
    /**
     * These three are private behind getter and setter pairs; a setter swaps the whole LiveData
     * object, so observers attached to the previous instance stop receiving results.
     */
    private var historyTagResults = MutableLiveData<ApiModel<RecommendPhotoTags>>()
    private var activityResults = MutableLiveData<ApiModel<RecommendPhotoTags>>()
    private var goodsTagResults = MutableLiveData<ApiModel<RecommendPhotoTags>>()
    @JvmField
    var recentTagResults = MutableLiveData<ApiModel<MergedTabList>>()
    @JvmField
    var searchResults = MutableLiveData<ApiModel<RecommendPhotoTags>>()
    /**
     * Shared by the topic, activity, goods tag, history and recent loads, so an observer cannot
     * tell from this LiveData alone which request failed.
     */
    @JvmField
    var activityError = MutableLiveData<Throwable>()
    @JvmField
    var wikiError = MutableLiveData<Throwable>()

    fun getHistoryTagResults(): MutableLiveData<ApiModel<RecommendPhotoTags>> {
        return historyTagResults
    }

    fun setHistoryTagResults(historyTagResults: MutableLiveData<ApiModel<RecommendPhotoTags>>) {
        this.historyTagResults = historyTagResults
    }

    fun getActivityResults(): MutableLiveData<ApiModel<RecommendPhotoTags>> {
        return activityResults
    }

    fun setActivityResults(activityResults: MutableLiveData<ApiModel<RecommendPhotoTags>>) {
        this.activityResults = activityResults
    }

    fun getGoodsTagResults(): MutableLiveData<ApiModel<RecommendPhotoTags>> {
        return goodsTagResults
    }

    fun setGoodsTagResults(goodsTagResults: MutableLiveData<ApiModel<RecommendPhotoTags>>) {
        this.goodsTagResults = goodsTagResults
    }

    fun loadActivityList(page: Int) {
        viewModelScope.launch {
            choiceTagModel.getActivityList(page).onSuccess {
                // Reads through the getter so that a LiveData installed by setActivityResults is
                // the one that receives the result.
                handleApiModel(it, getActivityResults())
            }.onError {
                postErrorTo(it, activityError)
            }
        }

    }

    fun loadGoodsTagList(mergeTabId: Int) {
        viewModelScope.launch {
            choiceTagModel.getGoodsTagList(mergeTabId).onSuccess {
                handleApiModel(it, getGoodsTagResults())
            }.onError {
                postErrorTo(it, activityError)
            }
        }

    }


    fun loadHistoryTagList() {
        viewModelScope.launch {
            choiceTagModel.getHistoryTagList().onSuccess {
                handleApiModel(it, getHistoryTagResults())
            }.onError {
                postErrorTo(it, activityError)
            }
        }
    }

    fun loadRecentTagList() {
        viewModelScope.launch {
            choiceTagModel.getMergedTabList().onSuccess {
                handleApiModel(it, recentTagResults)
            }.onError {
                postErrorTo(it, activityError)
            }
        }
    }

    fun searchTags(keyword: String?) {
        viewModelScope.launch {
            // Each callbackFlow emits at most one value and then closes; awaitClose keeps the
            // producer suspended until close runs. combine emits only once both flows have
            // produced a value.
            callbackFlow {
                choiceTagModel.getSearchList(keyword).onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    postError(it)
                    // Closing with the throwable fails this flow, which cancels the combine and
                    // reaches the catch below; the error is therefore reported through postError
                    // here and through wikiError there.
                    close(it)
                }
                awaitClose { LogUtil.e(this, "callbackFlow close") }
            }.combine(callbackFlow {
                // The wiki half always asks for page 1 with empty wikiType and searchSource.
                choiceTagModel.searchWiki(keyword, 1,"","").onSuccess {
                    trySend(it)
                    close()
                }.onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                awaitClose { LogUtil.e(this, "callbackFlow close") }
            }) { httpTagsModel, httpGoodsModel ->
                ApiModel<RecommendPhotoTags>().let {
                    val httpTagsCode = httpTagsModel.code
                    val httpGoodsCode = httpGoodsModel.code
                    val httpTagsExtend = httpTagsModel.extend
                    val httpGoodsExtend = httpGoodsModel.extend
                    // A merged body is built only when both codes are 1. Otherwise the tag code
                    // wins: tags 0 and wiki 1 give code 0, tags 1 and wiki 5 give code 5, both
                    // failing takes the tag code, and data stays unset in every failure case.
                    if (httpTagsCode == 1 && httpGoodsCode == 1) {
                        val data = RecommendPhotoTags().apply {
                            search_tag = httpTagsModel.data.search_tag
                            // Tag results go into list and the wiki results into goods_list.
                            list.addAll(httpTagsModel.data.list)
                            goods_list.addAll(httpGoodsModel.data.list)
                        }
                        it.data = data
                        it.code = 1
                    } else if (httpTagsCode != 1) {
                        it.code = httpTagsCode
                    } else if (httpGoodsCode != 1) {
                        it.code = httpGoodsCode
                    }
                    // The tag response's extend is preferred; the wiki response's extend is used
                    // only when the tag one is null.
                    if (httpTagsExtend != null) {
                        it.extend = httpTagsExtend
                    } else if (httpGoodsExtend != null) {
                        it.extend = httpGoodsExtend
                    }
                    it
                }

            }.catch { e ->
                LogUtil.log(this, "hhz app occur exception")
                postErrorTo(e, wikiError)
            }.collect { handleApiModel(it, searchResults) } //收集或终端转换操作符
        }
    }

    fun loadWiki(type: Int, objId: String?, objType: Int, page: Int) {
        // An objType of 0 skips the request entirely, so wikiResults and wikiError both stay
        // untouched.
        if (objType==0){
            return
        }
        viewModelScope.launch {
            // getWiki may return null; the safe calls then skip both handlers and nothing is
            // published.
            val list = choiceTagModel.getWiki(type, currentUserUid(), objId, objType, page)
            list?.onSuccess {
                handleApiModel(it, wikiResults)
            }?.onError {
                wikiError.value = it
            }
        }

    }

    fun searchActivityTags(keyword: String?, page: Int) {
        viewModelScope.launch {
            choiceTagModel.searchActivityTag(keyword, page).onSuccess {
                handleApiModel(it, searchActivityTagResults)
            }.onError {
                activityError.value = it
            }
        }
    }

    fun searchWiki(wikiTitle: String?,wikiType:String?, page: Int, searchSource: String?) {
        viewModelScope.launch {
            // The model takes the page before the type, so arguments are reordered relative to
            // this method's own parameters.
            choiceTagModel.searchWiki(wikiTitle,page,wikiType,searchSource).onSuccess {
                handleApiModel(it, searchWikiResults)
            }.onError {
                wikiError.value = it
            }
        }
    }
}
