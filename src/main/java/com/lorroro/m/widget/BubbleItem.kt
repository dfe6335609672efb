/*
 * Animates one bubble bitmap along a random cubic curve from the bottom of a view up to `endY`,
 * swinging, growing and fading as it goes. `launch` stores the settings, builds the curve, loads
 * it into a `PathMeasure` and posts the start of a 0→1 animator on the target view. Each animator
 * frame runs `updateFrame`, which rebuilds the shared `matrix` and paint alpha and asks the view
 * to redraw; `draw` then paints the bitmap with that matrix. At progress 1, `finish` hands the
 * item to the destroy callback, so the owner can pool it and call `launch` again.
 */
package com.lorroro.m.widget

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.View
import java.util.Random

class BubbleItem {
    /**
     * Set by `launch`; `draw` only reads it after `updateFrame` has set `shouldDraw`, so the first
     * frame always follows a `launch`.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Rebuilt on every frame by `updateFrame` and read by `draw`, so it always holds the latest
     * frame's transform.
     */
    private val matrix = Matrix()

    private var viewWidth = 0
    private var viewHeight = 0f
    /**
     * `viewHeight` is used as the start y and `endY` as the final y, so bubbles travel upward.
     */
    private var endY = 0f
    private var destroyCallback: ((BubbleItem) -> Unit)? = null

    /**
     * Cleared by `launch` so a reused item paints nothing until its new animator delivers a frame.
     */
    private var shouldDraw = false
    private var swingAmplitude = 0f
    private var swingSpeed = 0f

    private var targetView: View? = null


    private val paint = Paint()

    /**
     * One animator per item, reused across launches; only its duration and listener change.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    private val control1 = PointF()

    private val control2 = PointF()

    /**
     * Output buffers for `getPosTan`, refilled every frame instead of allocated.
     */
    private val position = FloatArray(2)

    private val tangent = FloatArray(2)

    private val randomLazy by lazy {
        Random()
    }

    /**
     * Created once so `launch` and `finish` remove and re-add the same listener instance.
     */
    private val updateListenerLazy by lazy {
        ValueAnimator.AnimatorUpdateListener { animation ->
            onAnimationUpdate(this, animation.animatedValue as Float)
        }
    }

    private fun onAnimationUpdate(bubbleItem: BubbleItem, progress: Float) {
        bubbleItem.updateFrame(progress)
    }

    /**
     * -1 means unset; `launch` then starts the curve at the view's horizontal centre.
     */
    private var startX: Float = -1f

    private fun updateFrame(progress: Float) {
        shouldDraw = true
        val matrix = matrix
        val measure = pathMeasureLazy
        val scale = computeScale(progress)
        // Scale first, then translate, then rotate: each post-operation applies after the previous
        // one, so the rotation acts on the already placed bitmap.
        matrix.setScale(scale, scale)

        // The distance along the path is truncated to whole pixels
        measure.getPosTan((measure.length * progress).toInt().toFloat(), position, tangent)
        // Centres the scaled bitmap on the curve point; `width / 2` is integer division, so a 101
        // px bitmap is offset by 50 * scale.
        val x = position[0] - bitmap.width / 2 * scale
        val y = position[1] - bitmap.height / 2 * scale
        matrix.postTranslate(x, y)

        // Swings back and forth between -swingAmplitude and swingAmplitude degrees
        val swingAngle: Float
        // Triangle wave: with amplitude 5 and speed 50, progress 0.15 gives 7.5, 7.5 % 20 < 10, so
        // the angle is 7.5 % 10 - 5 = 2.5; progress 0.3 gives 15, so the angle is 5 - 5 = 0.
        if (swingSpeed * progress % (4 * swingAmplitude) < swingAmplitude * 2) {
            swingAngle = swingSpeed * progress % (2 * swingAmplitude) - swingAmplitude
        } else {
            swingAngle = swingAmplitude - swingSpeed * progress % (2 * swingAmplitude)
        }
        // The pivot is (x, y), the bitmap's top-left corner after translation, not its centre.
        matrix.postRotate(swingAngle, x, y)

        // Full opacity until 0.7, then linear fade; progress 0.85 gives 1 - 0.15 * 10/3 = 0.5, so
        // alpha 127.
        paint.alpha = (computeAlpha(progress) * 255).toInt()

        val view = targetView

        view?.postInvalidate()

        // Only a frame whose value is exactly 1f ends the bubble.
        if (progress == 1f) {
            finish()
        }
    }

