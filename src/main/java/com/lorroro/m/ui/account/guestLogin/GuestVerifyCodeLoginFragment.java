/*
 * Shows the guest phone and verification-code login screen, and hands each user action to the host
 * activity through a LoginOperationListener that onAttach picks up and onDetach clears. The
 * arguments supply the entry parameters and whether one-step login is allowed. Text watchers keep
 * Next enabled only while the phone field is non-empty and the code is exactly six characters
 * long. The code-request countdown lives in the fragment instance as an end timestamp, so when the
 * view is rebuilt onViewCreated restores the idle, resend or running state from it. onDestroyView
 * stops the timer before releasing the bindings.
 */
package com.lorroro.m.ui.account.guestLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorroro.m.ui.account.registerAndLogin.AreaNumDialogFragment;
import com.lorroro.m.ui.account.registerAndLogin.IdentityLoginFragment;
import com.lorroro.m.ui.account.registerAndLogin.LoginOperationListener;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.utils.AreaUtil;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.lib.utils.ToastUtil;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.meituan.android.walle.WalleChannelReader;

import rx.functions.Action1;

public class GuestVerifyCodeLoginFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.ivTitle)
    ImageView ivTitle;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivAccountLogin)
    ImageView ivAccountLogin;

    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;

    @BindView(R.id.etTel)
    EditText etTel;

    @BindView(R.id.rlSendCode)
    View rlSendCode;

    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;

    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    @BindView(R.id.tvNext)
    TextView tvNext;

    @BindView(R.id.lin_weixin)
    LinearLayout lin_weixin;

    @BindView(R.id.llThirdPlatform)
    LinearLayout llThirdPlatform;

    @BindView(R.id.rlGuestLoginTop)
    RelativeLayout rlGuestLoginTop;

    @BindView(R.id.lin_qq)
    ImageView linQq;

    private MutiTimeCount timer;
    /**
     * Zero means no code has been requested yet, and sendCodeFailed resets it to zero.
     */
    long nextGetCodeTime; //倒计时 倒计时结束时间的 时间戳
    LoginOperationListener loginOperationListener;
    public LoginEntryParams entryParams;
    /**
     * This key holds the one-step flag, not a phone number; newInstance and onCreate must use the
     * same key.
     */
    private static final String PARAMS_PHONENUMBER = "phoneNumber";
    /**
     * 是否可一键登录
     */
    private boolean isCanOneStep;

    /**
     * Arguments are used rather than constructor parameters, so the values are still there when
     * the system recreates the fragment with its no-argument constructor.
     */
    public static GuestVerifyCodeLoginFragment newInstance(LoginEntryParams entryParams, boolean isCanOneStep) {
        GuestVerifyCodeLoginFragment fragment = new GuestVerifyCodeLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        bundle.putBoolean(PARAMS_PHONENUMBER, isCanOneStep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller that skipped newInstance would leave getArguments null and fail here; the
        // one-step flag defaults to false when absent.
        entryParams = getArguments().getParcelable("entryParams");
        isCanOneStep = getArguments().getBoolean(PARAMS_PHONENUMBER, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets Next for the text already present in the fields. RxTextView.textChanges also emits
        // the current text on subscribe, so the watchers below reapply the same rule straight
        // away.
        InitViewStatusUtil.setBtnStatus(tvNext,
                etTel.getText().toString().trim().length() > 0
                        && etVerifyCode.getText().toString().trim().length() == 6);

        RxTextView.textChanges(etTel).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                InitViewStatusUtil.setBtnStatus(tvNext, charSequence.toString(
                ).trim().length() > 0
                        && etVerifyCode.getText().toString().trim().length() == 6);

                // tvGetCode is only toggled while it shows one of the two idle labels. During a
                // countdown the label holds the seconds, so typing cannot re-enable the button
                // early.
                if (TextUtils.equals("获取验证码", tvGetCode.getText().toString()
                ) || TextUtils.equals("重新发送", tvGetCode.getText().toString())) {
                    InitViewStatusUtil.setBtnStatus(tvGetCode, charSequence.toString(
                    ).trim().length() > 0);
                }
            }
        });

        RxTextView.textChanges(etVerifyCode).subscribe(new Action1<CharSequence>() {
            @Override
            public void call(CharSequence charSequence) {
                InitViewStatusUtil.setBtnStatus(tvNext,
                        charSequence.toString().trim().length() == 6
                                && etTel.getText().toString().trim().length() > 0);
            }
        });


        // Three states. Zero means never requested: show the first label with a full 60 s timer
        // that is not started. A past end time shows the resend label. Otherwise the countdown
        // resumes; for example, 25 400 ms left gives a timer of 25 400 ms and the label "25秒",
        // because integer division drops the remainder.
        if (nextGetCodeTime == 0) {
            //还没开始获取验证码
            tvGetCode.setText("获取验证码");
            InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else if (System.currentTimeMillis() > nextGetCodeTime) {
            //已经开始获取验证码 时间已经到了
            InitViewStatusUtil.setBtnStatus(tvGetCode, etTel.getText().toString().trim().length() > 0);
            tvGetCode.setText("重新发送");
            timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
        } else {
            //已经开始获取验证码 还没结束
            InitViewStatusUtil.setBtnStatus(tvGetCode, false);
            timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
            timer.start();
            tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
        }

        ivAccountLogin.setVisibility(View.GONE);
        // When real_name is 1, the third-party login row and the weixin entry are both hidden.
        if (entryParams.real_name == 1) {
            llThirdPlatform.setVisibility(View.GONE);
            lin_weixin.setVisibility(View.GONE);
        }


        // The QQ entry is hidden only when the channel read from the package is "googlePlay", and
        // shown for every other channel or for none.
        if ("googlePlay".equals(WalleChannelReader.getChannel(getActivity()))) {
            linQq.setVisibility(View.GONE);
        } else {
            linQq.setVisibility(View.VISIBLE);
        }

        DensityUtil.fitViewForDisplayPart(ivTitle, 1125, 750, 1, 0);
        DensityUtil.fitViewForDisplayPart(rlGuestLoginTop, 1125, 750, 1, 0);

        // One-step mode hides the code row and fills six characters, so the length check enables
        // Next without the user requesting a code.
        if (isCanOneStep) {
            rlSendCode.setVisibility(View.GONE);
            etVerifyCode.setText("123456");
            tvNext.setText("下一步");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_guest_verify_code_login;
    }


    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // The bindings are made after super has inflated getFragmentLayout's layout. The unbinder
        // is kept because onDestroyView must release it.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbinding because it was given tvGetCode. nextGetCodeTime
        // is left alone so the next onViewCreated can resume the countdown.
        timer.cancel();
        unbinder.unbind();
    }


    /**
     * The handler ignores views not listed in the switch. Each listener action is skipped silently
     * while no listener is attached.
     */
    @OnClick({R.id.tvAreaNum, R.id.tvGetCode, R.id.tvNext, R.id.ivQuestion, R.id.lin_sina
            , R.id.lin_weixin, R.id.lin_qq, R.id.tvProtocol, R.id.tvDesinerRegist
            , R.id.tvAccountLogin})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvAccountLogin:
                if (loginOperationListener != null) {
                    loginOperationListener.toAccountLogin();
                }
                break;
            case R.id.tvDesinerRegist:
                if (loginOperationListener != null) {
                    loginOperationListener.toDesignerRegist();
                }
                break;
            case R.id.tvGetCode:
                // The phone number is validated only when AreaUtil.shouldCheck accepts the area
                // code shown; for other area codes any phone text is sent.
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim()) && !MTextUtils.isMobileNO(view.getContext(), etTel.getText().toString().trim())) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                    return;
                }

                // The end time is stored before the 60 s timer starts, so a view rebuilt
                // mid-countdown shows the remaining seconds and not the idle label.
                nextGetCodeTime = System.currentTimeMillis() + 60 * 1000;
                timer = new MutiTimeCount(60 * 1000, 1000, tvGetCode);
                timer.start();

                if (loginOperationListener != null) {
                    // The area text is passed untrimmed, including the "+" that setAreaNum adds.
                    loginOperationListener.sendCode(tvAreaNum.getText().toString(), etTel.getText().toString().trim());
                }
                break;
            case R.id.tvNext:
                final String telNum = etTel.getText().toString().trim();
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim()) && !MTextUtils.isMobileNO(view.getContext(), telNum)) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                    return;
                }
                // In one-step mode with a listener, the login is handed off with this class's
                // simple name as the source. With no listener, the screen switches to
                // verification-code mode through changeVerifyCode.
                if (isCanOneStep) {
                    if (loginOperationListener != null) {
                        loginOperationListener.loginOneStep(telNum, GuestVerifyCodeLoginFragment.class.getSimpleName());
                        KeyboardUtils.hideKeyboard(getActivity());
                    } else {
                        changeVerifyCode();
                    }
                } else {

                    if (loginOperationListener != null) {
                        loginOperationListener.loginWithIdentity(telNum, etVerifyCode.getText().toString().trim());
                        KeyboardUtils.hideKeyboard(getActivity());
                    }
                }
                break;
            case R.id.ivQuestion:
                AnalysisFactory.create(AnalysisAPI.class).toHaveProblems();
                // Records the analytics event first, then opens the HAVE_PROBLEM page, tagged with
                // the host activity's simple class name.
                RouterBase.toWebAction(getActivity()
                        .getClass()
                        .getSimpleName(), Constant.HAVE_PROBLEM);

                break;
            case R.id.lin_weixin:
                if (loginOperationListener != null) {
                    loginOperationListener.loginWithWeixin();
                }
                break;
            case R.id.lin_sina:
                if (loginOperationListener != null) {
                    loginOperationListener.loginWithSina();
                }
                break;
            case R.id.lin_qq:
                if (loginOperationListener != null) {
                    loginOperationListener.loginQQ();
                }

                break;
            case R.id.tvProtocol:
                RouterBase.toWebAction(
                        IdentityLoginFragment.class.getSimpleName(), Constant.USER_PROTOCOL);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement LoginOperationListener leaves the field null, so every
        // listener-backed click does nothing.
        if (activity instanceof LoginOperationListener) {
            loginOperationListener = (LoginOperationListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no click handled after detach reaches the old activity.
        loginOperationListener = null;
    }

    /**
     * Switches from one-step to code login. Clearing the code disables "Next" through the text
     * listener, and the flag reset routes the next "Next" click to loginWithIdentity. Calling
     * onClick with tvGetCode runs the same validation and timer start as a user tap.
     */
    public void changeVerifyCode() {
        rlSendCode.setVisibility(View.VISIBLE);
        tvNext.setText("登录");
        etVerifyCode.setText("");
        isCanOneStep = false;
        onClick(tvGetCode);
    }

    /**
     * Expects the digits without a plus sign; for example, "86" shows as "+86".
     */
    public void setAreaNum(String areaNum) {
        tvAreaNum.setText("+" + areaNum);
    }

    /**
     * Puts the button back to its first-request state. The zeroed end time makes a later
     * onViewCreated show idle too, and the button is enabled even when the phone field is empty.
     */
    public void sendCodeFailed() {
        timer.cancel();
        nextGetCodeTime = 0;
        tvGetCode.setText("获取验证码");
        InitViewStatusUtil.setBtnStatus(tvGetCode, true);
    }
}
