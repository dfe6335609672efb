/*
 * Private-message chat screen on top of BaseChatFragment. onViewCreated binds four extra views,
 * which initTop and initBottom then hide, and tapping the user name opens the peer's user center.
 * setInputMenuListener shows or hides an overlay over the input area based on the blacklist,
 * account-cancelled and mutual-follow flags in imUserCheckInfo.
 */
package com.lorroro.m.im.ui.chat

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator

open class PMChatFragment : BaseChatFragment() {

    /**
     * Bound in onViewCreated; reading any of these lateinit views before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var llAnswer:LinearLayout

    lateinit var llDecoration:LinearLayout

    lateinit var rlAttention:RelativeLayout

    lateinit var ibTriangle:ImageButton

    override fun initBottom() {
        super.initBottom()
        // INVISIBLE keeps the decoration's layout space, while GONE removes the answer bar
        // entirely.
        llDecoration.visibility = View.INVISIBLE
        llAnswer.visibility = View.GONE
    }

    override fun initTop() {
        super.initTop()
        ibTriangle.visibility = View.GONE
        rlAttention.visibility = View.GONE
        // Registering the fragment itself routes username taps into onClick below.
        tvUserName.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.tvUserName) {
            // The uid may be null when toUserInfo is not loaded, and it is passed on as is.
            RouteNavigator.toUserCenter(toUserInfo?.uid, "", null, null, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llDecoration = view.findViewById(R.id.llDecoration)
        llAnswer = view.findViewById(R.id.llAnswer)
        rlAttention = view.findViewById(R.id.rlAttention)
        ibTriangle = view.findViewById(R.id.ibTriangle)
    }

    /**
     * 根据黑名单、注销及关注状态决定是否拦截输入区域的点击
     */
    override fun setInputMenuListener() {
        //对方在当前用户的黑名单中 1是
        val isBlack = imUserCheckInfo?.currentUserStatus?.black == 1
        //对方账号已注销
        val jPushStatus = imUserCheckInfo?.toUserStatus?.status == 15
        //当前用户被对方拉黑 1是
        val isBlack2 = imUserCheckInfo?.currentUserStatus?.blacked == 1
        // Any one of the three blocking states makes the overlay catch taps on the input area.
        if (isBlack || jPushStatus || isBlack2) {
            interceptView.visibility = View.VISIBLE
            interceptView.setOnClickListener { v ->
                //判断要弹弹框的逻辑
                val alerDialog = AlertDialog.Builder(context, R.style.HHZAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setPositiveButton(R.string.i_know) { dialog, _ ->
                            dialog?.dismiss()
                        }
                        .setCancelable(false)
                        .create()
                // The flags are read again at tap time and checked in a fixed order, so a user who
                // is both blacklisted and cancelled only sees the blacklist message.
                if (imUserCheckInfo?.currentUserStatus?.black == 1) {
                    alerDialog.setMessage(toUserInfo?.nick + "在你的黑名单中，请先解除黑名单")
                    alerDialog.show()
                } else if (imUserCheckInfo?.currentUserStatus?.blacked == 1) {
                    alerDialog.setMessage("由于对方设置，你不能进行此操作")
                    alerDialog.show()
                } else if (imUserCheckInfo?.toUserStatus?.status == 15) {
                    alerDialog.setMessage("该账号已注销，不能发送消息")
                    alerDialog.show()
                }
            }
        } else if (imUserCheckInfo?.is_show_follow_toast == 1) {
            //需要互相关注后才能发送私信
            interceptView.visibility = View.VISIBLE
            // Reached only when no blocking state applies but mutual follow is required.
            interceptView.setOnClickListener {
                ToastUtil.showToastText(tvUserName.context, "请先互相关注，再发送私信哦")
            }
        } else {
            interceptView.visibility = View.GONE
            // Dropping the listener stops a handler set by an earlier call from still firing.
            interceptView.setOnClickListener(null)
        }
    }

}
