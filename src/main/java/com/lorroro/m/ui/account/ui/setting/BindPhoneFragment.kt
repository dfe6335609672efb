/*
 * Shows a phone-number form with an area code, a number and a six-digit verification code, and
 * passes the send-code and bind actions to the host activity through BindPhoneListener. The
 * arguments set in newInstance are read in onCreate, and onViewCreated uses them to choose the
 * title, the button text and which rows are visible. Text watchers on the two fields enable the
 * next and get-code buttons only when their input is complete. The send-code deadline in
 * nextGetCodeTime outlives the view, so a recreated view resumes the countdown. startTimer starts
 * the countdown and sets that deadline.
 */
package com.lorroro.m.ui.account.ui.setting

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.OnClick

import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalysisAPI
import com.lorroro.m.analysis.AnalysisFactory
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.m.utils.MutiTimeCount
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.AreaUtils2
import com.lorroro.mobile.utils.ViewStateHelper
import com.jakewharton.rxbinding3.widget.textChanges

class BindPhoneFragment : BaseLifeCycleSupportFragment() {

    /**
     * Implemented by the host activity; onClick calls sendCode with the area label's current text
     * and the number, and calls bingPhone with the number and the code.
     */
    interface BindPhoneListener {
        fun sendCode(areaNum: String, tel: String)
        fun bingPhone(tel: String, code: String)
    }

