/*
 * Parses one filter condition: a symbol, a filter type, a key, an operator and a value.
 * RuleFilters.fromJson calls fromJson once per entry of its "exprs" array and skips the entries
 * that return null. The constants list the operator and filter-type spellings the rest of the
 * program can compare against. Parsing only rewrites "=" to "=="; every other string is kept
 * verbatim.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import android.text.TextUtils;

import com.growingio.android.sdk.common.log.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class RuleExpr {

    private static final String TAG = "RuleExpr";

    /**
     * These are the operator spellings op is expected to hold. fromJson does not check op against
     * them, so any other non-empty operator string is stored unchanged.
     */
    public static final String OPERATOR_GREATER = ">";
    public static final String OPERATOR_LESS = "<";
    public static final String OPERATOR_GREATER_EQUAL = ">=";
    public static final String OPERATOR_LESS_EQUAL = "<=";
    public static final String OPERATOR_NOT_EQUAL = "!=";
    public static final String OPERATOR_EQUAL = "==";
    public static final String OPERATOR_CONTAINS = "in";
    public static final String OPERATOR_NOT_CONTAINS = "not in";

    /**
     * These are the spellings expected in type. fromJson accepts any non-empty type and does not
     * compare it to these.
     */
    public static final String FILTER_TYPE_EVENT = "eventFilter";
    public static final String FILTER_TYPE_LOGIN_USER = "loginUserFilter";
    public static final String FILTER_TYPE_VISITOR = "visitorFilter";

    /**
     * Both annotations have no members and source retention. The compiler drops them, so they only
     * mark intent in source and have no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FilterType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OperatorType {
    }

    private String symbol;
    private String type;
    private String key;
    private String op;
    private String value;

    /**
     * symbol, type, key and op must all be non-empty, checked in that order, and the first empty
     * one returns null without logging. value is required as a key but may be an empty string. A
     * missing key throws, which is logged and turned into null.
     */
    public static RuleExpr fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        RuleExpr expr = new RuleExpr();
        try {
            expr.symbol = json.getString("symbol");
            if (TextUtils.isEmpty(expr.symbol)) {
                return null;
            }
            expr.type = json.getString("type");
            if (TextUtils.isEmpty(expr.type)) {
                return null;
            }
            expr.key = json.getString("key");
            if (TextUtils.isEmpty(expr.key)) {
                return null;
            }
            expr.op = json.getString("op");
            if (TextUtils.isEmpty(expr.op)) {
                return null;
            }
            // Normalises the single-character equality operator. For example, {"op":"="} is stored
            // as "==", matching OPERATOR_EQUAL, while "==" and "!=" are left alone.
            if ("=".equals(expr.op)) {
                expr.op = OPERATOR_EQUAL;
            }
            // The value is kept as a raw string. org.json converts a JSON number such as 5 to "5",
            // so numeric comparisons must parse it back.
            expr.value = json.getString("value");
            return expr;
        } catch (JSONException e) {
            Logger.e(TAG, e);
        }

        return null;
    }

    public String getKey() {
        return key;
    }

    public String getOp() {
        return op;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "RuleExpr{" +
                "symbol='" + symbol + '\'' +
                ", type='" + type + '\'' +
                ", key='" + key + '\'' +
                ", op='" + op + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
