/*
 * Hosts BindThirdAccountFragment and runs the Weibo, QQ and WeChat authorization flows the
 * fragment asks for through its LoginListener callbacks. Each flow ends by building a LoginRequest
 * with a provider type and handing it to the fragment, found by its class-name tag, whose
 * bindThirdAccount does the binding. Weibo and QQ report back through onActivityResult and their
 * SDK listeners. WeChat sends an auth request to the WeChat app, receives the code in a broadcast,
 * exchanges it for a token through the view model, and only then reaches the fragment, so onCreate
 * must create the WeChat API and register the receiver first.
 */
package com.lorroro.m.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.LoginRequest;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.viewModel.LoginAndRegistViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.SafeConsumer;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/setting/bindThirdAccount")
public class BindThirdAccountActivity extends BaseLifyCycleActivity implements BindThirdAccountFragment.LoginListener {
    private LoginAndRegistViewModel loginAndRegistViewModel;

    /**
     * Wires the WeChat token stream, turning each token response into a weixin LoginRequest.
     */
    private void bindViewModel() {
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), this);
        loginAndRegistViewModel = new LoginAndRegistViewModel(errorSubject);
        loginAndRegistViewModel.weixinTokenObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(wrapData -> {
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.openid = wrapData.openid;
                    loginRequest.unionid = wrapData.unionid;
                    loginRequest.scope = wrapData.scope;
                    loginRequest.refresh_token = wrapData.refresh_token;
                    loginRequest.access_token = wrapData.access_token;
                    loginRequest.type = "weixin";
                    // The fragment is looked up by the tag given in onCreate; if it is not found,
                    // the token is dropped without a message.
                    BindThirdAccountFragment fragment = (BindThirdAccountFragment) getSupportFragmentManager().findFragmentByTag(BindThirdAccountFragment.class.getSimpleName());
                    if (fragment != null) {
                        fragment.bindThirdAccount(loginRequest);
                    }
                }, SafeConsumer.wrapErrorConsumer(e -> loginAndRegistViewModel.handleError(e))));
    }

    private SsoHandler mSsoHandler;

    class SinaAuthListener implements WbAuthListener {

        @Override
        public void onSuccess(final Oauth2AccessToken token) {
            LoginRequest loginRequest = new LoginRequest();
            // The token is parsed again from its bundle; only a valid session leads to a bind,
            // otherwise a toast reports the failure and adds the returned code when there is one.
            loginRequest.sinaAccessToken = Oauth2AccessToken.parseAccessToken(token
                    .getBundle());
            if (loginRequest.sinaAccessToken.isSessionValid()) {
                loginRequest.access_token = token.getToken();
                loginRequest.sina_uid = token.getUid();
                loginRequest.type = "sina";
                BindThirdAccountFragment fragment = (BindThirdAccountFragment) getSupportFragmentManager().findFragmentByTag(BindThirdAccountFragment.class.getSimpleName());
                if (fragment != null) {
                    fragment.bindThirdAccount(loginRequest);
                }
            } else {
                String code = token.getBundle().getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.showToastText(BindThirdAccountActivity.this, "onComplete" + message);
            }
        }

        /**
         * Cancelling the Weibo authorization does nothing.
         */
        @Override
        public void cancel() {
        }

        @Override
        public void onFailure(WbConnectErrorMessage errorMessage) {
            ToastUtil.showToastText(BindThirdAccountActivity.this, "onWeiboException" + errorMessage.getErrorMessage());
        }
    }

    /**
     * Created on the first QQ login and reused; being non-null also selects the QQ path in
     * onActivityResult.
     */
    private IUiListener tencentListener;

    @Override
    public void loginWithSina() {
        // A new handler is made for each Weibo login; once set it takes precedence in
        // onActivityResult.
        mSsoHandler = new SsoHandler(BindThirdAccountActivity.this);
        mSsoHandler.authorize(new SinaAuthListener());
    }

    @Override
    public void loginQQ() {
        if (tencentListener == null) {
            tencentListener = new IUiListener() {
                @Override
                public void onComplete(Object response) {
                    try {
                        // Reads openid, access_token and expires_in; a missing key throws
                        // JSONException, which is printed, and no bind takes place.
                        JSONObject final_response = new JSONObject(response.toString());
                        LoginRequest loginRequest = new LoginRequest();
                        loginRequest.openid = final_response.getString("openid");
                        loginRequest.access_token = final_response.getString("access_token");
                        loginRequest.scope = "get_user_info";
                        loginRequest.oauth_consumer_key = "YOUR_QQ_APP_ID";
                        loginRequest.type = "qq";
                        // Stores the token and openid in the shared Tencent instance, with
                        // expires_in converted to a string.
                        JApplication.mTencent.getQQToken().setAccessToken(loginRequest.access_token, final_response.getLong("expires_in") + "");
                        JApplication.mTencent.getQQToken().setOpenId(loginRequest.openid);
                        BindThirdAccountFragment fragment = (BindThirdAccountFragment) getSupportFragmentManager().findFragmentByTag(BindThirdAccountFragment.class.getSimpleName());
                        if (fragment != null) {
                            fragment.bindThirdAccount(loginRequest);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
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
        JApplication.mTencent.login(BindThirdAccountActivity.this, "", tencentListener);
    }


    private IWXAPI api;

    @Override
    public void loginWithWeixin() {

        // Requires a usable WeChat app; api is created in onCreate, which therefore has to run
        // first.
        if (NetRequestUtil.isWeixinAvilible(this)) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            api.sendReq(req);
        } else {
            ToastUtil.showToastText(BindThirdAccountActivity.this, "未安装微信或微信版本过低");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Weibo handler wins: QQ results are forwarded only if no Weibo login has been started
        // in this activity.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        } else if (tencentListener != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, tencentListener);
        }
    }

    /**
     * Receives the WeChat authorization code; intents without a code extra are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.hasExtra("code")) {
                String code = intent.getStringExtra("code");
                // The exchanged token arrives later on weixinTokenObs, handled in bindViewModel.
                loginAndRegistViewModel.getWeixinToken(code);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_toolbar);

        // The view model must exist before the receiver registered below can call it.
        bindViewModel();

        final BindThirdAccountFragment bindThirdAccountFragment = new BindThirdAccountFragment();
        // The tag given here is the one every flow uses to find the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.container, bindThirdAccountFragment, BindThirdAccountFragment.class.getSimpleName()).commit();


        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zhuqu.m.app.login");
        // Registered as not exported, so other apps cannot send this action to it.
        ContextCompat.registerReceiver(this, mBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

    }
}
