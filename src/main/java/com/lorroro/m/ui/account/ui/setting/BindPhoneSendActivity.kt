package com.lorroro.m.ui.account.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.cmic.sso.sdk.view.AuthThemeConfig
import com.entity.DecorationInfo
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityBindPhoneSendBinding
import com.lorroro.m.databinding.FragmentBindPhoneSendBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.viewmodel.PhoneOauthViewModel
import com.lorroro.mobile.utils.AppConstants

/**
 * 绑定手机并发送 (the designer list's consult while the user's decoration info isn't complete): the carrier's one-tap
 * page (fragment_bind_phone_send over its number and button) or, when the carrier answers without a token or the user
 * taps 其他手机号, the bind-phone page (phone and code); the phone bound comes back in the DecorationInfo ("info")
 * that the consult sends to the designers.
 */
@Route(path = "/account/bindphoneAndSend")
class BindPhoneSendActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityBindPhoneSendBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        viewBinding.ivBack.setOnClickListener { finish() }
        if (savedInstanceState != null) return
        viewBinding.loadingView.showLoading()
        val authHelper = ViewModelProvider(this)[PhoneOauthViewModel::class.java].getAuthnHelper()
        val content = FragmentBindPhoneSendBinding.inflate(layoutInflater)
        content.tvPhoneNetworkType.text = AccountConfig.route
        content.ivBack.setOnClickListener { authHelper.quitAuthActivity(); finish() }
        content.tvOtherPhone.setOnClickListener { authHelper.quitAuthActivity(); toOtherPhone() }
        authHelper.setAuthThemeConfig(AuthThemeConfig.Builder().setAuthContentView(content.root).build())
        authHelper.loginAuth(AppConstants.PHONE_OAUTH_APP_ID, AppConstants.PHONE_OAUTH_APP_KEY, { _, result ->
            // 200020: the user closed the carrier's page. A token is for the server's one-tap sign-in, which binds no
            // phone: it and a failure (the stand-in's: unavailable) go on to the bind-phone page.
            runOnUiThread { if (result?.optString("resultCode") == "200020") finish() else toOtherPhone() }
        }, 2)
    }

    private fun toOtherPhone() {
        RouteNavigator.toBindPhoneForResult(this, BindPhoneActivity.TYPE_DESIGNER_UPDATE, "", REQUEST_PHONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PHONE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent().putExtra("info", DecorationInfo().apply {
                phone = data?.getStringExtra(BindPhoneActivity.RESULT_TEL)
            }))
        }
        finish()
    }

    companion object {
        private const val REQUEST_PHONE = 1
    }
}
