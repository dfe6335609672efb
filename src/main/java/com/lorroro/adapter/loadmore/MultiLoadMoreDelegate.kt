/*
 * Subclasses supply onLoadMore, while isScrolledToEnd is final and always defers to
 * RecyclerViewHelper.isContentFullyVisible.
 */
package com.lorroro.adapter.loadmore

import androidx.recyclerview.widget.RecyclerView
import com.lorroro.adapter.RecyclerViewHelper

abstract class MultiLoadMoreDelegate {

    abstract fun onLoadMore()

    fun isScrolledToEnd(recyclerView: RecyclerView): Boolean {
        return RecyclerViewHelper.isContentFullyVisible(recyclerView)
    }
}
