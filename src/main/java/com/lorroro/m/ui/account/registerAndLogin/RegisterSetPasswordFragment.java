/*
 * Password entry step of the registration and login flow. onCreate reads a page type and a
 * one-step flag from the arguments built by newInstance. onViewCreated caps the password at 30
 * characters, enables the next button only for 6 to 30 characters, and picks the title texts by
 * page type. On next, the password goes to the host activity through SetPasswordListener, which is
 * taken in onAttach and dropped in onDetach.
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
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

public class RegisterSetPasswordFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSubTitle)
    TextView tvSubTitle;
    /**
     * Selects the titles in onViewCreated: 0 and 4 show a set-password title, 1 shows a verify
     * title and subtitle, and 2 shows a reset title and changes the button text. Any other value
     * keeps the layout's own text.
     */
    int pageType;
    /**
     * When true, a next click calls setPwdOneStep instead of setPassword.
     */
    private boolean isCanUserOneStep;
    /**
     * Null unless the attached activity implements SetPasswordListener; while null, next clicks do
     * nothing at all.
     */
    SetPasswordListener setPasswordListener;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_register_set_password;
    }

    public static RegisterSetPasswordFragment newInstance(int pagetype, boolean onstep) {
        RegisterSetPasswordFragment fragment = new RegisterSetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("pagetype", pagetype);
        args.putBoolean("onstep", onstep);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pageType = getArguments().getInt("pagetype");
            isCanUserOneStep = getArguments().getBoolean("onstep",false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts disabled. textChanges also emits the current text on subscribe, so the
        // lambda re-evaluates the state straight away.
        InitViewStatusUtil.setBtnStatus(tvNext, false);
        RxTextView.textChanges(etPassword).subscribe(pwdString -> {
            // Longer input is cut to its first 30 characters, with the cursor at the end and a
            // toast shown. That setText emits again, and the 30-character value then reaches the
            // enable check. For example, 31 typed characters end up as 30 with the button enabled.
            if (pwdString.toString().length() > 30) {
                ToastUtil.showToastText(getActivity(), "密码不得超过30个字符");
                etPassword.setText(pwdString.toString().substring(0, 30));
                etPassword.setSelection(30);
                return;
            }
            InitViewStatusUtil.setBtnStatus(tvNext, pwdString.toString().length() >= 6 && pwdString.toString().length() <= 30);
        });
        switch (pageType) {
            case 0:
                tvTitle.setText("设置登录密码");
                break;
            case 1:
                tvTitle.setText("验证登录密码");
                tvSubTitle.setText("请输入登录密码，以验证身份");
                break;
            case 2:
                tvTitle.setText("重置登录密码");
                tvNext.setText("完成");
                break;
            case 4:
                tvTitle.setText("设置登录密码");
                break;
        }

        // Focus and the soft keyboard are brought up so the user can type at once.
        etPassword.requestFocus();
        KeyboardUtils.showKeyboard(getActivity());
    }

    @OnClick({R.id.ivBack, R.id.tvNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                // Without a host listener the password is never read and the keyboard stays open.
                if (setPasswordListener != null) {
                    String pwd = etPassword.getText().toString();
                    if (MTextUtils.isMatchPwdRule(pwd)) {
                        ToastUtil.showToastText(getActivity(),"密码格式不正确");
                        return;
                    }
                    // The one-step flag comes from the arguments and picks which of the two
                    // listener methods receives the same password text.
                    if(isCanUserOneStep)
                    {
                        setPasswordListener.setPwdOneStep(etPassword.getText().toString());
                    }else
                    {
                        setPasswordListener.setPassword(etPassword.getText().toString());
                    }
                    KeyboardUtils.hideKeyboard(getActivity());
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SetPasswordListener) {
            setPasswordListener = (SetPasswordListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setPasswordListener = null;
    }

    public interface SetPasswordListener {
        void setPassword(String pwd);

        void setPwdOneStep(String pwd);
    }
}
