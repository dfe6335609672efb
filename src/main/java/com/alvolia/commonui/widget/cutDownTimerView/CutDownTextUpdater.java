package com.alvolia.commonui.widget.cutDownTimerView;

import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Writes a countdown's numbers and separators into the views a DigitalTimerView inflates: the
 * TextView timeTextId of each number view and suffixTextId of each separator view. Separators are
 * "天" after the days and ":" between the clock parts, or, with unitSuffix, the unit names
 * 天/时/分/秒.
 */
public class CutDownTextUpdater {
    protected final int timeTextId;
    protected final int suffixTextId;
    protected final boolean unitSuffix;

    public CutDownTextUpdater(int timeTextId, int suffixTextId) {
        this(timeTextId, suffixTextId, false);
    }

    public CutDownTextUpdater(int timeTextId, int suffixTextId, boolean unitSuffix) {
        this.timeTextId = timeTextId;
        this.suffixTextId = suffixTextId;
        this.unitSuffix = unitSuffix;
    }

    /** Shows one number; days as they are, the clock parts with two digits. */
    public void updateTime(View timeView, int unit, long value) {
        TextView text = find(timeView, timeTextId);
        if (text != null) {
            text.setText(unit == DigitalTimerView.UNIT_DAY ? String.valueOf(value)
                    : String.format(Locale.US, "%02d", value));
        }
    }

    /** Shows the separator that follows the number of the given unit. */
    public void updateSuffix(View suffixView, int unit) {
        TextView text = find(suffixView, suffixTextId);
        if (text != null) {
            text.setText(suffixOf(unit));
        }
    }

    protected String suffixOf(int unit) {
        switch (unit) {
            case DigitalTimerView.UNIT_DAY:
                return "天";
            case DigitalTimerView.UNIT_HOUR:
                return unitSuffix ? "时" : ":";
            case DigitalTimerView.UNIT_MINUTE:
                return unitSuffix ? "分" : ":";
            default:
                return unitSuffix ? "秒" : "";
        }
    }

    private static TextView find(View view, int id) {
        if (view instanceof TextView && (id == 0 || view.getId() == id)) {
            return (TextView) view;
        }
        View found = view.findViewById(id);
        return found instanceof TextView ? (TextView) found : null;
    }
}
