/*
 * Handles a tap on one child of a LinearLayout of tags. It marks the tapped child selected and
 * clears the selection on every other child. When the tapped child's Int tag differs from the
 * fragment's selectedTag, it first asks the DesignerWaterFallFragment to load data for that tag,
 * then records the tag.
 */
package com.lorroro.m.ui.userCenter

import android.view.View
import android.widget.LinearLayout

import com.growingio.android.sdk.autoburry.VdsAgent

internal class TagClickListener(private val layout: LinearLayout, private val fragment: DesignerWaterFallFragment, i: Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        VdsAgent.onClick(this, it)
        val childCount = layout.childCount
        for (i in 0 until childCount) {
            val childAt = layout.getChildAt(i)
            val isSelected = it == childAt
            childAt.setSelected(isSelected)
            if (isSelected) {
                // Tapping the tag that is already selected skips the reload. Each child's tag must
                // be an Int, or the cast throws.
                if (fragment.selectedTag != childAt.tag as Int) {
                    fragment.getData(childAt.tag as Int)
                }
                fragment.selectedTag = childAt.tag as Int
            }
        }
    }

}
