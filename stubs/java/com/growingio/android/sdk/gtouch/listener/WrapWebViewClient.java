/*
 * Stand-in for the GrowingIO touch SDK's WrapWebViewClient (com.growingio.android.sdk.gtouch; no registry that this build
 * reaches serves the SDK): the WebViewClient that the SDK's BaseWebView tells of a page's start, load and failure. By
 * default it does nothing with them; CacheWebViewClient and the popup's client override what they need.
 */
package com.growingio.android.sdk.gtouch.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WrapWebViewClient extends WebViewClient {

    public void onPageStarted(WebView view, String url) {
    }

    public void onLoadSuccess(WebView view, String url) {
    }

    public void onLoadFailed(WebView view, int errorCode, String description, String failingUrl) {
    }
}
