/*
 * Loads pages of ThingsAround from MessageApi, keyed by a string cursor. The type picks the
 * endpoint, and any value other than "204" uses fetchMyCommentFlow. Each page is then changed
 * before it is returned: the follow flag is kept only on the first flagged item across all loads,
 * and "my_publish" items lose their reply button and source label. ItemCommentViewHolder reads
 * these fields.
 */
package com.lorroro.m.ui.main.msg.detail

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.Rows
import com.entity.ThingsAround
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.MessageApi
import com.lorroro.mobile.utils.EmptyListThrowable

class CommentAndAtPagingSource(val type: String) : PagingSource<String, ThingsAround>() {

    /**
     * This state lasts for the life of this instance, across every page it loads.
     */
    private var followShown = false

    /**
     * A null refresh key makes a refresh start again from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, ThingsAround>): String? {
        return null
    }

    /**
     * This lets Paging accept consecutive pages that report the same key without throwing.
     */
    override val keyReuseSupported: Boolean
        get() = true

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ThingsAround> {
        return try {
            // A null key means the first page, which is sent as an empty cursor.
            val createAt = params.key ?: ""
            val msgApiService = RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
            val response = when (type) {
                "204" -> msgApiService.fetchCommentAndAt(createAt)
                "my_publish" -> msgApiService.fetchMyCommentFlow(createAt)
                else -> msgApiService.fetchMyCommentFlow(createAt)
            }
            val rows = response?.data
            val itemList = rows?.list
            // Only an empty first page becomes an error. An empty later page is returned as an
            // empty page.
            if (createAt == "" && (itemList == null || itemList.isEmpty())) return LoadResult.Error(EmptyListThrowable())

            // 对返回的数据进行处理
            itemList?.forEach {
                // For example, follow flags 0, 1, 1 become 0, 1, 0, and every later page gets 0.
                if (followShown) {
                    it.info.operation_user_info.is_show_follow = 0
                } else {
                    if (it.info.operation_user_info.is_show_follow == 1) {
                        followShown = true
                    }
                }
            }
            if (type == "my_publish" && itemList != null) {
                itemList.forEach {
                    it.info.resource_info.is_show_reply = false
                    it.info.resource_info.source = null
                }
            }
            // is_over == 1 ends appending. A null rows value also gives a null key.
            val newKey = if (rows?.is_over == 1) null else rows?.start_id
            LoadResult.Page(
                itemList ?: emptyList(), if (createAt == "") null else createAt, newKey
            )
        } catch (e: Exception) {
            // Any exception, including a network failure, is turned into a load error.
            LoadResult.Error(e)
        }
    }
}
