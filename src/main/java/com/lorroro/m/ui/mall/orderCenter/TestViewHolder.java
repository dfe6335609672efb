/*
 * Row holder for the test list. The constructor resets and configures a countdown widget and
 * installs a finish listener. bindCountDown starts a countdown for each position and tags the view
 * with that position. The finish listener reads the tag back, so each toast names the row whose
 * timer ended.
 */
package com.lorroro.m.ui.mall.orderCenter;

import com.lorroro.m.utils.ToastUtil;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorroro.m.R;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.CountDownTimerCallbacks;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class TestViewHolder extends RecyclerView.ViewHolder {
    
    @BindView(R.id.cutDownView) DigitalTimerView cutDownView;
    
    public TestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cutDownView.reset();
        cutDownView.setDigitLayout(R.layout.cell_cut_down_last_day, params);
        cutDownView.setDividerLayout(R.layout.cell_cut_down_last_day, null);
        cutDownView.setConfig(new CountDownConfig(R.id.tv_timer, R.id.tv_timer));
        cutDownView.setOnCountTimeListener(new CountDownTimerCallbacks.OnCountTimeListener() {
            @Override
            public void onCountDownTick(long millisUntilFinished) {

            }

            @Override
            public void onCountDownFinish(View cutTimeView) {
                // The tag must already hold an Integer here; bindCountDown sets it to the row
                // position.
                ToastUtil.show(cutDownView.getContext(), (int)cutDownView.getTag() + "结束倒计时");
            }
        });
    }

    public void bindCountDown(int position, long startRealtime) {
        // The end time grows by 5000 ms per position, computed in int before widening; position 3,
        // for example, gives 1521779738000. The second timestamp stays the same for every row, and
        // startRealtime is the shared adapter baseline.
        CountDownUtils.startCountDown(cutDownView, 1521779723000L+position*5* 1000, 1521779311000L, startRealtime);
        // The tag is overwritten on every bind, so a recycled holder's toast reports its current
        // position.
        cutDownView.setTag(position);
    }
}
