package com.lorroro.m.widget.indicator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorroro.m.widget.indicator.option.IndicatorOptions

/**
 * The indicator's view: it keeps the options and follows the ViewPager that it listens to, moving
 * the checked slider to the selected page.
 */
open class BaseIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), IIndicator {

    protected var mIndicatorOptions = IndicatorOptions()

    open fun setIndicatorOptions(options: IndicatorOptions) {
        mIndicatorOptions = options
    }

    open fun initIndicator() {
        requestLayout()
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        mIndicatorOptions.currentPosition = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
