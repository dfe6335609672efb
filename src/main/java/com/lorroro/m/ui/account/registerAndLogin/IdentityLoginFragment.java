/*
 * Shows the phone-number and verification-code login form and hands each user action to the
 * hosting activity through LoginOperationListener. onCreateView binds the views. onViewCreated
 * wires text watchers that enable the next button only for a non-empty phone number with a
 * six-character code, and it restores the get-code button from nextGetCodeTime. onClick checks the
 * number where the area code calls for it, starts a 60-second MutiTimeCount on the get-code button
 * and asks the listener to send or verify the code. The activity calls setAreaNum and
 * sendCodeFailed back into the fragment, and onDestroyView cancels the timer and unbinds the
 * views.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.walle.WalleChannelReader;

public class IdentityLoginFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvAccountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.lin_qq)
    ImageView linQq;
    /**
     * Wall-clock millis after which a new code may be requested; 0 means no request yet. It lives
     * on the fragment, not the view, so onViewCreated can resume a countdown. For example, a
     * deadline at T+60000 with the view recreated at T+45000 gives a 15000 ms timer.
     */
    long nextGetCodeTime;
    /**
     * Set only in onAttach when the activity implements the interface and cleared in onDetach, so
     * every call site checks it for null.
     */
    LoginOperationListener loginOperationListener;
    /**
     * Countdown bound to tvGetCode. A fresh instance is created each time a countdown is armed or
     * resumed.
     */
    private MutiTimeCount timer;
    Unbinder unbinder;

    public IdentityLoginFragment() {
    }

    public static IdentityLoginFragment newInstance() {
        IdentityLoginFragment fragment = new IdentityLoginFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the same rule as both watchers: a non-empty trimmed phone number and a trimmed code
        // of exactly 6 characters.
        InitViewStatusUtil.setBtnStatus(tvNext, etTel.getText().toString().trim().length() > 0 && etVerifyCode.getText().toString().trim().length() == 6);
        // Besides the next button, the phone watcher enables tvGetCode, but only while it shows
        // one of its two idle labels. Typing during a countdown therefore leaves the countdown
        // button disabled.
        RxTextView.textChanges(etTel).subscribe(telString -> {
            InitViewStatusUtil.setBtnStatus(tvNext, telString.toString().trim().length() > 0
                    && etVerifyCode.getText().toString().trim().length() == 6);
            if (TextUtils.equals("获取验证码", tvGetCode.getText().toString()) || TextUtils.equals("重新发送", tvGetCode.getText().toString()))
                InitViewStatusUtil.setBtnStatus(tvGetCode, telString.toString().trim().length() > 0);
        });
        RxTextView.textChanges(etVerifyCode).subscribe(codeString -> {
            InitViewStatusUtil.setBtnStatus(tvNext, codeString.toString().trim().length() == 6
                    && etTel.getText().toString().trim().length() > 0);
        });
        // There are three cases. 0 means no request yet, so the first-request label is shown. A
        // passed deadline means the countdown ended while the view was gone, so the resend label
        // is shown. Otherwise the remaining time is resumed.
        if (nextGetCodeTime == 0) {
            tvGetCode.setText("获取验证码");
            InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else {
            if (System.currentTimeMillis() > nextGetCodeTime) {
                InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
                tvGetCode.setText("重新发送");
                timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
            } else {
                // Resume the countdown that is still running from an earlier request
                InitViewStatusUtil.setBtnStatus(tvGetCode, false);
                timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
                timer.start();
                // Integer division drops the fraction, so 15300 ms left gives 15秒.
                tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
            }
        }
        // The QQ entry is hidden only when the Walle channel equals googlePlay. Any other channel,
        // including null, shows it.
        if ("googlePlay".equals(WalleChannelReader.getChannel(getActivity()))) {
            linQq.setVisibility(View.GONE);
        } else {
            linQq.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_identity_login;
    }

    @OnClick({R.id.tvAreaNum, R.id.tvGetCode, R.id.tvNext, R.id.lin_weixin, R.id.lin_sina, R.id.lin_qq, R.id.tvProtocol, R.id.tvDesignerRegist, R.id.tvProblem, R.id.tvAccountLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDesignerRegist:
                if (loginOperationListener != null) loginOperationListener.toDesignerRegist();
                break;
            case R.id.tvAccountLogin:
                if (loginOperationListener != null) loginOperationListener.toAccountLogin();
                break;
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvGetCode:
                // The number is validated only when AreaUtil.shouldCheck accepts the area code;
                // otherwise it is passed on unchecked.
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim())
                        && !MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                    break;
                }
                // The deadline is recorded before the request so that a recreated view resumes the
                // countdown; sendCodeFailed resets it to 0. The countdown starts even when no
                // listener is attached.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000;
                timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
                timer.start();
                if (loginOperationListener != null)
                    loginOperationListener.sendCode(tvAreaNum.getText().toString(), etTel.getText().toString().trim());
                break;
            case R.id.tvNext:
                // Repeats the tvGetCode check, because the number may have been edited after the
                // code was sent.
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim())

                        && !MTextUtils.isMobileNO(view.getContext(),
                        etTel.getText().toString().trim())) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                    break;
                }
                if (loginOperationListener != null) {
                    loginOperationListener.loginWithIdentity(etTel.getText().toString().trim(), etVerifyCode.getText().toString().trim());
                    // The keyboard is hidden only when the login request actually reached a
                    // listener.
                    KeyboardUtils.hideKeyboard(getActivity());
                }
                break;
            case R.id.lin_weixin:
                if (loginOperationListener != null) loginOperationListener.loginWithWeixin();
                break;
            case R.id.lin_sina:
                if (loginOperationListener != null) loginOperationListener.loginWithSina();
                break;
            case R.id.lin_qq:
                if (loginOperationListener != null) loginOperationListener.loginQQ();
                break;
            case R.id.tvProtocol:
                // The web page is opened with this fragment's class name as the source tag.
                RouterBase.toWebAction(IdentityLoginFragment.class.getSimpleName(), Constant.USER_PROTOCOL);
                break;
            case R.id.tvProblem:
                // The event is logged through AnalysisAPI first. Unlike tvProtocol, the page is
                // opened with the hosting activity's class name.
                AnalysisFactory.create(AnalysisAPI.class).toHaveProblems();
                RouterBase.toWebAction(getActivity().getClass().getSimpleName(), Constant.HAVE_PROBLEM);
                break;
        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, the listener stays null and the clicks
        // that need it do nothing.
        if (activity instanceof LoginOperationListener) {
            loginOperationListener = (LoginOperationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginOperationListener = null;
    }

    /**
     * Takes the bare code and adds the + prefix, so 86 shows +86. That text later goes as is to
     * AreaUtil.shouldCheck and sendCode.
     */
    public void setAreaNum(String code) {
        tvAreaNum.setText("+" + code);
    }

    /**
     * Undoes the tvGetCode branch of onClick. It clears the deadline so a recreated view starts
     * fresh, stops the countdown, and restores the first-request label. It enables the button
     * whatever the phone field holds.
     */
    public void sendCodeFailed() {
        nextGetCodeTime = 0;
        timer.cancel();
        tvGetCode.setText("获取验证码");
        InitViewStatusUtil.setBtnStatus(tvGetCode, true);

    }

    /**
     * Nothing to change here: the countdown started in onClick keeps running.
     */
    public void sendCodeSuccess() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class creates the view makes the fields usable in
        // onViewCreated. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding so the countdown that was given tvGetCode stops
        // with the view. nextGetCodeTime is kept, so the next view can resume.
        timer.cancel();
        unbinder.unbind();
    }
}
