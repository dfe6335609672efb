/*
 * Stand-in for the X5 WebView's WebResourceResponse (com.tencent.tbs:tbssdk; no registry that this build reaches
 * serves it): the status of a response that a client
 * callback is about (the body is not kept).
 */
package com.tencent.smtt.export.external.interfaces;

import java.util.Map;

public class WebResourceResponse {
    private final String mimeType;
    private final int statusCode;
    private final String reasonPhrase;
    private final Map<String, String> responseHeaders;

    public WebResourceResponse(String mimeType, int statusCode, String reasonPhrase, Map<String, String> responseHeaders) {
        this.mimeType = mimeType;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.responseHeaders = responseHeaders;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
