/*
 * Screen for sending a complaint, or a feedback message when launched with the settings flag, to
 * the server. On start it reads the launch extras, sets the titles and hints for the chosen mode,
 * then builds one radio button per type from settings data cached in the application, or fetches
 * that data over Retrofit when none is cached and caches the result. Tapping the title's
 * right-hand button greys and disables it, checks the text, then posts the text, selected type,
 * source, OS release and app version through the shared Volley queue. setDefault re-enables the
 * button after every outcome, and a successful send also closes the screen.
 */
package com.lorroro.m;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.lorroro.m.app.JApplication;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.BaseEntity;
import com.lorroro.m.ui.bean.SettledData;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;
import com.lorroro.m.utils.Constant;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.InputMethodUtil;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.SharedPrefenceUtil;
import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.volley.FastJsonRequest;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 举报页面
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener {

    Context mContext = this;



    RadioGroup rg_sex;
    EditText et_intro;
    TextView report_should_now;
    private RequestQueue mQueue;
    /**
     * Stays empty unless the launching intent carries the "from" extra.
     */
    private String mFrom = "";
    private static final String PARAM_FROM = "from";
    private static final String PARAM_FROM_SETTING= "fromSetting";
    /**
     * Starts as the first entry's type when the buttons are built; each button's click listener
     * then replaces it with its own entry's type.
     */
    private String reportType="";
    LinearLayout lin_type;
    RadioButton rd_1;
    private boolean fromSetting = false;
    private boolean isClick = true;
    private TextView tv_subtitle;
    private SettledData mSettledData;


    /**
     * All three launchers record the caller's simple class name as "pre_page"; the overloads
     * differ only in whether they add "from" and the settings flag.
     */
    public static void LaunchActivity(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        context.startActivity(intent);
    }

    public static void LaunchActivity(Context context, String from) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }
    /**
     * Passing true for fromSetting opens the screen in feedback mode instead of complaint mode.
     */
    public static void LaunchActivity(Context context, String from,boolean fromSetting) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_FROM_SETTING, fromSetting);
        intent.putExtra(PARAM_FROM, from);
        context.startActivity(intent);
    }

    @Override
    public int contentViewID() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        titleRightBtn = (TextView) findViewById(R.id.vh_tv_right);
        report_should_now = (TextView)findViewById(R.id.report_should_now);
        tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        // The right-hand title button serves as the send button, so it is shown here and labelled
        // in onCreateBody.
        titleRightBtn.setVisibility(View.VISIBLE);

        //content
        et_intro = (EditText) findViewById(R.id.et_intro);

        lin_type  = (LinearLayout) findViewById(R.id.lin_type);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rd_1 = (RadioButton)findViewById(R.id.rd_1);

    }

    @Override
    public void initListener() {
        titleRightBtn.setOnClickListener(this);
        report_should_now.setOnClickListener(this);
    }

    @Override
    public void onCreateBody() {
        titleRightBtn.setText("发送");
        // The application's shared queue must be set here before any send, because request(...)
        // adds to it.
        mQueue = JApplication.getInstance().getRequestQueue();

        Intent intent = getIntent();
        if(intent.hasExtra(PARAM_FROM)) {
            mFrom = intent.getStringExtra(PARAM_FROM);
        }
         // A missing flag reads as false, so the screen defaults to complaint mode.
         fromSetting = intent.getBooleanExtra(PARAM_FROM_SETTING,false);
        if(fromSetting){
            titleText.setText("意见反馈");
            tv_subtitle.setText("反馈类型");
            et_intro.setHint("记得留下你的联系方式哦：）");
        }else{
            titleText.setText("我要举报");
            tv_subtitle.setText("举报原因");
            et_intro.setHint("简要阐述举报的理由");
            // The link to the reporting rules is shown only in complaint mode.
            report_should_now.setVisibility(View.VISIBLE);
        }
        // Cached data lets the buttons be built at once; without it they appear only after the
        // async fetch succeeds.
        mSettledData = JApplication.getInstance().getSettledData();
        if(mSettledData != null){

            if(fromSetting){
                initType(mSettledData.getSuggestType());
            }else {
                initType(mSettledData.getComplainType());
            }
        }else{
            request();
        }



        NetRequestUtil.addPageStatic(intent, this);
    }

    /**
     * Requires a non-empty list, because the first entry is read before the loop, and a group that
     * ends up with at least two children, because the second child is checked.
     */
    private void initType(List<SettledData.TypeBean> type) {
        // Padding is 10dp in pixels and each button is five times that tall, i.e. 50dp high with a
        // 10dp left inset.
        int padding = DensityUtil.dip2px(mContext,10);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,padding*5);
        reportType = type.get(0).getType();
        for(int i = 0 ; i < type.size();i++){
            final SettledData.TypeBean info = type.get(i);
            RadioButton rb = new RadioButton(mContext);
            rb.setLayoutParams(params);
            rb.setBackgroundResource(R.drawable.bott_border);
            rb.setButtonDrawable(R.drawable.radio_btn);
            rb.setPadding(padding,0,0,0);
            rb.setTextColor(getResources().getColor(R.color.comm_color));
            rb.setTextSize(14);
            rb.setTag(info);
            rb.setText(info.getValue());
            // Each lambda captures its own per-iteration info, so a click stores that entry's
            // type, not the last one's.
            rb.setOnClickListener(v ->reportType = info.getType());
            rg_sex.addView(rb);
        }

        // Calling setChecked does not fire the button's click listener, so reportType is not
        // touched here.
        RadioButton rb = (RadioButton) rg_sex.getChildAt(1);
        rb.setChecked(true);
    }

    void request(String msg, String type, String from, String phone_ver, String app_ver) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("msg", msg);
        headers.put("from", from);
        headers.put("type", type);
        headers.put("phone_type", "android");
        headers.put("phone_ver", phone_ver);
        headers.put("app_ver", app_ver);

        // The "dest" entry is added only when the launching intent carries "cmt_id"; none of the
        // launchers above set it.
        if(getIntent().hasExtra("cmt_id")) {
            String cmt_id = getIntent().getStringExtra("cmt_id");
            headers.put("dest", cmt_id);
        }
        FastJsonRequest<BaseEntity> fastJson = new FastJsonRequest<>(Request.Method.POST
                , Constant.URL_MAIN + "Stat/addComplain"
                , BaseEntity.class, headers,
                (BaseEntity response) -> {
                    // Code 1 means success: the screen closes; any other code leaves it open with
                    // the button re-enabled. A server message containing "m:" suppresses the toast
                    // in both cases.
                    if(response.code == 1) {
                        if (!response.msg.contains("m:")) {
                            ToastUtil.show(this, "发送成功！");
                        }
                        setDefault();
                        finish();
                    } else {
                        if (!response.msg.contains("m:")) {
                            ToastUtil.show(this, "发送失败！");
                        }
                        setDefault();
                    }
                }, error -> {
            // Network or parse errors always toast a failure and re-enable the button so the user
            // can retry.
            error.printStackTrace();
            ToastUtil.show(this, "发送失败！");
            setDefault();
        });
        mQueue.add(fastJson);
    }
    private void request() {
        RetrofitFactory.createFapiClass(Api.GetSettledData.class).getSettledData().enqueue(new Callback<ApiModel<SettledData>>() {
            @Override
            public void onResponse(Call<ApiModel<SettledData>> call, Response<ApiModel<SettledData>> response) {
                // Only a present body with code 1 builds the buttons; other responses leave the
                // group empty without any message.
                if(response != null && response.body() != null && response.body().getCode() == 1) {
                    mSettledData = response.body().getData();
                    if(fromSetting){
                        initType(mSettledData.getSuggestType());
                    }else {
                        initType(mSettledData.getComplainType());
                    }
                    // Caching in the application lets later openings skip this fetch, and the JSON
                    // copy is stored under "common_tag".
                    JApplication.getInstance().setSettledData( mSettledData);
                    SharedPrefenceUtil.insertString(context,"common_tag", JSON.toJSONString(mSettledData));
                    Logger.t(mContext.getClass().getSimpleName()).e(response.body().getData().toString());

                }
            }

            @Override
            public void onFailure(Call<ApiModel<SettledData>> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.show(mContext, "加载失败，请检查网络");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vh_tv_right:
                if(isClick) {
                    // The button is disabled before validation so a second tap cannot start a
                    // duplicate send while this one runs.
                    setisClicked();
                    String intro = et_intro.getText().toString();

                    // Only a zero-length text is rejected; whitespace-only text is sent. The
                    // button is re-enabled and the keyboard reopened on the input field.
                    if (intro.length() == 0) {
                        ToastUtil.show(mContext, "发送内容不能为空！");
                        setDefault();
                        InputMethodUtil.show(et_intro);
                        return;
                    }
                    // App version name and the Android release string are sent alongside the
                    // message.
                    String app_ver = SharedPrefenceUtil.getVersionName(this);
                    String phone_ver = android.os.Build.VERSION.RELEASE;
                    request(intro, reportType, mFrom, phone_ver, app_ver);

                }
                break;
            case R.id.report_should_now:

                // Opens the reporting-rules page in the in-app web view.
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url","http://www.homeapp.example/report");
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Restores the send button's enabled state and normal colour; runs after empty input, a server
     * reply or a network error.
     */
    private void setDefault() {
        titleRightBtn.setClickable(true);
        titleRightBtn.setTextColor(getResources().getColor(R.color.all_cont_color));
    }

    /**
     * Marks a send as in flight by disabling the button and switching it to the alternate colour.
     */
    private void setisClicked() {
        titleRightBtn.setClickable(false);
        titleRightBtn.setTextColor(getResources().getColor(R.color.num_color));
    }
}
