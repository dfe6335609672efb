/*
 * Supplies a single page. That page holds one ConstructionContentFragment, which is created
 * together with the adapter and returned for every position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment on screen is resumed.
 */
package com.lorroro.m.ui.homepage.construction.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorroro.m.ui.homepage.construction.fragment.ConstructionContentFragment

class ContentPageAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    val fragment = ConstructionContentFragment.newInstance()
    override fun getItem(position: Int): Fragment = fragment

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getCount(): Int = 1
}
