/*
 * Screen for entering a phone number and an SMS verification code, used in four modes chosen by
 * pageType. onCreate reads the arguments written by newInstance. onViewCreated then sets the title
 * and button text for the mode, keeps the next and get-code buttons enabled only while the input
 * is valid, and restores the resend countdown. Clicks are checked and passed to the host activity
 * through BindPhoneListener, which is picked up in onAttach. The activity then drives the flow by
 * calling setAreaNum, startTimer and changeVerifyCode.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class BindPhoneFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAreaNum)
    TextView tvAreaNum;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvJump)
    TextView tvJump;
    @BindView(R.id.tvReason)
    TextView tvReason;
    @BindView(R.id.rlWhy)
    RelativeLayout rlWhy;
    @BindView(R.id.rlCode)
    View rlCode;
    @BindView(R.id.tvProblemBottom)
    View tvProblemBottom;
    boolean showBack;
    boolean showJump;
    int pageType;//0 绑定手机号 1 修改手机号 2 找回密码 3 修改咨询手机号
    /**
     * Epoch milliseconds at which a new code may be requested, with 0 meaning no countdown.
     * onViewCreated reads it to decide how the get-code button starts.
     */
    long nextGetCodeTime;
    /**
     * When true, the code row is hidden and tvNext calls onestepPhone instead of bingPhone.
     * changeVerifyCode turns it off.
     */
    boolean isCanUserOneStep;//是否可以使用一键登录绑定
    private MutiTimeCount timer;

    /**
     * Null unless the host activity implements the interface. Every call on it is null-checked, so
     * clicks that need it do nothing without a listener.
     */
    BindPhoneListener bindPhoneListener;

    /**
     * The keys "showjump" and "onstep" must match the strings onCreate reads, because a mismatch
     * silently yields false.
     */
    public static BindPhoneFragment newInstance(boolean showBack, boolean showjump, int pageType, boolean oneStep) {
        BindPhoneFragment fragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        args.putBoolean("showBack", showBack);
        args.putBoolean("showjump", showjump);
        args.putBoolean("onstep", oneStep);
        args.putInt("pagetype", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four fields keep their defaults: pageType is 0 and the back and
        // skip buttons are hidden.
        if (getArguments() != null) {
            showBack = getArguments().getBoolean("showBack");
            showJump = getArguments().getBoolean("showjump");
            isCanUserOneStep = getArguments().getBoolean("onstep");

            pageType = getArguments().getInt("pagetype");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
        tvJump.setVisibility(showJump ? View.VISIBLE : View.GONE);
        // A pageType outside 0 to 3 leaves the layout's own title and button text unchanged.
        switch (pageType) {
            case 0:
                tvTitle.setText("绑定手机号");
                break;
            case 1:
                tvTitle.setText("修改手机号");
                tvNext.setText("提交");
                break;
            case 2:
                tvTitle.setText("找回密码");
                rlWhy.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("修改咨询手机号");
                tvNext.setText("提交");
                rlWhy.setVisibility(View.GONE);
                break;
        }
        // Both buttons start disabled. RxTextView.textChanges also emits the current text when
        // subscribed, so the watchers below recompute both states at once.
        InitViewStatusUtil.setBtnStatus(tvNext, false);
        InitViewStatusUtil.setBtnStatus(tvGetCode, false);
        RxTextView.textChanges(etTel)
                .subscribe(
                        s -> {
                            // Next needs a non-blank phone and a code of exactly six characters
                            // after trimming. For example, a phone of "138" with code "12345"
                            // stays disabled, and typing a sixth digit enables it.
                            InitViewStatusUtil.setBtnStatus(tvNext, s.toString().trim().length() > 0 &&
                                    etCode.getText().toString().trim().length() == 6);
                            // Get-code is toggled only while its label is the idle text or the
                            // resend text. During a countdown the label shows seconds, so typing
                            // cannot re-enable the button mid-countdown.
                            if (TextUtils.equals("获取验证码", tvGetCode.getText().toString()) ||
                                    TextUtils.equals("重新发送", tvGetCode.getText().toString())) {
                                InitViewStatusUtil.setBtnStatus(tvGetCode, s.toString().trim().length() > 0);
                            }
                        }
                );
        RxTextView.textChanges(etCode)
                .subscribe(
                        s -> InitViewStatusUtil.setBtnStatus(tvNext, s.toString().trim().length() == 6 &&
                                etTel.getText().toString().trim().length() > 0)
                );

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources()
                .getString(R.string.why_bind_phone));
        MTextUtils.addClickableToWeb(spannableStringBuilder, "《移动互联网应用程序信息服务管理规定》",
                Constant.APPLICATION_REGULATION);
        tvReason.setText(spannableStringBuilder);
        // LinkMovementMethod lets the clickable span added above receive taps. The transparent
        // highlight colour hides the press highlight on the tapped link.
        tvReason.setMovementMethod(LinkMovementMethod.getInstance());
        int color = getResources().getColor(android.R.color.transparent);
        tvReason.setHighlightColor(color);
        // There are three cases. With no pending time, a fresh 60-second timer is made but not
        // started until startTimer. With an expired time, the button is enabled with the resend
        // text. With a future time, the countdown resumes for the remaining time: for example,
        // 25,400 ms left gives a 25,400 ms timer and the label "25秒", since integer division drops
        // the fraction.
        if (nextGetCodeTime == 0) {
            timer = new MutiTimeCount(60000, 1000, tvGetCode);
        } else if (nextGetCodeTime != 0 && System.currentTimeMillis() > nextGetCodeTime) {
            InitViewStatusUtil.setBtnStatus(tvGetCode, true);
            tvGetCode.setText("重新发送");
            timer = new MutiTimeCount(60000, 1000, tvGetCode);
        } else {
            InitViewStatusUtil.setBtnStatus(tvGetCode, false);
            timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
            timer.start();
            tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
        }

        // In one-step mode the code row is hidden and etCode is filled with six characters. This
        // lets tvNext's length check pass on the phone number alone.
        if (isCanUserOneStep) {
            tvProblemBottom.setVisibility(View.INVISIBLE);
            rlCode.setVisibility(View.GONE);
            tvNext.setText("下一步");
            etCode.setText("123456");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_bind_phone;
    }


    @OnClick({R.id.ivBack, R.id.tvAreaNum, R.id.tvGetCode, R.id.tvNext, R.id.tvJump, R.id.tvProblemBottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
            case R.id.tvJump:
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZAlerDialogStyle).setTitle(R
                        .string.prompt)
                        .setMessage("未实名制帐号不能进行发布、评论操作")
                        .setPositiveButton("留下", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton("仍然跳过", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            KeyboardUtils.hideKeyboard(getActivity());
                            getActivity().finish();

                        }).create();
                alertDialog.show();
                break;
            case R.id.tvAreaNum:
                AreaNumDialogFragment areaNumDialogFragment = new AreaNumDialogFragment();
                areaNumDialogFragment.show(getChildFragmentManager(), AreaNumDialogFragment.class.getSimpleName());
                break;
            case R.id.tvGetCode:
                // The number is validated only when AreaUtil.shouldCheck accepts the area label.
                // Otherwise any text, including an empty one, is passed to sendCode.
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim()) && !MTextUtils.isMobileNO(view.getContext
                        (), etTel.getText().toString().trim())) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                } else {
                    if (bindPhoneListener != null) {
                        bindPhoneListener.sendCode(tvAreaNum.getText().toString().trim(), etTel.getText().toString()
                                .trim());
                    }
                }
                break;
            case R.id.tvProblemBottom:
                AnalysisFactory.create(AnalysisAPI.class).toHaveProblems();
                RouterBase.toWebAction(getActivity().getClass().getSimpleName(), Constant.HAVE_PROBLEM);
                break;
            case R.id.tvNext:
                if (AreaUtil.shouldCheck(tvAreaNum.getText().toString().trim()) && !MTextUtils.isMobileNO(view.getContext
                        (), etTel.getText().toString().trim())) {
                    ToastUtil.showToastText(view.getContext(), "请输入正确的手机号");
                } else {
                    // Both branches hide the keyboard only when a listener exists.
                    if (isCanUserOneStep) {
                        if (bindPhoneListener != null) {
                            bindPhoneListener.onestepPhone(etTel.getText().toString().trim());
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    } else {
                        if (bindPhoneListener != null) {
                            bindPhoneListener.bingPhone(etTel.getText().toString().trim(), etCode.getText().toString
                                    ().trim());
                            KeyboardUtils.hideKeyboard(getActivity());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holding the listener from attach to detach keeps the reference only while the fragment
        // is attached to this activity.
        if (activity instanceof BindPhoneListener) {
            bindPhoneListener = (BindPhoneListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bindPhoneListener = null;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops countdown ticks from writing to tvGetCode after the view is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    public interface BindPhoneListener {
        /**
         * The first argument is the trimmed area label text, which setAreaNum writes with a
         * leading plus, and the second is the phone number.
         */
        void sendCode(String code,String value);

        /**
         * Receives the trimmed phone number first and the trimmed code second.
         */
        void bingPhone(String value,String code);

        void onestepPhone(String value);
    }

    public void setAreaNum(String code) {
        tvAreaNum.setText("+" + code);
    }

    /**
     * timer is assigned only in onViewCreated, so this must not be called before the view exists.
     * The get-code click itself never starts the countdown.
     */
    public void startTimer() {
        timer.start();
    }

    /**
     * Leaves one-step mode. It shows the code row and problem link, restores the button text for
     * the page type, and clears the six characters written for one-step. performClick then runs
     * onClick for tvGetCode, so a code request goes out at once after the same phone check.
     */
    public void changeVerifyCode() {
        rlCode.setVisibility(View.VISIBLE);
        tvProblemBottom.setVisibility(View.VISIBLE);
        if (1 == pageType) {
            tvNext.setText("提交");
        } else {
            tvNext.setText("下一步");
        }
        etCode.setText("");
        isCanUserOneStep = false;
        tvGetCode.performClick();//改用手机验证码，直接获取验证码
    }
}
