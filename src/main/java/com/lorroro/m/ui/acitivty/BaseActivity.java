/*
 * Gives screens a shared base that keeps the activity as a Context and the saved state, and
 * switches between a loading indicator and the content view. After 8 seconds a delayed check shows
 * a loading toast if the indicator is still up. Resume and pause are reported to three analytics
 * agents, and an optional progress dialog can be shown. Subclasses set layout and call loading()
 * before loadComplete() or loadError(). onDestroy cancels the pending check, dismisses the dialog,
 * clears Fresco's memory caches and removes the activity from ActivityManager.
 */
package com.lorroro.m.ui.acitivty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.avos.avoscloud.AVAnalytics;
import com.baidu.mobstat.StatService;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.lorroro.m.R;
import com.lorroro.m.app.ActivityManager;
import com.lorroro.m.widget.TitanicTextView;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set to this in onCreate, so it is null until onCreate runs.
     */
    public Context context;

    protected View layout;
    /**
     * Holds the bundle given to onCreate, which is null on a fresh start.
     */
    public Bundle mSaveInstanceState;
    public static final String SAVE_FLAG = "save_flag";

    /**
     * Looked up only in loading(), so loadComplete() or loadError() called before loading() find
     * null and skip the indicator.
     */
    protected TitanicTextView loadingTv;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Fires 8 seconds after loading() and shows the toast only while both the indicator
            // and its loading_main child are still visible.
            if (loadingTv.getVisibility() == View.VISIBLE&&loadingTv.findViewById(R.id.loading_main).getVisibility() == View.VISIBLE){
                Toast.makeText(BaseActivity.this, "加载中...", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSaveInstanceState = savedInstanceState;
        context = this;
    }

    /**
     * Does nothing by default; subclasses with a SwipeRefreshLayout override it.
     */
    @Override
    public void onRefresh() {

    }


    public void loading() {
        loadingTv = (TitanicTextView) findViewById(R.id.loading_tv);
        if (layout != null) {
            // INVISIBLE rather than GONE keeps the content's space in the layout while loading.
            layout.setVisibility(View.INVISIBLE);
        }
        if (loadingTv != null) {
            loadingTv.setVisibility(View.VISIBLE);
            loadingTv.showLoading();
            // Calling loading() twice posts the check twice; removeCallbacks in loadComplete()
            // removes every pending post of this runnable.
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
        handler.removeCallbacks(runnable);
    }

    /**
     * Leaves the delayed check pending, so the toast can still appear if the loading_main child is
     * visible when it fires.
     */
    public void loadError() {
        if (loadingTv != null) {
            loadingTv.showReloading();
        }
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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

    /**
     * Its (View) signature lets layouts name it as a click handler.
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Cancels the delayed check so it cannot run after the activity is destroyed.
        handler.removeCallbacks(runnable);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        super.onDestroy();
        // Only Fresco's memory caches are cleared; disk caches are left alone.
        clearCache();
        setContentView(R.layout.empty_);
        ActivityManager.getInstance().exitView(this);
        Logger.t(getClass().getSimpleName()).d(this + "");
    }


    private void clearCache() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
    }

    /**
     * Only the dialog from the latest initDialog call is kept here.
     */
    public ProgressDialog mDialog;

    public void initDialog(Context cont, boolean cancelable) {
        Activity cont1 = this;
        // When this activity is embedded in a parent activity, the dialog is shown on the parent.
        if (cont1.getParent() != null) {
            cont1 = cont1.getParent();
        }
        mDialog = ProgressDialog.show(cont1, "提示", "正在加载，请稍等...", true, cancelable);
    }

    public void disDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            // cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
            mDialog.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
