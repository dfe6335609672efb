/*
 * On each touch release, shows a bitmap at the touch point that swings, then grows and fades out,
 * and the view draws it in onDraw. Each bubble is a BubbleItem driven by its own ValueAnimator.
 * Its update listener recomputes a matrix and alpha and asks the view to redraw. At progress 1 it
 * calls back, so the view drops it from the active list and returns it to a pool for reuse.
 * Bitmaps are decoded in every constructor, recycled on detach and decoded again on the next
 * attach.
 */
package com.lorroro.m.widget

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
import java.util.Random

/**
 * 自定义View
 */
class FollowBubbleView : View {

    companion object {

        /**
         * Drawable resource ids decoded into bitmapList; getBitmap picks one at random per bubble.
         */
        private val BUBBLE_RES = intArrayOf(
            2131690272,
            2131690259,
            2131690274,
            2131690262,
            2131690291,
            2131690268,
            2131690293,
            2131690266
        )
    }

    /**
     * Set on detach, so that onAttachedToWindow knows bitmapList was emptied and must be decoded
     * again; a new view starts false because its constructor already decoded.
     */
    private var bitmapsRecycled = false
    private val bitmapList by lazy {
        ArrayList<Bitmap>()
    }
    private val activeBubbles by lazy {
        ArrayList<BubbleItem>()
    }
    /**
     * Keeps at most 10 finished items for reuse; getBubbleItem creates a new one when the pool is
     * empty.
     */
    private val bubblePool by lazy {
        Pools.SimplePool<BubbleItem>(10)
    }
    private val random by lazy {
        Random()
    }
    private var enabled = true


    /**
     * Passed to every bubble as its finish callback: removal from activeBubbles stops onDraw
     * drawing it, and the pool hands it out again later.
     */
    private val onBubbleDestroyed: (BubbleItem) -> Unit = { item ->
        activeBubbles.remove(item)
        bubblePool.release(item)
    }


