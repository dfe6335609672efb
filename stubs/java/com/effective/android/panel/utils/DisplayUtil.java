/*
 * Stand-in for PanelSwitchHelper's DisplayUtil (com.effective.android:panelSwitchHelper, published on jcenter only;
 * no registry that this build reaches serves it): screen and window
 * measures.
 */
package com.effective.android.panel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class DisplayUtil {
    private DisplayUtil() {
    }

    /** Whether the screen is in portrait. */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Whether the window shows a navigation bar. */
    public static boolean isNavigationBarShow(Context context, Window window) {
        return navigationBarHeight(context) > 0 && getScreenRealHeight(window) > getScreenHeightWithoutSystemUI(window) + getStatusBarHeight(window);
    }

    /** Whether the window is full screen (immersive). */
    public static boolean isFullScreen(Window window) {
        return (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
                || (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    /** Navigation bar height in px; 0 when the window shows none. */
    public static int getNavigationBarHeight(Context context, Window window) {
        return isNavigationBarShow(context, window) ? navigationBarHeight(context) : 0;
    }

    /** Status bar height in px: the top of the window's visible frame. */
    public static int getStatusBarHeight(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }

    /** Top of the content view in the window (status bar and any title bar above it). */
    public static int getToolbarHeight(Window window) {
        View content = window.getDecorView().findViewById(android.R.id.content);
        int[] location = new int[2];
        content.getLocationInWindow(location);
        return location[1];
    }

    /** Height of the whole window. */
    public static int getScreenRealHeight(Window window) {
        return window.getDecorView().getRootView().getHeight();
    }

    /** Height of the window without the status and navigation bars. */
    public static int getScreenHeightWithoutSystemUI(Window window) {
        Rect frame = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height();
    }

    /** Screen height without the navigation bar. */
    public static int getScreenHeightWithoutNavigationBar(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static int navigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
