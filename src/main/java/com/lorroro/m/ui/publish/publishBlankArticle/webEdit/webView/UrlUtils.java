package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

/**
 * Address helper of HTTPUtils: a request that carries an Authorization header goes over https.
 */
public class UrlUtils {
    public static String makeHttps(String url) {
        if (url != null && url.startsWith("http://")) {
            return "https://" + url.substring("http://".length());
        }
        return url;
    }
}
