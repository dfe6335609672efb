/*
 * Lets a user set a first password or change an existing one, then sends them back to the login
 * screen. LaunchActivity puts the phone and a first-set flag into the intent, and initData reads
 * them back; in first-set mode it hides the old-password field and changes the hints and titles.
 * One shared TextWatcher turns the submit button on or off by field lengths. onClick runs the full
 * checks and passes the values, passed through TimeUtils2.encrypt, to
 * AccountSettingViewModel.loadUserInfo. Each value the view model then emits on userInfoData opens
 * a dialog whose button clears the session and opens login.
 */
package com.lorroro.m.ui.account.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.analysis.PageTracker
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.AccountSettingViewModel
import com.lorroro.m.utils.ApiConstants
import com.lorroro.mobile.utils.TimeUtils2
import com.lorroro.m.utils.NetRequestUtil
import com.lorroro.mobile.utils.RichTextSpans
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.activity_v2_change_pwd.*

class ChangePwdActivity : BaseLifyCycleActivity(), View.OnClickListener {
    // Read from the intent in initData. It is appended to each password before encryption, so a
    // null phone becomes the text "null" in that string.
    private var phone: String? = null
    // Chooses between the set and change flows in initData, onClick, the text watcher and the
    // dialog message. It stays false until initData reads the intent.
    private var isFirstSetPassword = false
    private lateinit var accountSettingViewModel: AccountSettingViewModel

    private fun bindViewModel() {
        val pvm = ViewModelProvider(this)
        accountSettingViewModel = pvm.get(AccountSettingViewModel::class.java)

        // The observer ignores the emitted value. Any update to userInfoData, including a repeat
        // one, opens another logout dialog.
        accountSettingViewModel.userInfoData.observe(this, Observer {
            showDialog()
        })
    }

    private fun showDialog() {
        // The dialog can't be cancelled, so the only way out is the button, which ends the session
        // and closes this screen.
        val mDialog = AlertDialog.Builder(this,R.style.HZAlertDialog)
                .setTitle(getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(if (isFirstSetPassword) "设置完成后需要重新登录" else "修改密码后需要重新登录")
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    // The user has to log in again after the password changed
                    if (JApplication.getInstance().currentUserCache.hasUserInfo()) {
                        AccountUtils.logout(this)
                    }
                    // The cache is marked logged out, and the saved login info is set to null,
                    // even when hasUserInfo was false and logout was skipped.
                    JApplication.getInstance().currentUserCache.setLoggedOut(true)
                    SpUtils.save(this@ChangePwdActivity, ApiConstants.KEY_LOGIN_INFO, null)
                    RouteNavigator.startLogin(this, ChangePwdActivity::class.java.simpleName,null,0,"",false)
                    finish()
                }
                .create()
        mDialog.show()
    }

    companion object {
        private const val PARAM_PHONE = "phone"
        private const val PARAM_FIRST_SET_PASSWORD = "first_set_password"

        @JvmStatic
        fun LaunchActivity(context: Context, phone: String?, isFirstSetPassword: Boolean) {
            val intent = Intent(context, ChangePwdActivity::class.java)
            // Records the calling screen's class name under "pre_page", next to the two extras
            // that initData reads.
            intent.putExtra("pre_page", context.javaClass.simpleName)
            intent.putExtra(PARAM_FIRST_SET_PASSWORD, isFirstSetPassword)
            intent.putExtra(PARAM_PHONE, phone)
            context.startActivity(intent)
        }
    }

    fun initData() {
        // This must run before initListener attaches the click listener, because onClick uses the
        // lateinit view model.
        bindViewModel()
        BaseHhzImageLoader.loadResourceImage(iv_bg, R.mipmap.bg_login_h)
        tv_login.text = "确认修改密码"
        // The button starts disabled and is only enabled by textWatcher once the lengths fit.
        ViewStateHelper.setClickableWithBackground(tv_login, false)
        phone = intent.getStringExtra(PARAM_PHONE)
        isFirstSetPassword = intent.getBooleanExtra(PARAM_FIRST_SET_PASSWORD, false)
        // Gets the intent before the extras are read; what it does with them is handled inside
        // NetRequestUtil.
        NetRequestUtil.addPageStatic(intent, this)
        if (isFirstSetPassword) {
            etOldPassword.visibility = View.GONE
            view.visibility = View.GONE
            etNewPassword.hint = "请输入密码"
            etConfirmPassword.hint = "请确认密码"
            tvTitle.text = "设置密码"
            tv_login.text = "完成"
            PageTracker.trackPage(this, "registerSetPassword", null, "")
        } else {
            PageTracker.trackPage(this, "registerResetPassword", null, "")
        }
    }

