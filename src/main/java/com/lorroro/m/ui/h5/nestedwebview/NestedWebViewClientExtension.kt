/*
 * Forwards each touch and scroll hook of the X5 web view extension to the WebViewCallbackClient
 * given at construction. Every hook passes its arguments on unchanged, and the ones that return a
 * Boolean hand back the client's result, so the client alone decides how the page scrolls. The
 * client owns all scroll and touch handling; the extension keeps no state of its own.
 */
package com.lorroro.m.ui.h5.nestedwebview

import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.sdk.WebViewCallbackClient

/**
 * Hands the X5 core's touch and scroll hooks to the same callback client that the system web view
 * reports to, so both cores scroll the page the same way inside a nested layout.
 */
class NestedWebViewClientExtension(private val client: WebViewCallbackClient) : ProxyWebViewClientExtension() {
    override fun computeScroll(view: View?) {
        client.computeScroll(view)
    }

    /**
     * The Boolean returned is whether the touch event was handled; it comes straight from the
     * client.
     */
    override fun dispatchTouchEvent(event: MotionEvent?, view: View?): Boolean {
        return client.dispatchTouchEvent(event, view)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?, view: View?): Boolean {
        return client.onInterceptTouchEvent(event, view)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, view: View?) {
        client.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int, view: View?) {
        client.onScrollChanged(l, t, oldl, oldt, view)
    }

    override fun onTouchEvent(event: MotionEvent?, view: View?): Boolean {
        return client.onTouchEvent(event, view)
    }

    /**
     * The client's result becomes the web view's overScrollBy result, so the client decides
     * whether the scroll is clamped at the page's ends.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int,
                              maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean, view: View?): Boolean {
        return client.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY,
            isTouchEvent, view)
    }

    /**
     * Redraw requests from the X5 core are also left to the client.
     */
    override fun invalidate() {
        client.invalidate()
    }
}
