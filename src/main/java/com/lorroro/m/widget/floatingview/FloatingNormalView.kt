/*
 * Shows a draggable floating window holding a close button and an image. The image is a default
 * icon, a sized picture, or an animation capped at repeatCount loops that is reloaded once it
 * stops. Touch events move the window through WindowManager within horizontal screen bounds and a
 * vertical band. A short tap that is not a repeat goes to FloatingManager.clickItem; any other
 * release starts a Timer that slides the window to x = 0 on the main thread. windowParams is
 * changed in place by both dragging and the slide, and destroy cancels the timer and its task.
 */
package com.lorroro.m.widget.floatingview

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Animatable
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.AnimationListener
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.LoopCountAnimationBackend
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatingNormalView(
    @set:JvmName("setLayoutParams") var windowParams: WindowManager.LayoutParams,
    var lifecycleOwner: LifecycleOwner,
    context: Context, var imageUrl: String?, var repeatCount: Int = 0
) : ConstraintLayout(context) {

    /**
     * 16 ms is roughly one frame at 60 Hz, so the slide advances about once per frame.
     */
    private val timerPeriod = 16 // 计时器周期，ms
    private var screenWidth: Int = 0
    private var screenHeight: Int = 0

    private val windowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private var timer: Timer? = null
    /**
     * Kept in a field so the task can cancel itself on reaching the edge and destroy can cancel it
     * from outside.
     */
    private var animationTask: AnimationTimerTask? = null

    /**
     * Set on ACTION_DOWN and read by isShortPress on release.
     */
    private var touchDownTime = 0L
    /**
     * Only moves forward when a click is accepted, so rejected taps do not extend the 500 ms
     * window.
     */
    private var lastClickTime: Long = 0
    /**
     * Raw screen coordinates of the previous event, so each ACTION_MOVE adds only the delta since
     * the last one.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        screenWidth = context.resources.displayMetrics.widthPixels
        screenHeight = context.resources.displayMetrics.heightPixels

        // On M and later the width is replaced by the display's real size; the height keeps the
        // displayMetrics value, and vertical clamping uses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            screenWidth = point.x
        }

        LayoutInflater.from(context).inflate(R.layout.view_floating, this, true)
        setupViews()
    }

    private fun setupViews() {
        val iv_content: HhzImageView = findViewById(R.id.iv_content)
        val iconSize = DisplayUtils.dp2px(context, 56f)
        findViewById<View>(R.id.iv_close).setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            FloatingManager.close()
        }
        // Three cases: no URL loads the bundled icon, a positive repeatCount loads an animation
        // with a loop limit, and anything else loads a 56 dp sized image.
        if (imageUrl.isNullOrEmpty()) {
            iv_content.setActualImageResource(R.mipmap.ic_round_view_icon)
        } else {
            if (repeatCount > 0) {
                val a = object : BaseControllerListener<Any?>() {
                    override fun onFinalImageSet(id: String, imageInfo: Any?, animatable: Animatable?) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        if (animatable is AnimatedDrawable2) {
                            // The drawable's backend is wrapped in LoopCountAnimationBackend with
                            // repeatCount, so playback is limited by that count.
                            animatable.animationBackend = (
                                LoopCountAnimationBackend(
                                    animatable.animationBackend,
                                    repeatCount
                                )
                            )
                            animatable.setAnimationListener(object : AnimationListener {
                                private var animationStopped = false
                                override fun onAnimationStart(drawable: AnimatedDrawable2) {
                                }

                                override fun onAnimationStop(drawable: AnimatedDrawable2) {
                                    animationStopped = true
                                }

                                override fun onAnimationReset(drawable: AnimatedDrawable2) {
                                }

                                override fun onAnimationRepeat(drawable: AnimatedDrawable2) {
                                }

                                override fun onAnimationFrame(drawable: AnimatedDrawable2, i: Int) {
                                    // Once onAnimationStop has set the flag, the next frame
                                    // callback reloads imageUrl at the view's current size. It
                                    // passes false where the first load passed true and gives no
                                    // listener, so this listener is not attached again.
                                    if (animationStopped) {
                                        BaseHhzImageLoader.applyImage(
                                            iv_content,
                                            imageUrl,
                                            false,
                                            iv_content.width,
                                            iv_content.height,
                                            false,
                                            0,
                                            false,
                                            null
                                        )
                                    }
                                }
                            })
                        }

                    }
                }
                // First load is a 56 dp square with listener a, which installs the loop limit when
                // the final image arrives.
                BaseHhzImageLoader.applyImage(
                    iv_content,
                    imageUrl,
                    true,
                    iconSize,
                    iconSize,
                    false,
                    0,
                    false,
                    a
                )
            } else {
                BaseHhzImageLoader.loadImageSized(iv_content, imageUrl, iconSize, iconSize)
            }
        }
    }

    private fun isRapidClick(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: a click at t=1000 is accepted; one at t=1300 is rejected and lastClickTime
        // stays 1000; one at t=1600 is accepted.
        return if (currentTime - lastClickTime < 500) {
            true
        } else {
            lastClickTime = currentTime
            false
        }
    }

    private fun isShortPress(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Only elapsed time since ACTION_DOWN counts, not how far the finger moved, so a very fast
        // drag can still pass as a press.
        return currentTime - touchDownTime < 150
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownTime = System.currentTimeMillis()
                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at rawX 100, then a move to 130 shifts windowParams.x by 30, and
                // lastTouchX becomes 130 for the next move.
                val moveX = event.rawX - lastTouchX
                val moveY = event.rawY - lastTouchY
                windowParams.x += moveX.toInt()
                windowParams.y += moveY.toInt()
                lastTouchX = event.rawX
                lastTouchY = event.rawY

                // x is kept in 0..screenWidth - width; for example, with screenWidth 1080 and
                // width 168 the maximum x is 912.
                if (windowParams.x < 0) {
                    windowParams.x = 0
                }
                if (windowParams.x > screenWidth - width) {
                    windowParams.x = screenWidth - width
                }
                // y is kept between 140 dp from the top and 44 dp above the bottom, less the
                // view's height.
                if (windowParams.y < DisplayUtils.dp2px(context, (1 * 140).toFloat())) {
                    windowParams.y = DisplayUtils.dp2px(context, (1 * 140).toFloat())
                }
                if (windowParams.y > screenHeight - height - DisplayUtils.dp2px(
                        context,
                        (1 * 44).toFloat()
                    )
                ) {
                    windowParams.y = screenHeight - height - DisplayUtils.dp2px(
                        context,
                        (1 * 44).toFloat()
                    )
                }

                try {
                    // updateViewLayout throws if the view is not attached to the window manager;
                    // the exception is printed and this move step is lost.
                    windowManager?.updateViewLayout(this, windowParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // a short, non-repeated tap counts as a click; otherwise snap back to the edge
                if (isShortPress() && !isRapidClick()) {
                    FloatingManager.clickItem()
                    // A click returns before the snap code, so no slide animation starts for it.
                    return false
                }
                // The previous timer is cancelled so two slides never run at once; a cancelled
                // Timer cannot be rescheduled, hence a new one.
                timer?.cancel()
                timer = Timer()
                animationTask = AnimationTimerTask()
                timer?.schedule(animationTask, 0, timerPeriod.toLong())
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Stops any slide in progress; the window itself is not removed here.
     */
    fun destroy() {
        try {
            if (null != animationTask) {
                animationTask?.cancel()

            }
            if (null != timer) {
                timer?.cancel()

            }
            animationTask = null
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class AnimationTimerTask : TimerTask() {
        private var targetX = 0
        /**
         * Step is fixed at construction from the current x, a tenth of it and at least 1. Example:
         * x=912 gives -91 and x=5 gives -1.
         */
        private var stepX = -maxOf(windowParams.x / 10, 1)

        override fun run() {
            try {
                // run executes on the Timer thread, so the step and the layout update are posted
                // to the main thread through the owner's lifecycle scope.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    // 移动
                    if (abs(targetX - windowParams.x) <= abs(stepX)) {
                        // Continuing x=912 with step -91: after ten steps x=2, and |0-2| <= 91
                        // snaps it exactly to 0 instead of overshooting.
                        windowParams.x = targetX
                    } else {
                        windowParams.x += stepX
                    }
                    windowManager.updateViewLayout(this@FloatingNormalView, windowParams)

                    // On reaching the target both the task and its timer are cancelled, ending the
                    // slide.
                    if (windowParams.x == targetX) {
                        animationTask?.cancel()
                        timer?.cancel()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
