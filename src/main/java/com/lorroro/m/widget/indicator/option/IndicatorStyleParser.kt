/*
 * Fills an IndicatorOptions from the IndicatorView styleable attributes. Size defaults are given
 * in dp and multiplied by the display density. The colours fall back to whatever the options
 * already hold, and the checked width falls back to the normal width just read.
 */
package com.lorroro.m.widget.indicator.option

import android.content.Context
import android.util.AttributeSet
import com.lorroro.m.R

/**
 * Reads the indicator's XML attributes into its options; unset sizes fall back to 8dp sliders
 * 4dp high with a 4dp gap.
 */
object IndicatorStyleParser {
    fun parse(context: Context, attrs: AttributeSet?, options: IndicatorOptions) {
        val density = context.resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        options.orientation = a.getInt(R.styleable.IndicatorView_iv_orientation, 0)
        options.normalColor = a.getColor(R.styleable.IndicatorView_iv_normal_color, options.normalColor)
        options.checkedColor = a.getColor(R.styleable.IndicatorView_iv_checked_color, options.checkedColor)
        // For example, at density 3 an unset width gives 24px sliders.
        options.normalSliderWidth = a.getDimension(R.styleable.IndicatorView_iv_slider_width, 8 * density)
        // Must follow the normal-width read; when this attribute is unset, every slider gets the
        // same length.
        options.checkedSliderWidth = a.getDimension(R.styleable.IndicatorView_iv_checked_slider_width, options.normalSliderWidth)
        options.sliderHeight = a.getDimension(R.styleable.IndicatorView_iv_slider_height, 4 * density)
        options.sliderGap = a.getDimension(R.styleable.IndicatorView_iv_slider_gap, 4 * density)
        // Recycled only after all reads; the TypedArray must not be used afterwards.
        a.recycle()
    }
}
