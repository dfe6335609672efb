/*
 * Shows an account-security screen whose controls depend on the bound phone: the view model's
 * phoneInfo LiveData drives changeView, which switches between a bind-phone entry and the
 * change-phone and password entries. Clicks open other screens through RouteNavigator or
 * SettingSafeChangePasswordActivity, passing the current phone from phoneInfo. Results from the
 * phone screens come back through onActivityResult. It either reloads phoneInfo or writes a new
 * value into it, and sets setResultCode so that onBackPressed reports RESULT_OK to the caller.
 */
package com.lorroro.m.ui.account.ui.setting

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.annotation.Dimension
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.entity.BindPhoneInfo
import com.lorroro.lib.utils.StringUtil
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityAccountSettingSafeBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.ui.account.viewmodel.SettingSafeViewModel

@Route(path = "/setting/safe")
class SettingSafeActivity : BaseLifyCycleActivity() {

    private val viewModel by lazy { ViewModelProvider(this)[SettingSafeViewModel::class.java] }
    private lateinit var viewBinding: ActivityAccountSettingSafeBinding
    /**
     * Set once a phone result has been handled; it is read only in onBackPressed, to decide
     * whether the caller gets RESULT_OK.
     */
    private var setResultCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the three init calls below, since each of them reads the
        // lateinit viewBinding.
        viewBinding = ActivityAccountSettingSafeBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        initView()
        initListener()
        bindViewModel()
    }

    private fun bindViewModel() {
        // Every emission re-runs changeView, including the value written directly in
        // onActivityResult.
        viewModel.phoneInfo.observe(this) { phoneInfo -> changeView(phoneInfo) }
    }

    private fun changeView(phoneInfo: BindPhoneInfo) {
        // With no phone, only the bind entry is shown; tvPhone and tvSetPassword are left as they
        // were.
        if (TextUtils.isEmpty(phoneInfo.phone)) {
            viewBinding.tvBindPhone.visibility = View.VISIBLE
            viewBinding.flChangePhone.visibility = View.GONE
            viewBinding.tvChangePassword.visibility = View.GONE
        } else {
            viewBinding.tvPhone.text = StringUtil.maskPhone(phoneInfo.phone)
            viewBinding.tvBindPhone.visibility = View.GONE
            viewBinding.flChangePhone.visibility = View.VISIBLE
            // Only the value 1 counts as a password being set; any other value, e.g. 0, hides
            // tvChangePassword and shows tvSetPassword.
            if (phoneInfo.has_set_password == 1) {
                viewBinding.tvChangePassword.visibility = View.VISIBLE
                viewBinding.tvSetPassword.visibility = View.GONE
            } else {
                viewBinding.tvChangePassword.visibility = View.GONE
                viewBinding.tvSetPassword.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        viewBinding.flChangePhone.setOnClickListener { showChangeCode() }
        viewBinding.tvBindPhone.setOnClickListener {
            // Passes an empty phone and the request codes in this order; the confirm button in
            // showChangeCode passes them in the opposite order.
            RouteNavigator.toChangePhone(
                this,
                "",
                REQUEST_CHANGE_PHONE,
                REQUEST_BIND_PHONE
            )
        }
        viewBinding.tvChangePassword.setOnClickListener {
            // The phone is null if phoneInfo has not emitted yet; false keeps the old-password
            // field visible in the launched screen.
            SettingSafeChangePasswordActivity.launchActivity(
                it.context,
                viewModel.phoneInfo.value?.phone,
                false
            )
        }
        // true makes the launched screen hide the old-password field and use its set-password
        // texts.
        viewBinding.tvSetPassword.setOnClickListener {
            SettingSafeChangePasswordActivity.launchActivity(
                it.context,
                viewModel.phoneInfo.value?.phone,
                true
            )
        }
        // Goes through onBackPressed rather than finish, so the result flag is still applied.
        viewBinding.viewHead.backIcon.setOnClickListener { onBackPressed() }
        viewBinding.tvLogoff.setOnClickListener {
            RouteNavigator.toCrossOut(javaClass.simpleName, "")

        }
        viewBinding.tvBindThirdAccount.setOnClickListener {
            RouteNavigator.toBindThirdAccount()
        }
    }

    private fun initView() {
        viewBinding.viewHead.mainTitleText.text = "账号与安全"
        viewBinding.viewHead.mainTitleText.setTextSize(Dimension.SP, 16f)
        viewBinding.viewHead.mainTitleText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    private fun showChangeCode() {
        // Treats a visible tvSetPassword, as set by changeView, as meaning no password exists yet;
        // in that case the dialog only offers a dismiss button.
        if (viewBinding.tvSetPassword.visibility == View.VISIBLE) {
            AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.prompt))
                .setMessage("请先设置密码")
                .setPositiveButton(getString(R.string.i_know)) { dialog, _ -> dialog.dismiss() }
                .create().show()
        } else {
            // Otherwise asks for confirmation, and on confirm opens the change-phone screen with
            // the current phone.
            AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                .setTitle(getString(R.string.prompt))
                .setMessage(getString(R.string.change_phone))
                .setNegativeButton(getString(R.string.cancel), null)
                .setPositiveButton(getString(R.string.change)) { _, _ ->
                    RouteNavigator.toChangePhone(
                        this,
                        viewModel.phoneInfo.value?.phone,
                        REQUEST_BIND_PHONE,
                        REQUEST_CHANGE_PHONE
                    )
                }
                .create().show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_BIND_PHONE && resultCode == Activity.RESULT_OK) {
            // 变更手机申请之后刷新手机号
            if (data?.hasExtra("resultTel") == true) {
                // The number in the extra is not read here; loadPhoneInfo fetches the phone info
                // again.
                viewModel.loadPhoneInfo()
                setResultCode = true
            }
        } else if (requestCode == REQUEST_CHANGE_PHONE && resultCode == Activity.RESULT_OK) {
            // 变更手机提交之后，显示新手机号
            if (data!!.hasExtra("resultTel")) {
                val string = data.getStringExtra("resultTel")
                // Assigning the LiveData runs changeView through the observer, so the masked new
                // number appears without a reload.
                viewModel.phoneInfo.value = BindPhoneInfo(string, 1)
                setResultCode = true
            }
        }
    }

    companion object {
        /**
         * Request codes passed to RouteNavigator.toChangePhone and matched again in
         * onActivityResult.
         */
        const val REQUEST_CHANGE_PHONE = 0
        const val REQUEST_BIND_PHONE = 1
    }

    override fun onBackPressed() {
        // Without the flag the caller gets the default result, so it only learns of a change when
        // a phone result was handled here.
        if (setResultCode) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }
}
