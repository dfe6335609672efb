/*
 * Pages one WikiContentFragment per WikiContentTab, created from its tabId and tabType and titled
 * by its title or by an empty string; only the shown page is resumed.
 */
package com.lorroro.m.ui.brand.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.brand.model.WikiContentTab
import com.lorroro.m.ui.brand.fragment.WikiContentFragment

@SuppressLint("WrongConstant")
class WikiContentViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Only reassigning the list triggers notifyDataSetChanged and refreshes the pager.
     */
    var titles: List<WikiContentTab> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItem(position: Int): Fragment = WikiContentFragment.newInstance(titles[position].tabId, titles[position].tabType)

    override fun getPageTitle(position: Int) = titles[position].title ?: ""

    override fun getCount() = titles.size
}
