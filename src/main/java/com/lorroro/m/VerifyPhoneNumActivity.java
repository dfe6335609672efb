/*
 * Phone verification step before a password is reset or changed. The user requests an SMS code for
 * a valid number; tapping next opens the password confirmation screen with the type, phone and
 * entered code, without checking the code with the server here. When that screen returns result
 * 100, this screen finishes with the caller's request code as its result, passing the data on in
 * type "1" when it carries a phone. A shared text watcher switches the clickability and background
 * of both buttons as the input changes.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

/**
 * 通过短信验证码验证手机号，然后进入密码设置
 */
public class VerifyPhoneNumActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext = this;
    private EditText et_account;
    private EditText et_code;
    private TextView tv_login;
    private TextView tv_get_code;
    private MutiTimeCount timer;
    private RequestQueue mQueue;
    /**
     * Defaults to "2" when no type extra is given; "2" selects the recover-password title and any
     * other value the change-password title, and it is also sent as identifying_type.
     */
    private String mType = "2";
    /**
     * The caller's request code, returned as the result code when this screen finishes.
     */
    private int mRequestCode;
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_ERQUEST_CODE = "request_code";

    public static void LaunchActivityForResult(Activity context, int requestCode, String type) {
        Intent intent = new Intent(context, VerifyPhoneNumActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_ERQUEST_CODE, requestCode);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initView() {
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_account = (EditText) findViewById(R.id.et_account);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
    }

    @Override
    public void initListener() {
        et_account.addTextChangedListener(textWatcher);
        et_code.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        mQueue = JApplication.getInstance().getRequestQueue();
        // Countdown on the get-code button: 60000 ms total in 1000 ms ticks.
        timer = new MutiTimeCount(60000, 1000, tv_get_code);
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }
        mRequestCode = intent.getIntExtra(PARAM_ERQUEST_CODE, 0);

        tv_login.setText("下一步");

        if ("2".equals(mType)) {
            titleText.setText("找回密码");
        } else {
            titleText.setText("修改密码");
        }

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
                // Codes shorter than 6 characters are rejected before the next screen is opened.
                if (code.length() < 6) {
                    ToastUtil.show(mContext, "验证码输入错误！");
                    return;
                }

                // The code is not sent to the server from this screen; it travels with the phone
                // to ConfirmPwdActivity under request code 100, and onActivityResult expects
                // result code 100 back.
                ConfirmPwdActivity.LaunchActivity(this, mType, account, code, 100);
                break;
            }
            default:
                break;
        }
    }


    /**
     * Requests an SMS code. On a response code of 1 it starts the countdown; unlike the other
     * screen, it does not turn off clicks on the button first.
     */
    private void requestMsgCode(String phone) {
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("identifying_type", mType);
        headers.put("phone", phone);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST,
                Constant.URL_MAIN + "login/identifyingCode", BaseEntity.class,
                headers, (BaseEntity response) -> {
                    if (response.code == 1) {
                        timer.start();
                    }
                }, (VolleyError volleyError) -> volleyError.printStackTrace());
        mQueue.add(fastJson);
    }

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
            // The trimmed number decides the get-code button, and the next button also needs a
            // code field of exactly 6 characters. Each state is set by switching clickability and
            // the border drawable together.
            String account = et_account.getText().toString().trim();
            boolean isPhoneNum = MTextUtils.isMobileNO(VerifyPhoneNumActivity.this, account);
            if (isPhoneNum) {
                tv_get_code.setClickable(true);
                tv_get_code.setBackgroundResource(R.drawable.dis_down_border);
            } else {
                tv_get_code.setClickable(false);
                tv_get_code.setBackgroundResource(R.drawable.no_atten_border);
            }
            if (isPhoneNum && et_code.length() == 6) {
                tv_login.setClickable(true);
                tv_login.setBackgroundResource(R.drawable.dis_down_border);
            } else {
                tv_login.setClickable(false);
                tv_login.setBackgroundResource(R.drawable.no_atten_border);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. Type "2" just returns the request code. Type "1"
        // forwards the returned data intent when it carries a phone extra, and otherwise returns
        // the request code alone. Any other type leaves the screen open.
        if (resultCode == 100) {
            if (mType.equals("2")) {
                setResult(mRequestCode);
                finish();
            } else if (mType.equals("1")) {
                if (data.hasExtra("phone")) {
                    String phone = data.getStringExtra("phone");
                    new Intent(this, AccountSafeActivity.class).putExtra("phone", phone);
                    setResult(mRequestCode,data);
                    finish();
                }else{
                    setResult(mRequestCode);
                    finish();
                }

            }
        }
    }
}
