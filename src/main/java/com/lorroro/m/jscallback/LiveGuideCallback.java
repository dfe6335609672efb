/*
 * Collects guide page state (banner image, counts, favorite and like flags, guide uid, title,
 * share information and scroll height) from HTML passed by the web view's JavaScript. Each
 * showSource call parses the HTML with Jsoup, updates fields from elements found by id, and keeps
 * earlier values for absent elements. When the activity implements OnLiveGuideStateChangeListener,
 * the merged values are packed into a fresh BannerGuide and also passed one by one to setData.
 */
package com.lorroro.m.jscallback;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.entity.ApiShareInfo;
import com.entity.BannerGuide;
import com.entity.LiveGuideInfo;
import com.entity.PhotoDeedInfo;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class LiveGuideCallback extends BaseJsCallBack {
    /**
     * These fields live across showSource calls, so each report merges the current page with what
     * earlier calls supplied.
     */
    private String banner_url = "";
    private int counter_favorite = 0;
    private int counter_share = 0;
    private int counter_comment = 0;
    private int counter_like = 0;//点赞

    private int is_fav = 0;
    private int is_like = 0;
    private String mUid = "";
    private String title = "";

    private int scroll_height = 0;

    /**
     * Starts as an empty ApiShareInfo rather than null and is replaced only when share_info has
     * non-empty text.
     */
    private ApiShareInfo shareInfoChangeable = new ApiShareInfo();

    /**
     * Stays null when the activity does not implement the listener interface; parsing still runs
     * but nothing is reported.
     */
    private OnLiveGuideStateChangeListener mListener = null;

    public LiveGuideCallback(FragmentActivity activity, WebView mWebView) {
        super(activity, mWebView);
        if (activity instanceof OnLiveGuideStateChangeListener) {
            mListener = (OnLiveGuideStateChangeListener) activity;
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
        Element counter_favorite_element = doc.body().getElementById("counter_favorite");
        // The favorite, share and comment counts are read only while they are still 0, so the
        // first nonzero value sticks across later calls. Empty text is skipped; other
        // non-numeric text throws NumberFormatException.
        if (counter_favorite_element != null && counter_favorite == 0 && !TextUtils.isEmpty(counter_favorite_element.text())) {
            counter_favorite = Integer.valueOf(counter_favorite_element.text());
        }
        Element counter_share_element = doc.body().getElementById("counter_share");
        if (counter_share_element != null && counter_share == 0 && !TextUtils.isEmpty(counter_share_element.text())) {
            counter_share = Integer.valueOf(counter_share_element.text());
        }
        Element counter_comment_element = doc.body().getElementById("counter_comment");
        if (counter_comment_element != null && counter_comment == 0 && !TextUtils.isEmpty(counter_comment_element.text())) {
            counter_comment = Integer.valueOf(counter_comment_element.text());
        }
        Element guide_uid_element = doc.body().getElementById("guide_uid");
        // mUid is overwritten whenever the element exists, so an empty guide_uid element sets it
        // to the empty string.
        if (guide_uid_element != null) {
            mUid = guide_uid_element.text();
        }
        //是否喜欢
        Element favorite_element = doc.body().getElementById("favorite");
        // The favorite flag, like flag and like count are not sticky: any non-empty text replaces
        // them, so favorite text "1" then "0" leaves is_fav at 0.
        if (favorite_element != null && !TextUtils.isEmpty(favorite_element.text())) {
            is_fav = Integer.valueOf(favorite_element.text());
        }
        //是否点赞
        Element like_element = doc.body().getElementById("like");
        if (like_element != null && !TextUtils.isEmpty(like_element.text())) {
            is_like = Integer.valueOf(like_element.text());
        }
        //点赞数量
        Element counter_like_element = doc.body().getElementById("counter_like");
        if (counter_like_element != null && !TextUtils.isEmpty(counter_like_element.text())) {
            counter_like = Integer.valueOf(counter_like_element.text());
        }

        Element share_info_element = doc.body().getElementById("share_info");
        if (share_info_element != null) {
            String share_info_str = share_info_element.text();
            if (!TextUtils.isEmpty(share_info_str)) {
                // Malformed JSON makes Gson throw JsonSyntaxException out of this method.
                shareInfoChangeable = new Gson().fromJson(share_info_str, ApiShareInfo.class);
            }
        }

        // 滚动高度
        Element scroll_height_element = doc.body().getElementById("scroll_height");
        // A missing element keeps the previous height, while empty text resets it to 0.
        if (scroll_height_element != null) {
            if (!TextUtils.isEmpty(scroll_height_element.text())) {
                scroll_height = Integer.valueOf(scroll_height_element.text());
            } else {
                scroll_height = 0;
            }
        }

        Element top_title_element = doc.body().getElementById("top_title");
        // The title changes only on non-empty text, so a blank top_title keeps the earlier title.
        if (top_title_element != null && !TextUtils.isEmpty(top_title_element.text())) {
            title = top_title_element.text();
        }

        if (mListener != null) {
            // Built anew on each call from the stored fields; the share count has no slot in
            // PhotoDeedInfo and reaches the listener only as its own argument.
            BannerGuide guide = new BannerGuide();
            PhotoDeedInfo counter = new PhotoDeedInfo();
            counter.like = counter_like;
            counter.favorite = counter_favorite;
            counter.comments = counter_comment;

            LiveGuideInfo guide_info = new LiveGuideInfo();
            guide_info.is_favorited = is_fav;
            guide_info.is_liked = is_like;
            guide_info.title =title;

            guide.counter = counter;
            guide.guide_info = guide_info;

            // counter_favorite and is_fav go both inside guide and as separate arguments, with
            // equal values.
            mListener.setData(guide, banner_url, counter_favorite, is_fav, counter_share, counter_comment, mUid, shareInfoChangeable,scroll_height);
        }
    }
}
