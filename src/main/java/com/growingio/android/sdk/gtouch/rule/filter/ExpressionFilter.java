/*
 * Decides whether a tracked event satisfies a popup rule's filters. Each rule expression reads one
 * value from the event's variables, the visitor variables or the login-user variables. It compares
 * that value with an expected string and stores the boolean result under the expression's symbol.
 * ExpressionCalculator then evaluates the rule's expression string over those named booleans.
 */
package com.growingio.android.sdk.gtouch.rule.filter;

import android.text.TextUtils;

import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.gtouch.data.entity.RuleExpr;
import com.growingio.android.sdk.gtouch.data.entity.RuleFilters;
import com.growingio.android.sdk.gtouch.event.TrackEvent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressionFilter {
    private static final String TAG = "ExpressionFilter";

    /**
     * Ordering operators parse both sides as doubles, so non-numeric text throws
     * NumberFormatException. Equality compares toString forms, so a value of 1.0 does not equal
     * "1". Any other operator yields false.
     */
    private static boolean compare(Object var, String op, String expected) {
        if (">".equals(op)) {
            Double d1 = Double.parseDouble(var.toString());
            Double d2 = Double.parseDouble(expected);
            return d1.doubleValue() > d2.doubleValue();
        } else if (">=".equals(op)) {
            Double d1 = Double.parseDouble(var.toString());
            Double d2 = Double.parseDouble(expected);
            return d1.doubleValue() >= d2.doubleValue();
        } else if ("==".equals(op)) {
            return var.toString().equals(expected);
        } else if ("!=".equals(op)) {
            return !var.toString().equals(expected);
        } else if ("<".equals(op)) {
            Double d1 = Double.parseDouble(var.toString());
            Double d2 = Double.parseDouble(expected);
            return d1.doubleValue() < d2.doubleValue();
        } else if ("<=".equals(op)) {
            Double d1 = Double.parseDouble(var.toString());
            Double d2 = Double.parseDouble(expected);
            return d1.doubleValue() <= d2.doubleValue();
        } else if ("in".equals(op)) {
            String v1 = var.toString();
            // Items are split on commas without trimming, so with expected "a, b" only "a" and "
            // b" match.
            String[] d2arr = expected.split(",");
            for (String d2 : d2arr) {
                if (v1.equals(d2)) {
                    return true;
                }
            }
            return false;
        } else if ("not in".equals(op)) {
            String v1 = var.toString();
            String[] d2arr = expected.split(",");
            for (String d2 : d2arr) {
                if (v1.equals(d2)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An empty expression accepts every event. Any exception, whether from a bad number, a missing
     * JSON key or a null filter set, makes the whole result false instead of reaching the ruler.
     */
    public static boolean eval(TrackEvent event, RuleFilters ruleFilters) {
        try {
            String expr = ruleFilters.getExpr();
            if (TextUtils.isEmpty(expr)) {
                return true;
            }
            HashMap<String, Boolean> vars = new HashMap<>();
            for (RuleExpr ruleExpr : ruleFilters.getExprs()) {
                // If two expressions share a symbol, the later result overwrites the earlier one.
                vars.put(ruleExpr.getSymbol(), ruleExprFilter(event, ruleExpr));
            }
            ExpressionCalculator calculator = new ExpressionCalculator(ruleFilters.getExpr(), vars);
            return calculator.eval();
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    private static boolean ruleExprFilter(TrackEvent event, RuleExpr ruleExpr) throws JSONException {
        Object eventValue = null;
        // An unknown type leaves eventValue null, as does a missing event variable, and either
        // case makes this expression false.
        if ("eventFilter".equals(ruleExpr.getType())) {
            if (event.getVariables() == null) {
                return false;
            }
            eventValue = event.getVariables().get(ruleExpr.getKey());

        } else if ("visitorFilter".equals(ruleExpr.getType())) {
            JSONObject var = CoreInitialize.coreAppState().getVisitorVariable();
            if (var == null) {
                return false;
            }
            // JSONObject.get throws JSONException when the key is absent, and eval turns that into
            // a false result for the whole rule.
            eventValue = var.get(ruleExpr.getKey());
        } else if ("loginUserFilter".equals(ruleExpr.getType())) {
            JSONObject var = CoreInitialize.coreAppState().getPeopleVariable();
            if (var == null) {
                return false;
            }
            eventValue = var.get(ruleExpr.getKey());
        }
        if (eventValue != null) {
            return compare(eventValue, ruleExpr.getOp(), ruleExpr.getValue());
        }
        return false;
    }
}
