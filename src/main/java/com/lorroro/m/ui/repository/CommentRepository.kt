/*
 * Sends comment actions to the server: deleting comments and pinned comments, pinning a comment,
 * posting a comment, and searching brands by a content string. Each suspend method asks
 * RetrofitManager for an Api service with the default timeout, calls one endpoint, and passes that
 * call's result to executeResponse inside safeApiCall from BaseRepository. The methods share no
 * state, so they can be called in any order.
 */
package com.lorroro.m.ui.repository

import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import analysis.AnalysisReporter

class CommentRepository : BaseRepository() {

    /**
     * 删除评论
     */
    suspend fun delComment(photo_id: String, comment_id: String) = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.deleteComment(photo_id, comment_id))
    }

    /**
     * 删除置顶评论
     */
    suspend fun delTopComment(photo_id: String, comment_id: String) = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.deleteTopComment(photo_id, comment_id))
    }

    /**
     * 评论置顶
     */
    suspend fun topComment(photo_id: String, comment_id: String) = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.topComment(photo_id, comment_id))
    }

    /**
     * 发布评论
     */
    suspend fun addComment(
        obj_type: String?,
        parent_id: String?,
        obj_id: String?,
        content: String?,
        fromAnalysisInfo: FromAnalysisInfo?,
        mention_list_json: String?,
        url_struct_list_json: String?
    ) =
        safeApiCall() {
            val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
            // If fromAnalysisInfo is null, the safe calls send act_from, show_id, statSign,
            // session_id and c_id as null, while buildActParams still receives the null object
            // itself.
            executeResponse(
                api.addComment(
                    obj_type,
                    parent_id,
                    obj_id,
                    content,
                    fromAnalysisInfo?.act_from,
                    AnalysisReporter.buildActParams(fromAnalysisInfo),
                    mention_list_json,
                    url_struct_list_json,
                    fromAnalysisInfo?.show_id,
                    fromAnalysisInfo?.statSign,
                    fromAnalysisInfo?.session_id,
                    fromAnalysisInfo?.c_id
                )
            )
        }

    /**
     * A null content is not rejected and is passed unchanged to searchCommentBrand.
     */
    suspend fun searchBrand(content: String?) = safeApiCall {
        val api = RetrofitManager.createServiceDefaultTimeout(Api::class.java)
        executeResponse(api.searchCommentBrand(content))
    }
}
