package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The editor's web view that runs its scripts as javascript: URLs, which every WebView takes.
 */
public class EditorWebViewCompatibility extends EditorWebViewAbstract {

    public EditorWebViewCompatibility(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void execJavaScriptFromString(String javaScript) {
        loadUrl("javascript:" + javaScript);
    }
}
