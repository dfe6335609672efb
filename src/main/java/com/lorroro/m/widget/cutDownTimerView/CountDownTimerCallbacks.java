package com.lorroro.m.widget.cutDownTimerView;

import android.os.CountDownTimer;
import android.view.View;

/**
 * The countdown behind a BaseTimerView (written from its calls): setTime starts counting down the
 * given milliseconds, and each second the time left goes to the tick listener, 0 at the end.
 */
public interface CountDownTimerCallbacks {

    void setTime(long time);

    void setOnCountTimeListener(OnCountTimeListener onCountTimeListener);

    void setLifeCycleListener(LifeCycleListener listener);

    interface OnCountTimeListener {
        void dispatchTick(long time);

        void onClick(View view);
    }

    /** Handed to the timer by its view; the callers name no member of it. */
    interface LifeCycleListener {
    }

    class CountTimerImpl implements CountDownTimerCallbacks {
        private OnCountTimeListener onCountTimeListener;
        private LifeCycleListener lifeCycleListener;
        private CountDownTimer countDownTimer;

        public CountTimerImpl(OnCountTimeListener onCountTimeListener) {
            this.onCountTimeListener = onCountTimeListener;
        }

        /** A new time cancels the running countdown and starts again from it. */
        @Override
        public void setTime(long time) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(Math.max(time, 0), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (onCountTimeListener != null) {
                        onCountTimeListener.dispatchTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    if (onCountTimeListener != null) {
                        onCountTimeListener.dispatchTick(0);
                    }
                }
            };
            countDownTimer.start();
        }

        @Override
        public void setOnCountTimeListener(OnCountTimeListener onCountTimeListener) {
            this.onCountTimeListener = onCountTimeListener;
        }

        @Override
        public void setLifeCycleListener(LifeCycleListener listener) {
            this.lifeCycleListener = listener;
        }
    }
}
