/*
 * Pulls share information out of page HTML from the web view's JavaScript and passes it to the
 * hosting activity when it implements OnWikiChangeListener. showSource parses the HTML with Jsoup,
 * decodes the share_info element's text as JSON with Gson, and reports the current result on every
 * call.
 */
package com.lorroro.m.jscallback;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.entity.ApiShareInfo;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WikiCallback extends BaseJsCallBack {
    private OnWikiChangeListener listener;
    /**
     * Starts null and keeps the last decoded value, so a page without share_info text reports the
     * earlier result or null.
     */
    private ApiShareInfo shareInfoChangeable;

    public WikiCallback(Activity activity, WebView mWebView) {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        super((FragmentActivity) activity, mWebView);
        if (activity instanceof OnWikiChangeListener) {
            listener = (OnWikiChangeListener) activity;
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
