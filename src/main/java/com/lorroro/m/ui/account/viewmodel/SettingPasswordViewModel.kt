/*
 * Validates a password change entered on screen and sends it through AccountSettingRepository.
 * changePassword checks the inputs and stops at the first failure with a toast. It then appends
 * token to each password and encrypts the result with TimeUtils2.encrypt, and
 * requestChangePassword launches the call in viewModelScope. A success goes to handleApiData with
 * userInfo and an error goes to postError. forgotMode and token must be set before changePassword
 * is called.
 */
package com.lorroro.m.ui.account.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.HZUserInfo
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.lib.web.core.Result
import com.lorroro.m.ui.account.model.AccountSettingRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.TimeUtils2
import kotlinx.coroutines.launch

class SettingPasswordViewModel(application: Application) : BaseAndroidViewModel(application) {
    private val settingRepository: AccountSettingRepository by lazy { AccountSettingRepository() }
    val userInfo = MutableLiveData<HZUserInfo>()
    /**
     * When true, the old password is neither required nor sent, and an empty string goes in its
     * place.
     */
    var forgotMode = false
    /**
     * Appended to every password before encryption. If it is still null, the string template
     * appends the text null.
     */
    var token: String? = null

    private fun requestChangePassword(password: String, newPassword: String) {
        viewModelScope.launch {
            val response = settingRepository.changePassword(password, newPassword)
            if (response is Result.Success) {
                handleApiData(response.data, userInfo)
            }
            // Only Success and Error are handled, so any other Result variant leaves userInfo
            // unchanged and posts no error.
            if (response is Result.Error) {
                postError(response.exception)
            }
        }
    }

    private fun validateInputs(password: String?, newPassword: String?, confirmPassword: String?): Boolean {
        if (!forgotMode && TextUtils.isEmpty(password)) {
            ToastUtil.showToastText(getApplication<Application>(), "原密码不能为空")
            return false
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToastText(getApplication<Application>(), "新密码不能为空")
            return false
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtil.showToastText(getApplication<Application>(), "确认密码不能为空")
            return false
        }
        // This runs before the mismatch check, so a confirmation equal to the old password gets
        // this toast even when it differs from the new one.
        if (password == newPassword || password == confirmPassword) {
            ToastUtil.showToastText(getApplication<Application>(), "新旧密码不能相同")
            return false
        }
        if (newPassword != confirmPassword) {
            if (forgotMode) {
                ToastUtil.showToastText(getApplication<Application>(), "两次输入的密码不一致，请重新输入")
            } else {
                ToastUtil.showToastText(getApplication<Application>(), "新密码输入不一致")
            }
            return false
        }
        // The non-null assertion holds because TextUtils.isEmpty returned false for newPassword
        // above.
        if (RichTextSpans.containsSpecialChar(newPassword!!)) {
            ToastUtil.showToastText(getApplication<Application>(), "密码格式不正确")
            return false
        }
        return true
    }

    fun changePassword(password: String?, newPassword: String?, confirmPassword: String?) {
        if (validateInputs(password, newPassword, confirmPassword)) {
            if (forgotMode) {
                requestChangePassword("", TimeUtils2.encrypt("$newPassword$token"))
            } else {
                requestChangePassword(TimeUtils2.encrypt("$password$token"), TimeUtils2.encrypt("$newPassword$token"))
            }
        }
    }

}
