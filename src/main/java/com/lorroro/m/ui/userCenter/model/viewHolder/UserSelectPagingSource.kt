/*
 * Loads pages of one user's notes for a tag through Api.Tag.getLabelNotes. Pages are numbered from
 * 1, and each page number doubles as the paging key.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.ContentInfo
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.parseException
import com.lorroro.m.net.retrofit.Api

class UserSelectPagingSource(private val userId: String?,private val tagName: String?) : PagingSource<Int, ContentInfo>() {

    private var hasMore = false //是否有下一页

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentInfo> {
        try {
            // A null key means the first load, which starts at page 1.
            val beforeIndex = params.key ?: 1
            val tagApi = RetrofitHelper.mainRetrofit.create<Api.Tag>(Api.Tag::class.java)
            val model = tagApi.getLabelNotes(userId,tagName,beforeIndex)!!
            val contentInfoList = ArrayList<ContentInfo>()
            if (!model.data.list.isNullOrEmpty()) {
                for (e in model.data.list) {
                    contentInfoList.add(e)
                }
            }
            // 表示上一页的key
            val prevKey = if (beforeIndex > 1)  beforeIndex - 1 else null
            // 表示下一页的key
            val nextKey = if(model.data.is_over == 1) null else beforeIndex + 1
            // Only code 1 counts as success. Any other code becomes an error built from code, msg
            // and feedback_code.
            return if (model.code == 1) LoadResult.Page(contentInfoList, prevKey, nextKey) else
                LoadResult.Error(parseException(model.code, model.msg,model.feedback_code))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, including a null response hitting !!, is returned as an error page
            // instead of thrown.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContentInfo>): Int? {
        // A null refresh key makes a refresh restart from page 1.
        return null
    }
}
