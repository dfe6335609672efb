package com.lorroro.m.ui.view.statusbarHelper;

import android.app.Activity;

/**
 * Contract for switching the status bar text between dark and light; callers check the returned
 * flag.
 */
public interface IHelper {
    /**
     *
     * @param activity 需要修改状态栏字体颜色的Activity
     * @param dark 当状态栏颜色为浅色时需要传入true 文字呈黑色
     *             当状态栏颜色偏深色时需要传入false 文字呈白色
     * @return 修改的结果 成功返回true 失败返回false
     */
    boolean setStatusBarLightMode(Activity activity, boolean dark);
}
