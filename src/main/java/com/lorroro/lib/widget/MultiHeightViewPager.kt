/*
 * A ViewPager whose own height follows a per-page height list and blends between neighbouring
 * pages' heights while swiping. setHeights installs the adapter, the list and the starting page,
 * and sets the height at once. The scroll listener, registered in both constructors, then rewrites
 * layoutParams.height on each scroll callback. Until setHeights runs, that listener returns early.
 */
package com.lorroro.lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class MultiHeightViewPager : ViewPager {
    /**
     * Height in pixels for each page, indexed by page position; null until setHeights is called.
     */
    private var viewHeights: List<Int>? = null

    constructor(context: Context) : super(context) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The last page has no position + 1 to blend toward, so it is skipped.
                if (viewHeights == null || position == viewHeights!!.size - 1) {
                    return
                }

                val from = viewHeights!![position].toFloat()
                val to = viewHeights!![position + 1].toFloat()
                // Linear blend: with from 400, to 600 and positionOffset 0.25, the result is 400 ×
                // 0.75 + 600 × 0.25 = 450.
                val offset = (from * (1 - positionOffset) + to * positionOffset)
                val layoutParams = this@MultiHeightViewPager.layoutParams
                layoutParams.height = offset.toInt()
                // Reassigning layoutParams makes the view lay itself out again with the new
                // height.
                this@MultiHeightViewPager.layoutParams = layoutParams
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * Registers the same interpolating listener as the one-argument constructor, for instances
     * created with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (viewHeights == null || position == viewHeights!!.size - 1) {
                    return
                }

                val from = viewHeights!![position].toFloat()
                val to = viewHeights!![position + 1].toFloat()
                val offset = (from * (1 - positionOffset) + to * positionOffset)
                val layoutParams = this@MultiHeightViewPager.layoutParams
                layoutParams.height = offset.toInt()
                this@MultiHeightViewPager.layoutParams = layoutParams
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {

            }
        })
    }

    /**
     * layoutParams must already exist (the view is in a parent). The list needs an entry for item
     * and for each page the listener reaches, or the index lookups throw.
     */
    fun setHeights(adapter: PagerAdapter, height: List<Int>, item: Int) {
        setAdapter(adapter)
        this.viewHeights = height
        setCurrentItem(item, false)

        // The height is set here directly, since jumping without animation may not produce the
        // scroll callbacks that would size the start page.
        val layoutParams = layoutParams
        layoutParams.height = viewHeights!![item]
        setLayoutParams(layoutParams)
    }
}
