/*
 * Gives every RecyclerView item an 8dp gap on its right and none elsewhere, converting dp to
 * pixels through DisplayUtils each time offsets are requested.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils

class UserManagerFragmentItemDecoration internal constructor() : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = 0
        outRect.bottom = 0
        outRect.left = 0
        outRect.right = DisplayUtils.dipToPxSystem(8f)
    }
}
