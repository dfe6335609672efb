/*
 * Starts a lookup of the device's own phone number through AuthnHelper and reports the outcome to
 * analytics. requestPhoneInfo records lastRequestTime, then calls getPhoneInfo with the app id,
 * key, shared listener and LOGIN_TYPE. The SDK answers through onGetTokenComplete, which measures
 * elapsed milliseconds from that timestamp. When resultCode is "103000" and the request code
 * matches, it sets AccountConfig.flag, stores an operator label in AccountConfig.route and logs a
 * success. Any other resultCode logs a failure. All state lives in this singleton, so overlapping
 * requests share one lastRequestTime.
 */
package com.lorroro.m.ui.account.viewmodel

import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.mobile.utils.AppConstants

import org.json.JSONObject

/**
 *  @desc : 本机号码认证
 */
object PhoneOauthHelper {

    private val phoneListener by lazy { PhoneTokenListener() }
    private val oauthPhoneHelper by lazy { AuthnHelper.getInstance(JApplication.instance.applicationContext) }
    // request code passed to getPhoneInfo and checked in the token callback
    private const val LOGIN_TYPE = 1
    /**
     * Each requestPhoneInfo call overwrites this value. For example, a request at 1000 ms and a
     * callback at 1350 ms log "350".
     */
    private var lastRequestTime: Long = 0


    /**
     * 获取运营商名称
     */
    private fun getOperatorName(): String? {
        val networkType = oauthPhoneHelper.getNetworkType(JApplication.instance.applicationContext)
        if (networkType.has("operatorType")) {
            val operatorType = networkType.getString("operatorType")
            AccountConfig.route = when (operatorType) {
                "1" -> "中国移动"
                "2" -> "中国联通"
                "3" -> "中国电信"
                else -> ""
            }
            return AccountConfig.route
        }
        return null
    }

    fun requestPhoneInfo() {
        lastRequestTime = System.currentTimeMillis()
        oauthPhoneHelper.getPhoneInfo(AppConstants.PHONE_OAUTH_APP_ID, AppConstants.PHONE_OAUTH_APP_KEY, phoneListener, LOGIN_TYPE)
    }

    class PhoneTokenListener : TokenListener {
        /**
         * Reports the outcome of the phone info request together with the operator and elapsed time.
         */
        override fun onGetTokenComplete(code: Int, result: JSONObject?) {
            // A null result, or one without resultCode, logs nothing.
            result?.apply {
                if (has("resultCode")) {
                    if (getString("resultCode") == "103000") {
                        // A "103000" result with a different request code is neither flagged nor
                        // logged.
                        val code = (code == LOGIN_TYPE)
                        if (code) {
                            getOperatorName()
                            AccountConfig.flag = true
                            // service_id is read from shared preferences when the callback runs,
                            // not when the request starts.
                            ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyGetNumber(
                                SpUtils.getString(JApplication.instance.applicationContext, "service_id"),
                                getOperatorName(), "true", (System.currentTimeMillis() - lastRequestTime).toString(), this.getString("resultCode")
                            )
                        }
                    } else {
                        // The failure log passes a null operator and "false", along with the
                        // elapsed time and the returned code.
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyGetNumber(
                            SpUtils.getString(JApplication.instance.applicationContext, "service_id"),
                            null, "false", (System.currentTimeMillis() - lastRequestTime).toString(), this.getString("resultCode")

                        )
                    }
                }
            }
        }

    }

}
