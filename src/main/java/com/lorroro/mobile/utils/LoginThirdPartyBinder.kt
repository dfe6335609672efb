/*
 * Wires the third-party login icon row to LoginViewModel. The WeChat and Taobao icons are shown
 * only when the view model reports those apps as installed, and that check is read once at bind
 * time. Each icon's click first records an analytics event and then hands off to a view model
 * action. Calling bindViews again replaces the earlier click listeners.
 */
package com.lorroro.mobile.utils

import android.view.View
import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.m.databinding.LayoutThirdPlatformGroupBinding
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.viewmodel.LoginViewModel

object LoginThirdPartyBinder {
    fun bindViews(viewModel: LoginViewModel, layoutBinding: LayoutThirdPlatformGroupBinding) {
        layoutBinding.run {
            weixinIcon.visibility = if (viewModel.wxAppInstalled) View.VISIBLE else View.GONE
            taobaoIcon.visibility = if(viewModel.taobaoInstalled) View.VISIBLE else View.GONE
            weixinIcon.setOnClickListener { view ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_weixin")
                viewModel.requestWechatAuth()
            }

            sinaIcon.setOnClickListener { view ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_weibo")
                viewModel.startOauthPhoneLogin()
            }

            qqIcon.setOnClickListener { view ->
                AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                        .reportRegProcess("third_party_qq")
                viewModel.startOneKeyLogin()
            }

            phoneIcon.setOnClickListener { view ->
                ApiProxyFactory.getProxy<GioApi>(GioApi::class.java)
                        .trackPageNameEvent("failvertify_click", "failquickvertify_page")
                // Goes to the verification-code page when AccountConfig.flag is false or the
                // privacy prompt was shown in splash, and otherwise runs startLoginAuth. Assigning
                // value rather than posting relies on click listeners running on the main thread.
                if (!AccountConfig.flag || viewModel.showPrivacyInSplash) {
                    ApiProxyFactory.getProxy<GioApi>(GioApi::class.java)
                            .trackPageResourceEvent("vertifycode_pageview", "FromLoginPage")
                    viewModel.pageJumpLiveData.value = "toVerifyCodeLogin"
                } else {
                    viewModel.startLoginAuth()
                }
            }

            taobaoIcon.setOnClickListener { view ->
                ApiProxyFactory.getProxy<GioApi>(GioApi::class.java)
                        .logButtonClickEventTypePos("link", "bottom")
                viewModel.loginWithTaobao()
            }
        }

    }
}
