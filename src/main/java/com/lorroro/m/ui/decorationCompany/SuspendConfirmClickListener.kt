/*
 * Handles the confirm button of the follow-state dialog. It cancels the dialog, then calls suspend
 * with the user's uid and the fragment's source info, reaching the fragment through the
 * FollowClickListener.
 */
package com.lorroro.m.ui.decorationCompany

import android.app.Dialog
import android.view.View
import com.entity.HZUserInfo

class SuspendConfirmClickListener(
    private val dialog: Dialog,
    private val info: HZUserInfo,
    private val followListener: FollowClickListener) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        dialog.cancel()
        val uid = info.uid
        followListener.fragment.mUserOperationViewModel.suspend(uid, followListener.fragment.mViewModel.mFromAnalysisInfo)
    }
}
