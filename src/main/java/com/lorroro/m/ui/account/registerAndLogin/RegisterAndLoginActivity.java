/*
 * Hosts the login and registration screens, puts the first fragment in place and handles the
 * callbacks that its fragments and dialogs make into this activity. Each entry path builds a
 * LoginRequest and hands it to LoginAndRegistViewModel. These paths are phone and password, SMS
 * code, one-step carrier token, Weibo, WeChat and QQ. Results come back on the view model's
 * observables, which are observed on the main thread. Those handlers save the login cache and
 * then, depending on the account, fetch or report the third-party profile. They finish by routing
 * to phone binding, profile setup or the home page. Fields such as phone, areaCode, verifyCode,
 * oneStepFrom, loginCache and hzUserInfo carry state between a request and its later asynchronous
 * result, so their setters must run before the request they feed.
 */
package com.lorroro.m.ui.account.registerAndLogin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Pair;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.LoginCache;
import com.lorroro.m.entity.LoginRequest;
import com.lorroro.m.entity.User;
import com.entity.WechatEntity;
import com.lorroro.m.event.GuestLoginEvent;
import com.lorroro.m.push.PushUtils;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.account.guestLogin.GuestAccountLoginFragment;
import com.lorroro.m.ui.account.guestLogin.GuestVerifyCodeLoginFragment;
import com.lorroro.m.ui.account.ui.ConfirmUserProtocolFragment;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.m.ui.viewModel.UserSettingViewModel;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.CustomErrorAction;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.SingleRandom;
import com.lorroro.m.utils.SwipeBackUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.utils.Utility;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.transition.TransUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Implements the password, login, area-number and user-protocol listener interfaces, so the hosted
 * fragments call straight back into this activity, which owns every network request and every
 * screen change.
 */
@Route(path = "/account/registerAndLogin")
public class RegisterAndLoginActivity extends BaseLifyCycleActivity implements RegisterSetPasswordFragment.SetPasswordListener, LoginOperationListener, AreaNumDialogFragment.AreaNumListener, ConfirmUserProtocolFragment.UserProtocolListener {
    public static final String PARAMS_DESIGNER_REGIST = "designerRegist";

    /**
     * Shown while a request or token fetch is in flight. It is hidden by each result handler and
     * by any error that reaches the view model's toastExceptionObs.
     */
    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;


    /**
     * Request code for the phone-binding screen opened by loginComplete; when it returns, login
     * finishes whatever the result code.
     */
    public static final int REQUEST_THIRD_LOGIN_BIND_PHONE = 1;
    /**
     * Request code for the phone-binding screen opened from the designer setup result; when it
     * returns, routing goes by hzUserInfo.type.
     */
    public static final int REQUEST_THIRD_LOGIN_PRO_BIND_PHONE = 3;
    /**
     * Request code for the designer introduction screen; RESULT_OK leads on to profile setup.
     */
    public static final int REQUEST_CODE_DESIGNER_REGIST = 5;
    /**
     * Request code for the user-info setting screen; any return from it completes a normal login.
     */
    public static final int REQUEST_UPGRADE_BRAND = 4;

    public boolean designerRegistLogin;

    /**
     * Injected by the router before onCreate reads it. Its designerRegist and isGuest flags pick
     * both the first fragment and how each flow ends. The code also writes to it: the header image
     * is set, and designerRegist may be switched on by a first-login result.
     */
    @Autowired
    public LoginEntryParams entryParams;

    /**
     * Default area prefix; choosedAreaNum overwrites it with a "+" prefix, and toIdentityLogin and
     * toAccountLogin put the default back.
     */
    String areaCode = "+86";
    /**
     * Set by sendCode or loginOneStep and read later by verifyCode, setPassword and the one-step
     * token callback, so one of those must have run first.
     */
    String phone;
    /**
     * Saved by verifyCode so that setPassword can send the same code with the registration
     * request.
     */
    String verifyCode;
    /**
     * The WeChat openid and access token are kept from the token exchange; both must be non-empty
     * for the WeChat profile fetch or report to run.
     */
    private String openId;
    private String accessToken;
    /**
     * Simple class name of the fragment that started a one-step request; onTokenSuccess compares
     * it to decide between login, registration or code verification.
     */
    private String oneStepFrom;
    /**
     * Created on the first QQ login and reused after that. onActivityResult also forwards
     * unmatched results to it once it exists.
     */
    private IUiListener tencentListener;
    /**
     * Raw password from the set-password step; it is hashed together with the phone only once the
     * one-step token arrives.
     */
    private String pwd;
    LoginAndRegistViewModel loginAndRegistViewModel;
    UserSettingViewModel userSettingViewModel;
    /**
     * Account returned by the latest login or registration result. Its lg_type, bindPhone and type
     * fields decide the steps that follow.
     */
    HZUserInfo hzUserInfo;
    /**
     * Channel read from the installed package in onCreate and attached to every login and
     * registration request.
     */
    String channel;

    /**
     * Exists only once Weibo login has started; onActivityResult passes every result to it while
     * it is non-null.
     */
    private SsoHandler mSsoHandler;

    /**
     * Replaced on each login attempt with the login type, plus phone and area for phone logins.
     * After success it is saved as JSON under LOGIN_CACHE, and onCreate reads it back to offer a
     * cached-login screen.
     */
    private LoginCache loginCache;

    /** 一键登录管理类 */
    private DorsarixAuthHelper mDorsarixAuthHelper;
    /**
     * Stays false unless the helper's init runs and reports carrier auth. It is passed to each
     * fragment when created, and it is cleared when a token fetch or one-step login fails.
     */
    private boolean isCanUserOneStep = false;
    private InitResult mAutInitResult;

