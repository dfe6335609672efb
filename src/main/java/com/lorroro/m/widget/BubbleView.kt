/*
 * Hosts many floating bubble animations and draws every active `BubbleItem` in `onDraw`.
 * `addBubble(count)` queues bubbles, and `tickBubble`, chained through `postDelayed`, launches one
 * per interval while `addBubble()` enforces the minimum gap by wall-clock time. `addAvatar`
 * launches the user's avatar at once when it is available. Finished items return through
 * `onBubbleDestroyed` to a pool. Detaching resets items, recycles bitmaps and stops ticks;
 * re-attaching decodes the icons again and resumes any remaining queue.
 */
package com.lorroro.m.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pools
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.m.R
import java.util.Random

class BubbleView : View {

    /**
     * Wall-clock time in ms of the last launch accepted by `addBubble()`.
     */
    private var lastBubbleTime: Long = 0

    /**
     * Cached on the first successful `addAvatar` and recycled on detach.
     */
    private var avatarBitmap: Bitmap? = null
    /**
     * When true, ticks stop rescheduling and `addBubble()` refuses to launch.
     */
    private var detached = false
    /**
     * Queued bubbles; it drops only when a launch actually succeeds.
     */
    private var pendingBubbles = 0
    /**
     * Milliseconds between launches; the pool size is also derived from it.
     */
    internal var bubbleInterval = 200
    internal var bubbleDuration = 3000L
    private var swingAmplitude = 5f
    private var swingSpeed = 50f
    private var startX = -1f

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int) : super(context, attr, defStyleAttr)
    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attr, defStyleAttr, defStyleRes)

    private val iconResIds = intArrayOf(
            R.mipmap.icon_live_good,
            R.mipmap.icon_live_a,
            R.mipmap.icon_live_hot,
            R.mipmap.icon_live_b,
            R.mipmap.icon_live_sixsixsix,
            R.mipmap.icon_live_c,
            R.mipmap.icon_live_sofa,
            R.mipmap.icon_live_book)

    private val bitmapList = ArrayList<Bitmap>()

    /**
     * Active items in launch order, which is also the draw order.
     */
    internal val bubbleItems = ArrayList<BubbleItem>()

    /**
     * The chain stops by itself once the queue reaches zero.
     */
    private fun scheduleNextBubble() {
        if (pendingBubbles > 0) {
            postDelayed({ tickBubble() }, bubbleInterval.toLong())
        }
    }

    /**
     * A tick rejected by the time check keeps its count and retries after another interval.
     */
    private fun tickBubble() {
        if (addBubble()) {
            pendingBubbles--
        }
        if (!detached) {
            scheduleNextBubble()
        }
    }

    /**
     * `nextInt(90) % 3 == 0` matches 30 of 90 values, so one pick in three is the first icon.
     * Otherwise it cycles indices 1..size-1, wrapping from 7 back to 1 with eight icons.
     */
    private fun getBitmap(): Bitmap {
        return if (randomLazy.nextInt(90) % 3 == 0) {
            bitmapList[0]
        } else {
            bitmapList[showIndex++].apply {
                if (showIndex == bitmapList.size) {
                    showIndex = 1
                }
            }
        }
    }

    /**
     * Sized on first use: 3000 / 200 + 1 = 16 by default, or 50 if either value is zero. Later
     * `setBubbleData` calls do not resize it.
     */
    private val bubblePool: Pools.SimplePool<BubbleItem> by lazy {
        val size = if (bubbleInterval == 0 || bubbleDuration == 0L) 50 else (bubbleDuration / bubbleInterval).toInt() + 1
        Pools.SimplePool<BubbleItem>(size)
    }

    private var showIndex = 1

    private val randomLazy by lazy {
        Random()
    }

    private fun getBubbleItem(): BubbleItem {
        return bubblePool.acquire() ?: BubbleItem()
    }

    /**
     * Items released beyond the pool's capacity are not kept by the pool.
     */
    private val onBubbleDestroyed: (BubbleItem) -> Unit = { item ->
        bubbleItems.remove(item)
        bubblePool.release(item)
    }

    private val avatarDrawable: AvatarDrawable

    /**
     * Icons are decoded eagerly, and the avatar load is started so it may be ready by the time
     * `addAvatar` runs.
     */
    init {
        for (iconResId in this.iconResIds) {
            bitmapList.add(BitmapFactory.decodeResource(resources, iconResId))
        }
        avatarDrawable = AvatarDrawable()
        avatarDrawable.loadImage(context, currentUserAvatar())
    }

    /**
     * Skips the queue and the time check. It does nothing while the avatar is still loading and
     * converts it to a bitmap at the drawable's bounds size only once.
     */
    fun addAvatar() {
        val bitmap: Bitmap?
        val localAvatarBitmap = avatarBitmap
        if (localAvatarBitmap == null) {
            if (avatarDrawable.isLoaded()) {
                bitmap = avatarDrawable.toBitmap(avatarDrawable.bounds.width(), avatarDrawable.bounds.height())
                avatarBitmap = bitmap
            } else {
                bitmap = null
            }
        } else {
            bitmap = localAvatarBitmap
        }
        if (bitmap != null) {
            val bubbleItem = getBubbleItem()
            bubbleItem.launch(bubbleDuration, swingAmplitude, swingSpeed,
                    this, bitmap, width, startX, height.toFloat(), 50f, onBubbleDestroyed)
            bubbleItems.add(bubbleItem)
        }
    }

    /**
     * A tick is posted only when the queue was empty, since otherwise one is already chained; with
     * 2 pending, adding 3 gives 5 and posts nothing.
     */
    fun addBubble(count: Int) {
        val local = pendingBubbles
        pendingBubbles = local + count
        if (local == 0) {
            scheduleNextBubble()
        }
    }

    /**
     * Acts only on re-attach, because `init` already decoded the icons for the first attach; it
     * resumes any bubbles still queued.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (detached) {
            detached = false
            for (iconResId in this.iconResIds) {
                bitmapList.add(BitmapFactory.decodeResource(resources, iconResId))
            }
            scheduleNextBubble()
        }
    }

    /**
     * Items are reset before bitmaps are recycled, so no frame redraws a recycled bitmap. Draining
     * the pool with `acquire` leaves it empty. A tick already posted still runs once, but
     * `addBubble()` then refuses and nothing is rescheduled.
     */
    override fun onDetachedFromWindow() {
        detached = true
        for (item in bubbleItems) {
            item.reset()
        }
        bubbleItems.clear()
        var bubbleItem = bubblePool.acquire()
        while (bubbleItem != null) {
            bubbleItem.reset()
            bubbleItem = bubblePool.acquire()
        }
        avatarBitmap?.recycle()
        avatarBitmap = null

        for (item in bitmapList) {
            item.recycle()
        }
        bitmapList.clear()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        for (item in bubbleItems) {
            item.draw(canvas)
        }
    }

    /**
     * Takes effect for later launches; the pool keeps the size it was created with.
     */
    fun setBubbleData(interval: Int, duration: Long, amplitude: Float, speed: Float) {
        this.bubbleInterval = interval
        this.bubbleDuration = duration
        this.swingAmplitude = amplitude
        this.swingSpeed = speed
    }

    /**
     * The value becomes the start x of later bubbles; -1 restores the centred start.
     */
    fun setStartX(createDuration: Float) {
        startX = createDuration
    }

    /**
     * The gap check is strict: with interval 200 and the last launch at 1000, a call at 1200 is
     * refused and one at 1201 launches.
     */
    fun addBubble(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBubbleTime > bubbleInterval && !detached) {
            val bubbleItem = getBubbleItem()
            bubbleItem.launch(bubbleDuration, swingAmplitude, swingSpeed,
                    this, getBitmap(), width, startX, height.toFloat(), 50f, onBubbleDestroyed)
            bubbleItems.add(bubbleItem)
            lastBubbleTime = currentTime
            return true
        }
        return false
    }
}
