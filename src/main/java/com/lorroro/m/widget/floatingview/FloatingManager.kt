/*
 * A singleton that keeps one floating image view in a WindowManager and tracks whether it is
 * normal, slid toward the edge, or gone. initialize stores the window manager, image, callbacks
 * and lifecycle owner, and registers an ON_DESTROY observer that removes the view and drops its
 * references. The show, border and gone calls return early until isInitialized is true. Each of
 * them posts its work to the owner's lifecycleScope on the main dispatcher, so view and state
 * changes run on the UI thread in the order they were posted.
 */
package com.lorroro.m.widget.floatingview

import android.animation.ObjectAnimator
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.app.JApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FloatingManager {
    private const val STATE_NORMAL = 1 // 正常图标
    private const val STATE_BORDER = 2//贴边
    private const val STATE_GONE = 3 //Gone
    const val DELAY_MS = 1500L
    private var windowManager: WindowManager? = null
    private var animator: ObjectAnimator? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var floatingView: FloatingNormalView? = null
    private var itemFunction: (() -> Unit)? = null
    private var closeFunction: (() -> Unit)? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var imageUrl: String? = null
    private var imageSize = 0
    /**
     * Shared by the show, border and gone paths. borderFloatingView reads it to skip a slide that
     * matches the current state.
     */
    private var state = STATE_NORMAL //当前状态
    /**
     * Only initialize sets this, and nothing in this object resets it.
     */
    private var initialized = false

    fun initialize(
        lifecycleOwner: LifecycleOwner,
        windowManager: WindowManager,
        imageUrl: String,
        imageSize: Int,
        closeFunction: () -> Unit,
        itemFunction: () -> Unit
    ): FloatingManager {
        this.windowManager = windowManager
        this.imageUrl = imageUrl
        this.imageSize = imageSize
        this.lifecycleOwner = lifecycleOwner
        this.closeFunction = closeFunction
        this.itemFunction = itemFunction
        // Each initialize call registers one more observer on the owner passed in.
        destroy(lifecycleOwner)
        initialized = true
        return this
    }

    fun clickItem() {
        itemFunction?.invoke()
    }

    private fun isInitialized(): Boolean {
        // All three conditions must hold, which lets the later calls use lifecycleOwner!! and
        // imageUrl!! without a null check.
        return imageUrl != null && lifecycleOwner != null && initialized
    }

    fun close() {
        closeFunction?.invoke()
    }


    private fun destroy(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // removeView runs only for a view that is attached. The catch keeps the
                    // destroy callback from crashing.
                    try {
                        floatingView?.destroy()
                        animator?.cancel()
                        // The parent check keeps removeView from running on a view that was never
                        // added or was already removed.
                        if (floatingView?.parent != null) {
                            windowManager?.removeView(floatingView)
                        }
                        floatingView = null
                        animator = null
                        // With windowManager null, the addView calls in showWindowView do nothing
                        // until initialize supplies a new one.
                        windowManager = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 显示浮标
     */
    fun showFloatingView() {
        if (!isInitialized()) {
            return
        }
        // A launch is posted only while the owner is at least CREATED. A destroyed owner is
        // skipped.
        if (lifecycleOwner!!.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleOwner!!.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    showWindowView()
                } catch (e: WindowManager.BadTokenException) {
                    e.printStackTrace()
                }
                // Cancelling the animation and zeroing translationX undoes any border slide, so a
                // shown view always starts in the normal state.
                animator?.cancel()
                floatingView?.translationX = 0f
                state = STATE_NORMAL
            }
        }
    }

    private fun showWindowView() {
        // The view and params are built only once. Later calls make the existing view visible
        // again and add it to the window if it is not attached yet.
        if (floatingView == null || layoutParams == null) {
            layoutParams = WindowManager.LayoutParams()
            layoutParams!!.format = PixelFormat.RGBA_8888
            layoutParams!!.gravity = Gravity.START or Gravity.TOP
            layoutParams!!.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            layoutParams!!.x = 0
            // y is the screen height minus DisplayUtils.dipToPxSystem(140f). If that call returns
            // 420 on a 2400-pixel-high screen, the view's top sits at 1980, measured from the top
            // because gravity is TOP.
            layoutParams!!.y = (JApplication.getInstance()
                .resources.displayMetrics.heightPixels - DisplayUtils.dipToPxSystem(
                140f
            ))
            layoutParams!!.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams!!.width = WindowManager.LayoutParams.WRAP_CONTENT
            floatingView = FloatingNormalView(
                layoutParams!!,
                lifecycleOwner!!,
                JApplication.getInstance().context, imageUrl!!, imageSize
            )
            // The window type is set before addView, because the window takes its params when the
            // view is added.
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
            floatingView!!.layoutParams = layoutParams
            if (floatingView!!.parent == null) {
                windowManager?.addView(floatingView, layoutParams)
            }
        } else {
            // Used after goneFloatingView, which hides the view but leaves it attached, and after
            // a removal that left layoutParams set.
            floatingView!!.visibility = View.VISIBLE
            if (floatingView!!.parent == null) {
                windowManager?.addView(floatingView, layoutParams)
            }
        }
    }

    fun getCurrentFloatingView(): FloatingNormalView? {
        return floatingView
    }

    /**
     * @param isBorder true 贴边
     */
    fun borderFloatingView(isBorder: Boolean) {
        if (!isInitialized()) {
            return
        }
        // These two checks make repeated calls with the same flag do nothing. From STATE_GONE,
        // both true and false go on to animate.
        if (isBorder && state == STATE_BORDER) {
            return
        }
        if (!isBorder && state == STATE_NORMAL) {
            return
        }
        lifecycleOwner!!.lifecycleScope.launch(Dispatchers.Main) {
            state = if (isBorder) STATE_BORDER else STATE_NORMAL
            animateSlide(isBorder)
        }
    }

    /**
     * isVisible is the isBorder flag. When it is true, the view slides from 0 to minus the
     * converted 45f value, and when it is false, it slides back to 0.
     */
    private fun animateSlide(isVisible: Boolean) {
        val startPosition =
            if (isVisible) 0f else -DisplayUtils.dipToPxSystem(45f)
                .toFloat()
        val endPosition =
            if (isVisible) -DisplayUtils.dipToPxSystem(45f)
                .toFloat() else 0f

        floatingView?.apply {
            // Animating translationX moves the drawn view without changing the window's x
            // position.
            animator = ObjectAnimator.ofFloat(this, "translationX", startPosition, endPosition)
            animator!!.duration = 200
            animator!!.start()
        }
    }

    fun goneFloatingView() {
        if (!isInitialized()) {
            return
        }
        lifecycleOwner!!.lifecycleScope.launch(Dispatchers.Main) {
            // GONE only hides the view, which stays attached to the window, so a later
            // showFloatingView makes it visible again through the else branch.
            floatingView?.visibility = View.GONE
            state = STATE_GONE
        }
    }
}
