/*
 * Shows a login screen for a returning user, built from a LoginCache passed in the fragment
 * arguments, and hands every login action to the host activity through LoginOperationListener.
 * onCreate reads the cache. onViewCreated sets up the layout for one of three cases keyed on
 * loginType: a password, an SMS code, or a third-party account. onClick routes taps to listener
 * calls, to the avatar spring animations or to the SMS countdown. The send-code deadline is kept
 * in a field rather than in the view, so a rebuilt view can resume the countdown, and
 * sendCodeFailed clears it.
 */
package com.lorroro.m.ui.account.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.OnClick
import com.entity.LoginCache
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.lorroro.base.utils.KeyboardUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.ui.account.registerAndLogin.LoginOperationListener
import com.lorroro.m.utils.MutiTimeCount as CountDownTextTimer
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.functions.Consumer

class GuestLoginCacheFragment : BaseLifeCycleSupportFragment() {

    /**
     * Read once in onCreate from the arguments. When it is null, onViewCreated redirects to
     * identity login and skips all setup.
     */
    private var loginCache: LoginCache? = null
    private var loginOperationListener: LoginOperationListener? = null
    /**
     * Countdown bound to tvGetCode. It is replaced each time a code is requested or the view is
     * built, and cancelled in onDestroyView and sendCodeFailed.
     */
    private var timer: CountDownTextTimer? = null
    /**
     * Wall-clock time in milliseconds after which a new code may be requested; 0 means no code has
     * been sent yet. It outlives the view, so a view rebuilt 20 s after sending still sees 40 000
     * ms left.
     */
    private var nextGetCodeTime: Long = 0
    /**
     * True while the avatar is shrunk. Each animation checks it, so a tap runs only the animation
     * that matches the current state.
     */
    private var haveShowAnim = false

    override fun getFragmentLayout(): Int {
        return 2131558908;
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The listener is taken only if the host activity implements it. Otherwise it stays null
        // and every ?. call to it is skipped.
        if (activity is LoginOperationListener) {
            loginOperationListener = activity;
        }
    }

