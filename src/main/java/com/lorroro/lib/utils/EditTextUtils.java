package com.lorroro.lib.utils;

import android.widget.EditText;

/**
 * Input limits for number fields, applied from a TextWatcher after each change.
 */
public class EditTextUtils {

    /**
     * Keeps at most decimals digits after the decimal point; a leading point gets a 0 before it.
     * The field is only rewritten when the text changes, so calling this from afterTextChanged
     * settles after one round.
     */
    public static void limitInput(EditText editText, int decimals) {
        String text = editText.getText().toString();
        String limited = text;
        int point = text.indexOf('.');
        if (point == 0) {
            limited = "0" + text;
        } else if (point > 0 && text.length() - point - 1 > decimals) {
            limited = text.substring(0, point + decimals + 1);
        }
        if (!limited.equals(text)) {
            editText.setText(limited);
            editText.setSelection(limited.length());
        }
    }
}
