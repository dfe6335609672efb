/*
 * Gives activities a screenshot hook that works only while they are in the foreground: the listen
 * manager is built in onCreate, started in onResume and stopped in onPause.
 * isHasScreenShotListener stops a start or a stop from running twice in a row. Each screenshot's
 * path is stored. onScreenShotHappened is called only after a subclass has turned base handling
 * off with setHandleScreenShotInBase(false); with the default of true, nothing more happens.
 */
package com.lorroro.m.ui.snapshot;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorroro.lib.utils.ScreenShotListenManager;
import com.lorroro.m.base.BaseLifeCycleWebActivity;

import io.reactivex.disposables.Disposable;

/**
 * 提供截屏回调的基类Activity
 */

public abstract class BaseScreenShotActivity extends BaseLifeCycleWebActivity {

    private boolean isHasScreenShotListener = false;
    private ScreenShotListenManager screenShotListenManager;
    private String path;

    Disposable subscribe;
    //是否由base处理截屏事件
    private boolean isHandleScreenShot = true;

    LinearLayout linearLayout;
    TextView textView;
    ImageView sharePhotoIv;
    View screenShotPendant;

    private void startScreenShotListen() {
        // Returns early so that a second onResume without an onPause between them does not
        // register the listener and start listening again.
        if (isHasScreenShotListener) {
            return;
        }
        if (screenShotListenManager != null) {
            screenShotListenManager.setListener(imagePath -> {
                path = imagePath;
                new StringBuilder().append("BaseActivity -> onShot: 获得截图路径：").append(imagePath);
                if (!isHandleScreenShot) {
                    onScreenShotHappened();
                }
            });
            screenShotListenManager.startListen();
            isHasScreenShotListener = true;
        }
    }

    /**
     * 子类覆盖此方法处理截屏事件
     */
    protected void onScreenShotHappened() {

    }

    private void stopScreenShotListen() {
        // Skips stopListen when nothing was started, so the manager is only stopped after a
        // matching start.
        if (!isHasScreenShotListener) {
            return;
        }
        if (screenShotListenManager != null) {
            screenShotListenManager.stopListen();
            isHasScreenShotListener = false;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenShotListenManager = ScreenShotListenManager.newInstance(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopScreenShotListen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startScreenShotListen();
    }

    /**
     * The listener reads this flag at each shot, not when it is registered, so changing it takes
     * effect on the next screenshot.
     */
    public void setHandleScreenShotInBase(boolean isHandleScreenShot) {
        this.isHandleScreenShot = isHandleScreenShot;
    }
}
