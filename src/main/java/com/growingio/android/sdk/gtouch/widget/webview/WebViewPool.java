/*
 * Reuses TouchWebView instances. getWebView hands out an idle view or builds a new one, and
 * recycleWebView detaches a returned view and either keeps it idle or destroys it. Both methods
 * lock on the singleton pool.
 */
package com.growingio.android.sdk.gtouch.widget.webview;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.growingio.android.sdk.gtouch.GTouchManager;

import java.util.ArrayList;
import java.util.List;

public class WebViewPool {

    /**
     * At most one idle view is kept; views recycled beyond that are destroyed.
     */
    private static final int MAX_SIZE = 1;

    private final List<TouchWebView> mAvailable = new ArrayList<>();
    /**
     * Tracks views that have been handed out. recycleWebView removes from it, but a view that is
     * not in it is still accepted and pooled.
     */
    private final List<TouchWebView> mInUse = new ArrayList<>();

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return SingleInstance.INSTANCE;
    }

    public synchronized TouchWebView getWebView() {
        TouchWebView webView;
        if (!mAvailable.isEmpty()) {
            webView = mAvailable.remove(0);
        } else {
            webView = new TouchWebView(GTouchManager.getInstance().getAppContext());
        }
        mInUse.add(webView);
        return webView;
    }

    public synchronized void recycleWebView(TouchWebView webView) {
        if (webView == null) {
            return;
        }

        mInUse.remove(webView);
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.clearView();

        if (mAvailable.size() < MAX_SIZE) {
            mAvailable.add(webView);
        } else {
            // A discarded view is stopped, has JavaScript, history and child views cleared, and is
            // then destroyed; it must not be used after this.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Holder class: INSTANCE is created when getInstance first touches it, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingleInstance {
        private static final WebViewPool INSTANCE = new WebViewPool();
    }
}
