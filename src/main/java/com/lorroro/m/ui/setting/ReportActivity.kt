/*
 * Shows a report form, or a wiki error-report form when wikiReportError is set, and sends it
 * through AnalysisViewModel. ARouter injects the route arguments in initView, and onCreateBody
 * sets the texts for the chosen mode. onCreateBody then registers the observers and requests the
 * list of reasons. When the list arrives, initType builds one radio button per reason and
 * initTipsContent picks the tip text for the selected reason. Tapping the title-bar button sends
 * the text, reason, route origin, OS version and app version; the submit button stays disabled
 * until a success or error result arrives.
 */
package com.lorroro.m.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.entity.ReportEntity
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.base.OldBaseActivity
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.viewModel.AnalysisViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.observeSafely
import com.lorroro.m.widget.HHZLoadingView

import java.util.HashMap

import kotlin.jvm.JvmField

/**
 * Description: 举报(投诉)
 * ClassPath: com.lorroro.m.ui.setting.ReportActivity
 */
@Route(path = "/report/report")
class ReportActivity : OldBaseActivity(), View.OnClickListener {
    companion object {
        const val PARAM_WIKI_REPORT_ERROR = "wikiReportError"
        const val PARAM_FROM = "from"
        const val PARAM_CMTID = "cmt_id"
    }

    /**
     * Created in bindViewModel, which onCreateBody calls; request and the observers dereference it
     * with !!, so they depend on onCreateBody having run first.
     */
    private var analysisViewModel: AnalysisViewModel? = null

    /**
     * Route origin; it is sent as the tabType of the complaint, and in wiki mode it also yields
     * the tracked page id.
     */
    @Autowired
    @JvmField
    var from: String? = null
    /**
     * Passed unchanged to addComplain; it may stay null.
     */
    @Autowired
    @JvmField
    var cmt_id: String? = null
    @Autowired
    @JvmField
    var wikiReportError: Boolean = false//是否是wiki纠错

    /**
     * Container for the reason radio buttons that initType creates at runtime.
     */
    private var rg_sex: RadioGroup? = null

    private var report_should_now: TextView? = null

    private var et_intro: EditText? = null

    private var mLoadingView: HHZLoadingView? = null

    private var tv_tips: TextView? = null
    private var tv_subtitle: TextView? = null
    private var tv_tips_end: TextView? = null

    override fun contentViewID(): Int {
        return R.layout.activity_report
    }

    /**
     * The inject call runs before the wikiReportError check below, so that check sees the route
     * value rather than the default false.
     */
    override fun initView() {
        ARouter.getInstance().inject(this)
        titleRightBtn = findViewById(R.id.vh_tv_right)
        report_should_now = findViewById(R.id.report_should_now)
        tv_subtitle = findViewById(R.id.tv_subtitle)
        tv_tips = findViewById(R.id.tv_tips)
        titleRightBtn.visibility = View.VISIBLE
        titleRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleRightBtn.setTextColor(resources.getColor(R.color.color_999999))
        et_intro = findViewById(R.id.et_intro)
        tv_tips_end = findViewById(R.id.tv_tips_end)
        rg_sex = findViewById(R.id.rg_sex)
        mLoadingView = findViewById(R.id.loadingView)
        if (wikiReportError) {//wiki纠错
            val map = HashMap<String, String>()
            // Strips the prefix from the origin, so "wiki_id:123" is tracked as page_id "123"; a
            // null origin becomes "".
            map["page_id"] = (from ?: "").replace("wiki_id:", "")
            EventTracker.trackPage(this, "wikiCorrect", map, pre_page)
        }
    }

    override fun initListener() {
        titleRightBtn.setOnClickListener(this)
        report_should_now!!.setOnClickListener(this)
    }

    override fun onRefresh() {

    }

    /**
     * The keyboard is hidden after the default back handling, using the title button's context.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        KeyboardUtils.hideKeyboard(titleRightBtn.context)
    }

    /**
     * Requests the reasons with mode 1 for a wiki error report and 0 otherwise; the observers are
     * bound first so they are registered before the reasons are requested.
     */
    override fun onCreateBody() {
        titleRightBtn.text = "提交"
        if (wikiReportError) {//wiki纠错
            titleText.text = "报错"
            tv_subtitle!!.text = "提交原因"
            et_intro!!.hint = "简要阐述报错理由"
        } else {
            titleText.text = "我要举报"
            tv_subtitle!!.text = "举报原因"
            et_intro!!.hint = "简要阐述举报的理由"

            // 紧急查看入口
            report_should_now!!.visibility = View.VISIBLE


        }
        bindViewModel()
        mLoadingView!!.showLoading()
        analysisViewModel!!.getComplainInfo(if (wikiReportError) 1 else 0)
    }

    /**
     * 当前选中的举报类型
     */
    private var reportType: String = ""

