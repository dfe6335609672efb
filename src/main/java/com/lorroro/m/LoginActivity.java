/*
 * Runs the sign-in screen, which offers phone-and-password login and WeChat or Weibo third-party
 * login, then routes the user on by the code the server returns. Phone login checks the input,
 * hashes the password together with the phone number, and posts both to the login endpoint. WeChat
 * login sends an auth request; a broadcast carrying "loginurl" then starts getToken, which either
 * stores tokens and calls the server login or fills in the profile. Weibo login goes through
 * SsoHandler into AuthListener, which stores the token and uid and calls the server login. The
 * fields account, token, unionid, scope, refresh_token, type and userInfo carry state between
 * these asynchronous steps, and child screens report back through result codes 96, 98, 99 and 100
 * in onActivityResult.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avos.avoscloud.AVInstallation;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.LoginEntity;
import com.lorroro.m.entity.User;
import com.entity.WechatEntity;
import com.lorroro.m.receiver.JPushUtils;
import com.lorroro.m.ui.acitivty.BrandEditActivity;
import com.lorroro.m.ui.acitivty.homepage.HomepageActivity;
import com.lorroro.m.utils.AccessTokenKeeper;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.ExitUtil;
import com.lorroro.m.utils.HHZLOG;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.jakewharton.rxbinding.view.RxView;
import com.orhanobut.logger.Logger;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Third-party user id: the WeChat openid set in getToken, or the Weibo uid set in
	 * AuthListener; request sends it as both openid and sina_uid.
	 */
	private String account = "";
	/**
	 * Third-party access token: set from the WeChat token exchange in getToken or from the Weibo
	 * auth bundle in AuthListener.
	 */
	private String token = "";
	private String unionid = "";
	private String scope = "";
	private String refresh_token = "";
	private TextView tv_dialog_tv;
	private EditText et_account, et_mima;
	private TextView tv_register, tv_login;
	public static final String PARAM_CANBACK = "can_back";
	private ImageView vh_iv_back;
	private RequestQueue mQueue;
	private IWXAPI api;
	/**
	 * Either "sina" or "weixin", set in onClick before authorization starts; request sends it as
	 * the login type, and onActivityResult uses it to pick which provider's profile to fetch.
	 */
	private String type = "";
	/**
	 * Collects profile data across steps: the phone fields, third-party profile fields, then uid
	 * and hhz_token. A code 1 third-party login replaces it with the server's record.
	 */
	private HZUserInfo userInfo = new HZUserInfo();
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The flag is set only when the WeChat button is clicked, so broadcasts that arrive
			// before that are ignored.
			if (JApplication.isLoginActivity) {
				if (intent.hasExtra("loginurl")) {
					String loginUrl = intent.getStringExtra("loginurl");
					// Only URLs on the WeChat API host are fetched; getToken then branches on
					// whether the URL contains "oauth2" or "userinfo".
					if (loginUrl != null
							&& loginUrl.startsWith("https://api.weixin.qq.com/")) {
						getToken(mQueue, loginUrl);
					}
				}
				// Any broadcast with an "action" extra closes the dialog opened for WeChat login,
				// whatever its value.
				if (intent.hasExtra("action")) {
					disDialog();
				}
			}

		}
	};

	/**
	 * Without a can_back extra, mCanBack reads as false, so the back key exits the app and a code
	 * 99 result opens the homepage.
	 */
	public static void LaunchActivity(Context c) {
		Intent intent = new Intent(c, LoginActivity.class);

		// The caller's simple class name travels in the intent, which onCreateBody passes to
		// NetRequestUtil.addPageStatic.
		intent.putExtra("pre_page", c.getClass().getSimpleName());
		c.startActivity(intent);
	}

	/**
	 * Read once from the launch intent in setLeftTopBtn; it controls the back key, which top-left
	 * control is shown, and whether a code 99 result also opens the homepage.
	 */
	private boolean mCanBack;

	public static void LaunchActivity(Context c, boolean canBack) {
		Intent intent = new Intent(c, LoginActivity.class);
		intent.putExtra("pre_page", c.getClass().getSimpleName());
		intent.putExtra(PARAM_CANBACK, canBack);
		c.startActivity(intent);
	}

	/**
	 * Like the first launcher, this sets no can_back extra, so the screen opens in its no-back
	 * mode.
	 */
	public static void LaunchActivityForResult(Activity c, int request_code) {
		Intent intent = new Intent(c, LoginActivity.class);
		intent.putExtra("pre_page", c.getClass().getSimpleName());
		c.startActivityForResult(intent, request_code);

	}

	/**
	 * 微博 Web 授权类，提供登陆等功能
	 */
	private AuthInfo mAuthInfo;
	/**
	 * Built in onCreateBody and used both to start Weibo authorization and to receive the activity
	 * result that completes it.
	 */
	private SsoHandler mSsoHandler;

	/**
	 * Starts as the token saved by AccessTokenKeeper and is replaced on each Weibo authorization;
	 * the Weibo branch of onActivityResult reads its uid and token.
	 */
	private Oauth2AccessToken mAccessToken;

	@Override
	public void initView() {
		tv_dialog_tv = (TextView) findViewById(R.id.tv_dialog_tv);
		et_account = (EditText) findViewById(R.id.et_account);
		et_mima = (EditText) findViewById(R.id.et_mima);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_login = (TextView) findViewById(R.id.tv_login);
		vh_iv_back = (ImageView) findViewById(R.id.vh_iv_back);
	}

	@Override
	public void initListener() {

		findViewById(R.id.lin_weixin).setOnClickListener(this);
		findViewById(R.id.lin_sina).setOnClickListener(this);
		findViewById(R.id.vh_tv_right).setOnClickListener(this);
		tv_register.setOnClickListener(this);
		tv_dialog_tv.setOnClickListener(this);
		et_account.addTextChangedListener(textWatcher);
		et_mima.addTextChangedListener(textWatcher);

		// throttleFirst passes the first tap and drops further taps for one second, so rapid
		// clicks do not send duplicate login requests.
		RxView.clicks(tv_login).throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						final String account = et_account.getText().toString()
								.trim();
						final String mima = et_mima.getText().toString()
								.trim();
						// The phone number is checked before the password length, so only one
						// toast shows. Both values are trimmed, so surrounding spaces do not count
						// toward the 6 to 30 limit.
						if (!MTextUtils.isMobileNO(LoginActivity.this, account)) {
							ToastUtil.show(LoginActivity.this,
									"请输入正确的手机号！");
						} else if (mima.length() < 6 || mima.length() > 30) {
							ToastUtil.show(LoginActivity.this, "密码6~30位！");
						} else {
							// The password is never sent as typed: the hash covers password
							// followed by phone, so "abc123" with phone "13800000000" hashes the
							// string "abc12313800000000".
							request(Constant.URL_MAIN + "login/login", account,
									Md5Utils.INSTANCE.md5(mima + account),
									LoginActivity.this);
						}
					}
				});
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Enables the button when the password has more than five characters and the account
			// has exactly eleven. These are untrimmed lengths, so the click handler still
			// validates the trimmed values.
			if (et_mima.length() > 5 && et_account.getText().length() == 11) {
				DialogUtil.setBtnStatus(tv_login, true);
			} else {
				DialogUtil.setBtnStatus(tv_login, false);
			}
		}
	};

	@Override
	public int contentViewID() {
		return R.layout.activity_login_dialog;
	}

	@Override
	public void onCreateBody() {
		titleText.setText("登录");
		// One shared queue carries every request made here, including the ones started from
		// getToken and the receiver.
		mQueue = JApplication.getInstance().getRequestQueue();
		mAuthInfo = new AuthInfo(LoginActivity.this, "YOUR_WEIBO_APP_KEY",
				"http://www.callback-host.example/callback/callback.php",
				"email,direct_messages_read,direct_messages_write,"
						+ "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
						+ "follow_app_official_microblog," + "invitation_write");
		mSsoHandler = new SsoHandler(LoginActivity.this, mAuthInfo);
		mAccessToken = AccessTokenKeeper.readAccessToken(LoginActivity.this);
		if (mAccessToken.isSessionValid()) {
		}
		// The WeChat API is created and registered here, before onClick can call sendReq on it.
		api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WECHAT_APP_ID",
				true);
		api.registerApp("YOUR_WECHAT_APP_ID");
		MTextUtils.addForeColorSpan(this, tv_dialog_tv, " 用户协议",
				R.color.main_blue_color);
		setLeftTopBtn(getIntent());
		DialogUtil.setBtnStatus(tv_login, false);
		// Registered as not exported, so broadcasts from other apps do not reach it; onDestroy
		// unregisters it.
		IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.app.login");
		ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		NetRequestUtil.addPageStatic(getIntent(), LoginActivity.this);
	}

	/**
	 * With can_back the back arrow shows and the register link hides; without it the reverse.
	 * Register and back never show together.
	 */
	private void setLeftTopBtn(Intent intent) {
		mCanBack = intent.getBooleanExtra(PARAM_CANBACK, false);
		if (mCanBack) {
			vh_iv_back.setVisibility(View.VISIBLE);
			tv_register.setVisibility(View.GONE);
		} else {
			vh_iv_back.setVisibility(View.GONE);
			tv_register.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreateBody; super.onDestroy runs first.
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.vh_tv_right:
			// Opens phone verification with request code 100 and the argument "2"; its result
			// comes back through onActivityResult.
			VerifyPhoneNumActivity.LaunchActivityForResult(LoginActivity.this,
					100, "2");
			break;
		case R.id.tv_dialog_tv:
			Intent intent = new Intent(context, WebViewActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_register:
			RegisterActivity.LaunchActivityForResult(LoginActivity.this, 100,
					true);
			break;
		case R.id.lin_sina:
			// type must be set before authorization, because the callbacks and onActivityResult
			// read it to build the login request.
			type = "sina";
			mSsoHandler.authorize(new AuthListener());
			break;

		case R.id.lin_weixin: {
			// Set before the install check, so the receiver stays active even when the toast says
			// WeChat is missing.
			JApplication.isLoginActivity = true;
			if (!NetRequestUtil.isWeixinAvilible(v.getContext()))// 判断是否安装了微信客户端
			{
				ToastUtil.show(v.getContext(), "请安装微信");

			} else {

				// The dialog opened here is closed by disDialog in the network callbacks or by an
				// "action" broadcast.
				initDialog(LoginActivity.this, true);
				type = "weixin";
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "none";
				api.sendReq(req);
				Logger.t(getClass().getSimpleName()).e("onClick " + type);
			}

		}
			break;
		default:
			break;
		}
	}

	/**
	 * Receives the Weibo authorization outcome. On a valid session it stores the token and uid and
	 * starts the server login; otherwise it shows a toast.
	 */
	class AuthListener implements WeiboAuthListener {

		@Override
		public void onComplete(Bundle values) {
			// 从 Bundle 中解析 Token
			mAccessToken = Oauth2AccessToken.parseAccessToken(values);
			mAccessToken.getPhoneNum();
			if (mAccessToken.isSessionValid()) {
				Logger.t(getClass().getSimpleName()).e(values.keySet().toString());
				// token starts as access_token but is replaced by access_key when the bundle has
				// one; account takes the Weibo uid.
				LoginActivity.this.token = values.getString("access_token");
				LoginActivity.this.account = values.getString("uid");
				if (values.containsKey("access_key")) {
					LoginActivity.this.token = values.getString("access_key");
				}
				// The server login is queued before the token is saved; both happen whatever the
				// request later returns.
				request(Constant.URL_MAIN + "login/login", LoginActivity.this);
				// 保存 Token
				AccessTokenKeeper.writeAccessToken(LoginActivity.this,
						mAccessToken);
			} else {
				// An invalid session may still come with a code, which is added to the failure
				// toast when present.
				String code = values.getString("code");
				String message = "授权失败";
				if (!TextUtils.isEmpty(code)) {
					message = message + "\nObtained the code: " + code;
				}
				ToastUtil.show(LoginActivity.this, "onComplete" + message);
			}
		}

		@Override
		public void onCancel() {
			ToastUtil.show(LoginActivity.this, "onCancel");
		}

		@Override
		public void onWeiboException(WeiboException e) {
			ToastUtil.show(LoginActivity.this, "onWeiboException"
					+ e.getMessage());
		}
	}

	/**
	 * Code 96, returned after third-party phone verification, fetches the provider profile. Codes
	 * 99, 98 and 100 finish with result 100 and return early, so only code 96 and unmatched codes
	 * reach the Weibo callback at the end.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (JApplication.userDataInfo != null) {

			Logger.t(getClass().getSimpleName()).e(
					JApplication.userDataInfo.toString());
		}
		if (resultCode == 96) {
			// Copies the verified phone fields from the global user into userInfo, so they are
			// kept in the profile later passed to UserInfoActivity.
			userInfo.phone = JApplication.userDataInfo.phone;
			userInfo.bindPhone = JApplication.userDataInfo.bindPhone;
			if (type.equals("weixin")) {
				// Because this URL contains "userinfo" and not "oauth2", getToken takes its
				// profile branch; token and account still hold the values from the earlier token
				// exchange.
				String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
						+ token + "&openid=" + account;
				getToken(mQueue, url);
			} else if (type.equals("sina")) {
				String url = "https://api.weibo.com/2/users/show.json";
				// The uid stored in mAccessToken is parsed as a long for the users/show request;
				// mListener handles the response.
				long uid = Long.parseLong(mAccessToken.getUid());
				WeiboParameters params = new WeiboParameters(
						"YOUR_WEIBO_APP_KEY");
				params.put("uid", uid);
				params.put("access_token", mAccessToken.getToken());
				new AsyncWeiboRunner(LoginActivity.this).requestAsync(url,
						params, "GET", mListener);
			}
		} else if (resultCode == 99) {
			// When the screen cannot go back, it was the entry point, so the homepage is opened
			// before finishing.
			if (!mCanBack) {
				HomepageActivity.LaunchActivityClearTop(LoginActivity.this);

			}
			setResult(100);
			finish();
			return;

		} else if (resultCode == 98) {
			// Code 98 follows the phone binding started in isBindPhone. The global user, which may
			// now carry new phone fields, is saved again before going home.
			SharedPrefenceUtil.insertString(this, "userinfo",
					JSON.toJSONString(JApplication.userDataInfo));

			HomepageActivity.LaunchActivityClearTop(LoginActivity.this);
			setResult(100);
			finish();
			return;

		} else if (resultCode == 100) {
			HomepageActivity.LaunchActivityClearTop(LoginActivity.this);
			setResult(100);
			finish();
			return;
		}
		if (mSsoHandler != null) {
			// Weibo SSO needs the activity result passed back to finish authorization and call
			// AuthListener.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

	}

	/**
	 * Turns the Weibo users/show JSON into profile fields, records a "third_weibo_register" stat
	 * with the channel, and opens UserInfoActivity with code 99. An empty response does nothing,
	 * and the dialog stays open.
	 */
	private RequestListener mListener = new RequestListener() {
		@Override
		public void onComplete(String response) {
			if (!TextUtils.isEmpty(response)) {
				User user = User.parse(response);
				// Weibo has one large avatar, which fills both avatar and big_avatar.
				userInfo.avatar = user.avatar_large;
				userInfo.big_avatar = user.avatar_large;
				userInfo.nick = user.screen_name;
				userInfo.gender = user.gender;
				userInfo.area = user.location;
				userInfo.profile = user.description;
				String umeng_channel = "";
				umeng_channel = DialogUtil.UMENG_CHANNEL(LoginActivity.this,
						"UMENG_CHANNEL");
				String url = Constant.URL_MAIN + "Statistics/stat";
				String regiform = "regifrom";
				String value = "third_weibo_register";
				DialogUtil.bannerClick(mQueue, url, regiform, umeng_channel,
						value);
				disDialog();
				userInfo.lg_type = type;
				UserInfoActivity.LaunchActivityForResult(LoginActivity.this,
						99, userInfo, true, false);
				HHZLOG.e(getClass().getSimpleName(), "sina : " + response);
			}
		}

		@Override
		public void onWeiboException(WeiboException e) {
			disDialog();
			ToastUtil.show(LoginActivity.this, "onWeiboException"
					+ e.getMessage());
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one; setLeftTopBtn is
		// not run again here.
		this.setIntent(intent);
	}

	/**
	 * Third-party login. It sends the shared fields with an empty hhz_token and the same id as
	 * openid and sina_uid. Code 1 is a full login that then checks phone binding. Code 3 is a new
	 * account sent to phone verification with code 96. Code 13 opens the profile or brand editor
	 * with code 99. Other codes only log.
	 */
	private void request(String url, final Activity c) {
		Class<LoginEntity> clazz = LoginEntity.class;
		HashMap<String, String> params = new HashMap<>();
		params.put("hhz_token", "");
		params.put("type", type);
		params.put("access_token", token);
		params.put("openid", account);
		params.put("sina_uid", account);
		params.put("unionid", unionid);
		params.put("scope", scope);
		params.put("refresh_token", refresh_token);
		FastJsonRequest<LoginEntity> fastJsonRequest = new FastJsonRequest<>(
				Method.POST, url, clazz, params,
				new Response.Listener<LoginEntity>() {
					@Override
					public void onResponse(LoginEntity user_info) {
						Logger.t(getClass().getSimpleName()).e(
								"user_info : " + user_info.data);
						if (user_info.code == 1) {
							// The server record replaces the collected profile entirely and
							// becomes the global user before the phone-binding check.
							userInfo = user_info.data;
							JApplication.hhz_token = userInfo.hhz_token;
							JApplication.uid = userInfo.uid;
							JPushUtils.setType();
							String obj_id = AVInstallation
									.getCurrentInstallation().getObjectId();
							DialogUtil.bindObjectId(Constant.URL_MAIN
									+ "login/bindObjectId", mQueue, obj_id);
							// Saves "open_app" as "no" and the user as JSON, so the login is kept
							// across restarts.
							SharedPrefenceUtil.insertString(c, "open_app", "no");
							String githAvatar = JSON.toJSONString(userInfo);
							SharedPrefenceUtil.insertString(c, "userinfo",
									githAvatar);

							JApplication.userDataInfo = userInfo;
							disDialog();
							isBindPhone(JApplication.userDataInfo);
						} else if (user_info.code == 3) {// 注册
							// Only uid and hhz_token are copied, so the third-party profile
							// gathered so far is kept for the code 96 step.
							userInfo.uid = user_info.data.uid;
							userInfo.hhz_token = user_info.data.hhz_token;
							JApplication.uid = user_info.data.uid;
							JApplication.hhz_token = user_info.data.hhz_token;
							JApplication.userDataInfo = userInfo;
							JPushUtils.setType();
							ThirdRegisterVerifyPhoneActivity
									.LaunchActivityForResult(
											LoginActivity.this, 96, "1");
						} else if (user_info.code == 13) {
							JApplication.uid = user_info.data.uid;

							JPushUtils.setType();
							// data.type "2" opens the user profile editor and "1" the brand
							// editor; both report back with code 99. Other values do nothing.
							if (user_info.data.type.equals("2")) {
								UserInfoActivity.LaunchActivityForResult(
										LoginActivity.this, 99, user_info.data,
										true, true);
							} else if (user_info.data.type.equals("1")) {
								BrandEditActivity
										.LaunchActivityForResult(
												LoginActivity.this, 99,
												"login", user_info.data);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						disDialog();
					}
				});
		mQueue.add(fastJsonRequest);
	}

	/**
	 * A bindPhone that is empty or "0" counts as unbound and leads to verification with code 98.
	 * Otherwise the user goes straight to the homepage and this screen finishes.
	 */
	private void isBindPhone(HZUserInfo userInfo) {
		if (TextUtils.isEmpty(userInfo.bindPhone) || "0"
				.equals(userInfo.bindPhone)) {

			ThirdRegisterVerifyPhoneActivity.LaunchActivityForResult(
					LoginActivity.this, 98, "1", true, true);
		} else {
			HomepageActivity.LaunchActivityClearTop(this);
			finish();
		}
	}

	/**
	 * Phone login. Code 1 stores the user in globals and preferences, opens the homepage and
	 * finishes. Code 3 opens the profile editor with code 99. Code 13 opens the profile editor for
	 * type "2", or, for type "1", sets the token and opens the brand editor without a result. The
	 * dialog closes whatever the code.
	 */
	private void request(String url, String account, String pwd,
			final Activity c) {
		Class<LoginEntity> clazz = LoginEntity.class;
		HashMap<String, String> params = new HashMap<>();
		params.put("type", "phone");
		params.put("phone", account);
		params.put("password", pwd);
		FastJsonRequest<LoginEntity> fastJsonRequest = new FastJsonRequest<>(
				Method.POST, url, clazz, params,
				new Response.Listener<LoginEntity>() {
					@Override
					public void onResponse(LoginEntity user_info) {

						HHZLOG.e(c, "user_info : " + user_info.data);

						if (user_info.code == 1) {
							JApplication.userDataInfo = user_info.data;
							JApplication.hhz_token = user_info.data.hhz_token;
							JApplication.uid = user_info.data.uid;
							JPushUtils.setType();
							String obj_id = AVInstallation
									.getCurrentInstallation().getObjectId();
							DialogUtil.bindObjectId(Constant.URL_MAIN
									+ "login/bindObjectId", mQueue, obj_id);
							SharedPrefenceUtil.insertString(c, "open_app", "no");
							SharedPrefenceUtil.insertString(c, "userinfo",
									JSON.toJSONString(user_info.data));
							HomepageActivity
									.LaunchActivityClearTop(LoginActivity.this);
							finish();

							ToastUtil.show(c, "登录成功");

						} else if (user_info.code == 3) {// 注册

							JApplication.uid = user_info.data.uid;
							JPushUtils.setType();
							// Unlike the code 13 branch, the last flag is false here; both report
							// back with code 99.
							UserInfoActivity.LaunchActivityForResult(
									LoginActivity.this, 99, user_info.data,
									true, false);

						} else if (user_info.code == 13) {
							JApplication.uid = user_info.data.uid;

							JPushUtils.setType();

							if (user_info.data.type.equals("2")) {
								UserInfoActivity.LaunchActivityForResult(
										LoginActivity.this, 99, user_info.data,
										true, true);
							} else if (user_info.data.type.equals("1")) {
								// Only this branch stores hhz_token for a code 13 login, and only
								// before the brand editor opens.
								JApplication.hhz_token = user_info.data.hhz_token;
								BrandEditActivity.LaunchActivity(
										LoginActivity.this, "login",
										user_info.data);
							}

						}

						disDialog();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtil.show(c, "登录出错");
						error.printStackTrace();
						disDialog();
					}
				});
		mQueue.add(fastJsonRequest);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Without can_back, back exits the whole app through ExitUtil and the key is consumed;
		// with it, normal back handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (mCanBack) {
				return super.onKeyDown(keyCode, event);
			} else {
				ExitUtil.ExitApp(LoginActivity.this);
				return true;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Sends a GET with no parameters and reads the reply as WechatEntity. A URL containing
	 * "oauth2" is treated as a token exchange that stores tokens and starts the server login; one
	 * containing "userinfo" is treated as a profile fetch that fills userInfo and opens
	 * UserInfoActivity.
	 */
	void getToken(final RequestQueue mQueue, final String url) {
		Class<WechatEntity> clazz = WechatEntity.class;
		HashMap<String, String> params = new HashMap<>();
		FastJsonRequest<WechatEntity> fastJsonRequest = new FastJsonRequest<>(
				Method.GET, url, clazz, params,
				new Response.Listener<WechatEntity>() {
					@Override
					public void onResponse(WechatEntity entity) {
						// Both branches overwrite account and unionid from the reply, so the
						// profile fetch also refreshes the id used by later requests.
						account = entity.openid;
						unionid = entity.unionid;
						if (url.contains("oauth2")) {
							scope = entity.scope;

							refresh_token = entity.refresh_token;
							// Token, scope and refresh_token are all stored before request reads
							// them to build the parameters.
							token = entity.access_token;
							Logger.t(getClass().getSimpleName()).e(
									"getToken " + type);
							request(Constant.URL_MAIN + "login/login",
									LoginActivity.this);

						} else if (url.contains("userinfo")) {
							String umeng_channel = "";
							umeng_channel = DialogUtil.UMENG_CHANNEL(
									LoginActivity.this, "UMENG_CHANNEL");
							String regiform = "regifrom";
							String value = "third_weixin_register";
							// This local url, the stat endpoint, hides the parameter only inside
							// this branch.
							String url = Constant.URL_MAIN
									+ "Statistics/stat";
							userInfo.avatar = entity.headimgurl;
							String area = entity.province + " " + entity.city;
							userInfo.area = area;
							try {
								// The nickname's characters are turned back into bytes one per
								// character with ISO-8859-1 and read again as UTF-8, recovering
								// UTF-8 text that was decoded as Latin-1. If that fails, nick
								// keeps its previous value.
								userInfo.nick = new String(
										entity.nickname.getBytes("iso-8859-1"),
										"utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							unionid = entity.unionid;
							userInfo.gender = entity.sex;
							DialogUtil.bannerClick(mQueue, url, regiform,
									umeng_channel, value);
							disDialog();
							userInfo.lg_type = type;
							UserInfoActivity.LaunchActivityForResult(
									LoginActivity.this, 99, userInfo, true,
									false);
						}
						Logger.t(getClass().getSimpleName()).e(
								entity.toString());

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A failure in either branch shows the same toast and closes the dialog.
						ToastUtil.show(LoginActivity.this, "登录出错");
						error.printStackTrace();
						disDialog();
					}
				});
		mQueue.add(fastJsonRequest);
	}
}
