/*
 * Shows a dialog described by a SystemDialogBean and finishes this activity once the user answers
 * or cancels it. The bean comes from the ARouter @Autowired field or, failing that, from the
 * "systemDialogBean" extra. Type 3 beans are turned into a DecorationFinishPrompt for
 * showAlertDialog. Other types become an AlertDialog with a title, a description and at most two
 * buttons. A click on any button reports the popup scene to DialogViewModel, tracks the click
 * through DialogRouter, opens the link through DialogApp.linkHandler when both are present, then
 * finishes. onResume and onPause report visibility to HzhuDialogUtils.
 */
package com.lorroro.dialog.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.sdk.autoburry.VdsAgent
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.base.BaseActivity
import com.lorroro.dialog.HzhuDialogUtils
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.entity.DecorationFinishPrompt
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.dialog.viewModel.DialogViewModel
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean
import kotlin.jvm.JvmField

@Route(path = "/dialog/common")
class OpenPushActivity : BaseActivity() {

    @Autowired
    @JvmField
    var systemDialogBean: SystemDialogBean? = null

    /**
     * The provider is created lazily, on the first click that has a scenes_type to report.
     */
    private val viewModel: DialogViewModel by lazy {
        ViewModelProvider(this@OpenPushActivity)[DialogViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.d_activity_open_push)
        // This fallback covers starts where the injected field stayed null, such as a plain Intent
        // carrying the Parcelable under "systemDialogBean".
        if (systemDialogBean == null) {
            systemDialogBean = intent?.extras?.getParcelable("systemDialogBean")
        }
        bindViewModel()
        initView()
    }

    private fun bindViewModel() {
    }

