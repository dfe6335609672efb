/*
 * Shows a brand's name, description and profile taken from an HZUserInfo passed in the launch
 * Intent. LaunchActivity packs the user and the caller's class name into the Intent. onCreate
 * inflates the layout, binds the views with ButterKnife, reads the user and fills the text fields,
 * then hands the Intent to NetRequestUtil.addPageStatic.
 */
package com.lorroro.m.ui.acitivty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.m.utils.NetRequestUtil;

public class BrandDetailActivity extends AppCompatActivity {

    @BindView(R.id.vh_iv_back) ImageView vhIvBack;
    @BindView(R.id.vh_tv_title) TextView vhTvTitle;
    @BindView(R.id.vh_iv_private) ImageView vhIvPrivate;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_describe) TextView tvDescribe;
    @BindView(R.id.tv_info) TextView tvInfo;
    private static final String PARAM_USERINFO = "info";
    HZUserInfo userInfo;

    public static void LaunchActivity(Context context, HZUserInfo user) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        // Passes the launching screen's simple class name along in the Intent that onCreate gives
        // to addPageStatic.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        // Stored as a Parcelable extra under PARAM_USERINFO, which is how onCreate reads it back.
        intent.putExtra(PARAM_USERINFO, user);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // Must follow setContentView, or the required views are not found and binding throws.
        ButterKnife.bind(this);
        // Null if the extra is absent, in which case initData throws on the first field access.
        userInfo = getIntent().getParcelableExtra(PARAM_USERINFO);
        initData();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initData() {
        vhTvTitle.setText("品牌介绍详情");
        tvName.setText(userInfo.nick);
        DialogUtil.initUserSign(tvName, userInfo.type);
        tvDescribe.setText(userInfo.remark);
        tvInfo.setText(userInfo.profile);
    }

    /**
     * Reached through the binder's debounced listener on the back button.
     */
    @OnClick(R.id.vh_iv_back)
    public void onClick() {
        finish();
    }
}
