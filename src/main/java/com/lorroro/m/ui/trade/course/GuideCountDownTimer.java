/*
 * Runs one shared five-second timer. When it ends, it shrinks a guide TextView's width to zero
 * over 200 ms, hides the view and then calls a FinishListener once. The view is held only through
 * a WeakReference, so a screen that goes away is not kept alive by the timer. Call getInstance,
 * then startCountDown. cleanup cancels the timer and drops the view, listener and animator but
 * keeps the instance; destroy also discards the instance, so the next getInstance builds a fresh
 * one.
 */
package com.lorroro.m.ui.trade.course;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

public class GuideCountDownTimer extends CountDownTimer {
    private static GuideCountDownTimer instance;
    private WeakReference<TextView> textViewRef;
    private ValueAnimator widthAnimator;
    private FinishListener finishListener;

    private GuideCountDownTimer() {
        // Five seconds in total with one-second ticks; the ticks do nothing and only onFinish
        // acts.
        super(5000, 1000);
    }

    public static void cleanup() {
        if (instance != null) {
            instance.finishListener = null;
            if (instance.textViewRef != null) {
                instance.textViewRef.clear();
                instance.textViewRef = null;
            }
            if (instance.widthAnimator != null) {
                instance.widthAnimator.cancel();
                instance.widthAnimator = null;
            }
            instance.cancel();
        }
    }

    public static void destroy() {
        cleanup();
        instance = null;
    }

    public static GuideCountDownTimer getInstance() {
        if (instance == null) {
            instance = new GuideCountDownTimer();
        }
        return instance;
    }

    public void startCountDown(TextView textView, FinishListener finishListener) {
        // Calling this again replaces the view and listener and calls start() again.
        textViewRef = new WeakReference<>(textView);
        // Held strongly until the finish calls it, cleanup, or the instance is destroyed.
        this.finishListener = finishListener;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // Null once cleanup has run or an earlier finish has used up the view, so this finish does
        // nothing.
        if (textViewRef == null) return;

        final TextView textView = textViewRef.get();
        if (textView != null) {
            if (widthAnimator != null) {
                widthAnimator.cancel();
            }
            // For example, a 240 px wide label animates from 240 down to 0 over 200 ms. The update
            // listener holds the TextView strongly for that time.
            widthAnimator = ValueAnimator.ofInt(textView.getWidth(), 0);
            widthAnimator.setDuration(200);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (Integer) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.width = val;
                    textView.setLayoutParams(layoutParams);
                    if (val == 0) {
                        animation.removeUpdateListener(this);
                        // Restoring WRAP_CONTENT lets the label size to its text if it is shown
                        // again.
                        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        textView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(textView, View.GONE);
                        // Reading and then nulling the field first keeps the listener from firing
                        // twice.
                        FinishListener listener = finishListener;
                        finishListener = null;
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                }
            });
            widthAnimator.start();
            // Dropping the weak reference makes any later onFinish return early; the running
            // animation still holds the view.
            if (textViewRef != null) {
                textViewRef.clear();
                textViewRef = null;
            }
        }
    }

    interface FinishListener {
        void onFinish();
    }
}
