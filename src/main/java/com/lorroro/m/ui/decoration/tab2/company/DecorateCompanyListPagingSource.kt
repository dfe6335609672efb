/*
 * Loads pages of decoration companies from the ChooseDesigner API for the given area, style and
 * sort filters, for Paging 3. Keys are page numbers starting at 1. The time seed returned by each
 * response is sent with the next request, and a banner entry is put in front of the list once per
 * source instance.
 */
package com.lorroro.m.ui.decoration.tab2.company

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.entity.ContentInfo
import com.lorroro.lib.web.core.parseException
import com.lorroro.m.decorationTask.fillStatSigns
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

class DecorateCompanyListPagingSource(
    private var areaFilter: String?,
    private var styleFilter: String?,
    private var sortFilter: String?
) : PagingSource<Int, ContentInfo>() {

    /**
     * Starts at 0 for the first request and is replaced by the time_seed of each response that
     * carries data.
     */
    private var timeSeed: Int? = 0
    private var addedPreferentialBanner = false

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentInfo> {
        return try {
            val page = params.key ?: 1
            val service: Api.ChooseDesigner = RetrofitManager.createServiceDefaultTimeout(Api.ChooseDesigner::class.java)
            // A null response throws here, and the catch below turns it into LoadResult.Error.
            val result = service.getDecoCompanyList(areaFilter, styleFilter, sortFilter, timeSeed, page, "tab2_deco_tab-list")!!
            val companyList = result.data
            val list = ArrayList<ContentInfo>()
            companyList?.let {
                it.list.fillStatSigns()
                timeSeed = it.time_seed
                // The banner item is inserted only once, ahead of the first page's companies
                it.preferential_banner?.let { pb ->
                    if (!addedPreferentialBanner) {
                        addedPreferentialBanner = true
                        list.add(ContentInfo().apply {
                            // This type value is what marks the entry as the banner rather than a
                            // company.
                            type = 99997
                            preferentialBanner = pb
                        })
                    }
                }
                list.addAll(it.list)
            }
            // For example, page 1 with is_over 0 gives keys null and 2, while page 3 with is_over
            // 1 gives 2 and null, which ends the list.
            val prevKey = if (page > 1) page - 1 else null
            val nextKey = if (companyList?.is_over != 1) page + 1 else null
            // Only code 1 yields a page; any other code becomes an error built from the message
            // and feedback code, and the parsed list is dropped.
            when (result.code) {
                1 -> {
                    LoadResult.Page(list, prevKey = prevKey, nextKey = nextKey)
                }
                else -> {
                    val msg = result.msg
                    val extra = result.feedback_code
                    LoadResult.Error(parseException(result.code, msg, extra))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again from key null, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentInfo>): Int? {
        return null
    }
}
