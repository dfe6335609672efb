/*
 * Parses the filter block of a Rule into a combining expression string plus a list of RuleExpr
 * conditions. Invalid conditions are dropped one by one. A missing "expr" or "exprs" key, or a
 * non-object array element, makes the whole filter null, and Rule.fromJson then rejects its rule.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import com.growingio.android.sdk.common.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleFilters {
    private static final String TAG = "RuleFilters";

    private String expr;
    private List<RuleExpr> exprs;

    public static RuleFilters fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        RuleFilters ruleFilters = new RuleFilters();
        try {
            ruleFilters.expr = json.getString("expr");
            // Only the exact strings "a&&" and "a||" are reduced to "a", which drops a trailing
            // operator. Something like "a&&b" is stored unchanged.
            if ("a&&".equals(ruleFilters.expr) || "a||".equals(ruleFilters.expr)) {
                ruleFilters.expr = "a";
            }
            ruleFilters.exprs = new ArrayList<>();
            JSONArray exprArray = json.getJSONArray("exprs");
            // Entries that RuleExpr.fromJson rejects are skipped, so exprs can be shorter than the
            // JSON array, or empty. A non-object element makes getJSONObject throw and aborts the
            // whole filter instead.
            for (int i = 0; i < exprArray.length(); i++) {
                RuleExpr expr = RuleExpr.fromJson(exprArray.getJSONObject(i));
                if (expr != null) {
                    ruleFilters.exprs.add(expr);
                }
            }
            return ruleFilters;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }
        return null;
    }

    public String getExpr() {
        return expr;
    }

    public List<RuleExpr> getExprs() {
        return exprs;
    }

    public void setExpr(String expr) {
        this.expr = expr;
    }

    public void setExprs(List<RuleExpr> exprs) {
        this.exprs = exprs;
    }

    @Override
    public String toString() {
        return "RuleFilters{" +
                "expr='" + expr + '\'' +
                ", exprs=" + exprs +
                '}';
    }
}
