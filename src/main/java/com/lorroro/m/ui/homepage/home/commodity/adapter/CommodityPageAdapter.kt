/*
 * Supplies the two fixed tabs of the commodity page, a CommodityContentFragment at position 0 and
 * an ExploreShopFragment at position 1, with their titles from titles.
 */
package com.lorroro.m.ui.homepage.home.commodity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.homepage.home.commodity.CommodityContentFragment
import com.lorroro.m.ui.homepage.home.decorate.ui.ExploreShopFragment

class CommodityPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    val titles = arrayListOf("住友推荐", "探店")

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        // Any position beyond 1 also yields a CommodityContentFragment, though getCount keeps
        // positions at 0 and 1.
        return when (position) {
            0 -> CommodityContentFragment()
            1 -> ExploreShopFragment.newInstance()
            else -> CommodityContentFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
