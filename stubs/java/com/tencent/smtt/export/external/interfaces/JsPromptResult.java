/*
 * Stand-in for the X5 WebView's JsPromptResult (com.tencent.tbs:tbssdk; no registry that this build reaches serves
 * it): the answer to a page's prompt.
 */
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
    void confirm(String result);
}
