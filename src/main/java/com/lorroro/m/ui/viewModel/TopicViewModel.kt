/*
 * Loads a topic page's data in viewModelScope coroutines and publishes the results to LiveData for
 * the UI. The two list loaders each call TopicModel once and route a success through
 * handleApiModel to their own LiveData, or a failure to listErrorLiveData. loadTopic wraps three
 * requests in single-shot callbackFlows and merges them with combineFlows into one ApiModel for
 * topicLiveData, with flow exceptions going to topicErrorLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.Rows
import com.entity.ShareInfo
import com.entity.TablayoutTitleBean
import com.entity.TopicListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ShareInfoRepository
import com.lorroro.m.ui.model.TopicModel
import com.lorroro.mobile.utils.combineFlows
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TopicViewModel(application: Application) :
    BaseAndroidViewModel(application) {
    private val topicModel: TopicModel by lazy { TopicModel() }
    private val shareInfoRepository: ShareInfoRepository by lazy { ShareInfoRepository() }

    val topicLiveData = MutableLiveData<ApiModel<TopicListInfo>>()
    val noteListLiveData = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val foldListLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()
    val topicErrorLiveData = MutableLiveData<Throwable>()
    /**
     * Both list loaders share this error channel, so an observer cannot tell which list failed.
     */
    val listErrorLiveData = MutableLiveData<Throwable>()

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so overlapping calls can
     * deliver their results in any order.
     */
    fun loadFoldList(keyword: String, sortType: Int) {
        viewModelScope.launch {
            topicModel.getFoldList(keyword, sortType).onSuccess {
                handleApiModel(it, foldListLiveData)
            }.onError {
                postErrorTo(it, listErrorLiveData)
            }
        }
    }

    fun loadNoteList(keyword: String, sortType: Int, page: Int, currentTime: Int) {
        viewModelScope.launch {
            topicModel.getNoteList(keyword, sortType, page, currentTime).onSuccess {
                handleApiModel(it, noteListLiveData)
            }.onError {
                postErrorTo(it, listErrorLiveData)
            }
        }
    }

    fun loadTopic(tid: String?, keyword: String) {
        viewModelScope.launch {
            val flow = combineFlows(
                callbackFlow {
                    topicModel.getTopicInfo(tid, keyword).onSuccess {
                        trySend(it)
                        close()
                    }.onError {
                        it.printStackTrace()
                        postError(it)
                        close(it)
                    }
                    awaitClose { LogUtil.e(this, "callbackFlow close") }
                },
                callbackFlow {
                    shareInfoRepository.getShareInfo(tid, null)
                        .onSuccess {
                            trySend(it)
                            close()
                        }.onError {
                            it.printStackTrace()
                            postError(it)
                            close(it)
                        }
                    awaitClose { LogUtil.e(this, "callbackFlow close") }
                },
                callbackFlow {
                    topicModel.getTabByTopicId(tid).onSuccess {
                        trySend(it)
                        close()
                    }.onError {
                        it.printStackTrace()
                        postError(it)
                        close(it)
                    }
                    awaitClose { LogUtil.e(this, "callbackFlow close") }
                },
                // Merges the three results; the first failing code is reported
                { topicInfo: ApiModel<TopicListInfo>,
                  shareInfo: ApiModel<ShareInfo>,
                  topicTitleInfo: ApiModel<ArrayList<TablayoutTitleBean>> ->
                    val apiModel = ApiModel<TopicListInfo>()
                    // The merge succeeds only when all three codes are 1, in which case the share
                    // info and tab titles are attached to the topic data.
                    if (topicInfo.code == 1 && shareInfo.code == 1 && topicTitleInfo.code == 1) {
                        apiModel.code = 1
                        apiModel.data = topicInfo.data
                        apiModel.data.share_info = shareInfo.data.share
                        apiModel.data.title_list = topicTitleInfo.data
                    } else {
                        // The checks run in argument order, so codes 1, 0 and 5 yield 0 from
                        // shareInfo. No else branch is needed because this path is only reached
                        // when at least one code differs from 1.
                        when {
                            topicInfo.code != 1 -> apiModel.code = topicInfo.code
                            shareInfo.code != 1 -> apiModel.code = shareInfo.code
                            topicTitleInfo.code != 1 -> apiModel.code = topicTitleInfo.code
                        }
                    }
                    apiModel
                })
                .catch { e ->
                    LogUtil.printLog(this, "demo app occur exception")
                    // catch handles only exceptions from upstream of it, so anything thrown inside
                    // the collect block below is not routed here.
                    postErrorTo(e, topicErrorLiveData)
                }
            // collect suspends this coroutine until the combined flow completes or fails.
            flow.collect {
                handleApiModel(it, topicLiveData)
            }

        }
    }

}