    /**
     * Tries a mailto: SENDTO chooser first; if starting it throws, it falls back to a SEND chooser
     * with the address in EXTRA_EMAIL and a text/plain type.
     */
    private fun sendEmail(email: String) {
        try {
            val uri = Uri.parse("mailto:" + email)
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), "发送邮件"))
        } catch (e: Exception) {
            e.printStackTrace()
            val sendTo = Intent(Intent.ACTION_SEND)
            sendTo.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            // 设置文件类型
            sendTo.type = "text/plain"
            // 跳转到选择邮件发送方式
            startActivity(Intent.createChooser(sendTo, "发送邮件"))
        }
    }

    private fun setSpannableText(textView: TextView) {
        val str = "为了快速全面的了解您的投诉信息，您可以直接发送相关内容到投诉举报邮箱，邮件中需包含" +
                "完整、有效的证明材料，并按规范填写投诉说明。您的投诉建议会在1-3个工作日内处" +
                "理，请及时关注邮箱通知。\n" + "暖居屋投诉举报邮箱" + "report@home.example"

        // Both spans below cover the same range, from offset 102 to the end, so the colored text
        // and the clickable text match.
        val spannableString = SpannableString(str)
        // 邮箱地址部分高亮并可点击
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.main_blue_color)), 102, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(widget: View) {
                sendEmail("report@home.example")
            }

            // Draws the clickable part in the paint's link color without an underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, 102, str.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableString
    }

    /**
     * Chooses the tip by mode and reason. For example, reason "5" outside wiki mode shows the
     * clickable mail text and tv_tips_end. Reason "2", or any reason in wiki mode, shows the plain
     * notice and hides tv_tips_end.
     */
    private fun initTipsContent() {
        if (tv_tips != null) {
            if (wikiReportError || "1" != reportType && "5" != reportType && "7" != reportType) {
                tv_tips!!.text = "您的投诉建议会在1-3个工作日内处理，请及时关注app内系统消息通知。"
                if (tv_tips_end != null) {
                    tv_tips_end!!.visibility = View.GONE
                }
            } else {
                setSpannableText(tv_tips!!)
                if (tv_tips_end != null) {
                    tv_tips_end!!.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Expects at least one reason; the first one becomes the default selection and sets
     * reportType. Each button is 60dp tall (five times 12dp) with a 12dp start padding, and it
     * carries its bean as its tag.
     */
    private fun initType(types: List<ReportEntity.TypeBean>) {
        var padding = DisplayUtils.dipToPx(this, 12f)
        val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, padding * 5)
        val type = types[0]
        reportType = type.type
        for (bean in types) {
            val radioButton = RadioButton(this)
            radioButton.layoutParams = layoutParams
            radioButton.setBackgroundResource(R.drawable.bg_white_frame_bottom_gray)
            radioButton.setButtonDrawable(R.drawable.selector_checkbox_dot)
            radioButton.setPadding(padding, 0, 0, 0)
            radioButton.setTextColor(resources.getColor(R.color.color_33))
            radioButton.textSize = 15f
            radioButton.tag = bean
            radioButton.text = bean.value
            // Updates the selected reason and refreshes the tip on every tap.
            radioButton.setOnClickListener {
                reportType = bean.type
                initTipsContent()
            }
            rg_sex!!.addView(radioButton)
        }
        (rg_sex!!.getChildAt(0) as RadioButton).isChecked = true
        initTipsContent()
    }

    /**
     * Disabled means both not clickable and drawn in the hint color.
     */
    private fun setClickable(clickable: Boolean) {
        titleRightBtn.isClickable = clickable
        val color = if (clickable) R.color.all_cont_color else R.color.hint_color
        titleRightBtn.setTextColor(titleRightBtn.resources.getColor(color))
    }

    private fun bindViewModel() {
        analysisViewModel = ViewModelProvider(this).get(AnalysisViewModel::class.java)
        // When the reason list arrives, the loading view is hidden and the buttons are built only
        // if the response has data; failures are forwarded to complainErrorLiveData.
        analysisViewModel!!.reportLiveData.observeSafely(this) { data ->
            mLoadingView!!.loadingComplete()
            data.data?.let {
                initType(it.list)
            }
        }?.callback = {
            analysisViewModel!!.postErrorTo(it, analysisViewModel!!.complainErrorLiveData)
        }
        // A response with data shows a success toast and closes the screen; failures go to the
        // same error channel.
        analysisViewModel!!.complainResultLiveData.observeSafely(this) { data ->
            mLoadingView!!.loadingComplete()
            if (data.data != null) {
                ToastUtil.showToastText(this@ReportActivity, "发送成功！")
                setClickable(true)
                finish()
            }
        }?.callback = {
            analysisViewModel!!.postErrorTo(it, analysisViewModel!!.complainErrorLiveData)
        }
        // Any error from either request re-enables the submit button.
        analysisViewModel!!.complainErrorLiveData.observe(this, Observer {
            setClickable(true)
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.vh_tv_right//提交
            -> {
                // The button is disabled before validation to block repeated taps; each early
                // return re-enables it.
                setClickable(false)
                val content = et_intro!!.text.toString()
                // Empty text is rejected only in report mode, so a wiki error report can be sent
                // with no text.
                if (!wikiReportError && content.isEmpty()) {
                    ToastUtil.showToastText(this, "发送内容不能为空！")
                    setClickable(true)
                    et_intro!!.requestFocus()
                    KeyboardUtils.showKeyboard(this)
                    return
                }
                val currentVersionCode = DeviceInfo2.getAppVersionName(this)
                val osVersion = Build.VERSION.RELEASE
                request(content, reportType, from, osVersion, currentVersionCode, if (wikiReportError) 1 else 0)
            }
            // Opens the report URL in a titled web page.
            R.id.report_should_now//紧急查看
            -> RouteNavigator.toNormalWebWithTitle(v.javaClass.simpleName, AppConstants.reportUrl, null, 0, false)
        }
    }

    /**
     * The platform is fixed as "android"; the complaint passes tabType before reportType and adds
     * cmt_id from the route.
     */
    fun request(content: String?, reportType: String?, tabType: String?, mobileSystemVersion: String?, appVersion: String?, wikiReportError: Int) {
        analysisViewModel!!.addComplain(
            content,
            tabType,
            reportType,
            "android",
            mobileSystemVersion,
            appVersion,
            cmt_id,
            wikiReportError
        )
    }
}
