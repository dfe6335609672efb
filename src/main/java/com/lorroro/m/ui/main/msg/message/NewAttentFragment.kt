/*
 * Shows new-follow messages in a ViewPager with one MsgListFragment page, or two if the user has a
 * permission, under a TabLayout whose tabs carry unread badges. newInstance stores the starting
 * tab and unread counts as arguments, and onCreate copies them into fields. onViewCreated then
 * builds the tabs, picks the starting page from the counts, registers the tab listener and reports
 * entry to that page. prevPagePosition records the page that is currently reported as visited. Tab
 * switches, onPause and onResume use it with setPv to report leaving one page and entering the
 * next.
 */
package com.lorroro.m.ui.main.msg.message

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.lorroro.account.api.currentUserUid
import com.lorroro.account.api.hasPermission
import com.lorroro.m.R
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.FragmentNewAttentBinding
import com.lorroro.m.ui.main.msg.happening.MsgListFragment
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType
import com.lorroro.m.widget.TabLayoutHelper
import com.lorroro.m.widget.TabView
import com.utils.gone
import com.utils.visible
import analysis.AnalysisReporter
import analysis.PageVisitTracker

class NewAttentFragment : BaseFragment<FragmentNewAttentBinding>() {
    private var ideaNewCount: Int = 0
    private var tab: Int = 0
    private var meNewCount: Int = 0
    private var mAdapter: AttentionAndFansAdapter? = null
    private var tabs: Array<String>? = null

    companion object {
        fun newInstance(tab: Int, meNewCount: Int, ideaNewCount: Int): NewAttentFragment {
            val fragment = NewAttentFragment()
            val args = Bundle()
            args.putInt(NewAttentActivity.TARGER_TAB, tab)
            args.putInt(NewAttentActivity.PARAM_ME_NEW_COUNT, meNewCount)
            args.putInt(NewAttentActivity.PARAM_IDEA_NEW_COUNT, ideaNewCount)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays -1 until onViewCreated sets it to the starting page, and -1 maps to an empty page name
     * in setPv.
     */
    private var prevPagePosition = -1
    private var mOnTabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        // Clears the selected tab's badge, then reports a leave for the old page before an enter
        // for the new one. For example, moving from 0 to 1 reports follow_me_page left, then
        // follow_save_page entered.
        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position

            setTitleNotify(position, 0)
            setPv(prevPagePosition, false)
            setPv(position, true)
            prevPagePosition = position
        }

    }

