/*
 * Shows the names of a list of AreaInfo rows as the displayed values of a NumberPicker, so the
 * picker's value is an index into that list. Each change the user makes calls the listener's
 * selecting and then its endSelect, both with the new index and that row's name.
 */
package com.lorroro.m.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.entity.AreaInfo;

import java.util.ArrayList;

/**
 * A wheel of names (the offer and area pickers of the first-generation user info page): set with
 * AreaInfo rows, it tells its listener the row that is picked.
 */
public class ScrollerNumberPicker extends NumberPicker {
    private ArrayList<AreaInfo> data = new ArrayList<>();
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Blocks focus to the picker's inner text field, so the wheel can only be scrolled and
        // never typed into.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onSelectListener != null) {
                onSelectListener.selecting(newVal, getSelectedText());
                onSelectListener.endSelect(newVal, getSelectedText());
            }
        });
    }

    public void setData(ArrayList<AreaInfo> data) {
        this.data = data;
        // Keeps at least one slot so the picker always has a valid range. Three rows give a range
        // of 0 to 2, and an empty list gives a single blank row.
        String[] names = new String[Math.max(1, data.size())];
        names[0] = "";
        for (int i = 0; i < data.size(); i++) {
            names[i] = data.get(i).name;
        }
        // Clearing the old names before the range changes means the old array is never checked
        // against the new maximum.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(names.length - 1);
        setDisplayedValues(names);
        setValue(0);
    }

    public AreaInfo getSelectedInfo() {
        // An empty list returns null, even though a blank row is shown.
        return data.isEmpty() ? null : data.get(getValue());
    }

    public String getSelectedText() {
        return data.isEmpty() ? "" : data.get(getValue()).name;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