    /**
     * Listeners go first so no later frame runs after the owner has pooled this item; the view
     * reference is dropped last.
     */
    private fun finish() {
        animator.removeAllUpdateListeners()
        destroyCallback?.invoke(this)
        targetView = null
    }


    private fun computeAlpha(progress: Float): Float {
        if (progress < 0.7f) {
            return 1f
        }
        return 1f - (progress - 0.7f) * 10 / 3f
    }

    /**
     * Grows from 0.2 to 1 over the first 20%; progress 0.1 gives 0.2 + 0.4 = 0.6.
     */
    private fun computeScale(progress: Float): Float {
        if (progress < 0.2f) {
            return 0.2f + progress * 4
        }
        return 1f
    }

    /**
     * The first control point lies up to a quarter width left of the view and the second up to a
     * quarter width right, so the curve bows left then right. With y=1000 and endY=50, control1.y
     * falls in [475, 950] and control2.y in [0, 475]. The end x falls in [w/5, 4w/5). `nextInt`
     * throws for a bound of 0, so the view width must be at least 5.
     */
    private fun buildLeftPath(x: Float, y: Float) {
        val path = pathLazy
        path.reset()
        path.moveTo(x, y)
        control1.x = 0 - randomLazy.nextInt(viewWidth / 4).toFloat()
        control1.y = (y - endY) * 0.5f + randomLazy.nextFloat() * (y - endY) * 0.5f
        control2.x = viewWidth + randomLazy.nextInt(viewWidth / 4).toFloat()
        control2.y = randomLazy.nextFloat() * (y - endY) * 0.5f
        path.cubicTo(control1.x, control1.y, control2.x, control2.y,
                viewWidth / 5f + randomLazy.nextInt(viewWidth / 5 * 3), endY)
    }

    /**
     * Mirror of `buildLeftPath`: it bows right first, and the end x range is narrower, [w/5,
     * 3w/5).
     */
    private fun buildRightPath(x: Float, y: Float) {
        val path = pathLazy
        path.reset()
        path.moveTo(x, y)
        control1.x = viewWidth + randomLazy.nextInt(viewWidth / 4).toFloat()
        control1.y = (y - endY) * 0.5f + randomLazy.nextFloat() * (y - endY) * 0.5f
        control2.x = 0 - randomLazy.nextInt(viewWidth / 4).toFloat()
        control2.y = randomLazy.nextFloat() * (y - endY) * 0.5f


        path.cubicTo(control1.x, control1.y, control2.x, control2.y,
                viewWidth / 5f + randomLazy.nextInt(viewWidth / 5 * 2), endY)


    }

    private fun startAnimator() {
        animator.start()
    }

    /**
     * One path and one measure per item, reset and refilled on each launch.
     */
    private val pathLazy by lazy {
        Path()
    }

    private val pathMeasureLazy by lazy {
        PathMeasure()
    }

    /**
     * Detaches the item from animator frames and the view without calling the destroy callback.
     */
    fun reset() {
        animator.removeAllUpdateListeners()
        targetView = null
    }


    fun draw(canvas: Canvas?) {
        if (shouldDraw && canvas != null) {
            canvas.drawBitmap(bitmap, matrix, paint)
        }
    }


    /**
     * Takes the owning view, its width and height, and the final y; the view is used for redraws
     * and for posting the animator start.
     */
    fun launch(duration: Long, swingAmplitude: Float, swingSpeed: Float,
               targetView: View, bitmap: Bitmap, viewWidth: Int, startX: Float,
               viewHeight: Float, endY: Float, destroyCallback: (BubbleItem) -> Unit) {
        shouldDraw = false
        animator.duration = duration
        this.bitmap = bitmap
        this.viewWidth = viewWidth
        this.startX = startX
        this.viewHeight = viewHeight
        this.endY = endY
        this.destroyCallback = destroyCallback
        this.swingAmplitude = swingAmplitude
        this.swingSpeed = swingSpeed
        this.targetView = targetView

        val isLeft = randomLazy.nextBoolean()
        if (isLeft) {
            buildLeftPath(startX.takeIf { it != -1f } ?: viewWidth / 2f, viewHeight)
        } else {
            buildRightPath(startX.takeIf { it != -1f } ?: viewWidth / 2f, viewHeight)
        }

        // Must follow path building, because `PathMeasure` reads the path when `setPath` is called
        // and does not track later changes.
        pathMeasureLazy.setPath(pathLazy, false)

        animator.removeAllUpdateListeners()
        animator.addUpdateListener(updateListenerLazy)
        // Starting through the view's message queue runs the animator on the UI thread after the
        // current work finishes.
        targetView.post {
            startAnimator()
        }
    }

}
