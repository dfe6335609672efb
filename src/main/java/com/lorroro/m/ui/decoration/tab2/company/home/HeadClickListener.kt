/*
 * Handles the header bar's share, follow and back actions for the company page. Each reads the
 * user currently held by the fragment's mViewModel; follow changes go through
 * mUserOperationViewModel with fromAnalysisInfo attached, and extra share-board operations go to
 * the fragment's onOtherOperationClickListener.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import android.view.View
import android.widget.TextView
import com.entity.ApiShareInfo
import com.entity.ShareInfoWithAna
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.R
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog
import com.lorroro.mobile.utils.DialogUtil
import com.lorroro.mobile.utils.FollowUtils
import com.lorroro.m.widget.HhzHeaderUtils

class HeadClickListener(private val fragment: DecorationCompanyFragment): HhzHeaderUtils.DecorationCompanyListener {
    override fun onRightAction(view: View?) {
        val imageIds = ArrayList<Int>()
        val shareTitles = ArrayList<String>()
        imageIds.add(R.drawable.ic_share_blacklist)
        imageIds.add(R.drawable.ic_share_report)
        // Blacklist and report titles are offered only when viewing another user; the two icons
        // are added in the same order as these titles.
        if (!fragment.mViewModel.isSelf()) {
            val userInfo = fragment.mViewModel.getUserInfo()
            // A missing user or a null is_ban counts as 0, offering to add to the blacklist; any
            // non-zero value offers removal instead.
            if ((userInfo?.is_ban ?: 0) == 0) {
                shareTitles.add("加入黑名单")
            } else {
                shareTitles.add("解除黑名单")
            }
            shareTitles.add("举报")
        }
        val shareInfo = ShareInfoWithAna()
        shareInfo.event = "userdetail_tops_share"
        shareInfo.type = "user"
        // Missing user data falls back to an empty uid and a new ApiShareInfo, so the share dialog
        // can still be built.
        shareInfo.value = fragment.mViewModel.getUserInfo()?.uid ?: ""
        shareInfo.shareInfo = fragment.mViewModel.getUserInfo()?.share_info ?: ApiShareInfo()
        shareInfo.fromAnalysisInfo = fragment.mViewModel.fromAnalysisInfo
        val boardDialog = ShareBoardDialog.newInstance(shareInfo, shareTitles, imageIds)
        boardDialog.onOperationClickListener = fragment.onOtherOperationClickListener
        boardDialog.show(fragment.childFragmentManager, ShareBoardDialog::class.java.simpleName)
    }

    override fun onJoinAction(view: View?) {
        val userInfo = fragment.mViewModel.getUserInfo()
        // Without loaded user info neither follow nor unfollow can run, so the tap is ignored.
        if (userInfo == null) {
            return
        }
        if (FollowUtils.isFollowing(userInfo)) {
            //取关前弹窗
            val view = View.inflate(fragment.context, R.layout.dialog_fonfirm_title, null)
            val dialog = DialogUtil.showBottomDialog(fragment.context, view)
            val txt_one = dialog.findViewById<TextView>(R.id.tv_one)
            val txt_two = dialog.findViewById<TextView>(R.id.tv_two)
            // Only tv_one goes on to unfollow, after closing the dialog; tv_two just dismisses it.
            txt_one?.setOnClickListener {

                dialog?.cancel()
                fragment.mUserOperationViewModel.unFollowPhotoUser(
                    userInfo.uid,
                    fragment.mViewModel.fromAnalysisInfo
                )

            }
            txt_two?.setOnClickListener {
                dialog?.cancel()
            }
            dialog.show()
        } else {
            // This analytics event is sent only for follow taps, not for confirmed unfollows.
            ApiProxyFactory.getProxy(GioApi::class.java).trackPageEvent(
                "decoration_homepage_follow_click",
                "decoration_homepage"
            )
            fragment.mUserOperationViewModel.followPhotoUser(
                userInfo,
                fragment.mViewModel.fromAnalysisInfo
            )
        }
    }

    override fun onBack(view: View?) {
        // Back is passed to the activity; nothing happens while the fragment is detached.
        fragment.activity?.onBackPressed()
    }

}
