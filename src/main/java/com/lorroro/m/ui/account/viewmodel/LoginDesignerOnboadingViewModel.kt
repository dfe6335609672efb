/*
 * Loads the current user's info when the view model is created, lets the screen edit userInfo,
 * then saves it and reloads it. Creation starts fetchUserInfoForInit, and initLiveData fires
 * whether that load succeeds or fails. updateUserInfo sends userInfo through setUserInfo and, on
 * success, reloads through fetchUserInfo before updateLiveData fires. loadingLiveData is set true
 * when each request starts and false when it ends, and errors go to postError.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.HZUserInfo
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AccountUtils

import kotlinx.coroutines.launch

/**
 * @description 流程：接口获取用户信息 -> 设置用户信息 -> 流程完成后再通过接口获取用户信息
 */
class LoginDesignerOnboadingViewModel(application: Application): BaseAndroidViewModel(application) {

    private val settingRepository : AccountSettingRepository by lazy { AccountSettingRepository() }
    /**
     * Replaced by the initial load and by a successful reload; between those, the screen edits it
     * and updateUserInfo sends it as it stands.
     */
    var userInfo = HZUserInfo()
    /**
     * The posted value is an empty marker, so observers must read userInfo themselves.
     */
    val initLiveData = MutableLiveData<Any>()
    val updateLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Boolean>()

    init {
        fetchUserInfoForInit()
    }

    /**
     * Returns true only when the reload succeeds and packageUsreInfo gives a non-null value; a
     * null there returns false without calling postError, and updateUserInfo then only clears
     * loading.
     */
    private suspend fun fetchUserInfo(): Boolean{
        when(val result = settingRepository.getUserInfo()){
            is Result.Success -> {
                val personalUserInfo = result.data.data.packageUsreInfo() ?: return false
                userInfo = personalUserInfo
                AccountUtils.updateUserInfo(userInfo)
                return true
            }
            is Result.Error -> {
                postError(result.exception)
                return false
            }
            else -> return false
        }
    }

    /**
     * Unlike fetchUserInfo, this takes user_info directly, does not update AccountUtils, and on
     * error it does not call postError.
     */
    private fun fetchUserInfoForInit(){
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = settingRepository.getUserInfo()
            result
                .onSuccess {
                    userInfo = it.data.user_info
                    initLiveData.postValue(Any())
                    loadingLiveData.postValue(false)
                }.onError {
                    initLiveData.postValue(Any())
                    loadingLiveData.postValue(false)
                }
        }
    }



    fun updateUserInfo(){
        viewModelScope.launch {
            loadingLiveData.postValue(true)
            val result = settingRepository.setUserInfo(userInfo)
            when(result) {
                is Result.Success -> {
                    if (fetchUserInfo()) {
                        loadingLiveData.postValue(false)
                        updateLiveData.postValue(Any())
                    } else
                        loadingLiveData.postValue(false)
                }
                else -> {}
            }

            // The result is checked twice: success leads to the reload above, and Error clears
            // loading and reports the exception. A result that is neither leaves loadingLiveData
            // true.
            when(result) {
                is Result.Error -> {
                    loadingLiveData.postValue(false)
                    postError(result.exception)
                }
                else -> {}
            }
        }
    }
}
