/*
 * Load-more delegate for the diary list whose load-more callback takes no action.
 */
package com.lorroro.m.ui.decoration.diary

import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate

class DecorationDiaryLoadMoreDelegate internal constructor() : MultiLoadMoreDelegate() {
    override fun onLoadMore() {
        // Intentionally does nothing.
    }
}
