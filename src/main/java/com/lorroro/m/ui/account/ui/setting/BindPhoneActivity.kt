/*
 * Runs a multi-step phone and password flow whose steps are chosen by pageType: binding a phone,
 * setting a password and then a new phone, resetting a forgotten password, or setting a designer's
 * phone. Fragments report user input through the listener callbacks (sendCode, bingPhone,
 * setPassword, choosedAreaNum). Those callbacks call the two ViewModels, and the LiveData
 * observers registered in bindViewModel react to the results by swapping the fragment in
 * R.id.container or by finishing. phone, code, passwordString and loginCache carry values from one
 * step to the next. The callbacks use the lateinit ViewModels, so bindViewModel must have run in
 * onCreate before any of them fires.
 */
package com.lorroro.m.ui.account.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.LoginCache
import com.google.gson.Gson
import com.lorroro.base.utils.SpUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.currentUserNick
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.analysis.gio.EventTracker
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment
import com.lorroro.m.ui.account.viewmodel.AccountLoginViewModel
import com.lorroro.m.ui.account.viewmodel.AccountSettingViewModel
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.TimeUtils2
import com.lorroro.mobile.utils.AccountUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.m.widget.transition.TransUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@Route(path = "/account/bindphone")
class BindPhoneActivity : BaseLifyCycleActivity(), RegisterSetPasswordFragment.SetPasswordListener, BindPhoneFragment.BindPhoneListener, AreaNumDialogFragment.AreaNumListener {

    /**
     * Starts empty, or is replaced by the JSON stored under KEY_LOGIN_CACHE. The callbacks fill in
     * areaCode and phoneNum, and a successful bind writes it back to SpUtils.
     */
    private var loginCache = LoginCache()

