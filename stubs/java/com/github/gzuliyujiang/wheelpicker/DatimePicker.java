/*
 * Stand-in for AndroidPicker's DatimePicker (com.github.gzuliyujiang:wheelpicker, published on JitPack only; no registry that this build reaches serves it): a bottom dialog to pick a date and a time, with a
 * cancel and an OK text at its top.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public class DatimePicker extends Dialog {
    private final DatimeWheelLayout wheelLayout;
    private final TextView okView;
    private final TextView cancelView;
    private OnDatimePickedListener listener;

    public DatimePicker(Activity activity) {
        super(activity);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setText(android.R.string.cancel);
        cancelView.setPadding(padding, padding, padding, padding);
        okView = new TextView(activity);
        okView.setText(android.R.string.ok);
        okView.setPadding(padding, padding, padding, padding);
        okView.setGravity(Gravity.END);
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        wheelLayout = new DatimeWheelLayout(activity);
        root.addView(wheelLayout);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                int[] picked = wheelLayout.selected();
                // The second is always 0 in this stub, while AndroidPicker passes the second
                // picked on its wheel.
                listener.onDatimePicked(picked[0], picked[1], picked[2], picked[3], picked[4], 0);
            }
        });
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        this.listener = listener;
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public TextView getOkView() {
        return okView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
