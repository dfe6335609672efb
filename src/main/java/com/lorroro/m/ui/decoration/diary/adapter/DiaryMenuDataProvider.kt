/*
 * Supplies the expandable menu's data from a list of pairs, each joining a DiaryTitleMenuEntity
 * group to its list of DiaryChildMenuEntity children, and positions index straight into that list.
 * Item reads check bounds and throw IndexOutOfBoundsException naming the offending position.
 * Removals delete from the live lists and remember only the latest removal, either a child or a
 * group, and completePendingAction reports which kind is pending.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import com.lorroro.m.decorationTask.dataProvider.AbstractExpandableDataProvider
import com.lorroro.m.ui.decoration.model.entity.DiaryChildMenuEntity
import com.lorroro.m.ui.decoration.model.entity.DiaryTitleMenuEntity
import kotlin.Pair

class DiaryMenuDataProvider(mData: ArrayList<Pair<DiaryTitleMenuEntity, ArrayList<DiaryChildMenuEntity>>>) :
    AbstractExpandableDataProvider() {
    /**
     * Public and mutable. Every count and lookup reads through this reference, so replacing the
     * list or editing its inner lists changes what the next query returns.
     */
    var mData = mData

    /**
     * Only one kind of removal is remembered at a time: each remove method fills its own fields
     * and resets the other kind to null or -1.
     */
    private var mLastRemovedGroup: Pair<GroupData, List<ChildData>>? = null
    private var mLastRemovedChild: ChildData? = null
    private var mLastRemovedGroupPosition = -1
    private var mLastRemovedChildParentGroupId = -1L
    private var mLastRemovedChildPosition = -1

    override fun getChildCount(groupPosition: Int): Int {
        // No explicit range check here; a bad groupPosition throws from the ArrayList itself.
        return mData[groupPosition].second.size
    }

    override fun moveChild(
        fromGroupPosition: Int,
        fromChildPosition: Int,
        toGroupPosition: Int,
        toChildPosition: Int
    ) {
    }

    /**
     * Returns the element typed as ChildData, so callers cast it to DiaryChildMenuEntity.
     */
    override fun getChildItem(groupPosition: Int, childPosition: Int): ChildData {
        if (groupPosition < 0 || groupPosition >= groupCount) {
            throw IndexOutOfBoundsException("groupPosition = $groupPosition")
        }

        val group = mData[groupPosition]
        if (childPosition < 0 || childPosition >= group.second.size) {
            throw IndexOutOfBoundsException("childPosition = $childPosition")
        }
        return group.second[childPosition]
    }

    override fun getGroupCount(): Int {
        return mData.size
    }

    override fun moveGroup(fromGroupPosition: Int, toGroupPosition: Int) {
    }

    override fun removeChild(groupPosition: Int, childPosition: Int) {
        mLastRemovedChild = mData[groupPosition].second.removeAt(childPosition)
        // The parent group stays in place after losing its child, so its groupId can still be read
        // from the same position.
        mLastRemovedChildParentGroupId = mData[groupPosition].first.groupId
        mLastRemovedChildPosition = childPosition
        mLastRemovedGroup = null
        mLastRemovedGroupPosition = -1
    }

    override fun removeGroup(groupPosition: Int) {
        // removeAt returns the removed pair, so the group is kept together with its children.
        mLastRemovedGroup = mData.removeAt(groupPosition)
        mLastRemovedGroupPosition = groupPosition
        mLastRemovedChild = null
        mLastRemovedChildParentGroupId = -1
        mLastRemovedChildPosition = -1
    }

    override fun completePendingAction(): Long {
        // A pending group removal is checked first and yields groupRemovedId. A pending child
        // removal yields childRemovedId. With nothing removed, the result is -1.
        return if (mLastRemovedGroup != null) {
            groupRemovedId()
        } else if (mLastRemovedChild != null) {
            childRemovedId()
        } else {
            -1
        }
    }

    private fun groupRemovedId(): Long {
        return -1L
    }

    private fun childRemovedId(): Long {
        return 1L
    }

    /**
     * The narrowed return type lets the adapter read text, isSelected and isPinned without a cast.
     */
    override fun getGroupItem(groupPosition: Int): DiaryTitleMenuEntity {
        return if (groupPosition < 0 || groupPosition >= groupCount) {
            throw IndexOutOfBoundsException("groupPosition = $groupPosition")
        } else mData[groupPosition].first
    }
}
