/*
 * Handles the follow button. If the company is already followed, it shows a confirm dialog whose
 * confirm button calls suspend through SuspendConfirmClickListener. Otherwise it logs a follow
 * click and calls follow on the user-operation view model. A null userInfo makes the click do
 * nothing.
 */
package com.lorroro.m.ui.decorationCompany

import android.view.View
import android.widget.TextView
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsTracker
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.utils.AttentionChecker
import com.lorroro.m.utils.DialogUtils

class FollowClickListener(binding: FragmentDecorationCompanyBinding, val fragment: DecorationCompanyFragment) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        val info = fragment.mViewModel.userInfo
        if (info != null) {
            if (AttentionChecker.isFollowed(info)) {
                // The layout is inflated without a parent and handed to DialogUtils.createDialog,
                // so the buttons are looked up on the dialog itself.
                val view = View.inflate(fragment.context, R.layout.layout_confirm_dialog, null)

                val dialog = DialogUtils.createDialog(fragment.context, view)
                val confirm = dialog.findViewById<TextView>(R.id.tv_dialog_confirm)
                val cancel = dialog.findViewById<TextView>(R.id.tv_dialog_cancel)
                // The listener passes itself so the confirm handler can reach the fragment and its
                // view models.
                confirm.setOnClickListener(SuspendConfirmClickListener(dialog, info, this))
                cancel.setOnClickListener(DialogCancelClickListener(dialog))
                dialog.show()
            } else {
                val tracker = ServiceLocator.get(AnalyticsTracker::class.java)
                tracker.track(
                    "decoration_homepage_follow_click",
                    "decoration_homepage")

                fragment.mUserOperationViewModel.follow(info, fragment.mViewModel.mFromAnalysisInfo)
            }
        }
    }
}
