/*
 * Links the signed-in user's account to QQ, WeChat, Weibo or Taobao, and can unlink them. Each
 * platform's auth result ends in a LoginRequest whose type is one of "qq", "weixin", "sina" or
 * "taobao". That request goes to bindThirdAccount, which sends it to the setting repository. On
 * success it sets the matching bind flag on the cached userInfo and posts the type to
 * resultLiveData. The WeChat and Weibo SDKs are set up in init, so they are ready before any auth
 * request is sent.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.HZUserInfo
import com.entity.LoginRequest
import com.lorroro.account.api.currentUserInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.account.model.AccountLoginRepository
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.TaobaoLoginHelper
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class ThirdAccountViewModel(application: Application) : BaseAndroidViewModel(application) {
    private var wxApi: IWXAPI? = null
    /**
     * Gets the type string ("sina", "qq", "weixin" or "taobao") after each successful bind or
     * unbind, so observers can refresh that row.
     */
    val resultLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Stays null if currentUserInfo throws in init, and then every bind flag update below is
     * skipped by the safe call.
     */
    var userInfo: HZUserInfo? = null
    private val settingRepository: AccountSettingRepository by lazy {
        AccountSettingRepository()
    }
    private val loginRepository: AccountLoginRepository by lazy {
        AccountLoginRepository()
    }
    /**
     * Built on first access, so the QQ SDK instance exists only once a caller touches tencent or
     * bindQqToken runs.
     */
    val tencent: Tencent by lazy { Tencent.createInstance(AppConstants.QQ_APP_ID, getApplication()) }
    val tencentListener: TencentAuthListener by lazy { TencentAuthListener() }
    val weiboListener: WeiboAuthListener by lazy { WeiboAuthListener() }

    init {
        try {
            userInfo = currentUserInfo()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        wxApi = WXAPIFactory.createWXAPI(
                application,
                AppConstants.WECHAT_APP_ID,
                true
        )

        wxApi?.registerApp(AppConstants.WECHAT_APP_ID)

        val config = AuthInfo(
                application,
                AppConstants.WEIBO_APP_KEY,
                "http://www.homedesign.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write,"
        )
        WbSdk.install(application, config)
    }

    /**
     * Runs the bind in viewModelScope. Only Result.Success changes state: the flag for
     * request.type becomes 1, and an unlisted type changes no flag but is still posted.
     * Result.Error goes to postError, and any other result kind does nothing.
     */
    private fun bindThirdAccount(request: LoginRequest) {
        viewModelScope.launch {
            val result = settingRepository.bindThirdAccount(request)
            when (result) {
                is Result.Success -> {
                    when (request.type) {
                        "sina" -> userInfo?.bind_sina = 1
                        "qq" -> userInfo?.bind_qq = 1
                        "weixin" -> userInfo?.bind_weixin = 1
                        "taobao" -> userInfo?.bind_taobao = 1
                    }
                    resultLiveData.postValue(request.type)
                    ToastUtil.showToastText(getApplication(), "绑定成功")
                }
                else -> {}
            }

            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    fun sendWechatAuthRequest() {
        // Returns with no message when WeChat is not supported, so the caller gets no feedback.
        if (!DeviceApiHelper.isWeChatSupported(getApplication())) {
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        // The reply to this request is not handled here. bindWechat is what turns an authorization
        // code into a bind.
        wxApi?.sendReq(req)
    }

    /**
     * Mirrors bindThirdAccount but sets the flag to 0. It calls the repository with the raw type
     * string and then shows the unbind toast on success.
     */
    fun unBindThirdAccount(type: String) {
        viewModelScope.launch {
            val result = settingRepository.unBindThirdAccount(type)
            if (result is Result.Success) {
                when (type) {
                    "sina" -> userInfo?.bind_sina = 0
                    "qq" -> userInfo?.bind_qq = 0
                    "weixin" -> userInfo?.bind_weixin = 0
                    "taobao" -> userInfo?.bind_taobao = 0
                }
                resultLiveData.postValue(type)

                ToastUtil.showToastText(getApplication(), "解绑成功")
            }

            if (result is Result.Error) {
                postError(result.exception)
            }
        }
    }

    inner class WeiboAuthListener : WbAuthListener {
        override fun onSuccess(oauth2AccessToken: Oauth2AccessToken) {
            val accessToken = Oauth2AccessToken.parseAccessToken(oauth2AccessToken.bundle)
            // Parses the token from the bundle and binds only if the session is valid. Otherwise
            // it shows the failure toast. Cancel shows nothing.
            if (accessToken.isSessionValid) {
                bindSina(oauth2AccessToken)
            } else {
                ToastUtil.showToastText(getApplication(), "绑定失败")
            }
        }

        override fun cancel() {}

        override fun onFailure(wbConnectErrorMessage: WbConnectErrorMessage) {
            ToastUtil.showToastText(getApplication(), "绑定失败")
        }

    }

    inner class TencentAuthListener : IUiListener {
        override fun onComplete(o: Any?) {
            // Passes the raw SDK response on. Errors show the failure toast, while cancel and
            // warnings are ignored.
            bindQqToken(o)
        }

        override fun onError(e: UiError?) {
            ToastUtil.showToastText(getApplication(), "绑定失败")

        }

        override fun onCancel() {

        }

        override fun onWarning(warningCode: Int) {

        }

    }

    fun bindQqToken(o: Any?) {
        // A null response becomes the text "null", which JSONObject rejects with JSONException, so
        // it ends in the failure toast.
        val response = o.toString()
        try {
            val jsonObject = JSONObject(response)
            val request = LoginRequest()
            request.openid = jsonObject.getString("openid")
            request.access_token = jsonObject.getString("access_token")
            request.scope = "get_user_info"
            request.oauth_consumer_key = AppConstants.QQ_APP_ID
            request.type = "qq"
            // The expiry is turned into a string by concatenation. The token and openId are stored
            // on the QQ SDK before the server bind runs, so they stay set even if that bind fails.
            tencent.qqToken.setAccessToken(request.access_token, "" + jsonObject.getLong("expires_in"))
            tencent.qqToken.openId = request.openid
            bindThirdAccount(request)
        } catch (e: JSONException) {
            e.printStackTrace()
            ToastUtil.showToastText(getApplication(), "绑定失败")

        }

    }

    fun bindWechat(code: String) {
        // Two steps: the code is exchanged for a token first. Only on success does
        // bindThirdAccount start its own coroutine. An exchange error shows a toast instead of
        // going through postError.
        viewModelScope.launch {
            val result = loginRepository.getWechatToken(
                    AppConstants.WECHAT_APP_ID,
                    AppConstants.WECHAT_APP_SECRET,
                    code,
                    "authorization_code"
            )
            if (result is Result.Success) {
                val request = LoginRequest()
                request.openid = result.data.openid
                request.unionid = result.data.unionid
                request.scope = result.data.scope
                request.refresh_token = result.data.refresh_token
                request.access_token = result.data.access_token
                request.type = "weixin"
                bindThirdAccount(request)
            }
            if (result is Result.Error) {
                ToastUtil.showToastText(getApplication(), "绑定失败")
            }
        }
    }

    fun bindSina(oauth2AccessToken: Oauth2AccessToken) {
        // Parses the token from the bundle again, even though the listener already parsed it when
        // checking validity.
        val accessToken = Oauth2AccessToken.parseAccessToken(oauth2AccessToken.bundle)
        val request = LoginRequest()
        request.sinaAccessToken = accessToken
        request.access_token = oauth2AccessToken.token
        request.sina_uid = oauth2AccessToken.uid
        request.type = "sina"
        bindThirdAccount(request)
    }

    fun bindTaobao() {
        // The helper's callback gives an openid and an access token, and these are bound as a
        // "taobao" request.
        TaobaoLoginHelper.login { openid, accessToken ->
            val request = LoginRequest()
            request.type = "taobao"
            request.access_token = accessToken
            request.openid = openid
            bindThirdAccount(request)
        }
    }
}
