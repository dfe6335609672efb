/*
 * CountDownTimer that forwards each tick, and the finish, to the listener given at construction.
 * Remaining time is reported as whole seconds. The listener is dereferenced without a check, so it
 * must be non-null.
 */
package com.lorroro.base.utils;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    private HHZTimeCountListener listener;

    public TimeCount(long millisInFuture, long countDownInterval, HHZTimeCountListener listener) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining is reported as 59 and anything under
        // 1000 ms as 0.
        listener.onTick2((int) (millisUntilFinished / 1000));
    }

    public interface HHZTimeCountListener {
        void onTick2(int millisUntilFinished);
        void onFinish();
    }
}
