/*
 * Adds a callback taking FromAnalysisInfo to the shared web view callbacks.
 */
package com.lorroro.m.jscallback;

import com.entity.FromAnalysisInfo;

public interface OnSetFromAnalysisListener extends OnShowWebViewListener {
    void setFromAnalysis(FromAnalysisInfo fromAnalysisInfo);
}
