/*
 * Base class for the app's screens. onCreate sets the subclass layout, hides its content behind a
 * loading view and binds views. It then calls the subclass hooks initView, initListener and
 * onCreateBody in that order. Subclasses call loadComplete or loadError to switch between the
 * loading view and the content. onRefresh, the reload click and a child result code of 100 all
 * return the screen to its loading state. Resume and pause are reported to three analytics
 * libraries, and onDestroy cancels the pending hint, closes the dialog and clears the image memory
 * cache.
 */
package com.lorroro.m;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.avos.avoscloud.AVAnalytics;
import com.baidu.mobstat.StatService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lorroro.m.app.ActivityManager;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.TitanicTextView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.RxActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxActivity implements IBaseActivity, SwipeRefreshLayout.OnRefreshListener {
    public Context                           context;
    public ProgressDialog                mDialog;
    protected View layout;
    protected TitanicTextView loadingTv;
    public TextView titleText;
    public TextView titleRightBtn;
    public TextView titleLeftBtn;
    public ImageView titleImage;
    public TextView footView;
    public TextView loadingMore;
    Handler handler = new Handler();
    /**
     * Posted 8000 ms after loading starts. It shows the "loading..." toast only if the loading
     * view and its inner loading_main child are both still visible, so a load already ended by
     * loadComplete, which hides the view and removes this callback, stays silent.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (loadingTv.getVisibility() == View.VISIBLE && loadingTv.findViewById(R.id.loading_main).getVisibility() == View.VISIBLE) {
                Toast.makeText(context, "加载中...", Toast.LENGTH_SHORT).show();
            }
        }
    };
    public static final String SAVE_FLAG = "save_flag";//保存key

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The content view must exist before ButterKnife.bind and before the subclass initView
        // looks up views, so the base layout step runs first.
        baseCreateBody();
        ButterKnife.bind(this);
        initView();
        initListener();
        onCreateBody();
        // The footer is only built here; nothing in this class adds it to a list.
        initFootView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * The subclass layout is expected to hold vh_tv_title, base_layout and loading_tv. loading,
     * loadComplete and loadError skip a missing base_layout or loading_tv because each checks for
     * null.
     */
    private void baseCreateBody() {
        setContentView(contentViewID());
        titleText = (TextView) findViewById(R.id.vh_tv_title);
        layout = findViewById(R.id.base_layout);
        loading();
    }

    void initFootView() {
        footView = new TextView(context);
        // The height is 30 dp converted to pixels for the current density. AbsListView params let
        // the view be used as a list header or footer.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30));
        int color = getResources().getColor(R.color.comm_color);
        footView.setTextColor(color);
        footView.setLayoutParams(lp);
        footView.setGravity(Gravity.CENTER);
        footView.setText("— · END · —");
    }

    void initLoadMore() {
        loadingMore = new TextView(context);
        AbsListView.LayoutParams lp1 = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 30));
        loadingMore.setLayoutParams(lp1);
        loadingMore.setText("加载更多内容...");
        loadingMore.setGravity(Gravity.CENTER);
        loadingMore.setBackgroundColor(getResources().getColor(R.color.white));
        loadingMore.setMaxLines(1);
    }

    /**
     * Content is set INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * loading view covers it.
     */
    private void loading() {
        loadingTv = (TitanicTextView) findViewById(R.id.loading_tv);
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        if (loadingTv != null) {
            loadingTv.setVisibility(View.VISIBLE);
            loadingTv.showLoading();
            handler.postDelayed(runnable, 8000);
        }
    }

    public void loadComplete() {
        if (loadingTv != null) {
            loadingTv.setVisibility(View.GONE);
        }
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        // Removing the callback keeps the 8-second hint from firing after the content is shown.
        handler.removeCallbacks(runnable);
    }

    public void loadError() {
        if (loadingTv != null) {
            // The loading view switches to its reload state while the content stays hidden.
            loadingTv.showReloading();
        }
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    public void onClickReloading(View v) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loading();
        if (loadingTv != null)
            loadingTv.showLoading();
        Logger.t(context.getClass().getSimpleName()).e("onRefresh");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume call here is paired with a pause call in onPause, so every analytics library
        // sees matching calls.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        AVAnalytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        AVAnalytics.onPause(this);
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void addActivity(Activity a) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callback stops the delayed toast from running for a destroyed activity.
        // Dismissing a visible dialog keeps its window from outliving the activity.
        handler.removeCallbacks(runnable);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        clearCache();
        setContentView(R.layout.empty_);
        ActivityManager.getInstance().exitView(context);
        Logger.t(context.getClass().getSimpleName()).d(String.valueOf(context));
    }

    private void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Only the in-memory image caches are cleared; the disk cache is left as is.
        imagePipeline.clearMemoryCaches();
    }

    public void initDialog(Context context, boolean status) {
        // When this activity is hosted inside another activity, getParent returns the host and the
        // dialog is attached to the host instead. The status flag becomes the dialog's cancelable
        // setting, and the progress is always indeterminate.
        Context mContext = this;
        if (this.getParent() != null) {
            mContext = this.getParent();
        }
        mDialog = ProgressDialog.show(mContext, "提示", "正在加载，请稍等...", true, status);

    }

    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // cancel also runs any cancel listener set on the dialog, unlike the dismiss used in
            // onDestroy.
            mDialog.cancel();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that returns 100, such as BindPhoneActivity after a verify or a plain bind,
        // triggers a refresh. Its change-bind result of 101 does not.
        if (resultCode == 100) {
            onRefresh();
        }
    }
}
