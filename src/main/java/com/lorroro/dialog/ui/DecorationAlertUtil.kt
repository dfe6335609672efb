/*
 * Builds and shows one of three decoration prompt dialogs, chosen by prompt.type: an image dialog,
 * a dialog with up to two link buttons, or a text-input dialog. showAlertDialog logs the show,
 * inflates the matching binding, wires the click listeners and then shows the dialog, while
 * showAlert calls it without a close callback. setTextOrHide and bindButton are shared helpers,
 * and every bindButton call in this file passes dialog.cancel as its callback. Each click and
 * visibility change is also reported to VdsAgent.
 */
package com.lorroro.dialog.ui

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.analysis.analysis.BaseAnalysisUtil
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.lorroro.dialog.databinding.DDialogDecorationAlertBinding
import com.lorroro.dialog.databinding.DDialogDecorationEditableAlertBinding
import com.lorroro.dialog.databinding.DDialogDecorationImgBinding
import com.entity.DecorationFinishPrompt
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * Sets the button text, or hides the view when the text is empty. A null view binds nothing. On
 * click it tracks, routes only when link is non-empty, then runs function.
 */
fun bindButton(
    view: TextView?, btn: DecorationFinishPrompt.Button,
    statSign:String, function: (() -> Unit)?
) {

    view?.let {
        val tmp = btn.text
        setTextOrHide(it, tmp)
        view.setOnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            BaseAnalysisUtil.logClick(statSign, "", "", "","")
            // The source id is read at click time, so it is null when no sourceProvider is set;
            // the "2" type tag separates button clicks from image ("1") and input ("3") clicks.
            ApiProxyFactory.getProxy(GioApi::class.java).logAlertClickUserLink(DialogApp.dialogService.sourceProvider?.invoke(), "2", statSign, btn.text, btn.link)
            if (!TextUtils.isEmpty(btn.link)) {
                DialogApp.linkHandler?.invoke(view.context, btn.link, "")
            }
            function?.invoke()
        }
    }
}


/**
 * With no close callback, the image dialog's close and image clicks only cancel the dialog and run
 * no follow-up.
 */
fun showAlert(
    activity: Activity?, prompt: DecorationFinishPrompt?,
    function: ((tag:String, showId:String, taskName:String, hide: (() -> Unit)) -> Unit)?,
) {
    showAlertDialog(activity, prompt, function, null)
}

/**
 * closeFunction is used only by the image dialog and function only by the input dialog. Any type
 * other than 1, 2 or 3 logs the show event but displays nothing.
 */
