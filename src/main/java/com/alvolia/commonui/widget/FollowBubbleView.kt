/*
 * Draws a small image at each point where a touch is lifted; the image swings side to side, then
 * grows and fades out. Each bubble is a BubbleItem with its own ValueAnimator from 0 to 1. Its
 * update listener rebuilds the item's matrix and alpha and asks the host to redraw, and onDraw
 * paints every active item. When progress reaches 1, the item calls destroyCallback, which takes
 * it out of activeItems and puts it back in a pool of up to 10 items for reuse. The bitmaps are
 * decoded at construction, recycled on detach and decoded again on the next attach.
 */
package com.alvolia.commonui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.util.Pools
import com.alvolia.commonui.R
import java.util.Random

class FollowBubbleView : View {
    class BubbleItem {
        companion object {
            const val FADE_START = 0.7f
        }

        /**
         * x and y are the touch point; the bitmap is drawn with its bottom centre on it.
         */
        private var x: Float = -1f
        private var y: Float = 0f
        private var width = 0
        private var height = 0
        private var targetView: View? = null
        private var swingAngle = 0f
        private var swingSpeed = 0f
        private val matrix = Matrix()
        private val paint = Paint()
        private val animator = ValueAnimator.ofFloat(0f, 1f)
        /**
         * The listener is created once per item and reused on every launch, because launch removes
         * all listeners and adds this one back.
         */
        private val animatorUpdateListenerLazy = lazy {
            ValueAnimator.AnimatorUpdateListener { animation ->
                setProgress(animation.animatedValue as Float)
            }
        }
        private var destroyListener: ((BubbleItem) -> Unit)? = null
        private lateinit var bitmap: Bitmap
        private var visible = false

        private fun getAnimatorUpdateListener(): ValueAnimator.AnimatorUpdateListener {
            return animatorUpdateListenerLazy.value
        }

        /**
         * Drops the listener and the host view so that a pooled or discarded item holds no
         * reference to the view.
         */
        fun reset() {
            animator.removeAllUpdateListeners()
            targetView = null
        }

