package com.lorroro.m.ui.live.floatView.system

import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Size, place and window flags of a float view; AbsFloatView copies them into its window params.
 */
class FloatViewLayoutParams {
    var flags: Int = getDefaultFlags()
    var gravity: Int = Gravity.LEFT or Gravity.TOP
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var x: Int = 0
    var y: Int = 0

    companion object {
        /**
         * The window takes no focus and lets touches outside it through to the screen below.
         */
        @JvmStatic
        fun getDefaultFlags(): Int {
            return WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }
    }
}
