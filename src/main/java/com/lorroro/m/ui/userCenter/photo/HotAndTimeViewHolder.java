/*
 * Holds a two-option sort header whose hot and time text views act as a toggle, with the order
 * code or a click deciding which one is selected. The constructor binds the views and preselects
 * one from the order code. setClickListeners then wires throttled clicks that move the selection
 * and call back. applyTimeViewPadding only widens the time view's right padding.
 */
package com.lorroro.m.ui.userCenter.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

public class HotAndTimeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.hotView)
    TextView hotView;
    @BindView(R.id.timeView)
    TextView timeView;

    public HotAndTimeViewHolder(View itemView, String order) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Order "1" selects hot and "2" selects time. Any other value, including null, leaves both
        // views as the layout sets them.
        if (TextUtils.equals("1", order)) {
            hotView.setSelected(true);
            timeView.setSelected(false);
        }
        if (TextUtils.equals("2", order)) {
            hotView.setSelected(false);
            timeView.setSelected(true);
        }
    }

    public void setClickListeners(ClickCallback... callback) {
        // At least two callbacks are expected: index 0 fires for hot and index 1 for time.
        // throttleFirst drops repeat clicks within 2 seconds of the first, so a double tap calls
        // back once.
        RxView.clicks(hotView).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(o -> {
                    hotView.setSelected(true);
                    timeView.setSelected(false);
                    callback[0].onClick();
                });
        RxView.clicks(timeView).throttleFirst(2, TimeUnit.SECONDS).
                subscribe(o -> {
                    hotView.setSelected(false);
                    timeView.setSelected(true);
                    callback[1].onClick();
                });
    }

    public void applyTimeViewPadding() {
        // Keeps the other three paddings and sets only the right one to 10 dp converted to pixels.
        timeView.setPadding(timeView.getPaddingLeft(), timeView.getPaddingTop(),
                DisplayUtils.dp2px(timeView.getContext(), 10), timeView.getPaddingBottom());
    }

    public interface ClickCallback {
        void onClick();
    }
}
