/*
 * Loads the fragment's next page when the list asks for more, appending it, and does nothing once
 * isOver is 1.
 */
package com.lorroro.m.ui.community.circle.findAndMyCircle.view

import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate

class LoadMoreDelegate(val fragment: ChooseCircleFragment) : MultiLoadMoreDelegate() {
    override fun onLoadMore() {
        if (fragment.isOver == 1) return
        fragment.justRefresh = false
        ++fragment.pageNo
        fragment.initMyJoinedData()
    }
}
