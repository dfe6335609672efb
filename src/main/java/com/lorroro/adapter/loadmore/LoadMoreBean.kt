/*
 * Holds the footer's load-more state, which LoadMoreViewHolder renders and MultiLoadMoreAdapter
 * changes; it starts at NONE.
 */
package com.lorroro.adapter.loadmore

import com.lorroro.adapter.EmptyAdapterMarker

class LoadMoreBean : EmptyAdapterMarker() {
    var state: LoadingMoreState = LoadingMoreState.NONE

    enum class LoadingMoreState {
        NONE,
        LOADING,
        LOADED_ERROR,
        NO_MORE
    }
}
