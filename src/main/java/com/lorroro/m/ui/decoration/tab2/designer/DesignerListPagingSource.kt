/*
 * Loads pages of designer entries for the Paging library by calling the designer list endpoint
 * with the category, style and sort filters and a page number. Each page joins the main list, an
 * optional prompt item and the recommended list into one sequence, keyed by plain page numbers.
 */
package com.lorroro.m.ui.decoration.tab2.designer

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.entity.ContentInfo
import com.lorroro.lib.web.RetrofitHelper
import com.lorroro.lib.web.core.parseException
import com.lorroro.m.ui.decoration.model.DesignerApi

class DesignerListPagingSource(
    private var categoryId: String?,
    private var styleId: String?,
    private var sortType: String?
) : PagingSource<Int, ContentInfo>() {
    private var promptShown = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentInfo> {
        return try {
            // A null key, as on first load or refresh, starts at page 1.
            val page = params.key ?: 1
            val api =
                RetrofitHelper.mainRetrofit.create(DesignerApi::class.java)
            val model = api.getDesignerList(
                categoryId,
                styleId,
                sortType,
                page,
                "android_designer_list",
                "tab2_designer_tab-list"
            )

            val items = ArrayList<ContentInfo>()
            // A null or empty list adds nothing, so a page can end up with no items.
            model.data.designer_list?.takeIf { it.isNotEmpty() }?.let { items.addAll(it) }
            model.data.prompt_txt?.takeIf { it.isNotEmpty() }?.let {
                // Marker item that carries the prompt text between the two lists
                val promptInfo = ContentInfo().apply {
                    this.prompt_txt = model.data.prompt_txt
                    this.type = 99998
                }
                items.add(promptInfo)
                promptShown = true
            }
            model.data.recommend_designer_list?.takeIf { it.isNotEmpty() }
                ?.let { items.addAll(it) }

            // Page 1 has no previous key; page 3 gives previous 2 and next 4 unless is_over is 1.
            val prevKey = if (page > 1) page - 1 else null
            val nextKey = if (model.data.is_over != 1) page + 1 else null
            // Any code other than 1 turns the response into an error, and the items built above
            // are dropped.
            if (model.code == 1) {
                LoadResult.Page(items, prevKey, nextKey)
            } else {
                LoadResult.Error(parseException(model.code, model.msg, model.feedback_code))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContentInfo>): Int? {
        // Returning null makes every refresh reload from page 1 rather than from the current
        // scroll position.
        return null
    }
}
