/*
 * Declares a registry of overlay views tied to Activities. It receives Activity created, resumed,
 * paused and destroyed callbacks, adds AbsFloatView instances, removes them by class or tag, and
 * answers lookups by instance, class or tag. getFloatViews returns one Activity's views as a
 * String-keyed map, and dispatchEvent hands on a FloatViewIntent and returns a boolean.
 */
package com.lorroro.m.ui.live.floatView.system;

import android.app.Activity;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FloatViewManagerInterface {

    /**
     * 传递事件
     */
    boolean dispatchEvent(@NotNull FloatViewIntent event);

    /**
     * Every Activity parameter is Nullable, so implementations must tolerate a null Activity here
     * and in the add, remove and get methods.
     */
    void onActivityCreated(@Nullable Activity activity);

    void onActivityResumed(@Nullable Activity activity);

    void onActivityPaused(@Nullable Activity activity);

    void onActivityDestroyed(@Nullable Activity activity);

    /**
     * 添加浮窗
     */
    void addFloatView(@Nullable Activity activity,@Nullable AbsFloatView view);

    /**
     * 移除某 class 的浮层
     */
    void removeFloatViewByClass(@Nullable Activity activity,@Nullable Class<? extends AbsFloatView> viewClass);

    /**
     * 移除某种 tag 类型的浮层
     */
    void removeFloatViewByTag(@Nullable Activity activity,@Nullable String tag);

    void release();

    void recycle();

    void clear();

    /**
     * 包含某 AbsFloatView 实例
     */
    boolean containsFloatView(@NotNull AbsFloatView absFloatView);

    /**
     * 包含某 classType 的浮窗view
     */
    boolean hasFloatViewOfClass(@Nullable Class<? extends AbsFloatView> clazz);

    /**
     * 包含某个 tag 的浮窗 view
     */
    boolean hasFloatViewWithTag(@Nullable String tag);

    /**
     * 获取某个 tag 的 AbsFloatView
     */
    @Nullable AbsFloatView getFloatView(@Nullable Activity activity,@Nullable String tag);

    /**
     * 获取 activity 的所有浮层
     */
    @Nullable Map<String,AbsFloatView> getFloatViews(@Nullable Activity activity);
}
