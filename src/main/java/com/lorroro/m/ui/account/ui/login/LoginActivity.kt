/*
 * Runs the registration and login flow: one container swaps login fragments whenever
 * LoginViewModel emits a string page token, and the activity also sets up the one-key phone auth
 * SDK page and the Weibo and QQ SDK callbacks. onCreate wires things in a fixed order: reporting,
 * LiveData observers, the startup prompt, then viewModel.routeAfterLaunch picks the first page,
 * and finally the activity registers with EventBus. Both auth-page builders inflate a custom
 * content view; each button there either closes the SDK page and posts a page token, or starts a
 * third-party login, but only once the stored "show_private_check" agreement flag is set. That
 * flag is written by a dynamic proxy placed over the SDK page's check box listener each time a
 * matching EventBus event arrives. Results for phone binding, onboarding, Weibo and QQ return
 * through onActivityResult, which either finishes the activity or hands the data to the SDKs.
 */
package com.lorroro.m.ui.account.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.cmic.sso.sdk.view.AuthThemeConfig
import com.cmic.sso.sdk.view.LoginAuthActivity
import com.cmic.sso.sdk.view.LoginClickListener
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityLoginBinding
import com.lorroro.m.databinding.FragmentGuestPhoneAuthLoginBinding
import com.lorroro.m.databinding.FragmentThirdPhoneAuthLoginBinding
import com.lorroro.m.event.CodeMessage
import com.lorroro.m.event.KeySuccessEvent
import com.lorroro.m.router.DeepLinkRouter
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.viewmodel.LoginViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.AppExitUtils
import com.lorroro.mobile.utils.reportDeviceIds
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.tencent.tauth.Tencent
import com.utils.gone
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/account/registerAndLogin")
class LoginActivity: BaseLifyCycleActivity() {
    /**
     * Request codes passed to started screens and matched again in onActivityResult: binding a
     * phone uses 1 and the onboarding link uses 1 + 1 = 2.
     */
    companion object {
        const val REQUEST_THIRD_LOGIN_BIND_PHONE = 1
        const val REQUEST_FIRST_SUBSCRIBE_LABLE = REQUEST_THIRD_LOGIN_BIND_PHONE + 1
    }


    /**
     * Inflated on first access, and that same access sets the inflated root as the content view.
     */
    private val binding by lazy {
        ActivityLoginBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val viewModel by viewModels<LoginViewModel>()


    /**
     * One instance serves both authorize, started from oneKeyLiveData, and authorizeCallBack in
     * onActivityResult.
     */
    private val mSsoHandler: SsoHandler by lazy {
        SsoHandler(this)
    }

    /**
     * Maps each LiveData the view model exposes to a UI action, which is navigation, starting an
     * SDK login, toggling loading, or a toast. Page tokens with no matching branch are ignored.
     */
    private fun bindViewModel() {
        viewModel.pageJumpLiveData.observe(this) {
            when (it) {
                "toIdentityIntroduce" -> {
                    // Added on top of the current fragment with a back-stack entry, so
                    // onBackPressed's popBackStackImmediate slides it away and shows the page
                    // beneath again.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        .add(
                            R.id.fl_content,
                            LoginIdentityIntroduceFragment.create(),
                            LoginIdentityIntroduceFragment::class.java.simpleName
                        )
                        .addToBackStack(LoginIdentityIntroduceFragment::class.java.simpleName)
                        .commit()
                }

                "toRegist" -> {

                    // Replaces the current page instead of stacking on it, but still records a
                    // back-stack entry, so popping restores the replaced fragment.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        .replace(
                            R.id.fl_content,
                            LoginDesignerRegisterFragment.create(),
                            LoginDesignerRegisterFragment::class.java.simpleName
                        )
                        .addToBackStack(LoginDesignerIntroduceFragment::class.java.simpleName)
                        .commit()
                }

                "toDesignerRegistForm" -> {
                    // Added over the current page and recorded on the back stack under the
                    // designer introduce tag, like the other designer steps.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        .add(
                            R.id.fl_content,
                            LoginDesignerApplicationFormFragment.newInstance(),
                            LoginDesignerApplicationFormFragment::class.java.simpleName
                        )
                        .addToBackStack(LoginDesignerIntroduceFragment::class.java.simpleName)
                        .commit()
                }
                "toVerifyCodeLogin" -> {
                    // The base login pages from here to "toCacheLogin" replace the container with
                    // no back-stack entry, so back cannot pop them; onBackPressed handles leaving
                    // the verify-code and account pages instead.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_content,
                            LoginVerifyCodeFragment.create(),
                            LoginVerifyCodeFragment::class.java.simpleName
                        )
                        .commit()
                }

