/*
 * Adjusts playback of an animated image once it is shown. When the final image is an
 * AnimatedDrawable2, onFinalImageSet wraps its animation backend in a LoopCountAnimationBackend
 * given retryCount. It also attaches an AnimationStopListener, which reads view and url from this
 * object to reload the image after the animation stops. Non-animated results are left alone.
 */
package com.lorroro.piclooker.imageloader;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

class FrameRetryListener extends BaseControllerListener<Object> {
    final int retryCount;
    final SimpleHhzImageView view;
    final String url;

    FrameRetryListener(int retryCount, SimpleHhzImageView view, String url) {
        super();
        this.retryCount = retryCount;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        super.onFinalImageSet(id, imageInfo, animatable);
        if (animatable instanceof AnimatedDrawable2) {
            AnimatedDrawable2 animation = (AnimatedDrawable2) animatable;
            animation.getFrameCount();
            animation.setAnimationBackend(new LoopCountAnimationBackend(animation.getAnimationBackend(), retryCount));
            animation.setAnimationListener(new AnimationStopListener(this));
        }
    }
}
