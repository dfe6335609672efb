/*
 * Collects a new password twice and submits it with a phone number and code passed in by the
 * launching screen, either to bind a phone (type "1") or to reset a password (type "2"). It is
 * started for a result. onCreateBody picks the endpoint from type, onClick validates and hashes,
 * and request() posts phone, code and the MD5 of the new password followed by the phone. On a
 * success code it returns result 100 to the caller and finishes. A result of 99 from a child
 * screen is turned into 100 the same way.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.LoginEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

public class ConfirmPwdActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView tv_login;
    private EditText et_one;
    private EditText et_two;
    private String phone;
    /**
     * Passed through unchanged from the intent into the request under code.
     */
    private String code;
    /**
     * "1" selects phone binding and "2" password reset; it chooses both the endpoint and how the
     * response is judged.
     */
    private String type;
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_CODE = "code";
    private String mUrl;

    /**
     * Takes an Activity because the outcome comes back through startActivityForResult with the
     * given requestCode; success is reported as result 100.
     */
    public static void LaunchActivity(Activity context, String type, String phone, String code, int requestCode) {
        Intent tab = new Intent(context, ConfirmPwdActivity.class);
        tab.putExtra("pre_page", context.getClass().getSimpleName());

        tab.putExtra("type", type);
        tab.putExtra(PARAM_PHONE, phone);
        tab.putExtra(PARAM_CODE, code);

        context.startActivityForResult(tab, requestCode);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_confirm_pwd;
    }

    @Override
    public void initView() {
        tv_login = (TextView) findViewById(R.id.tv_login);

        et_one = (EditText) findViewById(R.id.et_one);
        et_two = (EditText) findViewById(R.id.et_two);

    }

    @Override
    public void initListener() {
        et_one.addTextChangedListener(textWatcher);
        et_two.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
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
            int resBgId;
            // Both fields need at least six characters, counted before trimming, before the button
            // becomes clickable.
            if (et_two.length() > 5
                    && et_one.getText().length() > 5) {
                tv_login.setClickable(true);
                resBgId = R.drawable.dis_down_border;
            } else {
                tv_login.setClickable(false);
                resBgId = R.drawable.no_atten_border;
            }
            tv_login.setBackgroundResource(resBgId);
        }
    };

    @Override
    public void onCreateBody() {
        titleText.setText("重置登录密码");
        tv_login.setText("完成");

        Intent intent = getIntent();
        // Each extra is read only if present, so a missing one leaves its field null.
        if (intent.hasExtra(PARAM_PHONE))
            phone = intent.getStringExtra(PARAM_PHONE);
        if (intent.hasExtra(PARAM_CODE))
            code = intent.getStringExtra(PARAM_CODE);
        if (intent.hasExtra("type"))
            type = intent.getStringExtra("type");

        // Only "1" and "2" assign mUrl; the endpoint is fixed here once, before any click.
        if (type.equals("1")) {
            mUrl = Constant.URL_MAIN + "login/bindPhone";
        } else if (type.equals("2")) {
            mUrl = Constant.URL_MAIN + "login/retrievePassword";
        }

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login: {
                String newpwd = et_one.getText().toString().trim();
                String confirmpwd = et_two.getText().toString().trim();
                // Checks stop at the first failure, shown as a toast, in this order: empty new,
                // empty confirm, mismatch, then the rule check, where a true result from
                // isMatchPwdRule blocks the request.
                if (TextUtils.isEmpty(newpwd)) {
                    ToastUtil.show(this, "新密码不能为空！");
                }else if (TextUtils.isEmpty(confirmpwd)) {
                    ToastUtil.show(this, "确认密码不能为空！");
                } else if (!newpwd.equals(confirmpwd)) {
                    ToastUtil.show(this, "新密码输入不一致！");
                } else if (MTextUtils.isMatchPwdRule(newpwd)) {
                    ToastUtil.show(this, "密码仅支持字母、数字或下划线");
                }else{
                    // The password is hashed as MD5 of the new password followed by the phone,
                    // e.g. md5("abc123" + phone), the same scheme the change-password screen uses.
                    request(mUrl, phone, code, Md5Utils.INSTANCE.md5(newpwd+phone));
                }
            }
            break;
            default:
                break;
        }
    }

    private void request(String url, final String phone, String code, final String pwd) {
        HashMap<String, String> header = new HashMap<String, String>();
        header.put("phone", phone);
        header.put("code", code);
        header.put("password", pwd);
        FastJsonRequest<LoginEntity> fastJson = new FastJsonRequest<LoginEntity>(
                Method.POST, url,
                LoginEntity.class, header,
                new Response.Listener<LoginEntity>() {
                    @Override
                    public void onResponse(LoginEntity response) {
                        // type is read again when the response arrives, to decide which success
                        // codes apply.
                        if (type.equals("1")) {
                            // For binding, only code 1 is success, and the phone goes back in the
                            // result intent for the caller. Other codes show nothing, and the
                            // screen stays open.
                            if (response.code == 1) {
                                ToastUtil.show(ConfirmPwdActivity.this, "绑定成功！");
                                Intent data = new Intent(ConfirmPwdActivity.this, VerifyPhoneNumActivity.class);
                                data.putExtra("phone", phone);
                                setResult(100, data);
                                finish();
                            }
                        } else if (type.equals("2")) {
                            // For reset, codes 1 and 3 both count as success, and the result
                            // carries no data.
                            if (response.code == 1||response.code == 3) {
                                ToastUtil.show(ConfirmPwdActivity.this, "设置成功！");
                                setResult(100);
                                finish();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Network failures only show a toast; no result is set, so the screen stays open
                // for another try.
                ToastUtil.show(ConfirmPwdActivity.this, "网络请求失败，请稍后重试");
            }
        });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child returning 99 makes this screen report 100 to its own caller and close, just as a
        // direct success does.
        if (resultCode == 99) {
            setResult(100);
            finish();
        }
    }
}
