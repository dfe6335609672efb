/*
 * Base activity that reads page-tracking extras from its Intent, sends a page-show event on every
 * resume and pause, and finishes when the app broadcasts the exit action. Each instance gets a
 * pageRecordId at creation and a new showId on each resume, which onPause sends and then clears,
 * so a resume and its pause share one showId. It also records startup timing from onCreate to
 * window focus, collects Rx disposables that onDestroy clears, and forwards activity and
 * permission results to the Tencent and EasyPermission helpers.
 */
package com.lorroro.base.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.base.utils.Md5Utils;
import com.lorroro.m.monitor.startUp.StartUpTracker;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zyq.easypermission.EasyPermissionHelper;

import app.device.info.DeviceInfoKt;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Broadcasting this action makes every BaseActivity that has been created and not yet
     * destroyed call finish.
     */
    private static final String ACTION = "action.exit";

    /**
     * Created on the first addDisposable call; onDestroy clears it but does not replace it.
     */
    public io.reactivex.disposables.CompositeDisposable mCompositeDisposable;

    public String pre_page = "";
    public String pageRecordId;
    public String showId;

    /**
     * Tracking fields start empty, and onCreate overwrites them from matching Intent extras;
     * from_c_id stays null when its extra is absent.
     */
    public String obj_id = "";
    public String obj_type = "";
    public String obj_statSign = "";
    public String from_c_id;
    public String obj_url = "";

    //数据上报参数
    public static final String PARAM_PAGE_NAME = "pageName";
    public static final String PARAM_PRE_PAGE = "pre_page";
    public static final String PARAM_OBJ_ID = "obj_id";
    public static final String PARAM_OBJ_TYPE = "obj_type";
    public static final String PARAM_OBJ_STATSIGN = "obj_statSign";
    public static final String PARAM_OBJ_URL = "obj_url";
    public static final String PARAM_OBJ_FROM_CID = "from_c_id";
    public static final int RC_CODE_PERMISSION_PHOTO = 1024;


    public String child_cid;
    public String child_showId;

    /**
     * Throws when the activity has no Application yet, so a null Application never reaches the
     * factory.
     */
    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    public ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    /**
     * 增加 RxJava订阅关系
     *
     * @param subscription 订阅关系
     */
    public void addDisposable(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the Tencent SDK, with no listener.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StartUpTracker.INSTANCE.recordStart(this.getClass().getSimpleName());
        // Extras are read before this method returns, so subclass code after its own
        // super.onCreate call already sees them.
        if (getIntent().hasExtra(PARAM_PRE_PAGE)) {
            pre_page = getIntent().getStringExtra(PARAM_PRE_PAGE);
        }
        if (getIntent().hasExtra(PARAM_OBJ_ID)) {
            obj_id = getIntent().getStringExtra(PARAM_OBJ_ID);
        }
        if (getIntent().hasExtra(PARAM_OBJ_TYPE)) {
            obj_type = getIntent().getStringExtra(PARAM_OBJ_TYPE);
        }
        if (getIntent().hasExtra(PARAM_OBJ_STATSIGN)) {
            obj_statSign = getIntent().getStringExtra(PARAM_OBJ_STATSIGN);
            // Only obj_statSign is reset to empty when the extra is present but holds no string;
            // the other fields can become null that way.
            if (null == obj_statSign) {
                obj_statSign = "";
            }
        }
        if (getIntent().hasExtra(PARAM_OBJ_FROM_CID)) {
            from_c_id = getIntent().getStringExtra(PARAM_OBJ_FROM_CID);
        }

        if (getIntent().hasExtra(PARAM_OBJ_URL)) {
            obj_url = getIntent().getStringExtra(PARAM_OBJ_URL);
        }
        super.onCreate(savedInstanceState);
        // Hashes the class name, instance hash and current time, so each instance gets its own
        // record id, which fills two argument slots of every page-show event.
        pageRecordId = Md5Utils.INSTANCE.md5(this.getClass().getSimpleName() + this.hashCode() + System.currentTimeMillis());
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);
        // Registered as not exported, and unregistered in onDestroy, so registration and
        // unregistration each run once per instance.
        ContextCompat.registerReceiver(this, exitReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        LogUtils.info("zhangsan", "base:" + pageRecordId);
    }

    /**
     * Initialized at construction, before onCreate registers it, whatever its place in the class
     * body.
     */
    private final ExitReceiver exitReceiver = new ExitReceiver();

    class ExitReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // As an inner class, it calls finish on the enclosing activity.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the clear that follows disposes every
        // subscription added through addDisposable.
        unregisterReceiver(exitReceiver);
        clearDisposable();
    }

    @Override
    protected void onPause() {
        super.onPause();
        String showEndTime = DeviceInfoKt.getTimestampSecondsString();
        String showStartTime = null;
        // The end time is set and the start time left null, the reverse of onResume; the event
        // goes out before showId is cleared, so it carries the showId from that resume.
        BaseAnalysisUtil.Companion.trackPageShow(obj_id, obj_type, pageRecordId, showStartTime, showEndTime, pre_page, pageRecordId, showId, this.getClass().getSimpleName(), from_c_id, obj_statSign, obj_url);
        showId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new showId for each resume, built the same way as pageRecordId.
        showId = Md5Utils.INSTANCE.md5(this.getClass().getSimpleName() + this.hashCode() + System.currentTimeMillis());
        String showStartTime = DeviceInfoKt.getTimestampSecondsString();
        String showEndTime = null;
        BaseAnalysisUtil.Companion.trackPageShow(obj_id, obj_type, pageRecordId, showStartTime, showEndTime, pre_page, pageRecordId, showId, this.getClass().getSimpleName(), from_c_id, obj_statSign, obj_url);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, not only the first, each time closing the timing that
            // recordStart opened in onCreate.
            StartUpTracker.INSTANCE.recordEnd(this.getClass().getSimpleName());
        }
    }

    /**
     * 权限申请回调所需处理
     *
     * @param requestCode  请求码
     * @param permissions  申请权限明细
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
