/*
 * Child row of an expandable list that carries a changeable id, text, photoId, selection flag and
 * pin flag for AbstractExpandableDataProvider.
 */
package com.lorroro.m.ui.decoration.model.entity

import com.lorroro.m.decorationTask.dataProvider.AbstractExpandableDataProvider

class DiaryChildMenuEntity(private var mId: Long, val text: String, var photoId: String, isSelected: Boolean = false)
    : AbstractExpandableDataProvider.ChildData() {
    var isSelected = false
    override fun isPinned(): Boolean {
        return mPinned
    }

    override fun setPinned(pinned: Boolean) {
        mPinned = pinned
    }

    override fun getChildId(): Long {
        return mId
    }

    fun setChildId(mId: Long) {
        this.mId = mId
    }

    /**
     * Always returns null, so the row's content is reachable only through its own properties.
     */
    override fun getData(): Any? {
        return null
    }

    private var mPinned: Boolean = false

    /**
     * The isSelected constructor parameter shadows the property, so init copies it over the false
     * default.
     */
    init {
        this.isSelected = isSelected
    }
}
