/*
 * Opens a chat with the viewed company by starting an AttentionDialog check for the view model's
 * user info. It ties the fragment's loading view to the check's callbacks, then records an
 * analytics click with the company uid, the entry source and the signed-in user's uid.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.view.View
import com.entity.IMUserCheckInfo
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.common.dialog.AttentionDialog
import com.lorroro.m.common.listener.BaseClickListener
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.ui.account.SelfUserChecker

/**
 * The binding argument is not stored; the listener reaches views through fragment.viewBinding.
 */
class ImClickListener(binding: FragmentDecorationCompanyBinding, private val fragment: DecorationCompanyFragment) : BaseClickListener() {

    override fun onViewClick(it: View) {
        // Loading indicator is shown while the chat check runs
        AttentionDialog(it.context, fragment.mViewModel.userInfo,
                object : AttentionDialog.ChatCheckListener {
                    // Shows the loading view when the check begins. The end, success and fail
                    // callbacks each hide it, so it is hidden whichever of them arrives.
                    override fun onCheckStart() {
                        fragment.viewBinding.loadingView.show()
                    }

                    override fun onCheckEnd() {
                        fragment.viewBinding.loadingView.hide()
                    }

                    override fun onCheckSuccess(data: IMUserCheckInfo) {
                        fragment.viewBinding.loadingView.hide()
                    }

                    override fun onCheckFail(msg: String) {
                        fragment.viewBinding.loadingView.hide()
                    }
                }).start()
        // The click is tracked right after start() returns, whatever the check's later outcome.
        val analytics = ServiceLocator.create(AnalyticsEvents::class.java)
        analytics.trackClickWithParams("decoration_homepage_bar_im_click", "decoration_homepage",
                fragment.mViewModel.userInfo?.uid, "", "", "",
                fragment.mViewModel.mFromAnalysisInfo.act_from, "", SelfUserChecker.UserManager.getInstance().getUid(), "1")
    }
}
