/*
 * Callback type with a single no-argument void method, onImeBack.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

public interface OnImeBackListener {
    void onImeBack();
}
