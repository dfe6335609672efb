package com.lorroro.m.ui.live.floatView.system

import android.app.Activity
import android.content.Context
import android.view.WindowManager

/**
 * Holds the float views shown over all screens (system overlay windows), keyed by their tag, with
 * the last place of each tag and the listeners told when one is added or removed.
 */
class FloatViewManager private constructor() {

    interface FloatViewAttachedListener {
        fun onAttached(floatView: AbsFloatView)
    }

    interface FloatViewDetachedListener {
        fun onFloatViewDetached(floatView: AbsFloatView)
    }

    var windowManager: WindowManager? = null
        private set

    private val floatViews = LinkedHashMap<String, AbsFloatView>()
    private val lastPositions = HashMap<String, FloatViewPosition>()
    private val attachedListeners = ArrayList<FloatViewAttachedListener>()
    private val detachedListeners = ArrayList<FloatViewDetachedListener>()

    /**
     * Creates the view on the application context and adds its root to the window. A view of a tag
     * already shown replaces nothing: false is returned and the new view is dropped.
     */
    fun addFloatView(activity: Activity?, view: AbsFloatView?): Boolean {
        if (activity == null || view == null || floatViews.containsKey(view.tag)) {
            return false
        }
        val context = activity.applicationContext
        if (windowManager == null) {
            windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        }
        view.performCreate(context)
        val root = view.rootLayout ?: return false
        try {
            windowManager?.addView(root, view.getLayoutParams())
        } catch (e: Exception) {
            // No overlay permission: the view is not shown.
            view.performDestroy()
            return false
        }
        floatViews[view.tag] = view
        ArrayList(attachedListeners).forEach { it.onAttached(view) }
        return true
    }

    fun removeFloatView(tag: String?) {
        val view = floatViews.remove(tag) ?: return
        view.rootLayout?.let {
            try {
                windowManager?.removeViewImmediate(it)
            } catch (e: Exception) {
            }
        }
        view.performDestroy()
        ArrayList(detachedListeners).forEach { it.onFloatViewDetached(view) }
    }

    fun getFloatView(activity: Activity?, tag: String?): AbsFloatView? {
        return floatViews[tag]
    }

    fun containsFloatView(floatView: AbsFloatView): Boolean {
        return floatViews.containsValue(floatView)
    }

    fun hasFloatViewOfClass(clazz: Class<out AbsFloatView>?): Boolean {
        return floatViews.values.any { it.javaClass == clazz }
    }

    fun getLastFloatViewPosInfo(tag: String?): FloatViewPosition? {
        return lastPositions[tag]
    }

    fun saveLastFloatViewPosInfo(tag: String?, position: FloatViewPosition) {
        if (tag != null) {
            lastPositions[tag] = position
        }
    }

    fun addFloatViewAttachedListener(listener: FloatViewAttachedListener) {
        if (!attachedListeners.contains(listener)) {
            attachedListeners.add(listener)
        }
    }

    fun removeFloatViewAttachedListener(listener: FloatViewAttachedListener) {
        attachedListeners.remove(listener)
    }

    fun addFloatViewDetachedListener(listener: FloatViewDetachedListener) {
        if (!detachedListeners.contains(listener)) {
            detachedListeners.add(listener)
        }
    }

    fun removeFloatViewDetachedListener(listener: FloatViewDetachedListener) {
        detachedListeners.remove(listener)
    }

    companion object {
        private var sInstance: FloatViewManager? = null

        /** Whether the manager was made yet, so callers can ask about float views without making it. */
        val isCreated: Boolean
            get() = sInstance != null

        @get:JvmName("instance")
        val instance: FloatViewManager
            get() = getInstance()

        @JvmStatic
        fun getInstance(): FloatViewManager {
            if (sInstance == null) {
                sInstance = FloatViewManager()
            }
            return sInstance!!
        }
    }
}
