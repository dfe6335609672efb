/*
 * Lets a user change their password, or set one for the first time, on a screen started through
 * LaunchActivity with the phone number and a first-set flag as Intent extras. onCreateBody reads
 * those extras and, in first-set mode, hides the old-password field and relabels the title, hints
 * and button. One shared TextWatcher enables the submit button only while the field lengths are in
 * range; the click handler then checks the contents, hashes the passwords and passes them to the
 * view model. When the view model's changePasswordObs emits, a dialog that cannot be cancelled
 * signs the user out, clears the cached login and routes to the home page.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.OldBaseActivity;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.utils.Utility;

import rx.android.schedulers.AndroidSchedulers;

public class ChangePwdActivity extends OldBaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys shared by LaunchActivity, which writes them, and onCreateBody, which reads
     * them back.
     */
    private static final String PARAM_FIRST_SET_PASSWORD = "first_set_password";
    private static final String PARAM_PHONE = "phone";
    private TextView tv_login;
    private TextView tvTitle;
    private EditText etOldPassword;
    private EditText etNewPassword;
    private EditText etConfirmPassword;
    private String phone;
    private boolean isFirstSetPassword;
    private LoginAndRegistViewModel loginAndRegistViewModel;

    public static void LaunchActivity(Context context,String phone, boolean isFirstSetPassword) {
        Intent intent = new Intent(context, ChangePwdActivity.class);
        // Records the simple class name of the launching context under "pre_page";
        // NetRequestUtil.addPageStatic receives this same Intent in onCreateBody.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FIRST_SET_PASSWORD, isFirstSetPassword);
        intent.putExtra(PARAM_PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
        tv_login = (TextView) findViewById(R.id.tv_login);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        etOldPassword = (EditText) findViewById(R.id.etOldPassword);
        etNewPassword = (EditText) findViewById(R.id.etNewPassword);
        etConfirmPassword = (EditText) findViewById(R.id.etConfirmPassword);
    }

    @Override
    public void initListener() {
        etOldPassword.addTextChangedListener(textWatcher);
        etNewPassword.addTextChangedListener(textWatcher);
        etConfirmPassword.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        bindViewModel();
        tv_login.setText("确认修改密码");
        // The button starts disabled; only the TextWatcher enables it once the field lengths
        // qualify.
        InitViewStatusUtil.setBtnStatus(tv_login, false);
        phone = this.getIntent().getStringExtra(PARAM_PHONE);
        // Defaults to false, so an Intent without the extra opens the normal change-password form.
        isFirstSetPassword = this.getIntent().getBooleanExtra(PARAM_FIRST_SET_PASSWORD, false);
        NetRequestUtil.addPageStatic(getIntent(), this);
        if (isFirstSetPassword) {
            etOldPassword.setVisibility(View.GONE);
            etNewPassword.setHint("请输入密码");
            etConfirmPassword.setHint("请确认密码");
            tvTitle.setText("设置密码");
            tv_login.setText("完成");
        }
    }

    private void bindViewModel() {
        // Runs before anything else in onCreateBody so the view model exists before the first
        // click can call changePassword.
        loginAndRegistViewModel = new LoginAndRegistViewModel(Utility.getShowMsgObs(bindToLifecycle(), this));
        // Results are observed on the main thread because the success branch builds and shows a
        // dialog, and bindToLifecycle ends the subscription with the activity; errors go to the
        // view model's handleError.
        loginAndRegistViewModel.changePasswordObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new CustomErrorAction<>(data -> {
                    AlertDialog mDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                            .setTitle(this.getString(R.string.prompt))
                            .setCancelable(false)
                            .setMessage(isFirstSetPassword ? "设置完成后需要重新登录" :
                                    "修改密码后需要重新登录")
                            .setPositiveButton(this.getString(R.string.i_know), (dialog, which) -> {
                                // Signs out only when a user is logged in, then marks the cached
                                // user as having a password and writes a null login cache before
                                // returning to the home page.
                                if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                                    ReLoginUtils.signOut(this);
                                }
                                JApplication.getInstance().getCurrentUserCache().setHaveSetPassword(true);
                                SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LOGIN_CACHE, null);
                                RouterBase.toHomePage(this, ChangePwdActivity.class.getSimpleName(), null, 0, "", false);
                                // Closes this screen so Back does not return to a form whose
                                // password has already been changed.
                                finish();
                            }).create();
                    mDialog.show();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Values are trimmed here, while the TextWatcher counts untrimmed lengths, so
                // padded input can enable the button and still fail these checks.
                String oripwd = etOldPassword.getText().toString().trim();
                String newpwd = etNewPassword.getText().toString().trim();
                String confirmpwd = etConfirmPassword.getText().toString().trim();
                // The old password is required only in change mode, since its field is hidden in
                // first-set mode.
                if (!isFirstSetPassword && TextUtils.isEmpty(oripwd)) {
                    ToastUtil.showToastText(this, "原密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newpwd)) {
                    ToastUtil.showToastText(this, "新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmpwd)) {
                    ToastUtil.showToastText(this, "确认密码不能为空");
                    return;
                }
                // In first-set mode the hidden old field normally stays empty, and newpwd is
                // non-empty by this point, so this check only matters when changing a password.
                if (oripwd.equals(newpwd) || oripwd.equals(confirmpwd)) {
                    ToastUtil.showToastText(this, "新旧密码不能相同");
                    return;
                }
                // A mismatch shows a toast and falls through to break without submitting anything.
                if (!newpwd.equals(confirmpwd)) {
                    if (isFirstSetPassword) {
                        ToastUtil.showToastText(this, "两次输入的密码不一致，请重新输入");
                    } else {
                        ToastUtil.showToastText(this, "新密码输入不一致");
                    }
                } else {
                    // A true result from isMatchPwdRule blocks submission with a format error
                    // toast.
                    if (MTextUtils.isMatchPwdRule(newpwd)) {
                        ToastUtil.showToastText(this, "密码格式不正确");
                        return;
                    }
                    // passwords are sent as MD5 of the password followed by the phone number
                    if (isFirstSetPassword) {
                        // First-time setup sends an empty string in place of the old hash.
                        loginAndRegistViewModel.changePassword("", Md5Utils.INSTANCE.md5(newpwd + phone));
                    } else {
                        loginAndRegistViewModel.changePassword(Md5Utils.INSTANCE.md5(oripwd + phone), Md5Utils.INSTANCE.md5(newpwd + phone));
                    }
                }
                break;
        }
    }

    /**
     * Attached to all three fields, so any edit re-evaluates the button state from the current
     * lengths of every field.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if (isFirstSetPassword) {
                // Each field must hold 6 to 29 characters and both lengths must match; for example
                // "abc123" and "abc124" enable the button, and onClick then rejects them as
                // different.
                if (etNewPassword.length() > 5 && etConfirmPassword.length() > 5 && etNewPassword.length() < 30 && etConfirmPassword.length() < 30 && etNewPassword.length() == etConfirmPassword.length()) {
                    InitViewStatusUtil.setBtnStatus(tv_login, true);
                } else {
                    InitViewStatusUtil.setBtnStatus(tv_login, false);
                }
            } else {
                // Change mode also applies the 6 to 29 character range to the old password.
                if (etNewPassword.length() > 5 && etConfirmPassword.length() > 5 && etOldPassword.getText().length() > 5 && etOldPassword.length() < 30 && etNewPassword.length() < 30 && etConfirmPassword.length() < 30 && etNewPassword.length() == etConfirmPassword.length()) {
                    InitViewStatusUtil.setBtnStatus(tv_login, true);
                } else {
                    InitViewStatusUtil.setBtnStatus(tv_login, false);
                }
            }

        }
    };
}
