/*
 * Stand-in for the X5 WebView's WebResourceRequest (com.tencent.tbs:tbssdk; no registry that this build reaches
 * serves it): the request that a client callback is about.
 */
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

import java.util.Map;

public interface WebResourceRequest {
    Uri getUrl();

    Map<String, String> getRequestHeaders();
}
