/*
 * Shows an HH:MM:SS countdown as six single-digit TextViews inflated from a layout. setTimer,
 * doWidth and setTime all end in setTime, which writes the digits and calls start. start derives
 * the timer length from the digits now shown and runs a CountDownTimer at one-second intervals.
 * Each tick decrements the shown digits with borrow, like an odometer. The digits' text is the
 * live state: the int digit fields are written only in setTime, and every later change happens in
 * the TextViews.
 */
package com.alvolia.commonui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.entity.MallActivityParams;
import com.alvolia.commonui.R;

import java.util.Timer;

public class CountDownTimerView extends LinearLayout {
    private boolean running = false;
    private boolean finished = false;
    private int hourDecade = 0;
    private int hourUnit = 0;
    private int minuteDecade = 0;
    private int minuteUnit = 0;
    private int secondDecade = 0;
    private int secondUnit = 0;
    CountDownTick hhzCountDown;
    LinearLayout flH;
    TextView tvHDecade;
    TextView tvHUnit;
    LinearLayout flM;
    TextView tvMDecade;
    TextView tvMUnit;
    LinearLayout flS;
    TextView tvSDecade;
    TextView tvSUnit;
    TextView tvLineH;
    TextView tvLineM;
    private Timer timer;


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

    /**
     * Parses the tens digit from the view's text and lowers it by one. Below 0 it wraps to 5 and
     * returns true as a borrow into the next field, so "0" becomes "5" with true returned.
     */
    private boolean decrementDecade(TextView tv) {
        int unit = Integer.valueOf(tv.getText().toString()) - 1;

        if (unit < 0) {
            tv.setText(5 + "");
            return true;
        } else {
            tv.setText(unit + "");
            return false;
        }
    }

    /**
     * Same as decrementDecade but for a units digit, so "0" wraps to "9" and signals a borrow.
     */
    private boolean decrementUnit(TextView tv) {
        int unit = Integer.valueOf(tv.getText().toString()) - 1;

        if (unit < 0) {
            tv.setText(9 + "");
            return true;
        } else {
            tv.setText(unit + "");
            return false;
        }
    }

