/*
 * Opens the phone verification dialog with type 4 for the company uid. Before that, it writes the
 * page and empty package and rendering ids into the source info's act_params.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding

class VerifyPhoneClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        // These keys are set before the dialog is built because mFromAnalysisInfo is passed to it
        // below.
        val actParams = fragment.mViewModel.mFromAnalysisInfo.act_params
        actParams["page"] = "decoration_homepage"
        actParams["decoration_package_id"] = ""
        actParams["decoration_rendering_id"] = ""

        DecoCompanyVerifyPhoneDialog.newInstance(
            fragment.mViewModel.userInfo?.uid ?: "",
            4,
            "",
            fragment.mViewModel.mFromAnalysisInfo
        )
            .showNow(fragment.childFragmentManager, DecoCompanyVerifyPhoneDialog::class.java.simpleName)
    }
}
