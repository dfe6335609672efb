/*
 * Feeds a ViewPager2 with fragment pages and takes the page count from the size of titles.
 * Position 0 builds an AllCollectFragment and every other position builds an AllFavoritesFragment,
 * so titles and createFragment must be changed together.
 */
package com.lorroro.m.ui.collect.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lorroro.m.ui.collect.fragment.AllCollectFragment
import com.lorroro.m.ui.collect.fragment.AllFavoritesFragment

class CollectListPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

    val titles = arrayListOf("全部内容", "内容合集")

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) AllCollectFragment.newInstance() else AllFavoritesFragment.newInstance()
    }

    override fun getItemCount(): Int {
        return titles.size
    }

}
