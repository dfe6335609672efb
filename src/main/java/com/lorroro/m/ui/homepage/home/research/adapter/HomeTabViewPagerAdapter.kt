/*
 * Maps each tab title to a page fragment. Count and titles come straight from the tabs list, and
 * getItem picks the fragment by comparing the title with HomeTabFragment's tab names.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.community.circle.CommunityFragment
import com.lorroro.m.ui.homepage.construction.ConstructionFragment
import com.lorroro.m.ui.homepage.home.research.HomeTabFragment
import com.lorroro.m.ui.homepage.home.research.ResearchFragment1

/**
 * Pages of the home tab, one per title: recommend (准备装修), construction (施工采购) and community (社区).
 */
class HomeTabViewPagerAdapter(fm: FragmentManager, private val tabs: ArrayList<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = tabs.size

    /**
     * A title that matches neither constant falls through to ResearchFragment1, so an unknown
     * title still yields the recommend page instead of failing.
     */
    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        HomeTabFragment.TAB_CONSTRUCTION_NAME -> ConstructionFragment.newInstance()
        HomeTabFragment.TAB_CIRCLE_NAME -> CommunityFragment.newInstance()
        else -> ResearchFragment1()
    }

    override fun getPageTitle(position: Int): CharSequence = tabs[position]
}
