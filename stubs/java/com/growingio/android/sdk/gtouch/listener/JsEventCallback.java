/*
 * Stand-in for the GrowingIO touch SDK's JsEventCallback (com.growingio.android.sdk.gtouch; no registry that this build
 * reaches serves the SDK): what the SDK's BaseWebView hands on from its page's links, closing the popup or opening a url.
 */
package com.growingio.android.sdk.gtouch.listener;

public interface JsEventCallback {

    void closeSelf();

    void openUrl(String url);
}
