/*
 * A pager adapter whose pages are all created once, at construction, with one page per tab title.
 */
package com.lorroro.m.ui.community.circle

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.homepage.home.feed.NewFeedFragment

class CommunityVPAdapter(fm: FragmentManager, val tabs: List<String>) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Index 0 gets a NewFeedFragment and every other index gets a CircleFragment. For example,
     * tabs ["a","b","c"] gives NewFeed, Circle, Circle.
     */
    private val fragments: SparseArray<Fragment> =
        SparseArray<Fragment>().apply {
            tabs.forEachIndexed { index, _ ->
                if (index == 0) {
                    put(index, NewFeedFragment())
                } else {
                    put(index, CircleFragment())
                }
            }
        }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the prebuilt instance for that position rather than creating a new fragment.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabs[position]
    }
}
