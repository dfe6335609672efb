/*
 * A RelativeLayout that inflates the picture_tag layout into itself and loops the picture_tag_up
 * animation on its iv_up image from the moment it is constructed. The loop is made by a listener
 * that resets and restarts the animation each time it ends. stopAni removes that listener before
 * cancelling, so the end callback cannot start the animation again.
 */
package com.lorroro.m.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorroro.m.R;

public class SearchTag extends RelativeLayout{

    Animation animation;
    ImageView imageView;
    private void initView(Context context) {
        // Passing this as root attaches the inflated layout, so findViewById on the result finds
        // iv_up inside this view.
        imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.picture_tag,this).findViewById(R.id.iv_up);
        startAni(context);
    }

    public SearchTag(Context context) {
        super(context);
        initView(context);
    }

    public SearchTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call loads a new Animation instance and replaces the field, so stopAni only affects the
     * latest one.
     */
    public void startAni(Context context) {
        animation = AnimationUtils.loadAnimation(context, R.anim.picture_tag_up);
        animation.setAnimationListener(new ReStartAnimationListener());
        imageView.startAnimation(animation);
    }

    public void stopAni() {
        if (animation != null) {
            // The listener is cleared first because cancel can fire onAnimationEnd, which would
            // otherwise restart the loop.
            animation.setAnimationListener(null);
            animation.cancel();
        }

    }

    class ReStartAnimationListener implements Animation.AnimationListener{

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Calling reset before start rewinds the animation to its beginning. A new listener is
            // then attached.
            animation.reset();
            animation.setAnimationListener(new ReStartAnimationListener());
            animation.start();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
