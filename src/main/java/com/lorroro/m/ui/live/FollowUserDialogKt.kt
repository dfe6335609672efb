/*
 * Builds centered, wrap-content dialogs from the shared common-dialog layout that invite the
 * viewer to follow a live host, showing the host's avatar as a circle plus a title and description
 * taken from popInfo. Each action button reports to the listener and then dismisses the dialog.
 * The close icon and a touch outside dismiss it without calling the listener. Both functions
 * create a new Dialog and binding on every call and show it at once.
 */
package com.lorroro.m.ui.live

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.entity.HZUserInfo
import com.entity.LiveDetailInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogCommonBinding
import com.lorroro.m.ui.live.interf.OnFollowUserDialogClickListener
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Two-button variant: the left button reports onFollowChanged with false and the right one with
 * true, both for the given user.
 */
fun showFollowDialog(context: Context, popInfo: LiveDetailInfo.PopInfo?, userInfo: HZUserInfo, listener: OnFollowUserDialogClickListener) {
    val dialog = Dialog(context, R.style.Dialog_Fullscreen_mall)
    val binding = DialogCommonBinding.inflate(LayoutInflater.from(context), null, false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setContentView(binding.root)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(true)
    binding.apply {
        viewBg.visibility = View.VISIBLE
        // Only this variant sets the right button visible; the follow-only variant restyles the
        // left button instead.
        tvButtonR.visibility = View.VISIBLE

        tvTitle.gravity = Gravity.CENTER_HORIZONTAL
        tvDesc.gravity = Gravity.CENTER_HORIZONTAL

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvDesc.setTextColor(context.resources.getColor(R.color.color_999999))

        ivBanner.setRoundAsCircle(true)
        BaseHhzImageLoader.loadImage(ivBanner, userInfo.avatar)

        tvButtonL.text = "退出"
        tvButtonR.text = "关注并退出"

        // Falls back to fixed text when popInfo is null or its title or desc is null; the
        // follow-only variant uses the same fallbacks.
        tvTitle.text = popInfo?.title ?: "关注我吧"
        tvDesc.text = popInfo?.desc ?: "不错过我每次的精彩直播"
        // Closing only dismisses, so the listener learns nothing when the user leaves this way.
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvButtonR.setOnClickListener {
            listener.onFollowChanged(userInfo, true)
            dialog.dismiss()
        }
        tvButtonL.setOnClickListener {
            listener.onFollowChanged(userInfo, false)
            dialog.dismiss()
        }
    }

    dialog.show()
}

/**
 * One-button variant: the left button, given a blue background, calls onUserClicked rather than
 * onFollowChanged.
 */
fun showFollowOnlyDialog(context: Context, popInfo: LiveDetailInfo.PopInfo?, userInfo: HZUserInfo, listener: OnFollowUserDialogClickListener) {
    val dialog = Dialog(context, R.style.Dialog_Fullscreen_mall)
    val binding = DialogCommonBinding.inflate(LayoutInflater.from(context), null, false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setContentView(binding.root)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(true)
    binding.apply {
        viewBg.visibility = View.VISIBLE

        tvTitle.gravity = Gravity.CENTER_HORIZONTAL
        tvDesc.gravity = Gravity.CENTER_HORIZONTAL
        tvButtonL.setBackgroundResource(R.drawable.bg_blue_corner_3)

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvDesc.setTextColor(context.resources.getColor(R.color.color_999999))

        ivBanner.setRoundAsCircle(true)
        BaseHhzImageLoader.loadImage(ivBanner, userInfo.avatar)

        tvButtonL.text = "关注"

        tvTitle.text = popInfo?.title ?: "关注我吧"
        tvDesc.text = popInfo?.desc ?: "不错过我每次的精彩直播"
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvButtonL.setOnClickListener {
            listener.onUserClicked(userInfo)
            dialog.dismiss()
        }
    }

    dialog.show()
}
