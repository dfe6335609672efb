/*
 * Drives the login screen for phone password, phone code, one-key phone token, QQ, Weibo, WeChat
 * and Taobao sign-in. Each entry point builds a LoginRequest and hands it to submitLoginRequest,
 * which calls the repository and branches on the returned code to one of three result handlers.
 * Third-party SDK callbacks arrive through the inner listener classes and feed the same path, and
 * the tokens they leave in fields are read later by fetchThirdPartyProfile. The UI hears only
 * through LiveData fields: loadingLiveData brackets each attempt, pageJumpLiveData carries route
 * names, and the bind and onboarding events pick the next screen. Each login method replaces
 * loginCache, the result handlers write it to SharedPreferences as JSON, and routeAfterLaunch
 * reads it to choose the first route.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.entity.HZUserInfo
import com.entity.LoginCache
import com.entity.LoginRequest
import com.entity.SubscribeInfo
import com.entity.UserManagerInfo
import com.entity.WechatEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.m.app.JApplication
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.model.AccountLoginRepository
import com.lorroro.m.ui.account.model.PhoneVerifyCodeRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.DeviceApiHelper
import com.lorroro.mobile.utils.ErrorUtils
import com.lorroro.mobile.utils.TaobaoLoginHelper
import com.lorroro.mobile.utils.TimeUtils2
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.exception.WeiboException
import com.sina.weibo.sdk.net.AsyncWeiboRunner
import com.sina.weibo.sdk.net.RequestListener
import com.sina.weibo.sdk.net.WeiboParameters
import com.tencent.connect.UserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LoginViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Set by handleFirstLogin when the server marks the user as coming from the designer flow.
     * verifyPhoneCode only goes on to log in while this is true.
     */
    var designer = false

    companion object {
        const val AUTH_REQUEST_CODE = 2
    }

    /**
     * Set by startLoginAuth. PhoneTokenListener subtracts it from the current time to report how
     * long the one-key authorization took.
     */
    private var authStartTime: Long = 0
    /**
     * Filled by loginWithSinaToken and read by fetchThirdPartyProfile to query the Weibo profile.
     * It stays null until a Weibo login has run.
     */
    private var sinaAccessToken: Oauth2AccessToken? = null
    /**
     * Both WeChat values are captured by loginWithWechat through apply side effects.
     * fetchThirdPartyProfile takes the WeChat branch only when both are non-empty.
     */
    private var wechatAccessToken: String? = null
    private var wechatOpenId: String? = null
    var userInfo: HZUserInfo? = null

    private val accountRepository by lazy { AccountLoginRepository() }

    private val phoneVerifyCodeRepository by lazy { PhoneVerifyCodeRepository() }

    var lastLoginTag = ""
    var defaultLoginType = "default"  // 默认登录状态

    /**
     * The QQ SDK instance is created lazily from the application context. handleQqLoginResult
     * stores the access token and open id on its qqToken, and the QQ profile request later reuses
     * that token.
     */
    val tencent: Tencent by lazy { Tencent.createInstance(AppConstants.QQ_APP_ID, application) }
    val tencentListener by lazy { TencentListener() }
    val weiboListener by lazy { WeiboAuthListener() }
    private val phoneListener by lazy { PhoneTokenListener() }
    val oauthPhoneHelper: AuthnHelper by lazy { AuthnHelper.getInstance(application) }
    /**
     * This is read before the first init block runs, so it keeps the stored value even though init
     * then resets the preference to false. The flag therefore holds only for the first
     * LoginViewModel built after it was set.
     */
    val showPrivacyInSplash = SpUtils.getBoolean(application,"show_private_check_in_splash",false)

    var channel: String? = null

    private var wxApi: IWXAPI? = null
    var wxAppInstalled = false
    var taobaoInstalled = false

    /**
     * No initializer is given because the first init block always assigns it, either as an empty
     * LoginCache or parsed from the stored JSON.
     */
    var loginCache: LoginCache

    init {
        // Unless the splash screen asked to show the privacy check, the stored agreement is
        // cleared. This means checkPrivacyAgreed fails until the user agrees again on this screen.
        if(!showPrivacyInSplash){
            SpUtils.putBoolean(application, "show_private_check", false)
        }
        SpUtils.putBoolean(application,"show_private_check_in_splash",false)

        channel = DeviceInfo2.getChannel(application)

        val wxAppId = AppConstants.WX_APP_ID
        wxApi = WXAPIFactory.createWXAPI(application, wxAppId, true)
        wxApi?.registerApp(wxAppId)
        // The SDK is only installed if the agreement flag is still set after the line above.
        // startOauthPhoneLogin calls it again once agreement is confirmed.
        initWeiboSdk()

        wxAppInstalled = wxApi?.isWXAppInstalled ?: false
        try {
            // getPackageInfo throws when the package is absent, so the empty catch leaves
            // taobaoInstalled false in that case.
            taobaoInstalled = JApplication.getInstance().applicationContext.packageManager.getPackageInfo("com.taobao.taobao", 0) != null
        } catch (e: Exception) {
        }

        // Both logged-in flags are cleared on every construction. Only handleFirstLogin sets them
        // back to true after it fetches the user info.
        SpUtils.putBoolean(application, AppConstants.KEY_LOGGED_IN, false)
        SpUtils.putBoolean(application, AppConstants.KEY_LOGGED_IN_EXTRA, false)

        var firstLogin = SpUtils.getBoolean(application, AppConstants.KEY_FIRST_LOGIN_FLAG, true)
        if (firstLogin) {
            SpUtils.putBoolean(application, AppConstants.KEY_FIRST_LOGIN_FLAG, false)
        }
        val cacheValue = SpUtils.getString(application, AppConstants.KEY_LOGIN_CACHE, "")
        // An empty stored string yields a fresh LoginCache. Otherwise the JSON written by an
        // earlier login handler is restored, which routeAfterLaunch relies on.
        loginCache = if (cacheValue.isEmpty()) LoginCache() else GsonFactory.getSingletonGson().fromJson(cacheValue, LoginCache::class.java)
    }

    /**
     * This is shared by submitLoginRequest for code 104 and by PhoneTokenListener for failed
     * one-key attempts. It closes the authorization page and sends the user to verification-code
     * login. pageJumpLiveData is set with setValue, so this must run on the main thread.
     */
    private fun showOneKeyLoginFailure() {
        oauthPhoneHelper.quitAuthActivity()
        ToastUtil.showToastText(getApplication<Application>(), "运营商信息获取失败，请使用验证码登录")
        ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent("quickvertify_pageview", "FromLoginPage")
        pageJumpLiveData.value = "toVerifyCodeLogin"
        loadingLiveData.postValue(false)
    }

    val errorLiveData = MutableLiveData<Throwable>()
    val agreementRequiredEvent = SingleLiveEvent<Any>()

    val loadingLiveData = MutableLiveData<Boolean>()
    val toastLiveData = MutableLiveData<String>()

    val pageJumpLiveData = MutableLiveData<String>()

    val bindPhoneLiveData = MutableLiveData<Any>()
    val bindFirstLiveData = MutableLiveData<Any>()
    val bindSecondLiveData = MutableLiveData<Any>()
    val loginTypeLiveData = MutableLiveData<String>()
    val phoneBindLiveData = MutableLiveData<Any>()
    val onboardingUrlLiveData = MutableLiveData<String>()

    val oneKeyLoginLiveData = MutableLiveData<Any>()

    val preLoginLiveData = MutableLiveData<Any>()

    /**
     * 1000 * 60 * 60 is 3,600,000 ms, one hour. Together with the one-second interval below, the
     * timer ticks roughly 3600 times.
     */
    val cacheTimeoutMillis = 1000 * 60 * 60L

    val oauthPhoneReadyLiveData = MutableLiveData<String>()

    /**
     * The timer is lazy, so it is only created when the init block below starts it or when
     * onCleared cancels it.
     */
    private val countDownTimer by lazy { OauthPhoneTimer(cacheTimeoutMillis +0, DateUtils.SECOND_IN_MILLIS,oauthPhoneReadyLiveData)
    }

    init {
        // While AccountConfig.flag is false the timer starts at once. On each tick OauthPhoneTimer
        // requests phone info again and signals readiness.
        if(!AccountConfig.flag){
            countDownTimer.start()
        }
    }

    /**
     * This handles login result code 13. needRelogin is set true here, whereas handleFirstLogin
     * sets it false. Routing checks bindPhone "0" first, then maps type "1", "6" and "2" to their
     * bind events. Any other type posts nothing beyond clearing loading.
     */
    private fun handleUserInfoResult(userInfo: HZUserInfo?) {
        this.userInfo = userInfo
        this.userInfo?.needRelogin = true
        AccountUtils.updateUserInfo(this.userInfo)
        SpUtils.putString(getApplication<Application>(), AppConstants.KEY_LOGIN_CACHE, GsonFactory.getSingletonGson().toJson(loginCache))
        loadingLiveData.postValue(false)
        if (TextUtils.equals(this@LoginViewModel.userInfo?.bindPhone, "0")) {
            bindPhoneLiveData.postValue(Any())
        } else {
            when (this@LoginViewModel.userInfo?.type) {
                "1" -> {
                    phoneBindLiveData.postValue(Any())
                }
                "6" -> {
                    bindSecondLiveData.postValue(Any())
                }
                "2" -> {
                    bindFirstLiveData.postValue(Any())
                }
            }
        }
    }

    //region 协议

    private fun checkPrivacyAgreed(): Boolean {
        // Agreement is true only when the stored "show_private_check" flag is set. Otherwise the
        // user gets a toast, and a one-shot event lets the screen highlight the agreement.
        return if (SpUtils.getBoolean(getApplication<Application>(), "show_private_check")) {
            true
        } else {
            toastLiveData.postValue("请先勾选协议后再进行登录")
            agreementRequiredEvent.postValue(Any())
            false
        }
    }

    //endregion

    private fun reportThirdPlatformInfo(type: String?, info: String?) {
        // The report runs in its own coroutine, so finishThirdPartyLogin does not wait for it, and
        // its result is ignored.
        viewModelScope.launch {
            accountRepository.reportThirdPlatformInfo(type, info)
        }
    }

    /**
     * This handles login result code 3. It stores the user, persists loginCache, calls
     * initUserInfo, and only on success fetches the full user info, sets both logged-in flags, and
     * checks status. Designers go to the registration-complete page. Others go to the onboarding
     * URL if the status check returned a non-empty one, and to phoneBindLiveData if it did not.
     * Either repository failure clears loading and posts the error.
     */
    private suspend fun handleFirstLogin(userInfo: HZUserInfo?, loginRequest: LoginRequest) {
        this@LoginViewModel.userInfo = userInfo
        this.userInfo?.lg_type = loginRequest.type

        this.userInfo?.needRelogin = false

        AccountUtils.updateUserInfo(this.userInfo)

        if (this.userInfo?.is_from_designer == 1) {
            designer = true
        }

        SpUtils.putString(getApplication<Application>(), AppConstants.KEY_LOGIN_CACHE, GsonFactory.getSingletonGson().toJson(loginCache))


        this.userInfo?.channel = channel
        // For designers, decoration_status is forced to "4" before it is sent to initUserInfo.
        if (designer) {
            this.userInfo?.decoration_status = "4";
        }
        accountRepository.initUserInfo(this.userInfo?.nick
                , this.userInfo?.channel
                , this.userInfo?.decoration_status)
        val registerResult = accountRepository.initUserInfo(this.userInfo?.nick
                , this.userInfo?.channel
                , this.userInfo?.decoration_status)
        // The branch depends only on the result of this second call.
        if (registerResult is Result.Success<*>) {

            val userInfoResult = accountRepository.getUserInfo()

            if (userInfoResult is Result.Success<*>) {
                val userInfoApi = userInfoResult.data as ApiModel<UserManagerInfo>
                val userManagerInfo = userInfoApi.data
                // The whole userInfo object is replaced by the server copy, so fields set earlier
                // in this method, such as lg_type and channel, are not carried over unless the
                // server returns them.
                this.userInfo = userManagerInfo?.user_info
                this.userInfo?.counter = userManagerInfo?.counter
                this.userInfo?.share_info = userManagerInfo?.share_info
                AccountUtils.updateUserInfo(this.userInfo)
                SpUtils.putBoolean(getApplication<Application>(), AppConstants.KEY_LOGGED_IN, true)
                SpUtils.putBoolean(getApplication<Application>(), AppConstants.KEY_LOGGED_IN_EXTRA, true)

                val checkResult = accountRepository.checkStatus()
                loadingLiveData.postValue(false)
                if (designer) {
                    pageJumpLiveData.postValue("toDesignerRegistComplete")
                } else {
                    // A failed status check is treated like a missing URL. It falls through to
                    // phoneBindLiveData rather than posting an error.
                    val subscribeUrl = if (checkResult is Result.Success<*>) {
                        val subscribeInfo = checkResult.data as ApiModel<SubscribeInfo>
                        subscribeInfo.data.onboading_url
                    } else {
                        null
                    }
                    if (subscribeUrl.isNullOrEmpty()) {
                        phoneBindLiveData.postValue(Any())
                    } else {
                        onboardingUrlLiveData.postValue(subscribeUrl)
                    }
                }

            } else if (userInfoResult is Result.Error) {
                loadingLiveData.postValue(false)
                postErrorTo(userInfoResult.exception, errorLiveData)
            }

        } else if (registerResult is Result.Error) {
            loadingLiveData.postValue(false)
            postErrorTo(registerResult.exception, errorLiveData)
        }
    }

    /**
     * This selects the profile source by lg_type. Weibo needs a stored token, WeChat needs both
     * stored values, and QQ uses the token set in handleQqLoginResult. Every branch ends in
     * finishThirdPartyLogin, passing the profile text on success and an empty string on failure,
     * so loading is always cleared.
     */
    private fun fetchThirdPartyProfile() {
        when {
            TextUtils.equals(userInfo?.lg_type, "sina") && sinaAccessToken != null -> {
                val requestParameters = WeiboParameters(AppConstants.WEIBO_APP_KEY)
                // The Weibo uid is converted to Long, so a non-numeric uid would throw
                // NumberFormatException before the request is sent.
                requestParameters.put("uid", sinaAccessToken?.uid?.toLong())
                requestParameters.put("access_token", sinaAccessToken?.token)
                AsyncWeiboRunner(getApplication<Application>()).requestAsync("https://api.weibo.com/2/users/show.json",
                        requestParameters,
                        "GET",
                        object : RequestListener {
                            override fun onComplete(response: String) {
                                finishThirdPartyLogin(response)
                            }

                            override fun onWeiboException(e: WeiboException) {
                                finishThirdPartyLogin("")
                            }
                        })
            }

            TextUtils.equals(userInfo!!.lg_type, "weixin")
                    && !TextUtils.isEmpty(wechatAccessToken)
                    && !TextUtils.isEmpty(wechatOpenId) -> {
                reportWechatToken(wechatAccessToken, wechatOpenId)
            }

            TextUtils.equals(userInfo!!.lg_type, "qq") -> {
                UserInfo(getApplication<Application>(), tencent.qqToken)
                        .getUserInfo(object : IUiListener {
                            override fun onCancel() {
                                finishThirdPartyLogin("")
                            }

                            override fun onComplete(p0: Any) {
                                val userData = p0.toString()
                                finishThirdPartyLogin(userData)
                            }

                            override fun onError(uiError: UiError) {
                                finishThirdPartyLogin("")
                            }

                            override fun onWarning(code: Int) {}
                        })
            }

            else -> {
                finishThirdPartyLogin("")
            }
        }
    }

    /**
     * The WeChat user info result is serialized back to JSON, so the profile has the same text
     * form as the Weibo and QQ responses.
     */
    private fun reportWechatToken(accessToken: String?, openId: String?) {
        viewModelScope.launch {
            val result = accountRepository.getWeixinUserInfo(accessToken, openId)
            if (result is Result.Success<*>) {
                val userData = GsonFactory.getSingletonGson().toJson(result.data)
                finishThirdPartyLogin(userData)
            } else {
                finishThirdPartyLogin("")
            }
        }
    }

    private fun initWeiboSdk() {
        // Installation only happens after privacy agreement. That is why both the init block and
        // startOauthPhoneLogin call this method.
        if (SpUtils.getBoolean(getApplication<Application>(), "show_private_check",false)) {
            val authInfo = AuthInfo(
                    getApplication<Application>(),
                    AppConstants.WEIBO_APP_KEY,
                    "http://www.homedecor.example/callback/callback.php",
                    "email,direct_messages_read,direct_messages_write,")
            WbSdk.install(getApplication<Application>(), authInfo)
        }
    }

    /**
     * apply returns the same string, so the open id and access token go into the request while
     * also being kept in fields for fetchThirdPartyProfile.
     */
    private fun loginWithWechat(wechatEntity: WechatEntity) {
        val loginRequest = LoginRequest()
        loginRequest.openid = wechatEntity.openid.apply { wechatOpenId = this }
        loginRequest.unionid = wechatEntity.unionid
        loginRequest.scope = wechatEntity.scope
        loginRequest.refresh_token = wechatEntity.refresh_token
        loginRequest.access_token = wechatEntity.access_token.apply { wechatAccessToken = this }
        loginRequest.type = "weixin"
        loginRequest.channel = channel

        submitLoginRequest(loginRequest)
        // loginCache is replaced here. The login result handlers later persist whichever
        // loginCache is current when they run.
        loginCache = LoginCache("weixin")
    }

    /**
     * Only onTick has work. Each tick posts "1" to oauthPhoneReadyLiveData while
     * AccountConfig.flag is false, and onFinish does nothing.
     */
    class OauthPhoneTimer(millisInFuture: Long, countDownInterval: Long, private val liveData: MutableLiveData<String>) : CountDownTimer(millisInFuture,countDownInterval){
        override fun onFinish() {

        }
        override fun onTick(p0: Long) {
            if(!AccountConfig.flag){
                PhoneOauthHelper.requestPhoneInfo()
                liveData.postValue("1")
            }
        }

    }

    /**
     * Receives the result of startLoginAuth. Only type 2 results trigger a login or a failure, and
     * other types are ignored.
     */
    inner class PhoneTokenListener : TokenListener {
        override fun onGetTokenComplete(type: Int, resultObject: JSONObject?) {
            if (resultObject != null && resultObject.has("resultCode")) {
                val resultCode = resultObject.getString("resultCode")
                // On "103000" the token from the result becomes a phone_token login. The method
                // stores both agreement preferences and logs the elapsed time since authStartTime.
                // For example, a start at 10,000 ms and a result at 12,500 ms log "2500".
                if (resultCode == "103000") {
                    if (type == 2) {
                        //成功
                        val loginRequest = LoginRequest()
                        loginRequest.type = "phone_token"
                        loginRequest.channel = channel
                        loginRequest.token = resultObject.getString("token")
                        loginCache = LoginCache("phone_token")
                        submitLoginRequest(loginRequest)
                        SpUtils.putBoolean(JApplication.getInstance().applicationContext, "show_private_check", true)
                        SpUtils.putInt(JApplication.getInstance().applicationContext, "agree_taobao_policy", 1)

                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyClick("true")
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyVertifyNumber( SpUtils.getString(JApplication.getInstance().applicationContext,"service_id"),
                                AccountConfig.route,"true",(System.currentTimeMillis() - authStartTime).toString(),resultObject.getString("resultCode"))

                    }
                } else if (resultCode != "200020") {
                    if (type == 2) {
                        showOneKeyLoginFailure()
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyClick("false")
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyVertifyNumber( SpUtils.getString(JApplication.getInstance().applicationContext,"service_id"),
                                AccountConfig.route,"false",(System.currentTimeMillis() - authStartTime).toString(),resultObject.getString("resultCode"))
                    }
                }
            } else {
                // A null result, or one without resultCode, is also treated as failure for type 2.
                if (type == 2) {
                    showOneKeyLoginFailure()
                }
            }
        }
    }

    /**
     * QQ login callbacks. Success parses the response in handleQqLoginResult, while failure and
     * cancel only clear loading, and failure also shows a toast.
     */
    inner class TencentListener : IUiListener {

        override fun onError(e: UiError?) {
            ToastUtil.showToastText(getApplication<Application>(), "登录失败")
            loadingLiveData.postValue(false)
        }

        override fun onComplete(p0: Any?) {
            handleQqLoginResult(p0)
        }

        override fun onCancel() {
            loadingLiveData.postValue(false)
        }

        override fun onWarning(p0: Int) {}
    }

    inner class WeiboAuthListener : WbAuthListener {

        override fun onFailure(exception: WbConnectErrorMessage) {
            loadingLiveData.postValue(false)
            ToastUtil.showToastText(getApplication<Application>(), "登录失败")
        }

        override fun cancel() {
            loadingLiveData.postValue(false)
        }

        /**
         * The token's bundle is parsed again to check that the session is valid before logging in.
         * loginWithSinaToken then parses it once more to keep the stored copy.
         */
        override fun onSuccess(token: Oauth2AccessToken) {
            val accessTokenFromBundle = Oauth2AccessToken.parseAccessToken(token.bundle)
            if (accessTokenFromBundle.isSessionValid) {
                loginWithSinaToken(token)
            } else {
                loadingLiveData.postValue(false)
                ToastUtil.showToastText(getApplication<Application>(), "登录失败")
            }
        }
    }

    fun loginWithPhonePassword(phoneNum: String?, password: String?, areaCode: String?) {
        if (!checkPrivacyAgreed()) return
        val loginRequest = LoginRequest()
        loginRequest.type = "phone"
        loginRequest.phone = phoneNum
        // The server receives TimeUtils2.encrypt of the password followed by the phone number, for
        // example "pw" and "123" give encrypt("pw123"). A null password becomes the text "null" in
        // Kotlin string concatenation.
        loginRequest.password = TimeUtils2.encrypt(password + phoneNum)
        loginRequest.channel = channel
        submitLoginRequest(loginRequest)

        loginCache = LoginCache("phone", phoneNum, areaCode)
    }

    /**
     * This only signals the UI, through preLoginLiveData, and shows loading. The actual pre-login
     * is done by whoever observes the event.
     */
    fun startOneKeyLogin() {
        if (!checkPrivacyAgreed()) return
        loadingLiveData.postValue(true)
        preLoginLiveData.postValue(Any())
    }

    fun startOauthPhoneLogin() {
        if (!checkPrivacyAgreed()) return
        // Called after the agreement check passes, so the Weibo SDK gets installed if init skipped
        // it.
        initWeiboSdk()
        loadingLiveData.postValue(true)
        oneKeyLoginLiveData.postValue(Any())
    }

    fun loginWithTaobao() {
        if (!checkPrivacyAgreed()) return
        // If either value from the helper is null the callback returns without posting loading or
        // submitting anything.
        TaobaoLoginHelper.login { openId, accessToken ->
            openId ?: return@login
            accessToken ?: return@login
            loadingLiveData.postValue(true)

            val loginRequest = LoginRequest()
            loginRequest.type = "taobao"
            loginRequest.access_token = accessToken
            loginRequest.openid = openId

            submitLoginRequest(loginRequest)
            loginCache = LoginCache("taobao")
        }
    }

    /**
     * The authorization request goes to the WeChat app, and the resulting code is expected back
     * through fetchWechatToken. Loading stays on until that path clears it.
     */
    fun requestWechatAuth() {
        if (!checkPrivacyAgreed()) return
        loadingLiveData.postValue(true)
        if (DeviceApiHelper.isWeChatSupported(getApplication<Application>())) {
            val authRequest = SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "none"
            }
            wxApi?.sendReq(authRequest)
        } else {
            toastLiveData.postValue("未安装微信或微信版本过低")
            loadingLiveData.postValue(false)
        }
    }

    /**
     * This reads "networktype" from the SDK's JSON and returns it as an Int. A JSONException, such
     * as a missing key, returns 0.
     */
    fun getNetworkTypeCode(): Int {
        val json = oauthPhoneHelper.getNetworkType(JApplication.getInstance().applicationContext)
        try {
            return json.getString("networktype").toInt()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * A successful verification only logs the user in when designer is true. Otherwise loading is
     * cleared and nothing else is posted. The login request uses type "phone", while the cache
     * records "phone_code".
     */
    fun verifyPhoneCode(areaCode: String?, phone: String, code: String, verifyType: String?, accessCode: String?) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val verifyResult = phoneVerifyCodeRepository.verifyCode(phone, code, verifyType, accessCode)
            if (verifyResult is Result.Success<*>) {
                if (designer) {
                    val loginRequest = LoginRequest()
                    loginRequest.type = "phone"
                    loginRequest.phone = phone
                    loginRequest.code = code
                    loginRequest.channel = channel

                    loginCache = LoginCache("phone_code", phone, areaCode)

                    submitLoginRequest(loginRequest)
                } else {
                    loadingLiveData.postValue(false)
                }
            }

            if (verifyResult is Result.Error) {
                loadingLiveData.postValue(false)
                postErrorTo(verifyResult.exception, errorLiveData)
            }
        }
    }

    /**
     * The code login sends type "phone" together with the code, so the server tells it apart from
     * password login by the fields present. loginCache records "phone_code" with the number and
     * area code.
     */
    fun loginWithPhoneCode(phoneNum: String?, verifyCode: String?, areaCode: String?) {
        if (!checkPrivacyAgreed()) return
        loadingLiveData.postValue(true)

        val loginRequest = LoginRequest()
        loginRequest.type = "phone"
        loginRequest.phone = phoneNum
        loginRequest.code = verifyCode
        loginRequest.channel = channel

        submitLoginRequest(loginRequest)

        loginCache = LoginCache("phone_code", phoneNum, areaCode)
    }

    fun loginWithSinaToken(accessToken: Oauth2AccessToken) {
        loadingLiveData.postValue(true)
        // The parsed token is stored in sinaAccessToken so fetchThirdPartyProfile can later
        // request the Weibo profile with it.
        val parsedToken = Oauth2AccessToken.parseAccessToken(accessToken.bundle).also { sinaAccessToken = it }
        val loginRequest = LoginRequest().apply {
            this.sinaAccessToken = parsedToken
            access_token = accessToken.token
            sina_uid = accessToken.uid
            type = "sina"
            channel = this@LoginViewModel.channel
        }
        submitLoginRequest(loginRequest)
        loginCache = LoginCache("sina")

    }

    /**
     * This parses the QQ callback data as JSON. A missing openid, access_token or expires_in
     * throws, and the exception is posted to errorLiveData. On success the token is stored on
     * tencent.qqToken before submitting, and the QQ profile request later depends on it.
     */
    fun handleQqLoginResult(data: Any?) {
        val response: JSONObject
        val userData = data.toString()
        loadingLiveData.postValue(true)
        try {
            response = JSONObject(userData)
            val loginRequest = LoginRequest().apply {
                openid = response.getString("openid")
                access_token = response.getString("access_token")
                scope = "get_user_info"
                oauth_consumer_key = AppConstants.QQ_APP_ID
                type = "qq"
                channel = this@LoginViewModel.channel
            }
            // expires_in is read as a Long and turned into a string by prefixing an empty string,
            // for example 7776000 becomes "7776000".
            tencent.qqToken.setAccessToken(loginRequest.access_token, "" + response.getLong("expires_in"))
            tencent.qqToken.setOpenId(loginRequest.openid)
            submitLoginRequest(loginRequest)
            loginCache = LoginCache("qq")
        } catch (e: Exception) {
            e.printStackTrace()
            postErrorTo(e, errorLiveData)
        }
    }

    /**
     * Exchanges the WeChat authorization code for a WechatEntity through the repository, then
     * continues in loginWithWechat.
     */
    fun fetchWechatToken(code: String) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val tokenResult = accountRepository.getWechatToken(AppConstants.WX_APP_ID, AppConstants.WX_APP_SECRET, code, "authorization_code")
            if (tokenResult is Result.Success<*>) {
                loginWithWechat(tokenResult.data as WechatEntity)
            }
            if (tokenResult is Result.Error) {
                loadingLiveData.postValue(false)
                postErrorTo(tokenResult.exception, errorLiveData)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the phone info ticks so they do not outlive the view model.
        countDownTimer.cancel()
    }

    /**
     * Picks the first route. A cached nick and login type go to cache login. Otherwise a valid
     * AccountCacheManager cache goes to account login and is marked invalid, so it is used once.
     * Without either, an installed Taobao goes first, then the third-party page. When
     * AccountConfig.flag is set and the splash did not show privacy, one-key auth starts and the
     * third-party page follows 500 ms later.
     */
    fun routeAfterLaunch() {
        val loginCacheValid = !TextUtils.isEmpty(loginCache.nick) && !TextUtils.isEmpty(loginCache.loginType)
        if (loginCacheValid) {
            pageJumpLiveData.setValue("toCacheLogin")
        } else {
            val cacheManager = AccountCacheManager
            if (cacheManager.isCacheValid()) {
                cacheManager.setCacheValid(false)
                pageJumpLiveData.setValue("toAccountLogin")
            } else {
                if(taobaoInstalled){
                    pageJumpLiveData.setValue("toTaoBaoLogin")
                } else if (!AccountConfig.flag || showPrivacyInSplash) {
                    ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent("vertifycode_pageview", "FromLoginPage")
                    pageJumpLiveData.setValue("toThirdLogin")
                } else {
                    startLoginAuth("toThirdWithPhoneLogin")
                    viewModelScope.launch {
                        delay(500)
                        pageJumpLiveData.setValue("toThirdLogin")
                    }
                }
            }
        }
    }

    /**
     * This is the single network path for every login type. On success it closes the one-key
     * authorization page before dispatching by code: 1 to handleThirdPartyLogin, 3 to
     * handleFirstLogin, 13 to handleUserInfoResult, and 104 to the verification-code fallback. For
     * any other code, loading is cleared, and an error is posted only when ErrorUtils turns the
     * message into a non-null Throwable.
     */
    fun submitLoginRequest(loginRequest: LoginRequest) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)

            val loginResult = accountRepository.login(loginRequest)
            if (loginResult is Result.Success<*>) {
                oauthPhoneHelper.quitAuthActivity()
                val loginData = loginResult.data as ApiModel<*>

                when (loginData.code) {
                    1 -> {
                        handleThirdPartyLogin(loginData.data as HZUserInfo?, loginRequest)
                    }
                    3 -> {
                        handleFirstLogin(loginData.data as HZUserInfo?, loginRequest)
                    }
                    13 -> {
                        handleUserInfoResult(loginData.data as HZUserInfo?)
                    }
                    104 -> {
                        showOneKeyLoginFailure()
                    }
                    else -> {
                        loadingLiveData.postValue(false)
                        val e = ErrorUtils.toThrowable(loginData.msg)
                        e?.let {
                            errorLiveData.postValue(it)
                        }
                    }
                }
            }
            if (loginResult is Result.Error) {
                loadingLiveData.postValue(false)
                postErrorTo(loginResult.exception, errorLiveData)
            }
        }
    }

    /**
     * authStartTime is recorded before loginAuth is called, so the elapsed time logged by
     * PhoneTokenListener covers the whole authorization page.
     */
    fun startLoginAuth(loginType: String = "toSelfPhoneLogin") {
        loginTypeLiveData.postValue(loginType)
        authStartTime = System.currentTimeMillis()
        oauthPhoneHelper.loginAuth(AppConstants.AUTH_PAGE_URL, AppConstants.AUTH_CALLBACK_URL, phoneListener, AUTH_REQUEST_CODE)
    }

    /**
     * This handles login result code 1. It stores the user with the request type as lg_type and
     * saves the nick and avatar into loginCache. The phone number is saved only for phone_token
     * logins that returned a non-empty phone. Phone-type requests finish at once, while others
     * first fetch the third-party profile.
     */
    private fun handleThirdPartyLogin(loginData: HZUserInfo?, loginRequest: LoginRequest) {
        userInfo = loginData
        userInfo?.lg_type = loginRequest.type
        AccountUtils.updateUserInfo(userInfo)
        loginCache.nick = userInfo?.nick
        loginCache.avatar = userInfo?.avatar
        val path = userInfo?.phone
        if (!path.isNullOrEmpty() && TextUtils.equals("phone_token", loginRequest.type)) {
            loginCache.phoneNum = userInfo?.phone
        }
        SpUtils.putString(getApplication<Application>(), AppConstants.KEY_LOGIN_CACHE, GsonFactory.getSingletonGson().toJson(loginCache))
        if (TextUtils.equals(loginRequest.type, "phone") || TextUtils.equals(loginRequest.type, "phone_code") || TextUtils.equals(loginRequest.type, "phone_token")) {
            finishThirdPartyLogin("")
        } else {
            fetchThirdPartyProfile()
        }
    }

    /**
     * The common end of handleThirdPartyLogin and every branch of fetchThirdPartyProfile. A
     * non-empty profile is reported first. Then bindPhone "0" asks the UI to bind a phone, and any
     * other value, including null, goes to phoneBindLiveData.
     */
    private fun finishThirdPartyLogin(thirdPartyProfile: String) {
        if (thirdPartyProfile.isNotEmpty()) {
            reportThirdPlatformInfo(userInfo?.lg_type, thirdPartyProfile)
        }
        loadingLiveData.postValue(false)
        if (TextUtils.equals(userInfo?.bindPhone, "0")) {
            bindPhoneLiveData.postValue(Any())
        } else {
            phoneBindLiveData.postValue(Any())
        }
    }
}
