/*
 * Base class for overlay views shown through the system window manager, with content supplied by
 * createView. performCreate must run first: it calls onCreate, wraps the content in a
 * FloatFrameLayout root, and forwards touches to a TouchProxy. It also caches the measured size on
 * each layout pass, registers for close-system-dialog broadcasts, and prepares window params
 * seeded from the position saved for this class name. Drag deltas from the TouchProxy move the
 * window. performDestroy unregisters the receiver, saves the current position through
 * FloatViewManager and drops the root.
 */
package com.lorroro.m.ui.live.floatView.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout

abstract class AbsFloatView : FloatViewInterface, TouchProxy.OnTouchEventListener, FloatViewManager.FloatViewAttachedListener {
    companion object {
        const val EXTRA_REASON = "reason"
        const val REASON_RECENT_APPS = "recentapps"
        const val REASON_HOME_KEY = "homekey"
    }

    @get:JvmName("touchProxyLazy")
    private val touchProxy: TouchProxy by lazy {
        TouchProxy(this)
    }

    private val windowManager: WindowManager? by lazy {
        FloatViewManager.getInstance().windowManager
    }

    /**
     * Also the key for saved positions, so all instances of one subclass share a single saved
     * position.
     */
    val tag = javaClass.simpleName

    private val innerReceiver by lazy { InnerReceiver() }

    private val lastPosInfo by lazy { FloatViewPosition() }

    /**
     * Keeps measuredWidth and measuredHeight in step with the root after every layout pass.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        rootLayout?.let {
            measuredWidth = it.measuredWidth
            measuredHeight = it.measuredHeight
        }
    }

    private var windowLayoutParams: WindowManager.LayoutParams? = null

    var rootLayout: FrameLayout? = null
        private set

    private var contentView: View? = null

    private var layoutConfig: FloatViewLayoutParams? = null

    private var measuredWidth: Int = 0

    private var measuredHeight: Int = 0

    var savedState: Bundle? = null

    private var observer: ViewTreeObserver? = null

    fun getTouchProxy(): TouchProxy = touchProxy

    protected fun getMTag(): String = tag

    protected fun getMWindowManager(): WindowManager? = windowManager

    open fun getLayoutParams(): WindowManager.LayoutParams? = windowLayoutParams

    /**
     * Returns the same Bundle instance held in savedState.
     */
    fun getSavedStateCopy(): Bundle? {
        return savedState
    }

    fun setSavedStateCompat(bundle: Bundle?) {
        savedState = bundle
    }

