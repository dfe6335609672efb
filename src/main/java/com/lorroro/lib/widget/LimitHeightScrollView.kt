/*
 * Caps a ScrollView's height at a limit read from layout attributes or set at runtime. It does
 * this by rewriting the height measure spec before the superclass measures. A limit of zero or
 * less leaves measuring unchanged.
 */
package com.lorroro.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import com.lorroro.m.R

class LimitHeightScrollView : ScrollView {

    /**
     * Zero means no limit, because onMeasure only clamps when this is positive.
     */
    private var maxHeight: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.LimitHeightScrollView
        )
        // Reads index 0 of the styleable array as a layout dimension, defaulting to 0 (no cap);
        // the TypedArray must be recycled after reading.
        maxHeight = a.getLayoutDimension(0, 0)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val size = View.MeasureSpec.getSize(heightMeasureSpec)
            val mode = View.MeasureSpec.getMode(heightMeasureSpec)

            // With maxHeight 300: AT_MOST 500 becomes AT_MOST 300; UNSPECIFIED becomes AT_MOST
            // 300, so short content can stay shorter; EXACTLY 500 becomes EXACTLY 300.
            when (mode) {
                View.MeasureSpec.AT_MOST -> heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), View.MeasureSpec.AT_MOST)
                View.MeasureSpec.UNSPECIFIED -> heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
                View.MeasureSpec.EXACTLY -> heightMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(Math.min(size, maxHeight), View.MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        // The new cap only applies on the next measure pass, which requestLayout schedules.
        requestLayout()
    }
}