    private fun initView() {
        // The local copy allows smart casts. With no bean, nothing is shown, and this activity is
        // not finished here.
        val systemDialogBean = systemDialogBean ?: return

        // Type 3 reuses DecorationFinishPrompt: img_url and link are copied over.
        // popup_info must be non-null here, otherwise the !! throws.
        if (systemDialogBean.type == 3) {
            val gson = GsonFactory.getSingletonGson()

            val decorationFinishPrompt = DecorationFinishPrompt()
            // The prompt's type is fixed at 1 whatever the bean's own type is.
            decorationFinishPrompt.type = 1
            decorationFinishPrompt.img_url = systemDialogBean.popup_info!!.img_url

            // statSign is stored as a JSON string, and only when it is present.
            if (this.systemDialogBean?.popup_info?.statSign != null) {
                decorationFinishPrompt.statSign = gson.toJson(this.systemDialogBean?.popup_info?.statSign)
            }
            decorationFinishPrompt.link = systemDialogBean.popup_info!!.link
            // The trailing lambda is handed over as the callback that finishes this activity.
            showAlertDialog(this, decorationFinishPrompt, null) {
                finish()
            }
        } else {
            // A missing title or description is shown as an empty string.
            val title = this.systemDialogBean?.popup_info?.title ?: ""
            val desc = this.systemDialogBean?.popup_info?.desc ?: ""
            // With two or more buttons, the first is negative and the second positive, and any
            // others are ignored. With exactly one button there is a single positive button. An
            // empty or missing list shows nothing.
            if ((systemDialogBean.popup_info?.button_list?.size ?: 0) >= 2) {
                // The size check above means popup_info and button_list are both non-null here.
                val listBtn = systemDialogBean.popup_info!!.button_list!!

                AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(title)
                    .setMessage(desc)
                    .setNegativeButton(listBtn[0].title) { dialog, which ->
                        VdsAgent.lambdaOnDialogClick(dialog, which)
                        // cancel() also runs the OnCancelListener set below, which calls finish()
                        // as well.
                        dialog.cancel()
                        val button = listBtn[0]
                        if (!TextUtils.isEmpty(button.scenes_type)) viewModel.popupClick(button.scenes_type)
                        DialogRouter.trackDialogClick(
                            this.systemDialogBean!!.type,
                            button.statSign,
                            button.link,
                            button.title
                        )
                        if (!TextUtils.isEmpty(button.link)) {
                            // When linkHandler is null, no navigation happens, but the activity
                            // still finishes.
                            DialogApp.linkHandler?.invoke(this, button.link, "")
                        }
                        finish()
                    }.setPositiveButton(listBtn[1].title) { dialog, which ->
                        VdsAgent.lambdaOnDialogClick(dialog, which)
                        dialog.cancel()
                        val button = listBtn[1]
                        if (!TextUtils.isEmpty(button.scenes_type)) viewModel.popupClick(button.scenes_type)
                        DialogRouter.trackDialogClick(
                            this.systemDialogBean!!.type,
                            button.statSign,
                            button.link,
                            button.title
                        )
                        if (!TextUtils.isEmpty(button.link)) {
                            DialogApp.linkHandler?.invoke(this, button.link, "")
                        }
                        finish()
                    }
                    .create().apply {
                        // The back key cancels the dialog and so finishes the activity, while a
                        // touch outside leaves the dialog open.
                        setCancelable(true)
                        setOnCancelListener { finish() }
                        setCanceledOnTouchOutside(false)
                        show()
                        VdsAgent.showDialog(this)
                    }
            } else {
                if (systemDialogBean.popup_info?.button_list?.isNotEmpty() == true) {
                    val listBtn = systemDialogBean.popup_info!!.button_list!!
                    AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setTitle(title)
                        .setMessage(desc).setPositiveButton(listBtn[0].title) { dialog, which ->
                            VdsAgent.lambdaOnDialogClick(dialog, which)
                            dialog.cancel()
                            val button = listBtn[0]
                            // This single-button handler tracks the click before popupClick, the
                            // reverse of the order in the two-button handlers.
                            DialogRouter.trackDialogClick(
                                this.systemDialogBean!!.type,
                                button.statSign,
                                button.link,
                                button.title
                            )
                            if (!TextUtils.isEmpty(button.scenes_type)) viewModel.popupClick(button.scenes_type)
                            if (!TextUtils.isEmpty(button.link)) {
                                DialogApp.linkHandler?.invoke(this, button.link, "")
                            }
                            finish()
                        }
                        .create().apply {
                            setCancelable(true)
                            setOnCancelListener { finish() }
                            setCanceledOnTouchOutside(false)
                            show()
                            VdsAgent.showDialog(this)
                        }
                }
            }
        }
    }

    companion object {
        /**
         * An empty background_color falls back to R.color.white. An empty color falls back to
         * R.color.white, or to black when the background is white by default too.
         */
        fun styleButton(button: Button, buttonInfo: SystemButtonInfo) {
            val buttonBgColor = if (TextUtils.isEmpty(buttonInfo.background_color)) {
                button.context.resources.getColor(R.color.white)
            } else {
                HzhuDialogUtils.parseColor(buttonInfo.background_color)
            }
            // With background_color "" and color "", the result is a white background with black
            // text. With background_color "#FF0000" and color "", the background is whatever
            // parseColor returns and the text is white.
            button.setTextColor(
                if (TextUtils.isEmpty(buttonInfo.color)) {
                    if (TextUtils.isEmpty(buttonInfo.background_color)) Color.BLACK
                    else button.context.resources.getColor(R.color.white)
                } else {
                    HzhuDialogUtils.parseColor(buttonInfo.color)
                }
            )
            button.setBackgroundColor(buttonBgColor)
            // The title is always written, so it replaces any text the button had before.
            button.text = buttonInfo.title
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with onDialogDismissed in onPause, so a dialog that comes back to the
        // foreground is marked as showing again.
        HzhuDialogUtils.markDialogShown(this)
    }

    override fun onPause() {
        // Dismissal is reported before super.onPause(), on every pause, not only when finishing.
        HzhuDialogUtils.onDialogDismissed(this)
        super.onPause()
    }
}
