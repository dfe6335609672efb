/*
 * A Tencent X5 WebView that wires one NestedWebViewCallback into both its client extension and its
 * callback client, so its touch and scroll callbacks go through that object.
 */
package com.lorroro.m.ui.h5.nestedwebview

import android.content.Context
import android.util.AttributeSet
import com.lorroro.m.ui.h5.NestedWebViewCallback
import com.tencent.smtt.sdk.WebView

/**
 * X5WebView 需要使用SystemWebView 请改为 WebView
 */
class NestedX5WebView : WebView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val client = NestedWebViewCallback(this)
        setWebViewClientExtension(NestedWebViewClientExtension(client))
        setWebViewCallbackClient(client)
    }
}
