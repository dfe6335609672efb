/*
 * Runs the last step of phone registration or phone binding, in which the user sets a login
 * password. onCreateBody reads phone, code, type and action from the launching intent, and the
 * action picks the server endpoint. A text watcher enables the finish button only when the
 * password has an accepted length. onClick hashes the password and posts it through Volley. The
 * response is handled in one of two ways, chosen by mAction, and the result goes back to the
 * caller either directly or after a profile screen returns.
 */
package com.lorroro.m;

import com.lorroro.m.utils.InitViewStatusUtil;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.LoginEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

public class RegisterSetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys written by LaunchActivity and read back in onCreateBody. The two public action
     * values are compared again in onResponse to choose how the reply is handled.
     */
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_CODE = "code";
    public  static final String REGISTER_PHONE = "phone_register";
    public  static final String BIND_PHONE = "bind_phone";
    private EditText et_one;
    private TextView tv_login;
    private String phone;
    private String code;
    private String mUrl;
    private String type;
    /**
     * Defaults to registration when the intent carries no action extra, so onResponse then takes
     * the registration branch.
     */
    private String mAction = REGISTER_PHONE;

    /**
     * Packs the caller's simple class name with type, phone, code and action, and starts this
     * screen for a result. The caller later receives 103, or a 99 passed up from onActivityResult.
     */
    public static void LaunchActivity(Activity context, String type,String phone, String code , int requestCode, String action) {
        Intent intent = new Intent(context, RegisterSetPwdActivity.class);
        intent.putExtra("pre_page" , context.getClass().getSimpleName());
        intent.putExtra("type" , type);
        intent.putExtra(PARAM_PHONE, phone);
        intent.putExtra(PARAM_CODE, code);
        intent.putExtra(PARAM_ACTION, action);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_register_setpwd;
    }

    @Override
    public void initView() {
        tv_login = (TextView) findViewById(R.id.tv_login);
        et_one = (EditText) findViewById(R.id.et_one);
    }

    @Override
    public void initListener() {
        et_one.addTextChangedListener(textWatcher);
        tv_login.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        titleText.setText("设置登录密码");
        tv_login.setText("完成");
        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_PHONE)) {
            phone = intent.getStringExtra(PARAM_PHONE);
        }

        if (intent.hasExtra(PARAM_CODE)) {
            code = intent.getStringExtra(PARAM_CODE);
        }

        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
        }

        // mUrl is assigned only for BIND_PHONE or REGISTER_PHONE, and onClick posts to whatever
        // value it holds.
        if (intent.hasExtra(PARAM_ACTION)) {
            mAction = intent.getStringExtra(PARAM_ACTION);
            if(mAction.equals(BIND_PHONE)){
                mUrl = Constant.URL_MAIN + "login/bindPhone";
            }else if (mAction.equals(REGISTER_PHONE)){
                mUrl = Constant.URL_MAIN + "login/phoneRegister";
            }
        }

        // The button starts disabled, and only the text watcher enables it once the length rule is
        // met.
        InitViewStatusUtil.setBtnStatus(tv_login, false);
        NetRequestUtil.addPageStatic(getIntent() , this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // The rule check and the hash use the trimmed text, while the watcher counts the
                // raw length, spaces included.
                String newpwd = et_one.getText().toString().trim();
                // When isMatchPwdRule returns true, the toast is shown and no request is sent.
                if(MTextUtils.isMatchPwdRule(newpwd)){
                    ToastUtil.show(this, "密码仅支持字母、数字或下划线");
                    return;
                }
                // The server receives an MD5 of the password followed by the phone, not the plain
                // password. For example, password abc123 with phone 13800000000 hashes the string
                // abc12313800000000.
                request(mUrl,phone, code, Md5Utils.INSTANCE.md5(newpwd + phone));
                break;
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Allows 6 to 30 characters: 5 characters stays disabled, 6 enables the button, and 31
            // disables it again.
            int pwdLength = et_one.getText().length();
            if (pwdLength > 5 && pwdLength <= 30) {
                InitViewStatusUtil.setBtnStatus(tv_login, true);
            } else {
                InitViewStatusUtil.setBtnStatus(tv_login, false);
            }
        }
    };

    /**
     * Posts phone, code and the hashed password as form parameters to url and parses the reply as
     * LoginEntity. It returns as soon as the request is queued, and the callbacks run later.
     */
    private void request(String url, final String phone, String code, final String pwd) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", pwd);

        FastJsonRequest<LoginEntity> fastJson = new FastJsonRequest<LoginEntity>(Request.Method.POST, url, LoginEntity.class,
                params,
                new Response.Listener<LoginEntity>() {
                    @Override
                    public void onResponse(LoginEntity response) {
                        // 绑定手机号返回
                        if(mAction.equals(BIND_PHONE)){
                            // In the bind branch, any code other than 1 gives no feedback and the
                            // screen stays open.
                            if(response.code == 1){
                                ToastUtil.show(RegisterSetPwdActivity.this, "成功！");
                                // Updates the in-memory user and saves it as JSON under userinfo,
                                // so later reads of that preference see the bound phone.
                                JApplication.userDataInfo.phone = phone;
                                JApplication.userDataInfo.bindPhone = "1";
                                SharedPrefenceUtil.insertString(RegisterSetPwdActivity.this, "userinfo", JSON.toJSONString(JApplication.userDataInfo));
                                // Result 103 tells the launching screen that the step succeeded.
                                setResult(103);
                                finish();
                            }
                            // 注册返回
                        }else if(mAction.equals(REGISTER_PHONE)){
                            // In the registration branch, codes other than 1 and 3 fall through
                            // with no message.
                            if(response.code == 1){
                                ToastUtil.show(RegisterSetPwdActivity.this, "成功！");
                                setResult(103);
                                finish();
                            }else if(response.code == 3){
                                // Code 3 carries login data in response.data. The channel and the
                                // Statistics/stat URL go to DialogUtil.bannerClick, then a new
                                // HZUserInfo is filled with token, expiry, uid and phone, and the
                                // global uid is set. UserInfoActivity is then opened with request
                                // code 99 instead of this screen finishing.
                                String channel = DialogUtil.UMENG_CHANNEL(RegisterSetPwdActivity.this,"UMENG_CHANNEL");
                                DialogUtil.bannerClick(null, Constant.URL_MAIN + "Statistics/stat", "regifrom", channel, "phone_num_register");
                                HZUserInfo userDataInfo = new HZUserInfo();
                                userDataInfo.hhz_token = response.data.hhz_token;
                                userDataInfo.expire = response.data.expire;
                                userDataInfo.uid = response.data.uid;
                                JApplication.uid = response.data.uid;
                                userDataInfo.phone = phone;
                                userDataInfo.bindPhone = "1";
                                UserInfoActivity.LaunchActivityForResult(RegisterSetPwdActivity.this, 99, userDataInfo, true, false);
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any network or parse failure only shows a retry toast; the screen stays open so
                // the user can tap again.
                error.printStackTrace();
                ToastUtil.show(RegisterSetPwdActivity.this, "网络异常，请稍后重试");
            }
        });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 99 result from the profile screen is passed up with the same code and this screen
        // closes, so the caller learns the flow ended there.
        if (resultCode == 99) {
            setResult(99);
            finish();
        }
    }
}
