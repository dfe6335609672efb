/*
 * Supplies three search-result pages (all content, goods and users) as fragments built from the
 * constructor's keyword, source, tab, request id and search params. getItem only runs when the
 * FragmentManager has no fragment for a page yet, so the values it reads apply at first creation
 * only. instantiateItem records each page's fragment, whether new or restored, in
 * registeredFragments by position.
 */
package com.lorroro.m.ui.search.adapter

import android.text.TextUtils
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.entity.GoodsListEntryParams
import com.entity.MainSearchParams
import com.entity.Statistical
import com.lorroro.m.ui.search.wholeContent.WholeContentFragment
import com.lorroro.m.ui.search.goods.MallSearchListFragment
import com.lorroro.m.ui.search.user.SearchUserFragment

/**
 * A null manager throws at construction because of the !! applied to it.
 */
class SearchResultViewPagerAdapter(manager: FragmentManager?, var requestId: String?, val params: MainSearchParams?,
                                   val keyword: String?, val from: String?, val tab: Int, val isToPhoto: Boolean) : FragmentPagerAdapter(manager!!) {
    val titles = arrayOf("全部", "商品", "用户")

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Positions map to pages in the order of titles, and any position past 1 builds the user page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                val statistical = Statistical()
                statistical.fromAnalysisInfo.from = from
                statistical.keyword = keyword
                statistical.showHead = 0
                statistical.location = 1
                statistical.requestId = requestId

                params?.params?.let { p ->
                    val sort_type = p.sort_type
                    // Filters are copied only when a sort is set, e.g. sort_type 3 gives
                    // search_type "3". With 0 they are skipped, and type falls back to params.type
                    // below.
                    if (sort_type != 0) {
                        statistical.search_type = "" + sort_type
                        statistical.type = p.type
                        statistical.is_editor_choice = p.is_editor_choice
                        statistical.is_owner = p.is_owner
                    }
                }
                if (TextUtils.isEmpty(statistical.type)) {
                    statistical.type = params?.type
                }
                WholeContentFragment.newInstance(statistical, tab, isToPhoto, true)
            }
            1 -> {
                // This local shadows the constructor's params, so the search params are reached
                // through this.params.
                val params = GoodsListEntryParams()
                params.listType = 9
                // A null keyword becomes an empty string, and sort_type defaults to 0 when no
                // search params exist.
                params.keyword = keyword?.trim() ?: ""
                params.need_sort = 1
                params.requestId = requestId
                params.sort_type = this.params?.params?.sort_type ?: 0

                params.tab = this.tab
                params.type = from

                MallSearchListFragment.newInstance(params, false)
            }
            else -> {
                // Without search params, the user page gets -1 as user_type.
                if (this.params != null && this.params.params != null) {
                    SearchUserFragment.newInstance(keyword, params.params.user_type, from, tab, requestId)!!
                } else {
                    SearchUserFragment.newInstance(keyword, -1, from, tab, requestId)!!
                }

            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Holds the fragment last instantiated for each position, so callers can reach a live page.
     */
    var registeredFragments = SparseArray<Fragment>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns the fragment already held by the FragmentManager when one exists, so
        // recording it here also catches restored pages that getItem never created.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }
}
