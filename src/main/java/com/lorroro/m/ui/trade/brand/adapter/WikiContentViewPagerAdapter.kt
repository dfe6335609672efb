/*
 * Provides one WikiContentFragment page for each WikiContentClassify in titles, built from that
 * entry's wikiId and type, and uses its title as the page title. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
 * state.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.trade.brand.bean.WikiContentClassify
import com.lorroro.m.ui.trade.brand.fragment.WikiContentFragment

@SuppressLint("WrongConstant")
class WikiContentViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var titles: List<WikiContentClassify> = ArrayList()
        set(value) {
            notifyDataSetChanged()
            field = value
        }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getItem(position: Int): Fragment {
        return WikiContentFragment.newInstance(titles.get(position).wikiId, titles.get(position).type)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null title becomes an empty label.
        return titles.get(position).title ?: ""
    }
}
