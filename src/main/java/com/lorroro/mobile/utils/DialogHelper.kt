/*
 * Builds two common dialogs in the topDialog style from view-binding layouts: one with a cancel
 * and a confirm button, one with a description and a single button. Each factory fills in the
 * texts, shows the dialog and reports it to VdsAgent, and only then sets the click listeners. Each
 * listener reports the click and dismisses the dialog before running any callback. A tap outside
 * closes either dialog without calling its callback.
 */
package com.lorroro.mobile.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.databinding.DialogCommonDoubleButtonBinding
import com.lorroro.m.databinding.DialogCommonSingleButtonBinding

/**
 * 弹窗对话框工厂类
 */
class DialogHelper {

    companion object {

        /**
         * 双按钮弹窗
         * @param context 上下文
         * @param title 标题
         * @param rightText 右按钮文本
         * @param leftText 左按钮文本
         * @param doAction 左按钮回调
         */
        fun showDoubleButtonDialog(context: Context, title: String, rightText: String = "取消", leftText: String = "确认", doAction: () -> Unit) {
            val dialog = Dialog(context, R.style.topDialog)
            dialog.setCanceledOnTouchOutside(true)
            val binding = DialogCommonDoubleButtonBinding.inflate(LayoutInflater.from(context))
            binding.tvTitle.text = title
            binding.tvTitle.gravity = Gravity.CENTER
            binding.tvRight.text = rightText
            binding.tvLeft.text = leftText
            dialog.setContentView(binding.root)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width
            // and its height fits the content.
            dialog.window?.setLayout(-1, -2)
            dialog.show()
            VdsAgent.showDialog(dialog)
            // The right button, "取消" by default, only dismisses the dialog; doAction runs only
            // from the left button.
            binding.tvRight.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
            }
            binding.tvLeft.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                // Because the dialog is dismissed first, doAction can open another dialog without
                // this one still showing.
                dialog.dismiss();doAction.invoke()
            }
        }

        /**
         * 单按钮弹窗
         * @param context Context
         * @param title String
         * @param desc String
         * @param btnText String
         * @param function 按钮点击回调，可为空
         */
        fun showSingleButtonDialog(context: Context, title: String, desc: String, btnText: String = "确认", function: (() -> Unit)? = null) {
            val dialog = Dialog(context, R.style.topDialog)
            dialog.setCanceledOnTouchOutside(true)
            val binding = DialogCommonSingleButtonBinding.inflate(LayoutInflater.from(context))
            binding.tvTitle.text = title
            binding.tvTitle.gravity = Gravity.CENTER
            binding.tvContent.text = desc
            binding.tvLeft.text = btnText
            dialog.setContentView(binding.root)
            dialog.window?.setLayout(-1, -2)
            dialog.show()
            VdsAgent.showDialog(dialog)
            binding.tvLeft.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                dialog.dismiss()
                // function is optional; without it the button only closes the dialog.
                function?.invoke()
            }
        }
    }
}
