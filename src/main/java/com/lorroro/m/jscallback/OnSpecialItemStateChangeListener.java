/*
 * Receives banner URL, share information, scroll height, collection value and title for a special
 * item page.
 */
package com.lorroro.m.jscallback;

import com.entity.ApiShareInfo;

public interface OnSpecialItemStateChangeListener extends OnShowWebViewListener {
    void setData(String bannerUrl, ApiShareInfo shareInfo, int scrollHeight, int collection,String tittle);
}
