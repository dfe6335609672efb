/*
 * Handles a tap on the app bar's phone button by recording an analytics click and opening the
 * virtual-phone dialog for the viewed company. It reads the user info and analysis info from the
 * fragment's view model.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.widget.DecoCompanyVirtualPhoneDialog
import com.lorroro.m.utils.DialogUtils

internal class BarVirtualPhoneClickListener constructor(binding: FragmentDecorationCompanyBinding,
                                                        private val fragment: DecorationCompanyFragment) :
        View.OnClickListener {
    override fun onClick(it: View) {
        // When shouldIntercept returns true, the tap is dropped, with no tracking and no dialog.
        if (DialogUtils.shouldIntercept(it.context)) {
            return
        }
        val analytics = ServiceLocator.create(AnalyticsEvents::class.java)
        analytics.trackUserClick("decoration_homepage_bar_phone_click", fragment.mViewModel.userInfo?.uid,
                fragment.mViewModel.mFromAnalysisInfo.act_from, "decoration_homepage")
        // Missing user info gives empty strings for phone and uid, not null. This bar variant
        // passes 2 where the shop-phone listener passes 1.
        val dialog = DecoCompanyVirtualPhoneDialog.newInstance(fragment.mViewModel.userInfo?.phone ?: "",
                fragment.mViewModel.userInfo?.uid ?: "", 2, fragment.mViewModel.mFromAnalysisInfo)
        // showNow adds the dialog at once, tagged with the dialog's simple class name.
        dialog.showNow(fragment.childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
    }

}
