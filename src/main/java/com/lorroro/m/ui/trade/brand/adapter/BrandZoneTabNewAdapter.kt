/*
 * Supplies one BrandZoneFragment page per tab string and shows that same string as the page title.
 * The page count equals the size of the tab list.
 */
package com.lorroro.m.ui.trade.brand.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorroro.m.ui.trade.brand.fragment.BrandZoneFragment

class BrandZoneTabNewAdapter(
    private val fm: FragmentManager,
    private val tabs: List<String>
) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return BrandZoneFragment.newInstance(tabs[position])
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }
}
