/*
 * Shows a server-described popup, read from the "systemDialogBean" intent extra, in one of two
 * layouts chosen by its type. Type 10 fills a two-column grid of buttons, and type 11 shows a
 * title, a description with an optional colored link, and a single button that an optional
 * checkbox can gate. Both layouts hand button clicks to one shared listener, which tracks the
 * tapped SystemButtonInfo, passes any link to DialogApp.linkHandler and then finishes. Every
 * finish plays the bottom-slide exit animation, and onResume and onPause report the dialog's
 * visibility to HzhuDialogUtils.
 */
package com.lorroro.dialog.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.base.base.BaseActivity
import com.lorroro.base.utils.SpUtils
import com.lorroro.dialog.HzhuDialogUtils
import com.lorroro.dialog.R
import com.lorroro.dialog.app.DialogApp
import com.lorroro.m.databinding.DialogSurveyBinding
import com.lorroro.dialog.router.DialogRouter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.web.dialog.SystemButtonInfo
import com.lorroro.lib.web.dialog.SystemDialogBean

@Route(path = "/dialog/survey")
class DialogSurveyActivity : BaseActivity() {

    /**
     * Stays null until onCreate reads the extra. initView dereferences it with !! before checking
     * the type, so the extra is a precondition for any launch.
     */
    var systemDialogBean: SystemDialogBean? = null

    // Inflates the binding on first access and makes its root the content view
    private val dDialogSurveyBinding: DialogSurveyBinding by lazy {
        val binding = DialogSurveyBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as DialogSurveyBinding
        setContentView(binding.root)
        binding
    }
    /**
     * A view that carries a SystemButtonInfo under R.id.tag_item counts as an answer button: it
     * passes 10 plus the button's statSign, link and title to DialogRouter.trackDialogClick, then
     * opens any non-empty link with an empty third argument. A view without that tag only closes
     * the dialog. In both cases finish runs last, after the link handler call.
     */
    var listener = View.OnClickListener { v: View ->
        if (v.getTag(R.id.tag_item) != null) {
            // This runs before the tag cast, so with show_type 2 any tagged button, not only a
            // confirming one, stores the integer 1 through SpUtils.
            if (systemDialogBean!!.popup_info!!.show_type == 2) {
                //如果是 淘宝变现协议，点击确定后，则证明用户为授权
                SpUtils.putInt(DialogApp.getInstance(), "agree_taobao_policy", 1)
            }
            val info = v.getTag(R.id.tag_item) as SystemButtonInfo
            DialogRouter.trackDialogClick(10, info.statSign, info.link, info.title)
            if (!TextUtils.isEmpty(info.link)) {
                DialogApp.linkHandler?.invoke(this, info.link.orEmpty(), "")
            }
        }
        finish()
    }

