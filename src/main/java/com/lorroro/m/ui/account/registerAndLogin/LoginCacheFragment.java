/*
 * Shows a returning user's saved login (nick, avatar and, for phone logins, parts of the number)
 * and lets them sign back in by password, by verification code, in one step, or through the
 * third-party account used before. newInstance stores the arguments and onCreate reads them back.
 * onViewCreated picks the layout from loginCache.loginType and restores the code countdown from
 * nextGetCodeTime. onClick turns taps into calls on the LoginOperationListener, which is the host
 * activity when it implements that interface. The host can act back on the fragment through
 * sendCodeFailed and changeVerifyCode.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.entity.LoginCache;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.jakewharton.rxbinding.widget.RxTextView;

public class LoginCacheFragment extends BaseLifeCycleSupportFragment {

    /**
     * Bundle keys that newInstance writes and onCreate reads back, for the cached login and the
     * one-step flag.
     */
    public static final String ARG_LOGIN_CACHE = "loginCache";
    public static final String ARG_LOGIN_ONESTEP = "loginOnestep";
    @BindView(R.id.tvFindPassword)
    TextView tvFindPassword;
    /**
     * Cached login to display. It is null when no arguments were given, and then onViewCreated
     * hands straight over to identity login.
     */
    LoginCache loginCache;
    @BindView(R.id.ivAvatar)
    HhzImageView ivAvatar;
    @BindView(R.id.tvNick)
    TextView tvNick;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.llLoginPhone)
    LinearLayout llLoginPhone;
    @BindView(R.id.tvThirdLogin)
    TextView tvThirdLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    /**
     * Set in onAttach only when the activity implements the interface, and cleared in onDetach;
     * every use checks for null.
     */
    LoginOperationListener loginOperationListener;
    @BindView(R.id.rlIdentityLogin)
    RelativeLayout rlIdentityLogin;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;

    /**
     * Epoch millis at which the code countdown ends, or 0 when no code is pending. It lives on the
     * fragment rather than the view, so it outlasts onDestroyView and lets onViewCreated resume
     * the countdown.
     */
    long nextGetCodeTime;
    /**
     * Countdown tied to tvGetCode. It is replaced on each onViewCreated and each code request, and
     * cancelled in onDestroyView and sendCodeFailed.
     */
    private MutiTimeCount timer;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_login_cache;
    }

    /**
     * isCanOnestep changes the layout only for the "phone_code" type, and the tvLogin branch only
     * for types other than "phone".
     */
    public static LoginCacheFragment newInstance(LoginCache loginCache, boolean isCanOnestep) {
        LoginCacheFragment fragment = new LoginCacheFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_LOGIN_CACHE, loginCache);
        bundle.putBoolean(ARG_LOGIN_ONESTEP, isCanOnestep);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults: loginCache is null and isCanOnestep
        // is false.
        if (getArguments() != null) {
            loginCache = getArguments().getParcelable(ARG_LOGIN_CACHE);
            isCanOnestep = getArguments().getBoolean(ARG_LOGIN_ONESTEP, false);
        }
    }

    boolean isCanOnestep;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns before touching any view, so neither the layout setup nor the countdown below
        // runs when there is no cache.
        if (loginCache == null) {
            if (loginOperationListener != null) {
                loginOperationListener.toIdentityLogin();
            }
            return;
        }
        tvNick.setText(loginCache.nick);
        HhzImageLoader.loadImageUrlTo(ivAvatar, loginCache.avatar);
        // There are three layouts. "phone" shows password entry. "phone_code" shows either a
        // one-step button or code entry. Any other type hides the phone block and shows the
        // third-party button. The phone text takes the area code, the first three digits and the
        // digits from index 7 on; for example, 12345678901 yields "123" and "8901".
        if (TextUtils.equals(loginCache.loginType, "phone")) {
            llLoginPhone.setVisibility(View.VISIBLE);
            tvFindPassword.setVisibility(View.VISIBLE);
            tvThirdLogin.setVisibility(View.GONE);
            rlIdentityLogin.setVisibility(View.GONE);
            tvPhone.setText(getString(R.string.r_and_l_cache_phone, loginCache.areaCode, loginCache.phoneNum.substring(0, 3), loginCache.phoneNum.substring(7)));
            //- 密码是6个字符以上
            InitViewStatusUtil.setBtnStatus(tvLogin, false);
            // The button follows the trimmed length on every edit. For example, "abc12 " trims to
            // 5 characters and keeps it disabled, while "abc123" enables it.
            RxTextView.textChanges(etPassword).subscribe(passwordStr -> {
                InitViewStatusUtil.setBtnStatus(tvLogin, passwordStr.toString().trim().length() >= 6);
            });
        } else if (TextUtils.equals(loginCache.loginType, "phone_code")) {
            // One-step mode needs no input, so the button is enabled at once; a tvLogin tap then
            // calls loginOneStep.
            if (isCanOnestep) {
                llLoginPhone.setVisibility(View.VISIBLE);
                rlIdentityLogin.setVisibility(View.GONE);
                tvThirdLogin.setVisibility(View.GONE);
                etPassword.setVisibility(View.GONE);
                tvPhone.setText(getString(R.string.r_and_l_cache_phone, loginCache.areaCode, loginCache.phoneNum.substring(0, 3), loginCache.phoneNum.substring(7)));
                tvLogin.setText("下一步");
                InitViewStatusUtil.setBtnStatus(tvLogin, true);
            } else {
                llLoginPhone.setVisibility(View.VISIBLE);
                rlIdentityLogin.setVisibility(View.VISIBLE);
                tvThirdLogin.setVisibility(View.GONE);
                etPassword.setVisibility(View.GONE);
                tvPhone.setText(getString(R.string.r_and_l_cache_phone, loginCache.areaCode, loginCache.phoneNum.substring(0, 3), loginCache.phoneNum.substring(7)));
                //- 验证码是6位
                InitViewStatusUtil.setBtnStatus(tvLogin, false);
                // Exactly 6 characters enables the button, and a 7th disables it again.
                RxTextView.textChanges(etVerifyCode).subscribe(passwordStr -> {
                    InitViewStatusUtil.setBtnStatus(tvLogin, passwordStr.toString().trim().length() == 6);
                });
            }

        } else {
            llLoginPhone.setVisibility(View.GONE);
            tvFindPassword.setVisibility(View.GONE);
            tvThirdLogin.setVisibility(View.VISIBLE);
            // Types other than qq, sina and weixin leave tvThirdLogin's text unchanged.
            switch (loginCache.loginType) {
                case "qq":
                    tvThirdLogin.setText(getString(R.string.r_and_l_cache_login_type, "QQ"));
                    break;
                case "sina":
                    tvThirdLogin.setText(getString(R.string.r_and_l_cache_login_type, "新浪微博"));
                    break;
                case "weixin":
                    tvThirdLogin.setText(getString(R.string.r_and_l_cache_login_type, "微信"));
                    break;
            }
        }
        // In the first two branches the timer is only built, not started; a tvGetCode tap later
        // replaces it with a started one. In the last branch the timer gets only the time left.
        // For example, a deadline 45,300 ms away gives a 45,300 ms timer and a label of 45
        // seconds, because integer division drops the remainder.
        if (nextGetCodeTime == 0) {
            tvGetCode.setText("获取验证码");
            InitViewStatusUtil.setBtnStatus(tvGetCode, true);
            timer = new MutiTimeCount(60000, 1000, tvGetCode);
        } else {
            // A past deadline means a code was requested before, so the label offers a resend
            // instead of the first-request text.
            if (System.currentTimeMillis() > nextGetCodeTime) {
                InitViewStatusUtil.setBtnStatus(tvGetCode, true);
                tvGetCode.setText("重新发送");
                timer = new MutiTimeCount(60000, 1000, tvGetCode);
            } else {
                InitViewStatusUtil.setBtnStatus(tvGetCode, false);
                timer = new MutiTimeCount(nextGetCodeTime - System.currentTimeMillis(), 1000, tvGetCode);
                timer.start();
                tvGetCode.setText((nextGetCodeTime - System.currentTimeMillis()) / 1000 + "秒");
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface leaves the listener null, so each listener
        // call in this class does nothing.
        if (activity instanceof LoginOperationListener) {
            loginOperationListener = (LoginOperationListener) activity;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown from updating tvGetCode once the view is gone. nextGetCodeTime is
        // kept for the next onViewCreated.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        loginOperationListener = null;
    }

    @OnClick({R.id.tvFindPassword, R.id.tvLogin, R.id.tvOhterAccount, R.id.tvThirdLogin, R.id.etPassword, R.id.rlBase, R.id.tvGetCode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvFindPassword:
                if (loginOperationListener != null) {
                    loginOperationListener.findPassword();
                }
                break;
            case R.id.tvLogin:
                KeyboardUtils.hideKeyboard(getActivity());
                if (loginOperationListener != null) {

                    // Any type other than "phone" is sent as a code login with the entered
                    // verification code, unless one-step login is allowed.
                    if (TextUtils.equals(loginCache.loginType, "phone")) {
                        loginOperationListener.loginWithPhone(loginCache.phoneNum, etPassword.getText().toString().trim());
                    } else if (isCanOnestep) {
                        loginOperationListener.loginOneStep(loginCache.phoneNum, LoginCacheFragment.class.getSimpleName());
                    } else {
                        loginOperationListener.loginWithIdentity(loginCache.phoneNum, etVerifyCode.getText().toString().trim());
                    }
                }
                break;
            case R.id.tvThirdLogin:
                if (loginOperationListener != null) {
                    switch (loginCache.loginType) {
                        case "weixin":
                            loginOperationListener.loginWithWeixin();
                            break;
                        case "sina":
                            loginOperationListener.loginWithSina();
                            break;
                        case "qq":
                            loginOperationListener.loginQQ();
                            break;
                    }
                }
                break;
            case R.id.tvOhterAccount:
                KeyboardUtils.hideKeyboard(getActivity());
                if (loginOperationListener != null) {
                    loginOperationListener.toIdentityLogin();
                }
                break;
            case R.id.etPassword:
                // haveShowAnim stops the shrink from replaying while the avatar is already small;
                // an rlBase tap resets it.
                if (!haveShowAnim) {
                    haveShowAnim = true;
                    // The spring runs from its start value of 0 to 0.5, and each update maps v
                    // onto the avatar. Its scale 1 − v goes from 1 to 0.5, and its top margin goes
                    // from 112 dp to 0. For example, at v = 0.25 the scale is 0.75 and the margin
                    // is 56 dp.
                    Spring spring = SpringSystem.create()
                            .createSpring()
                            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(86, 7))
                            .addListener(new SimpleSpringListener() {
                                @Override
                                public void onSpringUpdate(Spring spring) {

                                    float v = (float) spring.getCurrentValue();
                                    ivAvatar.setScaleX(1- v);
                                    ivAvatar.setScaleY(1- v);

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
                                    int defaultMargin = DensityUtil.dip2px(getActivity(), 112);
                                    int margin = (int) (defaultMargin - v / 0.5f * defaultMargin);
                                    layoutParams.setMargins(0,margin, 0, 0);
                                    ivAvatar.setLayoutParams(layoutParams);

                                }
                            });

                    spring.setEndValue(0.5);

                }


                break;
            case R.id.rlBase:
                KeyboardUtils.hideKeyboard(getActivity());
                if (haveShowAnim) {
                    haveShowAnim = false;

                    // A fresh spring again runs from 0 to 0.5, so the mapping is reversed. The
                    // scale v + 0.5 goes from 0.5 back to 1, and the margin, 112 dp / 0.5 × v,
                    // goes from 0 back to 112 dp. For example, at v = 0.25 the scale is 0.75 and
                    // the margin is 56 dp.
                    Spring spring = SpringSystem.create()
                            .createSpring()
                            .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(86, 7))
                            .addListener(new SimpleSpringListener() {
                                @Override
                                public void onSpringUpdate(Spring spring) {

                                    float v = (float) spring.getCurrentValue();
                                    ivAvatar.setScaleX(v + 0.5f);
                                    ivAvatar.setScaleY(v + 0.5f);

                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAvatar.getLayoutParams();
                                    int defaultMargin = DensityUtil.dip2px(getActivity(), 112);
                                    int margin = (int) (defaultMargin/0.5f * v);
                                    layoutParams.setMargins(0,margin, 0, 0);
                                    ivAvatar.setLayoutParams(layoutParams);
                                }
                            });
                    spring.setEndValue(0.5);

                }
                break;
            case R.id.tvGetCode:
                // the countdown lasts 60 seconds
                nextGetCodeTime = System.currentTimeMillis() + 60000;
                // A new 60 s timer, as a resumed one holds only the time that was left. The
                // deadline is set first so a recreated view can resume from it.
                timer = new MutiTimeCount(60000, 1000, tvGetCode);
                timer.start();
                // The code is requested after the countdown starts, so the button is already
                // counting down while the host sends it; sendCodeFailed undoes this countdown.
                if (loginOperationListener != null) {
                    loginOperationListener.sendCode(loginCache.areaCode, loginCache.phoneNum);
                }
                break;
        }
    }

    /**
     * Whether the avatar is shrunk. Only the etPassword and rlBase taps change it.
     */
    boolean haveShowAnim = false;
    /**
     * Stops the countdown and re-enables the button so the user can request again at once.
     * nextGetCodeTime is cleared so a recreated view does not resume the countdown.
     */
    public void sendCodeFailed() {
        nextGetCodeTime = 0;
        timer.cancel();
        tvGetCode.setText("获取验证码");
        InitViewStatusUtil.setBtnStatus(tvGetCode, true);
    }

    /**
     * Turns a one-step "phone_code" screen into code entry. It shows the code row, hides the
     * password field, restores the 6-character rule and the button text, and clears isCanOnestep
     * so the next tvLogin tap calls loginWithIdentity. It then requests a code at once.
     */
    public void changeVerifyCode() {
        llLoginPhone.setVisibility(View.VISIBLE);
        rlIdentityLogin.setVisibility(View.VISIBLE);
        tvThirdLogin.setVisibility(View.GONE);
        etPassword.setVisibility(View.GONE);
        tvPhone.setText(getString(R.string.r_and_l_cache_phone, loginCache.areaCode, loginCache.phoneNum.substring(0, 3), loginCache.phoneNum.substring(7)));
        //- 验证码是6位
        InitViewStatusUtil.setBtnStatus(tvLogin, false);
        RxTextView.textChanges(etVerifyCode).subscribe(passwordStr -> {
            InitViewStatusUtil.setBtnStatus(tvLogin, passwordStr.toString().trim().length() == 6);
        });
        tvLogin.setText("登录");
        isCanOnestep = false;
        // performClick runs through the bound listener into onClick's tvGetCode case, which sets
        // the deadline, starts a 60 s timer and calls sendCode.
        tvGetCode.performClick();
    }
}
