/*
 * Drives the phone-binding and password screens of the account settings. flowType selects the
 * flow, initFlowState maps it to viewState and posts the first route, and the screen then calls
 * setPhoneNumber and submitPassword as the user moves through the steps. Each server call runs in
 * viewModelScope through AccountSettingRepository or PhoneVerifyCodeRepository and reports back
 * only through the LiveData fields: loading flag, toast text, route string, error, bound phone and
 * refresh signal. The phone and code entered at the phone step are kept in fields and sent again
 * when the password is submitted. One-tap binding goes through AuthnHelper, whose
 * PhoneTokenListener either binds with the returned token or sends the user back to code entry.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cmic.sso.sdk.auth.AuthnHelper
import com.cmic.sso.sdk.auth.TokenListener
import com.entity.LoginCache
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserNick
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.analysis.gio.GioApi
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.account.AccountConfig
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.account.model.PhoneVerifyCodeRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.TimeUtils2
import kotlinx.coroutines.launch
import org.json.JSONObject

class SettingPhoneViewModel(app: Application) : BaseAndroidViewModel(app) {
    companion object{
        const val FLOW_RESET = 2

    }
    //由 initFlowState 根据 flowType 设置
    var viewState = 0
    var authCode: String? = null
    var token: String? = null
    /**
     * Set by setPhoneNumber in every flow except 1 and read by submitPassword; it starts empty, so
     * a password submitted before any phone step is sent with an empty phone.
     */
    var phone: String? = ""
    /**
     * Holds the SMS token from setPhoneNumber, which submitPassword later sends as the verify
     * code. It shares its name with the private verifyCode function, and call syntax selects the
     * function.
     */
    var verifyCode: String? = ""
    /**
     * Old password in clear text, kept by submitPassword in flow 1 until setPhoneNumber encrypts
     * it again together with the new phone.
     */
    private var plainPassword: String? = null
    /**
     * Must be set before submitPassword in flow 1, because it is both sent to checkPsw and
     * appended to the password before encryption.
     */
    var oldPhone:  String?=null
    /**
     * 进入页面的操作类型
     * 0. 绑定手机号--输入手机号-验证码验证-设置密码
     * 1. 重置密码--验证老密码-绑定新手机号
     * 2. 忘记密码--绑定新手机号--验证码验证-设置新密码
     * 3. 三方登录绑定
     * 4. 认证入口绑定
     * 5. 绑定新手机号
     */
    var flowType = 0

    /**
     * Created once per view model, so every token request on oauthPhoneHelper can report back to
     * this same instance.
     */
    val phoneListener by lazy {
        PhoneTokenListener()
    }

    private val settingRepository: AccountSettingRepository by lazy {
        AccountSettingRepository()
    }
    private val phoneVerifyCodeRepository: PhoneVerifyCodeRepository by lazy { PhoneVerifyCodeRepository() }
    /**
     * Built from the application context on first use; bindPhoneByToken and resetAuthFlow both
     * call quitAuthActivity on it.
     */
    val oauthPhoneHelper: AuthnHelper by lazy{
        AuthnHelper.getInstance(app)
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    val toastLiveData = MutableLiveData<String>()
    /**
     * Carries route names for the screen: toSettingPhoneBindInit, toSettingPhoneBind,
     * toSettingPhonePassword and toSettingPhonePasswordInit.
     */
    val navigationLiveData = MutableLiveData<String>()
    val errorLiveData = MutableLiveData<Throwable>()
    val phoneLiveData = MutableLiveData<String>()
    /**
     * Posted with a new Any() in place of a route when AccountConfig.flag is set in flows 0, 3 and
     * 4.
     */
    val refreshLiveData = MutableLiveData<Any>()
    var loginCache: LoginCache
    var pendingToken: String? = ""

    init {
        // An empty stored string means no cache was saved yet, so a new LoginCache is used;
        // otherwise the saved JSON is parsed back with the shared Gson.
        val str = SpUtils.getString(this@SettingPhoneViewModel.getApplication(), AppConstants.KEY_LOGIN_CACHE, "")
        loginCache =
                if (str.isEmpty())
                    LoginCache()
                else
                    GsonFactory.getSingletonGson().fromJson<LoginCache>(
                            str,
                            LoginCache::class.java
                    )
    }


    /**
     *绑定手机号接口
     *
     */
    private fun bindPhone(verifyCode: String?, password: String?, phone: String?,verifyType:String?) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = settingRepository.bindPhone(verifyCode, password, phone,verifyType)
            when (result) {
                is Result.Success -> {
                    loadingLiveData.postValue(false)
                    toastLiveData.postValue("绑定成功！")
                    // Marks the current user as bound and pushes the change through AccountUtils,
                    // then saves the login cache again with the current nick and avatar so the
                    // stored cache matches the user.
                    currentUserInfo().bindPhone = "1"
                    AccountUtils.updateUserInfo(currentUserInfo())
                    loginCache.nick = currentUserNick()
                    loginCache.avatar = currentUserAvatar()
                    SpUtils.putString(getApplication(), AppConstants.KEY_LOGIN_CACHE, GsonFactory.getSingletonGson().toJson(loginCache))
                    // Posted after loading is cleared, so observers get the phone that was
                    // actually sent to the server.
                    phoneLiveData.postValue(phone)
                }
                else -> {}
            }
            // Success and Error are matched in two separate blocks; a single result value can
            // match at most one of them.
            when(result){
                is Result.Error ->{
                    loadingLiveData.postValue(false)
                    handleError(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }
    private fun bindPhoneByToken(token: String?){
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = settingRepository.bindPhoneByToken( token)
            when (result) {
                is Result.Success -> {
                    loadingLiveData.postValue(false)
                    toastLiveData.postValue("绑定成功！")
                    currentUserInfo().bindPhone = "1"
                    AccountUtils.updateUserInfo(currentUserInfo())
                    loginCache.nick = currentUserNick()
                    loginCache.avatar = currentUserAvatar()
                    SpUtils.putString(getApplication(), AppConstants.KEY_LOGIN_CACHE, GsonFactory.getSingletonGson().toJson(loginCache))
                    // Closes the one-tap authorization screen only after the server accepts the
                    // token.
                    oauthPhoneHelper.quitAuthActivity()
                    // The token path has no typed phone, so an empty string is posted to signal
                    // that binding is done.
                    phoneLiveData.postValue("")
                }
                else -> {}
            }
            when(result){
                is Result.Error ->{
                    loadingLiveData.postValue(false)
                    handleError(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }

    /**
     * 验证密码接口
     *
     */
    private fun checkPassword(oldPhone: String?, password: String?, ) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            // On success the clear-text password stays in plainPassword and the screen moves to
            // the new-phone step.
            val result = settingRepository.checkPsw(oldPhone, password)
            when (result) {
                is Result.Success -> {
                    loadingLiveData.postValue(false)
                    //进入绑定流程
                    navigationLiveData.postValue("toSettingPhoneBind")
                }
                else -> {}
            }
            when(result){
                is Result.Error ->{
                    loadingLiveData.postValue(false)
                    handleError(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }

    /**
     *重置密码接口
     *
     */
    private fun resetPassword(verifyCode: String?, password: String?, newPhone: String?,verifyType:String?) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            // findPassword takes the code, the new password encrypted with the phone, and the
            // phone it is bound to.
            val result = settingRepository.findPassword(verifyCode, password, newPhone,verifyType)
            when (result) {
                is Result.Success -> {
                    loadingLiveData.postValue(false)
                    toastLiveData.postValue("重置成功")
                    phoneLiveData.postValue(newPhone)
                }
                else -> {}
            }
            when(result){
                is Result.Error ->{
                    loadingLiveData.postValue(false)
                    handleError(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }
    /**
     * 验证码验证接口
     *
     */
    private fun verifyCode(newPhone: String?, smsToken: String?,verifyType: String?,captcha_result: String?) {
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            // setPhoneNumber always passes null for captcha_result; success opens the password
            // step, where submitPassword uses the stored code.
            val result = phoneVerifyCodeRepository.verifyCode(newPhone, smsToken,verifyType,captcha_result)
            when (result) {
                is Result.Success -> {
                    loadingLiveData.postValue(false)
                    //验证码验证成功，进入设置密码界面
                    navigationLiveData.postValue("toSettingPhonePassword")
                }
                else -> {}
            }
            when(result){
                is Result.Error ->{
                    loadingLiveData.postValue(false)
                    handleError(result.exception, errorLiveData)
                }
                else -> {}
            }
        }
    }

    //初始化入口
    fun initFlowState() {
        // Only flows 0 to 4 set viewState: 2 gives 2, while 0, 1, 3 and 4 give 1. Any other value,
        // such as 5, keeps the previous viewState.
        when (flowType) {
            0 -> {
                viewState = 1
            }
            1 -> {
                viewState = 1
            }
            2 -> {
                viewState = 2
            }
            3,4 -> {
                viewState = 1
            }
        }
        when (flowType) {
            0 -> {
                // When AccountConfig.flag is set, only a refresh is posted and no tracking event
                // is sent.
                if (AccountConfig.flag) {
                    refreshLiveData.postValue(Any())
                    loadingLiveData.postValue(false)
                } else {
                    //绑定入口
                    //1.进入绑定手机号页面
                    when (flowType) {
                        0 -> {
                            //绑定入口
                            ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent("bindcode_pageview", "FromBindDirect")

                        }
                    }
                    navigationLiveData.postValue("toSettingPhoneBindInit")
                    loadingLiveData.postValue(false)
                }
            }
            1 -> {
                // Flows 1 and 2 post a route without posting a loading value.
                navigationLiveData.postValue("toSettingPhonePasswordInit")
            }
            2 -> {
                //2.绑定新手机号--验证码
                navigationLiveData.postValue("toSettingPhoneBindInit")
            }
            3,4 -> {
                if (AccountConfig.flag) {
                    refreshLiveData.postValue(Any())
                    loadingLiveData.postValue(false)
                } else {
                    //绑定入口
                    //1.进入绑定手机号页面
                    when (flowType) {
                        3 -> {
                            //绑定入口
                            ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent("bindcode_pageview", "FromThirdDirect")

                        }
                        4 -> {
                            ApiProxyFactory.getProxy(GioApi::class.java).trackPageResourceEvent("bindcode_pageview", "FromCertifyDirect")

                        }
                    }
                    navigationLiveData.postValue("toSettingPhoneBindInit")
                    loadingLiveData.postValue(false)
                }
            }
        }
    }

    //提交密码
    fun submitPassword(password: String) {
        when (flowType) {
            0 -> {
                    // The password is encrypted together with the phone it is bound to; for
                    // example, password pw1 with phone 5551234 encrypts the text pw15551234.
                    bindPhone(verifyCode, TimeUtils2.encrypt(password + phone), phone,"code")
            }
            1 -> {
                //输入老密码
                plainPassword = password
                // Flow 1 encrypts with oldPhone instead, since the old password belongs to the old
                // number.
                checkPassword(oldPhone, TimeUtils2.encrypt(password+oldPhone))
            }
            2 -> {
                //重置密码--绑定
                resetPassword(verifyCode, TimeUtils2.encrypt(password + phone), phone,"code")
            }
            3,4 -> {
                //绑定新手机号
                bindPhone(verifyCode, TimeUtils2.encrypt(password + phone), phone,"code")
            }
            // Flow 5 submits the same way as flows 0, 3 and 4.
            5-> {
                //绑定新手机号
                bindPhone(verifyCode, TimeUtils2.encrypt(password + phone), phone,"code")
            }
        }
    }

    //输入手机号完成
    fun setPhoneNumber(phone: String?, smsToken: String?,captcha_result: String?) {
        viewModelScope.launch {
            when (flowType) {
                1 -> {
                    // Expects submitPassword to have run first in flow 1. If plainPassword is
                    // still null, Kotlin concatenation produces the text null followed by the
                    // phone.
                    val password = TimeUtils2.encrypt(plainPassword+phone)
                    // Flow 1 skips the separate code check: the SMS token goes straight to
                    // bindPhone as the verify code.
                    bindPhone(smsToken,password, phone ?: "",verifyType = "code")
                }
                else -> {
                    //无密码
                    this@SettingPhoneViewModel.phone = phone
                    this@SettingPhoneViewModel.verifyCode = smsToken
                    verifyCode(phone, smsToken,"code",null)
                }
            }
        }
    }
    /**
     * Falls back from one-tap authorization to the code-entry route and clears the loading flag.
     */
    private fun resetAuthFlow() {
        oauthPhoneHelper.quitAuthActivity()
        navigationLiveData.postValue(
            "toSettingPhoneBindInit"
        )
        loadingLiveData.postValue(false)
    }

    inner class PhoneTokenListener : TokenListener {
        override fun onGetTokenComplete(type: Int, json: JSONObject?) {
            // Only type 2 callbacks change state. resultCode 103000 binds with the returned token.
            if (null != json && json.has("resultCode")) {
                if (json.getString("resultCode") == "103000") {
                    if (type == 2) {
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyClick("true")
                        val token = json.getString("token")
                        bindPhoneByToken(token)
                    }
                }else {
                    // Any other code except 200020 resets the flow, logs a failed quick verify and
                    // shows a toast. 200020 is ignored.
                    if (type == 2 && json.getString("resultCode") != "200020") {
                        //运营商授权获取失败
                        resetAuthFlow()
                        ApiProxyFactory.getProxy(GioApi::class.java).logQuickVertifyClick("false")
                        ToastUtil.showToastText(getApplication(), "运营商信息获取失败，请使用验证码登录")
                    }
                }
            }else{
                // A missing JSON or resultCode resets the flow and shows the toast, but logs no
                // quick-verify event.
                if (type == 2 ) {
                    resetAuthFlow()
                    //运营商授权获取失败
                    ToastUtil.showToastText(getApplication(), "运营商信息获取失败，请使用验证码登录")

                }
            }
        }
    }
}
