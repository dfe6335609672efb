/*
 * Shows a prompt dialog chosen by the prompt's type: 1 is a tappable image with a close button, 2
 * is a text alert with up to two link buttons, and 3 is an editable input whose value goes back
 * through onSubmit. The showing is logged first, and clicks report through AnalysisReporter and
 * GioApi before any link is opened. A link is routed through LinkRouter only when it is non-empty.
 * For the input, the caller receives the dialog's cancel as onAction and decides when to close it.
 */
package com.lorroro.m.decorationTask

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.entity.DecorationFinishPrompt
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.account.api.currentUserUid
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

/**
 * Handles a button in a type 2 alert: it records the click and opens the button's link from the
 * button's own context when there is one. Only after that does it run onAction, which closes the
 * dialog.
 */
private fun handleButtonClick(
    s: String,
    button: DecorationFinishPrompt.Button,
    view: TextView,
    onAction: (() -> Unit)?,
    view1: View
) {
    VdsAgent.lambdaOnClick(view1)
    AnalysisReporter.reportStat(s)
    val uid = currentUserUid()
    // The "2" equals the prompt type this click comes from, as "1" and "3" do in the other click
    // logs.
    ApiProxyFactory.getProxy(
        GioApi::class.java
    ).logAlertClickUserLink(uid, "2", s, button.text, button.link)
    if (!TextUtils.isEmpty(button.link)) {
        LinkRouter.openLink(
            view.context,
            button.link,
            view.context.javaClass.simpleName,
            null,
            null
        )
    }
    onAction?.invoke()
}

fun showAlertWithDismiss(
    activity: Activity?,
    prompt: DecorationFinishPrompt?,
    onSubmit: ((taskId: String, key: String, value: String, onAction: () -> Unit) -> Unit)?,
    onDismiss: (() -> Unit)? = null
) {
    // A missing or finishing activity, or a null prompt, shows nothing and logs nothing, and
    // onDismiss is not called either.
    if (activity == null || activity.isFinishing || prompt == null) {
        return
    }
    val uid = currentUserUid()
    // The showing is logged before the type is checked, so an unknown type is still logged even
    // though no dialog appears.
    ApiProxyFactory.getProxy(
        GioApi::class.java
    ).logAlertShowUser(uid, prompt.statSign)
    when (prompt.type) {
        1 -> {
            val dialog = Dialog(activity, R.style.Dialog_Decoration)
            dialog.setContentView(R.layout.dialog_decoration_img)
            // Back and outside taps cannot dismiss type 1; only the image or the close button
            // closes it, and both call onDismiss.
            dialog.setCancelable(false)
            val img = dialog.findViewById<HhzImageView>(R.id.ivPhoto)
            val close = dialog.findViewById<ImageView>(R.id.ivClose)
            val lp = img.layoutParams
            // Width is the screen width less 76 dp: on a 1080 px screen at density 3 that is 1080
            // - 228 = 852 px.
            lp.width =
                DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(dialog.context, 76f)
            lp.height = lp.width * BitmapUtils.getImageWidth(prompt.img_url) / BitmapUtils.getImageHeight(prompt.img_url)
            img.layoutParams = lp
            AnalysisReporter.reportViewClick(prompt.statSign, img)
            BaseHhzImageLoader.loadImage(img, prompt.img_url)
            img.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                ApiProxyFactory.getProxy(
                    GioApi::class.java
                ).logAlertClickType(uid, "1", prompt.statSign)
                // The dialog is cancelled before the link opens, and onDismiss runs last.
                dialog.cancel()
                if (!TextUtils.isEmpty(prompt.link)) {
                    LinkRouter.openLink(
                        activity,
                        prompt.link,
                        dialog.context.javaClass.simpleName,
                        null,
                        null
                    )
                }
                onDismiss?.invoke()
            }
            close.setOnClickListener { view ->
                VdsAgent.lambdaOnClick(view)
                dialog.cancel()
                onDismiss?.invoke()
            }
            dialog.show()
            VdsAgent.showDialog(dialog)
        }
        2 -> {
            val dialog3 = Dialog(activity, R.style.Dialog_Decoration)
            dialog3.setContentView(R.layout.dialog_decoration_alert)
            val title3 = dialog3.findViewById<TextView>(R.id.tvTitle)
            val desc3 = dialog3.findViewById<TextView>(R.id.tvDesc)
            val left3 = dialog3.findViewById<TextView>(R.id.tvLeft)
            val right3 = dialog3.findViewById<TextView>(R.id.tvRight)
            setTextOrHide(title3, prompt.title)
            setTextOrHide(desc3, prompt.desc)
            AnalysisReporter.reportStatSignClick(prompt.statSign)
            // Buttons map right-first: button[0] goes to the right view and button[1] to the left,
            // and entries beyond the second are ignored. With no buttons both views are hidden.
            if (prompt.button.isEmpty()) {
                left3.visibility = View.GONE
                VdsAgent.onSetViewVisibility(left3, View.GONE)
                right3.visibility = View.GONE
                VdsAgent.onSetViewVisibility(right3, View.GONE)
            } else if (prompt.button.size == 1) {
                right3.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(right3, View.VISIBLE)
                bindButton(
                    right3, prompt.button[0],
                    prompt.statSign
                ) {
                    dialog3.cancel()
                }
                left3.visibility = View.GONE
                VdsAgent.onSetViewVisibility(left3, View.GONE)
            } else {
                left3.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(left3, View.VISIBLE)
                right3.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(right3, View.VISIBLE)
                bindButton(
                    right3, prompt.button[0],
                    prompt.statSign
                ) {
                    dialog3.cancel()
                }
                bindButton(
                    left3, prompt.button[1],
                    prompt.statSign
                ) {
                    dialog3.cancel()
                }
            }
            dialog3.show()
            VdsAgent.showDialog(dialog3)
        }
        3 -> {
            val dialog2 = Dialog(activity, R.style.Dialog_Decoration)
            dialog2.setContentView(R.layout.dialog_decoration_editable_alert)
            AnalysisReporter.reportStatSignClick(prompt.statSign)
            val right = dialog2.findViewById<TextView>(R.id.tvEditRight)
            val edit = dialog2.findViewById<EditText>(R.id.etTask)
            val left = dialog2.findViewById<TextView>(R.id.tvEditLeft)
            val title = dialog2.findViewById<TextView>(R.id.tvEditTitle)
            val desc = dialog2.findViewById<TextView>(R.id.tvEditDesc)
            right.setOnClickListener { view ->
                onEditConfirmClick(prompt, edit, uid, activity, onSubmit, dialog2, view)
            }
            left.setOnClickListener { view ->
                onEditCancelClick(prompt, activity, dialog2, view)
            }
            setTextOrHide(title, prompt.title)
            setTextOrHide(desc, prompt.input_extend)
            // The placeholder hint is set only when there is no budget amount, and a budget amount
            // takes priority over the default value as the starting text.
            if (prompt.input_budget_amount.isNullOrEmpty()) {
                edit.hint = prompt.input_placeholder
            }
            if (!TextUtils.isEmpty(prompt.input_budget_amount)) {
                edit.setText(prompt.input_budget_amount)
            } else if (!TextUtils.isEmpty(prompt.input_default_value)) {
                edit.setText(prompt.input_default_value)
            }
            // Focus goes to the input before the dialog is shown.
            edit.requestFocus()
            left.text = "取消"
            right.text = "确定"
            dialog2.show()
            VdsAgent.showDialog(dialog2)
        }
        else -> {

        }
    }
}