    fun performCreate(context: Context?) {
        if (context == null) {
            return
        }
        // Any exception stops creation partway and reaches the caller.
        onCreate(context)
        // Registered before the root exists; onDestroy removes this registration.
        FloatViewManager.getInstance().addFloatViewAttachedListener(this)
        rootLayout = object : FloatFrameLayout(context) {
            override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
                // Only key releases are handled, and only HOME or BACK while isShowing() is true
                // go to onBackPressed, whose result decides whether the key is consumed. The base
                // isShowing() returns false, so by default every key goes to the normal dispatch.
                if (event!!.action != KeyEvent.ACTION_UP) {
                    return super.dispatchKeyEvent(event)
                }
                if (isShowing()) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_BACK -> {
                            return onBackPressed()
                        }
                    }
                }
                return super.dispatchKeyEvent(event)
            }
        }

        // Runs after rootLayout is assigned because addLayoutListener() does nothing while it is
        // null.
        addLayoutListener()
        contentView = createView(context, rootLayout)
        rootLayout?.addView(contentView)
        rootLayout?.setOnTouchListener { v, event ->
            if (rootLayout != null) {
                touchProxy.onTouchEvent(v, event)
            } else {
                false
            }
        }
        attachTo(rootLayout)
        layoutConfig = FloatViewLayoutParams()
        windowLayoutParams = WindowManager.LayoutParams().also {
            // TYPE_APPLICATION_OVERLAY is required from Android O onward; older releases use
            // TYPE_PHONE.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            }
            it.type = type
            if (!isShowing()) {
                // applyConfig() below overwrites these flags, because layoutConfig has been set by
                // this point.
                it.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                layoutConfig?.flags = FloatViewLayoutParams.getDefaultFlags()
            }
            it.format = PixelFormat.TRANSPARENT
            it.gravity = Gravity.LEFT or Gravity.TOP
            layoutConfig?.gravity = Gravity.LEFT or Gravity.TOP
        }
        val intentFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        // Registered on this context; performDestroy unregisters through rootLayout's context,
        // which is the same context the root was built with.
        context.registerReceiver(innerReceiver, intentFilter)
        // Restore the position this float view had when it was last destroyed
        val posInfo = FloatViewManager.getInstance().getLastFloatViewPosInfo(tag)
        // Saved offsets replace the defaults of FloatViewLayoutParams before they are copied into
        // the window params.
        posInfo?.let {
            layoutConfig?.x = it.getOffsetX()
            layoutConfig?.y = it.getOffsetY()
        }
        setFloatViewListener(layoutConfig)
        // No window is added here; the prepared params are only exposed through getLayoutParams().
        applyConfig(windowLayoutParams)
    }

    fun performDestroy() {
        // Must come before rootLayout is cleared because the receiver is unregistered through its
        // context; a second call finds rootLayout null and skips this step.
        rootLayout?.context?.unregisterReceiver(innerReceiver)
        removeLayoutListener()
        // onDestroy reads the window position from rootLayout, so it also has to run before the
        // root is dropped.
        onDestroy()
        rootLayout = null
    }

    private fun removeLayoutListener() {
        observer?.let {
            // Calling remove on a dead ViewTreeObserver throws, hence the isAlive check.
            if (it.isAlive) {
                it.removeOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    private fun addLayoutListener() {
        if (rootLayout != null && observer == null) {
            val treeObserver = rootLayout?.viewTreeObserver
            treeObserver?.addOnGlobalLayoutListener(layoutListener)
            observer = treeObserver
        }
    }

    /**
     * Copies flags, gravity, size and position from layoutConfig; if layoutConfig is null, the
     * params keep what performCreate set.
     */
    private fun applyConfig(layoutParams: WindowManager.LayoutParams?) {
        if (layoutParams == null) {
            return
        }
        layoutConfig?.let {
            layoutParams.flags = it.flags
            layoutParams.gravity = it.gravity
            layoutParams.width = it.width
            layoutParams.height = it.height
            layoutParams.x = it.x
            layoutParams.y = it.y
        }
    }

    override fun onAttached(floatView: AbsFloatView) {
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun hide() {
        rootLayout?.let {
            it.visibility = View.GONE
        }
    }

    override fun isFloating(): Boolean {
        return true
    }

    override fun onTouchDown(x: Int, y: Int) {
    }

    /**
     * Example: params.x of 100 and dx of 15 give 115, and the window is updated with the new
     * params at once.
     */
    override fun onTouchMove(x: Int, y: Int, dx: Int, dy: Int) {
        if (!isFloating()) {
            return
        }
        windowLayoutParams?.let { params ->
            params.x += dx
            params.y += dy
            getMWindowManager()?.updateViewLayout(rootLayout, params)
        }
    }

    override fun onTouchUp(x: Int, y: Int) {
    }

    override fun show() {
        rootLayout?.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    open fun onHomeKey() {
    }

    open fun onRecentApps() {
    }

    override fun onDestroy() {
        val root = rootLayout
        var params: WindowManager.LayoutParams? = null
        if (root != null) {
            // Only a root laid out by the window manager carries WindowManager.LayoutParams;
            // otherwise lastPosInfo keeps its earlier values but is still saved under tag.
            params = if (root.layoutParams is WindowManager.LayoutParams) {
                root.layoutParams as WindowManager.LayoutParams
            } else {
                null
            }
        }
        params?. let {
            lastPosInfo.setOffsetX(it.x)
            lastPosInfo.setOffsetY(it.y)
        }
        FloatViewManager.getInstance().saveLastFloatViewPosInfo(tag, lastPosInfo)
        FloatViewManager.getInstance().removeFloatViewAttachedListener(this)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    private inner class InnerReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == action) {
                val reason = intent.getStringExtra(EXTRA_REASON)
                // Broadcasts with no reason, or with a reason other than the two constants, are
                // ignored.
                if (reason != null) {
                    if (REASON_HOME_KEY == reason) {
                        onHomeKey()
                    } else if (REASON_RECENT_APPS == reason) {
                        onRecentApps()
                    }
                }
            }
        }
    }

}
