/*
 * Builds one splash-screen entry from a JSON object, with an image URL, a click-through ctaUrl, a
 * priority, an update time and a targeting Rule. fromJson reads these fields in order and
 * delegates "rule" to Rule.fromJson, which also parses its filters and conditions. The entry comes
 * back null whenever either URL is empty, the rule is rejected, or a key is missing or mistyped.
 * TouchEventConfig.fromJson calls this per element of "splashs" and keeps only non-null results.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashContent {

    private static final String TAG = "SplashContent";

    private int id;
    /**
     * No key feeds this field during parsing, so it remains null unless setState is used.
     */
    private String state;
    private String imageUrl;
    private String ctaUrl;
    private int priority;
    private long updateAt;
    private Rule rule;

    /**
     * Exceptions from org.json getters are caught and logged, and the method returns null.
     * Empty-string rejections return null without a log entry.
     */
    public static SplashContent fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            SplashContent splashContent = new SplashContent();
            splashContent.id = json.getInt("id");
            splashContent.imageUrl = json.getString("imageUrl");
            // imageUrl is checked before ctaUrl is read, so an entry with an empty image URL is
            // dropped even if everything else is valid.
            if (TextUtils.isEmpty(splashContent.imageUrl)) {
                return null;
            }
            splashContent.ctaUrl = json.getString("ctaUrl");
            // Both URLs are only checked for emptiness. Their format is not validated, so any
            // non-empty text is accepted.
            if (TextUtils.isEmpty(splashContent.ctaUrl)) {
                return null;
            }
            splashContent.updateAt = json.getLong("updateAt");
            splashContent.priority = json.getInt("priority");
            // A missing "rule" key throws and is logged. A rule Rule.fromJson rejects leaves this
            // null and drops the entry silently below.
            splashContent.rule = Rule.fromJson(json.getJSONObject("rule"));
            if (splashContent.rule == null) {
                return null;
            }
            return splashContent;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }
        return null;
    }

    public String getCtaUrl() {
        return ctaUrl;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPriority() {
        return priority;
    }

    public Rule getRule() {
        return rule;
    }

    public String getState() {
        return state;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setCtaUrl(String ctaUrl) {
        this.ctaUrl = ctaUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRule(Rule rule) {
        this.rule = rule;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public String toString() {
        return "SplashContent{" +
                "id=" + id +
                ", state='" + state + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", ctaUrl='" + ctaUrl + '\'' +
                ", priority=" + priority +
                ", updateAt=" + updateAt +
                ", rule=" + rule +
                '}';
    }
}
