/*
 * Receives guide page state, both packed in a BannerGuide and as separate values, on top of the
 * shared web view callbacks.
 */
package com.lorroro.m.jscallback;

import com.entity.ApiShareInfo;
import com.entity.BannerGuide;

public interface OnLiveGuideStateChangeListener extends OnShowWebViewListener {
    void setData(BannerGuide guide, String banner_url, int counter_favorite, int is_fav, int counter_share, int counter_comment,String mUid, ApiShareInfo shareInfo, int scroll_height);
}
