/*
 * Binds a web view to its activity and keeps that activity as its OnFullScreenStateChangeListener
 * when the activity implements the interface.
 */
package com.lorroro.m.jscallback;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.sdk.WebView;

public class FullScreenCallback extends BaseJsCallBack {
    private OnFullScreenStateChangeListener onFullScreenStateChangeListener;

    public FullScreenCallback(FragmentActivity activity, WebView mWebView) {
        super(activity, mWebView);
        if (activity instanceof OnFullScreenStateChangeListener) {
            onFullScreenStateChangeListener = (OnFullScreenStateChangeListener) activity;
        }
    }
}
