/*
 * Loads a designer's notes from the server one page at a time, filtered by user, theme name and
 * sort order. Pages are numbered from 1, and each note is tagged with the caller's contentType.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.ContentInfo
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.parseException
import com.lorroro.m.ui.decoration.model.DesignerApi

class DesignerNotePagingSource(private var userId: String?, private var themeName: String?, private var sortOrder: String?, private var contentType: Int) : PagingSource<Int, ContentInfo>() {

    private var loading = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentInfo> {
        try {
            // The first load has no key, so it asks for page 1.
            val nextPageNumber = params.key ?: 1
            val data = mutableListOf<ContentInfo>()
            with(RetrofitHelper.mainRetrofit.create(DesignerApi::class.java).getNoteListInfo(userId, themeName, sortOrder, nextPageNumber)){
                if (!this.data.list.isNullOrEmpty()) {
                    this.data.list.forEach {
                        data.add(it.apply { type = contentType })
                    }
                }

                // For example, page 3 gives prevKey 2 and nextKey 4. nextKey is null once is_over
                // is 1.
                val prevKey = if (nextPageNumber > 1) nextPageNumber - 1 else null
                val nextKey = if (this.data.is_over != 1) nextPageNumber + 1 else null
                // Only code 1 yields a page. Any other code becomes an error built from code, msg
                // and feedback_code.
                return if (code == 1) LoadResult.Page(data, prevKey, nextKey)
                else LoadResult.Error(parseException(code, msg, feedback_code))
            }
        } catch (exception: Exception) {
            // Any failure in the request or the parsing is returned as a load error instead of
            // being thrown.
            exception.printStackTrace()
            return LoadResult.Error(exception)
        }
    }

    /**
     * With no refresh key, a refresh always starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentInfo>): Int?  = null
}
