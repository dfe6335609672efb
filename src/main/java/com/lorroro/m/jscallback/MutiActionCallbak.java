/*
 * Extracts share information from page HTML sent by the web view's JavaScript and forwards it to
 * the hosting activity when it implements OnMutiActionStateChangeListener. The share_info
 * element's text is decoded as JSON into an ApiShareInfo with Gson, and the current result is
 * reported on every call.
 */
package com.lorroro.m.jscallback;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.entity.ApiShareInfo;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * des:与Js交互的主函数
 **/

public class MutiActionCallbak extends BaseJsCallBack {
    private OnMutiActionStateChangeListener listener;
    /**
     * Starts null and keeps the last decoded value, so a page lacking share_info text reports the
     * previous result or null.
     */
    private ApiShareInfo shareInfoChangeable;

    public MutiActionCallbak(FragmentActivity activity, WebView mWebView) {
        super(activity, mWebView);
        if (activity instanceof OnMutiActionStateChangeListener) {
            listener = (OnMutiActionStateChangeListener) activity;
        }
    }

    @JavascriptInterface
    public void showSource(String html) {
        if (!isActivityExist()) {
            return;
        }

        Document doc = Jsoup.parse(html);
        Element share_info_element = doc.body().getElementById("share_info");
        if (share_info_element != null) {
            String share_info_str = share_info_element.text();
            if (!TextUtils.isEmpty(share_info_str)) {
                shareInfoChangeable = new Gson().fromJson(share_info_str, ApiShareInfo.class);
            }
        }

        if (listener != null) {
            listener.setData(shareInfoChangeable);
        }
    }
}
