/*
 * Supplies the two pages of the course detail pager, using fragments handed in through setFragment
 * and a fixed title for each of the two positions.
 */
package com.lorroro.m.ui.mall.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CourseDetailPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var mfragments = ArrayList<Fragment>()
    override fun getItem(position: Int): Fragment {
        return mfragments[position]
    }

    fun setFragment(fragments: ArrayList<Fragment>) {
        mfragments = fragments
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // The count is fixed at 2 whatever list was set, so setFragment must supply at least two
        // fragments before the pager asks for items.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> "课程介绍"
            1 -> "课程目录"
            else -> ""
        }
    }
}