    /**
     * Always creates the helper first, so getAuthToken and onDestroy have an instance even when
     * init is skipped. Init runs only if the saved service_id and the settled mobCheckNoSmsLastDid
     * are both non-empty and the latter contains service_id's last character. For example,
     * service_id "ab7" with "3,7" runs init, while "3,8" returns early with the flag still false.
     */
    private void initDorsarixAuthHelper() {
        // 初始化一键登录管理类
        mDorsarixAuthHelper = DorsarixAuthHelper.getInstance(this, mTokenListener);

        String service_id = SharedPrefenceUtil.getString(getApplication(),
                "service_id");
        String smsLastDid = SettingCache.getInstance().getSettledData().mobCheckNoSmsLastDid;

        if(TextUtils.isEmpty(service_id)||TextUtils.isEmpty(smsLastDid)){
            return;
        }else if(!smsLastDid.contains(service_id.substring(service_id.length()-1,service_id.length()))){
            return;
        }

        // init
        mAutInitResult = mDorsarixAuthHelper.init();

        // A null init result leaves one-step login off without logging; a result that denies
        // carrier auth logs the reason to analytics.
        if (mAutInitResult != null) {
            isCanUserOneStep = mAutInitResult.isCan4GAuth();
            if (!isCanUserOneStep) {
                AnalysisUtil.anaLoginOnestepErr("用户移动网络弱或未开启");
            }
        }
    }

