/*
 * Pages one FindCommodityFragment per WikiClassify, created from its classify_id and titled by its
 * classify_name, or by an empty string when that is null. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed.
 */
package com.lorroro.m.ui.brand.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.entity.FromAnalysisInfo
import com.entity.WikiClassify
import com.lorroro.m.ui.brand.fragment.FindCommodityFragment

@SuppressLint("WrongConstant")
class FindCommodityViewPagerAdapter(fm: FragmentManager, val fromAnalysisInfo: FromAnalysisInfo)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Assign a new list to refresh the pages; changing the old list in place skips the notify.
     */
    var titles: List<WikiClassify> = arrayListOf()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = FindCommodityFragment.newInstance(titles[position].classify_id)

    override fun getPageTitle(position: Int) = titles[position].classify_name ?: ""

    override fun getCount() = titles.size
}
