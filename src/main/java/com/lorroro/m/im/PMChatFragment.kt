/*
 * Adapts the shared chat screen for private one-to-one chat. It hides the decoration and answer
 * rows at the bottom and the triangle and attention widgets at the top, and makes the peer's name
 * open that user's page. setInputMenuListener reads imUserCheckInfo and either covers the input
 * with interceptView, whose tap explains why sending is refused, or removes that cover.
 */
package com.lorroro.m.im

import com.lorroro.m.utils.ToastUtil
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.lorroro.m.R
import com.lorroro.m.router.ChatRouter
import com.lorroro.m.widget.UserNameTextView

class PMChatFragment : BaseChatFragment() {
    override fun initBottom() {
        super.initBottom()
        requireView().findViewById<LinearLayout>(R.id.llDecoration).visibility = View.INVISIBLE
        requireView().findViewById<LinearLayout>(R.id.llAnswer).visibility = View.GONE
    }

    override fun initTop() {
        super.initTop()
        requireView().findViewById<ImageButton>(R.id.ibTriangle).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.rlAttention).visibility = View.GONE
        // The fragment itself is the click listener, so taps on the name reach onClick below.
        requireView().findViewById<UserNameTextView>(R.id.tvUserName).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // The base handler runs first, so views the parent class handles keep working, and then
        // the name tap is checked.
        super.onClick(v)
        if (v?.id == R.id.tvUserName){
            // If toUserInfo is not loaded yet, the uid passed is null.
            ChatRouter.openUserPage(toUserInfo?.uid,"",null,null,null)
        }
    }

    override fun setInputMenuListener() {
        // Any one of these four flags blocks sending. A null anywhere in the chain compares
        // unequal to 1 or 15, so missing check info falls through to the later branches.
        if (imUserCheckInfo?.currentUserStatus?.black == 1 || imUserCheckInfo?.toUserStatus?.status == 15 ||
                imUserCheckInfo?.currentUserStatus?.blacked == 1|| imUserCheckInfo?.currentUserStatus?.B1 == 1) {
            requireView().findViewById<View>(R.id.interceptView).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.interceptView).setOnClickListener {
                // A new dialog is built on each tap and cannot be cancelled, so only its button
                // dismisses it.
                val alertDialog: AlertDialog =AlertDialog.Builder(context, R.style.AppDialogTheme)
                        .setTitle(R.string.dialog_refuse_send_msg_tips).setPositiveButton(R.string.dialog_i_known, DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }).setCancelable(false).create()
                // The order of the checks decides the message when several flags are set: black
                // first, then blacked, then status 15.
                if( imUserCheckInfo?.currentUserStatus?.black == 1  ){
                    alertDialog.setMessage("${toUserInfo?.nick}在你的黑名单中，请先解除黑名单")
                    alertDialog.show()
                    return@setOnClickListener
                }

                if( imUserCheckInfo?.currentUserStatus?.blacked == 1  ){
                    alertDialog.setMessage("由于对方设置，你不能进行此操作")
                    alertDialog.show()
                    return@setOnClickListener
                }

                if( imUserCheckInfo?.toUserStatus?.status == 15  ){
                    alertDialog.setMessage("该账号已注销，不能发送消息")
                    alertDialog.show()
                    return@setOnClickListener
                }

                // Reached only when B1 alone caused the block, so the dialog shows just its title.
                alertDialog.show()

            }
        } else if(imUserCheckInfo?.is_show_follow_toast == 1 ){
            requireView().findViewById<View>(R.id.interceptView).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.interceptView).setOnClickListener{
                ToastUtil.show(this@PMChatFragment.requireView().findViewById<UserNameTextView>(R.id.tvUserName).context,"请先互相关注，再发送私信哦")
            }
        } else {
            // Hiding the view and clearing its listener undoes an earlier block if this method
            // runs again after the status changes.
            requireView().findViewById<View>(R.id.interceptView).visibility = View.GONE
            requireView().findViewById<View>(R.id.interceptView).setOnClickListener(null)
        }
    }


}
