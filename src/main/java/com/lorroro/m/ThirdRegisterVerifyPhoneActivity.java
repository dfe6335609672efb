/*
 * Screen for confirming a phone number by SMS code, launched for a result with a type, the
 * caller's request code and optional flags for hiding back navigation and showing a skip button.
 * onCreateBody reads those extras and sets up the screen, and a shared text watcher enables the
 * get-code and next buttons as the input becomes valid. Tapping get-code posts a code request and
 * starts a countdown on success. Tapping next asks the server to confirm the code, and on success
 * opens the password-setting screen. When that screen returns result 103 in type "1", this screen
 * finishes and hands its result to the caller.
 */
package com.lorroro.m;

import com.lorroro.m.utils.InitViewStatusUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

/**
 * 第三方注册：通过短信验证码验证手机号
 */
public class ThirdRegisterVerifyPhoneActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext = this;
    private EditText et_account;
    private EditText et_code;
    private TextView tv_login;
    private TextView tv_get_code;
    private TextView vh_tv_right;
    private TextView tv_content;
    /**
     * Countdown bound to the get-code button; it is started only after the server accepts a code
     * request.
     */
    private MutiTimeCount timer;
    private RequestQueue mQueue;
    /**
     * Stays "2" unless the launch intent carries a type; it is sent as identifying_type and passed
     * on to the password screen, and "1" also changes the title and enables result forwarding.
     */
    private String mType = "2";
    /**
     * Defaults to true when the extra is absent; false hides the back arrow and swallows the back
     * key, so the user can only leave by finishing or skipping.
     */
    private boolean mCanBack;
    /**
     * The caller's request code, reused as the result code in every setResult call here, so the
     * caller sees a resultCode equal to the requestCode it launched with.
     */
    private int mRequestCode;
    /**
     * Defaults to false; true shows the right-hand skip button.
     */
    private boolean mCanIgnore;
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_CANBACK = "can_back";
    public static final String PARAM_IGNORE = "can_ignore";
    public static final String PARAM_ERQUEST_CODE = "request_code";

    /**
     * Shortest overload; without the flag extras the screen opens with back allowed and no skip
     * button.
     */
    public static void LaunchActivityForResult(Activity context, int requestCode, String type) {
        Intent intent = new Intent(context, ThirdRegisterVerifyPhoneActivity.class);
        // The caller's simple class name; the whole launch intent is later handed to
        // NetRequestUtil.addPageStatic.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_ERQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivityForResult(Activity context, int requestCode, String type, boolean canback) {
        Intent intent = new Intent(context, ThirdRegisterVerifyPhoneActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_CANBACK, canback);
        intent.putExtra(PARAM_ERQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    public static void LaunchActivityForResult(Activity context, int requestCode, String type, boolean canback, boolean canignore) {
        Intent intent = new Intent(context, ThirdRegisterVerifyPhoneActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_CANBACK, canback);
        intent.putExtra(PARAM_IGNORE, canignore);
        intent.putExtra(PARAM_ERQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentViewID() {

        return R.layout.activity_register_verify_phone;
    }

    @Override
    public void initView() {
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_account = (EditText) findViewById(R.id.et_account);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        vh_tv_right = (TextView) findViewById(R.id.vh_tv_right);
        tv_content = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void initListener() {
        et_account.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        vh_tv_right.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        // 60000 ms total with a 1000 ms tick gives 60 ticks.
        timer = new MutiTimeCount(60000, 1000, tv_get_code);
        Intent intent = getIntent();
        // The hasExtra check keeps the default "2" when the caller did not supply a type.
        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }
        mCanBack = intent.getBooleanExtra(PARAM_CANBACK, true);
        mCanIgnore = intent.getBooleanExtra(PARAM_IGNORE, false);
        mRequestCode = intent.getIntExtra(PARAM_ERQUEST_CODE, 0);

        if (!mCanBack) {
            findViewById(R.id.vh_iv_back).setVisibility(View.GONE);
        }

        if(mCanIgnore){
            vh_tv_right.setVisibility(View.VISIBLE);
        }

        if ("1".equals(mType)) {
            titleText.setText("绑定手机号");
        }

        tv_login.setText("下一步");

        // LinkMovementMethod is what lets the clickable span added to the explanation text receive
        // taps, and the transparent highlight stops the pressed link from being tinted.
        SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.why_bind_phone));
        MTextUtils.addClickableToWeb(ssb, "《移动互联网应用程序信息服务管理规定》", "http://www.site.example/static_page/application-regulations");
        tv_content.setText(ssb);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        int bg = getResources().getColor(android.R.color.transparent);
        tv_content.setHighlightColor(bg);

        // Both buttons start disabled; only the text watcher turns them back on.
        InitViewStatusUtil.setBtnStatus(tv_login, false);
        InitViewStatusUtil.setBtnStatus(tv_get_code, false);

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code: {
                String account = et_account.getText().toString().trim();
                // The number is checked again on click, so requestMsgCode only receives a number
                // that isMobileNO accepts.
                if (!MTextUtils.isMobileNO(mContext, account)) {
                    ToastUtil.show(mContext, "请输入正确的手机号！");
                    return;
                }
                requestMsgCode(account);
                break;
            }
            case R.id.tv_login: {
                String account = et_account.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                if (!MTextUtils.isMobileNO(mContext, account)) {
                    ToastUtil.show(mContext, "请输入正确的手机号！");
                    return;
                }
                // Codes shorter than 6 characters are rejected; a longer code passes this check
                // even though the watcher enables the button only at exactly 6.
                if (code.length() < 6) {
                    ToastUtil.show(mContext, "验证码输入错误！");
                    return;
                }
                verifyMsgCode(account, code);
                break;
            }
            case R.id.vh_tv_right:{
                // Skip path: it stores the current time in milliseconds as a string under
                // show_bind_time, then returns the request code as the result with no data intent.
                SharedPrefenceUtil.insertString(this, "show_bind_time", String.valueOf(System.currentTimeMillis()));
                setResult(mRequestCode);
                finish();
                break;
            }
            default:
                break;
        }
    }


    /**
     * Sends the phone and code to the confirm endpoint. Only a response code of 1 moves on; any
     * other code is ignored here, and network errors are only printed.
     */
    private void verifyMsgCode(final String phone, final String code) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("hhz_token", "");
        headers.put("code", code);
        headers.put("phone", phone);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                Constant.URL_MAIN + "login/confirmCode", BaseEntity.class,
                headers, (BaseEntity response) -> {
                    if (response.code == 1) {
                        // The password screen is opened with request code 103, and
                        // onActivityResult acts only when that screen finishes with result code
                        // 103.
                        RegisterSetPwdActivity.LaunchActivity(this, mType, phone, code, 103, "bind_phone");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
        mQueue.add(fastJson);
    }

    /**
     * Asks the server to send an SMS code, passing mType as identifying_type so the server knows
     * which flow the code is for.
     */
    private void requestMsgCode(String phone) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("hhz_token", "");
        headers.put("identifying_type", mType);
        headers.put("phone", phone);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                Constant.URL_MAIN + "login/identifyingCode", BaseEntity.class,
                headers, (BaseEntity response) -> {
                    if (response.code == 1) {
                        // Clicks are turned off before the countdown starts, so taps during the
                        // countdown do not send repeated requests.
                        tv_get_code.setClickable(false);
                        timer.start();
                    }
                }, (VolleyError volleyError) -> {
            volleyError.printStackTrace();
        });
        mQueue.add(fastJson);
    }

    /**
     * Shared by both input fields; whichever field changed, it recomputes both button states from
     * the current contents of both fields.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String account = et_account.getText().toString().trim();
            boolean isPhoneNum = MTextUtils.isMobileNO(ThirdRegisterVerifyPhoneActivity.this, account);
            if (isPhoneNum) {
                InitViewStatusUtil.setBtnStatus(tv_get_code, true);
            } else {
                InitViewStatusUtil.setBtnStatus(tv_get_code, false);
            }
            // The next button needs a valid number plus a code field of exactly 6 characters,
            // counted without trimming, unlike the phone number.
            if (isPhoneNum && et_code.length() == 6) {
                InitViewStatusUtil.setBtnStatus(tv_login, true);
            } else {
                InitViewStatusUtil.setBtnStatus(tv_login, false);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 103 in type "1" is handled: the data intent from the password screen is
        // passed back to the caller and this screen closes. In other cases the screen stays open.
        if (resultCode == 103) {
            if (mType.equals("1")) {
                String phone = et_account.getText().toString().trim();
                new Intent(this, AccountSafeActivity.class).putExtra("phone", phone);
                setResult(mRequestCode,data);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key when mCanBack is false keeps the screen from being dismissed
        // without completing or skipping.
        if (keyCode == KeyEvent.KEYCODE_BACK && !mCanBack) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