    @OnClick(
        R.id.tvFindPassword, R.id.tvLogin, R.id.tvNewAccount,
        R.id.tvThirdLogin, R.id.ivAvatar, R.id.backView, R.id.tvGetCode
    )
    fun onClick(view: View) {
        when (view.id) {
            R.id.backView -> {
                KeyboardUtils.hideKeyboard(activity)
                // Back animates only when the avatar is shrunk; otherwise it just hides the
                // keyboard.
                if (haveShowAnim) {
                    haveShowAnim = false
                    // A new spring starts at 0 and runs to endValue 0.5. The scale goes from 0.5
                    // back to 1 and the top margin from 0 to 112 dp. At 0.25 the scale is 0.75 and
                    // the margin 56 dp.
                    SpringSystem.create()
                        .createSpring()
                        .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(86.0, 7.0))
                        .addListener(object : SimpleSpringListener() {
                            override fun onSpringUpdate(spring: Spring) {
                                // Spring updates can arrive after the view is destroyed; without
                                // this check the non-null assertions below would throw.
                                if (getView() == null) return
                                val value = spring.currentValue.toFloat() + 0.5f
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).scaleX = value
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).scaleY = value

                                val lp = getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).layoutParams as LinearLayout.LayoutParams
                                lp.setMargins(
                                    0,
                                    (spring.currentValue.toFloat() / 0.5f * DisplayUtils.dipToPx(
                                        activity,
                                        112f
                                    )).toInt(), 0, 0
                                )
                                // Reassigning layoutParams is what applies the new margins to the
                                // layout; calling setMargins on the same object alone does not
                                // request a layout pass.
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).layoutParams = lp
                            }
                        }).endValue = 0.5
                }
            }

            R.id.ivAvatar -> {
                if (!haveShowAnim) {
                    haveShowAnim = true
                    // This mirrors the back animation. As the spring goes from 0 to 0.5, the scale
                    // falls from 1 to 0.5 and the top margin from 112 dp to 0.
                    SpringSystem.create()
                        .createSpring()
                        .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(86.0, 7.0))
                        .addListener(object : SimpleSpringListener() {
                            override fun onSpringUpdate(spring: Spring) {
                                if (getView() == null) return
                                val value = 1f - spring.currentValue.toFloat()
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).scaleX = value
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).scaleY = value

                                val lp = getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).layoutParams as LinearLayout.LayoutParams
                                lp.setMargins(
                                    0,
                                    (DisplayUtils.dipToPx(activity, 112f) - spring.currentValue.toFloat() / 0.5f * DisplayUtils.dipToPx(
                                        activity,
                                        112f
                                    )).toInt(), 0, 0
                                )
                                getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).layoutParams = lp

                            }
                        }).endValue = 0.5
                }


            }

            R.id.tvFindPassword -> {
                loginOperationListener?.findPassword()
            }

            R.id.tvLogin -> {
                KeyboardUtils.hideKeyboard(activity)
                // Only the exact type "phone" uses the password field with loginWithPhone. Every
                // other type, including phone_code, sends the SMS code through loginWithIdentity.
                // Both inputs are trimmed of characters up to space, and loginCache must be
                // non-null here.
                if (TextUtils.equals(loginCache!!.loginType, "phone")) {
                    loginOperationListener?.loginWithPhone(
                        loginCache!!.phoneNum,
                        getView()!!.findViewById<EditText>(R.id.etPassword)!!.text.toString().trim { it <= ' ' }
                    )
                } else {
                    loginOperationListener?.loginWithIdentity(
                        loginCache!!.phoneNum,
                        getView()!!.findViewById<EditText>(R.id.etVerifyCode)!!.text.toString().trim { it <= ' ' }
                    )
                }

            }

            R.id.tvNewAccount -> {
                KeyboardUtils.hideKeyboard(activity)
                loginOperationListener?.toIdentityLogin()
            }

            R.id.tvThirdLogin -> {
                // Any type other than these three names does nothing.
                when (loginCache?.loginType) {
                    "weixin" -> {
                        loginOperationListener?.loginWithWeixin()
                    }

                    "qq" -> {
                        loginOperationListener?.loginQQ()
                    }

                    "sina" -> {
                        loginOperationListener?.loginWithSina()
                    }

                }

            }

            R.id.tvGetCode -> {
                // The deadline is recorded here so that onViewCreated can rebuild the countdown
                // with the remaining time if the view is recreated.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000

                timer = CountDownTextTimer(60 * 1000, 1000, getView()!!.findViewById<TextView>(R.id.tvGetCode))
                timer?.start()
                // The countdown starts before the request completes; sendCodeFailed is what undoes
                // both the countdown and the deadline.
                loginOperationListener?.sendCode(loginCache!!.areaCode, loginCache!!.phoneNum)
            }

            else -> {
            }


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            loginCache = args.getParcelable(ARG_LOGIN_CACHE)
        }

        // Runs once per fragment creation, not once per view rebuild, and needs the fragment to be
        // attached because of activity!!.
        PageTracker.trackPageView(activity!!, this, "registerComeback", null, "")
    }

    override fun onDetach() {
        super.onDetach()
        // Once the reference is cleared, every ?. call to the listener becomes a no-op, so the
        // detached fragment no longer reaches the old activity.
        loginOperationListener = null
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view goes, so it stops writing to the old tvGetCode.
        // nextGetCodeTime is kept, so the next onViewCreated can resume the countdown.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (loginCache == null) {
            // With no cache there is nothing to show, so control passes straight to identity
            // login.
            loginOperationListener?.toIdentityLogin()
            return
        }
        getView()!!.findViewById<TextView>(R.id.tvNick).text = loginCache?.nick
        getView()!!.findViewById<HhzImageView>(R.id.ivAvatar).let { BaseHhzImageLoader.loadImage(it, loginCache?.avatar) }
        if (TextUtils.equals(loginCache?.loginType, "phone")) {
            getView()!!.findViewById<LinearLayout>(R.id.llLoginPhone).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvFindPassword).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvThirdLogin).visibility = View.GONE
            getView()!!.findViewById<RelativeLayout>(R.id.rlIdentityLogin).visibility = View.GONE
            // The number shown is the area code, the first three digits and the digits from index
            // 7 on. phoneNum needs at least 7 characters, or substring throws. An 11-digit number
            // keeps 3 leading and 4 trailing digits.
            getView()!!.findViewById<TextView>(R.id.tvPhone).text = getString(R.string.r_and_l_cache_phone, *
                arrayOf(
                    loginCache?.areaCode,
                    loginCache?.phoneNum?.substring(0, 3),
                    loginCache?.phoneNum?.substring(7)
                )
            )

            // Login stays disabled until the password has 6 characters. textChanges also emits the
            // current text when subscribed, so this state is applied at once.
            ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvLogin), false)
            getView()!!.findViewById<EditText>(R.id.etPassword).textChanges()
                .subscribe(object : Consumer<CharSequence> {
                    @SuppressLint("CheckResult")
                    @Throws(java.lang.Exception::class)
                    override fun accept(passwordStr: CharSequence) {
                        ViewStateHelper.setClickableWithBackground(
                            getView()!!.findViewById<TextView>(R.id.tvLogin),
                            passwordStr.toString().length >= 6
                        )
                    }
                })

        } else if (TextUtils.equals(loginCache?.loginType, "phone_code")) {
            // SMS-code mode shows the phone row and the code input and hides the account row.
            // Login is enabled only at exactly 6 characters, so 5 or 7 leave it disabled.
            getView()!!.findViewById<LinearLayout>(R.id.llLoginPhone).visibility = View.VISIBLE
            getView()!!.findViewById<RelativeLayout>(R.id.rlIdentityLogin).visibility = View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvThirdLogin).visibility = View.GONE
            getView()!!.findViewById<RelativeLayout>(R.id.rlAccountLogin).visibility = View.GONE
            getView()!!.findViewById<TextView>(R.id.tvPhone).text = getString(R.string.r_and_l_cache_phone, *
                arrayOf(
                    loginCache?.areaCode,
                    loginCache?.phoneNum?.substring(0, 3),
                    loginCache?.phoneNum?.substring(7)
                )
            )

            ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvLogin), false)
            getView()!!.findViewById<EditText>(R.id.etVerifyCode).textChanges()
                .subscribe(object : Consumer<CharSequence> {
                    @SuppressLint("CheckResult")
                    @Throws(java.lang.Exception::class)
                    override fun accept(verifyCode: CharSequence) {
                        ViewStateHelper.setClickableWithBackground(
                            getView()!!.findViewById<TextView>(R.id.tvLogin),
                            verifyCode.toString().length == 6
                        )
                    }
                })
        } else {
            // Any other loginType is treated as third-party. weixin, qq and sina set the button
            // label, and an unknown type keeps the layout's text.
            getView()!!.findViewById<LinearLayout>(R.id.llLoginPhone).visibility = View.GONE
            getView()!!.findViewById<TextView>(R.id.tvFindPassword).visibility = View.GONE
            getView()!!.findViewById<TextView>(R.id.tvThirdLogin).visibility = View.VISIBLE

            when (loginCache?.loginType) {
                "weixin" -> getView()!!.findViewById<TextView>(R.id.tvThirdLogin)!!.text = getString(R.string.r_and_l_cache_login_type, "微信")
                "qq" -> getView()!!.findViewById<TextView>(R.id.tvThirdLogin)!!.text = getString(R.string.r_and_l_cache_login_type, "QQ")
                "sina" -> getView()!!.findViewById<TextView>(R.id.tvThirdLogin)!!.text = getString(R.string.r_and_l_cache_login_type, "新浪微博")
            }
        }

        // This runs in all three modes and restores the code button from nextGetCodeTime.
        if (nextGetCodeTime == 0L) {//第一次进入没有发过验证码
            getView()!!.findViewById<TextView>(R.id.tvGetCode)!!.text = "获取验证码"
            ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvGetCode), true)
            timer = CountDownTextTimer(60 * 1000, 1000, getView()!!.findViewById<TextView>(R.id.tvGetCode))
        } else {//之前发过验证码
            // When the deadline has passed, the button is enabled with the resend label. The new
            // 60 s timer is not started here; the next tap replaces and starts its own.
            if (System.currentTimeMillis() > nextGetCodeTime) {
                ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvGetCode), true)
                //已经超过可以重新发的时间
                getView()!!.findViewById<TextView>(R.id.tvGetCode)!!.text = "重新发送"
                timer = CountDownTextTimer(60 * 1000, 1000, getView()!!.findViewById<TextView>(R.id.tvGetCode))

            } else {
                // While the deadline is still pending, the button is disabled and a timer runs for
                // the remaining time. With 37 500 ms left the label shows 37, because integer
                // division rounds down.
                ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvGetCode), false)
                //还未超过可以重新发的时间
                timer =
                    CountDownTextTimer(nextGetCodeTime - System.currentTimeMillis(), 1000, getView()!!.findViewById<TextView>(R.id.tvGetCode))
                timer!!.start()
                getView()!!.findViewById<TextView>(R.id.tvGetCode).text =
                    ((nextGetCodeTime - System.currentTimeMillis()) / 1000).toString() + "秒"
            }
        }
    }

    /**
     * Stops the countdown and re-enables the button. nextGetCodeTime is cleared, so a rebuilt view
     * shows the button enabled as well.
     */
    fun sendCodeFailed() {
        timer?.cancel()
        nextGetCodeTime = 0
        // This needs the view to exist, since getView() is asserted non-null.
        getView()!!.findViewById<TextView>(R.id.tvGetCode).text = "获取验证码"
        ViewStateHelper.setClickableWithBackground(getView()!!.findViewById<TextView>(R.id.tvGetCode), true)
    }

    companion object {

        const val ARG_LOGIN_CACHE = "loginCache"

        /**
         * The cache is stored in the arguments bundle, so it is restored along with the fragment.
         * A null cache is allowed and makes onViewCreated redirect.
         */
        fun newInstance(loginCache: LoginCache?): GuestLoginCacheFragment {
            val fragment = GuestLoginCacheFragment()
            val args = Bundle()
            args.putParcelable(ARG_LOGIN_CACHE, loginCache)
            fragment.arguments = args
            return fragment
        }
    }


}
