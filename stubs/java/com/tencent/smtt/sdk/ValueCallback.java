/*
 * Stand-in for the X5 WebView's ValueCallback (com.tencent.tbs:tbssdk; no registry that this build reaches serves
 * it): the system WebView's callback under X5's name.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