    /**
     * Receives the result of getAuthToken, which may arrive off the main thread; both methods
     * therefore move to the UI thread before touching views or fragments. The field is initialised
     * at construction, before onCreate passes it to the helper.
     */
    private TokenResultListener mTokenListener = new TokenResultListener() {
        // 回调不确定是否在主线程中，所有如果需要用到Toast或处理UI，建议按照Android的开发规范，放到主线程处理
        @Override
        public void onTokenSuccess(final String ret) {
            runOnUiThread(() -> {
                Logger.t("onestep").e("获取token成功");
                loadingView.showLoading();
                // The branches cover three origins. Guest verify-code and cached-login screens log
                // in using the token as the credential. The set-password screen registers with the
                // hashed password and an empty code. The register screen only verifies, and
                // success there leads on to the user protocol.
                if (!TextUtils.isEmpty(oneStepFrom)) {

                    if (oneStepFrom.equals(GuestVerifyCodeLoginFragment.class.getSimpleName()) || oneStepFrom.equals(LoginCacheFragment.class.getSimpleName())) {
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.type = "phone";
                        loginRequest.phone = phone;
                        loginRequest.verify_type = "onekey";
                        loginRequest.token = ret;
                        loginRequest.channel = channel;
                        loginAndRegistViewModel.login(loginRequest, entryParams.from);
                        // The result handler runs later on the main thread through observeOn, so
                        // this cache is in place before loginObs reads it.
                        loginCache = new LoginCache("phone_code", phone, areaCode);
                    } else if (oneStepFrom.equals(RegisterSetPasswordFragment.class.getSimpleName())) {
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.code = "";
                        // Hashes the password joined to the phone, as in setPassword and
                        // loginWithPhone; for pwd "abc" and phone "139" the input is "abc139".
                        loginRequest.password = Md5Utils.INSTANCE.md5(pwd + phone);
                        loginRequest.phone = phone;
                        loginRequest.verify_type = "onekey";
                        loginRequest.token = ret;
                        loginRequest.type = "phone";
                        // A user_type of "2" marks the registration as a designer account.
                        if (entryParams.designerRegist) {
                            loginRequest.user_type = "2";
                        }
                        loginRequest.channel = channel;
                        loginAndRegistViewModel.phoneRegist(loginRequest, entryParams.from);
                        loginCache = new LoginCache("phone", phone, areaCode);
                    } else if (oneStepFrom.equals(RegisterFragment.class.getSimpleName())) {
                        loginAndRegistViewModel.verifyCode(phone, null, "onekey", ret);
                    }
                }
            });
        }

        // 回调不确定是否在主线程中，所有如果需要用到Toast或处理UI，建议按照Android的开发规范，放到主线程处理
        @Override
        public void onTokenFailed(final String ret) {
            // Hides loading, logs the failure and switches whichever of the three code-capable
            // fragments is present back to SMS-code entry. It clears the one-step flag for each
            // fragment it finds.
            runOnUiThread(() -> {
                loadingView.loadingComplete();
                AnalysisUtil.anaLoginOnestepErr(ret);
                Logger.t("onestep").e("获取token失败\n" + ret);
                GuestVerifyCodeLoginFragment mFragment = (GuestVerifyCodeLoginFragment) getSupportFragmentManager().findFragmentByTag(GuestVerifyCodeLoginFragment.class.getSimpleName());
                if (mFragment != null) {
                    isCanUserOneStep = false;
                    mFragment.changeVerifyCode();
                }
                LoginCacheFragment loginCacheFragment = (LoginCacheFragment) getSupportFragmentManager().findFragmentByTag(LoginCacheFragment.class.getSimpleName());
                if (loginCacheFragment != null) {
                    isCanUserOneStep = false;
                    loginCacheFragment.changeVerifyCode();
                }
                RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getSimpleName());
                if (registerFragment != null) {
                    isCanUserOneStep = false;
                    registerFragment.changeVerifyCode();
                }
            });
        }
    };

    /**
     * Collects the nickname, gender, avatar and lg_type from a third-party profile; the filled
     * object goes to the profile-setup screen through setUserInfo.
     */
    HZUserInfo thirdHzUserInfo = new HZUserInfo();

    /**
     * Three header images; onCreate picks one at random for each launch, except for mall entries.
     */
    private int[] titlePics = new int[]{
            R.mipmap.bg_guest_login_1, R.mipmap.bg_guest_login_2, R.mipmap.bg_guest_login_3
    };

    /**
     * Order matters here. The helper's init must run before any fragment is created so that the
     * one-step flag handed to newInstance is final. The view model subscriptions must exist before
     * a fragment can start a request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_and_loading);
        TransUtils.setWhiteNotchScreen(this);
        SwipeBackUtil.setSwipeBackEnable(this, false);
        // Both registration flags are reset to false each time this screen opens.
        SharedPrefenceUtil.insertBoolean(this, SharedPrefenceUtil.REGIST_BY_THIS_PHONE, false);
        SharedPrefenceUtil.insertBoolean(this, SharedPrefenceUtil.REGIST_BY_THIS_PHONE_COMPLETE_INFO, false);
        channel = WalleChannelReader.getChannel(this);
        initDorsarixAuthHelper();
        bindViewModel();
        // 微信 第一个参数是上下文，第二个参数是微信appkey，第三个参数为是否动态注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (TextUtils.equals(entryParams.type, LoginEntryParams.FROM_TYPE_MALL)) {
            entryParams.setImageResource(R.mipmap.bg_guest_mall_login);
        } else {
            entryParams.setImageResource(titlePics[SingleRandom.getInstance().nextInt(titlePics.length)]);
        }

        // Designer registration opens the register screen. Guest entry logs analytics and opens
        // code login. Otherwise a cached login with both nick and loginType opens the cached
        // screen, a user cache marked as having set a password opens account login, and everything
        // else opens code login. Each fragment is tagged with its simple class name, which later
        // lookups rely on.
        if (entryParams.designerRegist) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, RegisterFragment.newInstance(entryParams.designerRegist, isCanUserOneStep), RegisterFragment.class.getSimpleName()).commit();
        } else if (entryParams.isGuest) {

            // The three-argument analytics call is used only when both act_from and act_params are
            // non-empty.
            if (!TextUtils.isEmpty(entryParams.act_from) && !TextUtils.isEmpty(entryParams.act_params)) {
                AnalysisFactory.create(AnalysisAPI.class).guestTripper(
                        entryParams.from,
                        entryParams.act_from,
                        entryParams.act_params
                );
            } else {
                AnalysisFactory.create(AnalysisAPI.class).guestTripper(
                        entryParams.from
                );
            }
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, GuestVerifyCodeLoginFragment.newInstance(entryParams, isCanUserOneStep), GuestVerifyCodeLoginFragment.class.getSimpleName()).commit();
        } else {
            String loginCacheStr = SharedPrefenceUtil.getString(this, SharedPrefenceUtil.LOGIN_CACHE);
            if (!TextUtils.isEmpty(loginCacheStr)) {
                Gson gson = new Gson();
                LoginCache loginCache = gson.fromJson(loginCacheStr, LoginCache.class);

                if (!TextUtils.isEmpty(loginCache.nick) && !TextUtils.isEmpty(loginCache.loginType)) {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, LoginCacheFragment.newInstance(loginCache, isCanUserOneStep), LoginCacheFragment.class.getSimpleName()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, GuestVerifyCodeLoginFragment.newInstance(entryParams, isCanUserOneStep), GuestVerifyCodeLoginFragment.class.getSimpleName()).commit();
                }
            } else {
                boolean sp = JApplication.getInstance().getCurrentUserCache().isHaveSetPassword();

                if (sp) {
                    // The flag is cleared so that only this one opening goes to account login.
                    JApplication.getInstance().getCurrentUserCache().setHaveSetPassword(false);

                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, GuestAccountLoginFragment.newInstance(entryParams), GuestAccountLoginFragment.class.getSimpleName()).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, GuestVerifyCodeLoginFragment.newInstance(entryParams, isCanUserOneStep), GuestVerifyCodeLoginFragment.class.getSimpleName()).commit();
                }
            }
        }

        // Listens for the login-code broadcast; the receiver is registered as not exported, so
        // broadcasts from other apps are not delivered to it.
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.app.login");
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Shows the pending other-device login message once, then clears it so the next opening
        // does not show it again.
        if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getOtherDeviceLoginMessage())) {
            AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage(JApplication.getInstance().getCurrentUserCache().getOtherDeviceLoginMessage())
                    .setPositiveButton(R.string.i_know, (dialog, which) -> {
                    })
                    .create();
            alertDialog.show();
            JApplication.getInstance().getCurrentUserCache().setOtherDeviceLoginMessage(null);
        }
    }

    /**
     * Unregisters the receiver added in onCreate and releases the one-step helper, which init
     * created whatever the gating outcome.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
        mDorsarixAuthHelper.onDestroy();     // 销毁方法，在activity结束后一定要调用
    }

    /**
     * Pops back-stacked fragments first, such as the protocol and set-password screens. With
     * nothing to pop, a normal entry exits the app, while designer and guest entries just close
     * this screen. onDisAgreeUserProtocol relies on this to remove the protocol screen.
     */
    @Override
    public void onBackPressed() {
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            if (!entryParams.designerRegist && !entryParams.isGuest) {
                ExitUtil.ExitApp(this);
            } else {
                finish();
            }
        }
    }

    /**
     * Each observable is moved to the main thread and bound to the activity lifecycle, so handlers
     * stop with the activity. Errors inside handlers are passed to the owning view model's
     * handleError.
     */
    private void bindViewModel() {
        // This subject shows error messages for LoginAndRegistViewModel; UserSettingViewModel is
        // built without one.
        PublishSubject<Throwable> showErrorObs = Utility.getShowMsgObs(bindToLifecycle(), this);
        loginAndRegistViewModel = new LoginAndRegistViewModel(showErrorObs);
        userSettingViewModel = new UserSettingViewModel(null);

        // Whatever the nickname check returns, profile setup opens with the collected third-party
        // info.
        userSettingViewModel.checkNickObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Boolean>(data -> {
                    setUserInfo(thirdHzUserInfo, true);
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.handleError(throwable, userSettingViewModel.toastExceptionObs))));


        // An error from the settings view model marks the nickname for editing and still opens
        // profile setup.
        userSettingViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    thirdHzUserInfo.shouldEditNick = true;
                    setUserInfo(thirdHzUserInfo, true);
                }, CustomErrorAction.recordError(throwable -> userSettingViewModel.handleError(throwable, userSettingViewModel.toastExceptionObs)));


        // Success for an existing account. lg_type is taken from the request type, for example
        // "weixin". The user is stored, nick and avatar are copied into the cache, and the cache
        // is saved. Phone logins complete at once with an empty payload; third-party logins first
        // report the raw platform profile.
        loginAndRegistViewModel.loginObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair<ApiModel<HZUserInfo>, LoginRequest>>(data -> {
                    loadingView.loadingComplete();

                    hzUserInfo = data.first.data;
                    hzUserInfo.lg_type = data.second.type;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    if (loginCache != null) {
                        loginCache.nick = hzUserInfo.nick;
                    }
                    loginCache.avatar = hzUserInfo.avatar;
                    Gson gson = new Gson();
                    SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LOGIN_CACHE, gson.toJson(loginCache));
                    PushUtils.setType();
                    if (TextUtils.equals(hzUserInfo.lg_type, "phone")) {
                        loginComplete("");
                    } else {
                        reportThirdPlatformUserInfo();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // First login or registration. The user is marked needRelogin, and is_from_designer of 1
        // switches on designer handling for setUserInfo. Phone accounts go straight to profile
        // setup, while third-party accounts first fetch a profile to prefill it.
        loginAndRegistViewModel.firstSetInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair<ApiModel<HZUserInfo>, LoginRequest>>(data -> {
                    loadingView.loadingComplete();
                    hzUserInfo = data.first.data;
                    hzUserInfo.lg_type = data.second.type;
                    hzUserInfo.needRelogin = true;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    if (hzUserInfo.is_from_designer == 1) {
                        entryParams.designerRegist = true;
                    }
                    Gson gson = new Gson();
                    SharedPrefenceUtil.insertString(this, SharedPrefenceUtil.LOGIN_CACHE, gson.toJson(loginCache));

                    PushUtils.setType();
                    if (TextUtils.equals(hzUserInfo.lg_type, "phone")) {
                        setUserInfo(null, false);
                    } else {
                        getThirdPlatformUserInfo();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // Designer setup result. With no bound phone ("0"), the binding screen opens first and
        // onActivityResult does the type routing on return. Otherwise type "2" opens designer info
        // and finishes, and type "1" opens user settings for result; other types do nothing here.
        loginAndRegistViewModel.designerSetInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Pair<ApiModel<HZUserInfo>, LoginRequest>>(data -> {
                    loadingView.loadingComplete();

                    hzUserInfo = data.first.data;
                    hzUserInfo.needRelogin = true;
                    ReLoginUtils.updateUserInfo(hzUserInfo);
                    PushUtils.setType();
                    if (TextUtils.equals(hzUserInfo.bindPhone, "0")) {
                        BindPhoneActivity.LaunchActivityForResult(this, false, true, 0, REQUEST_THIRD_LOGIN_PRO_BIND_PHONE);
                        mDorsarixAuthHelper.onDestroy();
                    } else {
                        if (hzUserInfo.type.equals("2")) {
                            AuthSetDesignerInfoActivity.LaunchActivity(this);
                            finish();
                        } else if (hzUserInfo.type.equals("1")) {
                            RouterBase.toUserInfoSettingForResult(this, false, REQUEST_UPGRADE_BRAND);
                        }

                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // The WeChat code has been exchanged for tokens. openId and accessToken are kept for the
        // later profile calls, and the tokens are sent as a "weixin" login.
        loginAndRegistViewModel.getTokenObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<WechatEntity>(data -> {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.openid = data.openid;
                    openId = data.openid;
                    loginRequest.unionid = data.unionid;
                    loginRequest.scope = data.scope;
                    loginRequest.refresh_token = data.refresh_token;
                    loginRequest.access_token = data.access_token;
                    accessToken = data.access_token;
                    loginRequest.type = "weixin";
                    loginRequest.channel = channel;
                    loginAndRegistViewModel.login(loginRequest, entryParams.from);
                    loginCache = new LoginCache("weixin");
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // Maps WeChat sex "1" and "2" to the same gender codes; any other value leaves gender as
        // it was. The avatar is then downloaded before profile setup.
        loginAndRegistViewModel.getWeixinUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<WechatEntity>(data -> {
                    thirdHzUserInfo.nick = data.nickname;
                    if (TextUtils.equals("1", data.sex)) {
                        thirdHzUserInfo.gender = "1";
                    } else if (TextUtils.equals("2", data.sex)) {
                        thirdHzUserInfo.gender = "2";
                    }
                    thirdHzUserInfo.avatar = data.headimgurl;
                    thirdHzUserInfo.lg_type = "weixin";
                    downloadAvatar(thirdHzUserInfo);
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // The reported WeChat profile is serialised to JSON and passed on as the login payload.
        loginAndRegistViewModel.getReportWeixinUserInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<WechatEntity>(data -> {
                    loginComplete(new Gson().toJson(data));
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // Only the register fragment is told that sending the code succeeded.
        loginAndRegistViewModel.getCodeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    RegisterFragment loginFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getSimpleName());
                    if (loginFragment != null) {
                        loginFragment.sendCodeSuccess();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));

        // A failed send is passed to each of the four code-entry fragments that is currently
        // present.
        loginAndRegistViewModel.getCodeFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(data -> {
                    RegisterFragment loginFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getSimpleName());
                    if (loginFragment != null) {
                        loginFragment.sendCodeFailed();
                    }
                    IdentityLoginFragment identityLoginFragment = (IdentityLoginFragment) getSupportFragmentManager().findFragmentByTag(IdentityLoginFragment.class.getSimpleName());
                    if (identityLoginFragment != null) {
                        identityLoginFragment.sendCodeFailed();
                    }
                    LoginCacheFragment loginCacheFragment = (LoginCacheFragment) getSupportFragmentManager().findFragmentByTag(LoginCacheFragment.class.getSimpleName());
                    if (loginCacheFragment != null) {
                        loginCacheFragment.sendCodeFailed();
                    }

                    GuestVerifyCodeLoginFragment guestVerifyCodeLoginFragment = (GuestVerifyCodeLoginFragment) getSupportFragmentManager().findFragmentByTag(GuestVerifyCodeLoginFragment.class.getSimpleName());
                    if (guestVerifyCodeLoginFragment != null) {
                        guestVerifyCodeLoginFragment.sendCodeFailed();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable)));

        // After a successful verification, by code or one-key token, the user protocol screen is
        // shown. Any existing one with the same tag is removed first, and the new one goes on the
        // back stack so that back, or disagreeing, returns to the previous screen.
        loginAndRegistViewModel.verifyCodeObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Object>(data -> {
                    loadingView.loadingComplete();
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    ConfirmUserProtocolFragment confirmUserProtocolFragment =
                            (ConfirmUserProtocolFragment) getSupportFragmentManager().findFragmentByTag(ConfirmUserProtocolFragment.class.getSimpleName());
                    if (confirmUserProtocolFragment != null) {
                        fragmentTransaction.remove(confirmUserProtocolFragment);
                    }
                    fragmentTransaction.add(R.id.fl_content, ConfirmUserProtocolFragment.newInstance(), ConfirmUserProtocolFragment.class.getSimpleName()).addToBackStack(null);
                    fragmentTransaction.commit();
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

        // Any error shown to the user also hides the loading view.
        loginAndRegistViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> loadingView.loadingComplete());

        // A rejected one-step login switches the guest and cached-login screens back to SMS-code
        // entry and clears the one-step flag.
        loginAndRegistViewModel.oneStepFailedObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new CustomErrorAction<Throwable>(data -> {
                    loadingView.loadingComplete();
                    GuestVerifyCodeLoginFragment mFragment = (GuestVerifyCodeLoginFragment) getSupportFragmentManager().findFragmentByTag(GuestVerifyCodeLoginFragment.class.getSimpleName());
                    if (mFragment != null) {
                        isCanUserOneStep = false;
                        mFragment.changeVerifyCode();
                    }
                    LoginCacheFragment loginCacheFragment = (LoginCacheFragment) getSupportFragmentManager().findFragmentByTag(LoginCacheFragment.class.getSimpleName());
                    if (loginCacheFragment != null) {
                        isCanUserOneStep = false;
                        loginCacheFragment.changeVerifyCode();
                    }
                }, CustomErrorAction.recordError(throwable -> loginAndRegistViewModel.handleError(throwable))));

    }

    private IWXAPI api;

    /**
     * Starts Weibo authorisation; the result comes back through onActivityResult, which hands it
     * to mSsoHandler and then to AuthListener.
     */
    @Override
    public void loginWithSina() {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginThirdLogin();
        AuthInfo mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        mSsoHandler.authorize(new AuthListener());
    }

    /**
     * Requests a WeChat authorisation for user info; nothing returns here, and the code arrives
     * later through the broadcast receiver.
     */
    @Override
    public void loginWithWeixin() {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginThirdLogin();

        if (!NetRequestUtil.isWeixinAvilible(this)) {
            ToastUtil.showToastText(this, "未安装微信或微信版本过低");
        } else {
            //获取accesstoken  unionid
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        }
    }

    /**
     * The QQ listener turns the returned JSON into a "qq" login. It also stores the token and
     * openid on the shared Tencent instance so that the later profile calls are authorised. A JSON
     * error is only printed, and no request is sent.
     */
    @Override
    public void loginQQ() {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginThirdLogin();

        if (tencentListener == null) {
            tencentListener = new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    String loginInfo = o.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(loginInfo);
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.openid = jsonObject.getString("openid");
                        loginRequest.access_token = jsonObject.getString("access_token");
                        loginRequest.scope = "get_user_info";
                        loginRequest.oauth_consumer_key = "YOUR_QQ_APP_ID";
                        loginRequest.type = "qq";
                        loginRequest.channel = channel;
                        // The expiry seconds are read as a long and passed on as a string.
                        JApplication.mTencent.getQQToken().setAccessToken(loginRequest.access_token, jsonObject.getLong("expires_in") + "");
                        JApplication.mTencent.getQQToken().setOpenId(loginRequest.openid);
                        loginAndRegistViewModel.login(loginRequest, entryParams.from);
                        loginCache = new LoginCache("qq");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            };
        }

        // The QQ result returns through onActivityResult, which forwards it to tencentListener
        // when no request code matched.
        JApplication.mTencent.login(this, "", tencentListener);
    }

    /**
     * Replaces the current fragment instead of stacking it, and resets the area code to the
     * default.
     */
    @Override
    public void toIdentityLogin() {
        areaCode = "+86";
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, GuestVerifyCodeLoginFragment.newInstance(entryParams, isCanUserOneStep), GuestVerifyCodeLoginFragment.class.getSimpleName()).commit();
    }

    @Override
    public void toAccountLogin() {
        areaCode = "+86";
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, GuestAccountLoginFragment.newInstance(entryParams), GuestAccountLoginFragment.class.getSimpleName()).commit();
    }

    /**
     * A RESULT_OK return from the introduction screen leads to profile setup in onActivityResult.
     */
    @Override
    public void toDesignerRegist() {
        startActivityForResult(new Intent(this, IntroduceDesinerActivity.class), REQUEST_CODE_DESIGNER_REGIST);
    }

    /**
     * Code login; the cache records "phone_code" together with the current area code.
     */
    @Override
    public void loginWithIdentity(String phone, String code) {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginLogin();
        loadingView.showLoading();
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.type = "phone";
        loginRequest.phone = phone;
        loginRequest.code = code;
        loginRequest.channel = channel;
        loginAndRegistViewModel.login(loginRequest, entryParams.from);
        loginCache = new LoginCache("phone_code", phone, areaCode);

    }

    /**
     * The code is saved before verification because setPassword sends it again. The phone comes
     * from the earlier sendCode call.
     */
    @Override
    public void verifyCode(String code) {
        verifyCode = code;
        loginAndRegistViewModel.verifyCode(phone, code, "code", null);
    }

    /**
     * Opens the binding screen in password-recovery mode and releases the one-step helper.
     */
    @Override
    public void findPassword() {
        BindPhoneActivity.LaunchActivity(this, true, false, 2);
        mDorsarixAuthHelper.onDestroy();
    }

    @Override
    public void loginWithPhone(String phone, String password) {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginLogin();
        loadingView.showLoading();
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.type = "phone";
        loginRequest.phone = phone;
        loginRequest.password = Md5Utils.INSTANCE.md5(password + phone);
        loginRequest.channel = channel;
        loginAndRegistViewModel.login(loginRequest, entryParams.from);
        loginCache = new LoginCache("phone", phone, areaCode);

    }

    /**
     * Stores the phone and the calling fragment before requesting a token, since mTokenListener
     * reads both when the token arrives.
     */
    @Override
    public void loginOneStep(String phone, String fragment) {
        loadingView.showLoading();
        this.phone = phone;
        this.oneStepFrom = fragment;
        mDorsarixAuthHelper.getAuthToken(3000);
    }

    /**
     * Stores the password and marks the set-password screen as the origin, so the token callback
     * registers instead of logging in.
     */
    @Override
    public void setPwdOneStep(String pwd) {
        this.pwd = pwd;
        this.oneStepFrom = RegisterSetPasswordFragment.class.getSimpleName();
        mDorsarixAuthHelper.getAuthToken(3000);
    }


    /**
     * Keeps the area and phone for the verify and register steps that follow.
     */
    @Override
    public void sendCode(String areaCode, String phone) {
        AnalysisFactory.create(AnalysisAPI.class).registerLoginGetCode();
        this.areaCode = areaCode;
        this.phone = phone;
        loginAndRegistViewModel.getCode(this.areaCode, this.phone, 1);
    }

    /**
     * Registers with the code saved by verifyCode and the phone from sendCode; a designer entry
     * adds user_type "2".
     */
    @Override
    public void setPassword(String pwd) {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.code = verifyCode;
        loginRequest.password = Md5Utils.INSTANCE.md5(pwd + phone);
        loginRequest.phone = phone;
        loginRequest.type = "phone";
        if (entryParams.designerRegist) {
            loginRequest.user_type = "2";
        }
        loginRequest.channel = channel;
        loginAndRegistViewModel.phoneRegist(loginRequest, entryParams.from);
        loginCache = new LoginCache("phone", phone, areaCode);
    }

    /**
     * Every result is first offered to the Weibo handler. The chain then matches request codes,
     * and QQ gets the result only when none matched. The phone-binding return proceeds whatever
     * the result code, while the designer and 2334 branches need RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (requestCode == REQUEST_CODE_DESIGNER_REGIST && resultCode == RESULT_OK) {
            RouterBase.toRegistSetUserInfo(this, null, entryParams);
            finish();
        } else if (requestCode == 2334 && resultCode == RESULT_OK) {
            AnalysisFactory.create(AnalysisAPI.class).guestRegisterComplete(
                    entryParams.from
            );
            guestLoginSuccess();
        } else if (requestCode == REQUEST_THIRD_LOGIN_BIND_PHONE) {
            if (entryParams.isGuest) {
                guestLoginSuccess();
            } else {
                normalLoginSuccess();
            }
        } else if (requestCode == REQUEST_THIRD_LOGIN_PRO_BIND_PHONE) {
            // hzUserInfo was set by designerSetInfoObs before the binding screen opened, so its
            // type is available here.
            if (hzUserInfo.type.equals("2")) {
                AuthSetDesignerInfoActivity.LaunchActivity(this);
                finish();
            } else if (hzUserInfo.type.equals("1")) {
                RouterBase.toUserInfoSettingForResult(this, false, REQUEST_UPGRADE_BRAND);
            }
        } else if (requestCode == REQUEST_UPGRADE_BRAND) {
            normalLoginSuccess();
        } else if (tencentListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
    }

    /**
     * The number arrives without a plus: "852" is stored as "+852", but each present fragment
     * receives "852" unchanged.
     */
    @Override
    public void choosedAreaNum(String areaNum) {
        this.areaCode = "+" + areaNum;
        RegisterFragment registerFragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag(RegisterFragment.class.getSimpleName());
        LoginFragment loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        IdentityLoginFragment identityLoginFragment = (IdentityLoginFragment) getSupportFragmentManager()
                .findFragmentByTag(IdentityLoginFragment.class.getSimpleName());
        GuestVerifyCodeLoginFragment guestVerifyCodeLoginFragment = (GuestVerifyCodeLoginFragment) getSupportFragmentManager()
                .findFragmentByTag(GuestVerifyCodeLoginFragment.class.getSimpleName());
        GuestAccountLoginFragment guestAccountLoginFragment = (GuestAccountLoginFragment) getSupportFragmentManager()
                .findFragmentByTag(GuestAccountLoginFragment.class.getSimpleName());
        if (registerFragment != null) {
            registerFragment.setAreaNum(areaNum);
        }

        if (loginFragment != null) {
            loginFragment.setAreaNum(areaNum);
        }

        if (identityLoginFragment != null) {
            identityLoginFragment.setAreaNum(areaNum);
        }

        if (guestVerifyCodeLoginFragment != null) {
            guestVerifyCodeLoginFragment.setAreaNum(areaNum);
        }

        if (guestAccountLoginFragment != null) {
            guestAccountLoginFragment.setAreaNum(areaNum);
        }
    }

    /**
     * Pushes the set-password screen in mode 4 onto the back stack, passing the current one-step
     * flag.
     */
    @Override
    public void onConfrimUserProtocol() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .add(R.id.fl_content, RegisterSetPasswordFragment.newInstance(4, isCanUserOneStep), RegisterSetPasswordFragment.class.getSimpleName())
                .addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onDisAgreeUserProtocol() {
        onBackPressed();
    }

    /**
     * A valid Weibo session is sent as a "sina" login, and the token is kept in mAccessToken for
     * the profile calls. An access_key, when present, replaces access_token. An invalid session
     * shows a toast instead.
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            LoginRequest loginRequest = new LoginRequest();
            loginRequest.sinaAccessToken = Oauth2AccessToken.parseAccessToken(values);
            mAccessToken = loginRequest.sinaAccessToken;
            if (loginRequest.sinaAccessToken.isSessionValid()) {
                loadingView.showLoading();
                loginRequest.access_token = values.getString("access_token");
                loginRequest.sina_uid = values.getString("uid");
                loginRequest.type = "sina";
                if (values.containsKey("access_key")) {
                    loginRequest.access_token = values.getString("access_key");
                }
                loginRequest.channel = channel;
                loginAndRegistViewModel.login(loginRequest, entryParams.from);
                loginCache = new LoginCache("sina");

            } else {
                // The returned code, if any, is appended to the failure message.
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.showToastText(RegisterAndLoginActivity.this, "onComplete" + message);

            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.showToastText(RegisterAndLoginActivity.this, "onWeiboException" + e.getMessage());
        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * 授权码广播
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        // Broadcasts without a "code" extra are ignored. A code starts the WeChat token exchange,
        // whose result arrives on getTokenObs.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("code")) {
                loadingView.showLoading();
                loginAndRegistViewModel.getToken(intent.getStringExtra("code"));
            }
        }
    };

    /**
     * Set by AuthListener; the Weibo profile fetch and report both require it to be non-null.
     */
    private Oauth2AccessToken mAccessToken;

    /**
     * Parses the Weibo profile for a first registration. Gender "m" maps to "1" and "f" to "2",
     * and the avatar is then downloaded before profile setup. An empty response stops the flow
     * here.
     */
    private RequestListener mListener = new RequestListener() {

        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                User user = User.parse(response);
                thirdHzUserInfo.avatar = user.avatar_large;
                thirdHzUserInfo.nick = user.screen_name;
                if (TextUtils.equals(user.gender, "m")) {
                    thirdHzUserInfo.gender = "1";
                } else if (TextUtils.equals(user.gender, "f")) {
                    thirdHzUserInfo.gender = "2";
                }

                thirdHzUserInfo.lg_type = "sina";
                downloadAvatar(thirdHzUserInfo);
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
        }
    };

    /**
     * Designer registration returns RESULT_OK to its caller and closes. Guest entry opens profile
     * setup but keeps this screen. A normal entry opens profile setup and closes this screen.
     */
    private void setUserInfo(HZUserInfo userInfo, boolean thirdRegist) {
        if (entryParams.designerRegist) {
            loadingView.loadingComplete();
            setResult(RESULT_OK);
            finish();
        } else if (entryParams.isGuest) {
            loadingView.loadingComplete();
            RouterBase.toRegistSetUserInfo(this, userInfo, entryParams);
        } else {
            loadingView.loadingComplete();
            RouterBase.toRegistSetUserInfo(this, userInfo, entryParams);
            finish();
        }
    }

    /**
     * Goes straight on to setUserInfo as a third-party registration.
     */
    private void checkThirdNick(HZUserInfo hzUserInfo) {
        setUserInfo(hzUserInfo, true);
    }

    /**
     * Only http URLs that do not end in ".gif" are downloaded. The image is saved as a
     * full-quality JPEG under FILE_PATH with a millisecond timestamp name, and the avatar becomes
     * that local path. A failed save or download, or a skipped URL, sets the avatar to empty.
     * Every path continues to checkThirdNick.
     */
    private void downloadAvatar(final HZUserInfo hzUserInfo) {
        if (!TextUtils.isEmpty(hzUserInfo.avatar) && hzUserInfo.avatar.contains("http") && !hzUserInfo.avatar.endsWith(".gif")) {
            HhzImageLoader.downloadImage(this, hzUserInfo.avatar, new HhzImageLoader.DownLoadImageFinishedListener() {
                @Override
                public void onFinish(Bitmap bitmap) {
                    try {
                        String fileName = Constant.FILE_PATH + "/third_avatar_" + System.currentTimeMillis();
                        try (FileOutputStream fos = new FileOutputStream(fileName)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        }
                        hzUserInfo.avatar = fileName;
                    } catch (Exception e) {
                        hzUserInfo.avatar = "";
                    }
                    checkThirdNick(hzUserInfo);
                }

                @Override
                public void onFailed() {
                    hzUserInfo.avatar = "";
                    checkThirdNick(hzUserInfo);
                }
            });
        } else {
            hzUserInfo.avatar = "";
            checkThirdNick(hzUserInfo);
        }
    }


    /**
     * Fetches the platform profile to prefill a first registration, using the token kept for that
     * platform. Weibo needs mAccessToken, and WeChat needs both tokens. When no platform's
     * requirements are met, setup opens without prefilled data.
     */
    public void getThirdPlatformUserInfo() {
        if (TextUtils.equals(hzUserInfo.lg_type, "sina") && mAccessToken != null) {
            loadingView.showLoading();
            WeiboParameters params = new WeiboParameters("YOUR_WEIBO_APP_KEY");
            // The Weibo uid is stored as a string on the token and sent as a long.
            params.put("uid", Long.parseLong(mAccessToken.getUid()));
            params.put("access_token", mAccessToken.getToken());
            AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(this);
            asyncWeiboRunner.requestAsync("https://api.weibo.com/2/users/show.json", params, "GET", mListener);
        } else if (TextUtils.equals(hzUserInfo.lg_type, "weixin") && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
            loadingView.showLoading();
            loginAndRegistViewModel.getWeixinUserInfo(accessToken, openId);
        } else if (TextUtils.equals(hzUserInfo.lg_type, "qq")) {
            loadingView.showLoading();
            UserInfo info = new UserInfo(this, JApplication.mTencent.getQQToken());
            // Maps QQ gender "男" to "1" and "女" to "2"; a parse error ends the flow with no
            // further step.
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    loadingView.loadingComplete();
                    String loginInfo = o.toString();
                    try {
                        JSONObject jsonObject = new JSONObject(loginInfo);
                        thirdHzUserInfo.nick = jsonObject.getString("nickname");
                        if (TextUtils.equals("男", jsonObject.getString("gender"))) {
                            thirdHzUserInfo.gender = "1";
                        } else if (TextUtils.equals("女", jsonObject.getString("gender"))) {
                            thirdHzUserInfo.gender = "2";
                        }
                        thirdHzUserInfo.avatar = jsonObject.getString("figureurl_qq_2");
                        thirdHzUserInfo.lg_type = "qq";
                        downloadAvatar(thirdHzUserInfo);
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            setUserInfo(null, true);
        }
    }

    /**
     * For an existing third-party account, the raw profile response is passed on as the payload of
     * loginComplete. An lg_type that matches no branch, or a missing token, leads to no further
     * step.
     */
    public void reportThirdPlatformUserInfo() {
        if (TextUtils.equals(hzUserInfo.lg_type, "sina") && mAccessToken != null) {
            loadingView.showLoading();
            WeiboParameters params = new WeiboParameters("YOUR_WEIBO_APP_KEY");
            params.put("uid", Long.parseLong(mAccessToken.getUid()));
            params.put("access_token", mAccessToken.getToken());
            AsyncWeiboRunner asyncWeiboRunner = new AsyncWeiboRunner(this);
            asyncWeiboRunner.requestAsync("https://api.weibo.com/2/users/show.json", params, "GET", new RequestListener() {

                @Override
                public void onComplete(String response) {
                    loginComplete(response);
                }

                @Override
                public void onWeiboException(WeiboException e) {
                }
            });
        } else if (TextUtils.equals(hzUserInfo.lg_type, "weixin") && !TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
            loadingView.showLoading();
            loginAndRegistViewModel.getReportWeixinUserInfo(accessToken, openId);
        } else if (TextUtils.equals(hzUserInfo.lg_type, "qq")) {
            loadingView.showLoading();
            UserInfo info = new UserInfo(this, JApplication.mTencent.getQQToken());
            info.getUserInfo(new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    loadingView.loadingComplete();
                    String loginInfo = o.toString();
                    loginComplete(loginInfo);


                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Notifies listeners through the event bus and returns RESULT_OK to whoever opened the guest
     * login.
     */
    public void guestLoginSuccess() {
        EventBus.getDefault().post(new GuestLoginEvent());
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens the home page tagged with this activity's simple name, then closes this screen.
     */
    public void normalLoginSuccess() {
        RouterBase.toHomePage(this, RegisterAndLoginActivity.class.getSimpleName(), null, 0, "", false);
        finish();
    }

    /**
     * Reports the platform payload first; phone logins send an empty string. An unbound phone
     * ("0") opens phone binding for result, and its return ends the flow in onActivityResult.
     * Otherwise guest or normal success follows at once.
     */
    private void loginComplete(String loginInfo) {
        loginAndRegistViewModel.reportThirdPlatformInfo(hzUserInfo.lg_type, loginInfo);
        if (TextUtils.equals(hzUserInfo.bindPhone, "0")) {
            BindPhoneActivity.LaunchActivityForResult(this, false, true, 0, REQUEST_THIRD_LOGIN_BIND_PHONE);
            mDorsarixAuthHelper.onDestroy();
        } else {
            if (entryParams.isGuest) {
                guestLoginSuccess();
            } else {
                normalLoginSuccess();
            }

        }
    }
}
