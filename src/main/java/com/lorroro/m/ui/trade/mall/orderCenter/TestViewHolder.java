/*
 * Row holder that sets up a DigitalTimerView once in its constructor and starts a countdown on
 * each bind. bindTime computes an end time from the row position and passes it, with fixed
 * reference times, to TimerUtils.startCountDown. It then tags the view with the position, so the
 * finish listener can show which row ended.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import com.lorroro.m.utils.ToastUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.commonui.widget.cutDownTimerView.CountTimeListeners;
import com.alvolia.commonui.widget.cutDownTimerView.DigitalTimerView;
import com.alvolia.commonui.widget.cutDownTimerView.TimerStyle;
import com.lorroro.m.R;
import com.lorroro.m.utils.TimerUtils;

public class TestViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cutDownView)
    DigitalTimerView cutDownView;


    public TestViewHolder(View itemView) {
        super(itemView);
        // Binding must come first, because every call below uses cutDownView.
        ButterKnife.bind(this, itemView);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cutDownView.reset();
        cutDownView.setTimeLayout(R.layout.cutdown_time_digital_view, layoutParams);
        cutDownView.setSeparatorLayout(R.layout.cutdown_time_digital_view, null);
        cutDownView.setTimerStyle(new TimerStyle(R.drawable.shape_rect_bold_ffce31_f9f9f9,R.drawable.shape_rect_bold_ffce31_f9f9f9));
        cutDownView.setOnCountTimeListener(new CountTimeListeners.OnCountTimeListener() {
            @Override
            public void onFinish(View view) {
                // The tag is cast to Integer, so this relies on bindTime having stored the row
                // position as the tag.
                ToastUtil.show(cutDownView.getContext(), ((Integer) cutDownView.getTag()).intValue() + "结束倒计时");
            }

            @Override
            public void onTick(long cutDownTime) {

            }
        });

    }

    public void bindTime(int position, long startTime) {
        // fixed test timestamps: each row ends five seconds after the previous one
        long now = 1521779311000L;
        // Example: position 2 adds 10000 in int arithmetic, giving an end time of 1521779733000.
        long endTime = position * 5 * 1000 + 1521779723000L;

        TimerUtils.startCountDown(cutDownView, endTime, now, startTime);
        cutDownView.setTag(position);
    }
}
