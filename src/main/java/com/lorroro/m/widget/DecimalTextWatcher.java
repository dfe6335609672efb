package com.lorroro.m.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a number field to at most decimalDigits digits after the point and at most max: a digit
 * past either limit is taken out again as it is typed.
 */
public class DecimalTextWatcher implements TextWatcher {
    private final int decimalDigits;
    private final double max;

    public DecimalTextWatcher(int decimalDigits, double max) {
        this.decimalDigits = decimalDigits;
        this.max = max;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        int point = text.indexOf('.');
        if (point >= 0 && text.length() - point - 1 > decimalDigits) {
            s.delete(point + decimalDigits + 1, text.length());
            return;
        }
        try {
            if (text.length() > 0 && Double.parseDouble(text) > max) {
                s.delete(text.length() - 1, text.length());
            }
        } catch (NumberFormatException ignored) {
            // a lone point or sign is left for the user to finish
        }
    }
}
