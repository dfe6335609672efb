package com.huawei.secure.android.common.webview;

import android.util.Log;
import android.webkit.WebView;

import com.huawei.secure.android.common.util.m_2;
import com.huawei.secure.android.common.util.n_2;

import java.util.concurrent.CountDownLatch;

/**
 * 安全获取url
 *
 */
public class SafeGetUrl {
    /**
     * Without a WebView, getUrlMethod() returns an empty string, not null. If m_2.a() is false, getUrl() runs
     * inside a Runnable given to n_2.a and this thread blocks on the latch until that Runnable has
     * stored the url through setUrl().
     */
    private static final String TAG = "SafeGetUrl";

    private static final long d = 200L;

    private WebView webView;
    private String url;

    public SafeGetUrl() {
    }

    public SafeGetUrl(WebView webView) {
        this.webView = webView;
    }

    /**
     * 获取当前网页的url地址
     */
    public String getUrlMethod() {
        if (webView == null) {
            return "";
        } else if (m_2.a()) {
            return webView.getUrl();
        }
        final CountDownLatch latch = new CountDownLatch(1);
        n_2.a(new Runnable() {

            @Override
            public void run() {
                setUrl(webView.getUrl());
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, so url keeps whatever it held before, which may be
            // null.
            Log.e(TAG, "getUrlMethod: InterruptedException " + e.getMessage(), e);
        }
        return url;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
