/*
 * Declares the contract an overlay view implements: building its View into a FrameLayout parent,
 * initialising with a Context, attaching to a container, following resume, pause and destroy,
 * toggling visibility, and reporting whether it is showing or floating.
 */
package com.lorroro.m.ui.live.floatView.system;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.Nullable;

public interface FloatViewInterface {

    /**
     * 用于创建浮层view
     */
    @Nullable
    View createView(@Nullable Context context,@Nullable FrameLayout parent);

    /**
     * 用于初始化
     */
    void onCreate(@Nullable Context context);

    /**
     * 添加到容器
     */
    void attachTo(@Nullable FrameLayout container);

    void onResume();

    void onPause();

    boolean onBackPressed();

    void onDestroy();

    void show();

    void hide();

    /**
     * 是否显示出来
     */
    boolean isShowing();

    /**
     * 是否是悬浮窗
     */
    boolean isFloating();

    void setFloatViewListener(@Nullable FloatViewLayoutParams floatViewListener);
}
