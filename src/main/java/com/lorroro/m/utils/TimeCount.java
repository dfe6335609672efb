/*
 * Adapts CountDownTimer to a listener. Each tick reports whole seconds remaining, and the end is
 * forwarded to onFinish. Ticks begin only after start() is called on the inherited timer.
 */
package com.lorroro.m.utils;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {

    /**
     * Called on every tick and at finish with no null check, so a listener must be passed to the
     * constructor.
     */
    private HHZTimeCountListener mHHZTimeCountListener;

    /**
     * @param millisInFuture    总计时长
     * @param countDownInterval 时间间隔 (例如：countDownInterval为1000ms 即每1000ms运行一次onTick()方法)
     */
    public TimeCount(long millisInFuture, long countDownInterval, HHZTimeCountListener listener) {
        super(millisInFuture, countDownInterval);
        mHHZTimeCountListener = listener;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        mHHZTimeCountListener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程中
        // Integer division truncates, so 59999 ms remaining is reported as 59 seconds.
        mHHZTimeCountListener.onInterval((int) (millisUntilFinished / 1000));
    }

    public interface HHZTimeCountListener {
        void onFinish();

        /**
         * @param secondsUntilFinished // millisUntilFinished　／　1000
         */
        void onInterval(int secondsUntilFinished);
    }

}