    constructor(context: Context) : super(context) {
        BUBBLE_RES.forEach {
            bitmapList.add(BitmapFactory.decodeResource(resources, it))
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        BUBBLE_RES.forEach {
            bitmapList.add(BitmapFactory.decodeResource(resources, it))
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        BUBBLE_RES.forEach {
            bitmapList.add(BitmapFactory.decodeResource(resources, it))
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, declareStyleable: Int, i: Int) : super(
        context,
        attributeSet,
        declareStyleable,
        i
    ) {
        BUBBLE_RES.forEach {
            bitmapList.add(BitmapFactory.decodeResource(resources, it))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (bitmapsRecycled) {
            bitmapsRecycled = false
            // Refills bitmapList with the same resources, in the same order as the constructors.
            BUBBLE_RES.forEach {
                bitmapList.add(BitmapFactory.decodeResource(resources, it))
            }
        }
    }

    override fun onDetachedFromWindow() {
        bitmapsRecycled = true
        // reset removes each animator's update listener, so running animations stop touching this
        // view or the bitmaps about to be recycled.
        activeBubbles.forEach {
            it.reset()
        }
        activeBubbles.clear()
        // Draining the pool with acquire discards its items, so bubbles after the next attach are
        // built fresh.
        var item = bubblePool.acquire()
        while (item != null) {
            item.reset()
            item = bubblePool.acquire()
        }
        // Recycling happens only after no bubble is left that could draw these bitmaps.
        bitmapList.forEach {
            it.recycle()
        }
        bitmapList.clear()
        super.onDetachedFromWindow()

    }

    override fun onDraw(canvas: Canvas) {
        activeBubbles.forEach {
            it.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Bubbles spawn only when a finger lifts, anchored at the release point; the event still
        // goes on to super.
        if (enabled && event != null && event.action == MotionEvent.ACTION_UP) {
            spawnBubble(event.x, event.y)
        }
        return super.onTouchEvent(event)
    }

    private fun spawnBubble(toX: Float, toY: Float) {
        val bubbleItem = getBubbleItem()
        // Duration 500 ms, swing amplitude 5 degrees either way, swing speed 20. The touch point
        // becomes the bubble's bottom-centre anchor.
        bubbleItem.start2(500, 5F, 20F, this, getBitmap(), toX, toY, onBubbleDestroyed)
        // start2 posts the animator start, so the item is already in activeBubbles before its
        // first frame.
        activeBubbles.add(bubbleItem)
    }

    private fun getBitmap(): Bitmap {
        // bitmapList must not be empty here; it is filled whenever the view is attached.
        return bitmapList[random.nextInt(bitmapList.size)]
    }

    private fun getBubbleItem(): BubbleItem {
        return bubblePool.acquire() ?: BubbleItem()
    }

    /**
     * Controls only whether new bubbles spawn; bubbles already animating finish normally.
     */
    fun setEnabledBubble(g: Boolean) {
        enabled = g
    }

    /**
     * One animated bubble. It can be reused, because start2 reassigns every field and replaces the
     * animator's listeners.
     */
    class BubbleItem {


        private val matrix by lazy {
            Matrix()
        }
        private val animator = ValueAnimator.ofFloat(0f, 1f)
        private val paint = Paint()
        private lateinit var bitmap: Bitmap
        private var bitmapWidth: Int = 0
        private var bitmapHeight: Int = 0
        /**
         * Stays false until the first animation frame, so draw skips a bubble whose matrix hasn't
         * been computed yet.
         */
        private var started = false
        private var swingAmplitude: Float = 0f
        private var swingSpeed: Float = 0f
        /**
         * A single listener per item, created on first use and re-added on every start2.
         */
        private val updateListenerLazy = lazy {
            ValueAnimator.AnimatorUpdateListener {
                val animatedValue = it.animatedValue as Float
                applyProgress(animatedValue)
            }
        }

        private fun getUpdateListener(): ValueAnimator.AnimatorUpdateListener {
            return updateListenerLazy.value
        }

        private var startX = -1F

        private var startY = 0F
        private var onFinished: ((BubbleItem) -> Unit)? = null
        private var targetView: View? = null
        fun start2(
            duration: Long,
            swingAmplitude: Float,
            swingSpeed: Float,
            targetView: View,
            bitmap: Bitmap,
            startX: Float,
            startY: Float,
            onFinished: (BubbleItem) -> Unit
        ) {
            // Cleared so a reused item doesn't draw with its previous matrix before the new
            // animation's first frame.
            this.started = false
            this.animator.duration = duration
            this.bitmap = bitmap
            this.bitmapWidth = bitmap.width
            this.bitmapHeight = bitmap.height
            this.startX = startX
            this.startY = startY
            this.onFinished = onFinished
            this.swingAmplitude = swingAmplitude
            this.swingSpeed = swingSpeed
            this.targetView = targetView
            // Removing before adding leaves exactly one listener, even after reset or reuse.
            animator.removeAllUpdateListeners()
            animator.addUpdateListener(getUpdateListener())
            targetView.post {
                animator.start()
            }
        }

        private fun applyProgress(progress: Float) {
            started = true

            val scale = scaleAt(progress)
            // Integer division on the sizes: a 31-pixel-wide bitmap shifts left by 15.
            val translateX = startX - bitmapWidth / 2
            val translateY = startY - bitmapHeight
            // Scales about the bitmap's centre, then moves it so its bottom centre sits at
            // (startX, startY).
            matrix.setScale(scale, scale, bitmapWidth / 2f, bitmapHeight / 2f)
            matrix.postTranslate(translateX, translateY)
            // Up to progress 0.7 this is a triangle wave in degrees. With swingSpeed 20 and
            // amplitude 5, ra = 20 × progress: ra 0 gives -5, ra 7 gives 2, ra 10 gives 5, ra 12
            // gives 3. After 0.7 the angle is 0.
            val rotateAngel = when {
                progress > 0.7F -> 0F
                else -> {
                    @Suppress("LocalVariableName") val ra = swingSpeed * progress
                    if (ra % (4 * swingAmplitude) < 2 * swingAmplitude) {
                        ra % (2 * swingAmplitude) - swingAmplitude
                    } else {
                        swingAmplitude - ra % (2 * swingAmplitude)
                    }
                }
            }
            // The rotation pivot is startX horizontally and the unscaled bitmap's vertical centre.
            val pivotY = (translateY + bitmapHeight / 2)
            matrix.postRotate(rotateAngel, startX, pivotY.toFloat())
            val alpha = (alphaAt(progress) * 255).toInt()
            paint.alpha = alpha
            // The redraw makes the view's onDraw paint every active bubble with its current matrix
            // and alpha.
            targetView?.postInvalidate()
            // finish runs only when progress equals exactly 1.
            if (progress == 1F) {
                finish()
            }
        }

        /**
         * Detaches the item without calling onFinished, so it is not returned to the pool;
         * onDetachedFromWindow relies on this.
         */
        fun reset() {
            animator.removeAllUpdateListeners()
            targetView = null

        }

        /**
         * Listeners are removed first so no further frames arrive; the callback then moves this
         * item into the pool.
         */
        private fun finish() {
            animator.removeAllUpdateListeners()
            onFinished?.invoke(this)
            targetView = null
        }

        /**
         * Fully opaque until 0.7, then linear to 0: progress 0.85 gives 0.5, which becomes alpha
         * 127.
         */
        private fun alphaAt(progress: Float): Float {

            return when {
                progress < .7F -> 1F
                else -> 1 - (progress - .7F) / .3f
            }

        }


        /**
         * Size 1 until 0.7, then linear up to 2 at progress 1: progress 0.85 gives 1.5.
         */
        private fun scaleAt(progress: Float): Float {
            return when {
                progress > 0.7F -> 1F + (progress - .7F) * 1 / .3f
                else -> 1F
            }
        }

        fun draw(canvas: Canvas?) {
            if (started) {
                canvas?.drawBitmap(bitmap, matrix, paint)
            }
        }
    }

}
