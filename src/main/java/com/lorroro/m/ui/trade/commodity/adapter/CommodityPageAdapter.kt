/*
 * Supplies two fragment pages, titled from titles: a content page at position 0 and a
 * shop-exploring page at position 1, each created fresh by getItem whenever the state adapter
 * needs one.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.homepage.home.decorate.ui.ExploreShopFragment
import com.lorroro.m.ui.trade.commodity.CommodityContentFragment

class CommodityPageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    val titles = arrayListOf("住友推荐", "探店")

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles.get(position)
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CommodityContentFragment()
            1 -> ExploreShopFragment.newInstance()
            else -> {
                CommodityContentFragment()
            }
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
