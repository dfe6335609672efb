// Stand-in for the ToastUtils class of com.hjq:toast (no registry serves the library): every call shows a
// plain Android Toast. E/H (a string id) and F/I (a text) are the member names that code taken from a release
// build calls; its callers do not show which of ToastUtils' show members each one is, so they keep those names.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static void show(CharSequence text, int resId) {
        Application app = application();
        if (app == null) {
            return;
        }
        Runnable toast = () -> {
            if (text != null) {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(app, resId, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void E(int id) {
        show(null, id);
    }

    public static void F(CharSequence text) {
        show(text, 0);
    }

    public static void H(int id) {
        show(null, id);
    }

    public static void I(CharSequence text) {
        show(text, 0);
    }
}
