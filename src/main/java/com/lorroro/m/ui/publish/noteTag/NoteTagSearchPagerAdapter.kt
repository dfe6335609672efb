/*
 * Supplies one NoteTagSearchFragment per TabInfo to a ViewPager and remembers the fragment at each
 * position. getItem builds fresh fragments, but instantiateItem may return one the FragmentManager
 * already holds, so it records whatever comes back in registeredFragments. getFragment reads from
 * there and returns null for a position not yet instantiated.
 */
package com.lorroro.m.ui.publish.noteTag

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.entity.TabInfo
import com.lorroro.m.base.BaseLifeCycleSupportFragment

class NoteTagSearchPagerAdapter(var fm: FragmentManager, var tabs: ArrayList<TabInfo>) : FragmentPagerAdapter(fm) {
    var registeredFragments = SparseArray<NoteTagSearchFragment>()
    var currentFragment: BaseLifeCycleSupportFragment? = null
    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return NoteTagSearchFragment.newInstance(tabs[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as NoteTagSearchFragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {

        // Tab titles come from each TabInfo's tab field.
        return tabs[position].tab
    }

    fun getFragment(position: Int): BaseLifeCycleSupportFragment? {
        return if (registeredFragments.get(position) == null) null else registeredFragments.get(position)
    }

}
