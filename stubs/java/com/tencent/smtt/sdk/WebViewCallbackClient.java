/*
 * Stand-in for the X5 WebView's WebViewCallbackClient (com.tencent.tbs:tbssdk; no registry that this build reaches
 * serves it): when set on a WebView, its touch and scroll
 * methods go here instead, and the client calls the WebView's super_* methods for the default behaviour.
 */
package com.tencent.smtt.sdk;

import android.view.MotionEvent;
import android.view.View;

public interface WebViewCallbackClient {
    void invalidate();

    void computeScroll(View view);

    boolean dispatchTouchEvent(MotionEvent event, View view);

    boolean onInterceptTouchEvent(MotionEvent event, View view);

    boolean onTouchEvent(MotionEvent event, View view);

    void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view);

    void onScrollChanged(int l, int t, int oldl, int oldt, View view);

    boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                         int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view);
}
