/*
 * Group header row of an expandable list that hands out sequential ids for its children and tracks
 * selection and pinning.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.lorroro.m.decorationTask.dataProvider.AbstractExpandableDataProvider

class DiaryTitleMenuEntity(private val mId: Long, val text: String, isSelected: Boolean = false)
    : AbstractExpandableDataProvider.GroupData() {
    var isSelected = false
    private var mNextChildId: Long = 0

    /**
     * Post-increment returns the current value and then advances it, so the first call gives 0 and
     * the next gives 1, keeping ids distinct within one header.
     */
    fun generateNewChildId(): Long {
        return mNextChildId++
    }

    override fun isSectionHeader(): Boolean {
        return true
    }

    override fun isPinned(): Boolean {
        return mPinned
    }

    override fun setPinned(pinned: Boolean) {
        mPinned = pinned
    }

    override fun getGroupId(): Long {
        return mId
    }

    override fun getData(): Any? {
        return null
    }

    private var mPinned: Boolean = false

    init {
        this.isSelected = isSelected
    }
}