fun showAlertDialog(
    activity: Activity?, prompt: DecorationFinishPrompt?,
    function: ((tag:String, showId:String, taskName:String, hide: (() -> Unit)) -> Unit)?,
    closeFunction: (() -> Unit)? = null,
) {
    // Returns before any logging, so a missing prompt or a dead activity records no show event.
    if (activity == null || activity.isFinishing || prompt == null) return
    // Read once and reused by the later click logs of the image and input dialogs.
    val sourceId = DialogApp.dialogService.sourceProvider?.invoke()
    ApiProxyFactory.getProxy(GioApi::class.java).logAlertShowUser(sourceId, prompt.statSign)
    //1: 图片弹窗 2: 按钮弹窗 3: 输入框弹窗
    when (prompt.type) {
        1 -> {
            val dialog = Dialog(activity, R.style.Dialog_Decoration)
            val binding = DDialogDecorationImgBinding.inflate(LayoutInflater.from(activity), null, false)
            dialog.setContentView(binding.root)
            // Back presses and outside taps do nothing, so the dialog closes only through the
            // close icon or an image click.
            dialog.setCancelable(false)
            binding.photoImage.run {
                val params = layoutParams
                params.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(76f)
                // Integer math multiplies before dividing: with width 852 and image values 600 and
                // 800 this gives 852 * 600 / 800 = 639. A zero from getImageHeight throws
                // ArithmeticException.
                params.height = params.width * BitmapUtils.getImageWidth(prompt.img_url) / BitmapUtils.getImageHeight(prompt.img_url)
                layoutParams = params
            }
            BaseHhzImageLoader.loadImage(binding.photoImage, prompt.img_url)
            // The dialog is cancelled before the link is routed, and closeFunction runs last,
            // whether or not a link exists.
            binding.photoImage.setOnClickListener {v->
                VdsAgent.lambdaOnClick(v)
                DialogRouter.trackDialogClick(3, prompt.statSign, prompt.link, "")
                ApiProxyFactory.getProxy(GioApi::class.java).logAlertClickType(sourceId, "1", prompt.statSign)
                dialog.cancel()
                if (!TextUtils.isEmpty(prompt.link))
                    DialogApp.linkHandler?.invoke(activity, prompt.link, "")
                closeFunction?.invoke()
            }
            // Closing logs no click; it only cancels and notifies closeFunction.
            binding.closeImage.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                dialog.cancel()
                closeFunction?.invoke()
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
        2 -> {
            // Cancelable is left at the Dialog default, so unlike the image dialog this one can be
            // dismissed with back.
            val dialog = Dialog(activity, R.style.Dialog_Decoration)
            dialog.setContentView(R.layout.d_dialog_decoration_alert)
            val binding = DDialogDecorationAlertBinding.inflate(LayoutInflater.from(activity), null, false)
            dialog.setContentView(binding.root)
            setTextOrHide(binding.titleText, prompt.title)
            setTextOrHide(binding.descText, prompt.desc)

            BaseAnalysisUtil.logShow(prompt.statSign,"dialog","dialog","","dialog")
            // Button mapping: no buttons hides both slots; one button goes to rightText; two or
            // more put button[0] on the right and button[1] on the left, and any extra buttons are
            // ignored.
            when {
                prompt.button.isEmpty() -> {
                    binding.leftText.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.leftText, View.GONE)
                    binding.rightText.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.rightText, View.GONE)
                }
                prompt.button.size == 1 -> {
                    // Made visible before bindButton, which hides it again if the button text is
                    // empty.
                    binding.rightText.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(binding.rightText, View.VISIBLE)
                    val button = prompt.button[0]
                    bindButton(binding.rightText, button, prompt.statSign) {
                        dialog.cancel()
                    }
                    binding.leftText.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(binding.leftText, View.GONE)
                }
                else -> {
                    binding.leftText.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(binding.leftText, View.VISIBLE)
                    binding.rightText.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(binding.rightText, View.VISIBLE)

                    var button = prompt.button[0]
                    bindButton(binding.rightText, button, prompt.statSign) {
                        dialog.cancel()
                    }

                    button = prompt.button[1]
                    bindButton(binding.leftText, button, prompt.statSign) {
                        dialog.cancel()
                    }
                }
            }

            dialog.show()
            VdsAgent.showDialog(dialog)
        }
        3 -> {
            val dialog = Dialog(activity, R.style.Dialog_Decoration)
            val binding = DDialogDecorationEditableAlertBinding.inflate(LayoutInflater.from(activity), null, false)
            dialog.setContentView(binding.root)


            BaseAnalysisUtil.logShow(prompt.statSign,"dialog","dialog","","dialog")
            // Confirm always passes the current text to function, even when it is empty, and only
            // the GioApi report is skipped for empty text. The dialog stays open until function
            // calls the hide lambda, and nothing closes it on confirm when function is null.
            binding.tvEditRight.setOnClickListener { v ->
                VdsAgent.lambdaOnClick(v)
                BaseAnalysisUtil.logClick(prompt.statSign, "dialog", "dialog", "", "dailog")
                if(!TextUtils.isEmpty(binding.etTask.text.toString())){
                    ApiProxyFactory.getProxy(GioApi::class.java).logAlertClickType(sourceId, "3", prompt.statSign)
                }
                KeyboardUtils.hideKeyboard(activity)
                function?.invoke(prompt.taskId, prompt.input_key, binding.etTask.text.toString()) { dialog.cancel() }
            }

            // Cancel closes the dialog without calling function, so the entered text is dropped.
            binding.tvEditLeft.setOnClickListener { v ->
                VdsAgent.lambdaOnClick(v)
                BaseAnalysisUtil.logClick(prompt.statSign, "", "", "", "")
                KeyboardUtils.hideKeyboard(activity)
                dialog.cancel()
            }

            setTextOrHide(binding.tvEditTitle, prompt.title)

            //提示语
            setTextOrHide(binding.tvEditDesc, prompt.input_extend)

            // The hint comes from input_placeholder only when input_default_value is empty.
            if(prompt.input_default_value == null || prompt.input_default_value.isEmpty()){
                binding.etTask.hint = prompt.input_placeholder
            }

            // Prefilled text comes from input_default_value first, then input_budget_amount; if both are empty, the
            // field starts blank.
            if(!TextUtils.isEmpty(prompt.input_default_value)){
                binding.etTask.setText(prompt.input_default_value)
            }else if(!TextUtils.isEmpty(prompt.input_budget_amount)){
                binding.etTask.setText(prompt.input_budget_amount)
            }


            binding.etTask.requestFocus()

            //取消
            binding.tvEditLeft.text = "取消"
            //确定
            binding.tvEditRight.text = "确定"
            dialog.show()
            VdsAgent.showDialog(dialog)
        }

    }
}



/**
 * A null view is a no-op. Empty text hides the view and leaves its old text in place, while
 * non-empty text shows the view and sets the text.
 */
fun setTextOrHide(view: TextView?, info: String) {
    view?.let {
        if (TextUtils.isEmpty(info)) {
            view.visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
        } else {
            view.visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            view.text = info
        }
    }
}
