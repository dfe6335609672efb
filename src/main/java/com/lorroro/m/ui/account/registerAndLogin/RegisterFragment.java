/*
 * Runs the phone-verification step of registration. The user picks an area code, enters a phone
 * number, requests an SMS code, types the 6-character code, and presses next, which sends the code
 * to the host activity's LoginOperationListener. Arguments switch on designer mode, which shows a
 * back button, a separate next button and another title, and one-step mode, which hides the code
 * row, fills in a code and calls loginOneStep. nextGetCodeTime lives on the fragment, not the
 * view, so onViewCreated can resume a running resend countdown. The host reports the send result
 * through sendCodeSuccess and sendCodeFailed.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class RegisterFragment extends BaseLifeCycleSupportFragment {

    /**
     * Argument key for the one-step flag, written by newInstance and read in onCreate.
     */
    private static final String PARAMS_ONESTEP = "oneStep";
    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvNextDesigner)
    TextView tvNextDesigner;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.rlSendCode)
    View rlSendCode;
    @BindView(R.id.tvProblem)
    View tvProblem;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Assigned in onAttach only when the activity implements the interface, and cleared in
     * onDetach.
     */
    LoginOperationListener loginOperationListener;

    /**
     * Rebuilt in onViewCreated and on every code request, and cancelled in onDestroyView and
     * sendCodeFailed.
     */
    private MutiTimeCount timer;

    private boolean designerRegist = false;
    private boolean isCanOneStep;


    /**
     * The flags go into the fragment arguments, which the framework restores when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static RegisterFragment newInstance(boolean designerRegist, boolean isCanOneStep) {
        RegisterFragment fragment = new RegisterFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("designerRegist", designerRegist);
        bundle.putBoolean(PARAMS_ONESTEP,isCanOneStep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to false, which gives plain registration with code entry.
            designerRegist = getArguments().getBoolean("designerRegist", false);
            isCanOneStep = getArguments().getBoolean(PARAMS_ONESTEP,false);
        }
    }

    /**
     * Does nothing, because the countdown already started when the code was requested.
     */
    public void sendCodeSuccess() {
    }

    /**
     * Undoes the countdown. Setting nextGetCodeTime to 0 means a later onViewCreated shows the
     * initial label. This relies on timer having been created in onViewCreated.
     */
    public void sendCodeFailed() {
        timer.cancel();
        nextGetCodeTime = 0;
        tvGetCode.setText("获取验证码");
        InitViewStatusUtil.setBtnStatus(tvGetCode,true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both next buttons are enabled only when the trimmed phone is non-empty and the trimmed
        // code has exactly 6 characters. A 5- or 7-character code keeps them disabled.
        InitViewStatusUtil.setBtnStatus(tvNext, etTel.getText().toString().trim().length() > 0 && etVerifyCode.getText().toString().trim().length() == 6);
        InitViewStatusUtil.setBtnStatus(tvNextDesigner, etTel.getText().toString().trim().length() > 0 && etVerifyCode.getText().toString().trim().length() == 6);

        RxTextView.textChanges(etTel).subscribe(telString -> {
            InitViewStatusUtil.setBtnStatus(tvNext, telString.toString().trim().length() > 0 && etVerifyCode.getText().toString().trim().length() == 6);
            InitViewStatusUtil.setBtnStatus(tvNextDesigner, telString.toString().trim().length() > 0 && etVerifyCode.getText().toString().trim().length() == 6);
            // The get-code button is enabled or disabled only while it shows one of its two idle
            // labels. While a countdown is shown, phone edits cannot re-enable it.
            if (TextUtils.equals("获取验证码", tvGetCode.getText().toString()) || TextUtils.equals("重新发送", tvGetCode.getText().toString())) {
                InitViewStatusUtil.setBtnStatus(tvGetCode, telString.toString().trim().length() > 0);
            }

        });
        RxTextView.textChanges(etVerifyCode).subscribe(telString -> {
            InitViewStatusUtil.setBtnStatus(tvNext, telString.toString().trim().length() == 6 && etTel.getText().toString().trim().length() > 0);
            InitViewStatusUtil.setBtnStatus(tvNextDesigner, telString.toString().trim().length() == 6 && etTel.getText().toString().trim().length() > 0);
        });

        // Designer mode swaps tvNext for tvNextDesigner. Both go through the same onClick branch.
        if (designerRegist) {
            ivBack.setVisibility(View.VISIBLE);
            tvNextDesigner.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            tvTitle.setText("验证手机号码");
        }
        // There are three cases. Zero means no code was requested yet, so the initial label is
        // shown. A deadline already passed shows the resend label with an unstarted 60 s timer.
        // Otherwise the countdown resumes: with 25,400 ms left, the timer runs 25,400 ms and the
        // label shows 25 followed by the seconds suffix, because of integer division.
        if (nextGetCodeTime == 0) {
            tvGetCode.setText("获取验证码");
            InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
            timer = new MutiTimeCount(60000, 1000, tvGetCode);
        } else {
            if (System.currentTimeMillis() > nextGetCodeTime) {
                InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
                tvGetCode.setText("重新发送");
                timer = new MutiTimeCount(60000, 1000, tvGetCode);
            } else {
                InitViewStatusUtil.setBtnStatus(tvGetCode, false);
                timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
                timer.start();
                tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
            }
        }
        // One-step mode hides the code row and fills in a 6-character code, so the length rule
        // enables next as soon as a phone is entered.
        if (isCanOneStep){
            rlSendCode.setVisibility(View.GONE);
            tvProblem.setVisibility(View.GONE);
            etVerifyCode.setText("123456");
            tvNext.setText("下一步");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_register;
    }

    /**
     * The timer is cancelled before the view goes away because it was given tvGetCode.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Epoch-millisecond deadline of the current resend countdown. 0 means no code has been
     * requested since the fragment was created or since sendCodeFailed.
     */
    long nextGetCodeTime;

    @OnClick({R.id.tvAreaNum, R.id.tvNext, R.id.tvGetCode, R.id.tvNextDesigner, R.id.tvProblem,R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(),AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvGetCode:
                // The phone format is checked only when AreaUtil.shouldCheck accepts the displayed
                // area code. On failure, the return leaves the countdown and deadline unchanged.
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim())) {
                    if (!MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                        ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                        return;
                    }
                }
                // end of the 60 s resend countdown, in milliseconds
                nextGetCodeTime = System.currentTimeMillis() + 60000L;
                // Any running countdown is replaced by a fresh one of 60000 ms with 1000 ms ticks,
                // matching the deadline set above.
                timer.cancel();
                timer = new MutiTimeCount(60000, 1000, tvGetCode);
                timer.start();
                // The area code is sent as displayed, including the "+" added by setAreaNum.
                if (loginOperationListener != null) {
                    loginOperationListener.sendCode(tvAreaNum.getText().toString(), etTel.getText().toString().trim());
                }
                break;
            // Both next buttons share the same phone check and submission.
            case R.id.tvNextDesigner:
            case R.id.tvNext:
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim())) {
                    if (!MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                        ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                        return;
                    }
                }
                // Without a listener, one-step mode falls back to code mode instead of doing
                // nothing.
                if (isCanOneStep) {
                    if (loginOperationListener != null) {
                        loginOperationListener.loginOneStep(etTel.getText().toString().trim(),RegisterFragment.class.getSimpleName());
                        KeyboardUtils.hideKeyboard(getActivity());
                    }else{
                        changeVerifyCode();
                    }
                } else {
                    // Only the code is sent here. The phone number went to the host earlier
                    // through sendCode.
                    if (loginOperationListener != null) {
                        loginOperationListener.verifyCode(etVerifyCode.getText().toString().trim());
                        KeyboardUtils.hideKeyboard(getActivity());
                    }
                }

                break;
            case R.id.tvProblem:
                // Records an analytics event and then opens the web page keyed by
                // Constant.HAVE_PROBLEM.
                AnalysisFactory.create(AnalysisAPI.class).toHaveProblems();
                RouterBase.toWebAction(getActivity().getClass().getSimpleName(), Constant.HAVE_PROBLEM);
                break;
        }
    }
    /**
     * Switches from one-step mode to code mode. It shows the code row, clears the filled-in code
     * so the next buttons disable, clears the flag, and requests a code through the same tvGetCode
     * click path, including its phone check.
     */
    public void changeVerifyCode(){
        rlSendCode.setVisibility(View.VISIBLE);
        tvProblem.setVisibility(View.VISIBLE);
        tvNext.setText("注册账号");
        etVerifyCode.setText("");
        isCanOneStep = false;
        onClick(tvGetCode);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null.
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
     * Shown with a "+" prefix, and sendCode passes it on in that form. The view must already be
     * bound.
     */
    public void setAreaNum(String code) {
        tvAreaNum.setText("+" + code);
    }
}