        fun draw(canvas: Canvas?) {
            if (visible && canvas != null) {
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }

        /**
         * visible stays false until the first animation update, so onDraw skips the item until its
         * matrix has been set.
         */
        fun launch(duration: Long, swingAngle: Float, swingSpeed: Float, targetView: View, bitmap: Bitmap, x: Float, y: Float, destroyItem: (BubbleItem) -> Unit) {
            visible = false
            animator.duration = duration
            this.bitmap = bitmap
            this.width = bitmap.width
            this.height = bitmap.height
            this.x = x
            this.y = y
            this.destroyListener = destroyItem
            this.swingAngle = swingAngle
            this.swingSpeed = swingSpeed
            this.targetView = targetView
            animator.removeAllUpdateListeners()
            animator.addUpdateListener(getAnimatorUpdateListener())
            targetView.post {
                animator.start()
            }
        }

        private fun getFadeAlpha(progress: Float): Float {
            return  if (progress < FADE_START) {
                1f
            } else {
                // Past FADE_START the alpha falls in a straight line to 0; at progress 0.85 it is
                // 1 - 0.15 / 0.3 = 0.5.
                1f - (progress - 0.7f) / (1 - FADE_START)
            }
        }
        private fun getScale(progress: Float): Float {
            return if (progress <= FADE_START) {
                1f
            } else {
                // The scale grows in a straight line from 1 to 2 over the fade; at progress 0.85
                // it is 1.5.
                1f + (progress - 0.7f) / (1 - FADE_START) * 1f
            }
        }

        private fun setProgress(progress: Float) {
            visible = true
            val scale = getScale(progress)
            // width / 2 is integer division, so odd widths lose half a pixel.
            val offsetX = x - width / 2
            val offsetY = y - height
            matrix.setScale(scale, scale, width/2f, height/2f)
            matrix.postTranslate(offsetX, offsetY)

            val angle = if (progress > FADE_START) {
                0f
            } else {
                // This gives a triangle wave between -swingAngle and +swingAngle. With angle 5 and
                // speed 20: at progress 0.25, 5 % 20 is below 10, so the angle is 5 % 10 - 5 = 0;
                // at progress 0.5, 10 is not below 10, so the angle is 5 - 0 = 5.
                if (progress*swingSpeed%(4*swingAngle) < 2*swingAngle) {
                    progress * swingSpeed % (2 * swingAngle) - swingAngle
                } else {
                    swingAngle - progress * swingSpeed % (2* swingAngle)
                }
            }

            // Rotates around the bitmap's centre in screen coordinates, after the scale and the
            // translation.
            matrix.postRotate(angle, x, offsetY + height/2)
            paint.alpha = (getFadeAlpha(progress) * 255).toInt()
            targetView?.postInvalidate()
            // The last frame of the animator reports exactly 1f, so this runs once per launch.
            if (progress == 1f) {
                recycle2()
            }
        }

        private fun recycle2() {
            animator.removeAllUpdateListeners()
            // The listener is removed before the item goes back to the pool, so a later launch
            // starts with only its own listener.
            destroyListener?.invoke(this)
            targetView = null
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, i: Int) : super(context, attr, i)

    constructor(context: Context, attr: AttributeSet, i: Int, i1: Int) : super(context, attr, i, i1)

    private val bubbleImageIds = intArrayOf(
            R.mipmap.icon_live_good_big,
            R.mipmap.icon_live_a_big,
            R.mipmap.icon_live_hot_big,
            R.mipmap.icon_live_b_big,
            R.mipmap.icon_live_sixsixsix_big,
            R.mipmap.icon_live_c_big,
            R.mipmap.icon_live_sofa_big,
            R.mipmap.icon_live_book_big
    )

    private val bitmaps = ArrayList<Bitmap>()
    private val activeItems = ArrayList<BubbleItem>()
    private val bubblePoolLazy = lazy { Pools.SimplePool<BubbleItem>(10) }
    private val randomLazy = lazy { Random() } /*随机选取图片*/


    /**
     * SimplePool.release throws if the item is already in the pool and returns false when the pool
     * is full, so extra items are simply dropped.
     */
    private val destroyCallback: ((BubbleItem) -> Unit) = { item ->
        activeItems.remove(item)
        bubblePoolLazy.value.release(item)
    }

    init {
        (0 until bubbleImageIds.size).forEach {
            bitmaps.add(BitmapFactory.decodeResource(resources, bubbleImageIds[it]))
        }
    }

    private fun spawnBubble(x: Float, y: Float) {
        val bubbleItem = getBubbleItem()
        // Every bubble lasts 500 ms and swings up to 5 degrees with speed factor 20.
        bubbleItem.launch(500L, 5.0f, 20.0f, this, getBitmap(), x, y, destroyCallback)
        activeItems.add(bubbleItem)

    }

    private fun getBitmap(): Bitmap {
        // Picks one of the decoded bitmaps at random, each with the same chance.
        return bitmaps[randomLazy.value.nextInt(bitmaps.size)]
    }

    private fun getBubbleItem(): BubbleItem {
        return bubblePoolLazy.value.acquire() ?: BubbleItem()
    }

    private var detached = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bitmaps are decoded again only after a detach; the first attach uses the ones decoded in
        // init.
        if (detached) {
            detached = false
            bubbleImageIds.forEach { id ->
                bitmaps.add(BitmapFactory.decodeResource(resources, id))
            }
        }
    }

    override fun onDetachedFromWindow() {
        detached = true
        activeItems.forEach { item ->
            item.reset()
        }
        activeItems.clear()
        // Empties the pool completely; the drained items are reset and dropped, so the pool starts
        // empty after a reattach.
        var item = bubblePoolLazy.value.acquire()
        while (item != null) {
            item.reset()
            item = bubblePoolLazy.value.acquire()
        }
        // The bitmaps are recycled only after every item has been reset and removed, so nothing
        // active is left to draw them.
        bitmaps.forEach {
            it.recycle()
        }
        bitmaps.clear()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        activeItems.forEach { item ->
            item.draw(canvas)
        }
    }

    private var bubblesEnabled = true
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (bubblesEnabled) {
            // Only ACTION_UP spawns a bubble; the event still goes on to the default handling.
            when (event?.action) {
                MotionEvent.ACTION_UP -> {
                    spawnBubble(event.x, event.y)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun setEnabledBubble(enabled: Boolean) {
        bubblesEnabled = enabled
    }
}
