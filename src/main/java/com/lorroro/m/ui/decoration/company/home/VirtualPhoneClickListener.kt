/*
 * Handles a tap on the shop phone button by recording an analytics click and opening the
 * virtual-phone dialog. It mirrors the bar listener but uses its own event name and passes 1 as
 * the dialog's type argument.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.widget.DecoCompanyVirtualPhoneDialog
import com.lorroro.m.utils.DialogUtils

internal class VirtualPhoneClickListener constructor(binding: FragmentDecorationCompanyBinding?,
                                                     private val fragment: DecorationCompanyFragment) :
        View.OnClickListener {

    override fun onClick(view: View) {
        // The tap is ignored entirely when shouldIntercept returns true.
        if (DialogUtils.shouldIntercept(view.context)) {
            return
        }
        val analytics = ServiceLocator.create(AnalyticsEvents::class.java)
        analytics.trackUserClick("decoration_homepage_shop_phone_click", fragment.mViewModel.userInfo?.uid, fragment.mViewModel.mFromAnalysisInfo.act_from, "decoration_homepage")
        // Null phone or uid become empty strings before the dialog is created.
        val dialog = DecoCompanyVirtualPhoneDialog.newInstance(fragment.mViewModel.userInfo?.phone ?: "", fragment.mViewModel.userInfo?.uid
                ?: "", 1, fragment.mViewModel.mFromAnalysisInfo)
        dialog.showNow(fragment.childFragmentManager, DecoCompanyVirtualPhoneDialog::class.java.simpleName)
    }

}
