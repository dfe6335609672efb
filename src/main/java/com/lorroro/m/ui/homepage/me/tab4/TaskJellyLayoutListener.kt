/*
 * Updates a JellyLayout pull-to-see-more view as it moves: when progress is exactly 1, the icon is
 * selected and the vertical label switches text; any other value reverts both.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorroro.lib.widget.JellyLayout
import com.lorroro.m.R

internal class TaskJellyLayoutListener(private val moreView: View, private val tvLookMore: TextView) : (JellyLayout, Int?, Int?) -> Unit {
    override fun invoke(jellyLayout: JellyLayout, left: Int?, top: Int?) {
        moreView.findViewById<ImageView>(R.id.iv).isSelected = jellyLayout.currProcess == 1f
        if (jellyLayout.currProcess == 1f) {
            tvLookMore.text = "松\n开\n查\n看"
        } else {
            tvLookMore.text = "查\n看\n详\n情"
        }
    }
}
