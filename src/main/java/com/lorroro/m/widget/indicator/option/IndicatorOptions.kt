package com.lorroro.m.widget.indicator.option

import android.graphics.Color

/**
 * The slider row's settings, shared by the view and its drawer: the page count and the current
 * page, the slider sizes and colours, and the orientation (1 and 3 turn the row, see IndicatorView).
 */
class IndicatorOptions {
    var orientation = 0
    var pageSize = 0
    var currentPosition = 0
    var normalSliderWidth = 0f
    var checkedSliderWidth = 0f
    var sliderHeight = 0f
    var sliderGap = 0f
    var normalColor = Color.parseColor("#DDDDDD")
    var checkedColor = Color.parseColor("#333333")
}
