/*
 * Receives the editor page's calls on the @JavascriptInterface method, turns the params string
 * into a JSONObject and dispatches on the callback id to one listener method. Each branch pulls
 * its fields with the opt getters, so a missing field becomes "" for strings, 0 for ints and false
 * for booleans rather than an error. Unparsable params and unknown ids both end in showLog with
 * the raw id and params. The WebView calls this method on its own background thread, not the main
 * thread, so listener code that touches views has to move its work to the main thread.
 */
package com.lorroro.m.jscallback;

import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The editor page's bridge (nativeCallbackHandler): the page calls executeCallback with a callback
 * id and a JSON object of parameters, and the call goes on to the listener.
 */
public class JsCallbackReceiver {
    /**
     * Set once in the constructor; every dispatch goes to this one listener.
     */
    private final OnJsEditorStateChangedListener mListener;

    public JsCallbackReceiver(OnJsEditorStateChangedListener listener) {
        mListener = listener;
    }

    /**
     * Without this annotation the WebView does not expose the method to the page's script.
     */
    @JavascriptInterface
    public void executeCallback(String callbackId, String params) {
        JSONObject json;
        try {
            // Null or empty params become an empty object, so the branches below run with all
            // their defaults instead of failing.
            json = params == null || params.isEmpty() ? new JSONObject() : new JSONObject(params);
        } catch (JSONException e) {
            // On malformed JSON no callback runs at all; only the raw id and params are logged.
            mListener.showLog(callbackId + " " + params);
            return;
        }
        switch (callbackId) {
            case "callback-dom-loaded":
                mListener.onDomLoaded();
                break;
            case "callback-selection-changed":
                mListener.onSelectionChanged(toStringMap(json));
                break;
            case "callback-selection-style":
                // The page sends the active styles as an array of names; each name becomes a key
                // mapped to true. For example ["bold","italic"] gives {bold=true, italic=true}. A
                // repeated name collapses to one key, and a missing array gives an empty map.
                Map<String, Boolean> styles = new HashMap<>();
                JSONArray names = json.optJSONArray("styles");
                for (int i = 0; names != null && i < names.length(); i++) {
                    styles.put(names.optString(i), true);
                }
                mListener.onSelectionStyleChanged(styles, json.optString("style"));
                break;
            case "callback-h3-state":
                mListener.getH3State(json.optInt("state"));
                break;
            case "callback-bold-state":
                mListener.getBoldState(json.optInt("state"));
                break;
            case "callback-enter":
                mListener.clickEnter(json.optBoolean("press"));
                break;
            case "callback-text":
                mListener.getText(json.optString("text"));
                break;
            case "callback-log":
                mListener.showLog(json.optString("msg"));
                break;
            case "callback-image-delete":
                mListener.deleteImage(json.optString("id"));
                break;
            case "callback-video-delete":
                mListener.deleteVideo();
                break;
            case "callback-image-tap":
            case "callback-video-tap":
                // Both tap ids share this branch; only the media type passed on differs.
                OnJsEditorStateChangedListener.MediaType type = callbackId.equals("callback-image-tap")
                        ? OnJsEditorStateChangedListener.MediaType.IMAGE : OnJsEditorStateChangedListener.MediaType.VIDEO;
                JSONObject meta = json.optJSONObject("meta");
                // A missing meta object is replaced by an empty one, so the listener never gets a
                // null attributes object.
                mListener.onMediaTapped(json.optString("id"), type, meta != null ? meta : new JSONObject(), json.optString("url"));
                break;
            case "callback-paste":
                mListener.onPaste();
                break;
            case "callback-link-tap":
                mListener.onLinkTapped(json.optString("url"), json.optString("title"));
                break;
            case "callback-action-finished":
                mListener.onActionFinished();
                break;
            case "callback-response-string":
                mListener.onGetHtmlResponse(toStringMap(json));
                break;
            case "callback-banner":
                mListener.onBannerChoice();
                break;
            case "callback-unupload-count":
                // The three counts go on by position: uploading, failed, banner.
                mListener.getUnUploadImageCount(json.optInt("uploading"), json.optInt("failed"), json.optInt("banner"));
                break;
            case "callback-content-title":
                mListener.getContentAndTitle(json.optString("content"), json.optString("title"));
                break;
            default:
                // Ids not matched above are logged with their raw params and otherwise ignored.
                mListener.showLog(callbackId + " " + params);
        }
    }

    /**
     * Flattens only the top-level keys. Each value is read with optString, so a number such as 12
     * becomes "12" and a nested object or array arrives as its JSON text.
     */
    private static Map<String, String> toStringMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }
}
