/*
 * Acts on a follow button state for one user. When isFollowed is true it marks the user as clicked
 * and asks the view model to follow them at once. When it is false it opens a bottom confirm
 * dialog and unfollows only after the user taps tv_one, while tv_two just closes the dialog.
 */
package com.lorroro.m.ui.community.circle.viewmodel

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.ui.viewModel.UserOperationSuspendViewModel
import com.lorroro.mobile.utils.DialogUtil

class FollowOrNotFollowAction(
    private val userInfo: HZUserInfo,
    private val mUserOperationViewModel: UserOperationSuspendViewModel,
    private val fromAna: FromAnalysisInfo,
    private val context: Context,
) : (Boolean) -> Unit {

    override fun invoke(isFollowed: Boolean) {
        if (isFollowed) {
            val userInfo = userInfo
            // The local userInfo is the same object that was passed in, so setting userClick
            // changes it for the caller too.
            userInfo.userClick = true
            mUserOperationViewModel.followPhotoUser(userInfo, fromAna)
        } else {
            // 弹出确认框，确认后取消关注
            val team1 = View.inflate(context, R.layout.dialog_fonfirm_title, null)
            val showBottomDialog: Dialog = DialogUtil.showBottomDialog(context, team1)
            val tv_one = showBottomDialog.findViewById<TextView>(R.id.tv_one)
            val tv_two = showBottomDialog.findViewById<TextView>(R.id.tv_two)
            val clickListener =
                View.OnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    // The user's statSign is copied onto fromAna before the unfollow call, and the
                    // dialog is closed before that request is made.
                    fromAna.statSign = userInfo.statSign;
                    showBottomDialog.cancel();
                    mUserOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAna)
                }

            tv_one.setOnClickListener(clickListener)
            tv_two.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                showBottomDialog.cancel()
            }
            showBottomDialog.show()
            // VdsAgent is told about the dialog only after show() has been called.
            VdsAgent.showDialog(showBottomDialog)
        }
    }

}
