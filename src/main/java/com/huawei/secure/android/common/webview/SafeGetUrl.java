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
     * Without a WebView, b() returns an empty string, not null. If m_2.a() is false, getUrl() runs
     * inside a Runnable given to n_2.a and this thread blocks on the latch until that Runnable has
     * stored the url through d().
     */
    private static final String c = "SafeGetUrl";

    private static final long d = 200L;

    private WebView b;
    private String a;

    public SafeGetUrl() {
    }

    public SafeGetUrl(WebView webView) {
        this.b = webView;
    }

    /**
     * 获取当前网页的url地址
     */
    public String b() {
        if (b == null) {
            return "";
        } else if (m_2.a()) {
            return b.getUrl();
        }
        final CountDownLatch latch = new CountDownLatch(1);
        n_2.a(new Runnable() {

            @Override
            public void run() {
                d(b.getUrl());
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, so a keeps whatever it held before, which may be
            // null.
            Log.e(c, "getUrlMethod: InterruptedException " + e.getMessage(), e);
        }
        return a;
    }

    public WebView c() {
        return b;
    }

    public void e(WebView webView) {
        this.b = webView;
    }

    public void d(String url) {
        this.a = url;
    }
}
