package com.lorroro.mobile.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Every kind of adapter change (whole list, inserts, removals, moves, item changes) ends in onDataChanged.
 */
abstract class SimpleAdapterDataChangeObserver : RecyclerView.AdapterDataObserver() {

    abstract fun onDataChanged()

    override fun onChanged() = onDataChanged()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onDataChanged()

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onDataChanged()
}
