/*
 * Serves the message screens' data: two methods build Paging flows of ThingsAround with pages of
 * 20, and four suspend methods each make one MessageApi.Message call through BaseRepository's
 * safeApiCall and executeResponse with the same error message. The flows reload through fresh
 * PagingSource instances, while each suspend call returns a single Result.
 */
package com.lorroro.m.ui.main.msg.index

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.entity.FollowMessageEntity
import com.entity.HappeningBean
import com.entity.Rows
import com.entity.ThingsAround
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.MessageApi
import com.lorroro.m.ui.main.model.entity.MessageInfo
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.main.msg.detail.CommentAndAtPagingSource
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType
import com.lorroro.m.ui.main.msg.happening.ThingsAroundPagingSource
import kotlinx.coroutines.flow.Flow

class MessageRepository : BaseRepository() {


    fun getCommentByPage(type: String): Flow<PagingData<ThingsAround>> {
        // Page size is 20; the lambda is a factory, so Pager gets a new CommentAndAtPagingSource
        // each time the previous one is invalidated, as Paging requires.
        return Pager(
            PagingConfig(20)
        ) { CommentAndAtPagingSource(type) }.flow
    }

    fun getMsgList(type: NoticeMsgType): Flow<PagingData<ThingsAround>> {
        return Pager(
            PagingConfig(20)
        ) {
            // The type selects the endpoint inside ThingsAroundPagingSource, so each NoticeMsgType
            // needs its own flow from this method.
            ThingsAroundPagingSource(type)
        }.flow
    }

    suspend fun getHappening(): Result<ApiModel<Rows<HappeningBean>>> {
        // The lambda runs inside safeApiCall, and errorMessage is the text handed to it for a
        // failed call.
        return safeApiCall(
            call = {
                val response =
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchHappening()
                executeResponse(response)
            },
            errorMessage = "获取失败"
        )
    }

    suspend fun getFollowMessages(): Result<ApiModel<FollowMessageEntity.FollowMessagesInfo>> {
        return safeApiCall(
            call = {
                val response =
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchFollowMessages()
                executeResponse(response)
            },
            errorMessage = "获取失败"
        )
    }

    /**
     * The uid is nullable and is forwarded unchanged to fetchSumMsg.
     */
    suspend fun getMsgListHead(uid: String?): Result<ApiModel<SumMsgEntity>> {
        return safeApiCall(
            call = {
                val response =
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchSumMsg(uid)
                executeResponse(response)
            },
            errorMessage = "获取失败"
        )
    }

    /**
     * The startId is passed straight to fetchMyComments; unlike getMsgList, paging through these
     * comments is left to the caller.
     */
    suspend fun getMsgMyPublishComm(startId: String): Result<ApiModel<Rows<MessageInfo>>> {
        return safeApiCall(
            call = {
                val response =
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchMyComments(startId)
                executeResponse(response)
            },
            errorMessage = "获取失败"
        )
    }

}
