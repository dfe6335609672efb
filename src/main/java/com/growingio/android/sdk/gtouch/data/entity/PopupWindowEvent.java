/*
 * Builds one popup-window entry from a JSON object and keeps it as a plain mutable bean. fromJson
 * reads the scalar fields itself and passes the nested "rule" object to Rule.fromJson, which in
 * turn parses RuleFilters and RuleExpr. If a required piece is empty, absent or rejected, the
 * whole entry becomes null. TouchEventConfig.fromJson calls this once per element of its
 * "popupWindows" array and drops the nulls.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PopupWindowEvent {
    private static final String TAG = "PopupWindowEvent";

    private int id;
    /**
     * fromJson never reads this field, so it stays null until setState is called.
     */
    private String state;
    private String content;
    private int priority;
    private long updateAt;
    private Rule rule;

    /**
     * Returns null instead of throwing in four cases: null input, an empty "content", a rule that
     * Rule.fromJson rejects, or a missing or mistyped key. In the last case the getter's
     * JSONException is caught and logged here.
     */
    public static PopupWindowEvent fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            PopupWindowEvent popupWindowEvent = new PopupWindowEvent();
            popupWindowEvent.id = json.getInt("id");
            popupWindowEvent.content = json.getString("content");
            // An empty content string is rejected silently, with no log entry. Keys after it, such
            // as "updateAt", are then never read.
            if (TextUtils.isEmpty(popupWindowEvent.content)) {
                return null;
            }
            popupWindowEvent.updateAt = json.getLong("updateAt");
            popupWindowEvent.priority = json.getInt("priority");
            // getJSONObject throws if "rule" is absent, which is logged. A rule object that parses
            // to null is rejected silently on the next line.
            popupWindowEvent.rule = Rule.fromJson(json.getJSONObject("rule"));
            if (popupWindowEvent.rule == null) {
                return null;
            }
            return popupWindowEvent;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }

        return null;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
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
        return "PopupWindowEvent{" +
                "id=" + id +
                ", state='" + state + '\'' +
                ", content='" + content + '\'' +
                ", priority=" + priority +
                ", updateAt=" + updateAt +
                ", rule=" + rule +
                '}';
    }
}
