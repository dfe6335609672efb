/*
 * Receives decoded share information, on top of the shared web view callbacks.
 */
package com.lorroro.m.jscallback;

import com.entity.ApiShareInfo;

public interface OnWikiChangeListener extends OnShowWebViewListener {
    void setData(ApiShareInfo shareInfoChangeable);
}
