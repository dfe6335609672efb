/*
 * Animates a scale value around a fixed pivot point. startAnimation records the endpoints and
 * pivot and picks a duration. Each frame the caller then invokes updateAnimation and reads
 * getCurrent, getX and getY while it returns true. finished starts as true, so updateAnimation
 * returns false until the first start.
 */
package com.lorroro.piclooker.decoder;

import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class ScaleAnimator {

    private float current;
    private float target;

    private long startTime;
    private int duration;

    private int x, y;

    private boolean finished = true;
    private Interpolator interpolator;

    private boolean isFinished() {
        return finished;
    }

    public boolean updateAnimation(){
        if (isFinished()){
            return false;
        }
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        long elapsedTime = currentTime - startTime;
        if (elapsedTime < duration){
            float input = elapsedTime / (float) duration;
            float output = interpolator.getInterpolation(input);
            // Each frame moves current by the interpolated fraction of the distance still
            // remaining, so progress compounds across frames instead of tracing the curve
            // directly.
            current += output * (target - current);
        } else {
            current = target;
            finished = true;
        }

        // Also returns true on the frame that snaps to target, so the caller redraws once at the
        // final value.
        return true;
    }

    public float getCurrent() {
        return current;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void startAnimation(float from, float to, int x, int y, Interpolator interpolator){
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.interpolator = interpolator;
        this.current = from;
        this.target = to;
        this.finished = false;
        this.x = x;
        this.y = y;
        // Takes the larger value over the smaller and caps it at 4, so zooming in or out by the
        // same factor takes equally long.
        float scale = to > from ? to / from : from / to;
        if (scale > 4) {
            scale = 4;
        }
        // Duration grows with the square root of the ratio. A ratio of 2 gives sqrt(7200)+220,
        // about 304 ms, and the cap of 4 limits it to 340 ms.
        this.duration = (int) (Math.sqrt(scale * 3600) + 220);
    }

}
