/*
 * Opens an HttpURLConnection for a URL with 30-second read and connect timeouts and sets each
 * header map entry as a request property, returning it unconnected. If the map has an
 * "Authorization" key, the URL first goes through UrlUtils.makeHttps.
 */
package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HTTPUtils {
    public static final int REQUEST_TIMEOUT_MS = 30000;

    public static HttpURLConnection setupUrlConnection(String urlString, Map<String, String> headersMap) throws IOException {
        // The key check is exact and case-sensitive, so a lowercase "authorization" header leaves
        // the URL unchanged.
        if (headersMap.keySet().contains("Authorization")) {
            urlString = UrlUtils.makeHttps(urlString);
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
        conn.setReadTimeout(REQUEST_TIMEOUT_MS /* milliseconds */);
        conn.setConnectTimeout(REQUEST_TIMEOUT_MS /* milliseconds */);

        for (Map.Entry<String, String> entry : headersMap.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }

        return conn;
    }
}
