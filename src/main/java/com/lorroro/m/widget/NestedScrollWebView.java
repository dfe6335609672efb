/*
 * Wraps a Tencent X5 WebView whose inner view has nested scrolling turned on. The inner view sends
 * its touch, scroll and over-scroll calls to a callback client, and each of the client's methods
 * hands the call back to the web view's own handling. Only scroll changes do more: they are also
 * passed on to the ScrollInterface, if one is set.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

/**
 * The article and H5 pages' web view: it takes part in its parent's nested scrolling and reports
 * each scroll of the page to the ScrollInterface set on it (the headers fade with it).
 */
public class NestedScrollWebView extends WebView {

    public interface ScrollInterface {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Null until set, in which case scroll changes are only handled and never reported.
     */
    private ScrollInterface scrollInterface;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is set on the inner view that getView returns, because that view is the one
        // that scrolls.
        ViewCompat.setNestedScrollingEnabled(getView(), true);
        // The page scrolls inside the wrapped view; its scroll calls come here and are reported.
        setWebViewCallbackClient(new ScrollReporter());
    }

    public void setScrollInterface(ScrollInterface scrollInterface) {
        this.scrollInterface = scrollInterface;
    }

    /**
     * An inner class, so it can reach the outer view's super_ methods and the current
     * scrollInterface.
     */
    private final class ScrollReporter implements WebViewCallbackClient {
        @Override
        public void invalidate() {
        }

        @Override
        public void computeScroll(View view) {
            // Calling the default here keeps flings and other animated scrolling running.
            super_computeScroll();
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event, View view) {
            // Touch dispatch, interception and handling are passed back unchanged, so the page's
            // own gestures still work.
            return super_dispatchTouchEvent(event);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event, View view) {
            return super_onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event, View view) {
            return super_onTouchEvent(event);
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
            super_onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        @Override
        public void onScrollChanged(int l, int t, int oldl, int oldt, View view) {
            // The web view handles the scroll first, and only then does the listener get the new
            // and old offsets.
            super_onScrollChanged(l, t, oldl, oldt);
            if (scrollInterface != null) {
                scrollInterface.onScrollChanged(l, t, oldl, oldt);
            }
        }

        @Override
        public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                    int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent,
                                    View view) {
            // Returns the default result, so over-scroll limits and edge effects stay as the web
            // view sets them.
            return super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                    maxOverScrollX, maxOverScrollY, isTouchEvent);
        }
    }
}
