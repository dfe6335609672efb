/*
 * Base activity for the app's screens. It reads tracking extras from the launching intent, records
 * lifecycle events, gives each instance and each resumed period a hashed id, and finishes itself
 * when the in-app exit broadcast arrives. onCreate registers the exit receiver and onDestroy
 * unregisters it, so the two must stay paired. Subscriptions collect in a lazily created composite
 * that is cleared on destroy. It also offers a ViewModelProvider scoped to the application rather
 * than to the activity.
 */
package com.lorroro.m.base;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.stat.AppInfo2;
import com.lorroro.m.stat.ExposureTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.dialog.ui.DialogCommonActivity;
import com.lorroro.dialog.ui.DialogSurveyActivity;
import com.lorroro.m.dialog.MarketPraiseActivity;
import com.lorroro.dialog.ui.OpenPushActivity;
import com.lorroro.m.router.AppSwitchRouter;
import com.lorroro.m.utils.ContextUtil;
import com.lorroro.m.utils.HashUtil;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Broadcast action that finishes every live BaseActivity; the receiver is registered as not
     * exported, so it only receives broadcasts sent from within the app.
     */
    private static final String ACTION = "action.exit";

    public static final String PARAM_PRE_PAGE = "pre_page";
    public static final String PARAM_OBJ_ID = "obj_id";
    public static final String PARAM_OBJ_TYPE = "obj_type";
    public static final String PARAM_OBJ_STATSIGN = "obj_statSign";

    /**
     * onCreate overwrites these with getStringExtra, which gives null when an extra is missing, so
     * after onCreate they may be null rather than empty.
     */
    public String pre_page = "";
    public String obj_id = "";
    public String obj_type = "";
    public String obj_statSign = "";

    /**
     * Set once in onCreate from the class name, the identity hash and the current time, so it
     * differs between two instances of the same screen.
     */
    public String pageRecordId;

    /**
     * Rebuilt on every onResume and set to "" in onPause, so it is non-empty only while the screen
     * is resumed and null before the first resume.
     */
    public String showId;

    private final ExitReceiver exitReceiver = new ExitReceiver();

    public CompositeDisposable mCompositeDisposable;

    /**
     * The composite is created on first use, so clearDisposable before any add does nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        if (mCompositeDisposable != null) {
            // clear disposes the added subscriptions but keeps the container usable, so
            // addDisposable still works afterwards.
            mCompositeDisposable.clear();
        }
    }


    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        pre_page = getIntent().getStringExtra(PARAM_PRE_PAGE);
        obj_id = getIntent().getStringExtra(PARAM_OBJ_ID);
        obj_type = getIntent().getStringExtra(PARAM_OBJ_TYPE);
        obj_statSign = getIntent().getStringExtra(PARAM_OBJ_STATSIGN);
        super.onCreate(savedInstanceState);
        pageRecordId = HashUtil.hash(getClass().getSimpleName() + hashCode() + System.currentTimeMillis());
        // TextUtils.isEmpty treats null as empty, so a missing obj_id or obj_type skips the
        // exposure record.
        if (!TextUtils.isEmpty(obj_id) && !TextUtils.isEmpty(obj_type)) {
            ExposureTracker.trackObject(obj_id, obj_type, pre_page);
        }
        AppInfo2.recordLifecycle(getClass().getSimpleName(), "onCreate", ContextUtil.describe((Context) this), this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION);
        ContextCompat.registerReceiver(this, exitReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override protected void onResume() {
        super.onResume();
        showId = HashUtil.hash(getClass().getSimpleName() + hashCode() + System.currentTimeMillis());
        AppInfo2.recordResume(this);

        // The four dialog-style activities skip the switch dispatch and leave the pending flag as
        // it is, so the next full screen to resume consumes it.
        if (!(this instanceof DialogCommonActivity) && !(this instanceof DialogSurveyActivity) && !(this instanceof MarketPraiseActivity) && !(this instanceof OpenPushActivity)) {
            // The application-wide flag is consumed by the first qualifying resume. If it is set,
            // it is reset and 1 is dispatched; otherwise 0 is dispatched.
            if (JApplication.getInstance().pendingSwitchIn) {
                JApplication.getInstance().pendingSwitchIn = false;
                AppSwitchRouter.dispatch(this, 1);
            } else {
                JApplication.getInstance().pendingSwitchIn = false;
                AppSwitchRouter.dispatch(this, 0);
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; the subscriptions are cleared after
        // super.onDestroy.
        unregisterReceiver(exitReceiver);
        clearDisposable();

        AppInfo2.recordLifecycle(getClass().getSimpleName(), "onDestroy", ContextUtil.describe((Context) this), this);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also handed to the Tencent SDK with no listener, so its login
        // or share callbacks can complete from any screen.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }

    @Override protected void onPause() {
        super.onPause();
        AppInfo2.recordPause(this);
        showId = "";
    }

    /**
     * Non-static inner receiver, so finish() acts on the activity that registered it.
     */
    class ExitReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            finish();
        }
    }

    


    /**
     * Returns the activity's Application, failing if it is not attached yet.
     */
    private Application checkApplication(Activity activity) {
        Application application = activity.getApplication();
        if (application == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }
        return application;
    }

    /**
     * Uses the AndroidViewModelFactory singleton for the activity's application; checkApplication
     * makes this throw before the activity is attached.
     */
    private ViewModelProvider.Factory getAppFactory(Activity activity) {
        Application application = checkApplication(activity);
        return ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    /**
     * The store owner is the application instance, not this activity. View models from this
     * provider are shared by activities that use it and are not cleared when this activity is
     * destroyed.
     */
    protected ViewModelProvider getAppViewModelProvider(Activity activity) {
        return new ViewModelProvider(JApplication.getInstance(), getAppFactory(activity));
    }

}
