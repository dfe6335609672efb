/*
 * Stand-in for the X5 WebView's JsResult (com.tencent.tbs:tbssdk; no registry that this build reaches serves it):
 * the answer to a page's alert or confirm.
 */
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
