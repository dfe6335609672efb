/*
 * Shows a phone-and-password login form and passes valid input to the hosting activity. The login
 * button starts disabled. Two text watchers enable it only while the trimmed phone is non-empty
 * and the trimmed password has at least 6 characters. A click on the login button runs the checks
 * again, applies a 6 to 30 length limit to the password, and calls loginWithPhone on the
 * activity's LoginOperationListener. The other clicks open the area-code dialog or ask the
 * listener to switch screens. setAreaNum shows the selected area code.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class LoginFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;
    /**
     * Set in onAttach only when the host activity implements the interface, and reset in onDetach,
     * so every use checks it for null first.
     */
    LoginOperationListener loginOperationListener;


    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();

        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button stays disabled until the watchers below decide otherwise.
        InitViewStatusUtil.setBtnStatus(tvLogin, false);
        // Each watcher reads its own field's new text and the other field's current text, so an
        // edit to either field checks both rules. For example, phone "138" with password "12345"
        // stays disabled, and typing a sixth password character enables it.
        RxTextView.textChanges(etTel).subscribe(telString -> {
            InitViewStatusUtil.setBtnStatus(tvLogin, telString.toString().trim().length() > 0 && etPassword.getText().toString().trim().length() >= 6);

        });
        RxTextView.textChanges(etPassword).subscribe(telString -> {
            InitViewStatusUtil.setBtnStatus(tvLogin, telString.toString().trim().length() >= 6 && etTel.getText().toString().trim().length() > 0);

        });
    }

    @OnClick({R.id.tvAreaNum, R.id.tvFindPassword, R.id.tvIdentityCodeLogin, R.id.tvLogin})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view, as bound by the view binder.
        switch (view.getId()) {
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(),AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvFindPassword:
                if (loginOperationListener != null) {
                    loginOperationListener.findPassword();
                }
                break;
            case R.id.tvIdentityCodeLogin:
                if (loginOperationListener != null) {
                    loginOperationListener.toIdentityLogin();
                }
                break;
            case R.id.tvLogin:
                String accountTel = etTel.getText().toString().trim();
                String accountPwd = etPassword.getText().toString().trim();
                // An empty phone number shows a hint, and the break skips every later check.
                if (accountTel.length() == 0 ) {
                    ToastUtil.showToastText(getActivity(), "请输入手机号！");
                    break;
                }
                // There is no break here, so an empty password also reaches the range check below,
                // which rejects it because 0 is less than 6.
                if (accountPwd.length() == 0) {
                    ToastUtil.showToastText(getActivity(), "请输入密码！");
                }
                // With a phone number entered, the trimmed 6 to 30 length range decides whether a
                // request is made, e.g. a 5-character password shows the range hint and sends
                // nothing.
                if (accountPwd.length() < 6 || accountPwd.length() > 30 ) {
                    ToastUtil.showToastText(getActivity(), "密码6~30位！");
                }else {
                    // The keyboard is hidden only when the request is actually handed to the
                    // listener.
                    if (loginOperationListener != null) {
                        loginOperationListener.loginWithPhone(accountTel, accountPwd);
                        KeyboardUtils.hideKeyboard(getActivity());
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null, and the
        // listener-driven actions then do nothing.
        if (activity instanceof LoginOperationListener){
            loginOperationListener = (LoginOperationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginOperationListener = null;
    }

    /**
     * Adds a "+" prefix, so "86" is shown as "+86". The view must already be bound, or tvAreaNum
     * is null.
     */
    public void setAreaNum(String code) {
        tvAreaNum.setText("+"+code);
    }
}
