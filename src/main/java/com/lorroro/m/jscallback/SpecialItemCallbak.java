/*
 * Gathers a banner image, share information, scroll height, title and collection flag from HTML
 * passed by the web view's JavaScript, keeping them in fields across calls. showSource parses the
 * HTML with Jsoup, updates each field from the element with the matching id, and reports the
 * current values when the activity implements OnSpecialItemStateChangeListener.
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

public class SpecialItemCallbak extends BaseJsCallBack {
    private String banner_url = "";
    private String title = "";

    private int scroll_height = 0;
    private int collection = 0;
    /**
     * Starts as an empty ApiShareInfo, so the listener gets an object even before any share_info
     * text has been decoded.
     */
    private ApiShareInfo shareInfoChangeable = new ApiShareInfo();

    private OnSpecialItemStateChangeListener listener;

    public SpecialItemCallbak(Activity activity, WebView mWebView) {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        super((FragmentActivity) activity, mWebView);
        if (activity instanceof OnSpecialItemStateChangeListener) {
            listener = (OnSpecialItemStateChangeListener) activity;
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
            banner_url = doc.body().getElementById("banner_url").text();
        }

        Element share_info_element = doc.body().getElementById("share_info");
        if (share_info_element != null) {
            String share_info_str = share_info_element.text();
            if (!TextUtils.isEmpty(share_info_str)) {
                shareInfoChangeable = new Gson().fromJson(share_info_str, ApiShareInfo.class);
            }
        }

        Element scroll_height_element = doc.body().getElementById("scroll_height");
        // A missing element keeps the previous height, while empty text resets it to 0.
        if (scroll_height_element != null) {
            if (!TextUtils.isEmpty(scroll_height_element.text())) {
                scroll_height = Integer.valueOf(scroll_height_element.text());
            } else {
                scroll_height = 0;
            }
        }

        Element title_element = doc.body().getElementById("top_title");
        // The title changes only on non-empty text, so a blank top_title keeps the earlier title.
        if (title_element != null && !TextUtils.isEmpty(title_element.text())) {
            title = title_element.text();
        }

        Element collection_element = doc.body().getElementById("collection");
        // A missing element keeps the previous flag; otherwise the value is forced to 0 or 1, so
        // "1" gives 1 while "", "0" or "2" all give 0.
        if (collection_element != null) {
            if (!TextUtils.isEmpty(collection_element.text())) {
                collection = Integer.valueOf(collection_element.text());
            } else {
                collection = 0;
            }

            if (collection != 1) {
                collection = 0;
            }
        }

        if (listener != null) {
            listener.setData(banner_url, shareInfoChangeable, scroll_height, collection,title);
        }
    }
}
