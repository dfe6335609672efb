/*
 * Shows one designer's profile, passed in as a parcelable HZUserInfo. LaunchActivity puts the info
 * and the caller's class name into the intent. onCreate then binds the views, reads the info and
 * fills the views in initData, and reports the page through NetRequestUtil. Tapping the call row
 * opens a confirmation dialog whose confirm button opens the phone dialer with the designer's
 * number. initData depends on both binding and userInfo being done first.
 */
package com.lorroro.m.ui.acitivty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.utils.NetRequestUtil;

public class DesignDetailActivity extends AppCompatActivity {
    @BindView(R.id.vh_iv_back)
    ImageView vhIvBack;
    @BindView(R.id.vh_tv_title)
    TextView vhTvTitle;
    @BindView(R.id.vh_iv_private)
    ImageView vhIvPrivate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cer)
    TextView tvCer;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.call)
    RelativeLayout call;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    HZUserInfo userInfo;

    private static final String PARAM_USERINFO = "info";

    public static void LaunchActivity(Context context, HZUserInfo info) {
        Intent intent = new Intent(context, DesignDetailActivity.class);
        // Records the launching class name under "pre_page"; this same intent is later passed to
        // NetRequestUtil.addPageStatic.
        intent.putExtra("pre_page", context.getClass().getSimpleName());
        intent.putExtra(PARAM_USERINFO, info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design);

        // Must run before initData, which writes into the bound fields.
        ButterKnife.bind(this);

        // If the extra is absent this is null, and initData then fails on its first field read.
        userInfo = getIntent().getParcelableExtra(PARAM_USERINFO);

        initData();

        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    private void initData() {
        vhTvTitle.setText("设计师详情");
        tvName.setText(userInfo.nick);
        tvCer.setText(userInfo.remark);
        tvRegion.setText(userInfo.service_area);
        // Price branches: a min of "-100" or a max of "0" hides the row. A max of "100" shows "100
        // 元/㎡以下", and a max of "9999" shows "1000 元/㎡以上". Otherwise, for example, min "200" and
        // max "500" gives "200-500 元/㎡". Only the second branch sets the row visible explicitly.
        if (userInfo.min_price.equals("-100") || userInfo.max_price.equals("0")) {
            llPrice.setVisibility(View.GONE);
        } else if (userInfo.max_price.equals("100")) {
            llPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("100 元/㎡以下");
        } else if (userInfo.max_price.equals("9999")) {
            tvPrice.setText("1000 元/㎡以上");
        } else {
            tvPrice.setText(userInfo.min_price + "-" + userInfo.max_price + " 元/㎡");
        }
        tvIntro.setText(userInfo.profile);
        // The call row is hidden when the viewer's uid equals the designer's, or when show_phone
        // is anything other than "1".
        if (JApplication.uid.equals(userInfo.uid) || !userInfo.show_phone.equals("1")) {
            call.setVisibility(View.GONE);
        } else {
            call.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.call, R.id.vh_iv_back})
    public void onClick(View view) {
        // These ids match the two views the binder routes here; any other id does nothing.
        switch (view.getId()) {
            case R.id.vh_iv_back:
                finish();
                break;
            case R.id.call:
                showdialog();
                break;
            default:
                break;

        }
    }

    private void showdialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.HHZAlerDialogStyle).setView(R.layout.dialog_phone).create();
        // show() comes before the lookups because the dialog's views are only available once it
        // has been shown.
        alertDialog.show();
        final TextView tvCancel = (TextView) alertDialog.findViewById(R.id.tvCancel);
        final TextView tvConfirm = (TextView) alertDialog.findViewById(R.id.tvConfirm);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        }
        assert tvConfirm != null;
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        tvConfirm.setOnClickListener(v -> {
            String num = userInfo.phone;
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + num));
            startActivity(intent);
            alertDialog.dismiss();
        });
    }
}