    //是否显示返回按钮
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = PARAMS_SHOW_BACK)
    var showBack = true
    //是否显示跳过按钮
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = PARAMS_SHOW_JUMP)
    var showJump = false

    //页面类型
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = PARAMS_TYPE)
    var pageType = TYPE_BIND_PHONE

    //旧手机号
    @kotlin.jvm.JvmField
    @com.alibaba.android.arouter.facade.annotation.Autowired(name = PARAMS_OLD_PHONE)
    var oldPhone: String? = null

    //验证码，电话，密码
    var phone = ""
    /**
     * Set only by setPassword in TYPE_UPDATE_PHONE, then read by bingPhone in the same flow to
     * encrypt it with the new phone.
     */
    private var passwordString: String? = null

    var code = ""

    private lateinit var accountSettingViewModel: AccountSettingViewModel
    private lateinit var accountLoginViewModel: AccountLoginViewModel

    /**
     * Sent with each code request: 1 for update or bind, 2 for reset, 3 for designer. Any other
     * pageType leaves it at 0.
     */
    private var codeType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bind_phone)

        TransUtils.setCheckNotchFullScreen(this)

        BaseHhzImageLoader.loadResourceImage(findViewById<HhzImageView>(R.id.ivBg), R.drawable.icon_pic_add_bg)

        // A missing or empty string keeps the default LoginCache instead of parsing.
        val bindPhone = SpUtils.getString(this, AppConstants.KEY_LOGIN_CACHE)
        if (!TextUtils.isEmpty(bindPhone)) {
            loginCache = Gson().fromJson(bindPhone, LoginCache::class.java)
        }

        // For example, pageType 2 (TYPE_RESET_PASSWORD) gives codeType 2 and tracks the
        // "registerForgetPassword" page.
        when (pageType) {
            TYPE_UPDATE_PHONE -> {
                codeType = 1
                EventTracker.trackPage(this, "registerResetPassword", null, "")
            }
            TYPE_RESET_PASSWORD -> {
                codeType = 2
                EventTracker.trackPage(this, "registerForgetPassword", null, "")
            }
            TYPE_BIND_PHONE -> {
                codeType = 1
                EventTracker.trackPage(this, "registerSetPhone", null, "")
            }
            TYPE_DESIGNER_UPDATE -> codeType = 3
        }

        //密码修改的设置密码界面
        if (savedInstanceState == null && pageType == TYPE_UPDATE_PHONE) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.container, RegisterSetPasswordFragment.newInstance(pageType), RegisterSetPasswordFragment::class.java.simpleName)
                    .commit()
        } else
        //绑定手机和忘记密码的绑定手机界面
            if (savedInstanceState == null && (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE))
                supportFragmentManager.beginTransaction()
                        .add(R.id.container, BindPhoneFragment.newInstance(showBack, showJump, pageType), BindPhoneFragment::class.java.simpleName)
                        .commit()

        // Runs after the first fragment is committed and before any callback can use the
        // ViewModels.
        bindViewModel()
    }

    private fun bindViewModel() {
        accountSettingViewModel = ViewModelProvider(this).get(AccountSettingViewModel::class.java)
        accountLoginViewModel = ViewModelProvider(this).get(AccountLoginViewModel::class.java)

        // Any code-request result starts the countdown, but only if a BindPhoneFragment is
        // currently attached under its class-name tag.
        accountLoginViewModel.codeData.observe(this, { apiModel ->
            (supportFragmentManager.findFragmentByTag(BindPhoneFragment::class.java.simpleName) as? BindPhoneFragment)?.startTimer()
        })

        // After phone and code are verified, bind and reset move on to the password step, while
        // the designer type returns the phone right away. Update-phone never reaches here, since
        // it binds through accountSettingViewModel.
        accountLoginViewModel.phoneLoginData.observe(this, { apiModelTuple ->
            when (pageType) {
                TYPE_BIND_PHONE,
                TYPE_RESET_PASSWORD -> supportFragmentManager.beginTransaction().replace(R.id.container, RegisterSetPasswordFragment.newInstance(pageType),
                        RegisterSetPasswordFragment::class.java.simpleName).commit()
                TYPE_DESIGNER_UPDATE -> setResultWithTel()
            }
        })

        // In the update-phone flow, a successful password change leads to entering the new phone.
        accountSettingViewModel.passwordResultProperty.observe(this, { apiModel ->
            supportFragmentManager.beginTransaction().replace(R.id.container, BindPhoneFragment.newInstance(showBack, showJump, pageType),
                    BindPhoneFragment::class.java.simpleName).commit()
        })


        // Result of the reset-password request made in setPassword. It ends the activity without
        // setting a result.
        accountSettingViewModel.userInfoUpdateResultProperty.observe(this, { apiModel ->
            ToastUtil.showToastText(this, "重置成功！")
            finish()
        })

        // Marks the cached user as phone-bound, refreshes the saved login cache with the current
        // nick and avatar, then returns the phone to the caller.
        accountSettingViewModel.phoneBindResultProperty.observe(this, { apiModelTuple ->
            ToastUtil.showToastText(this, "绑定成功！")
            // 更新缓存数据
            val userInfo = currentUserInfo()
            userInfo.bindPhone = "1"
            AccountUtils.updateUserInfo(userInfo)
            loginCache.nick = currentUserNick()
            loginCache.avatar = currentUserAvatar()
            SpUtils.putString(this, AppConstants.KEY_LOGIN_CACHE, Gson().toJson(loginCache))
            setResultWithTel()
        })

    }

    /**
     * The area code is kept in loginCache, so it is saved if the bind later succeeds.
     */
    override fun sendCode(areaCode: String, tel: String) {
        loginCache.areaCode = areaCode
        accountLoginViewModel.requestCode(areaCode, tel, codeType)
    }

    /**
     * The password is encrypted together with a phone number. For example, password "abc" with
     * phone "123" is encrypted as "abc123". Update-phone uses oldPhone here because the new phone
     * isn't known yet.
     */
    override fun setPassword(passwordString: String) {
        when (pageType) {
            TYPE_BIND_PHONE ->
                accountSettingViewModel.bindPhone(code, TimeUtils2.encrypt(passwordString + phone), phone, "code", null)
            TYPE_UPDATE_PHONE -> {
                //设置新密码
                this.passwordString = passwordString
                accountSettingViewModel.updatePassword(oldPhone, TimeUtils2.encrypt(passwordString + oldPhone))
            }
            TYPE_RESET_PASSWORD ->
                //忘记密码，修改密码
                accountSettingViewModel.updateUserInfo(code, TimeUtils2.encrypt(passwordString + phone), phone, "code", null)
        }
    }

    /**
     * Forwards the area code picked in the dialog to the phone fragment, if one is attached.
     */
    override fun choosedAreaNum(areaNum: String) {
        val fragment = supportFragmentManager.findFragmentByTag(BindPhoneFragment::class.java.simpleName)
        if (fragment != null && fragment is BindPhoneFragment) {
            fragment.setAreaNum(areaNum)
        }
    }

    //绑定手机获取电话号码
    override fun bingPhone(phone: String, code: String) {
        loginCache.phoneNum = phone
        this@BindPhoneActivity.phone = phone ?: ""
        this@BindPhoneActivity.code = code ?: ""
        // Update-phone completes here in one request using the password saved earlier. The other
        // types first verify the code, and the phoneLoginData observer continues from there.
        if (pageType == TYPE_UPDATE_PHONE) {
            accountSettingViewModel.bindPhone(code, TimeUtils2.encrypt(passwordString + phone), phone ?: "", "code", null)
        } else if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE) {
            accountLoginViewModel.bindPhone(this@BindPhoneActivity.phone, this@BindPhoneActivity.code, "code", null)
        }
    }

    /**
     * Returns the bound phone under RESULT_TEL with RESULT_OK and closes.
     */
    private fun setResultWithTel() {
        val intent = Intent()
        intent.putExtra(RESULT_TEL, phone)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Back first pops the fragment back stack. On the password step of bind or reset it returns to
     * the phone step instead of leaving. Otherwise the activity closes only when showBack is true,
     * so showBack false blocks system back.
     */
    override fun onBackPressed() {
        if (!supportFragmentManager.popBackStackImmediate()) {
            // 绑定手机或者密码重置时，如果当前在设置密码界面，则返回绑定手机界面
            if ((pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD) &&
                    supportFragmentManager.findFragmentByTag(RegisterSetPasswordFragment::class.java.simpleName) is RegisterSetPasswordFragment) {
                supportFragmentManager.beginTransaction().replace(R.id.container, BindPhoneFragment.newInstance(showBack, showJump, pageType),
                        BindPhoneFragment::class.java.simpleName).commit()
                return
            }

            if (showBack) {
                super.onBackPressed()
            }
        }
    }

    companion object {
        //是否显示返回按钮
        const val PARAMS_SHOW_BACK = "showBack"
        //是否显示跳过按钮
        const val PARAMS_SHOW_JUMP = "showJump"
        //页面类型
        const val PARAMS_TYPE = "pageType"
        //旧手机号
        const val PARAMS_OLD_PHONE = "oldPhone"

        const val RESULT_TEL = "resultTel"

        const val TYPE_REGISTER = 4

        //绑定手机
        const val TYPE_BIND_PHONE = 0

        //修改手机号码
        const val TYPE_UPDATE_PHONE = 1

        //忘记密码，重置密码
        const val TYPE_RESET_PASSWORD = 2

        //设计师设置手机号
        const val TYPE_DESIGNER_UPDATE = 3
    }
}