                "toAccountLogin" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_content,
                            LoginPhoneAccountFragment.create(),
                            LoginPhoneAccountFragment::class.java.simpleName
                        )
                        .commit()
                }

                "toThirdLogin" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_content,
                            LoginThirdFragment.newInstance(),
                            LoginThirdFragment::class.java.simpleName
                        )
                        .commit()
                }

                "toDesignerRegistComplete" -> {
                    // Stacked over the designer form with a back-stack entry, so back returns to
                    // the previous step.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        .add(
                            R.id.fl_content,
                            LoginDesignerRegistCompleteFragment.newInstance(),
                            LoginDesignerRegistCompleteFragment::class.java.simpleName
                        )
                        .addToBackStack(LoginDesignerIntroduceFragment::class.java.simpleName)
                        .commit()
                }
                "toDesignerIntroduce" -> {
                    // Entry to the designer flow, opened from tvDesinerRegist on either auth page
                    // through the "toIdentityIntroduce" token and then onward.
                    supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_right,
                            R.anim.slide_in_right,
                            R.anim.slide_out_right
                        )
                        .add(
                            R.id.fl_content,
                            LoginDesignerIntroduceFragment.newInstance(),
                            LoginDesignerIntroduceFragment::class.java.simpleName
                        )
                        .addToBackStack(LoginDesignerIntroduceFragment::class.java.simpleName)
                        .commit()
                }
                "toTaoBaoLogin" -> {
                    // Base page chosen by onBackPressed when the Taobao app is detected; otherwise
                    // "toThirdLogin" is used.
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_content,
                            TaoBaoLoginFragment.newInstance(),
                            TaoBaoLoginFragment::class.java.simpleName
                        )
                        .commit()
                }
                "toCacheLogin" -> {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.fl_content,
                            LoginCacheFragment.newInstance(),
                            LoginCacheFragment::class.java.simpleName
                        )
                        .commit()
                }
                else -> {
                    // do nothing
                }
            }
        }
        // Both branches send the same page-view event. The token only decides which custom auth
        // page is built: the guest phone page for "toSelfPhoneLogin", the third-party page for
        // every other value. Each emission inflates a new content view.
        viewModel.loginTypeLiveData.observe(this) {
            if ("toSelfPhoneLogin" == it) {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackPageResourceEvent("quickvertify_pageview", "FromLogin")
                viewModel.oauthPhoneHelper.setAuthThemeConfig(initPhoneAuthTheme(this))
            } else {
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackPageResourceEvent("quickvertify_pageview", "FromLogin")
                viewModel.oauthPhoneHelper.setAuthThemeConfig(initThirdWithPhoneAuthTheme(this))
            }
        }
        // Emitted by onActivityResult after the phone-binding screen returns, whatever its result
        // code, and leads to the homepage.
        viewModel.phoneBindLiveData.observe(this) { it ->
            RouteNavigator.toHomepageWithKeyword(
                this,
                LoginActivity::class.java.simpleName,
                null,
                0,
                "",
                false
            )
            finish()
        }
        // Opens the onboarding link with request code 2, so a RESULT_OK return goes to the
        // homepage in onActivityResult. It also resets two stored flags to true and a stored
        // counter to 0.
        viewModel.onboardingUrlLiveData.observe(this) {
            DeepLinkRouter.routeLink(it, this, REQUEST_FIRST_SUBSCRIBE_LABLE)
            SpUtils.putBoolean(this, AppConstants.spKeyFirstFlag, true)
            SpUtils.putBoolean(this, AppConstants.spKeySecondFlag, true)
            SpUtils.putInt(this, AppConstants.spKeyCounter, 0)
        }
        // Opens the change-phone screen with request code 1; its return is turned into
        // phoneBindLiveData in onActivityResult.
        viewModel.bindPhoneLiveData.observe(this) {
            RouteNavigator.toChangePhone(
                this,
                "",
                3,
                REQUEST_THIRD_LOGIN_BIND_PHONE
            )
        }

        // The onboarding activity takes over and this activity finishes, so back will not return
        // to login.
        viewModel.bindFirstLiveData.observe(this) {
            LoginDesignerOnBoardingActivity.start(this)
            finish()
        }
        // Opens the company service info editor (the true argument is labelled editServiceInfo)
        // and finishes this activity.
        viewModel.bindSecondLiveData.observe(this) {
            RouteNavigator.toEditCompanyServiceInfo(
                LoginActivity::class.java.simpleName,
                true, /*editServiceInfo*/
                ""
            )
            finish()
        }
        // Starts Weibo SSO with the view model's listener; the result returns through
        // onActivityResult to the same mSsoHandler.
        viewModel.oneKeyLoginLiveData.observe(this) {
            mSsoHandler.authorize(viewModel.weiboListener)
        }
        viewModel.preLoginLiveData.observe(this) {
            // Starts QQ login with an empty scope string; its result reaches
            // Tencent.onActivityResultData in the last branch of onActivityResult.
            viewModel.tencent.login(this, "", viewModel.tencentListener)
        }
        // Any error hides the loading view and shows a generic "login failed" toast; the error
        // value itself is not shown.
        viewModel.errorLiveData.observe(this) {
            binding.loadingView.loadingComplete()
            ToastUtil.showToastText(application, "登录失败")
        }
        viewModel.loadingLiveData.observe(this) {
            if (it) binding.loadingView.showLoading() else binding.loadingView.loadingComplete()
        }

        viewModel.toastLiveData.observe(this) {
            ToastUtil.showToastText(application, it)
        }
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible. onBackPressed uses it to decide what back does once nothing is left to pop.
     */
    private fun getVisibleFragment(): Fragment? {
        val fragments: MutableList<Fragment> = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) return fragment
        }
        return null
    }

    /**
     * Reports the registration entry and page view. Device IDs are reported only when no
     * "imei_or_oaid" string is stored yet.
     */
    private fun initData() {
        AnalysisProxyFactory.create3(AnalysisAPI::class.java).reportRegProcess("reg_button")
        EventTracker.trackPage(this, "registerHomepage", null, "")
        if (SpUtils.getString(this, "imei_or_oaid") == null)
            reportDeviceIds(this)
    }

    /**
     * Builds the one-key auth page for the guest phone login. A custom binding supplies the back,
     * other-phone, third-party and designer-register controls, and the builder sets layout offsets
     * and privacy text. Every exit path first sets contentViewRef to null and then calls
     * quitAuthActivity, so the page's binding is not held after the SDK page closes.
     */
    private fun initPhoneAuthTheme(context: Context): AuthThemeConfig {
        EventTracker.trackPage(null, "requickvertify_page", null, "LoginActivity")
        // Holder shared by all the click listeners and the login callbacks below, so any of them
        // can drop the binding reference.
        var contentViewRef = Ref.ObjectRef<FragmentGuestPhoneAuthLoginBinding?>()
        contentViewRef.element = FragmentGuestPhoneAuthLoginBinding.inflate(
            LayoutInflater.from(context)
        )
        contentViewRef.element?.run {
            ivBack.setOnClickListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
            }

            // Leaves the auth page for SMS code login: sends three tracking events, closes the SDK
            // page, posts "toVerifyCodeLogin" and clears lastLoginTag.
            tvOtherPhone.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("otherphone_click")
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackPageResourceEvent(
                        "vertifycode_pageview",
                        "FromQuickVertifyPage"
                    )
                ApiProxyFactory.getProxy(GioApi::class.java).trackPageNameEvent("reotherphone_click", "requickvertify_page")
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
                viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
                viewModel.lastLoginTag = ""
            }
            thirdLayout.run {
                // The phone icon is hidden because this page is the phone login. WeChat and Taobao
                // icons appear only when the view model reports that app installed.
                phoneIcon.gone()
                weixinIcon.visibility = if (viewModel.wxAppInstalled) View.VISIBLE else View.GONE
                taobaoIcon.visibility = if (viewModel.taobaoInstalled) View.VISIBLE else View.GONE
                // Every third-party icon works the same way: if the stored agreement flag is
                // false, it shows the "tick the agreement first" toast and stays on the page.
                // Otherwise it tracks, starts that login, and closes the auth page.
                taobaoIcon.setOnClickListener {
                    if (SpUtils.getBoolean(
                            application,
                            "show_private_check"
                        )
                    ) {
                        ApiProxyFactory.getProxy(GioApi::class.java)
                            .logButtonClickEventTypePos("link", "bottom")
                        viewModel.loginWithTaobao()
                        contentViewRef.element = null
                        viewModel.oauthPhoneHelper.quitAuthActivity()
                    } else ToastUtil.showToastText(it.context, "请先勾选协议后再进行登录")
                }
                weixinIcon.setOnClickListener {
                    if (SpUtils.getBoolean(
                            application,
                            "show_private_check"
                        )
                    ) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportRegProcess("third_party_weixin")
                        viewModel.requestWechatAuth()
                        contentViewRef.element = null
                        viewModel.oauthPhoneHelper.quitAuthActivity()
                    } else ToastUtil.showToastText(this@LoginActivity, "请先勾选协议后再进行登录")
                }
                sinaIcon.setOnClickListener {
                    if (SpUtils.getBoolean(
                            application,
                            "show_private_check"
                        )
                    ) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportRegProcess("third_party_weibo")
                        viewModel.startOauthPhoneLogin()
                        contentViewRef.element = null
                        viewModel.oauthPhoneHelper.quitAuthActivity()
                    } else ToastUtil.showToastText(this@LoginActivity, "请先勾选协议后再进行登录")
                }
                qqIcon.setOnClickListener {
                    if (SpUtils.getBoolean(
                            application,
                            "show_private_check"
                        )
                    ) {
                        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                            .reportRegProcess("third_party_qq")
                        viewModel.startOneKeyLogin()
                        contentViewRef.element = null
                        viewModel.oauthPhoneHelper.quitAuthActivity()
                    } else ToastUtil.showToastText(this@LoginActivity, "请先勾选协议后再进行登录")
                }
            }
            tvDesinerRegist.setOnClickListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
                viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
            }
            ivBg.setBackgroundResource(R.mipmap.bg_login_new)
            // Shows which provider supplies the auth service only when AccountConfig.route is
            // non-empty; otherwise the layout's own text stays.
            if (AccountConfig.route.isNotEmpty()) {
                tvPhoneNetworkType.text = "${AccountConfig.route}提供认证服务"
            }
        }
        // Button width is the converted screen width minus 20, with 20 margins on each side; for
        // example, a converted width of 360 gives a 340-wide button.
        val screenWidth = DisplayUtils.getScreenWidth().toFloat()
        val designCardWidth = DisplayUtils.pxToDip(this, screenWidth)
        var isPolicyChecked =
            SpUtils.getBoolean(JApplication.instance.appContext, "show_private_check")
        // The vertical offsets 327, 423 and 38 place the number field, the login button and the
        // privacy block (the last through setPrivacyOffsetY_B) on the custom background.
        return AuthThemeConfig.Builder().apply {
            setStatusBar(ContextCompat.getColor(context, R.color.transparent_90), false)
            setFitsSystemWindows(true)
            setAuthContentView(contentViewRef.element?.root)
            setNumberColor(ContextCompat.getColor(context, R.color.white))
            setNumberSize(22, true)
            setNumFieldOffsetY(327)
            setLogBtnText(
                "一键登录",
                ContextCompat.getColor(context, R.color.color_33),
                15,
                false
            )
            setLogBtn(designCardWidth - 20, 45)
            setLogBtnMargin(20, 20)
            setLogBtnImgPath("bg_white_corner_3")
            setLogBtnOffsetY(423)
            setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", 14, 14)
            setPrivacyMargin(20, 20)
            // This page always opens with the SDK's agreement box unticked, whatever is stored;
            // the third-party page instead starts from the stored flag.
            setPrivacyState(false)
            setCheckTipText("请先勾选协议后再进行登录")
            setPrivacyText(
                11,
                ContextCompat.getColor(context, R.color.hint_color),
                ContextCompat.getColor(context, R.color.white), false, false
            )
            // Both agreement URLs get "?inApp=1" appended; the last four arguments are empty
            // strings.
            setPrivacyAlignment(
                "我已阅读并同意示例应用服务使用协议 示例应用个人信息和隐私政策 \$\$运营商条款\$\$",
                "示例应用服务使用协议",
                AppConstants.getServiceAgreementUrl() + "?inApp=1",
                "示例应用个人信息和隐私政策",
                AppConstants.getPrivacyPolicyUrl() + "?inApp=1",
                "",
                "",
                "",
                ""
            )
            setPrivacyOffsetY_B(38)
            setPrivacyAnimation("umcsdk_anim_shake")
            // Hardware back on the SDK page clears the binding and closes the page, like ivBack
            // does.
            setBackPressedListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
            }
            // onLoginClickStart tracks the click and shows the custom loading view.
            // onLoginClickComplete hides it and drops the binding, so any later start call finds
            // null and does nothing.
            setLogBtnClickListener(object : LoginClickListener {
                override fun onLoginClickStart(p0: Context?, p1: JSONObject?) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .trackBasicEvent("requickvertify_click")
                    contentViewRef.element?.loadingView?.showLoading()
                }

                override fun onLoginClickComplete(context: Context?, json: JSONObject?) {
                    contentViewRef.element?.loadingView?.loadingComplete()
                    contentViewRef.element = null
                }
            })
        }.build()
    }

    /**
     * Builds the auth page used when the phone step follows a third-party flow. It has the same
     * layout values as the guest page, with three differences. WeChat runs from linWeixin instead
     * of the hidden row icon. The phone icon switches to code login. The agreement box starts from
     * the stored flag.
     */
    private fun initThirdWithPhoneAuthTheme(context: Context): AuthThemeConfig {
        var contentViewRef = Ref.ObjectRef<FragmentThirdPhoneAuthLoginBinding?>()
        contentViewRef.element = FragmentThirdPhoneAuthLoginBinding.inflate(
            LayoutInflater.from(context)
        )
        contentViewRef.element?.run {
            ivBack.setOnClickListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
            }
            // WeChat is hidden in the icon row here; the separate linWeixin control below handles
            // it, and its visibility is not tied to whether the app is installed.
            thirdLayout.weixinIcon.gone()
            thirdLayout.taobaoIcon.visibility =
                if (viewModel.taobaoInstalled)
                    View.VISIBLE
                else View.GONE
            thirdLayout.taobaoIcon.setOnClickListener {
                if (SpUtils.getBoolean(
                        application,
                        "show_private_check"
                    )
                ) {
                    ApiProxyFactory.getProxy(GioApi::class.java)
                        .logButtonClickEventTypePos("link", "bottom")
                    viewModel.loginWithTaobao()
                    contentViewRef.element = null
                    viewModel.oauthPhoneHelper.quitAuthActivity()
                } else ToastUtil.showToastText(it.context, "请先勾选协议后再进行登录")
            }
            // Goes to SMS code login with two tracking events; unlike the guest page's other-phone
            // button, it leaves lastLoginTag unchanged.
            thirdLayout.phoneIcon.setOnClickListener {
                ApiProxyFactory.getProxy(GioApi::class.java).trackBasicEvent("otherphone_click")
                ApiProxyFactory.getProxy(GioApi::class.java)
                    .trackPageResourceEvent("vertifycode_pageview", "FromQuickVertifyPage")
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
                viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
            }
            linWeixin.setOnClickListener {
                if (SpUtils.getBoolean(
                        application,
                        "show_private_check"
                    )
                ) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_weixin")
                    viewModel.requestWechatAuth()
                    contentViewRef.element = null
                    viewModel.oauthPhoneHelper.quitAuthActivity()
                } else ToastUtil.showToastText(it.context, "请先勾选协议后再进行登录")
            }
            thirdLayout.sinaIcon.setOnClickListener {
                if (SpUtils.getBoolean(
                        application,
                        "show_private_check"
                    )
                ) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_weibo")
                    viewModel.startOauthPhoneLogin()
                    contentViewRef.element = null
                    viewModel.oauthPhoneHelper.quitAuthActivity()
                } else ToastUtil.showToastText(it.context, "请先勾选协议后再进行登录")
            }
            thirdLayout.qqIcon.setOnClickListener {
                if (SpUtils.getBoolean(
                        application,
                        "show_private_check"
                    )
                ) {
                    AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_qq")
                    viewModel.startOneKeyLogin()
                    contentViewRef.element = null
                    viewModel.oauthPhoneHelper.quitAuthActivity()
                } else ToastUtil.showToastText(it.context, "请先勾选协议后再进行登录")
            }
            tvDesinerRegist.setOnClickListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
                viewModel.pageJumpLiveData.value = "toIdentityIntroduce"
            }
            ivBg.setBackgroundResource(R.mipmap.bg_login_new)
            if (AccountConfig.route.isNotEmpty()) {
                tvPhoneNetworkType.text = "${AccountConfig.route}提供认证服务"
            }
        }
        val screenWidth = DisplayUtils.getScreenWidth().toFloat()
        val designCardWidth = DisplayUtils.pxToDip(this, screenWidth)
        var isPolicyChecked =
            SpUtils.getBoolean(JApplication.instance.appContext, "show_private_check")
        return AuthThemeConfig.Builder().apply {
            setStatusBar(ContextCompat.getColor(context, R.color.transparent_90), false)
            setFitsSystemWindows(true)
            setAuthContentView(contentViewRef.element?.root)
            setNumberColor(ContextCompat.getColor(context, R.color.white))
            setNumberSize(22, true)
            setNumFieldOffsetY(327)
            setLogBtnText(
                "一键登录",
                ContextCompat.getColor(context, R.color.color_33),
                15,
                false
            )
            setLogBtn(designCardWidth - 20, 45)
            setLogBtnMargin(20, 20)
            setLogBtnImgPath("bg_white_corner_3")
            setLogBtnOffsetY(423)
            setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image", 14, 14)
            setPrivacyMargin(20, 20)
            // Starts the SDK check box from the stored "show_private_check" flag, so an agreement
            // already given carries over.
            setPrivacyState(isPolicyChecked)
            setCheckTipText("请先勾选协议后再进行登录")
            setPrivacyText(
                11,
                ContextCompat.getColor(context, R.color.hint_color),
                ContextCompat.getColor(context, R.color.white), false, false
            )
            setPrivacyAlignment(
                "我已阅读并同意示例应用服务使用协议 示例应用个人信息和隐私政策 \$\$运营商条款\$\$",
                "示例应用服务使用协议",
                AppConstants.getServiceAgreementUrl() + "?inApp=1",
                "示例应用个人信息和隐私政策",
                AppConstants.getPrivacyPolicyUrl() + "?inApp=1",
                "",
                "",
                "",
                ""
            )
            setPrivacyOffsetY_B(38)
            setPrivacyAnimation("umcsdk_anim_shake")
            setBackPressedListener {
                contentViewRef.element = null
                viewModel.oauthPhoneHelper.quitAuthActivity()
            }
            // Same loading handling as the guest page, with no click tracking.
            setLogBtnClickListener(object : LoginClickListener {
                override fun onLoginClickStart(p0: Context?, p1: JSONObject?) {
                    contentViewRef.element?.loadingView?.showLoading()
                }

                override fun onLoginClickComplete(context: Context?, json: JSONObject?) {
                    contentViewRef.element?.loadingView?.loadingComplete()
                    contentViewRef.element = null
                }
            })
        }.build()
    }

    /**
     * Loads the background, and shows a one-time prompt from AccountCacheManager when one is
     * pending. Clearing promptMessage after show() keeps the dialog from appearing again on the
     * next launch of this page.
     */
    private fun initView() {
        BaseHhzImageLoader.loadResourceImage(binding.ivBg, R.mipmap.bg_login_new)
        if (!TextUtils.isEmpty(AccountCacheManager.promptMessage)) {
            AlertDialog
                .Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(AccountCacheManager.promptMessage)
                .setPositiveButton(R.string.i_know) { _, _ -> }
                .show()
            AccountCacheManager.promptMessage = null
        }
    }

    /**
     * Observers are attached before routeAfterLaunch so each page token it emits reaches
     * bindViewModel; a LiveData observed later would only deliver its latest value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransUtils.setCheckNotchFullScreen(this)
        setContentView(binding.root)
        initData()
        bindViewModel()
        initView()
        viewModel.routeAfterLaunch()
        // Registration enables the three @Subscribe handlers below until onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** Wraps the check box listener of the SDK's auth page to also store the agreement state. */
    private fun proxyThirdSDKCheckBoxListener() {
        try {
            val activity = JApplication.instance.resumedActivity
            // Because of operator precedence, the else branch is `null ?: return`, so the method
            // returns whenever the resumed activity is not a LoginAuthActivity.
            val loginAuthActivity = if (activity is LoginAuthActivity) activity else null ?: return

            val pField = loginAuthActivity.javaClass.getDeclaredField("p").apply {
                isAccessible = true
            }
            val p = pField.get(loginAuthActivity)
            val mOnCheckedChangeListenerField = p.javaClass.superclass.getDeclaredField("mOnCheckedChangeListener").apply {
                isAccessible = true
            }
            val mOnCheckedChangeListener = mOnCheckedChangeListenerField.get(p) as? CompoundButton.OnCheckedChangeListener

            val setOnCheckedChangeListener = p.javaClass.getMethod("setOnCheckedChangeListener", CompoundButton.OnCheckedChangeListener::class.java).apply {
                isAccessible = true
            }
            setOnCheckedChangeListener.invoke(p, Proxy.newProxyInstance(classLoader, arrayOf<Class<*>>(CompoundButton.OnCheckedChangeListener::class.java), object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any {
                    // A call with null args returns a new Any without forwarding. Otherwise the
                    // first argument must be a CompoundButton and the second a Boolean, or the
                    // call also returns without storing or forwarding.
                    return if (args == null) Any() else {
                        val checkBox = args[0] as? CompoundButton ?: return Any()
                        val isChecked = args[1] as? Boolean ?: return Any()
                        // The state is stored before the previous listener runs, so the stored
                        // flag already matches the box when the SDK's own handling starts.
                        invokeProxyCheckBoxListener(isChecked)
                        mOnCheckedChangeListener?.onCheckedChanged(checkBox, isChecked)
                        Any()
                    }
                }
            }))
        } catch (e: Exception) {
            "e:${e.message}"
        }
    }

    /**
     * Keeps the two stored agreement values in step: "show_private_check" gates every third-party
     * button on both auth pages, and "agree_taobao_policy" holds the same state as 1 or 0.
     */
    fun invokeProxyCheckBoxListener(isChecked: Boolean) {
        SpUtils.putBoolean(this, "show_private_check", isChecked)
        SpUtils.putInt(this, "agree_taobao_policy", if (isChecked) 1 else 0)
    }

    /**
     * Phone binding (1) always leads home through phoneBindLiveData. Onboarding (2) leads home
     * only on RESULT_OK. The Weibo SSO request code goes to mSsoHandler, and every other code is
     * handed to the Tencent SDK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_THIRD_LOGIN_BIND_PHONE) {
            viewModel.phoneBindLiveData.postValue(Any())
        } else if (requestCode == REQUEST_FIRST_SUBSCRIBE_LABLE) {
            if (resultCode == Activity.RESULT_OK) {
                RouteNavigator.toHomepageWithKeyword(
                    this,
                    LoginActivity::class.java.simpleName,
                    null,
                    0,
                    "",
                    false
                )
                finish()
            }
        } else if (requestCode == 32973) {
            // Weibo SSO authorization result
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data)
        } else
            Tencent.onActivityResultData(requestCode, resultCode, data, null)
    }

    /**
     * Pops the top stacked fragment when there is one. Otherwise, from the verify-code or account
     * page, back returns to the Taobao or third-party login page, depending on whether Taobao is
     * installed. From any other page, it defers to AppExitUtils.
     */
    override fun onBackPressed() {
        var fragment: Fragment?
        if (!supportFragmentManager.popBackStackImmediate()) {
            fragment = getVisibleFragment()
            if (fragment is LoginVerifyCodeFragment || fragment is LoginPhoneAccountFragment)
                viewModel.pageJumpLiveData.value =
                    if (viewModel.taobaoInstalled)  "toTaoBaoLogin" else "toThirdLogin"
            else AppExitUtils.exitOnBackPress(this)
        }
    }

    /**
     * ASYNC delivery runs this on an EventBus background thread, so fetchWechatToken is called off
     * the main thread with the code carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: CodeMessage) {
        viewModel.fetchWechatToken(event.code)
    }

    /**
     * Its parameter type is Any, so with EventBus's default event inheritance it receives every
     * event posted to the default bus, including the two other event types here. Each one retries
     * the proxy install, which returns early unless the SDK auth page is the resumed activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginAuthActivityResumeEvent(any: Any) {
        proxyThirdSDKCheckBoxListener()
    }

    /**
     * MAIN delivery is needed because assigning LiveData.value is only allowed on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: KeySuccessEvent) {
        viewModel.loadingLiveData.value = false
    }
}
