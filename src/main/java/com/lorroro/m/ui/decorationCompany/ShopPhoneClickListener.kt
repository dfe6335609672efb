/*
 * Handles the shop phone button like the bar phone button. It logs
 * decoration_homepage_shop_phone_click instead and opens the virtual-phone dialog with type 1.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.utils.DialogUtils

class ShopPhoneClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        // A true result from checkLogin ends the click before any event is logged or dialog is
        // shown.
        if (DialogUtils.checkLogin(it!!.context)) return

        val tracker: AnalyticsTracker = ServiceLocator.get(AnalyticsTracker::class.java)
        tracker.track(
            "decoration_homepage_shop_phone_click",
            fragment.mViewModel.userInfo?.uid,
            fragment.mViewModel.mFromAnalysisInfo.act_from,
            "decoration_homepage")

        // Absent user info gives an empty phone and uid. The dialog is committed at once with
        // showNow, using its class name as the tag.
        DecoCompanyVirtualPhoneDialog.newInstance(
            fragment.mViewModel.userInfo?.phone ?: "",
            fragment.mViewModel.userInfo?.uid ?: "",
            1,
            fragment.mViewModel.mFromAnalysisInfo
        ).showNow(fragment.childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
    }
}
