/*
 * Reloads an image after its animation stops. FrameRetryListener installs it on an animated
 * drawable, and onAnimationStop sets a flag. Any frame reported after that calls
 * BaseHhzImageLoader.applyImage on the owner's view and url, with autoplay off and no listener.
 */
package com.lorroro.piclooker.imageloader;

import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;

class AnimationStopListener implements AnimationListener {
    final FrameRetryListener owner;
    /**
     * Set once and never cleared here, so every frame reported after the stop starts another
     * reload.
     */
    private boolean stopped ;

    AnimationStopListener(FrameRetryListener owner) {
        this.owner = owner;
        stopped = false;
    }

    @Override
    public void onAnimationStart(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 drawable) {
        stopped = true;
    }

    @Override
    public void onAnimationReset(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationRepeat(AnimatedDrawable2 drawable) {

    }

    @Override
    public void onAnimationFrame(AnimatedDrawable2 drawable, int frameNumber) {
        if (stopped) {
            BaseHhzImageLoader.applyImage(owner.view, owner.url, false, owner.view.getWidth(), owner.view.getHeight(), false, 0, false, null);
        }
    }
}
