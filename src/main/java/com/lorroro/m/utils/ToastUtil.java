/*
 * Both show forms funnel into the String one, which drops a null context or an empty message.
 * showLongSizeToast attaches a watcher that trims the field and reuses show for its warning.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Short toasts for the older screens; an empty message shows nothing.
 */
public class ToastUtil {

    public static void show(Context context, String msg) {
        if (context != null && !TextUtils.isEmpty(msg)) {
            // The toast is made with the application context, so it doesn't keep a reference to
            // the screen's context while it is on display.
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the resource id first; a resource whose text is empty then shows nothing, through
     * the check in show(Context, String).
     */
    public static void show(Context context, int resId) {
        if (context != null) {
            show(context, context.getString(resId));
        }
    }

    /**
     * Same as show(context, msg).
     */
    public static void toastMessage(Context context, String msg) {
        show(context, msg);
    }

    /**
     * Keeps the field at most maxLength characters: longer input is cut back and msg is shown.
     */
    public static void showLongSizeToast(Context context, String msg, int maxLength, EditText editText) {
        // Each call adds another watcher. Calling it twice on one field makes two watchers, and an
        // overlong input then shows the toast twice.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with maxLength 10 a paste that makes the text 14 characters long
                // deletes characters 10 to 13 and leaves 10. The delete fires afterTextChanged
                // again, but the length is then 10, so the toast shows only once.
                if (s.length() > maxLength) {
                    s.delete(maxLength, s.length());
                    show(context, msg);
                }
            }
        });
    }
}