    /**
     * Positions 0 and 1 map to page names and any other position maps to "". The enter and leave
     * calls differ only in which timestamp slot, the fourth or the fifth argument, gets the
     * current time. The host must be a BaseLifyCycleActivity, or the cast throws.
     */
    private fun setPv(position: Int, enter: Boolean = true) {
        val pageName: String = when (position) {
            0 -> "follow_me_page"
            1 -> "follow_save_page"
            else -> ""
        }

        val baseActivity = requireActivity() as BaseLifyCycleActivity
        if (enter) {
            AnalysisReporter.reportPageEnter(
                    currentUserUid(),
                    pageName,
                    baseActivity.pageRecordId,
                    PageVisitTracker.getCurrentTimeStamp(),
                    null,
                    baseActivity.pre_page,
                    baseActivity.pageRecordId,
                    baseActivity.showId,
                    NewAttentFragment::class.java.simpleName,
                    baseActivity.from_c_id
            )
        } else {
            AnalysisReporter.reportPageEnter(
                    currentUserUid(),
                    pageName,
                    baseActivity.pageRecordId,
                    null,
                    PageVisitTracker.getCurrentTimeStamp(),
                    baseActivity.pre_page,
                    baseActivity.pageRecordId,
                    baseActivity.showId,
                    NewAttentFragment::class.java.simpleName,
                    baseActivity.from_c_id
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 for any missing key, so absent arguments mean tab 0 and no unread
        // counts.
        arguments?.let {
            tab = it.getInt(NewAttentActivity.TARGER_TAB)
            meNewCount = it.getInt(NewAttentActivity.PARAM_ME_NEW_COUNT)
            ideaNewCount = it.getInt(NewAttentActivity.PARAM_IDEA_NEW_COUNT)
        }
    }

    /**
     * Set by onPause and cleared by onResume, so an enter is reported only after a pause. The
     * first resume after onViewCreated therefore adds no second enter.
     */
    private var pausedSinceEnter = false

    override fun onPause() {
        super.onPause()
        // Reports leaving whichever page is current when the fragment pauses.
        setPv(prevPagePosition, false)
        pausedSinceEnter = true
    }

    override fun onResume() {
        super.onResume()
        // Reopens the visit closed by the last pause.
        if (pausedSinceEnter) {
            pausedSinceEnter = false
            setPv(prevPagePosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the permission there is a single tab and the tab strip is hidden, so the pager
        // has only one page.
        if (hasPermission("user_permission_gone_follow_me")) {
            tabs = arrayOf("关注我", "关注我的收藏夹")
            viewBinding.apply {
                relaTablayout.visible()
            }
        } else {
            tabs = arrayOf("关注我")
            viewBinding.apply {
                relaTablayout.gone()
            }
        }

        // tabs is assigned in both branches above, so it is non-null here.
        mAdapter = AttentionAndFansAdapter(childFragmentManager, tabs!!)
        viewBinding.apply {
            vhIvBack.setOnClickListener { requireActivity().finish() }
            vhTvTitle.text = "新增关注"

            viewPager.adapter = mAdapter
            tabLayout.setupWithViewPager(viewBinding.viewPager)
            // The custom tab views are inflated from layout_tab_fans, and setTitleNotify later
            // casts them to TabView.
            TabLayoutHelper.setSubtitleTabViews(tabLayout, listOf(*tabs!!), listOf("", "", ""), R.layout
                    .layout_tab_fans)
            val layoutParams = tabLayout.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            viewBinding.tabLayout.tabMode = TabLayout.MODE_FIXED
            // The first two branches behave the same: page 0 is shown and tab 1's badge follows
            // ideaNewCount. For example, meNewCount 3 and ideaNewCount 2 shows page 0 with a badge
            // on tab 1, while meNewCount 3 and ideaNewCount 0 hides that badge.
            if (meNewCount > 0 && ideaNewCount > 0) {//都有消息提示
                viewPager.currentItem = 0
                setTitleNotify(1, ideaNewCount)
            } else if (meNewCount > 0) {//关注我的消息提示
                viewPager.currentItem = 0
                setTitleNotify(1, ideaNewCount)
            } else if (ideaNewCount > 0) {//关注我的收藏夹的消息提示
                // Here meNewCount is not positive, so setTitleNotify hides tab 0's badge.
                viewPager.currentItem = 1
                setTitleNotify(0, meNewCount)
            } else {
                // The tab argument decides the page only when neither count is positive.
                viewPager.currentItem = tab
            }

            // Registered after currentItem is set, so the starting page is reported only once
            // below.
            tabLayout.addOnTabSelectedListener(mOnTabSelectedListener)

            // Reports entry to the starting page and records it, so the first tab switch or pause
            // reports a leave for that page.
            setPv(viewPager.currentItem)
            prevPagePosition = viewPager.currentItem
        }
    }

    /**
     * Returns silently when the position has no tab or no custom view, for example position 1 when
     * only one tab exists. Otherwise a positive count shows the badge, and zero or less hides it.
     */
    fun setTitleNotify(position: Int, count: Int) {
        val tab = viewBinding.tabLayout.getTabAt(position)
        if (tab?.customView == null) {
            return
        }
        val tabView = tab.customView as TabView?
        if (count > 0) {
            tabView?.showNotify()
        } else {
            tabView?.hideNotify()
        }
    }

    /**
     * Builds one page per title. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page
     * in the resumed state.
     */
    class AttentionAndFansAdapter(fm: FragmentManager, val tabs: Array<String>) : FragmentPagerAdapter(fm,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Maps each position to the fragment that instantiateItem returned for it.
         */
        private val registeredFragments = SparseArray<Fragment>()

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * Looks up the fragment recorded by instantiateItem, so it relies on that position having
         * been instantiated already.
         */
        fun getFragment(position: Int): Fragment {
            return registeredFragments.get(position)
        }

        /**
         * Position 0 lists new followers of the user, and any other position lists new followers
         * of collections.
         */
        override fun getItem(i: Int): Fragment {
            //关注我
            //关注我的收藏夹
            return if (i == 0) {
                MsgListFragment.newInstance(NoticeMsgType.NEW_FOLLOW_USER)
            } else {
                MsgListFragment.newInstance(NoticeMsgType.NEW_FOLLOW_COLLECTION)
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super.instantiateItem may hand back a fragment that the FragmentManager already
            // holds rather than one from getItem. Recording the returned instance keeps the map
            // pointing at the attached fragment.
            val fragment = super.instantiateItem(container, position) as Fragment
            registeredFragments.put(position, fragment)
            return fragment
        }
    }
}
