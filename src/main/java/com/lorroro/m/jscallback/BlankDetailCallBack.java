/*
 * Reads a banner image URL and a scroll height out of page HTML handed over by the web view's
 * JavaScript, and forwards them to the hosting activity when it implements OnBlankDetailListener.
 * Each showSource call parses the HTML with Jsoup, updates the stored fields from elements found
 * by id, and then reports the current values.
 */
package com.lorroro.m.jscallback;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.tencent.smtt.sdk.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class BlankDetailCallBack extends BaseJsCallBack {
    /**
     * Stays null when the activity does not implement OnBlankDetailListener; parsing still runs
     * but nothing is reported.
     */
    OnBlankDetailListener mListener;

    private String banner_url = "";
    private int scroll_height = 0;

    public BlankDetailCallBack(FragmentActivity activity, WebView mWebView) {
        super(activity, mWebView);
        if (activity instanceof OnBlankDetailListener) {
            mListener = (OnBlankDetailListener) activity;
        }
    }

    @JavascriptInterface
    public void showSource(String html) {
        if (!isActivityExist()) {
            return;
        }
        Document doc = Jsoup.parse(html);
        // 获取banner的图片
        if (doc.body().getElementById("banner_url") != null) {
            // When no banner_url element exists, the value from an earlier call, or the initial
            // empty string, is kept.
            banner_url = doc.body().getElementById("banner_url").text();
        }
        // 滚动高度
        Element scroll_height_element = doc.body().getElementById("scroll_height");
        // A missing element keeps the previous height, while an element with empty text resets it
        // to 0; text "320" gives 320.
        if (scroll_height_element != null) {
            if (!TextUtils.isEmpty(scroll_height_element.text())) {
                scroll_height = Integer.valueOf(scroll_height_element.text());
            } else {
                scroll_height = 0;
            }
        }
        // Runs on every call, even when no element matched, so the listener can receive the same
        // values again.
        if (mListener != null){
            mListener.setData(banner_url, scroll_height);
        }

    }
}
