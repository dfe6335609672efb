/*
 * Base callbacks that the other listener interfaces extend: showing the web view, setting share
 * info, tracking analysis data and several string requests.
 */
package com.lorroro.m.jscallback;

import com.entity.ApiShareInfo;
import com.entity.WebAnalysisInfo;

public interface OnShowWebViewListener {
    void showWebView();

    void toSetShareInfo(ApiShareInfo shareInfo);

    void sensorsTrack(WebAnalysisInfo mWebAnalysisInfo);

    void checkInstalledApp(String data);

    void showReComments(String data);

    void getFromAnalysis(String data);
}
