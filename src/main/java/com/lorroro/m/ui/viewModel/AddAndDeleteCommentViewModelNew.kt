/*
 * Comment actions (delete, pin, unpin, add) and brand search are each run as a coroutine in
 * viewModelScope through one lazily built CommentRepository. On success, the result is paired with
 * the comment id or CommentInfo and handed to handleKotlinPair or handleApiModel together with the
 * matching LiveData. Any error goes to postError. Deleting and adding also pass a counter entity,
 * built from the photo or object id with -1 or +1, to ModelCenter.unregister.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.CommentBrandList
import com.entity.CommentInfo
import com.entity.FromAnalysisInfo
import com.entity.PostResultWithId
import com.lorroro.base.base.BaseActivity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.repository.CommentRepository
import com.lorroro.vmmapping.ModelCenter
import kotlinx.coroutines.launch
import com.lorroro.m.vmmaping.createCounterEntity

class AddAndDeleteCommentViewModelNew(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Created on first use, so the repository is only built once a request method is called.
     */
    private val repository by lazy { CommentRepository() }

    // 删除评论请求结果监听
    var delCommentResult = MutableLiveData<kotlin.Pair<ApiModel<String>, String>>()
    // 置顶评论请求结果监听
    var topCommentResult = MutableLiveData<kotlin.Pair<ApiModel<String>, String>>()
    // 取消置顶评论请求结果监听
    var delTopCommentResult = MutableLiveData<kotlin.Pair<ApiModel<String>, String>>()
    // 新增评论请求结果监听
    var addCommentResult = MutableLiveData<kotlin.Pair<ApiModel<PostResultWithId>, CommentInfo>>()
    // 品牌列表
    var brandListResult = MutableLiveData<ApiModel<CommentBrandList>>()

    /**
     * 删除评论
     */
    fun deleteComment(photo_id:String,
                      comment_id:String) {
            viewModelScope.launch {
                repository.delComment(photo_id, comment_id)
                    .onSuccess {
                        // Pairing the response with comment_id lets an observer tell which comment
                        // the result belongs to, even when several deletes are in flight.
                        handleKotlinPair(Pair(it, comment_id), delCommentResult)
                        // 评论次数 -1
                        ModelCenter.unregister(createCounterEntity(photo_id, -1))
                    }
                    .onError { postError(it) }
            }
    }

    /**
     * 删除置顶评论
     */
    fun deleteTopComment(photo_id:String,
                         comment_id:String) {
            // Unlike deleteComment, this path passes no counter entity to ModelCenter.
            viewModelScope.launch {
                repository.delTopComment(photo_id, comment_id)
                    .onSuccess {
                        handleKotlinPair(Pair(it, comment_id), delTopCommentResult)
                    }
                    .onError { postError(it) }
            }
    }

    /**
     * 搜索品牌列表
     */
    fun searchBrand(content:String?) {
            // A null content is passed through to the repository unchanged.
            viewModelScope.launch {
                repository.searchBrand(content)
                .onSuccess { handleApiModel(it, brandListResult) }
                .onError { postError(it) }
            }
    }

    /**
     * 置顶评论
     */
    fun topComment(photo_id:String,
                   comment_id:String) {
            // Like deleteTopComment, this only publishes the paired result and sends nothing to
            // ModelCenter.
            viewModelScope.launch {
                repository.topComment(photo_id, comment_id)
                    .onSuccess { handleKotlinPair(Pair(it, comment_id), topCommentResult) }
                    .onError { postError(it) }
            }
    }

    /**
     * 新增评论
     */
    fun addComment(obj_type:String?,
                   parent_id:String?,
                   obj_id:String?,
                   content:String?,
                   fromAnalysisInfo: FromAnalysisInfo?,
                   commentInfo: CommentInfo) {
            // c_id is filled in only when it is empty or null. A c_id that is already set is kept
            // as is.
            if (TextUtils.isEmpty(fromAnalysisInfo?.c_id)) {
                val activity = JApplication.instance.resumedActivity
                if (activity != null && activity is BaseActivity && fromAnalysisInfo != null) {
                    // This writes into the caller's FromAnalysisInfo object before the request
                    // starts, so the caller sees the new c_id too.
                    fromAnalysisInfo.c_id = activity.pageRecordId
                }
            }
            viewModelScope.launch {
                // The mention and URL-struct JSON come from commentInfo.comment, not from separate
                // parameters.
                repository.addComment(obj_type,
                        parent_id,
                        obj_id,
                        content,
                        fromAnalysisInfo,
                        commentInfo.comment.mention_list_json,
                        commentInfo.comment.url_struct_list_json)
                        .onSuccess {
                            // 评论次数 +1
                            ModelCenter
                                    .unregister(createCounterEntity(obj_id ?: "", 1))
                            // The CommentInfo passed in is published with the response, after the
                            // +1 counter entity, built with obj_id or an empty string when obj_id
                            // is null, has been sent to ModelCenter.
                            handleKotlinPair(Pair(it, commentInfo), addCommentResult)
                        }
                        .onError { postError(it) }
            }
    }

}
