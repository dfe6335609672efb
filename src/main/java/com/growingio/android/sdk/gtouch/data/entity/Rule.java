/*
 * Parses the targeting rule that both popup windows and splash content carry. It holds an action,
 * a type, a RuleFilters object, a start and end time, a triggerCd value and a limit. fromJson
 * pulls filters from RuleFilters.fromJson, which pulls each condition from RuleExpr.fromJson. A
 * null from any level makes this rule null, and the owning entry is then discarded.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class Rule {
    private static final String TAG = "Rule";

    private String type;
    private String action;
    private RuleFilters filters;
    private long startAt;
    private long endAt;
    private long triggerCd;
    private int limit;

    /**
     * Checks run in field order, so an empty "action" returns null before "type" or "filters" are
     * read. Empty strings are rejected silently, while a missing key throws a JSONException that
     * is logged and turned into null.
     */
    public static Rule fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            Rule rule = new Rule();
            rule.action = json.getString("action");
            if (TextUtils.isEmpty(rule.action)) {
                return null;
            }
            rule.type = json.getString("type");
            if (TextUtils.isEmpty(rule.type)) {
                return null;
            }
            // RuleFilters.fromJson returns null when "expr" or "exprs" is missing, and that also
            // rejects this rule.
            rule.filters = RuleFilters.fromJson(json.getJSONObject("filters"));
            if (rule.filters == null) {
                return null;
            }
            // The numbers are copied as they are, with no range or order check. A startAt after
            // endAt, or a zero or negative limit, passes through unchanged. org.json's getLong
            // also accepts numeric strings such as "100".
            rule.startAt = json.getLong("startAt");
            rule.endAt = json.getLong("endAt");
            rule.triggerCd = json.getLong("triggerCd");
            rule.limit = json.getInt("limit");
            return rule;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }

        return null;
    }

    public String getAction() {
        return action;
    }

    public long getEndAt() {
        return endAt;
    }

    public RuleFilters getFilters() {
        return filters;
    }

    public int getLimit() {
        return limit;
    }

    public long getStartAt() {
        return startAt;
    }

    public long getTriggerCd() {
        return triggerCd;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setFilters(RuleFilters filters) {
        this.filters = filters;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setTriggerCd(long triggerCd) {
        this.triggerCd = triggerCd;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "Rule{" +
                "type='" + type + '\'' +
                ", action='" + action + '\'' +
                ", filters=" + filters +
                ", startAt=" + startAt +
                ", endAt=" + endAt +
                ", limit=" + limit +
                '}';
    }
}
