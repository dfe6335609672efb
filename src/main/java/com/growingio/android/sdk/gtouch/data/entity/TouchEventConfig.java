/*
 * Parses the top-level configuration string into lists of splash and popup-window entries plus an
 * IdMappings object. fromJson walks "splashs", then "popupWindows", then "idMappings", delegating
 * each element to SplashContent.fromJson or PopupWindowEvent.fromJson and keeping only the
 * non-null results. Entries that fail are dropped one at a time. A missing array or object key, or
 * malformed JSON text, discards everything and returns null.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchEventConfig {
    private static final String TAG = "TouchEventConfig";

    private IdMappings idMappings;
    /**
     * Both lists start empty, so the getters return non-null lists after plain construction or a
     * parse with no valid entries. The setters can still replace them with null.
     */
    private List<SplashContent> splashs = new ArrayList<>();
    private List<PopupWindowEvent> popupWindows = new ArrayList<>();

    /**
     * A null or empty string returns null without logging. Text that is not a JSON object makes
     * the JSONObject constructor throw, which is logged and turned into null.
     */
    public static TouchEventConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            TouchEventConfig touchEventConfig = new TouchEventConfig();
            JSONObject jsonObject = new JSONObject(json);
            JSONArray splashs = jsonObject.getJSONArray("splashs");
            for (int i = 0; i < splashs.length(); i++) {
                // A non-object element in the array throws here and fails the whole config, unlike
                // an object the entry parser rejects, which is just skipped.
                SplashContent splashContent = SplashContent.fromJson(splashs.getJSONObject(i));
                if (splashContent != null) {
                    touchEventConfig.splashs.add(splashContent);
                }
            }

            JSONArray popupWindows = jsonObject.getJSONArray("popupWindows");
            for (int i = 0; i < popupWindows.length(); i++) {
                PopupWindowEvent popupWindow = PopupWindowEvent.fromJson(popupWindows.getJSONObject(i));
                if (popupWindow != null) {
                    touchEventConfig.popupWindows.add(popupWindow);
                }
            }
            // This key is read last, so if it is absent, the lists already filled are thrown away
            // and the method returns null.
            touchEventConfig.idMappings = IdMappings.fromJson(jsonObject.getJSONObject("idMappings"));

            return touchEventConfig;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }

        return null;
    }

    public IdMappings getIdMappings() {
        return idMappings;
    }

    public List<PopupWindowEvent> getPopupWindows() {
        return popupWindows;
    }

    public List<SplashContent> getSplashs() {
        return splashs;
    }

    public void setIdMappings(IdMappings idMappings) {
        this.idMappings = idMappings;
    }

    /**
     * Both list setters return this, so they can be chained, for example
     * config.setSplashs(a).setPopupWindows(b).
     */
    public TouchEventConfig setPopupWindows(List<PopupWindowEvent> popupWindows) {
        this.popupWindows = popupWindows;
        return this;
    }

    public TouchEventConfig setSplashs(List<SplashContent> splashs) {
        this.splashs = splashs;
        return this;
    }

    @Override
    public String toString() {
        return "TouchEventConfig{" +
                "idMappings=" + idMappings +
                ", splashs=" + splashs +
                ", popupWindows=" + popupWindows +
                '}';
    }
}
