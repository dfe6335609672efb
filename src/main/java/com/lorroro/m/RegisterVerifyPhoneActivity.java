/*
 * Verifies a phone number by SMS code before password setup. On creation it reads type, phone and
 * request code from the intent and at once asks the server to send a code; on success a 60-second
 * countdown starts on the resend button. A text watcher enables the next button at six characters,
 * and onClick sends the code for confirmation. Once confirmed, it opens RegisterSetPwdActivity in
 * registration mode. For type "1" a 99 result from that flow closes this screen and returns the
 * original request code.
 */
package com.lorroro.m;

import com.lorroro.m.utils.InitViewStatusUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.MutiTimeCount;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

public class RegisterVerifyPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra keys written by LaunchActivityForResult and read back in onCreateBody.
     */
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_ERQUEST_CODE = "request_code";
    public static final String PARAM_PHONE_NUM = "phone_num";
    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;
    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;

    private Context mContext = this;
    private RequestQueue mQueue;
    private String mPhoneNum;
    /**
     * Sent as identifying_type when asking for a code. It is "2" unless the intent supplies a
     * type, and "1" also changes the title and how results are handled.
     */
    private String mType = "2";
    private MutiTimeCount timer;
    /**
     * The caller's request code, returned later as this screen's result code.
     */
    private int mRequestCode;

    /**
     * Stores the request code both as an extra and as the startActivityForResult code, so
     * onActivityResult can echo it back.
     */
    public static void LaunchActivityForResult(Activity context, int requestCode, String type, String phoneNum) {
        Intent intent = new Intent(context, RegisterVerifyPhoneActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_TYPE, type);
        intent.putExtra(PARAM_ERQUEST_CODE, requestCode);
        intent.putExtra(PARAM_PHONE_NUM, phoneNum);
        context.startActivityForResult(intent, requestCode);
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
            // Exactly 6 characters enable the button, while 5 or 7 disable it. The raw length is
            // counted, so spaces count too.
            if (mEtCode.length() == 6) {
                InitViewStatusUtil.setBtnStatus(mTvLogin, true);
            } else {
                InitViewStatusUtil.setBtnStatus(mTvLogin, false);
            }
        }
    };

    @Override
    public int contentViewID() {
        return R.layout.activity_register_verify;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onCreateBody() {
        // Listeners are attached here, since initView and initListener are empty in this class.
        mEtCode.addTextChangedListener(textWatcher);
        mTvLogin.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mVhTvRight.setOnClickListener(this);
        mQueue = JApplication.getInstance().getRequestQueue();

        Intent intent = getIntent();
        if (intent.hasExtra(PARAM_TYPE)) {
            mType = intent.getStringExtra(PARAM_TYPE);
        }

        if (intent.hasExtra(PARAM_PHONE_NUM)) {
            mPhoneNum = intent.getStringExtra(PARAM_PHONE_NUM);
        }

        mRequestCode = intent.getIntExtra(PARAM_ERQUEST_CODE, 0);

        if ("1".equals(mType)) {
            mVhTvTitle.setText("验证手机号码");
        }

        mTvLogin.setText("下一步");
        InitViewStatusUtil.setBtnStatus(mTvLogin, false);
        // A countdown of 60000 ms ticking every 1000 ms, tied to the get-code button. It starts
        // only after the server confirms that a code was sent.
        timer = new MutiTimeCount(60000L, 1000L, mTvGetCode);
        // A code is requested as soon as the screen opens, without waiting for a tap.
        requestMsgCode(mPhoneNum);

        NetRequestUtil.addPageStatic(getIntent() , this);
    }

    @Override
    public void onClick(View view) {
        final String code;
        switch (view.getId()) {
            case R.id.tv_get_code:
                requestMsgCode(mPhoneNum);
                break;
            case R.id.tv_login:
                code = mEtCode.getText().toString().trim();
                // The watcher checks the untrimmed text, so input such as a space followed by five
                // digits enables the button but fails here with a toast.
                if (code.length() < 6) {
                    ToastUtil.show(mContext, "验证码输入错误！");
                    return;
                }
                verifyMsgCode(mPhoneNum, code);
                break;
            case R.id.vh_tv_right:
                showAccerProblem(this);
                break;
        }
    }

    private void showAccerProblem(Activity activity) {
        String title = "遇到问题？";
        String msg = "发送邮件至contact@mail.example联系我们";
        AlertDialog mBindPhoneDialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).
                setPositiveButton("好", null).create();
        mBindPhoneDialog.show();
    }

    private void requestMsgCode(final String phoneNum) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hhz_token", "");
        params.put("identifying_type", mType);
        params.put("phone", phoneNum);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST,
                Constant.URL_MAIN + "login/identifyingCode",
                BaseEntity.class,
                params,
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity model) {
                        // Code 1 means the SMS was sent: the button is made unclickable and the
                        // countdown begins. Any other code leaves the button usable for a retry.
                        if(1 == model.code){
                            mTvGetCode.setClickable(false);
                            timer.start();
                        } else {
                            ToastUtil.show(mContext, "验证码发送失败，请稍后重试");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtil.show(mContext, "验证码发送失败，请稍后重试");
                // With no connection the screen closes; other errors keep it open and are only
                // logged.
                if (error instanceof NoConnectionError) {
                    finish();
                } else {
                    error.printStackTrace();
                }
            }
        });
        mQueue.add(fastJson);
    }

    private void verifyMsgCode(final String phoneNum, final String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hhz_token", "");
        params.put("code", code);
        params.put("phone", phoneNum);

        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST,
                Constant.URL_MAIN + "login/confirmCode",
                BaseEntity.class,
                params,
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity model) {
                        // On success it moves on to password setup with request code 100 and
                        // passes the verified code, which that screen sends again with the
                        // password. This screen stays open underneath.
                        if(1 == model.code){
                            RegisterSetPwdActivity.LaunchActivity(RegisterVerifyPhoneActivity.this, mType, mPhoneNum , code , 100, RegisterSetPwdActivity.REGISTER_PHONE);
                        } else {
                            ToastUtil.show(mContext, "验证码错误！");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                ToastUtil.show(mContext, "验证失败，请稍后重试");
            }
        });
        mQueue.add(fastJson);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes only when the password flow returns 99 and the type is "1", and it
        // returns mRequestCode as the result code. For example, when launched with 5, the caller
        // gets resultCode 5. For other types this screen stays open.
        if (resultCode == 99 && mType.equals("1")) {
            setResult(mRequestCode);
            finish();
        }
    }

    @Override
    public void onRefresh() {
    }
}
