/*
 * Reacts to tab changes on the company page; only the tab at index 1 triggers any work. Selecting
 * it shows the edit-evaluation button for users who are not restricted. It also re-renders the
 * evaluation count on the tab's label when nonzero and records a scoring analytics event.
 * Unselecting that tab hides the button again.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.HZUserInfo
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.account.SelfUserChecker
import com.lorroro.m.widget.xtablayout.XTabLayout

/**
 *
 * DecorationCompanyFragment
 */

class TabSelectedListener(
    private val info: HZUserInfo,
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : XTabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: XTabLayout.Tab?) {
        if (tab == binding.tabLayout.getTabAt(1)) {
            fragment.viewBinding.btnEditEvaluate.visibility = View.GONE
        }
    }

    override fun onTabSelected(tab: XTabLayout.Tab?) {
        if (tab == binding.tabLayout.getTabAt(1) && !SelfUserChecker.UserManager.getInstance().isRestricted()) {
            fragment.viewBinding.btnEditEvaluate.visibility = View.VISIBLE
            val view = tab?.textView
            // A count of exactly 0f leaves the tab label untouched.
            if (fragment.mViewModel.evaluateCount.value != 0f) {
                fragment.renderEvaluateCount(view, fragment.mViewModel.evaluateCount.value!!)
            }
        }
        if (tab == binding.tabLayout.getTabAt(1)) {
            //埋点
            try {
                // Tracking errors are caught and printed, so analytics cannot interrupt tab
                // switching.
                ServiceLocator.create(AnalyticsEvents::class.java)
                    .trackUserEvent(
                        "decoration_homepage_scoring", this.javaClass.simpleName, info.uid,
                        SelfUserChecker.UserManager.getInstance().currentUserId(), "decoration_homepage"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reselecting a tab needs no action.
     */
    override fun onTabReselected(tab: XTabLayout.Tab?) {
    }
}
