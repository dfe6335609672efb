package com.alvolia.commonui.widget.cutDownTimerView;

import android.view.View;

/**
 * A countdown: started with the time left, it reports each second and its end.
 */
public interface ITimer {

    /** Starts (or restarts) counting down from millis left; zero or less ends at once. */
    void start(long millis);

    /** Stops counting; the shown time stays. */
    void cancel();

    void setOnCountTimeListener(OnCountTimeListener listener);

    interface OnCountTimeListener {
        /** Called every second with the millis left. */
        void countTime(long time);

        /** Called once when the time is up, with the timer's view. */
        void onEnd(View v);
    }
}
