/*
 * A RelativeLayout that, while touch is disabled, refuses every touch event outside a configured
 * rectangle so it is not consumed here, yet still dispatches events inside the rectangle to its
 * children and reports them handled; enableTouch(true) restores normal dispatch.
 */
package com.lorroro.m.ui.live.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class CanotTouchRelativeLayout : RelativeLayout {

    private var touchArea: RectF? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context,
            attrs,
            defStyleAttr,
            defStyleRes)

    private var touchEnabled = false
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!touchEnabled) {
            // The rectangle is tested in this layout's own coordinates; with no rectangle set,
            // every event is refused while touch is disabled.
            if (touchArea != null && ev != null && touchArea!!.contains(ev!!.getX(), ev!!.getY())) {
                super.dispatchTouchEvent(ev)
                return true
            }
            return false
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    fun enableTouch(enable: Boolean) {
        this.touchEnabled = enable
    }

    fun setEnableTouchArea(rect: RectF) {
        touchArea = rect
    }
}
