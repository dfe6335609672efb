/*
 * Supplies ViewPager2 pages, one per tab title. In build mode position 0 is the built-album list
 * and every other position is the favourites list; otherwise every position is the favourites
 * list.
 */
package com.lorroro.m.ui.trade.wikiList.album

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class AlbumPagerAdapter(fragmentActivity: FragmentActivity, val tabs: List<String>, val buildMode: Boolean)
    : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // The page count follows the tab list, so each tab title gets one page.
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return if (buildMode) {
            if (position == 0) {
                AlbumListFragment.newInstance(AlbumListFragment.TYPE_BUILD)
            } else {
                AlbumListFavFragment.newInstance(AlbumListFragment.TYPE_FAV)
            }
        } else {
            AlbumListFavFragment.newInstance(AlbumListFragment.TYPE_FAV)
        }
    }
}
