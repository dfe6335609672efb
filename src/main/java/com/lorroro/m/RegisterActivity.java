/*
 * Starts registration either by phone number or through Weibo or WeChat authorization, then hands
 * off to follow-up screens and acts on the result codes they return. Weibo goes from SsoHandler to
 * AuthListener; WeChat sends an auth request and gets its callback URL back by local broadcast,
 * and getToken fetches that URL. Both paths end in request, which posts the third-party
 * credentials to the login endpoint and branches on the returned code. The string fields account,
 * token, unionid, scope, refresh_token and type are shared state that those callbacks fill and
 * that request and onActivityResult read.
 */
package com.lorroro.m;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.LoginEntity;
import com.lorroro.m.entity.User;
import com.entity.WechatEntity;
import com.lorroro.m.push.PushManager;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.AccessTokenKeeper;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class RegisterActivity extends AppCompatActivity {

    /**
     * Intent extra key. When true, the back arrow is shown and Back closes only this screen; when
     * false or absent, the right-hand text is shown and Back exits the app.
     */
    public static final String PARAM_CANBACK = "can_back";
    private boolean mCanBack;
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;
    @BindView(R.id.lin_protocol)
    LinearLayout mLinProtocol;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.lin_sina)
    ImageView mLinSina;
    @BindView(R.id.lin_weixin)
    ImageView mLinWeixin;
    public ProgressDialog mDialog;
    private IWXAPI api;
    private RequestQueue mQueue;
    /**
     * Provider user id, either the WeChat openid or the Weibo uid; request sends it as both openid
     * and sina_uid.
     */
    private String account = "";
    private String token = "";
    private String unionid = "";
    private String scope = "";
    private String refresh_token = "";
    /**
     * Set to "sina" or "weixin" when a third-party button is tapped and empty before that;
     * onActivityResult uses it to choose which profile API to call.
     */
    private String type = "";
    /**
     * Built up across steps: request replaces it on code 1 or patches uid and token on code 3, and
     * the profile callbacks then fill nick, avatar and area before it goes to UserInfoActivity.
     */
    private HZUserInfo userInfo = new HZUserInfo();

    /**
     * Records the caller's simple class name as pre_page and sets no can_back extra, so onCreate
     * reads false and Back exits the app.
     */
    public static void LaunchActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivityForResult(Activity activity, int requestCode, boolean canback) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("pre_page", activity.getClass().getSimpleName());
        intent.putExtra(RegisterActivity.PARAM_CANBACK, canback);
        activity.startActivityForResult(intent, requestCode);
    }

    // 管理 SSO 授权实例
    private SsoHandler mSsoHandler;

    // 封装授权信息的实例
    private AuthInfo mAuthInfo;

    // 维护用户的授权信息
    private Oauth2AccessToken mAccessToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        mCanBack = getIntent().getBooleanExtra(RegisterActivity.PARAM_CANBACK, false);
        // Only one header control stays visible: the back arrow when backing out is allowed,
        // otherwise the right-hand text that opens login.
        if (mCanBack) {
            mVhTvRight.setVisibility(View.GONE);
        } else {
            mVhIvBack.setVisibility(View.GONE);
        }
        // Application-wide Volley queue; request and getToken enqueue their calls on it.
        mQueue = JApplication.getInstance().getRequestQueue();
        mAuthInfo = new AuthInfo(this, "YOUR_SINA_APP_KEY", "http://callback.example/callback/callback.php",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        mSsoHandler = new SsoHandler(this, mAuthInfo);
        // Loads a previously saved Weibo token. AuthListener.onComplete replaces it, and
        // onActivityResult reads its uid and token for the Weibo profile lookup.
        mAccessToken = AccessTokenKeeper.readAccessToken(this);
        if (mAccessToken.isSessionValid()) {
        }
        // The WeChat API object is registered with the same app id given to createWXAPI; the
        // WeChat button's sendReq goes through this object.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
        api.registerApp("YOUR_WEIXIN_APP_ID");

        // The button starts disabled; textWatcher enables it only while the input passes the
        // mobile-number check.
        InitViewStatusUtil.setBtnStatus(mTvLogin, false);
        mEtAccount.addTextChangedListener(textWatcher);
        //动态注册
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.app.login");
        // Registered as not exported, so only broadcasts from this app reach mBroadcastReceiver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @OnClick({R.id.vh_tv_right, R.id.tv_protocol, R.id.tv_login, R.id.lin_sina, R.id.lin_weixin})
    public void onClick(View v) {
        // All five click bindings from the view binder arrive here, and the switch on the view id
        // picks the path.
        switch (v.getId()) {
            case R.id.vh_tv_right:
                RouteNavigator.openLogin();
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_login:
                // The number is checked again at tap time instead of relying only on the button
                // state, then passed to RegisterVerifyPhoneActivity with request code 99.
                String inviter = mEtAccount.getText().toString().trim();
                if(MTextUtils.isMobileNO(v.getContext(),inviter)) {
                    RegisterVerifyPhoneActivity.LaunchActivityForResult(this, 99, "1", inviter);
                }else {
                    ToastUtil.show(v.getContext(), "请输入正确的手机号");
                }
                break;
            case R.id.lin_sina:
                this.type = "sina";
                // type is set before authorizing so that request and onActivityResult take the
                // Weibo path. The outcome reaches AuthListener only through authorizeCallBack in
                // onActivityResult.
                mSsoHandler.authorize(new AuthListener());
                break;
            case R.id.lin_weixin:
                // Clearing this flag lets mBroadcastReceiver act on the returned login URL; it
                // ignores broadcasts while the flag is true.
                JApplication.isLoginActivity = false;
                if (!NetRequestUtil.isWeixinAvilible(v.getContext())) {
                    ToastUtil.show(v.getContext(), "请安装微信");
                    return;
                }
                // The dialog stays up until a getToken or request callback, or a cancel broadcast,
                // calls disDialog; it is cancelable, so the user can also dismiss it.
                initDialog(this, true);
                this.type = "weixin";
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "none";
                api.sendReq(req);
                Logger.t(v.getContext().getClass().getSimpleName()).e("onClick " + type);
                break;
        }
    }

    /**
     * Only afterTextChanged does any work. It re-reads the whole field on every edit, so once the
     * text passes isMobileNO the button is enabled, and any later edit that breaks the match
     * disables it again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This local shadows the account field, so typing never changes the provider id that
            // request sends.
            String account = mEtAccount.getText().toString().trim();
            if(MTextUtils.isMobileNO(RegisterActivity.this, account)){
                InitViewStatusUtil.setBtnStatus(mTvLogin, true);
            }else {
                InitViewStatusUtil.setBtnStatus(mTvLogin, false);
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    };

    /**
     * Callback for the Weibo users/show lookup started in onActivityResult. It copies profile
     * fields onto userInfo, reports the registration source and opens UserInfoActivity with
     * request code 99. An empty response does nothing and leaves any dialog showing.
     */
    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            if (!TextUtils.isEmpty(response)) {
                User user = User.parse(response);
                userInfo.avatar = user.avatar_large;
                userInfo.big_avatar = user.avatar_large;
                userInfo.nick = user.screen_name;
                userInfo.gender = user.gender;
                userInfo.area = user.location;
                userInfo.profile = user.description;
                String regitype = "third_weibo_register";
                String channel = DialogUtil.UMENG_CHANNEL(RegisterActivity.this, "UMENG_CHANNEL");
                // Sends a registration-source event with the app's channel to the statistics
                // endpoint.
                DialogUtil.bannerClick(mQueue, Constant.URL_MAIN + "Statistics/stat", "regifrom", channel, regitype);
                disDialog();
                // Carries type, "sina" on this path, into the screen that receives userInfo.
                userInfo.lg_type = type;
                UserInfoActivity.LaunchActivityForResult(RegisterActivity.this, 99, userInfo, true, false);

                Logger.t(getClass().getSimpleName()).e("sina : " + response);


            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            disDialog();
            ToastUtil.show(RegisterActivity.this, "获取用户信息失败");
        }
    };

    /**
     * A bindPhone that is empty or "0" counts as unbound and leads to phone binding with request
     * code 98. Any other value goes straight to the home page and closes this screen.
     */
    private void isBindPhone(HZUserInfo userInfo) {
        if (!TextUtils.isEmpty(userInfo.bindPhone) && !"0".equals(userInfo.bindPhone)) {
            RouterBase.toHomePage(RegisterActivity.this, null, null, 0, null, false, null);
            finish();
        } else {
            ThirdRegisterVerifyPhoneActivity.LaunchActivityForResult(RegisterActivity.this, 98, "1", true, true);
        }
    }

    /**
     * Sends the provider credentials as request headers with no body. For Weibo the uid ends up in
     * both openid and sina_uid, because both are read from account.
     */
    private void request(String url) {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("hhz_token", "");
        headerMap.put("type", type);
        headerMap.put("access_token", token);
        headerMap.put("openid", account);
        headerMap.put("sina_uid", account);
        headerMap.put("unionid", unionid);
        headerMap.put("scope", scope);
        headerMap.put("refresh_token", refresh_token);
        FastJsonRequest<LoginEntity> jsonRequest = new FastJsonRequest<LoginEntity>(
                Request.Method.POST, url, LoginEntity.class,
                headerMap, new Response.Listener<LoginEntity>() {
            @Override
            public void onResponse(LoginEntity resultInfo) {
                Logger.t(getClass().getSimpleName()).e(resultInfo.code + "--third----user---info : " + resultInfo.data);
                // Code 1 returns a full user: it becomes userInfo and the app-wide user, is saved
                // to preferences, and isBindPhone then picks the next screen.
                if (resultInfo.code == 1) {
                    userInfo = resultInfo.data;
                    JApplication.hhz_token = userInfo.hhz_token;
                    JApplication.uid = userInfo.uid;

                    PushManager.bindPushToken();

                    // Links this device's push installation id to the account; this runs after uid
                    // and hhz_token have been set on JApplication.
                    String objectId = AVInstallation.getCurrentInstallation().getObjectId();
                    DialogUtil.bindObjectId(Constant.URL_MAIN + "login/bindObjectId", mQueue, objectId);

                    // The serialized user goes under the userinfo key; the result-code 98 branch
                    // of onActivityResult rewrites the same key.
                    SharedPrefenceUtil.insertString(RegisterActivity.this, "open_app", "no");
                    SharedPrefenceUtil.insertString(RegisterActivity.this, "userinfo", JSON.toJSONString(userInfo));
                    JApplication.userDataInfo = userInfo;
                    disDialog();
                    isBindPhone(JApplication.userDataInfo);
                } else if (resultInfo.code == 3) {
                    userInfo.uid = resultInfo.data.uid;
                    userInfo.hhz_token = resultInfo.data.hhz_token;
                    JApplication.uid = resultInfo.data.uid;
                    JApplication.hhz_token = resultInfo.data.hhz_token;
                    JApplication.userDataInfo = userInfo;


                    PushManager.bindPushToken();

                    ThirdRegisterVerifyPhoneActivity.LaunchActivityForResult(RegisterActivity.this, 96, "1");
                } else if (resultInfo.code == 13) {//选择个人用户或品牌用户界面
                    // Only uid is stored here, not hhz_token. data.type "2" opens UserInfoActivity
                    // with the server data, "1" opens user settings, and any other value opens
                    // nothing.
                    JApplication.uid = resultInfo.data.uid;
                    PushManager.bindPushToken();
                    if (resultInfo.data.type.equals("2")) {
                        UserInfoActivity.LaunchActivityForResult(RegisterActivity.this, 99, resultInfo.data, true, true);
                    } else if (resultInfo.data.type.equals("1")) {
                        RouteNavigator.toSettingUserInfoForResult(RegisterActivity.this, 99);
                    }
                } else {
                    disDialog();
                    ToastUtil.show(RegisterActivity.this, "登录失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                disDialog();

            }
        });
        mQueue.add(jsonRequest);
    }

    /**
     * Handles two WeChat GET requests and tells them apart by URL: the oauth2 token exchange and
     * the userinfo profile lookup. Both responses overwrite account and unionid first.
     */
    void getToken(final RequestQueue mQueue, final String url) {
        HashMap<String, String> headerMap = new HashMap<String, String>();
        FastJsonRequest<WechatEntity> jsonRequest = new FastJsonRequest<WechatEntity>(
                Request.Method.GET, url, WechatEntity.class,
                headerMap, new Response.Listener<WechatEntity>() {
            @Override
            public void onResponse(WechatEntity result) {
                account = result.openid;
                unionid = result.unionid;
                // Token exchange: stores scope, refresh_token and access_token, then calls request
                // to log in with them.
                if (url.contains("oauth2")) {//验证 token
                    scope = result.scope;
                    refresh_token = result.refresh_token;
                    token = result.access_token;
                    Logger.t(getClass().getSimpleName()).e("getToken " + type);
                    request(Constant.URL_MAIN + "login/login");
                } else if (url.contains("userinfo")) {//获取用户信息
                    String regitype = "third_weixin_register";
                    userInfo.avatar = result.headimgurl;
                    String areaStr = result.province + " " + result.city;
                    userInfo.area = areaStr;
                    try {
                        // Takes the nickname's characters as ISO-8859-1 bytes and decodes those
                        // bytes as UTF-8, so "Ã©" becomes "é". If decoding fails, nick keeps its
                        // previous value.
                        userInfo.nick = new String(result.nickname.getBytes("iso-8859-1"), "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    unionid = result.unionid;
                    userInfo.gender = result.sex;
                    String channel = DialogUtil.UMENG_CHANNEL(RegisterActivity.this, "UMENG_CHANNEL");
                    DialogUtil.bannerClick(mQueue, Constant.URL_MAIN + "Statistics/stat", "regifrom", channel, regitype);
                    disDialog();
                    userInfo.lg_type = type;
                    UserInfoActivity.LaunchActivityForResult(RegisterActivity.this, 99, userInfo, true, false);
                }
                // A URL that matches neither branch only reaches this log line.
                Logger.t(getClass().getSimpleName()).e(result.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
                disDialog();
                ToastUtil.show(RegisterActivity.this, "网络请求失败");
            }
        });
        mQueue.add(jsonRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here when mCanBack is false, so the default back handling does not also
        // close the screen after ExitUtil.ExitApp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mCanBack) {
                return super.onKeyDown(keyCode, event);
            } else {
                ExitUtil.ExitApp(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (JApplication.userDataInfo != null) {
            Logger.t(getClass().getSimpleName()).e(JApplication.userDataInfo.toString());
        }
        if (resultCode == 96) {
            // Copies phone and bindPhone from the app-wide user onto the local userInfo before the
            // profile fetch.
            userInfo.phone = JApplication.userDataInfo.phone;
            userInfo.bindPhone = JApplication.userDataInfo.bindPhone;
            if (type.equals("weixin")) {
                // Reuses the token and openid saved from the oauth2 response; because the URL
                // contains userinfo, getToken takes its profile branch.
                String tokenUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + account;
                getToken(mQueue, tokenUrl);
            } else if (type.equals("sina")) {
                String url = "https://api.weibo.com/2/users/show.json";
                // The uid and token come from the token that AuthListener saved; the response is
                // handled by mListener.
                long uid = Long.parseLong(mAccessToken.getUid());
                WeiboParameters params = new WeiboParameters("YOUR_SINA_APP_KEY");
                params.put("uid", uid);
                params.put("access_token", mAccessToken.getToken());

                // 请求用户信息
                new AsyncWeiboRunner(this).requestAsync(url, params, "GET", mListener);
            }

        } else if (resultCode == 99) {
            // Result 99 goes home first only when back navigation is not allowed; in either case
            // it reports 100 to the caller and closes.
            if (!mCanBack) {
                RouterBase.toHomePage(RegisterActivity.this, null, null, 0, null, false, null);
            }
            setResult(100);
            finish();
        } else if (resultCode == 98) {
            // Result 98 saves the current app-wide user before going home.
            SharedPrefenceUtil.insertString(this, "userinfo", JSON.toJSONString(JApplication.userDataInfo));
            RouterBase.toHomePage(RegisterActivity.this, null, null, 0, null, false, null);
            setResult(100);
            finish();
        } else if (resultCode == 100) {
            RouterBase.toHomePage(RegisterActivity.this, null, null, 0, null, false, null);
            setResult(100);
            finish();
        } else if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Receives Weibo SSO outcomes, which reach it through authorizeCallBack in onActivityResult.
     */
    class AuthListener implements WeiboAuthListener {

        /**
         * With a valid session, uid goes into account and the token into token, with access_key
         * taking precedence when present. request is then queued before the token is saved
         * locally.
         */
        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            mAccessToken.getPhoneNum();

            if (mAccessToken.isSessionValid()) {
                Logger.t(getClass().getSimpleName()).e(values.keySet().toString());

                token = values.getString("access_token");
                account = values.getString("uid");
                if (values.containsKey("access_key")) {
                    token = values.getString("access_key");
                }
                request(Constant.URL_MAIN + "login/login");

                // 保存 Token
                AccessTokenKeeper.writeAccessToken(RegisterActivity.this, mAccessToken);
            } else {

                // With an invalid session, a failure toast is shown, and it includes the code from
                // the bundle when one is present.
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.show(RegisterActivity.this, "onComplete" + message);
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.show(RegisterActivity.this, "onCancel");

        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.show(RegisterActivity.this, "onWeiboException" + e.getMessage());
        }

    }

    /**
     * The dialog's context is the parent activity when there is one, otherwise this activity. Each
     * call replaces mDialog, so disDialog reaches only the latest dialog.
     */
    public void initDialog(Activity mActivity, boolean cancleable) {
        mDialog = ProgressDialog.show(mActivity.getParent() != null ? mActivity.getParent() : mActivity, "提示", "正在加载，请稍等...", true, cancleable);
    }

    /**
     * Does nothing when no dialog was shown or it is already closed, so callbacks can call it
     * without checking.
     */
    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.cancel();
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored while the flag is true; the WeChat button clears it before
            // authorizing.
            if (!JApplication.isLoginActivity) {
                if (intent.hasExtra("loginurl")) {//微信授权跳转数据
                    String loginUrl = intent.getStringExtra("loginurl");
                    if (isWeixinApiUrl(loginUrl)) {
                        getToken(mQueue, loginUrl);
                    }
                }
                // An action extra closes the dialog whether or not a loginurl came with it.
                if (intent.hasExtra("action")) {//微信授权取消
                    disDialog();
                }
            }
        }
    };

    /**
     * Scheme and host are compared case-insensitively. Null or empty input is rejected before
     * parsing, and a string with no scheme gives a null scheme, which fails the comparison.
     */
    private static boolean isWeixinApiUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && "api.weixin.qq.com".equalsIgnoreCase(uri.getHost());
    }
}
