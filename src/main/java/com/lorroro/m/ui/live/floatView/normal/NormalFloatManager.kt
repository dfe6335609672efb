/*
 * Keeps one lazily created shared manager that holds at most one NormalFloatView at a time. show()
 * builds and shows a view only when none is held, and dismiss() tears that view down and empties
 * the slot so a later show() can build again.
 */
package com.lorroro.m.ui.live.floatView.normal

import android.content.Context
import com.entity.LivePopupInfo

class NormalFloatManager private constructor() {
    private var floatView: NormalFloatView? = null

    fun dismiss() {
        floatView?.dismiss()
        floatView = null
    }

    /**
     * Returns false and keeps the current view and its info when a view is already held; any other
     * call creates a new view and returns true.
     */
    fun show(ctx: Context, livePopupInfo: LivePopupInfo, bottomMargin: Float): Boolean {
        if (floatView == null) {
            floatView = NormalFloatView(ctx, livePopupInfo, bottomMargin)
            floatView?.show()
            return true
        }
        return false
    }

    companion object {

        private var instance: NormalFloatManager?= null

        fun getInstance(): NormalFloatManager {
            if (instance == null) {
                instance = NormalFloatManager()
            }
            return instance!!
        }
    }
}
