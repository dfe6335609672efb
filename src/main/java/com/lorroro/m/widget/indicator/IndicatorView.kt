/*
 * Draws a page indicator by handing measuring, layout and drawing to an IndicatorDrawer that reads
 * the options held by the base class. XML style attributes are parsed into mIndicatorOptions
 * before the first drawer is built, so the drawer starts from those values. initIndicator and
 * setIndicatorOptions keep the drawer tied to the current options. Each draw pass first rotates
 * the canvas according to the orientation and then lets the drawer paint.
 */
package com.lorroro.m.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.lorroro.m.widget.indicator.base.BaseIndicatorView
import com.lorroro.m.widget.indicator.drawer.IndicatorDrawer
import com.lorroro.m.widget.indicator.option.IndicatorOptions
import com.lorroro.m.widget.indicator.option.IndicatorStyleParser

class IndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseIndicatorView(context, attrs, defStyleAttr) {
    /**
     * Replaced by initIndicator, while setIndicatorOptions swaps the options on the existing
     * instance instead.
     */
    private var drawer: IndicatorDrawer

    init {
        // Parsing has to run before the drawer is created, or the drawer would start from options
        // without the XML values.
        IndicatorStyleParser.parse(context, attrs, mIndicatorOptions)
        drawer = IndicatorDrawer(mIndicatorOptions)
    }

    override fun initIndicator() {
        // Rebuilt before the base implementation runs, so the drawer matches the options as they
        // stand at that point.
        drawer = IndicatorDrawer(mIndicatorOptions)
        super.initIndicator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rotateCanvas(canvas)
        drawer.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawer.layout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The drawer's size replaces whatever super.onMeasure set, so the indicator's own
        // dimensions decide the view size.
        val measureSize = drawer.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measureSize.width(), measureSize.height())
    }

    override fun setIndicatorOptions(options: IndicatorOptions) {
        super.setIndicatorOptions(options)
        // The drawer is not rebuilt here; it only receives the new options object.
        drawer.options = options
    }

    /**
     * Only stores the value; rotateCanvas reads it on the next draw.
     */
    fun setOrientation(rtlMode: Int) {
        mIndicatorOptions.orientation = rtlMode
    }

    // Orientation 1 turns the canvas by 90 degrees, orientation 3 by 180 degrees
    private fun rotateCanvas(canvas: Canvas) {
        if (mIndicatorOptions.orientation == 1) {
            canvas.rotate(90F, width / 2F, width / 2F)
        } else if (mIndicatorOptions.orientation == 3) {
            canvas.rotate(180F, width / 2F, height / 2F)
        }
    }
}
