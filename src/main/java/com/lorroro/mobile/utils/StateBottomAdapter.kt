/*
 * Paging footer adapter that reuses BottomViewHolder to show the current load state, including an
 * end-of-list state.
 */
package com.lorroro.mobile.utils

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.lorroro.m.widget.bottom.BottomViewHolder

class StateBottomAdapter : LoadStateAdapter<BottomViewHolder>() {
    /**
     * Besides the default Loading and Error items, the footer also appears once NotLoading reports
     * that the end of pagination was reached.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return super.displayLoadStateAsItem(loadState) || loadState is LoadState.NotLoading && loadState.endOfPaginationReached
    }

    override fun onBindViewHolder(holder: BottomViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BottomViewHolder {
        return BottomViewHolder.create(parent)
    }
}
