/*
 * Serves as the X5 WebView's callback client, passing each scroll, touch and overscroll callback
 * straight to the view's own super_ method. Only onTouchEvent adds behavior. It decides whether
 * the parent may intercept the gesture using overScrolled, which onOverScrolled sets from the
 * horizontal clamp flag and each ACTION_DOWN resets. A drag stays with the page until it hits a
 * horizontal edge, and after that the parent can take it.
 */
package com.lorroro.m.ui.h5

import android.annotation.TargetApi
import android.os.Build
import android.view.MotionEvent
import android.view.View
import com.lorroro.base.utils.LogUtils
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewCallbackClient

class NestedWebViewCallback(var webView: WebView) : WebViewCallbackClient {
    /**
     * Set on every ACTION_DOWN and not cleared in this class.
     */
    var tagTouched = false
    private var overScrolled: Boolean = false

    override fun computeScroll(view: View?) {
        webView.super_computeScroll()
    }

    override fun invalidate() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return webView.super_dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        return webView.super_onInterceptTouchEvent(ev)
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?) {
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Only the horizontal clamp counts, so vertical edges never free the parent here.
        overScrolled = clampedX
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
        webView.super_onScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent?, view: View?): Boolean {
        // Keep the parent from intercepting touches until the page has scrolled to its edge
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                tagTouched = true
                LogUtils.info("CallbackClient", "大标签被点击")
                overScrolled = false
                webView.parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, once a move pushes the page past a horizontal edge, clampedX is
                // true and the next move lets the parent intercept.
                webView.parent.requestDisallowInterceptTouchEvent(!overScrolled);
            }
            else -> {
                // Up, cancel, any other action and a null event all hand interception back to the
                // parent.
                webView.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return webView.super_onTouchEvent(ev)
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View?): Boolean {
        return webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent)
    }
}
