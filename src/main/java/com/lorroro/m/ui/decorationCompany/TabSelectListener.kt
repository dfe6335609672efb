/*
 * Reacts to changes on the company page's tab layout, where only the tab at index 1 matters.
 * Selecting that tab logs a scoring event and, for a logged-out user, shows the edit-evaluation
 * button. Unselecting it hides the button whatever the login state. Reselecting a tab does
 * nothing.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import android.widget.RelativeLayout
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.account.session.AccountHub
import com.lorroro.m.widget.xtablayout.XTabLayout

class TabSelectListener(
    private val info: HZUserInfo,
    private val binding: FragmentDecorationCompanyBinding,
    private val fragment: DecorationCompanyFragment
) : XTabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: XTabLayout.Tab?) {
        // Logged-in users never get the button shown here. The button is hidden only when tab 1 is
        // unselected, not when some other tab is selected.
        if (tab == binding.tabLayout.getTabAt(1) && !AccountHub.getInstance().isLogin) {
            val btnEditEvaluate: RelativeLayout = fragment.viewBinding.btnEditEvaluate
            btnEditEvaluate.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(btnEditEvaluate, View.VISIBLE)
        }
        if (tab == binding.tabLayout.getTabAt(1)) {
            // Tracking failures are caught and printed, so they cannot interrupt the tab change.
            // javaClass.simpleName reports this listener's own class name.
            try {
                ServiceLocator.get(AnalyticsTracker::class.java).track(
                    "decoration_homepage_scoring",
                    javaClass.simpleName,
                    info.uid,
                    AccountHub.getInstance().uid,
                    "decoration_homepage"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onTabUnselected(tab: XTabLayout.Tab?) {
        if (tab == binding.tabLayout.getTabAt(1)) {
            val btnEditEvaluate: RelativeLayout = fragment.viewBinding.btnEditEvaluate
            btnEditEvaluate.visibility = View.GONE
            VdsAgent.onSetViewVisibility(btnEditEvaluate, View.GONE)
        }
    }

    override fun onTabReselected(tab: XTabLayout.Tab?) {

    }

}
