/*
 * JavaScript callback that can be built from either a FragmentActivity or a Fragment plus its
 * WebView, passing both straight to BaseJsCallBack and adding nothing else.
 */
package com.lorroro.m.base.webview;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class HostJsCallBack extends BaseJsCallBack {
    public HostJsCallBack(FragmentActivity activity, WebView webView) {
        super(activity, webView);
    }

    public HostJsCallBack(Fragment fragment, WebView webView) {
        super(fragment, webView);
    }
}
