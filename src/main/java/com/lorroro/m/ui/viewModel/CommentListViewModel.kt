/*
 * Loads comments for a photo or article through CommentListModel and publishes each result to a
 * LiveData field that the UI observes. Each loader launches in viewModelScope and hands a
 * successful ApiModel to the inherited handleApiModel along with the target LiveData. On failure
 * it posts to commentErrorLiveData, and some loaders also set loadErrorLiveData. initCommentInfo
 * runs two requests as single-value callbackFlows and combines them into one HotAndNewCommentList.
 */
package com.lorroro.m.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CommentInfo
import com.entity.CommentListInfo
import com.entity.HotAndNewCommentList
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.CommentListModel
import com.utils.LogUtil
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class CommentListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Lazy, so the model is only built when the first request runs.
     */
    private val commentListModel: CommentListModel by lazy { CommentListModel() }
    /**
     * Set with .value, which needs the main thread; viewModelScope runs on the main dispatcher by
     * default. Only four loaders set it: loadMoreHotComment and loadBaseComment do not.
     */
    var loadErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Shared by loadMoreComment and loadMoreInvalidationComment, so an observer gets pages from
     * both with no marker of which call produced them.
     */
    var baseCommentLiveData: MutableLiveData<ApiModel<ApiList<CommentInfo>>> = MutableLiveData()
    @JvmField
    var hotAndNewCommentLiveData: MutableLiveData<ApiModel<HotAndNewCommentList>> = MutableLiveData()
    var recentCommentsLiveData: MutableLiveData<ApiModel<ApiList<CommentInfo>>> = MutableLiveData()
    var hotCommentsLiveData: MutableLiveData<ApiModel<ApiList<CommentInfo>>> = MutableLiveData()
    @JvmField
    var reCommentsLiveData: MutableLiveData<ApiModel<ApiList<CommentInfo>>> = MutableLiveData()
    @JvmField
    var reCommentHeadLiveData: MutableLiveData<ApiModel<CommentListInfo>> = MutableLiveData()
    var commentErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    fun getReCommentHead(photoId: String?, cmtId: String?) {
        viewModelScope.launch {
            commentListModel
                .getReCommentHead(photoId, cmtId)
                .onSuccess {
                    handleApiModel(it, reCommentHeadLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                    loadErrorLiveData.value = it
                }
        }
    }

    fun getReCommentsList(photoId: String?, cmtId: String?, lastId: String?, sortType: String?) {
        viewModelScope.launch {
            commentListModel
                .getReCommentsList(photoId, cmtId, lastId, sortType)
                .onSuccess {
                    handleApiModel(it, reCommentsLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                    loadErrorLiveData.value = it
                }
        }
    }

    @SuppressLint("CheckResult")
    fun initCommentInfo(photoId: String?, secondId: String?) {
        viewModelScope.launch {
            // Emits the single response and then closes. An error closes the flow with that
            // exception, so it reaches the catch below. awaitClose keeps the producer open until
            // close is called; callbackFlow throws if the block returns without it.
            val hotCfl = callbackFlow<ApiModel<CommentListInfo>> {
                commentListModel
                    .getHotCommentInfo(photoId)
                    .onSuccess {
                        trySend(it)
                        close()
                    }
                    .onError {
                        it.printStackTrace()
                        handleError(it)
                        close(it)
                    }
                awaitClose { LogUtil.logDebug(this, "callbackFlow close") }
            }
            val recentCfl = callbackFlow<ApiModel<ApiList<CommentInfo>>> {
                // Always asks for page 1; loadMoreComment fetches later pages.
                commentListModel
                    .getNoteCommentList(photoId, 1)
                    .onSuccess {
                        trySend(it)
                        close()
                    }
                    .onError {
                        it.printStackTrace()
                        handleError(it)
                        close(it)
                    }
                awaitClose { LogUtil.logDebug(this, "callbackFlow close") }
            }

            // Merge the comment header info with the first page of recent comments
            combine(hotCfl, recentCfl) { hotAndNewCommentApiList: ApiModel<CommentListInfo>, commentApiList: ApiModel<ApiList<CommentInfo>> ->
                val apiModelData: ApiModel<HotAndNewCommentList> = ApiModel()
                // A code of 1 counts as success. The hot response is checked before the recent
                // one, so if both fail its code is reported. Example: hot code 0 and recent code 1
                // give apiModelData.code 0, with data left unset.
                if (hotAndNewCommentApiList.code== 1 && commentApiList.code == 1) {
                    val hotCommnetList: ArrayList<CommentInfo> = ArrayList()
                    val commentListInfo = commentApiList.data
                    val commentInfos = commentListInfo.list

                    val hotAndNewCommentList = HotAndNewCommentList()
                    if (commentInfos != null && commentInfos.size > 0) {
                        // Tags the first recent item so the list can show a section title above
                        // it.
                        commentInfos[0].type = CommentInfo.CommentListTitleType.Recent
                        // topNum is set only when the first recent comment is pinned; otherwise it
                        // keeps the HotAndNewCommentList default.
                        if (1 == commentInfos[0].comment.is_top) {
                            hotAndNewCommentList.topNum = 1
                        }
                        hotCommnetList.addAll(commentInfos)
                    }
                    apiModelData.code = 1
                    // Fixed values: no hot comments are merged here. The hot response only
                    // supplies host_user_info and counter.
                    hotAndNewCommentList.hotNum = 0
                    hotAndNewCommentList.hot_is_over = 1
                    hotAndNewCommentList.invalid_count = commentListInfo.invalid_count
                    hotAndNewCommentList.is_over = commentListInfo.is_over
                    hotAndNewCommentList.commentInfos = hotCommnetList
                    hotAndNewCommentList.host_user_info = hotAndNewCommentApiList.data.host_user_info
                    hotAndNewCommentList.counter = hotAndNewCommentApiList.data.counter
                    apiModelData.data = hotAndNewCommentList
                } else if (hotAndNewCommentApiList.code != 1) {
                    apiModelData.code = hotAndNewCommentApiList.code
                } else if (commentApiList.code != 1) {
                    apiModelData.code = commentApiList.code
                }

                return@combine apiModelData
            }
                .catch {
                    LogUtil.logError(this, "hhz app occur exception");
                    handleError(it)
                }
                .collect {
                    handleApiModel(it, hotAndNewCommentLiveData)
                }
        }
    }

    /**
     * page is passed straight through, and each result replaces baseCommentLiveData's value
     * instead of being appended.
     */
    fun loadMoreComment(photoId: String?, page: Int, sortType: String?) {
        viewModelScope.launch {
            commentListModel
                .getCommentList(photoId, page, sortType)
                .onSuccess {
                    handleApiModel(it, baseCommentLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                    loadErrorLiveData.value = it
                }
        }
    }

    /**
     * Takes no page or sort argument, and failures reach only commentErrorLiveData.
     */
    fun loadMoreHotComment(photoId: String?) {
        viewModelScope.launch {
            commentListModel
                .getHotCommentList(photoId)
                .onSuccess {
                    handleApiModel(it, hotCommentsLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                }
        }
    }

    /**
     * Same flow as loadMoreComment, but it fetches invalidated comments into the same
     * baseCommentLiveData.
     */
    fun loadMoreInvalidationComment(photoId: String?, page: Int, sortType: String?) {
        viewModelScope.launch {
            commentListModel
                .getInvalidationCommentList(photoId, page, sortType)
                .onSuccess {
                    handleApiModel(it, baseCommentLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                    loadErrorLiveData.value = it
                }
        }
    }

    /**
     * Loads by objId instead of photoId and publishes to recentCommentsLiveData; failures reach
     * only commentErrorLiveData.
     */
    fun loadBaseComment(objId: String?) {
        viewModelScope.launch {
            commentListModel
                .getArticleComments(objId)
                .onSuccess {
                    handleApiModel(it, recentCommentsLiveData)
                }
                .onError {
                    postError(it, commentErrorLiveData)
                }
        }
    }

}
