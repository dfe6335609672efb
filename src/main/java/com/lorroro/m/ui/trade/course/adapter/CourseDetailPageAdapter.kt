/*
 * Supplies a pager with exactly two pages, each with a fixed title, using fragments set from
 * outside. getCount always returns 2, so setFragment must receive at least two fragments before
 * the pager requests any page.
 */
package com.lorroro.m.ui.trade.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CourseDetailPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments: ArrayList<Fragment> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> "课程介绍"
            1 -> "课程目录"
            else -> ""
        }
    }

    fun setFragment(fragments: ArrayList<Fragment>) {
        this.fragments = fragments
        notifyDataSetChanged()
    }
}