    /**
     * Applied after super.finish so the bottom-slide animation replaces the default one on every
     * path that closes this screen: the shared listener, both close icons and the mainFrame click.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.lorroro.dialog.R.anim.activity_in_from_bottom_dialog, com.lorroro.dialog.R.anim.activity_out_from_bottom_dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Read before initView, which needs it. The lazy binding is first touched inside initView,
        // so setContentView happens there.
        systemDialogBean = intent.getParcelableExtra("systemDialogBean")
        initView()
    }

    private fun initView() {
        // Types other than 10 and 11 match no branch, so the binding is never touched and no
        // content view is set.
        when (systemDialogBean!!.type) {
            10 -> {
                dDialogSurveyBinding.rowFirst.visibility = View.VISIBLE
                // Two vertical spans give one button per cell. Turning gap handling off keeps
                // items in adapter order instead of letting them move to fill gaps.
                val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                layoutManager.isAutoMeasureEnabled = true
                dDialogSurveyBinding.recyclerList.layoutManager = layoutManager
                if (systemDialogBean != null && systemDialogBean!!.popup_info != null && systemDialogBean!!.popup_info!!.button_list != null) {
                    if (systemDialogBean!!.popup_info!!.button_list != null) {
                        val lp = dDialogSurveyBinding.recyclerList.layoutParams as RelativeLayout.LayoutParams
                        val height: Int
                        // The row count is the button count divided by two and rounded up. For
                        // example, 5 buttons give 5 / 2 + 1 = 3 rows, and 4 buttons give 2 rows.
                        height = if (systemDialogBean!!.popup_info!!.button_list!!.size % 2 == 1) {
                            systemDialogBean!!.popup_info!!.button_list!!.size / 2 + 1
                        } else {
                            systemDialogBean!!.popup_info!!.button_list!!.size / 2
                        }
                        // Each row gets a fixed 47 dp, converted to pixels. For example, 3 rows
                        // give dp2px(141f), and an empty list gives a height of 0.
                        lp.height = DisplayUtils.dp2px(height * 47f) // 行数  47是高度
                        dDialogSurveyBinding.recyclerList.layoutParams = lp
                        val surveyAdapter = DialogSurveyAdapter(this, systemDialogBean!!.popup_info!!.button_list!!, listener)
                        dDialogSurveyBinding.recyclerList.adapter = surveyAdapter
                    } else {
                        finish()
                    }
                    if (!TextUtils.isEmpty(systemDialogBean!!.popup_info!!.title)) {
                        dDialogSurveyBinding.titleText.text = systemDialogBean!!.popup_info!!.title
                    }
                    if (!TextUtils.isEmpty(systemDialogBean!!.popup_info!!.desc)) {
                        dDialogSurveyBinding.descText.text = systemDialogBean!!.popup_info!!.desc
                    }
                    // A show_close of 0 hides the close icon, and any other value shows it.
                    if (systemDialogBean!!.popup_info!!.show_close == 0) {
                        dDialogSurveyBinding.closeIcon.visibility = View.GONE
                    } else {
                        dDialogSurveyBinding.closeIcon.visibility = View.VISIBLE
                    }
                    dDialogSurveyBinding.closeIcon.setOnClickListener { finish() }
                }
            }
            11 -> {
                dDialogSurveyBinding.rowSecond.visibility = View.VISIBLE
                // Any click on mainFrame closes the dialog without tracking anything.
                dDialogSurveyBinding.mainFrame.setOnClickListener { finish() }
                if (systemDialogBean != null) {
                    if (systemDialogBean!!.popup_info != null) {
                        if (!TextUtils.isEmpty(systemDialogBean!!.popup_info!!.title)) {
                            dDialogSurveyBinding.titleText11.text = systemDialogBean!!.popup_info!!.title
                        }
                        if (systemDialogBean!!.popup_info!!.desc_hyperlink != null) {
                            val hyperLink = systemDialogBean!!.popup_info!!.desc_hyperlink!!
                            val text = hyperLink.text
                            // Tapping the description opens the hyperlink's link directly, without
                            // tracking and without finishing the dialog.
                            dDialogSurveyBinding.descText11.setOnClickListener {
                                if (!TextUtils.isEmpty(hyperLink.link)) {
                                    DialogApp.linkHandler?.invoke(this, hyperLink.link.orEmpty(), "")
                                }
                            }
                            // Both desc and the hyperlink text must be non-null here or this
                            // throws. No match (-1) falls through to plain text; a match anywhere,
                            // including index 0, is colored.
                            val start = systemDialogBean!!.popup_info!!.desc!!.indexOf(text!!)
                            if (start >= 0) {
                                val spannableStringBuilder = SpannableStringBuilder(systemDialogBean!!.popup_info!!.desc)
                                val what = ForegroundColorSpan(ContextCompat.getColor(dDialogSurveyBinding.descText11.context, R.color.main_blue_color))
                                // For desc "Read the terms" and text "terms", start is 9 and the
                                // span covers 9 to 14. SPAN_EXCLUSIVE_INCLUSIVE means characters
                                // later appended at the end of the span would take the color too.
                                spannableStringBuilder.setSpan(what, start, start + text.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                dDialogSurveyBinding.descText11.text = spannableStringBuilder
                            } else {
                                dDialogSurveyBinding.descText11.text = systemDialogBean!!.popup_info!!.desc
                            }
                        } else {
                            dDialogSurveyBinding.descText11.text = systemDialogBean!!.popup_info!!.desc
                        }
                        if (systemDialogBean!!.popup_info!!.show_close == 0) {
                            dDialogSurveyBinding.closeIcon11.visibility = View.GONE
                        } else {
                            dDialogSurveyBinding.closeIcon11.visibility = View.VISIBLE
                        }
                        dDialogSurveyBinding.closeIcon11.setOnClickListener { finish() }
                        // A show_check of 1 shows the checkbox and starts the button disabled
                        // until the box is selected. Any other value hides the checkbox and leaves
                        // the button enabled.
                        dDialogSurveyBinding.checkIcon.visibility = if (systemDialogBean!!.popup_info!!.show_check == 1) View.VISIBLE else View.GONE
                        dDialogSurveyBinding.buttonText.isEnabled = systemDialogBean!!.popup_info!!.show_check != 1
                        // Toggles the checkbox's selection and keeps the button's enabled state
                        // equal to it. The inner check makes the listener do nothing when
                        // show_check is not 1.
                        dDialogSurveyBinding.checkIcon.setOnClickListener {
                            if (systemDialogBean!!.popup_info!!.show_check == 1) {
                                if (dDialogSurveyBinding.checkIcon.isSelected) {
                                    dDialogSurveyBinding.checkIcon.isSelected = false
                                    dDialogSurveyBinding.buttonText.isEnabled = false
                                } else {
                                    dDialogSurveyBinding.checkIcon.isSelected = true
                                    dDialogSurveyBinding.buttonText.isEnabled = true
                                }
                            }
                        }
                        // With a null or empty list, the button keeps its layout text and gets no
                        // click listener here.
                        if (!systemDialogBean!!.popup_info!!.button_list.isNullOrEmpty()) {
                            // Only the first button is used.
                            dDialogSurveyBinding.buttonText.setTag(R.id.tag_item, systemDialogBean!!.popup_info!!.button_list!![0])
                            dDialogSurveyBinding.buttonText.setOnClickListener(listener)
                            dDialogSurveyBinding.buttonText.setText(systemDialogBean!!.popup_info!!.button_list!![0].title)
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with onDialogDismissed in onPause. onPause also fires when a link opens another
        // screen on top, so that call can run before the dialog is finished; coming back marks
        // the dialog as showing again.
        HzhuDialogUtils.markDialogShown(this)
    }

    override fun onPause() {
        // Reported before super.onPause on every pause, whether the screen is finishing or only
        // covered by another one.
        HzhuDialogUtils.onDialogDismissed(this)

        super.onPause()
    }
}