fun showAlert(
    activity: Activity?,
    prompt: DecorationFinishPrompt?,
    onSubmit: ((taskId: String, key: String, value: String, onAction: () -> Unit) -> Unit)?
) {
    showAlertWithDismiss(activity, prompt, onSubmit, null)
}

/**
 * The click is logged to GioApi only for non-empty input, but onSubmit is invoked in every case,
 * even with empty text. It receives the task id, the input key and the raw text. The dialog stays
 * open until the callee calls the passed dialog::cancel.
 */
internal fun onEditConfirmClick(
    prompt: DecorationFinishPrompt,
    text: EditText,
    s: String,
    activity: Activity,
    onSubmit: ((taskId: String, key: String, value: String, onAction: () -> Unit) -> Unit)?,
    dialog: Dialog,
    view: View
) {
    VdsAgent.lambdaOnClick(view)
    AnalysisReporter.reportStat(prompt.statSign)
    if (!TextUtils.isEmpty(text.text.toString())) {
        ApiProxyFactory.getProxy(
            GioApi::class.java
        ).logAlertClickType(
            s,
            "3",
            prompt.statSign
        )
    }
    KeyboardUtils.hideKeyboard(activity)
    onSubmit?.invoke(
        prompt.taskId,
        prompt.input_key,
        text.text.toString(),
        dialog::cancel
    )
}

/**
 * Closes the editable alert after hiding the keyboard; unlike confirm, it never calls onSubmit and
 * logs nothing to GioApi.
 */
private fun onEditCancelClick(
    prompt: DecorationFinishPrompt,
    activity: Activity,
    dialog: Dialog,
    view: View
) {
    VdsAgent.lambdaOnClick(view)
    AnalysisReporter.reportStat(prompt.statSign)
    KeyboardUtils.hideKeyboard(activity)
    dialog.cancel()
}

/**
 * A null view does nothing. Empty info hides the view and leaves its old text in place; otherwise
 * the text is set and the view is shown.
 */
fun setTextOrHide(view: TextView?, info: String) {
    view?.apply {
        if (TextUtils.isEmpty(info)) {
            visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
        } else {
            visibility = View.VISIBLE
            VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            text = info
        }
    }
}

/**
 * 将按钮状态绑定到按钮
 */
fun bindButton(
    view: TextView?,
    btn: DecorationFinishPrompt.Button,
    statSign: String,
    onAction: (() -> Unit)?
) {
    // A null view gets no listener, and an empty button text hides the view but still attaches the
    // click listener.
    view?.apply {
        setTextOrHide(this, btn.text)
        setOnClickListener { view1 ->
            handleButtonClick(statSign, btn, this, onAction, view1)
        }
    }
}
