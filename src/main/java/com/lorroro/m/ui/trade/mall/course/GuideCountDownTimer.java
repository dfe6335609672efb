/*
 * One shared countdown for a guide label. Five seconds after startCountDown, it shrinks the
 * label's width to zero over 200 ms and hides it. It then restores WRAP_CONTENT and calls the
 * finish listener once. The label is held weakly until the animation starts. clearReferences
 * cancels the countdown and animation without calling the listener, and release also drops the
 * shared instance.
 */
package com.lorroro.m.ui.trade.mall.course;

import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.lang.ref.WeakReference;

public class GuideCountDownTimer extends CountDownTimer {

    /**
     * Created lazily by getInstance; release sets it to null so the next getInstance builds a
     * fresh timer.
     */
    private static GuideCountDownTimer instance;
    private GuideCountDownTimer.FinishListener finishListener;
    private WeakReference<TextView> targetView;
    private ValueAnimator widthAnimator;

    private GuideCountDownTimer(){
        // 5000 ms total with 1000 ms ticks; onTick is empty, so only onFinish has an effect.
        super(5000,1000);
    }


    public static void release(){
        clearReferences();
        instance = null;
    }

    public static GuideCountDownTimer getInstance(){
        if(instance == null){
            instance = new GuideCountDownTimer();
        }
        return instance;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // With no target, or a label already garbage-collected, nothing animates and the listener
        // is never called.
        if(targetView == null)return;
        TextView textView = targetView.get();
        if(textView!=null){
            // Cancels any earlier shrink so two animators do not fight over the same layout
            // params.
            if (widthAnimator != null) {
                widthAnimator.cancel();
            }

            widthAnimator = ValueAnimator.ofInt(textView.getWidth(), 0);
            widthAnimator.setDuration(200);
            widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int animatedValue = (int) animation.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    layoutParams.width = animatedValue;
                    textView.setLayoutParams(layoutParams);
                    // The final frame is 0: the width goes back to WRAP_CONTENT so a re-shown
                    // label sizes to its text. The listener field is cleared before the call, so a
                    // listener that calls startCountDown again keeps its new listener.
                    if(animatedValue == 0){
                        textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        textView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(textView, View.GONE);
                        FinishListener listener = finishListener;
                        finishListener = null;
                        if(listener!= null){
                            listener.onFinish();
                        }
                    }
                }
            });
            widthAnimator.start();

            // The weak reference is dropped once the animation starts; the update listener still
            // holds the label strongly until the animation ends or is cancelled.
            if(targetView != null){
                targetView.clear();
                targetView = null;
            }

        }
    }

    /**
     * Replaces any previous label and listener, then starts the 5-second countdown.
     */
    public void startCountDown(TextView textView,FinishListener finishListener){
        this.targetView = new WeakReference<>(textView);
        this.finishListener = finishListener;
        this.start();
    }

    /**
     * Unlike release(), this keeps the instance.
     */
    public static void clearReferences() {
        if(instance!=null){
            instance.finishListener = null;
            if(instance.targetView!=null){
                instance.targetView.clear();
                instance.targetView = null;
            }
            if(instance.widthAnimator!=null){
                instance.widthAnimator.cancel();
                instance.widthAnimator = null;
            }
            instance.cancel();
        }
    }

    /**
     * Called once, after the label has shrunk to zero width and been hidden.
     */
    interface FinishListener{

        void onFinish();
    }
}
