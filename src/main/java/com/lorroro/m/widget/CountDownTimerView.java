/*
 * Shows a remaining time as six single-digit text views: hours, minutes and seconds, each split
 * into tens and ones. setTimer picks the interval to show from the begin, end and current times in
 * MallActivityParams. updateFromSeconds breaks a count of seconds into hours, minutes and seconds.
 * showTime splits each of those into digits, writes them to the views and then calls startTimer,
 * which starts timer only when one has been set.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.MallActivityParams;
import com.lorroro.m.R;

public class CountDownTimerView extends LinearLayout {

    TextView hourTensView;
    TextView hourOnesView;
    TextView minuteTensView;
    TextView minuteOnesView;
    TextView secondTensView;
    TextView secondOnesView;

    TickTimer timer;

    public CountDownTimerView(Context context) {
        super(context);
        initView(context);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    void initView(Context context) {
        View root = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.count_down_timer_view, this);
        hourTensView = root.findViewById(R.id.tv_hour_tens);
        hourOnesView = root.findViewById(R.id.tv_hour_ones);
        minuteTensView = root.findViewById(R.id.tv_minute_tens);
        minuteOnesView = root.findViewById(R.id.tv_minute_ones);
        secondTensView = root.findViewById(R.id.tv_second_tens);
        secondOnesView = root.findViewById(R.id.tv_second_ones);
    }

    private int hourTens = 0;
    private int hourOnes = 0;
    private int minuteTens = 0;
    private int minuteOnes = 0;
    private int secondTens = 0;
    private int secondOnes = 0;

    /**
     * Before the start it shows the time until begin_time, and strictly between start and end it
     * shows the time left until end_time. When sys_time equals begin_time, or is at or past
     * end_time, the display is left unchanged. E.g. begin 100 and sys 40 shows 60.
     */
    public void setTimer(MallActivityParams params) {
        long begin_time = params.begin_time;
        long end_time = params.end_time;
        long sys_time = params.sys_time;
        if(sys_time < begin_time) {
            updateFromSeconds(begin_time - sys_time);
            return;
        }

        if(sys_time > begin_time && sys_time < end_time) {
            updateFromSeconds(end_time - sys_time);
            return;
        }
    }


    public class TickTimer extends CountDownTimer {

        protected TickTimer() {
            super(0, 0);
        }

        public void restartCountdown() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
        }
    }

    public void startTimer() {
        if (timer != null) {
            timer.start();
        }
    }

    /**
     * Treats the argument as seconds: 3725 gives 1 hour with 125 seconds left, then 2 minutes and
     * 5 seconds, shown as 01:02:05. Under an hour, or under a minute, the larger units stay 0.
     */
    public void updateFromSeconds(long mil_seconds) {
        long minutes = mil_seconds / 60;
        long hours = minutes / 60;
        int h_1 = 0;
        int m_1 = 0;
        int s_1 = 0;

        if (hours >= 1) {
            h_1 = (int) hours;
            long left_seconds = mil_seconds - hours * 60 * 60;
            long m = left_seconds / 60;
            if (m >= 1) {
                m_1 = (int) m;
                s_1 = (int) Math.ceil(left_seconds - m * 60);
            } else {
                s_1 = (int) Math.ceil(left_seconds);
            }
        } else if (minutes >= 1) {
            m_1 = (int) minutes;
            s_1 = (int) Math.ceil(mil_seconds - minutes * 60);
        } else {
            s_1 = (int) Math.ceil(mil_seconds);
        }

        showTime(h_1, m_1, s_1);
    }


    public void showTime(int h_time, int m_time, int s_time) {
        // Tens and ones come from integer division and remainder, e.g. 47 minutes gives 4 and 7; a
        // value of 100 or more puts more than one digit in the tens view.
        hourTens = h_time / 10;
        hourOnes = h_time - hourTens * 10;

        minuteTens = m_time / 10;
        minuteOnes = m_time - minuteTens * 10;

        secondTens = s_time / 10;
        secondOnes = s_time - secondTens * 10;


        hourTensView.setText(hourTens + "");
        hourOnesView.setText(hourOnes + "");
        minuteTensView.setText(minuteTens + "");
        minuteOnesView.setText(minuteOnes + "");
        secondTensView.setText(secondTens + "");
        secondOnesView.setText(secondOnes + "");

        startTimer();
    }
}
