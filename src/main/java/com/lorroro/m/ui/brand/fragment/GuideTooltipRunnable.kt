/*
 * Shows the blind-box tooltip on the bottom tab layout after the fragment posts it. It acts only
 * when there are more than two tabs and the brand's goods count is positive, which is when
 * refreshBottomUI puts the goods tab at index 2. The tool is stored in the fragment's guideTools,
 * so the fragment can dismiss it; a click on the tooltip dismisses it and clears that field.
 */
package com.lorroro.m.ui.brand.fragment

import android.view.View

import com.appsflyer.R
import com.entity.BlindBoxActivity
import com.lorroro.base.widget.guide.GuideBuilder
import com.lorroro.base.widget.guide.GuideClickListener
import com.lorroro.base.widget.guide.GuideTools
import com.lorroro.m.widget.xtablayout.XTabLayout

internal class GuideTooltipRunnable(
    private val layout: XTabLayout,
    private val blindBoxActivity: BlindBoxActivity,
    private val fragment: BrandDetailFragment
) : Runnable {
    override fun run() {
        if (layout.tabCount > 2) {
            if ((fragment.mUserInfo?.counter?.goods ?: 0) > 0) {
                fragment.guideTools = GuideTools(
                    GuideBuilder()
                        .apply {
                            setAlpha(48)
                            // The line text is prize_title followed by tips_suffix, or by nothing
                            // when the suffix is null.
                            setLineText("${blindBoxActivity.prize_title}${blindBoxActivity.tips_suffix ?: ""}")
                            setBubbleText(blindBoxActivity.prize_title.toString())
                            setBubbleTextColorStr("#FEE568")
                        }
                )
                fragment.guideTools?.let { tool ->
                    val window = fragment.activity?.window
                    val borderLineView = layout
                        .getTabAt(2)!!
                        .customView!!
                        .findViewById<View>(R.id.text)
                    tool.show(window, borderLineView)
                    tool.setOnGuideClickListener(object : GuideClickListener {
                        override fun onClick() {
                            fragment.guideTools?.dismiss()
                            fragment.guideTools = null
                        }
                    })
                }
            }
        }
    }
}
