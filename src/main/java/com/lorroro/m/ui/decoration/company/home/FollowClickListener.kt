/*
 * Toggles following of the company shown on the page. Unfollowing goes through a bottom
 * confirmation dialog, whose confirm and cancel buttons are wired to the two nested listeners.
 * Following calls the user-operation view model directly. Both paths use the view model's analysis
 * info.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.m.analysis.ServiceLocator

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.entity.HZUserInfo
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsEvents
import com.lorroro.m.databinding.FragmentDecorationCompanyBinding
import com.lorroro.m.utils.DialogUtils
import com.lorroro.m.utils.UserInfoChecker

internal class FollowClickListener constructor(binding: FragmentDecorationCompanyBinding,
                                               private val fragment: DecorationCompanyFragment) :
        View.OnClickListener {

    override fun onClick(it: View) {
        val tmp = fragment.mViewModel.userInfo
        // If the view model has no user info yet, the click does nothing.
        tmp?.let {
            if (UserInfoChecker.isFollowed(it)) {
                // Already followed: ask for confirmation before unfollowing
                val v: View = View.inflate(fragment.context, R.layout.view_bottom_dialog2, null)
                val dialog: Dialog = DialogUtils.createBottomDialog(fragment.context, v)
                // The confirm listener is given the user info captured at this click, so the later
                // unfollow targets this uid.
                dialog.findViewById<TextView>(R.id.tv_confirm)
                        .setOnClickListener(FollowConfirmClickListener(dialog, it, this))
                dialog.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(FollowCancelClickListener(dialog))
                dialog.show()
            } else {
                // Only the follow path records this analytics click; unfollowing records nothing
                // here.
                ServiceLocator.create(AnalyticsEvents::class.java).trackClick("decoration_homepage_follow_click", "decoration_homepage")
                fragment.mUserOperationViewModel.followUser(it, fragment.mViewModel.mFromAnalysisInfo)
            }
        }
    }

    /**
     * Reaches the fragment through the outer listener's private field, which the nested class may
     * read.
     */
    internal class FollowConfirmClickListener(private val dialog: Dialog,
                                              private val info: HZUserInfo,
                                              private val clickListener: FollowClickListener)
        : View.OnClickListener {

        /**
         * The dialog is cancelled before the unfollow request is issued.
         */
        override fun onClick(it: View) {
            dialog.cancel()
            clickListener.fragment.mUserOperationViewModel.unfollowUser(info.uid, clickListener.fragment.mViewModel.mFromAnalysisInfo)
        }
    }

    /**
     * Closing the dialog is the only effect; the follow state is left as it was.
     */
    internal class FollowCancelClickListener(private val dialog: Dialog)
        : View.OnClickListener {

        override fun onClick(it: View) {
            dialog.cancel()
        }
    }
}
