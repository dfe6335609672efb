/*
 * Keeps a single shared countdown of 4 seconds that ticks once a second. Each tick writes the
 * remaining whole seconds and a fixed caption into a TextView it holds weakly, and the end of the
 * count calls a FinishListener. Callers get the timer with getInstance and arm it with
 * startCountDown. They can let it run out, or call release, which detaches the view and listener
 * and cancels but keeps the instance, or destroy, which also drops the instance so the next
 * getInstance builds a new one.
 */
package com.lorroro.m.ui.publish.video;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class AutoPlayCountDownTimer extends CountDownTimer {
    /**
     * Held weakly so that the static instance does not keep the label's view in memory.
     */
    private WeakReference<TextView> viewRef;
    private static AutoPlayCountDownTimer instance;

    interface FinishListener {
        void onFinish();
    }

    private FinishListener finishListener;


    public static void destroy() {

        release();
        instance = null;
    }

    public static void release() {
        if (instance != null) {
            if (instance.viewRef != null) {
                instance.viewRef.clear();
                instance.viewRef = null;
            }
            instance.finishListener = null;
            instance.cancel();
        }
    }

    public static AutoPlayCountDownTimer getInstance() {

        if (instance == null) {
            instance = new AutoPlayCountDownTimer();
        }
        return instance;
    }

    private AutoPlayCountDownTimer() {
        super(4000, 1000);
    }

    public void startCountDown(TextView view,FinishListener finishListener){
        viewRef = new WeakReference<>(view);
        this.finishListener = finishListener;
        start();
    }

    @Override
    public void onTick(long l) {
        TextView textView = viewRef.get();
        if (textView != null) {
            // l is the milliseconds left, cut to whole seconds by integer division: 3990 ms left
            // shows 3.
            textView.setText((l / 1000) + "秒后返回并播放下一个");
        }
    }

    @Override
    public void onFinish() {

        // The view is cleared before the callback and the listener after it, so a finished timer
        // holds neither until startCountDown runs again.
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        if (finishListener != null) {
            finishListener.onFinish();
        }
        finishListener = null;
    }
}
