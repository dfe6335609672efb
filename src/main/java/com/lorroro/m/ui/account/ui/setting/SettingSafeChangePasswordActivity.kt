/*
 * Lets the user set or change an account password, then forces a fresh login. A launch flag picks
 * the mode: when it is set, the old-password field is hidden and the set-password texts are used.
 * One TextWatcher on all three fields enables the submit button only when the field lengths meet
 * the rules. A click hands the three texts to SettingPasswordViewModel.changePassword. Any
 * emission of userInfo from the view model opens a dialog that logs out, clears the stored login
 * data and routes to the login screen.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.lorroro.account.api.isLoggedIn
import com.lorroro.account.core.cache.AccountCacheManager
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityChangePwdBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.SettingPasswordViewModel
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class SettingSafeChangePasswordActivity : BaseLifyCycleActivity() {

    companion object {
        private const val PARAM_PHONE = "phone"
        private const val PARAM_FIRST_SET_PASSWORD = "first_set_password"

        @JvmStatic
        fun launchActivity(context: Context, phone: String?, firstSetPassword: Boolean) {
            val intent = Intent(context, SettingSafeChangePasswordActivity::class.java)
            intent.putExtra("pre_page", context.javaClass.simpleName)
            intent.putExtra(PARAM_FIRST_SET_PASSWORD, firstSetPassword)
            intent.putExtra(PARAM_PHONE, phone)
            context.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActivityChangePwdBinding

    private val viewModel: SettingPasswordViewModel by lazy {
        ViewModelProvider(this)[SettingPasswordViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TransUtils.setCheckNotchFullScreen(this)
        viewBinding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initData()
        initView()
        initListener()
        bindViewModel()
    }

    private fun bindViewModel() {
        // The emitted value is not used; any emission opens the logout dialog.
        viewModel.userInfo.observe(this) {
            showDialog()
        }
    }

    private fun initData() {
        // The phone extra is stored in the view model's token field; it is null when the caller
        // passed no phone.
        viewModel.token = intent.getStringExtra(PARAM_PHONE)
        // Defaults to false, the change-password mode, when the extra is missing.
        viewModel.forgotMode = intent.getBooleanExtra(PARAM_FIRST_SET_PASSWORD, false)
    }

    private fun initView() {
        BaseHhzImageLoader.loadResourceImage(viewBinding.bgImage, com.lorroro.m.R.mipmap.bg_login_new)
        viewBinding.loginText.text = "确认修改密码"
        // The button starts disabled and is re-enabled only by the text watcher.
        ViewStateHelper.setClickableWithBackground(viewBinding.loginText, false)
        val firstSetPassword = viewBinding.oldPasswordEdit
        if (viewModel.forgotMode) {

            // With the old-password field hidden, the watcher's forgotMode branch also leaves out
            // its length check.
            firstSetPassword.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
            viewBinding.newPasswordEdit.hint = "请输入密码"
            viewBinding.confirmPasswordEdit.hint = "请确认密码"
            viewBinding.titleText.text = "设置密码"
            viewBinding.loginText.text = "完成"

            EventTracker.trackPage(this, "registerSetPassword", null, "")
        } else {
            EventTracker.trackPage(this, "registerResetPassword", null, "")

        }

    }

    /**
     * A single instance serves all three fields. Its callback reads viewBinding only after
     * initListener has attached it, which happens after the binding is set in onCreate.
     */
    private var textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            viewBinding.run {
                if (viewModel.forgotMode) {
                    // Each length must be from 6 to 29 characters, and the new and confirm fields
                    // must have the same length; their contents are not compared here. E.g.
                    // lengths 8 and 8 enable the button, while 8 and 9, or 5 and 5, disable it.
                    if (newPasswordEdit.length() > 5
                        && confirmPasswordEdit.length() > 5
                        && newPasswordEdit.length() < 30
                        && confirmPasswordEdit.length() < 30
                        && newPasswordEdit.length() == confirmPasswordEdit.length()
                    ) {
                        ViewStateHelper.setClickableWithBackground(loginText, true)
                    } else {
                        ViewStateHelper.setClickableWithBackground(loginText, false)
                    }
                } else {
                    // The change mode adds the same 6 to 29 character bound for the old password.
                    if (
                        newPasswordEdit.length() > 5
                        && confirmPasswordEdit.length() > 5
                        && oldPasswordEdit.text.length > 5
                        && oldPasswordEdit.length() < 30
                        && newPasswordEdit.length() < 30
                        && confirmPasswordEdit.length() < 30
                        && newPasswordEdit.length() == confirmPasswordEdit.length()
                    ) {
                        ViewStateHelper.setClickableWithBackground(loginText, true)
                    } else {
                        ViewStateHelper.setClickableWithBackground(loginText, false)
                    }
                }
            }
        }
    }

    private fun initListener() {
        viewBinding.oldPasswordEdit.addTextChangedListener(textWatcher)
        viewBinding.newPasswordEdit.addTextChangedListener(textWatcher)
        viewBinding.confirmPasswordEdit.addTextChangedListener(textWatcher)
        viewBinding.backIcon.setOnClickListener { finish() }
        viewBinding.loginText.setOnClickListener {
            val oldPassword = viewBinding.oldPasswordEdit.text.toString()
            val newPassword = viewBinding.newPasswordEdit.text.toString()
            val confirmPassword = viewBinding.confirmPasswordEdit.text.toString()

            // The old-password text is sent even in set mode, where its field is hidden.
            viewModel.changePassword(oldPassword, newPassword, confirmPassword)
        }
    }

    private fun showDialog() {
        val message = if (viewModel.forgotMode) "设置完成后需要重新登录" else "修改密码后需要重新登录"
        // The dialog cannot be cancelled, so the user can only leave through the button, which
        // signs out and opens the login route.
        AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
            .setTitle(getString(R.string.prompt))
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(getString(R.string.i_know)) { _, _ ->
                if (isLoggedIn()) {
                    // Logout runs only for a logged-in account, while the cached user info and the
                    // saved login-info preference are cleared either way.
                    AccountUtils.logout(this)
                }
                AccountCacheManager.clearUserInfo()
                SpUtils.putString(this@SettingSafeChangePasswordActivity, AppConstants.KEY_LOGIN_INFO, null)
                RouteNavigator.toRegisterAndLoginWithCallback(this, null, "")
                // This screen finishes once the login route has been started.
                finish()
            }.create().show()
    }


}
