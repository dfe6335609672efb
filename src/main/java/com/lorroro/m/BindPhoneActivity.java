/*
 * Single screen for three phone flows chosen by intent extras: verifying the phone, changing the
 * bound phone, or binding a phone together with a new password. onCreateBody reads the flags,
 * hides the password field in the first two modes and sets the titles. A shared text watcher
 * enables or disables the buttons as the fields change. Get-code posts the phone to the code
 * endpoint and starts a countdown on success. Submit posts phone, code and mode-specific fields to
 * the matching endpoint and, when the response code is 1, returns a result to the caller and
 * finishes.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.TimeCount;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

/**
 *绑定手机号，这个界面用于 验证手机号，修改手机号码，绑定手机号码
 */
public class BindPhoneActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_get_code;
    private TextView tv_login;
    private EditText et_one,et_two,et_three;
    private TimeCount timer;
    private static final String PARAM_VERIFY = "verify";
    private static final String PARAM_CHANGE_BIND_PHONE = "change_bind";
    private static final String PARAM_OLD_PHONE = "old_phone";

    private boolean isVerifyPhone;//是验证手机号码
    private boolean isChangeBindPhone;//修改手机号码
    private String mOldPhone;

    /**
     * The verify extra is not set by this launcher, so it reads as false. The intent, including
     * pre_page, is later passed to NetRequestUtil.addPageStatic.
     */
    public static void LaunchChangePhoneForResult(Activity context, boolean isChangeBindPhone, String oldPhone, int requestCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_CHANGE_BIND_PHONE, isChangeBindPhone);
        intent.putExtra(PARAM_OLD_PHONE, oldPhone);
        context.startActivityForResult(intent, requestCode);
    }
    /**
     * Passing verify as false with this launcher gives the plain bind mode, because the change
     * flag is absent.
     */
    public static void LaunchActivityForResult(Activity context,boolean verify,int requestCode){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_VERIFY, verify);
        context.startActivityForResult(intent,requestCode);
    }
    @Override
    public int contentViewID() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_one = (EditText) findViewById(R.id.et_one);
        et_two = (EditText) findViewById(R.id.et_two);
        et_three = (EditText) findViewById(R.id.et_three);
    }

    @Override
    public void initListener() {
        et_one.addTextChangedListener(textWatcher);
        et_two.addTextChangedListener(textWatcher);
        et_three.addTextChangedListener(textWatcher);


        tv_get_code.setOnClickListener(this);
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        Intent intent = getIntent();
        // Every branch in this class tests isVerifyPhone before isChangeBindPhone, so if both
        // flags were true the screen would act as verify throughout. mOldPhone stays null outside
        // change mode.
        isVerifyPhone = intent.getBooleanExtra(PARAM_VERIFY,false);
        isChangeBindPhone = intent.getBooleanExtra(PARAM_CHANGE_BIND_PHONE,false);
        if (isChangeBindPhone) {
            mOldPhone = intent.getStringExtra(PARAM_OLD_PHONE);
        }
        if (isVerifyPhone) {
            et_three.setVisibility(View.GONE);
            titleText.setText("验证手机号");
            tv_login.setText("验证手机号");
        } else if (isChangeBindPhone) {
            et_three.setVisibility(View.GONE);
            titleText.setText("修改绑定手机号");
            tv_login.setText("提交");
        } else {
            titleText.setText("绑定手机号");
        }
        // Built with 60000 ms in total, 1000 ms steps and the get-code button. It is started only
        // after the server accepts a code request.
        timer = new TimeCount(60000, 1000, tv_get_code);
        NetRequestUtil.addPageStatic(intent,this);
    }

    /**
     * Left empty, so the base behaviour of showing the loading view again never runs for this
     * screen.
     */
    @Override
    public void onRefresh() {

    }



    private void requestMsgCode(String phone) {

        HashMap<String, String> headers = new HashMap<String, String>();
        // Verify sends identifying_type 3; change and plain bind both send 1.
        if (isVerifyPhone){
            headers.put("identifying_type","3");
        } else if (isChangeBindPhone) {
            headers.put("identifying_type","1");
        }else {
            headers.put("identifying_type","1");
        }

        headers.put("phone",phone);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, Constant.URL_MAIN+"login/identifyingCode", BaseEntity.class, headers,
                response -> {
                    // The countdown starts only when the response code is 1. Any other code shows
                    // a toast and starts no countdown.
                    if(response.code == 1)
                        timer.start();
                    else
                        ToastUtil.show(this,"获取验证码失败，请重试！");
                },
                error -> {
                    error.printStackTrace();
                    ToastUtil.show(this,"网络异常，请稍后重试！");
                });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }

    void request(String url,String phone,String code,String password){
        HashMap<String, String> headers = new HashMap<String, String>();
        headers.put("phone", phone);
        headers.put("code", code);
        // In change mode the second put for phone replaces the typed number with the old one, and
        // the typed number goes under new_phone. For example, changing from A to B sends phone=A,
        // new_phone=B and code. Plain bind adds the hashed password, and verify sends only phone
        // and code.
        if (!isVerifyPhone){
            if (isChangeBindPhone) {
                headers.put("phone", mOldPhone);
                headers.put("new_phone", phone);
            }else {
                headers.put("password",password);
            }
        }
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(Request.Method.POST, url, BaseEntity.class, headers,
                response -> {
                    if(response.code== 1){
                        // The class set on each data intent does not decide who gets the result;
                        // it goes to the activity that started this one. Verify and bind return
                        // 100, which makes BaseActivity refresh the caller, while change returns
                        // 101.
                        if (isVerifyPhone){
                            ToastUtil.show(this,"验证成功！");
                            Intent data = new Intent(this, UserInfoActivity.class);
                            data.putExtra("phone", phone);
                            setResult(100, data);
                            finish();
                        } else if (isChangeBindPhone) {
                            ToastUtil.show(this,"绑定成功！");
                            Intent data = new Intent(this, AccountSafeActivity.class);
                            data.putExtra("phone", phone);
                            setResult(101, data);
                            finish();
                        }else {
                            ToastUtil.show(this,"绑定成功！");
                            Intent data = new Intent(this, AccountSafeActivity.class);
                            data.putExtra("phone", phone);
                            setResult(100, data);
                            finish();
                        }

                    } else {
                        ToastUtil.show(this,"操作失败，请重试！");
                    }
                },
                error -> {
                    error.printStackTrace();
                    ToastUtil.show(this,"网络异常，请稍后重试！");
                });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }



    @Override
    public void onClick(View v) {
        // The phone is read once and checked by both buttons.
        String account = et_one.getText().toString().trim();
        switch ( v.getId()) {
            case R.id.tv_get_code:
                if (!MTextUtils.isMobileNO(this, account)) {
                    ToastUtil.show(this,"请输入正确的手机号！");
                    return;
                }
                requestMsgCode(account);
                break;
            case R.id.tv_login:
                String code = et_two.getText().toString().trim();
                String mima = et_three.getText().toString().trim();
                if (!MTextUtils.isMobileNO(this, account)) {
                    ToastUtil.show(this,"请输入正确的手机号！");
                    return;
                }
                // Only codes shorter than 6 are rejected here, while the watcher enables submit
                // only when the code is exactly 6 characters.
                if (code.length()<6) {
                    ToastUtil.show(this,"验证码输入错误！");
                    return;
                }
                if (isVerifyPhone){
                    // The hash is built from the password text with the phone appended, but
                    // request sends it only in plain bind. Verify posts to the same
                    // identifyingCode endpoint used for requesting a code.
                    request(Constant.URL_MAIN+"login/identifyingCode",account,code,Md5Utils.INSTANCE.md5(mima+account));
                }else if (isChangeBindPhone) {
                    request(Constant.URL_MAIN+"login/changePhoneNumber",account,code,Md5Utils.INSTANCE.md5(mima+account));

                }else {
                    // The 6 to 30 password length rule is checked only in plain bind mode, the one
                    // mode where the password field is visible.
                    if (mima.length()<6||mima.length()>30){
                        ToastUtil.show(this,"密码6~30位！");
                        return;
                    }
                    request(Constant.URL_MAIN+"login/bindPhone",account,code,Md5Utils.INSTANCE.md5(mima+account));
                }

                break;
            default:
                break;

        }
    }

    /**
     * One watcher serves all three fields and re-checks every field after each edit, so the order
     * in which they are filled does not matter.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            boolean isPhoneNum = false;
            boolean isPwd = false;
            isPhoneNum = MTextUtils.isMobileNO(BindPhoneActivity.this, et_one.getText().toString().trim());
            if (isPhoneNum) {
                tv_get_code.setClickable(true);
                // The get-code button is clickable and styled active only while the phone field
                // holds a valid mobile number.
                tv_get_code.setBackgroundResource(R.drawable.dis_down_border);
            } else {
                tv_get_code.setClickable(false);
                tv_get_code.setBackgroundResource(R.drawable.no_atten_border);

            }
            // The code counts as valid only at exactly 6 characters. Plain bind also needs more
            // than 5 password characters, so 6 or more; the 30-character limit is checked only on
            // click.
            isPwd = (et_two.length() == 6) ? true : false;
            int res = 0;
            if (isVerifyPhone) {
                if (isPhoneNum && isPwd) {
                    tv_login.setClickable(true);
                    res = R.drawable.dis_down_border;
                } else {
                    res = R.drawable.no_atten_border;
                    tv_login.setClickable(false);
                }
            } else if (isChangeBindPhone) {
                if (isPhoneNum && isPwd) {
                    tv_login.setClickable(true);
                    res = R.drawable.dis_down_border;
                } else {
                    tv_login.setClickable(false);
                    res = R.drawable.no_atten_border;
                }
            } else {
                if (isPhoneNum && isPwd && et_three.length() > 5) {
                    tv_login.setClickable(true);
                    res = R.drawable.dis_down_border;
                } else {
                    tv_login.setClickable(false);
                    res = R.drawable.no_atten_border;
                }

            }

            // Every branch above sets res, so one of the two border drawables is always applied.
            tv_login.setBackgroundResource(res);

        }
    };
}
