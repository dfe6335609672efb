/*
 * Receives a banner image URL and scroll height, on top of the shared web view callbacks.
 */
package com.lorroro.m.jscallback;

public interface OnBlankDetailListener extends OnShowWebViewListener {
    void setData(String banner_url, int scroll_height);
}