    /**
     * Set only when the attached activity implements the interface, and cleared in onDetach; while
     * it is null, get-code and next taps still validate but send nothing.
     */
    private var bindPhoneListener: BindPhoneListener? = null
    var showBack: Boolean = false
    private var showJump: Boolean = false
    private var timer: MutiTimeCount? = null
    /**
     * Epoch milliseconds after which a new code may be requested, or 0 if none was sent; as a
     * fragment field it survives onDestroyView, while the timer does not.
     */
    private var nextGetCodeTime: Long = 0
    private var pageType: Int = 0

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is BindPhoneListener) {
            this.bindPhoneListener = (activity as BindPhoneListener?)
        }
    }

    override fun getFragmentLayout(): Int {
        return  R.layout.fragment_bind_phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments read as false and 0, so a fragment built without newInstance shows no
        // back or skip button and uses the bind title.
        showBack = arguments?.getBoolean("showBack") == true
        showJump = arguments?.getBoolean("showJump") == true
        pageType = arguments?.getInt("pageType") ?: 0
    }

    override fun onDetach() {
        super.onDetach()
        this.bindPhoneListener = null
    }

    /**
     * The timer holds the get-code label, so it is cancelled and dropped together with the view;
     * onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).visibility = if (showBack) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.tvJump).visibility = if (showJump) View.VISIBLE else View.GONE
        // Values outside 0 to 3 keep the layout's own title and button text; types 2 and 3 also
        // hide the reason row.
        when (this.pageType) {
            0 -> //绑定
                requireView().findViewById<TextView>(R.id.tvTitle).text = "绑定手机号"
            1 -> //修改
            {
                requireView().findViewById<TextView>(R.id.tvTitle).text = "修改手机号"
                requireView().findViewById<TextView>(R.id.tvNext).text = "提交"
            }

            2 -> //找回密码
            {
                requireView().findViewById<TextView>(R.id.tvTitle).text = "找回密码"
                requireView().findViewById<RelativeLayout>(R.id.rlWhy).visibility = View.GONE
            }
            3 -> //修改咨询手机号
            {
                requireView().findViewById<TextView>(R.id.tvTitle).text = "修改咨询手机号"
                requireView().findViewById<TextView>(R.id.tvNext).text = "提交"
                requireView().findViewById<RelativeLayout>(R.id.rlWhy).visibility = View.GONE
            }
        }
        // Both buttons start disabled, and the watchers below enable them as input arrives.
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), false)
        ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), false)

        // textChanges also emits the current text on subscribe, so this runs once at startup. Next
        // is enabled only with a non-empty number and a six-character code: with the number filled
        // and five code characters it stays off, and typing the sixth turns it on.
        requireView().findViewById<EditText>(R.id.etTel).textChanges().subscribe { telString ->
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), (if (telString.toString().isNotEmpty()) (requireView().findViewById<EditText>(R.id.etCode).text?.toString()?.length == 6) else false))
            // Only enable "get code" while no countdown is running
            if (TextUtils.equals("获取验证码", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString())
                    || TextUtils.equals("重新发送", requireView().findViewById<TextView>(R.id.tvGetCode).text.toString())) {
                ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), telString.toString().isNotEmpty())
            }
        }

        // Repeats the check above from the code field's side, so an edit in either field
        // re-evaluates the next button.
        requireView().findViewById<EditText>(R.id.etCode).textChanges().subscribe { codeString -> ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvNext), (codeString.toString().length == 6 && requireView().findViewById<EditText>(R.id.etTel).text?.toString()?.isNotEmpty() != false)) }


        val spannableStringBuilder = SpannableStringBuilder(resources.getString(R.string.yidonghulianwangyingyongchengxuxinxifuwuguanlicaozuoguifan))
        // Makes the quoted regulation title in the reason text a clickable link;
        // LinkMovementMethod lets the span receive taps, and the transparent highlight hides the
        // press tint.
        RichTextSpans.setKeywordClickSpan(spannableStringBuilder, "《移动互联网应用程序信息服务管理规定》", AppConstants.getApplicationRegulationsUrl())
        requireView().findViewById<TextView>(R.id.tvReason).text = spannableStringBuilder
        requireView().findViewById<TextView>(R.id.tvReason).movementMethod = LinkMovementMethod.getInstance()
        val color = resources.getColor(android.R.color.transparent)
        requireView().findViewById<TextView>(R.id.tvReason).highlightColor = color

        // Three cases. If no code has been sent, an idle 60-second timer waits for startTimer. If
        // the deadline has passed, get-code is re-enabled as resend with a fresh idle timer.
        // Otherwise the countdown resumes for the remaining time: a deadline 25,000 ms ahead
        // starts a 25,000 ms timer and shows 25 seconds.
        if (this.nextGetCodeTime == 0L) {
            timer = MutiTimeCount(60000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else if (this.nextGetCodeTime != 0L && System.currentTimeMillis() > this.nextGetCodeTime) {
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), true)
            requireView().findViewById<TextView>(R.id.tvGetCode).text = "重新发送"
            timer = MutiTimeCount(60000, 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
        } else {
            ViewStateHelper.setClickableWithBackground(requireView().findViewById<TextView>(R.id.tvGetCode), false)
            timer = MutiTimeCount(this.nextGetCodeTime - System.currentTimeMillis(), 1000, requireView().findViewById<TextView>(R.id.tvGetCode))
            timer?.start()
            requireView().findViewById<TextView>(R.id.tvGetCode).text = ((this.nextGetCodeTime - System.currentTimeMillis()) / 1000).toString() + "秒"

        }
    }

    /**
     * The code is shown with a leading plus, and that full text is what sendCode and the mainland
     * check receive.
     */
    fun setAreaNum(code: String) {
        requireView().findViewById<TextView>(R.id.tvAreaNum).text = "+" + code
    }


    /**
     * Does nothing while timer is null, which is before onViewCreated or after onDestroyView;
     * otherwise it starts the 60-second countdown and records the deadline that a recreated view
     * resumes from.
     */
    fun startTimer() {
        timer?.let {
            it.start()
            this.nextGetCodeTime = System.currentTimeMillis() + 60000
        }
    }

    @OnClick(R.id.ivBack, R.id.tvNext, R.id.tvJump, R.id.tvAreaNum, R.id.tvGetCode, R.id.rlProblem)
    fun onClick(view: View) {
        when (view.id) {

            R.id.ivBack -> {
                KeyboardUtils.hideSoftInput(activity)
                activity?.onBackPressed()
            }
            R.id.tvJump -> {
                // activity!! throws if the fragment is detached. Staying only closes the dialog,
                // while skipping hides the keyboard and finishes the host activity.
                val alertDialog = AlertDialog.Builder(activity!!, R.style.DialogTheme)
                        .setTitle(R.string.prompt)
                        .setMessage("未实名制账号不能进行发布、评论操作")
                        .setPositiveButton("留下") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setNegativeButton("仍然跳过") { dialog, _ ->
                            dialog.dismiss()
                            KeyboardUtils.hideSoftInput(activity)
                            activity?.finish()
                        }.create()
                alertDialog.show()
            }
            R.id.tvAreaNum -> {
                val areaNumDialogFragment = AreaNumDialogFragment()
                areaNumDialogFragment.show(childFragmentManager, AreaNumDialogFragment::class.java.simpleName)
            }
            R.id.tvGetCode -> {
                // The number is checked only when the area label counts as mainland China; other
                // areas go straight to sendCode.
                if (AreaUtils2.isChinaMainland(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString())
                        && !RichTextSpans.isValidMobile(view.context, requireView().findViewById<EditText>(R.id.etTel).text.toString())) {
                    ToastUtil.showToastText(view.context, "请输入正确的手机号")
                    return
                }
                if (this.bindPhoneListener != null)
                    this.bindPhoneListener!!.sendCode(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString(), requireView().findViewById<EditText>(R.id.etTel).text.toString())
            }
            R.id.tvNext -> {
                if (AreaUtils2.isChinaMainland(requireView().findViewById<TextView>(R.id.tvAreaNum).text.toString())
                        && !RichTextSpans.isValidMobile(view.context, requireView().findViewById<EditText>(R.id.etTel).text.toString())) {
                    ToastUtil.showToastText(view.context, "请输入正确的手机号")
                    return
                }
                if (this.bindPhoneListener != null)
                    this.bindPhoneListener!!.bingPhone(requireView().findViewById<EditText>(R.id.etTel).text.toString(), requireView().findViewById<EditText>(R.id.etCode).text.toString())
                // Runs even when there is no listener, but not when the validation above returns
                // early.
                KeyboardUtils.hideSoftInput(activity)
            }
            R.id.rlProblem -> {
                // Reports the tap to analytics and page tracking before opening the problems page
                // through RouteNavigator.toWeb.
                AnalysisFactory.create(AnalysisAPI::class.java).toHaveProblems()
                EventTracker.trackPage(activity!!, "registerProblem", null, "")
                RouteNavigator.toWeb("", AppConstants.getProblemsUrl())
            }
        }
    }

    companion object {

        /**
         * The bundle keys must match those read in onCreate, and pageType takes the 0 to 3 values
         * handled in onViewCreated.
         */
        fun newInstance(
                showBack: Boolean,
                showJump: Boolean,
                pageType: Int
        ): BindPhoneFragment {
            val fragment = BindPhoneFragment()
            val bundle = Bundle()
            bundle.putBoolean("showBack", showBack)
            bundle.putBoolean("showJump", showJump)
            bundle.putInt("pageType", pageType)

            fragment.arguments = bundle
            return fragment
        }
    }
}
