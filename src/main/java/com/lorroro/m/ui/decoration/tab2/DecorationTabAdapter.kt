/*
 * Supplies a ViewPager with fragments and titles from two parallel lists indexed by the same
 * position, and only the current fragment is resumed. The count comes from pagerList, so
 * tabTitlePagerList must be at least as long.
 */
package com.lorroro.m.ui.decoration.tab2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DecorationTabAdapter(
        fm: FragmentManager,
        var pagerList: List<Fragment>,
        var tabTitlePagerList: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return pagerList.size
    }

    override fun getItem(position: Int): Fragment {
        return pagerList[position]
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitlePagerList[position]
    }
}
