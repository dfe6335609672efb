/*
 * A page transformer for a ViewPager2 banner. It holds each page in place against the pager's
 * slide, then fades the page and moves its inner views according to position. Each part changes
 * over its own share of the swipe: the tags fade over the first 20%, the title and description
 * alpha over 30%, and the description moves over 50%.
 */
package com.lorroro.m.ui.trade.brand.weight

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import kotlin.math.max

/**
 * Banner 翻页动画：页面随偏移渐隐，标签、标题和描述按各自比例渐变并平移
 */
class ZiRuBannerTransformer : ViewPager2.PageTransformer {

    /**
     * The alpha given to pages more than one page away. It is also the lowest value the fade
     * reaches in between.
     */
    private var edgeAlpha: Float = 0F

    companion object {
        private const val MIN_OFFSET = 0F
        private const val HALF_OFFSET = 0.5F
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        val foreground = view.findViewById<ConstraintLayout>(R.id.clForeground)
        val tag1 = view.findViewById<TextView>(R.id.tvTag1)
        val tag2 = view.findViewById<TextView>(R.id.tvTag2)
        val tag3 = view.findViewById<TextView>(R.id.tvTag3)
        val tagTitle = view.findViewById<TextView>(R.id.tvWikiTitle)
        val tagDesc = view.findViewById<TextView>(R.id.tvWikiDesc)

        // Pages more than one page away only get edgeAlpha; their child views keep whatever values
        // they last had.
        if (position < -1) { // [-Infinity,-1)
            view.alpha = edgeAlpha
        } else if (position <= 1) { // [-1,1]
            var alpha = 0F
            var tagAlpha = 0F
            var tagOffset = 0F
            var descOffset = 0F
            if (position < 0) { // [-1,0)
                alpha = edgeAlpha + (1 + position) * (1 - edgeAlpha)
                // Worked example for position -0.1 with edgeAlpha 0: alpha is 0.9, tagAlpha is
                // (0.9-0.8)*5 = 0.5, tagOffset is (0.9-0.7)*10/3 ≈ 0.67, and descOffset is
                // -(1-(0.9-0.5)*2) = -0.2.
                tagAlpha = ((max(0.8F, 1 + position) - 0.8) * 5).toFloat()
                tagOffset = ((max(0.7F, 1 + position) - 0.7) * 10 / 3).toFloat()
                descOffset = -(1 - ((max(0.5F, 1 + position) - 0.5) * 2).toFloat())
            } else {
                view.translationX = pageWidth.toFloat()
                alpha = edgeAlpha + (1 - position) * (1 - edgeAlpha)
                tagAlpha = ((max(0.8F, 1 - position) - 0.8) * 5).toFloat()
                tagOffset = ((max(0.7F, 1 - position) - 0.7) * 10 / 3).toFloat()
                descOffset = 1 - ((max(0.5F, 1 - position) - 0.5) * 2).toFloat()
            }
            // A page is set to GONE only when its alpha is exactly 0, which with edgeAlpha 0
            // happens at position ±1.
            val pageVisibility = if (alpha == 0F) View.GONE else View.VISIBLE
            view.visibility = pageVisibility
            VdsAgent.onSetViewVisibility(view, pageVisibility)
            view.alpha = alpha
            tag1.alpha = tagAlpha
            tag2.alpha = tagAlpha
            tag3.alpha = tagAlpha
            tagTitle.alpha = tagOffset
            tagDesc.alpha = tagOffset
            // Setting the page's translation to -pageWidth*position cancels the pager's own offset
            // of the page, so all visible motion comes from the per-view translations below.
            view.translationX = -pageWidth * position
            tag1.translationX = -pageWidth * position
            tag2.translationX = -pageWidth * position
            tag3.translationX = -pageWidth * position
            foreground.translationX = pageWidth * position
            tagTitle.translationX = pageWidth * position
            // The description moves twice as fast as position and reaches a full page width when
            // |position| is 0.5. For example, at position 0.25 descOffset is 0.5.
            tagDesc.translationX = pageWidth * descOffset
        } else { // (1,+Infinity]
            view.alpha = edgeAlpha
        }
    }
}
