package com.lorroro.m.ui.publish.publishBlankArticle.webEdit.webView;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helpers of the web editor: its HTML page from the assets, and strings escaped for a JS literal
 * in single quotes.
 */
public class WebEditorUtils {

    /**
     * The asset's text, or null when the asset can't be read.
     */
    public static String getHtmlFromFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static String escapeQuotes(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
    }

    /**
     * Quotes escaped as escapeQuotes does, line breaks written as their JS escapes.
     */
    public static String escapeHtml(String html) {
        return escapeQuotes(html).replace("\r", "\\r").replace("\n", "\\n");
    }
}
