/*
 * Creates one FindCommodityFragment page per AlbumCategory, keyed by its category_id. The list
 * starts empty, so the pager has zero pages until setTitles is called.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.lorroro.m.ui.trade.brand.fragment.FindCommodityFragment
import com.lorroro.m.ui.trade.wikiList.bean.AlbumCategory

@SuppressLint("WrongConstant")
class FindCommodityViewPagerAdapter(
    fm: FragmentManager,
    val fromAnalysisInfo: FromAnalysisInfo
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var titles: List<AlbumCategory> = ArrayList()

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return FindCommodityFragment.newInstance(titles[position].category_id)
    }

    /**
     * Swaps the list reference and notifies the pager so it recounts pages and rebuilds titles.
     */
    fun setTitles(titles: List<AlbumCategory>) {
        this.titles = titles
        notifyDataSetChanged()
    }

    fun getTitles(): List<AlbumCategory> {
        return titles
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null category_name shows as an empty tab title.
        return titles[position].category_name ?: ""
    }
}
