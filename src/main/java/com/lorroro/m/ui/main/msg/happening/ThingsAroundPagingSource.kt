/*
 * Pages ThingsAround messages from MessageApi using a String cursor, picking the endpoint from the
 * NoticeMsgType passed in. Each response's start_id becomes the next key until is_over is 1; an
 * empty first page and any thrown exception both return LoadResult.Error.
 */
package com.lorroro.m.ui.main.msg.happening

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.ThingsAround
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.main.model.api.MessageApi
import com.lorroro.mobile.utils.EmptyListThrowable

class ThingsAroundPagingSource(val type: NoticeMsgType) : PagingSource<String, ThingsAround>() {

    /**
     * 加载
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, ThingsAround> {
        return try {
            // A null key marks the initial load; it is sent as an empty string.
            val key = params.key?: ""

            val response = when (type) {
                NoticeMsgType.HAPPENING -> {
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchThingsAround(key)
                }

                NoticeMsgType.NEW_FOLLOW_USER -> {
                    // Both follow types share fetchFollowInterest and differ only in the second
                    // argument.
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchFollowInterest(key, "17")
                }

                NoticeMsgType.NEW_FOLLOW_COLLECTION -> {
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchFollowInterest(key, "10")
                }

                NoticeMsgType.LIKE_FAV -> {
                    RetrofitManager.createServiceDefaultTimeout(MessageApi.Message::class.java)
                        .fetchLikeAndFav(key)
                }
            }

            val result = response?.data
            val msgList = result?.list
            // Only the first page is treated as an error when empty; an empty later page becomes a
            // Page with no data.
            if (key.isEmpty() && (msgList.isNullOrEmpty())) {
                return LoadResult.Error(EmptyListThrowable())
            }
            // is_over == 1 ends paging through a null nextKey; otherwise the server's start_id is
            // the cursor for the following load.
            val nextKey = if (result?.is_over == 1) null else result!!.start_id

            if (type == NoticeMsgType.HAPPENING){
                msgList?.forEach {
                    it.info.resource_info.source = null
                }

            }


            LoadResult.Page(
                data = msgList ?: emptyList(),
                prevKey = if (key == "") null else key,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * refresh的key
     */
    override fun getRefreshKey(state: PagingState<String, ThingsAround>) = null

    override val keyReuseSupported: Boolean = true
}
