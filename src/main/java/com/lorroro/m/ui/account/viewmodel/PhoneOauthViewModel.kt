/*
 * Requests phone info from the SDK helper when the view model is created, using request code 1.
 * When the callback reports result code 103000 for that request, it stores an operator name in
 * AccountConfig.route, sets AccountConfig.flag, and posts a signal to resultLiveData. The helper
 * and callback are each created once, on first use.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import org.json.JSONObject

class PhoneOauthViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val listenerLazy = lazy { TokenCallback() }
    private val authHelperLazy = lazy { AuthnHelper.getInstance(application) }

    /**
     * Carries no data; a new Any only signals success, and postValue allows posting from a
     * background callback thread.
     */
    private val resultLiveData = MutableLiveData<Any>()

    init {
        getAuthnHelper().getPhoneInfo("YOUR_APP_ID", "YOUR_APP_KEY", getTokenListener(), 1)
    }

    fun getResultLiveData() = resultLiveData

    fun getAuthnHelper() = authHelperLazy.value

    fun getTokenListener() = listenerLazy.value

    private fun refreshOperatorInfo() {
        val netTypeJson = getAuthnHelper().getNetworkType(getApplication<Application>())

        // Without operatorType, AccountConfig.route keeps its previous value; an unmatched code
        // stores an empty name.
        if (netTypeJson.has("operatorType")) {
            val operator = netTypeJson.getString("operatorType")
            // Maps the carrier code reported by the SDK to its display name
            val name = when (operator) {
                "1" -> "中国移动"
                "2" -> "中国联通"
                "3" -> "中国电信"
                else -> ""
            }

            AccountConfig.route = name
        }

    }

    inner class TokenCallback : TokenListener {
        override fun onGetTokenComplete(requestCode: Int, result: JSONObject?) {
            if (result != null && result.has("resultCode") && result.getString("resultCode") == "103000") {
                // Other request codes are ignored, so only requests tagged 1 reach the success
                // path.
                if (requestCode == 1) {
                    refreshOperatorInfo()
                    AccountConfig.flag = true
                    resultLiveData.postValue(Any())
                }
            }
        }

    }

    companion object
}
