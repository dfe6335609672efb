/*
 * A Fresco scale type that works from the size of the view it was given. When viewHeight is taller
 * than the screen, it scales the child to cover the parent, extends parentBounds down to
 * viewHeight, centres horizontally and pins to the top. Otherwise it fits the child inside the
 * parent and centres it on both axes. For a 1080x1920 parent and a 540x1920 child, the tall case
 * gives scale 2 and dx 0, and the fit case gives scale 1 and dx 270.
 */
package com.lorroro.piclooker.ui

import android.graphics.Matrix
import android.graphics.Rect
import com.facebook.drawee.drawable.ScalingUtils
import com.lorroro.piclooker.utils.ScreenUtils

class ScreenFitScaleType(var viewWidth:Int, var viewHeight:Int): ScalingUtils.ScaleType{
    override fun getTransform(
        outTransform: Matrix,
        parentBounds: Rect,
        childWidth: Int,
        childHeight: Int,
        focusX: Float,
        focusY: Float
    ): Matrix {
                    val scaleXToFillParent: Float = parentBounds.width().toFloat() / childWidth
            val scaleYToFillParent: Float = parentBounds.height().toFloat() / childHeight
            var dx = 0f
            var dy = 0f

            val scale: Float

            if(viewHeight > ScreenUtils.getScreenHeight()){
                scale = scaleXToFillParent.coerceAtLeast(scaleYToFillParent)
                // This writes into the caller's Rect, so the changed bottom outlives this call.
                parentBounds.bottom = viewHeight
                dx = parentBounds.left + 0.5f * (parentBounds.width() - childWidth * scale)
                dy = parentBounds.top.toFloat()
            }
            else {
                scale = scaleXToFillParent.coerceAtMost(scaleYToFillParent)

                dx = parentBounds.left + 0.5f * (parentBounds.width() - childWidth * scale)
                dy = parentBounds.top + 0.5f * (parentBounds.height() - childHeight * scale)
            }

            // shift bounds
            // correct rounding to avoid jumps caused by float arithmetics
            outTransform.setScale(scale, scale)
            outTransform.postTranslate(dx + 0.5f, dy + 0.5f)
            return outTransform

    }

}