    //计时器计时
    private void tick() {
        // Each borrow cascades to the next digit. From 01:00:00, the seconds go 0→9 and 0→5, the
        // minutes go 0→9 and 0→5, and the hour units go 1→0 with no borrow, giving 00:59:59. The
        // innermost branch runs only when all six digits borrow, that is, when the display was
        // already 00:00:00.
        if (decrementUnit(tvSUnit)) {
            if (decrementDecade(tvSDecade)) {
                if (decrementUnit(tvMUnit)) {
                    if (decrementDecade(tvMDecade)) {
                        if (decrementUnit(tvHUnit)) {
                            if (decrementDecade(tvHDecade)) {
                                //减至00：00：00，停止
                                stop();
                                // setTime restarts through start, but with zero total start
                                // returns without creating a timer, so the countdown ends here.
                                setTime(0, 0, 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inner class, so onTick can call the enclosing view's tick. onFinish is empty, so the display
     * changes only through onTick.
     */
    public class CountDownTick extends CountDownTimer {

        public CountDownTick(long millisInFuture, long countDownInterval,CountDownTimerView timer_cdt) {
            super(millisInFuture, countDownInterval);
        }

        public void onCountDownStart(){

        }

        @Override
        public void onTick(long millisUntilFinished) {
            tick();

        }

        @Override
        public void onFinish() {

        }
    }
    /**
     * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives hours =
     * 1, minutes = (3725 − 3600) / 60 = 2 and seconds = 3725 − 3600 − 120 = 5, so 01:02:05 is
     * shown. Math.ceil receives a whole number here, so it leaves the value unchanged.
     */
    public void doWidth(long timerTamp){
//        计算时间
        int hours;
        int minutes ;
        int seconds;
        hours = (int) (timerTamp / 60 / 60);
        if (hours>=1) {
            minutes = (int) (timerTamp - (hours * 60 * 60)) / 60;
            if (minutes >= 1) {
                seconds = (int) Math.ceil(timerTamp - (hours * 60 * 60) - (minutes * 60));
            } else {
                minutes = 0;
                seconds = (int) Math.ceil(timerTamp - (hours * 60 * 60));
            }
        }else if  (timerTamp / 60>=1){
            hours = 0;
            minutes = (int) (timerTamp / 60);
            seconds = (int) Math.ceil(timerTamp - (minutes * 60));
        }else {
            hours = 0;
            minutes = 0;
            seconds = (int) Math.ceil(timerTamp);
        }

        setTime(hours,minutes,seconds);
    }

    /**
     * Inflating with this as the root attaches the layout's views directly under this
     * LinearLayout, so findViewById on the result finds the digit views.
     */
    void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_count_down_time, this);
        //时
        tvHDecade = (TextView) view.findViewById(R.id.tv_h_decade);
        tvHUnit = (TextView) view.findViewById(R.id.tv_h_unit);
        //分
        tvMDecade = (TextView) view.findViewById(R.id.tv_m_decade);
        tvMUnit = (TextView) view.findViewById(R.id.tv_m_unit);
        //秒
        tvSDecade = (TextView) view.findViewById(R.id.tv_s_decade);
        tvSUnit = (TextView) view.findViewById(R.id.tv_s_unit);
    }

    /**
     * Splits each value into tens and units: 45 gives 4 and 5. The text written here is what start
     * and tick read back.
     */
    public void setTime(int h, int m, int s) {
        hourDecade = h / 10;
        hourUnit = h - hourDecade * 10;
        minuteDecade = m / 10;
        minuteUnit = m - minuteDecade * 10;
        secondDecade = s / 10;
        secondUnit = s - secondDecade * 10;

        tvHDecade.setText(hourDecade + "");
        tvHUnit.setText(hourUnit + "");
        tvMDecade.setText(minuteDecade + "");
        tvMUnit.setText(minuteUnit + "");
        tvSDecade.setText(secondDecade + "");
        tvSUnit.setText(secondUnit + "");
        //倒计时开始
        start();
    }

    /**
     * Before begin_time, counts down to the start; strictly between begin_time and end_time,
     * counts down to the end. When sys_time equals begin_time or has reached end_time, nothing
     * changes and any running countdown continues. Example: begin 1000 and sys 400 give 600, which
     * doWidth treats as seconds, so 00:10:00 is shown.
     */
    public void setTimer(MallActivityParams params){
//        计算时间
        long startTime = params.begin_time;
        long endTime = params.end_time;
        long systemTime = params.sys_time;
        if(systemTime<startTime){
            long timerTamp = startTime - systemTime;
            doWidth(timerTamp);

        }else if(systemTime>startTime&&systemTime<endTime){

            long timerTamp = endTime - systemTime;
            doWidth(timerTamp);
        }
    }

    /**
     * Any previous timer is cancelled first, so at most one countdown drives the digits. Example:
     * 01:02:05 gives (1·3600 + 2·60 + 5) · 1000 = 3,725,000 ms.
     */
    public void start() {
        stop();
        long total = ((digit(tvHDecade) * 10L + digit(tvHUnit)) * 3600
                + (digit(tvMDecade) * 10L + digit(tvMUnit)) * 60
                + digit(tvSDecade) * 10L + digit(tvSUnit)) * 1000;
        if (total <= 0) {
            return;
        }
        hhzCountDown = new CountDownTick(total, 1000, this);
        hhzCountDown.start();
    }

    /**
     * Relies on the view's text being a digit string, which setTime and the decrement methods
     * write.
     */
    private int digit(TextView tv) {
        return Integer.valueOf(tv.getText().toString());
    }

    /**
     * Safe to call repeatedly: each reference is cancelled once and then cleared.
     */
    public void stop(){
        if(hhzCountDown!=null){
            hhzCountDown.cancel();
            hhzCountDown=null;
        }
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}
