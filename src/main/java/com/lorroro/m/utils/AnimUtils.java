/*
 * Builds Android animations and the evaluators they use. initDoubleTapLikeAnimator, ofFloat and
 * ofArgb only configure and return a ValueAnimator, so the caller must start it. translateX and
 * initAnimation start their animations themselves. FloatEvaluator and ArgbEvaluator interpolate
 * linearly, the latter per colour channel.
 */
package com.lorroro.m.utils;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;

import com.lorroro.m.R;

public class AnimUtils {

    public static ValueAnimator initDoubleTapLikeAnimator(final View animView) {
        // Both axes grow from 0 to twice the view's size over 500 ms, and the update listener
        // copies each pair of values onto the view.
        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 2.0f);
        PropertyValuesHolder mPropertyValuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 2.0f);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX, mPropertyValuesHolderScaleY);
        mAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatorValueScaleX = (float) valueAnimator.getAnimatedValue("scaleX");
                        float animatorValueScaleY = (float) valueAnimator.getAnimatedValue("scaleY");
                        animView.setScaleX(animatorValueScaleX);
                        animView.setScaleY(animatorValueScaleY);
                    }
                }
        );
        mAnimator.setDuration(500);
        mAnimator.setTarget(animView);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android also calls onAnimationEnd after a started animation is cancelled, so the
                // view is hidden whether the animation finishes or is cancelled.
                animView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        return mAnimator;
    }

    public static class FloatEvaluator implements TypeEvaluator<Number> {

        @Override
        public Float evaluate(float fraction, Number startValue, Number endValue) {
            float startFloat = startValue.floatValue();
            // Linear interpolation: from 10 to 30 at fraction 0.25 gives 10 + 0.25 × 20 = 15.
            return startFloat + fraction * (endValue.floatValue() - startFloat);
        }
    }

    public static ValueAnimator ofFloat(int... values) {
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(values);
        anim.setEvaluator(new FloatEvaluator());
        return anim;
    }


    public static class ArgbEvaluator implements TypeEvaluator {
        /**
         * The evaluator holds no state, so one shared instance serves every animator.
         */
        private static final ArgbEvaluator sInstance = new ArgbEvaluator();

        public static ArgbEvaluator getInstance() {
            return sInstance;
        }

        @Override
        public Object evaluate(float fraction, Object startValue, Object endValue) {
            int startInt = (Integer) startValue;
            int startA = (startInt >> 24) & 0xff;
            int startR = (startInt >> 16) & 0xff;
            int startG = (startInt >> 8) & 0xff;
            int startB = startInt & 0xff;

            int endInt = (Integer) endValue;
            int endA = (endInt >> 24) & 0xff;
            int endR = (endInt >> 16) & 0xff;
            int endG = (endInt >> 8) & 0xff;
            int endB = endInt & 0xff;

            // Each 8-bit channel is interpolated separately and truncated toward zero. From
            // 0xFF000000 to 0xFFFFFFFF at fraction 0.5, alpha stays 255 and each colour channel
            // becomes (int) 127.5 = 127, giving 0xFF7F7F7F.
            return (startA + (int) (fraction * (endA - startA))) << 24 |
                    (startR + (int) (fraction * (endR - startR))) << 16 |
                    (startG + (int) (fraction * (endG - startG))) << 8 |
                    (startB + (int) (fraction * (endB - startB)));
        }
    }

    public static void translateX(View view, int duration, int x) {
        // translationX sets an absolute offset from the laid-out position, not a relative move,
        // and the ViewPropertyAnimator starts on its own.
        ViewCompat.animate(view).setDuration(duration).translationX(x);
    }



    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(values);
        anim.setEvaluator(ArgbEvaluator.getInstance());
        return anim;
    }

    public static void initAnimation(View view) {
        view.setVisibility(View.VISIBLE);
        // The view is shown with a highlight background that fades from full to zero opacity over
        // 3000 ms. setFillAfter keeps the view faded once the fade is done.
        view.setBackgroundResource(R.color.reply_comm);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.f, 0.f);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(3000);
        view.startAnimation(alphaAnimation);
        // After the same 3000 ms the animation is cleared, which would restore full opacity. The
        // background is therefore switched to transparent at the same time, so the highlight does
        // not reappear.
        view.postDelayed(() -> {
            alphaAnimation.cancel();
            view.clearAnimation();
            view.setBackgroundResource(R.color.transparent);
        }, 3000);
    }
}
