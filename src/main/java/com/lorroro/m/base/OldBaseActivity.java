package com.lorroro.m.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.IBaseActivity;
import com.lorroro.m.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of the older screens: the hooks of com.lorroro.m.BaseActivity on androidx. onCreate sets
 * the layout that contentViewID names, finds the title and the body (base_layout), then runs
 * initView, initListener and onCreateBody in that order.
 */
public abstract class OldBaseActivity extends RxAppCompatActivity implements IBaseActivity, SwipeRefreshLayout.OnRefreshListener {
    public Context context;
    public ProgressDialog mDialog;
    protected View layout;
    public TextView titleText;
    public TextView titleRightBtn;
    public TextView titleLeftBtn;
    public TextView footView;
    /**
     * The opening screen's name, from the "pre_page" extra.
     */
    public String pre_page = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        pre_page = getIntent().getStringExtra("pre_page");
        setContentView(contentViewID());
        titleText = findViewById(R.id.vh_tv_title);
        layout = findViewById(R.id.base_layout);
        initView();
        initListener();
        onCreateBody();
        initFootView();
    }

    void initFootView() {
        footView = new TextView(context);
        footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(context, 30)));
        footView.setGravity(Gravity.CENTER);
        footView.setText("— · END · —");
    }

    /**
     * Shows the body once its data is in.
     */
    public void loadComplete() {
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the body after a failed load.
     */
    public void loadError() {
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void addActivity(Activity activity) {
    }
}
