/*
 * Runs the flows for binding a phone, changing a bound phone and resetting a password in one
 * activity, choosing the first fragment from the page type in the launch intent. Fragments report
 * user input through the listener methods, and the activity forwards each input to
 * LoginAndRegistViewModel. The result observables subscribed in bindViewModel decide the next
 * step: showing the password page, showing the phone page, or finishing with the phone number as
 * the result. For one-step verification, a callback records which fragment asked (oneStepFrom) and
 * requests a token from DorsarixAuthHelper. mTokenListener then makes the same view-model calls as
 * the code path, with "onekey" and the token in place of "code" and the SMS code. The saved login
 * cache is read at creation and written back after a successful bind or change.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.entity.LoginCache;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.orhanobut.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;

public class BindPhoneActivity extends BaseLifyCycleActivity implements RegisterSetPasswordFragment.SetPasswordListener, BindPhoneFragment.BindPhoneListener, AreaNumDialogFragment.AreaNumListener {
    public static final String PARAMS_SHOW_BACK = "showBack";
    public static final String PARAMS_SHOW_JUMP = "showjump";
    public static final String PARAMS_TYPE = "pagetype";
    public static final String RESULT_TEL = "resultTel";
    public static final String PARAMS_OLD_PHONE = "oldPhone";
    public static final String PARAMS_ONESTEP = "onstep";
    public static final int TYPE_BIND_PHONE = 0;
    public static final int TYPE_UPDATE_PHONE = 1;
    public static final int TYPE_RESET_PASSWORD = 2;
    public static final int TYPE_DESIGNER_UPDATE = 3;
    public static final int TYPE_REGISTER = 4;
    /**
     * SMS code last submitted from the phone page; setPassword sends it with the bind or reset
     * request.
     */
    String code;
    /**
     * Plain password from the password page, kept so the change-phone flow can hash it with the
     * new phone once that phone is entered.
     */
    String password;
    /**
     * Phone last entered on the phone page; setResultWithTel returns it under RESULT_TEL.
     */
    String phone;
    /**
     * Besides being passed to the phone fragment, it decides whether back can leave the activity
     * once the back stack is empty.
     */
    boolean showBack;
    boolean showJump;
    LoginAndRegistViewModel loginAndRegistViewModel;
    /**
     * Starts empty and is replaced in onCreate when a cached JSON copy exists; phone and area code
     * are filled in as the user types and saved only on bind or change success.
     */
    LoginCache loginCache = new LoginCache();
    int pageType;
    /**
     * Code type sent with getCode: 1 for update and bind, 2 for reset, 3 for designer update; any
     * other page type leaves it at 0.
     */
    int codeType;
    String oldPhone;

    private DorsarixAuthHelper mDorsarixAuthHelper; //阿里云服务
    private InitResult mAutInitResult; //初始化返回值
    /**
     * Simple class name of the fragment that started the latest token request; both token
     * callbacks branch on it. Every getAuthToken call in this class sets it first.
     */
    private String oneStepFrom;
    /**
     * Read when fragments are created, so it must be settled before they are added; set to false
     * once one-step verification fails.
     */
    private boolean isCanUserOneStep = false;//是否能用一键登录

    /**
     * Starts the activity without expecting a result and without an old phone, so it suits the
     * page types that never read oldPhone.
     */
    public static void LaunchActivity(Context context, boolean showBack, boolean showJump, int pageType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_TYPE, pageType);
        context.startActivity(intent);
    }

    public static void LaunchActivityForResult(Activity context, boolean showBack, boolean showJump, int pageType, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_TYPE, pageType);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Only overload carrying oldPhone, which the change-phone flow needs because CheckPsd hashes
     * the entered password with the old phone.
     */
    public static void LaunchActivityForResult(Activity context, boolean showBack, boolean showJump, String oldPhone, int pageType, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(PARAMS_SHOW_BACK, showBack);
        intent.putExtra(PARAMS_SHOW_JUMP, showJump);
        intent.putExtra(PARAMS_OLD_PHONE, oldPhone);
        intent.putExtra(PARAMS_TYPE, pageType);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        //读取本地登录缓存
        String loginCacheStr = SharedPrefenceUtil.getString(this, SharedPrefenceUtil.LOGIN_CACHE);
        // With no cached string, loginCache keeps its empty default.
        if (!TextUtils.isEmpty(loginCacheStr)) {
            Gson gson = new Gson();
            loginCache = gson.fromJson(loginCacheStr, LoginCache.class);
        }
        // Runs before the fragments are built, because isCanUserOneStep is handed to their
        // newInstance calls.
        initAuthHelp();
        showBack = getIntent().getBooleanExtra(PARAMS_SHOW_BACK, true);
        showJump = getIntent().getBooleanExtra(PARAMS_SHOW_JUMP, false);
        // A launch without a page type falls back to the change-phone flow.
        pageType = getIntent().getIntExtra(PARAMS_TYPE, TYPE_UPDATE_PHONE);
        oldPhone = getIntent().getStringExtra(PARAMS_OLD_PHONE);
        switch (pageType) {
            case TYPE_UPDATE_PHONE:
                codeType = 1;
                break;
            case TYPE_BIND_PHONE:
                codeType = 1;
                break;
            case TYPE_RESET_PASSWORD:
                codeType = 2;
                break;
            case TYPE_DESIGNER_UPDATE:
                codeType = 3;
                break;
        }
        // Adding only when savedInstanceState is null avoids a second copy after recreation, since
        // the fragment manager restores the existing fragment. The change-phone flow starts on the
        // password page to check the old password; the other listed flows start on the phone page.
        // TYPE_REGISTER adds no fragment here.
        if (savedInstanceState == null && pageType == TYPE_UPDATE_PHONE) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(pageType, isCanUserOneStep), RegisterSetPasswordFragment.class.getSimpleName()).commit();
        } else if (savedInstanceState == null && (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE)) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, BindPhoneFragment.newInstance(showBack, showJump, pageType, isCanUserOneStep), BindPhoneFragment.class.getSimpleName()).commit();
        }
        // Subscriptions are set up before any user input can reach the view model, so every result
        // has an observer.
        bindViewModel();
    }

    /**
     * Enables one-step verification only when the last character of the stored service_id appears
     * in the setting mobCheckNoSmsLastDid. For example, service_id "x7" gives "7", and a setting
     * "37" contains it, so init runs. The isEmpty check guarantees length is at least 1 for
     * substring.
     */
    private void initAuthHelp() {
        mDorsarixAuthHelper = DorsarixAuthHelper.getInstance(BindPhoneActivity.this, mTokenListener);
        String service_id = SharedPrefenceUtil.getString(getApplication(), "service_id");
        String smsLastDid = SettingCache.getInstance().getSettledData().mobCheckNoSmsLastDid;
        if (!TextUtils.isEmpty(service_id) && !TextUtils.isEmpty(smsLastDid) &&
                smsLastDid.contains(service_id.substring(service_id.length() - 1, service_id.length()))) {
            mAutInitResult = mDorsarixAuthHelper.init();
            // A null init result leaves isCanUserOneStep false, so the fragments show code entry.
            if (mAutInitResult!=null){
                isCanUserOneStep = mAutInitResult.isCan4GAuth();
                if (!isCanUserOneStep){
                    AnalysisUtil.anaLoginOnestepErr("用户移动网络弱或未开启");
                }
            }
        }
    }
    /**
     * Both callbacks wrap their work in runOnUiThread, so fragment and view-model calls run on the
     * main thread whatever thread delivers the token.
     */
    private TokenResultListener mTokenListener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(final String ret) {
            runOnUiThread(() -> {
                Logger.t("devlog").e("获取token成功\n" + ret);
                // From the phone page, the change-phone flow binds immediately with the password
                // stored earlier, hashed with the new phone. The other flows verify the phone with
                // an empty code and let verifyCodeObs choose the next step.
                if (oneStepFrom.equals(BindPhoneFragment.class.getSimpleName())) {//绑定手机号页的一键验证
                    loginCache.phoneNum = phone;
                    if (pageType == TYPE_UPDATE_PHONE) {
                        loginAndRegistViewModel.bindPhone("", Md5Utils.INSTANCE.md5(password + phone), phone, "onekey", ret);
                    } else if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE) {
                        loginAndRegistViewModel.verifyCode(phone, "", "onekey", ret);
                    }
                }
                // From the password page, the phone comes from the earlier phone step. Binding or
                // resetting is finished with the token instead of an SMS code.
                if (oneStepFrom.equals(RegisterSetPasswordFragment.class.getSimpleName())) {//设置密码页的一键验证
                    if (pageType == TYPE_BIND_PHONE) {
                        loginAndRegistViewModel.bindPhone(null, Md5Utils.INSTANCE.md5(password + phone), phone, "onekey", ret);
                    } else if (pageType == TYPE_RESET_PASSWORD) {
                        loginAndRegistViewModel.findPassword(null, Md5Utils.INSTANCE.md5(password + phone), phone, "onekey", ret);
                    }
                }
            });

        }

        @Override
        public void onTokenFailed(final String ret) {
            runOnUiThread(() -> {
                Logger.t("devlog").e("获取token失败\n" + ret);
                AnalysisUtil.anaLoginOnestepErr(ret);
                // Only a request from the phone page falls back: one-step is disabled and the
                // fragment switches to SMS code entry.
                if (oneStepFrom.equals(BindPhoneFragment.class.getSimpleName())) {
                    BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
                    if (bindPhoneFragment!=null){
                        isCanUserOneStep = false;
                        bindPhoneFragment.changeVerifyCode();
                    }
                }
            });
        }
    };

    private void bindViewModel() {
        // The message observable is bound to this activity's lifecycle, so view-model messages
        // stop when the activity is destroyed.
        loginAndRegistViewModel = new LoginAndRegistViewModel(Utility.getShowMsgObs(bindToLifecycle(), BindPhoneActivity.this));
        loginAndRegistViewModel.getCodeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // When a code is sent, the phone fragment starts its resend countdown, if that
                    // fragment is present.
                    BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
                    if (bindPhoneFragment != null) {
                        bindPhoneFragment.startTimer();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));
        //验证码成功后结果
        loginAndRegistViewModel.verifyCodeObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // For bind and reset, the password page is added on the back stack, so back
                    // returns to the phone page. Designer update needs no password and finishes at
                    // once with the phone.
                    if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD) {
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(pageType, isCanUserOneStep), RegisterSetPasswordFragment.class.getSimpleName()).addToBackStack(null).commit();
                    } else if (pageType == TYPE_DESIGNER_UPDATE) {
                        setResultWithTel();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));
        //绑定手机号
        loginAndRegistViewModel.bindPhoneObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // On success the current user is marked as bound and persisted. The login
                    // cache gets the current nick and avatar plus the phone and area code gathered
                    // earlier, and is saved as JSON before the phone is returned.
                    ToastUtil.showToastText(this, "绑定成功！");
                    JApplication.getInstance().getCurrentUserCache().getCurrentUser().bindPhone = "1";
                    ReLoginUtils.updateUserInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUser());
                    Gson gson = new Gson();
                    loginCache.nick = JApplication.getInstance().getCurrentUserCache().getCurrentUserNick();
                    loginCache.avatar = JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar();
                    SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LOGIN_CACHE, gson.toJson(loginCache));
                    setResultWithTel();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));
        //修改绑定手机号
        loginAndRegistViewModel.changeBindPhoneObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction(data -> {
                    // Same bookkeeping as a bind success: user marked bound, user info updated,
                    // login cache saved, phone returned.
                    ToastUtil.showToastText(this, "修改成功！");
                    JApplication.getInstance().getCurrentUserCache().getCurrentUser().bindPhone = "1";
                    ReLoginUtils.updateUserInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUser());
                    Gson gson = new Gson();
                    loginCache.nick = JApplication.getInstance().getCurrentUserCache().getCurrentUserNick();
                    loginCache.avatar = JApplication.getInstance().getCurrentUserCache().getCurrentUserAvatar();
                    SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LOGIN_CACHE, gson.toJson(loginCache));
                    setResultWithTel();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));
        //找回密码
        loginAndRegistViewModel.findPasswordObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // A reset finishes without setResult, so a caller waiting for a result gets no
                    // phone from this path.
                    ToastUtil.showToastText(this, "重置成功！");
                    finish();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));
        //检测旧手机号的密码
        loginAndRegistViewModel.checkPsdObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // When the old password is accepted, the phone page replaces the password page
                    // without a back-stack entry, so back cannot return to the password page.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, BindPhoneFragment.newInstance(showBack, showJump, pageType, isCanUserOneStep), BindPhoneFragment.class.getSimpleName()).commit();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));
        //一键登录失败 切换布局
        loginAndRegistViewModel.oneStepFailedObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    // Reacts only while one-step is still on and the last fragment in the
                    // manager's list is the phone page. This keeps a failure reported elsewhere
                    // from switching a page that is not showing.
                    if (isCanUserOneStep && getSupportFragmentManager().getFragments().size()>0 && getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1) instanceof BindPhoneFragment) {
                        BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
                        if (bindPhoneFragment!=null){
                            isCanUserOneStep = false;
                            bindPhoneFragment.changeVerifyCode();
                        }
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));
    }

    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when nothing was popped. Then the activity closes
        // only if showBack is true, so with showBack false back does nothing on the first page.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            if (showBack) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void setPassword(String pwd) {
        // In the change-phone flow the password is kept and checked against the old phone. For
        // example, "abc1" with "13800000000" is sent as md5("abc113800000000"). Bind and reset
        // instead hash with the new phone and send the code from bingPhone.
        if (pageType == TYPE_UPDATE_PHONE) {
            password = pwd;
            loginAndRegistViewModel.CheckPsd(oldPhone, Md5Utils.INSTANCE.md5(pwd + oldPhone));
        } else if (pageType == TYPE_BIND_PHONE) {
            loginAndRegistViewModel.bindPhone(code, Md5Utils.INSTANCE.md5(pwd + phone), phone, "code",null);
        } else if (pageType == TYPE_RESET_PASSWORD) {
            loginAndRegistViewModel.findPassword(code, Md5Utils.INSTANCE.md5(pwd + phone), phone, "code",null);
        }
    }

    @Override
    public void setPwdOneStep(String pwd) {
        // The change-phone flow still checks the old password first. Other flows request a token,
        // and mTokenListener completes the request through the password-page branch.
        password = pwd;
        oneStepFrom = RegisterSetPasswordFragment.class.getSimpleName();
        if (pageType == TYPE_UPDATE_PHONE) {
            loginAndRegistViewModel.CheckPsd(oldPhone, Md5Utils.INSTANCE.md5(pwd + oldPhone));
            } else {
            mDorsarixAuthHelper.getAuthToken(3000);
        }
    }

    //不使用一键登录 手机号验证登录
    @Override
    public void bingPhone(String phone, String code) {
        // In the change-phone flow this binds at once, using the password stored by setPassword.
        // That works because this flow always starts on the password page. Other flows verify the
        // code first.
        loginCache.phoneNum = phone;
        this.phone = phone;
        this.code = code;
        if (pageType == TYPE_UPDATE_PHONE) {
            loginAndRegistViewModel.bindPhone(code, Md5Utils.INSTANCE.md5(password + phone), phone, "code",null);
        } else if (pageType == TYPE_BIND_PHONE || pageType == TYPE_RESET_PASSWORD || pageType == TYPE_DESIGNER_UPDATE) {
            loginAndRegistViewModel.verifyCode(this.phone, this.code, "code",null);
        }
    }

    @Override
    public void sendCode(String areaNum, String phone) {
        // The area code is stored in the login cache so a later bind success saves it.
        loginCache.areaCode = areaNum;
        loginAndRegistViewModel.getCode(areaNum, phone, codeType);
    }

    @Override
    public void onestepPhone(String phone) {
        // Records the phone so the token callbacks can use it, then requests a token, passing
        // 3000.
        oneStepFrom = BindPhoneFragment.class.getSimpleName();
        this.phone = phone;
        mDorsarixAuthHelper.getAuthToken(3000);

    }

    /**
     * Sets RESULT_OK with the stored phone before finishing, for callers using
     * LaunchActivityForResult.
     */
    private void setResultWithTel() {
        Intent data = new Intent();
        data.putExtra(RESULT_TEL, phone);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void choosedAreaNum(String areaNum) {
        // Forwards the chosen area code to the phone page, if it is present.
        BindPhoneFragment bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(BindPhoneFragment.class.getSimpleName());
        if (bindPhoneFragment != null) {
            bindPhoneFragment.setAreaNum(areaNum);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the auth helper release its resources when the activity is destroyed.
        mDorsarixAuthHelper.onDestroy();
    }
}
