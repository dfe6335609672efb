/*
 * Runs a guest login by phone number and password. newInstance stores LoginEntryParams in the
 * arguments, and onCreate reads them back. onViewCreated disables the login button and
 * re-evaluates it whenever either input changes. onClick checks the input and hands login,
 * verification-code login and designer registration to the host activity, which counts as a
 * listener only if it implements LoginOperationListener. That listener is set in onAttach and
 * cleared in onDetach, so clicks outside that window only reach actions that need no listener.
 */
package com.lorroro.m.ui.account.guestLogin;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment;
import com.lorroro.m.ui.account.ui.setting.BindPhoneActivity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.account.registerAndLogin.LoginOperationListener;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

/**
 * describe：游客账号登录
 */
public class GuestAccountLoginFragment extends BaseLifeCycleSupportFragment {
    /**
     * The generated view binder assigns these fields when the view is bound and sets them back to
     * null on unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.ivTitle)
    ImageView ivTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivVerifyCodeLogin)
    ImageView ivVerifyCodeLogin;

    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;


    @BindView(R.id.etTel)
    EditText etTel;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    public LoginEntryParams entryParams;

    @BindView(R.id.rlGuestLoginTop)
    RelativeLayout rlGuestLoginTop;


    /*<editor-fold desc="Public Method">*/
    public static GuestAccountLoginFragment newInstance(LoginEntryParams entryParams) {
        // The params go into the arguments Bundle under "entryParams". The system restores that
        // Bundle when it recreates the fragment, which a plain constructor argument would not
        // survive.
        GuestAccountLoginFragment fragment = new GuestAccountLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*<editor-fold desc="Life Cycle">*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was built without newInstance, and this line
        // would then throw.
        entryParams = getArguments().getParcelable("entryParams");
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_guest_account_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button starts disabled because both fields are empty when the view is first created.
        InitViewStatusUtil.setBtnStatus(tvLogin, false);

        // A phone edit enables the button when both trimmed fields are non-empty, but a password
        // edit also requires at least 6 characters. For example, with password "abc" already
        // typed, entering a phone digit enables the button, and onClick then shows the length
        // message.
        RxTextView.textChanges(etTel).subscribe(telString -> InitViewStatusUtil.setBtnStatus(tvLogin, telString.toString().trim().length() > 0 && etPassword.getText().toString().trim().length() > 0));

        RxTextView.textChanges(etPassword).subscribe(telString -> InitViewStatusUtil.setBtnStatus(tvLogin, telString.toString().trim().length() >= 6 && etTel.getText().toString().trim().length() > 0));

        // The verification-code icon is hidden even though its text entry tvVerifyCodeLogin still
        // receives clicks.
        ivVerifyCodeLogin.setVisibility(View.GONE);

        //适配背景图片
        DensityUtil.fitViewForDisplayPart(ivTitle, 1125, 750, 1, 0);
        // Both views get the same arguments, so the header image and the top layout are sized to
        // match each other.
        DensityUtil.fitViewForDisplayPart(rlGuestLoginTop, 1125, 750, 1, 0);
    }
    /*</editor-fold>*/

    /*<editor-fold desc="OnClick">*/
    @OnClick({R.id.tvAreaNum, R.id.tvLogin, R.id.tvFindPassword, R.id.tvVerifyCodeLogin, R.id.tvDesinerRegist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAreaNum:
                // A new dialog is shown in the child fragment manager on each tap, tagged with the
                // dialog's simple class name.
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvLogin:
                // Both values are trimmed, so the length checks below count only the characters
                // between leading and trailing whitespace.
                final String accountTel = etTel.getText().toString().trim();
                final String accountPwd = etPassword.getText().toString().trim();
                if (accountTel.length() == 0) {
                    ToastUtil.showToastText(getActivity(), "请输入手机号！");
                    return;
                }
                if (accountPwd.length() == 0) {
                    ToastUtil.showToastText(getActivity(), "请输入密码！");
                }

                // The trimmed password must be 6 to 30 characters, so an over-long password is
                // rejected only at this point.
                if (accountPwd.length() < 6 || accountPwd.length() > 30) {
                    ToastUtil.showToastText(getActivity(), "密码6~30位！");
                    return;
                }

                // The keyboard is hidden only when the request is actually sent. With no listener
                // attached, the tap has no visible effect.
                if (loginOperationListener != null) {
                    loginOperationListener.loginWithPhone(accountTel, accountPwd);
                    KeyboardUtils.hideKeyboard(getActivity());
                }
                break;
            case R.id.tvFindPassword:
                // Opens the bind-phone screen in reset-password mode with a null second argument.
                // This needs no listener, so it works even when the host does not implement
                // LoginOperationListener.
                RouteNavigator.toBindPhone(BindPhoneActivity.TYPE_RESET_PASSWORD, null);
                break;
            case R.id.tvVerifyCodeLogin:
                if (loginOperationListener != null) {
                    loginOperationListener.toIdentityLogin();
                }
                break;
            case R.id.tvDesinerRegist:
                if (loginOperationListener != null) {
                    loginOperationListener.toDesignerRegist();
                }
                break;
            default:
                break;
        }
    }
    /*</editor-fold>*/

    /*<editor-fold desc="Lifecycle">*/
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement LoginOperationListener leaves the field null, and the
        // login, verification-code and designer-registration taps then do nothing.
        if (activity instanceof LoginOperationListener) {
            loginOperationListener = (LoginOperationListener) activity;
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field here keeps the fragment from holding on to an activity that has gone.
        loginOperationListener = null;
    }
    /*</editor-fold>*/

    public void setAreaNum(String code){
        // Shows the code with a leading plus sign, for example "86" becomes "+86". It must be
        // called while the view is bound, because tvAreaNum is null before binding and after
        // unbind.
        tvAreaNum.setText("+" + code);
    }

    /**
     * Set only in onAttach and cleared in onDetach, and checked for null at every use in onClick.
     */
    LoginOperationListener loginOperationListener;
}
