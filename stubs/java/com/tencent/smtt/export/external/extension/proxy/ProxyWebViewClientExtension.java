/*
 * Stand-in for the X5 WebView's ProxyWebViewClientExtension (com.tencent.tbs:tbssdk; no registry that this build
 * reaches serves it): touch and scroll hooks that only the
 * X5 core calls. Without an X5 core (getX5WebViewExtension() is null) nothing calls them; a WebViewCallbackClient
 * gets the same hooks from the system WebView.
 */
package com.tencent.smtt.export.external.extension.proxy;

import android.view.MotionEvent;
import android.view.View;

public class ProxyWebViewClientExtension {
    public void invalidate() {
    }

    public void computeScroll(View view) {
    }

    public boolean dispatchTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public boolean onInterceptTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event, View view) {
        return false;
    }

    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
    }

    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
        return false;
    }
}
