/*
 * Smooth scroller that leaves the target item aligned to the start edge, top or left, on both
 * axes.
 */
package com.lorroro.m.widget.recyclerview

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

}
