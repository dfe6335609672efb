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
 * Right button follows and exits, left exits without following. Close and outside taps dismiss
 * without calling the listener.
 */
fun showFollowDialog(context: Context, popInfo: LiveDetailInfo.PopInfo?, userInfo: HZUserInfo, listener: OnFollowUserDialogClickListener) {
    val dialog = Dialog(context, R.style.Dialog_Fullscreen_mall)
    val binding = DialogCommonBinding.inflate(LayoutInflater.from(context), null, false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setContentView(binding.root)
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setCanceledOnTouchOutside(true)
    // popInfo may be null, and so may its title or desc. Each missing text falls back to the
    // default string.
    binding.apply {
        background.visibility = View.VISIBLE
        rightButton.visibility = View.VISIBLE

        title.gravity = Gravity.CENTER_HORIZONTAL
        desc.gravity = Gravity.CENTER_HORIZONTAL

        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        desc.setTextColor(context.resources.getColor(R.color.color_999999))

        banner.setRoundAsCircle(true)
        BaseHhzImageLoader.loadImage(banner, userInfo.avatar)

        leftButton.text = "退出"
        rightButton.text = "关注并退出"

        title.text = popInfo?.title ?: "关注我吧"
        desc.text = popInfo?.desc ?: "不错过我每次的精彩直播"
        close.setOnClickListener {
            dialog.dismiss()
        }
        // Passes true to onFollowChanged. The left button passes false, so the listener can always
        // tell the choice apart.
        rightButton.setOnClickListener {
            listener.onFollowChanged(userInfo, true)
            dialog.dismiss()
        }
        leftButton.setOnClickListener {
            listener.onFollowChanged(userInfo, false)
            dialog.dismiss()
        }
    }

    dialog.show()
}

/**
 * Single-action variant. Only the left button gets a handler and label, and it is restyled as the
 * primary button. rightButton is left as inflated.
 */
fun showFollowOnlyDialog(context: Context, popInfo: LiveDetailInfo.PopInfo?, userInfo: HZUserInfo, listener: OnFollowUserDialogClickListener) {
    val dialog = Dialog(context, R.style.Dialog_Fullscreen_mall)
    val binding = DialogCommonBinding.inflate(LayoutInflater.from(context), null, false)
    dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    dialog.setContentView(binding.root)
    dialog.window?.setGravity(Gravity.CENTER)
    // An outside tap closes the dialog without any listener call, the same as the close button.
    dialog.setCanceledOnTouchOutside(true)
    binding.apply {
        background.visibility = View.VISIBLE

        title.gravity = Gravity.CENTER_HORIZONTAL
        desc.gravity = Gravity.CENTER_HORIZONTAL
        leftButton.setBackgroundResource(R.drawable.bg_blue_corner_3)

        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        desc.setTextColor(context.resources.getColor(R.color.color_999999))

        banner.setRoundAsCircle(true)
        BaseHhzImageLoader.loadImage(banner, userInfo.avatar)

        leftButton.text = "关注"

        title.text = popInfo?.title ?: "关注我吧"
        desc.text = popInfo?.desc ?: "不错过我每次的精彩直播"
        close.setOnClickListener {
            dialog.dismiss()
        }
        // Reports onUserClicked rather than onFollowChanged, so the listener decides what
        // following means here.
        leftButton.setOnClickListener {
            listener.onUserClicked(userInfo)
            dialog.dismiss()
        }
    }

    dialog.show()
}
