/*
 * Runs the account network calls for login, verification codes, phone binding, WeChat sign-in and
 * profile updates, and publishes each outcome to a LiveData that screens observe. Every request
 * method creates a service through RetrofitManager, subscribes on Schedulers.io() and registers
 * the disposable with addDisposable. Results are posted with postValue because they arrive off the
 * main thread. Most successes go through handleApiModel or handleKotlinPair, and failures go
 * through postError or handleError. login routes its response by code into success, phone-binding
 * and extra-verification streams.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.entity.HZUserInfo
import com.entity.LoginRequest
import com.entity.WechatEntity
import com.google.gson.GsonBuilder
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.ApiServices
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.ErrorUtils
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class AccountLoginViewModel(application: Application) : BaseAndroidViewModel(application) {

    val userInfoData = MutableLiveData<ApiModel<HZUserInfo>>()
    val userManagerInfoData = MutableLiveData<ApiModel<HZUserInfo>>()
    /**
     * These three pairs carry the LoginRequest that produced the response, so the observer gets
     * the credentials alongside the result.
     */
    val loginSuccessData = MutableLiveData<Pair<ApiModel<HZUserInfo>, LoginRequest>>()
    val updateUserInfoData = MutableLiveData<ApiModel<HZUserInfo>>()
    val bindPhoneRequiredData = MutableLiveData<Pair<ApiModel<HZUserInfo>, LoginRequest>>()
    val verifyRequiredData = MutableLiveData<Pair<ApiModel<HZUserInfo>, LoginRequest>>()
    val wechatTokenData = MutableLiveData<WechatEntity>()
    val wechatUserData = MutableLiveData<WechatEntity>()
    val codeData = MutableLiveData<ApiModel<String>>()
    /**
     * The second value is the phone from loginWithPhoneCode, or, from bindPhone, the phone and
     * code joined by a hyphen: phone "555" and code "1234" give "555-1234".
     */
    val phoneLoginData = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * codeError receives only requestCode failures. accountError receives stream failures from
     * bindPhone, loginWithWechat, loginWithPhoneCode, fetchWechatToken, updateUserInfo and login.
     */
    val codeError = MutableLiveData<Throwable>()
    val accountError = MutableLiveData<Throwable>()

    /**
     * Both the response and any error are consumed by the ignorer objects below, so this call
     * posts nothing to any LiveData.
     */
    fun verifyPassword(account: String?, password: String?) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .checkPassword(account, password)
                .subscribeOn(Schedulers.io())
                .subscribe(ApiModelIgnorer, ThrowableIgnorer)
                .also { addDisposable(it) }
    }

    fun bindPhone(phone: String, code: String, oauth: String?, data: String?) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .bindPhone(phone, code, oauth, data)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleKotlinPair(it to phone + "-" + code, phoneLoginData)
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    fun requestCode(account: String?, token: String?, codeType: Int) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .sendVerifyCode(account, token, codeType)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleApiModel(it, codeData)
                }, {
                    postError(it, codeError)
                })
                .also { addDisposable(it) }
    }

    /**
     * Posts the raw WechatEntity as it arrives, without the code handling that the ApiModel
     * responses get.
     */
    fun loginWithWechat(accessToken: String, openid: String) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .getWechatUser(accessToken, openid)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    wechatUserData.postValue(it)
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    fun loginWithPhoneCode(phone: String, code: String) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .verifyPhoneCode(phone, code)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleKotlinPair(it to phone, phoneLoginData)
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    /**
     * Exchanges the code for a token using the authorization_code grant type and posts the
     * returned entity unchanged.
     */
    fun fetchWechatToken(code: String) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .getWechatToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .subscribe({
                    wechatTokenData.postValue(it)
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    fun loadUserManagerInfo() {
        RetrofitManager.createService(ApiServices.UserManagerApi::class.java)
                .getUserManagerInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Flattens the manager response into an ApiModel of HZUserInfo: user_info
                    // becomes the data, and counter and share_info are copied onto it. This gives
                    // userManagerInfoData the same shape as userInfoData.
                    val responseData = ApiModel<HZUserInfo>()
                    responseData.code = it.code
                    responseData.msg = it.msg
                    responseData.data = it.data.user_info
                    responseData.data.counter = it.data.counter
                    responseData.data.share_info = it.data.share_info
                    handleApiModel(responseData, userManagerInfoData)
                }, {
                    handleError(it)
                })
                .also { addDisposable(it) }
    }

    fun saveUserBasicInfo(user: HZUserInfo) {
        val info = user
        RetrofitManager.createService(ApiServices.UserInfoApi::class.java)
                .updateBasicInfo(info.nick, info.channel, info.decoration_status)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleApiModel(it, userInfoData)
                }, {
                    handleError(it)
                })
                .also { addDisposable(it) }
    }

    fun updateUserInfo(updateUserInfo: HZUserInfo) {
        // Only fields marked with @Expose are serialized; tag_ids and other_area are each sent as
        // a JSON string, or as null when absent.
        val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

        val tagIds = if (updateUserInfo.tag_ids == null) null else gson.toJson(updateUserInfo.tag_ids)
        val otherArea = if (updateUserInfo.other_area == null) null else gson.toJson(updateUserInfo.other_area)

        // profile fills one of two argument slots depending on type: type "2" fills the earlier
        // slot and type "0" the later one. Any other type, including null, sends null in both.
        RetrofitManager.createService(ApiServices.UserInfoApi::class.java)
                .updateUserInfo(
                        updateUserInfo.birthday,
                        updateUserInfo.gender,
                        updateUserInfo.area_code,
                        updateUserInfo.nick,
                        updateUserInfo.channel,
                        if (TextUtils.equals("2", updateUserInfo.type)) updateUserInfo.profile else null,
                        updateUserInfo.phone,
                        updateUserInfo.show_phone,
                        updateUserInfo.main_area,
                        otherArea,
                        updateUserInfo.min_price,
                        updateUserInfo.max_price,
                        if (TextUtils.equals("0", updateUserInfo.type)) updateUserInfo.profile else null,
                        tagIds,
                        updateUserInfo.decoration_status,
                        updateUserInfo.accept_discuss,
                        updateUserInfo.service_scope
                )
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleApiModel(it, updateUserInfoData)
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    fun login(loginRequest: LoginRequest, from: String) {
        RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .login(loginRequest.type, loginRequest.access_token, loginRequest.openid, loginRequest.oauth_consumer_key,
                        loginRequest.sina_uid, loginRequest.unionid, loginRequest.scope, loginRequest.refresh_token,
                        loginRequest.phone, loginRequest.password, loginRequest.code, loginRequest.channel, from,
                        loginRequest.verify_type, loginRequest.token)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Code 1 is success, 3 asks for a bound phone, and 13 asks for extra
                    // verification; each keeps the request with the response. Any other code turns
                    // msg into a Throwable through ErrorUtils and posts it only when that result
                    // is non-null, using the one-argument postError rather than accountError.
                    when (it.code) {
                        1 -> handleKotlinPair(it to loginRequest, loginSuccessData)
                        3 -> bindPhoneRequiredData.postValue(it to loginRequest)
                        13 -> verifyRequiredData.postValue(it to loginRequest)
                        else -> ErrorUtils.toThrowable(it.msg)?.let { postError(it) }
                    }
                }, {
                    postError(it, accountError)
                })
                .also { addDisposable(it) }
    }

    /**
     * Supplying an explicit error consumer, even one that does nothing, keeps RxJava from
     * reporting a failed verifyPassword as an unhandled error.
     */
    private object ApiModelIgnorer : Consumer<ApiModel<*>> {
        override fun accept(t: ApiModel<*>) {
        }
    }

    private object ThrowableIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
        }
    }
}
