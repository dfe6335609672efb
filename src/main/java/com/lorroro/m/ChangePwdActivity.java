/*
 * Lets a user change their password by entering the current password and the new one twice. One
 * TextWatcher enables the confirm button only while all three fields are long enough. On tap,
 * onClick validates the inputs, and request() posts both passwords, each hashed as MD5 of the
 * password followed by the phone number from the launch intent. On server success the session held
 * in JApplication and preferences is cleared, a tab-switch broadcast is sent, the home page opens
 * and this screen finishes. Any other result shows a failure toast and leaves the screen open.
 */
package com.lorroro.m;

import android.content.Context;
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
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.utils.Constant;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.utils.MTextUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

/**
 * @Description:修改密码
 */
public class ChangePwdActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_login;
    private EditText et_one;
    private EditText et_two;
    private EditText et_three;
    /**
     * Extra key for the phone number; onCreateBody reads the same key as a literal, so the two
     * must stay equal.
     */
    private static final String PARAM_PHONE = "phone";
    /**
     * Appended to each password before hashing, so the value sent depends on it.
     */
    private String phone;


    public static void LaunchActivity(Context context, String phone) {
        Intent tab = new Intent(context, ChangePwdActivity.class);
        tab.putExtra("pre_page", context.getClass().getSimpleName());

        // The phone travels in the intent so the new screen can salt both hashes with it.
        tab.putExtra(PARAM_PHONE, phone);

        context.startActivity(tab);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initView() {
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
        tv_login.setOnClickListener(this);
    }

    /**
     * Shared by all three fields, so editing any of them re-evaluates the button.
     */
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
            // Each field needs at least six characters (length above 5) for the button to become
            // clickable with the active background. For example, lengths 6, 6 and 5 keep it
            // disabled. Lengths here are untrimmed, while onClick trims before checking.
            if (et_two.length() > 5
                    && et_three.length() > 5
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
        titleText.setText("修改密码");
        tv_login.setText("确认修改密码");

        phone = getIntent().getStringExtra("phone");

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login: {
                String oripwd = et_one.getText().toString().trim();
                String newpwd = et_two.getText().toString().trim();
                String confirmpwd = et_three.getText().toString().trim();
                // Checks run in order and stop at the first failure with a toast: empty fields,
                // new equal to old, new not equal to confirm, then the rule check.
                if (TextUtils.isEmpty(oripwd)) {
                    ToastUtil.show(this, "原密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newpwd)) {
                    ToastUtil.show(this, "新密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(confirmpwd)) {
                    ToastUtil.show(this, "确认密码不能为空");
                    return;
                }
                // Comparing old against confirm too catches a confirmation that repeats the old
                // password, before the mismatch check would report it.
                if (oripwd.equals(newpwd) || oripwd.equals(confirmpwd)) {
                    ToastUtil.show(this, "新旧密码不能相同");
                    return;
                }
                if (!newpwd.equals(confirmpwd)) {
                    ToastUtil.show(this, "新密码输入不一致");
                    return;
                }
                // When MTextUtils.isMatchPwdRule returns true, the rule message is shown and
                // nothing is sent; only a false result reaches the request.
                if (MTextUtils.isMatchPwdRule(newpwd)) {
                    ToastUtil.show(this, "密码仅支持字母、数字或下划线");
                }
                else {
                    // Both values are hashed as MD5 of the password concatenated with the phone
                    // number, e.g. md5("abc123" + phone); the raw passwords are not put into the
                    // request.
                    request(Md5Utils.INSTANCE.md5(oripwd + phone), Md5Utils.INSTANCE.md5(newpwd + phone));
                }
            }

            break;
            default:
                break;
        }
    }

    void request(String password, String new_password) {
        HashMap<String, String> header = new HashMap<String, String>();
        // The hashed old and new passwords go out under password and new_password.
        header.put("password", password);
        header.put("new_password", new_password);
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<BaseEntity>(
                Method.POST, Constant.URL_MAIN + "login/changePassword",
                BaseEntity.class, header,
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity response) {
                        // Only code 1 counts as success; every other code gets the failure toast.
                        if (response.code == 1) {
                            ToastUtil.show(ChangePwdActivity.this, "修改成功！");
                            // Session globals and the stored userinfo are cleared only when both
                            // the token and user data are present. They are reset before the
                            // broadcast and home navigation below run.
                            if (JApplication.hhz_token != null
                                    && JApplication.userDataInfo != null) {
                                JApplication.userDataInfo = null;
                                JApplication.hhz_token = null;
                                JApplication.uid = "";
                                SharedPrefenceUtil.insertString(
                                        JApplication.getInstance()
                                                .getApplicationContext(),
                                        "userinfo", null);
                            }
                            // Asks a receiver of this action to switch to tab 0 and show a dialog;
                            // it is sent before routing to the home page.
                            Intent recommPhoto = new Intent("com.zhuqu.m.TabHostChangeRecevied");
                            recommPhoto.putExtra("show_dialog", true);
                            recommPhoto.putExtra("Current_Tab", 0);
                            sendBroadcast(recommPhoto);
                            RouterBase.toHomePage(ChangePwdActivity.this, null, null, 0, null, false, null);
                            finish();
                        } else {
                            ToastUtil.show(ChangePwdActivity.this, "修改失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError arg0) {
                arg0.printStackTrace();
                // A network failure shows the same toast as a rejected change, and the screen
                // stays open.
                ToastUtil.show(ChangePwdActivity.this, "修改失败");
            }
        });
        JApplication.getInstance().getRequestQueue().add(fastJson);
    }
}
