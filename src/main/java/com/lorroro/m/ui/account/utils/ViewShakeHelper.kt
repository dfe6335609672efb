/*
 * Shakes a view by animating its rotation for one second through keyframes that swing between -3
 * and 3 degrees and settle back at 0.
 */
package com.lorroro.m.ui.account.utils

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * android动画之view抖动
 */
object ViewShakeHelper {

    fun shake(view: View?) {

        // A keyframe falls on every tenth of the duration and alternates -3 and 3, so the view
        // tilts about 100 ms each way; the keyframes at 0 and 1 start and end the view at 0
        // rotation.
        val holder = PropertyValuesHolder.ofKeyframe(
                View.ROTATION,


                Keyframe.ofFloat(0F, 0F),

                Keyframe.ofFloat(.1f, -3F),
                Keyframe.ofFloat(.2f, 3F),

                Keyframe.ofFloat(.3f, -3F),
                Keyframe.ofFloat(.4f, 3F),

                Keyframe.ofFloat(.5f, -3F),
                Keyframe.ofFloat(.6f, 3F),

                Keyframe.ofFloat(.7f, -3F),
                Keyframe.ofFloat(.8f, 3F),

                Keyframe.ofFloat(.9f, -3F),

                Keyframe.ofFloat(1F, 0F)
        )
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, holder)
        objectAnimator.duration = 1000
        objectAnimator.start()
    }
}
