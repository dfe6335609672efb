package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

/**
 * Asked by the editor's web view for the Authorization header of an image request.
 */
public interface EditorWebListener {
    String onAuthHeaderRequested(String url);
}
