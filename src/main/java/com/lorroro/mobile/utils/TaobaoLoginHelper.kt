/*
 * Drives Taobao login and logout through the AlibcLogin SDK. login first makes sure AlibcManager
 * is initialised, and when it isn't, the login screen is shown from the init callback. On success
 * the callback reads topAccessToken from the SDK's user info and passes it to the caller together
 * with the raw result. On failure it only shows a toast.
 */
package com.lorroro.mobile.utils

import android.content.Context
import com.alibaba.alibclogin.AlibcLogin
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback
import com.lorroro.alibc.AlibcManager
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.app.JApplication

object TaobaoLoginHelper {

    private fun showLogin(loginSuccessFun: (String?, String?) -> Unit) {
        AlibcLogin.getInstance().showLogin(loginCallback(loginSuccessFun))
    }

    private class loginCallback(val loginSuccessFun: (String?, String?) -> Unit) : AlibcLoginCallback {
        override fun onFailure(code: Int, msg: String) {
            // No toast appears when no activity is resumed, and loginSuccessFun is not called on
            // failure.
            val activity = JApplication.getInstance().resumedActivity
            activity?.let {
                ToastUtil.showToastText(it, "授权失败")
            }
        }

        override fun onSuccess(result: String?, extra: String?) {
            val map = AlibcLogin.getInstance().userInfo
            // A missing key gives the string "null", since toString on a null value returns it.
            val topAccessToken = map["topAccessToken"].toString()
            loginSuccessFun(result, topAccessToken)
        }

    }

    private class LogoutCallback : AlibcLoginCallback {
        override fun onFailure(code: Int, msg: String) {}
        override fun onSuccess(token: String?, extra: String?) {}
    }
    /**
     * 登录
     */
    fun login(loginSuccessFun: (String?, String?) -> Unit) {
        if(!AlibcManager.initialized) {
            val application = JApplication.getInstance().application
            AlibcManager.init(application) {
                showLogin(loginSuccessFun)
            }
        } else {
            showLogin(loginSuccessFun)
        }
    }

    /**
     * 登出
     */
    fun logout() {
        // Logout is skipped when not logged in, and its outcome is ignored.
        if(AlibcLogin.getInstance().isLogin) {
            AlibcLogin.getInstance().logout(LogoutCallback())
        }
    }

    fun isTaobaoInstalled(context: Context): Boolean {
        // Checks by package name only.
        return DeviceInfo2.isPackageInstalled(context, "com.taobao.taobao")
    }
}
