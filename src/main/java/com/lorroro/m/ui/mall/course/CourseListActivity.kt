/*
 * Shows two course lists as swipeable pages under a tab strip, with a back button that closes the
 * screen. The nested adapter turns a page index into a CourseListFrgament whose flag picks the
 * list mode. It takes both the page count and the page titles from the same array, so adding a
 * title adds a page. The tab strip is bound to the pager after the adapter is set, so it can read
 * the titles.
 */
package com.lorroro.m.ui.mall.course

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
    private val mAdapter = CourseListPageAdapter(supportFragmentManager, arrayOf("精选课程", "我的课程"))

    private fun initViews() {
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    private fun setEvent() {
        findViewById<AppCompatImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated before initViews and setEvent, since both look views up by
        // id.
        setContentView(R.layout.activity_course_list)

        initViews()
        setEvent()
    }

    class CourseListPageAdapter(fm: FragmentManager,
                                val tabs: Array<String>) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return this.tabs.size
        }

        override fun getItem(i: Int): Fragment {
            // Index 0 gets the false flag; every other index, here only 1, gets true.
            return if (i== 0) {
                CourseListFrgament.newInstance(false)
            } else {
                CourseListFrgament.newInstance(true)
            }

        }

        override fun getPageTitle(position: Int): CharSequence {
            return this.tabs[position]
        }
    }
}
