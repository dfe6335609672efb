/*
 * Loads consultation records page by page for the Paging library. Each load asks the designer API
 * for one page number of the feedback list. The response becomes a page when its code is 1, and an
 * error otherwise or when the call throws.
 */
package com.lorroro.m.im.ui.chat.designerconsulting

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lorroro.lib.web.core.parseException
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.m.im.bean.DesignerConsultEntity
import com.lorroro.m.ui.decoration.model.DesignerApi

class DesignerConsultingListPagingSource : PagingSource<Int, DesignerConsultEntity.DesignerConsult>() {

    /**
     * Returning null makes a refresh load with no key, which load turns into page 1 instead of a
     * page near the current scroll position.
     */
    override fun getRefreshKey(state: PagingState<Int, DesignerConsultEntity.DesignerConsult>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DesignerConsultEntity.DesignerConsult> {
        return try {
            val pageNum = params.key ?: 1
            val designerApi = RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            val response = designerApi.getFeedBackList(pageNum)
            val data = response.data

            val list = mutableListOf<DesignerConsultEntity.DesignerConsult>()
            data.list?.let {
                list.addAll(it)
            }
            // Page 1 has no previous key, and page 3 gets 2.
            val prevKey = if (pageNum > 1) pageNum - 1 else null
            // no further page once the server reports is_over == 1
            val nextKey = if (data.is_over != 1) pageNum + 1 else null

            // The list and keys are built before the code check, but any code other than 1
            // discards them.
            if (response.code == 1) {
                LoadResult.Page(list, prevKey, nextKey)
            } else {
                LoadResult.Error(parseException(response.code, response.msg, response.feedback_code))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }
}
