/*
 * Base activity that adds shared lifecycle behaviour on top of BaseActivity. Before the parent
 * onCreate it detects the status-bar type and runs ARouter injection. It clears the image memory
 * cache on pause and on certain memory-trim levels, and in debug mode it runs a shake detector
 * that opens the log screen. It also hosts a user-guide fragment in R.id.fl_content under
 * USER_GUIDE_TAG, and while that fragment is attached, back presses go to it instead of normal
 * back handling. onBackPressed reports to the click aspect in a finally block, so the aspect runs
 * even when the body throws.
 */
package com.lorroro.m.base;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.statusbarHelper.StatusBarHelper;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.ui.common.UserGuideFragment;
import com.lorroro.m.ui.debug.ShowDebugLogActivity;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.squareup.seismic.ShakeDetector;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import config.DebugConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BaseLifyCycleActivity extends BaseActivity {
    /**
     * addUserGuideFragment writes this same literal, and closeUserGuideFragment and onBackPressed
     * look it up. All three must agree or the guide fragment will not be found.
     */
    public  static final String USER_GUIDE_TAG = "user_guide_tag";
    /**
     * Created lazily on the first onResume in debug mode and then reused. It is started in
     * onResume and stopped in onPause, so the sensor is only listened to while the activity is in
     * the foreground. It stays null while debug mode is off.
     */
    ShakeDetector shakeDetector;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Applies the TransUtils notch and full-screen handling after the layout is set, so every
        // subclass that passes a layout resource id gets it.
        TransUtils.setCheckNotchFullScreen(this);
    }

    /**
     * Adds the fragment under the given tag and commits with commit(), which throws if called
     * after state has been saved. The add is reported to VdsAgent with both the original
     * transaction and the one returned by add.
     */
    protected void addFragment(@IdRes int containerViewId,
                               @NonNull Fragment fragment,
                               @NonNull String tag) {
        FragmentManager  supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        FragmentTransaction addedTransaction = fragmentTransaction.add(containerViewId,fragment,tag);
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, containerViewId, fragment, tag, addedTransaction);
        fragmentTransaction.commit();
    }

    /**
     * Builds the guide fragment from type and the x and y coordinates, then adds it to
     * R.id.fl_content under the guide tag. commitAllowingStateLoss lets this run after
     * onSaveInstanceState without throwing, but the add is not kept if state is later restored.
     * Each call adds a new fragment, and with two added, the tag lookups find only one of them.
     */
    public void addUserGuideFragment(int type,
            int x,
            int y) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        Fragment f = UserGuideFragment.Companion.create(type, x, y, null);
        FragmentTransaction addedTransaction = fragmentTransaction.add(R.id.fl_content,f,"user_guide_tag");
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_content, f, "user_guide_tag", addedTransaction);
        addedTransaction.commitAllowingStateLoss();
    }

    //移除用户引导页面
    public void closeUserGuideFragment() {
        // The cast assumes any fragment under this tag is a UserGuideFragment. If none is
        // attached, nothing happens. closePermisstion runs before the removal is committed.
        UserGuideFragment fragment =
                (UserGuideFragment) getSupportFragmentManager().findFragmentByTag(USER_GUIDE_TAG);
        if (fragment != null) {
            fragment.closePermisstion();
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The join point is built before the try so the finally block can use it.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        try {
            UserGuideFragment fragment =
                    (UserGuideFragment) getSupportFragmentManager().findFragmentByTag(USER_GUIDE_TAG);
            // While a guide fragment is attached, the back press goes only to that fragment, and
            // the activity's own back handling is skipped.
            if (fragment != null) {
                fragment.onBackPressed();
            } else {
                super.onBackPressed();
            }
        } finally {
            // Runs the aspect's back-click advice whether the branch above returns normally or
            // throws.
            ViewOnClickListenerAspectj.aspectOf().onViewClickBack(joinPoint);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A failed detection is printed and swallowed so creation continues. Detection and ARouter
        // injection both run before super.onCreate, so injected fields are already set when the
        // parent's onCreate runs.
        try {
            StatusBarHelper.detectStatusBarType(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the image loader's memory cache every time the activity leaves the foreground, not
        // only under memory pressure.
        BaseHhzImageLoader.clearMemoryCache();

        // Null if debug mode is off or onResume never created the detector.
        if(shakeDetector != null){
            shakeDetector.stop();
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState,
            @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, but here without the try/catch used in onCreate, so an exception
        // from this call propagates.
        StatusBarHelper.detectStatusBarType(this);

        // 开启摇一摇调起LOG界面
        if(DebugConfig.getInstance().isDebug()){
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            // One detector per activity instance, started on each resume and stopped in onPause. A
            // shake launches ShowDebugLogActivity with this activity as its context.
            if(shakeDetector == null){
                shakeDetector = new ShakeDetector(new ShakeDetector.Listener() {
                    @Override
                    public void hearShake() {
                        ShowDebugLogActivity.LaunchActivity(BaseLifyCycleActivity.this);
                    }
                });
            }
            shakeDetector.start(sensorManager);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level is logged at error level, including those that clear nothing.
        LogUtils.errorFromContext(this, "level "+level);
        // Only these four levels clear the image memory cache. Other levels, such as
        // TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_BACKGROUND, fall to default and do nothing.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                BaseHhzImageLoader.clearMemoryCache();
                break;
            default:
                break;
        }
    }

    /**
     * Static AspectJ description of the onBackPressed signature. The static initializer fills it
     * once, before any instance can call onBackPressed.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseLifyCycleActivity.java", BaseLifyCycleActivity.class);
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.lorroro.m.base.BaseLifyCycleActivity", "", "", "", "void"), 91);
    }
}
