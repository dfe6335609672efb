/*
 * Receives the editor page's callbacks, each method matching one callback id that
 * JsCallbackReceiver dispatches. Methods can be called off the main thread.
 */
package com.lorroro.m.jscallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * What the rich-text editor's page reports through JsCallbackReceiver.
 */
public interface OnJsEditorStateChangedListener {
    /**
     * Tells onMediaTapped whether the tapped id came from an image tap or a video tap.
     */
    enum MediaType {
        IMAGE, VIDEO
    }

    void onDomLoaded();

    void onSelectionChanged(Map<String, String> attributes);

    /**
     * currenttextstyle is the page's "style" field, "" when absent.
     */
    void onSelectionStyleChanged(Map<String, Boolean> styles, String currenttextstyle);

    void getH3State(int state);

    void getBoldState(int state);

    void clickEnter(boolean press);

    void getText(String text);

    void showLog(String s);

    void deleteImage(String mediaId);

    void deleteVideo();

    void onMediaTapped(String mediaId, MediaType mediaType, JSONObject attributes, String url);

    void onPaste();

    void onLinkTapped(String url, String title);

    void onActionFinished();

    void onGetHtmlResponse(Map<String, String> data);

    void onBannerChoice();

    /**
     * In order: the uploading, failed and banner counts, each 0 when the page omits it.
     */
    void getUnUploadImageCount(int count, int count2, int count3);

    void getContentAndTitle(String content, String title);
}
