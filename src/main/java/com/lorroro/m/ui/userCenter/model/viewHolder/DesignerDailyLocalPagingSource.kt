/*
 * Serves an in-memory list of ContentInfo to Paging as one page with no previous or next key, so
 * no further pages are requested after it.
 */
package com.lorroro.m.ui.userCenter.model.viewHolder

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.ContentInfo

class DesignerDailyLocalPagingSource(private val items: List<ContentInfo>?) : PagingSource<Int, ContentInfo>() {

    private var loaded = false

    /**
     * The key does not matter, because load returns the whole list whatever key it gets.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentInfo> {
        return try {
            val startIndex = params.key?.let { it.toInt() }
            // A null or empty items list yields an empty page; otherwise the page holds a new list
            // with all the items.
            val pagingData: List<ContentInfo> = mutableListOf<ContentInfo>().apply {
                if (items?.isNotEmpty() == true) {
                    this.addAll(items)
                }
            }

            LoadResult.Page(
                data = pagingData,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Exception) {
            // Any exception becomes a LoadResult.Error for Paging to report, instead of
            // propagating from load.
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
