/*
 * Hosts a two-tab pager of course lists: the adapter builds one list fragment per title, the tab
 * layout takes its tabs from the pager, and the back icon closes the screen. onCreate must set the
 * content view before initViews and setEvent, because both look views up by id.
 */
package com.lorroro.m.ui.trade.mall.course

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.widget.xtablayout.XTabLayout

@Route(path = "/course/list")
class CourseListActivity : BaseLifyCycleActivity() {



    /**
     * The length of the title array fixes the page count, so these two titles give exactly two
     * pages.
     */
    private val mAdapter = CourseListPageAdapter(supportFragmentManager, arrayOf("精选课程", "我的课程"))

    private fun initViews() {
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById(R.id.viewPager))
    }

    private fun setEvent() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_list)

        initViews()
        setEvent()

    }

    class CourseListPageAdapter(fm: FragmentManager, val tabs: Array<String>) : FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Only position 0 builds a fragment with isMyList false. Any other index, which here can
         * only be 1, builds one with isMyList true, so the second title maps to the owned-course
         * list.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                CourseListFrgament.newInstance(false)
            } else {
                CourseListFrgament.newInstance(true)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position]
        }
    }
}
