/*
 * Opens the phone-verification dialog for the viewed company after tagging the view model's
 * analysis info with this page.
 */
package com.lorroro.m.ui.decoration.company.home

import android.view.View
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.decoration.company.widget.DecoCompanyVerifyPhoneDialog

internal class VerifyPhoneClickListener constructor(binding: FragmentDecorationCompanyBinding,
                                                    private val fragment: DecorationCompanyFragment) :
        View.OnClickListener {

    override fun onClick(it: View) {
        // These puts change the shared mFromAnalysisInfo in place, so the keys persist for later
        // users of it and overwrite any earlier values.
        fragment.mViewModel.mFromAnalysisInfo.act_params.put("page", "decoration_homepage")
        fragment.mViewModel.mFromAnalysisInfo.act_params.put("decoration_package_id", "")
        fragment.mViewModel.mFromAnalysisInfo.act_params.put("decoration_rendering_id", "")
        // A missing uid becomes an empty string, and the third argument is passed empty.
        val dialog = DecoCompanyVerifyPhoneDialog.newInstance(fragment.mViewModel.userInfo?.uid
                ?: "", 4, "", fragment.mViewModel.mFromAnalysisInfo)
        dialog.showNow(fragment.childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
    }
}
