/*
 * Shows recommended users as a tabbed pager, with one tab per entry in a tab list loaded through
 * RecommendUserViewModelNew. onCreate binds the view model's observers, then starts the load while
 * the loading view spins. A successful result builds the pager adapter and links the tab layout to
 * it. An error result shows an error view whose tap repeats the load.
 */
package com.lorroro.m.ui.homepage.home.feed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.entity.TabInfo
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.ui.viewModel.RecommendUserViewModelNew
import com.lorroro.m.widget.HHZLoadingView
import com.lorroro.m.widget.xtablayout.XTabLayout

class RecommendUserV19Activity : BaseLifyCycleActivity() {
    lateinit var viewModelNew: RecommendUserViewModelNew
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommend_user_v19)

        // This must run before initData, because it assigns the lateinit viewModelNew that
        // initData uses and registers the observers before any result can arrive.
        bindViewModel()

        initData()
    }

    /**
     * Each TabInfo becomes one page. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
     * page's fragment is resumed.
     */
    class UserTabAdapter(fm: FragmentManager, private val tabs : ArrayList<TabInfo>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = tabs.size

        override fun getItem(position: Int): Fragment {
            // The tab's type is passed as a string, so type 3 becomes "3".
            return RecommendUserTestFragment.newInstance(tabs[position].type.toString())
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabs[position].tab
        }

    }

    private fun bindViewModel() {
        viewModelNew = ViewModelProvider(this).get(RecommendUserViewModelNew::class.java)
        viewModelNew.getUserLiveData().observe(this, Observer {
            invalidateTab(it.data.rows)
            findViewById<HHZLoadingView>(R.id.loadingView).loadingComplete()
        })
        viewModelNew.errorData.observe(this, Observer {
            // On failure show the error view; tapping it retries the request
            findViewById<HHZLoadingView>(R.id.loadingView).showError(getString(R.string.request_error_tip)) {
                initData()
            }
        })
    }

    private fun initData() {
        viewModelNew.loadUsers()
        findViewById<HHZLoadingView>(R.id.loadingView).showLoading()
    }


    private fun invalidateTab(list : ArrayList<TabInfo>) {
        // Every successful result replaces the adapter with a new one built from the latest list,
        // then the tab layout is rebound to the pager.
        findViewById<ViewPager>(R.id.viewPager).adapter = UserTabAdapter(supportFragmentManager, list)
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewPager))
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RecommendUserV19Activity::class.java))
        }
    }
}
