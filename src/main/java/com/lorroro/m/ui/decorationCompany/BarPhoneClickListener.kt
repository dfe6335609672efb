/*
 * Handles the bar's phone button. A true result from DialogUtils.checkLogin stops the click;
 * otherwise it logs a click event with the company uid and source, then shows the virtual-phone
 * dialog with type 2.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.utils.DialogUtils

class BarPhoneClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        if (DialogUtils.checkLogin(it!!.context)) return

        val tracker: AnalyticsTracker = ServiceLocator.get(AnalyticsTracker::class.java)
        tracker.track(
            "decoration_homepage_bar_phone_click",
            fragment.mViewModel.userInfo?.uid,
            fragment.mViewModel.mFromAnalysisInfo.act_from,
            "decoration_homepage"
        )

        // Missing user info falls back to empty phone and uid strings. showNow commits the dialog
        // to the child fragment manager at once, tagged with the dialog's class name.
        DecoCompanyVirtualPhoneDialog.newInstance(
            fragment.mViewModel.userInfo?.phone ?: "",
            fragment.mViewModel.userInfo?.uid ?: "",
            2,
            fragment.mViewModel.mFromAnalysisInfo
        ).showNow(fragment.childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
    }
}
