package com.lorroro.m.widget.indicator.drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.lorroro.m.widget.indicator.option.IndicatorOptions

/**
 * Draws one slider a page as a bar with round ends, the current page's in the checked width and
 * colour, in a row centred in the laid-out width.
 */
class IndicatorDrawer(var options: IndicatorOptions) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var viewWidth = 0

    class MeasureResult(private val width: Int, private val height: Int) {
        fun width() = width
        fun height() = height
    }

    fun layout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        viewWidth = right - left
    }

    /** A turned row (orientation 1) swaps its width and height. */
    fun measure(widthMeasureSpec: Int, heightMeasureSpec: Int): MeasureResult {
        val width = rowWidth().toInt()
        val height = options.sliderHeight.toInt()
        return if (options.orientation == 1) MeasureResult(height, width) else MeasureResult(width, height)
    }

    fun draw(canvas: Canvas) {
        if (options.pageSize <= 1) return
        val radius = options.sliderHeight / 2
        var left = if (options.orientation == 1) 0f else maxOf(0f, (viewWidth - rowWidth()) / 2)
        for (i in 0 until options.pageSize) {
            val checked = i == options.currentPosition
            val width = if (checked) options.checkedSliderWidth else options.normalSliderWidth
            paint.color = if (checked) options.checkedColor else options.normalColor
            rect.set(left, 0f, left + width, options.sliderHeight)
            canvas.drawRoundRect(rect, radius, radius, paint)
            left += width + options.sliderGap
        }
    }

    private fun rowWidth(): Float {
        if (options.pageSize <= 0) return 0f
        return (options.pageSize - 1) * (options.normalSliderWidth + options.sliderGap) + options.checkedSliderWidth
    }
}
