/*
 * Builds one pager page per tab. The constructor drops a type 0 tab, getItem picks a fragment by
 * tag type, and setPrimaryItem records the page now shown, so callers can reach it through
 * currentFragment and researchRefreshListener. destroyItem never removes pages, and all type 2
 * pages share one RecycledViewPool.
 */
package com.lorroro.m.ui.homepage.home.research

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.entity.Statistical
import com.entity.TabList
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.ui.h5.HhzTagWebviewFragment
import com.lorroro.m.ui.homepage.home.feedRecommend.FeedRecommendWaterFallFragment1
import com.lorroro.m.ui.homepage.home.tag.FeedTagFragment
import com.lorroro.m.ui.photo.mapdepot.BigTagWaterFallFragment1

/**
 * fm must be non-null, or the !! throws. tabInfos is the caller's own list and is changed in
 * place.
 */
class ResearchViewAdapter1(fm: FragmentManager?, private val tabInfos: ArrayList<TabList>) :
    FragmentStatePagerAdapter(fm!!) {

    var currentFragment: BaseFragment<*>? = null
        private set
    var researchRefreshListener: ResearchRefreshListener? = null
        private set

    /**
     * Shared by every type 2 page this adapter creates, so their lists can reuse item views across
     * pages.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {

        // 移除最后一个 type 为 0 的 tab
        val size = tabInfos.size
        // Only the last tab of type 0 is removed. For types [1, 0, 2, 0], indexBlock ends at 3 and
        // the list becomes [1, 0, 2], so getCount drops by one.
        var indexBlock = -1
        for (i in 0 until size) {
            val type = tabInfos[i].tag.type
            if (type == 0) {
                indexBlock = i
            }
        }
        if (indexBlock != -1) {
            tabInfos.removeAt(indexBlock)
        }
    }

    /**
     * Every page fragment must implement ResearchRefreshListener and extend BaseFragment, or these
     * casts throw ClassCastException.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        researchRefreshListener = `object` as ResearchRefreshListener
        currentFragment = `object` as BaseFragment<*>
        super.setPrimaryItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return tabInfos.size
    }

    /**
     * Positions index the list after the init removal. Types other than 1, 2 and 4 fall through to
     * a web page that loads the tag's url.
     */
    override fun getItem(position: Int): Fragment {
        return when (tabInfos[position].tag.type) {
            1 -> {
                val statistical = Statistical()
                statistical.fromAnalysisInfo.act_from = "Suggest"
                statistical.index = position.toString()
                statistical.location = 0
                FeedRecommendWaterFallFragment1.newFragment(statistical)
            }

            2 -> {
                BigTagWaterFallFragment1.newInstance(Statistical().apply {
                    fromAnalysisInfo.from = "tuku"
                    fromAnalysisInfo.act_from = "PhotoTag"
                    index = position.toString()
                    keyword = tabInfos[position].tag.name
                    showHead = 0
                    location = 0
                    showSortFilter = 0
                    showGoodsFilter = 1
                }, recycledViewPool)
            }

            4 -> {
                val statistical = Statistical()
                statistical.fromAnalysisInfo.act_from = "Suggest"
                statistical.index = position.toString()
                statistical.location = 0
                FeedTagFragment.newInstance(statistical)
            }

            else -> {
                HhzTagWebviewFragment.newInstance(tabInfos[position].tag.url)
            }
        }
    }

    /**
     * Because super is not called, the base class never removes or saves state for pages that move
     * out of range.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 不做具体工作
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabInfos[position].tag.name
    }

    interface ResearchRefreshListener {
        fun onRefresh()

        /**
         * 刷新头部UI
         */
        fun onRefreshHeader(isHeaderShow: Boolean)
    }
}
