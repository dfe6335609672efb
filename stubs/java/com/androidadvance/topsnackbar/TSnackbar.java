/*
 * Stand-in for TSnackbar (com.androidadvance:topsnackbar, published on jcenter only; no registry that this build
 * reaches serves it): a bar shown at the top of a window for a while. Its view is a LinearLayout holding the
 * app's tsnackbar_layout_include layout, laid out for the FrameLayout it goes into.
 */
package com.androidadvance.topsnackbar;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final int duration;
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setGravity(Gravity.CENTER_VERTICAL);
        int layout = parent.getResources().getIdentifier("tsnackbar_layout_include", "layout",
                parent.getContext().getPackageName());
        if (layout != 0) {
            LayoutInflater.from(parent.getContext()).inflate(layout, view, true);
        }
        int textId = parent.getResources().getIdentifier("snackbar_text", "id", parent.getContext().getPackageName());
        View textView = textId == 0 ? null : view.findViewById(textId);
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The bar goes into the nearest FrameLayout at or above view (a window's decor view). */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        View current = view;
        while (!(current instanceof FrameLayout) && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return new TSnackbar((ViewGroup) current, text, duration);
    }

    public View getView() {
        return view;
    }

    public void show() {
        if (view.getParent() == null) {
            parent.addView(view);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.removeCallbacks(dismissTask);
            view.postDelayed(dismissTask, duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        view.removeCallbacks(dismissTask);
        if (view.getParent() != null) {
            parent.removeView(view);
        }
    }
}
