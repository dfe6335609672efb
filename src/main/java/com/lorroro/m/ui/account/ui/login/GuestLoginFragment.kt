/*
 * Shows a login chooser offering third-party sign-in, phone login and designer registration,
 * forwarding each tap to the hosting activity's LoginOperationListener or to RouteNavigator for
 * the agreement and privacy pages. The params come from the bundle built by newInstance and are
 * read in onCreate, and the listener is held only between onAttach and onDetach. Each time the
 * view is created it also sends one analytics event.
 */
package com.lorroro.m.ui.account.ui.login

import com.lorroro.m.analysis.ServiceLocator

import android.content.Context
import android.os.Bundle
import android.view.View

import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifeCycleSupportFragment
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.registerAndLogin.LoginOperationListener
import com.lorroro.m.ui.account.bean.LoginParmas
import com.lorroro.mobile.utils.AppConstants

/**
 * <pre>
 *     @desc   : 第三方登录
 * </pre>
 */
class GuestLoginFragment : BaseLifeCycleSupportFragment(), View.OnClickListener {
    /**
     * Set in onCreate, whose !! throws when the fragment was not built with newInstance.
     */
    lateinit var entryParams: LoginParmas
    /**
     * This listener type is imported from the registerAndLogin package, and its toIdentityLogin is
     * called with no argument; while it is null, the taps it would handle are ignored.
     */
    private var loginOperationListener: LoginOperationListener? = null

    override fun getFragmentLayout(): Int {
        return R.layout.fragment_guest_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        entryParams = arguments?.getParcelable<LoginParmas>("entryParams")!!
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is LoginOperationListener) {
            loginOperationListener = activity as LoginOperationListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE removes the WeChat row from the layout when WeChat is not installed; its click
        // listener is still attached just below.
        if (!entryParams.isWechatInstall) {
            requireView().findViewById<View>(R.id.lin_weixin).visibility = View.GONE
        }
        requireView().findViewById<View>(R.id.lin_weixin).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_sina).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_qq).setOnClickListener(this)
        requireView().findViewById<View>(R.id.lin_phone).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvProtocol).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvPrivacy).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tvDesinerRegist).setOnClickListener(this)
        // The event carries the value stored under "service_id" via SpUtils, falling back to an
        // empty string, and fires on every onViewCreated, including each time the view is
        // recreated.
        val service = ServiceLocator.create(AnalyticsService::class.java)
        service.trackEvent("reg_page0", "weixin", SpUtils.getString(requireView().findViewById<View>(R.id.lin_weixin).context, "service_id", ""), "005_a")
    }

    override fun onDetach() {
        super.onDetach()
        loginOperationListener = null
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvDesinerRegist -> loginOperationListener?.toDesignerRegist()
            R.id.lin_weixin -> loginOperationListener?.loginWithWeixin()
            R.id.lin_sina -> loginOperationListener?.loginWithSina()
            R.id.lin_qq -> loginOperationListener?.loginQQ()
            R.id.lin_phone -> loginOperationListener?.toIdentityLogin()
            // Unlike the account-login screen, these routes pass an empty first argument and take
            // their URLs from AppConstants.
            R.id.tvProtocol -> RouteNavigator.toWeb("", AppConstants.getServiceAgreementUrl())
            R.id.tvPrivacy -> RouteNavigator.toWeb("", AppConstants.getPrivacyPolicyUrl())
        }
    }

    companion object {

        fun newInstance(entryParams: LoginParmas): GuestLoginFragment {
            val f = GuestLoginFragment()
            val b = Bundle()
            b.putParcelable("entryParams", entryParams)
            f.arguments = b
            return f
        }
    }

}
