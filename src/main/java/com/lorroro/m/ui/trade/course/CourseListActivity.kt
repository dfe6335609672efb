/*
 * Hosts a two-tab pager of course lists, with a back button that closes the screen. The page
 * adapter builds one list fragment per tab: false for the first tab and true for every later one.
 * The tab layout takes its titles from the same array.
 */
package com.lorroro.m.ui.trade.course

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityCourseListBinding

@Route(path = "/course/list")
class CourseListActivity : BaseLifyCycleActivity() {

    // Inflates the layout on first access and sets it as the content view
    val viewBinding: ActivityCourseListBinding by lazy {
        val binding = ActivityCourseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding
    }

    /**
     * Two titles make getCount return 2, so the pager holds exactly two pages.
     */
    private val mAdapter = CourseListPageAdapter(supportFragmentManager, arrayOf("精选课程", "我的课程"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here triggers the lazy inflation, so the layout exists before
        // initViews wires the pager.
        setContentView(viewBinding.root)
        initViews()
        setEvent()
    }

    private fun initViews() {
        viewBinding.viewPager.adapter= mAdapter
        // Runs after the adapter is set, so the tabs are built from its page titles.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
    }

    private fun setEvent() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }



    class CourseListPageAdapter(fm: FragmentManager, val tabs: Array<String>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 gets a fragment with isMyList false; any other position gets isMyList
            // true.
            return if (position == 0) CourseListFrgament.newInstance(false)
            else CourseListFrgament.newInstance(true)
        }


        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position]
        }

    }
}