    fun initView() {
        ivBack.setOnClickListener { finish() }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_login -> {
                // In first-set mode the old-password field is hidden and its text is still read
                // here. Every check that uses oldPwd either skips it or compares it with a new
                // value.
                val oldPwd = etOldPassword.text.toString()
                val newPwd = etNewPassword.text.toString()
                val confirmPwd = etConfirmPassword.text.toString()
                if (!isFirstSetPassword && TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showToastText(this, "原密码不能为空")
                    return
                }
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToastText(this, "新密码不能为空")
                    return
                }
                if (TextUtils.isEmpty(confirmPwd)) {
                    ToastUtil.showToastText(this, "确认密码不能为空")
                    return
                }
                // By this point newPwd and confirmPwd are non-empty. So an empty oldPwd, as in
                // first-set mode, never matches them and can't trigger this message.
                if (oldPwd == newPwd || oldPwd == confirmPwd) {
                    ToastUtil.showToastText(this, "新旧密码不能相同")
                    return
                }
                // The watcher only checks that the lengths are equal. For example, "abcdef" and
                // "abcdeg" enable the button, and this check is the one that catches the mismatch.
                if (newPwd != confirmPwd) {
                    if (isFirstSetPassword) {
                        ToastUtil.showToastText(this, "两次输入的密码不一致，请重新输入")
                    } else {
                        ToastUtil.showToastText(this, "新密码输入不一致")
                    }
                    return
                }
                if (RichTextSpans.isInvalidFormat(newPwd)) {
                    ToastUtil.showToastText(this, "密码格式不正确")
                    return
                }
                // Passwords are hashed together with the phone number before being sent
                if (isFirstSetPassword) {
                    // No old password exists yet, so an empty string goes in the old-password
                    // position.
                    accountSettingViewModel.loadUserInfo("", TimeUtils2.encrypt(newPwd + phone))
                } else {
                    accountSettingViewModel.loadUserInfo(TimeUtils2.encrypt(oldPwd + phone), TimeUtils2.encrypt(newPwd + phone))
                }
            }
        }
    }

    // Enables the submit button only when all visible fields hold 6 to 29 characters
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (isFirstSetPassword) {
                // Example: new and confirm with 8 characters each enable the button. With 8 and 9,
                // or with 30 and 30, it stays disabled.
                if (etNewPassword.length() > 5 && etConfirmPassword.length() > 5 && etNewPassword.length() < 30 && etConfirmPassword.length() < 30 && etNewPassword.length() == etConfirmPassword.length()) {
                    ViewStateHelper.setClickableWithBackground(tv_login, true)
                } else {
                    ViewStateHelper.setClickableWithBackground(tv_login, false)
                }
            } else {
                if (etNewPassword.length() > 5 &&
                        etConfirmPassword.length() > 5 &&
                        etOldPassword.text.length > 5 &&
                        etOldPassword.length() < 30 &&
                        etNewPassword.length() < 30 &&
                        etConfirmPassword.length() < 30 &&
                        etNewPassword.length() == etConfirmPassword.length()) {
                    ViewStateHelper.setClickableWithBackground(tv_login, true)
                } else {
                    ViewStateHelper.setClickableWithBackground(tv_login, false)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
    }

    // One watcher instance serves all three fields, so each keystroke in any field checks the
    // whole form again.
    fun initListener() {
        etOldPassword.addTextChangedListener(textWatcher)
        etNewPassword.addTextChangedListener(textWatcher)
        etConfirmPassword.addTextChangedListener(textWatcher)
        tv_login.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView must come before initView, initData and initListener, because those use
        // the synthetic view references from this layout.
        setContentView(R.layout.activity_v2_change_pwd)
        TransUtils.setCheckNotchFullScreen(this)
        initView()
        initData()
        initListener()
    }
}
