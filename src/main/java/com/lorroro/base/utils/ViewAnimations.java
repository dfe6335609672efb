/*
 * Static factories and one-shot helpers for view animations. Two custom evaluators interpolate
 * numbers as floats and colors per ARGB channel. The remaining methods build animators that drive
 * max height, scale or colors by hand in update listeners, or run a timed alpha flash. Visibility
 * changes are mirrored to VdsAgent right after each setVisibility.
 */
package com.lorroro.base.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.R;
import com.lorroro.lib.utils.DisplayUtils;

public class ViewAnimations {

    /**
     * Animates the given ints but evaluates them through FloatEvaluator, so getAnimatedValue
     * returns a Float. For example, values 0 and 10 at fraction 0.25 give 2.5f.
     */
    public static ValueAnimator ofFloatValues(int... values) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(values);
        valueAnimator.setEvaluator(new FloatEvaluator());
        return valueAnimator;
    }


    /**
     * The int values are interpolated per channel by ArgbEvaluator2, and each animated value is an
     * Integer color.
     */
    public static ValueAnimator ofArgbValues(int... values) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setIntValues(values);
        valueAnimator.setEvaluator(ArgbEvaluator2.getInstance());
        return valueAnimator;
    }


    public static void translateX(View view, int time, int translate) {
        // The ViewPropertyAnimator starts implicitly. time is in milliseconds, and translate is
        // the absolute translationX target rather than an offset.
        ViewCompat.animate(view).setDuration(time).translationX(translate);
    }

    public static void translateY(View view, int time, int translate) {
        ViewCompat.animate(view).setDuration(time).translationY(translate);
    }

    public static class FloatEvaluator implements TypeEvaluator<Number> {
        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            float startFloat = startValue.floatValue();
            return startFloat + fraction * (endValue.floatValue() - startFloat);
        }
    }

    public static class ArgbEvaluator2 implements TypeEvaluator {
        /**
         * The evaluator holds no state, so one shared instance serves every animator.
         */
        private static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

        public static ArgbEvaluator2 getInstance() {
            return INSTANCE;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            int startInt = (Integer) startValue;
            // >> binds tighter than &, so the mask strips the sign bits from the arithmetic shift
            // and alpha stays within 0 to 255 even when the int is negative.
            int startA = startInt >> 24 & 255;
            int startR = startInt >> 16 & 255;
            int startG = startInt >> 8 & 255;
            int startB = startInt & 255;
            int endInt = (Integer) endValue;
            int endA = endInt >> 24 & 255;
            int endR = endInt >> 16 & 255;
            int endG = endInt >> 8 & 255;
            int endB = endInt & 255;
            // + binds tighter than << and | binds loosest, so each channel is its start plus the
            // scaled delta, shifted into place. The cast truncates toward zero: blue from 0 to 255
            // at 0.5 gives 127, and from 255 to 0 gives 128.
            return startA + (int) ((float) (endA - startA) * fraction) << 24 | startR + (int) ((float) (endR - startR) * fraction) << 16 | startG + (int) ((float) (endG - startG) * fraction) << 8 | startB + (int) ((float) (endB - startB) * fraction);
        }
    }


    public static ValueAnimator createHeightAnimator(final TextView textView, final float toAlpha) {
        // Reads the current laid-out height, so an unmeasured view reports 0 and animates from 0
        // to 0.
        final int height = textView.getHeight();
        // The end value is the height times toAlpha, rounded up. For example, a height of 40 with
        // toAlpha 0.5 animates maxHeight from 40 to 20 over 100 ms.
        ValueAnimator alphaIn = ValueAnimator.ofInt(height, (int) Math.ceil((height * toAlpha)));

        alphaIn.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (Integer) animation.getAnimatedValue();
                textView.setMaxHeight(alpha);
                // Visibility is set only when it differs, so VdsAgent is told once per change
                // rather than on every frame.
                if (textView.getVisibility() != View.VISIBLE) {
                    textView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(textView, View.VISIBLE);
                }
            }
        });
        alphaIn.setDuration(100);
        alphaIn.setTarget(textView);
        return alphaIn;
    }

    public static ValueAnimator createScaleOutAnimator(final View target) {
        // Both axes run from 0 to 2 over 500 ms. The update listener reads each holder by its name
        // and applies the scale to the target itself.
        ValueAnimator set
                = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scaleX", 0.0f, 2.0f),
                PropertyValuesHolder.ofFloat("scaleY", 0.0f, 2.0f));
        set.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scalex = (float) animation.getAnimatedValue("scaleX");
                float scaley = (float) animation.getAnimatedValue("scaleY");
                target.setScaleX(scalex);
                target.setScaleY(scaley);
            }
        });
        set.setDuration(500);
        set.setTarget(target);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                target.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(target, View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancel also reaches onAnimationEnd, so the view ends GONE whether the
                // animation completes or is cancelled.
                target.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(target, View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return set;
    }

    public static Animator createColorAnimator(final TextView target) {
        // The text color moves from transparent_white_70 to white while the background moves from
        // black_30 to color_2db7b5. The set plays both at once over 200 ms.
        ValueAnimator textcolor = ValueAnimator.ofArgb(target.getResources().getColor(R.color.transparent_white_70),
                target.getResources().getColor(R.color.white));
        ValueAnimator bgcolor = ValueAnimator.ofArgb(target.getResources().getColor(R.color.black_30),
                target.getResources().getColor(R.color.color_2db7b5));

        // One GradientDrawable is recolored and reassigned on every frame, so the 90 dp corner
        // radius is kept throughout.
        final GradientDrawable grad = new GradientDrawable();
        grad.setShape(GradientDrawable.RECTANGLE);
        grad.setCornerRadius(DisplayUtils.dipToPx(target.getContext(), 90.0f));

        bgcolor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                grad.setColor((int) animation.getAnimatedValue());
                target.setBackground(grad);
            }
        });
        textcolor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int parseInt = (int) animation.getAnimatedValue();
                target.setTextColor(parseInt);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.setTarget(target);
        animatorSet.playTogether(textcolor, bgcolor);
        return animatorSet;
    }


    public static void flashFadeOut(final View view) {
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
        view.setBackgroundResource(R.color.color_E5F2F2);
        final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setRepeatCount(0); // 0次
        // fillAfter holds the view at alpha 0 once the 3000 ms run ends, until cancelFade clears
        // the animation.
        animation.setFillAfter(true);
        animation.setDuration(3000);
        view.startAnimation(animation);
        // Posted at the same 3000 ms as the fade. cancelFade then clears the animation, which
        // restores full alpha, and sets a transparent background, so only the highlight is gone
        // when the view is drawn again.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                cancelFade(animation, view);
            }
        }, 3000); // 3秒后取消透明度

    }

    private static void cancelFade(AlphaAnimation animation, View view) {
        animation.cancel();
        view.clearAnimation();
        view.setBackgroundResource(R.color.transparent);
    }
}
