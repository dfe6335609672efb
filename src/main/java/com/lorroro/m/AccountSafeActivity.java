/*
 * Shows one of three settings screens, chosen by the integer extra under "type": account and
 * security (0, also the default), privacy (1) or about (2). onCreateBody hides the rows that do
 * not belong to the chosen screen. For screen 0 it also asks the server for the bound phone, and
 * the reply decides whether the bind row or the masked phone row and change-password row are
 * shown. Row taps in onClick open other screens, and results returned to onActivityResult update
 * the masked phone text. Eight quick taps on the icon area open a club list.
 */
package com.lorroro.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.MsgCountEntity;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.main.msg.msgset.SettingMsgActivity;
import com.lorroro.m.ui.setting.ContactUsActivity;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.m.utils.Constant;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.volley.FastJsonRequest;

import java.util.HashMap;

public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {
    private static final String SAFE_TYPE = "type";
    private TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six, tv_seven, tv_phone, tv_update, tv_version, tv_shequ;
    private LinearLayout linearLayout;
    private FrameLayout frame_one;
    /**
     * Phone number from the server reply. It stays null until requestAccountPhone succeeds, and it
     * is passed on when changing the phone or the password.
     */
    private String phoneNum;
    private int mType;

    /**
     * Starts the screen with the given type (0, 1 or 2) and records the caller's simple class name
     * under "pre_page".
     */
    public static void LaunchActivity(Context context, int type) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(SAFE_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        frame_one = (FrameLayout) findViewById(R.id.frame_one);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        tv_three = (TextView) findViewById(R.id.tv_three);
        tv_four = (TextView) findViewById(R.id.tv_four);
        tv_five = (TextView) findViewById(R.id.tv_five);
        tv_six = (TextView) findViewById(R.id.tv_six);
        tv_seven = (TextView) findViewById(R.id.tv_seven);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        linearLayout = (LinearLayout) findViewById(R.id.ll_icon);
        tv_version = (TextView) findViewById(R.id.app_version);
        tv_shequ = (TextView) findViewById(R.id.tv_shequ);
    }

    @Override
    public void initListener() {
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_three.setOnClickListener(this);
        tv_four.setOnClickListener(this);
        tv_five.setOnClickListener(this);
        tv_six.setOnClickListener(this);
        tv_seven.setOnClickListener(this);
        linearLayout.setOnClickListener(this);
        tv_shequ.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        Intent intent = getIntent();
        // A missing extra gives 0, so the account screen is the default. Values other than 0, 1 or
        // 2 leave every row as the layout declares it.
        mType = intent.getIntExtra(SAFE_TYPE, 0);
        if (mType == 0) {
            // Only screen 0 fetches the phone. Its reply arrives later and then switches between
            // the bind row and the phone rows.
            requestAccountPhone();
            titleText.setText("帐号与安全");
            tv_three.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            tv_six.setVisibility(View.GONE);
            tv_seven.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.GONE);
        } else if (mType == 1) {
            titleText.setText("隐私设置");
            tv_one.setVisibility(View.GONE);
            frame_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            tv_three.setVisibility(View.GONE);
            tv_four.setVisibility(View.GONE);
            tv_five.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.GONE);
        } else if (mType == 2) {
            titleText.setText("关于示例家居");
            tv_three.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            frame_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.GONE);
            tv_update.setVisibility(View.GONE);
            tv_six.setVisibility(View.GONE);
            tv_seven.setVisibility(View.GONE);
            tv_shequ.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
        }
        tv_version.setText(" Version " +SharedPrefenceUtil.getVersionName(this));

        NetRequestUtil.addPageStatic(intent, this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches test the result code, not the request code. 100 means a phone was newly
        // bound, so the bind row is swapped for the masked phone row; 101 only replaces the shown
        // number.
        if (resultCode == 100) {
            if (data.hasExtra("phone")) {
                String phone = data.getStringExtra("phone");
                tv_one.setVisibility(View.GONE);
                frame_one.setVisibility(View.VISIBLE);
                setPhoneNum(tv_phone, phone);

            }
        } else if (resultCode == 101) {
            if (data.hasExtra("phone")) {
                String phone = data.getStringExtra("phone");
                setPhoneNum(tv_phone, phone);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:// 修改手机号
                RouteNavigator.toChangePhone(this, phoneNum, 0, 101);
                break;

            case R.id.tv_one:// 绑定手机号
                // The view's context is cast to Activity because a result is needed back in
                // onActivityResult; this assumes the row sits directly in this activity.
                VerifyPhoneNumActivity.LaunchActivityForResult((Activity) v.getContext(), 100, "1");
                break;
            case R.id.tv_two:// 修改密码
                ChangePwdActivity.LaunchActivity(v.getContext(), phoneNum);
                break;
            case R.id.tv_update:
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("url", "http://www.sample-home.example/static_page/user_update");
                startActivity(intent);
                break;
            case R.id.tv_three: //故障上报
                RouteNavigator.toReport(getClass().getSimpleName(), "uid:" + JApplication.uid, null, false);
                break;
            case R.id.tv_four:
                startActivity(new Intent(v.getContext(), WebViewActivity.class));
                break;
            case R.id.tv_five:// 联系我们
                startActivity(new Intent(v.getContext(), ContactUsActivity.class));
                break;
            case R.id.tv_shequ:
                WebViewActivity.LaunchActivity(v.getContext(), Constant.SHE_QU_GONG_YUE);
                break;
            case R.id.tv_six:// 设置消息通知
                SettingMsgActivity.LaunchActivity(v.getContext());
                break;
            case R.id.tv_seven:// 黑名单
                RouteNavigator.toBlackList(getClass().getSimpleName(), null);
                break;
            case R.id.ll_icon:
                showSurprise();
                break;
            default:
                break;
        }
    }

    /**
     * Tap timing state for showSurprise. lastClickTime starts at 0, so the first tap always counts
     * as the start of a new run.
     */
    long lastClickTime;
    long thisClickTime;

    int needClickTime = 8;

    /**
     * Counts taps on the icon area. A gap over 1000 ms resets the counter to 8 and counts the tap
     * as the first; otherwise the counter just decrements. Taps at 0, 400, 800 ms and so on, each
     * within a second of the last, bring it to 0 on the eighth tap. That tap logs an analysis
     * event, resets the counter to 8 and opens the club list.
     */
    public void showSurprise() {

        thisClickTime = System.currentTimeMillis();
        if (thisClickTime - lastClickTime > 1000) { //如果2次间的时间差 > 1s 则认为是连接点击中断, 从多少次重新开始.
            needClickTime = 8; //此处表示没点几次
            needClickTime--;
        } else {
            needClickTime--;
        }
        lastClickTime = thisClickTime;
        if (needClickTime <= 0) {
            AnalysisUtil.clickStatic("zhuanti-nav-huodong", "1", null);
            needClickTime = 8;
            RouteNavigator.toClubList(getClass().getSimpleName());
        }
    }

    /**
     * Masks the middle four digits of an 11-character number, keeping the first three and the last
     * four, so 12345678901 becomes 123****8901. A shorter string makes substring throw.
     */
    private void setPhoneNum(TextView tv, String phone) {
        phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tv.setText(phone);
    }

    void requestAccountPhone() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Posts an empty parameter map to member/getPhone. The reply is parsed into
        // MsgCountEntity, whose data carries the phone.
        FastJsonRequest<MsgCountEntity> request = new FastJsonRequest<>(Request.Method.POST, Constant.URL_MAIN + "member/getPhone", MsgCountEntity.class, map, new Response.Listener<MsgCountEntity>() {
            @Override
            public void onResponse(MsgCountEntity response) {
                // A code of 1 with data present means a phone is bound. Anything else shows the
                // bind row and hides the password and phone rows.
                if (response.code == 1 && response.data != null) {
                    phoneNum = response.data.phone;
                    tv_one.setVisibility(View.GONE);
                    tv_two.setVisibility(View.VISIBLE);
                    frame_one.setVisibility(View.VISIBLE);
                    setPhoneNum(tv_phone, phoneNum);
                    // tv_phone gets its click listener only here, so changing the phone is offered
                    // only once the number is known.
                    tv_phone.setOnClickListener(AccountSafeActivity.this);

                } else {
                    tv_one.setVisibility(View.VISIBLE);
                    tv_two.setVisibility(View.GONE);
                    frame_one.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures are only logged, and the rows stay as the layout and
                // onCreateBody left them.
                error.printStackTrace();
            }

        });
        JApplication.getInstance().getRequestQueue().add(request);
    }
}
