/*
 * Pages two fragments supplied through setFragment and gives positions 0 and 1 fixed titles.
 */
package com.lorroro.m.ui.trade.mall.course.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class CourseDetailPageAdapter (fm: FragmentManager):FragmentPagerAdapter(fm) {
    private var mfragments: ArrayList<Fragment> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return mfragments[position]
    }

    fun setFragment(fragments: ArrayList<Fragment>) {
        mfragments = fragments
        notifyDataSetChanged()
    }

    /**
     * The count is fixed at 2, so the list passed to setFragment needs at least two fragments
     * before getItem runs.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        var title = ""
        when (position) {
            0-> title = "课程介绍"
            1-> title = "课程目录"
        }
        return title
    }
}
