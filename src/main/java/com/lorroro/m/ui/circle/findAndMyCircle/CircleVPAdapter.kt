/*
 * Supplies the ViewPager2 pages for the circle screen, building them once in init from the type: a
 * single chooseMyCircle page in choose mode, otherwise findCircle then myCircle.
 */
package com.lorroro.m.ui.circle.findAndMyCircle

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CircleVPAdapter(fragmentActivity: FragmentActivity, type: String) : FragmentStateAdapter(fragmentActivity) {
    private val fragments: SparseArray<Fragment> = SparseArray()

    private val fragmentType:String = type

    init {
        if (fragmentType == FindAndMyCircleActivity.TYPE_CHOOSE_MY_CIRLE) {
            fragments.put(0, FindAndMyCircleFragment.newInstance("chooseMyCircle"))
        } else {
            fragments.put(0, FindAndMyCircleFragment.newInstance("findCircle"))
            fragments.put(1,  FindAndMyCircleFragment.newInstance("myCircle"))
        }
    }


    override fun getItemCount(): Int {
        return fragments.size()
    }

    /**
     * Returns the fragment built in init for the position, which runs up to getItemCount minus
     * one: only 0 in choose mode, 0 or 1 otherwise.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }
}
