/*
 * Exposes four account operations (load profile, update profile, change password and bind phone)
 * as Retrofit calls on the AccountApi service. Each call is subscribed on the IO scheduler and
 * registered through addDisposable. Each operation's result goes into its own LiveData, which the
 * screen observes, while failures go to handleError instead of any LiveData. There is no
 * observeOn, so both success and error callbacks run on an IO thread.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.ApiServices
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class AccountSettingViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Receives the profile from loadUserInfo; it is separate from userInfoUpdateResultProperty, so
     * a reload and an edit result can be observed apart.
     */
    val userInfoDataProperty = MutableLiveData<ApiModel<HZUserInfo>>()

    /**
     * The first value holds the server reply and the second holds the phone number that was
     * submitted, so observers know which number the reply refers to.
     */
    val phoneBindResultProperty = MutableLiveData<Pair<ApiModel<String>, String>>()

    val passwordResultProperty = MutableLiveData<ApiModel<String>>()

    val userInfoUpdateResultProperty = MutableLiveData<ApiModel<HZUserInfo>>()

    fun loadUserInfo(userKey: String?, uid: String?) {
        addDisposable(RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .loadUserInfo(
                        userKey,
                        uid
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { handleApiModel(it, userInfoDataProperty) }
                        , { handleError(it) }))
    }

    fun updateUserInfo(
            uid: String?,
            sex: String?,
            avatar: String?,
            nickName: String?,
            birthday: String?
    ) {
        addDisposable(RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .updateUserInfo(uid, sex, avatar, nickName, birthday)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { handleApiModel(it, userInfoUpdateResultProperty) }
                        , { handleError(it) }))
    }


    fun updatePassword(uid: String?, pwd: String?) {
        addDisposable(RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .updatePassword(uid, pwd)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { handleApiModel(it, passwordResultProperty) }
                        , { handleError(it) }))
    }

    /**
     * phone is the only non-null parameter, and it is paired with the response before the pair is
     * handed to phoneBindResultProperty.
     */
    fun bindPhone(uid: String?, userKey: String?, phone: String, code: String?, from_key: String?) {
        addDisposable(RetrofitManager.createService(ApiServices.AccountApi::class.java)
                .bindPhone(uid, userKey, phone, code, from_key)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { handleKotlinPair(it to phone, phoneBindResultProperty) }
                        , { handleError(it) }))
    }
}
