/*
 * Backs an expandable RecyclerView list in which each group of a DecorationTaskInfo shows its
 * tasks as child rows. group_list supplies the groups and each group's task_list supplies the
 * children. setTaskInfoAndReset collapses every group, works out which groups still hold a task
 * and refreshes the list, while setTaskInfo only swaps the data, so the caller has to notify. A
 * bind that carries any payload redraws just the check state. Group expand and collapse state is
 * written back into each group's is_expand, and touches in the check area never toggle a group.
 */
package com.lorroro.m.decorationTask

import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import com.entity.DecorationTaskInfo
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.lorroro.m.decorationTask.viewHolder.DecorationStateChildViewHolder
import com.lorroro.m.decorationTask.viewHolder.DecorationStateGroupViewHolder

class ChooseDecorationStateAdapter(onCheckTaskListener: View.OnClickListener) : AbstractExpandableItemAdapter<DecorationStateGroupViewHolder, DecorationStateChildViewHolder>() {

    private var taskInfo: DecorationTaskInfo? = null
    private val checkTaskListener: View.OnClickListener = onCheckTaskListener
    /**
     * Maps a group index to true when the group has at least one task with is_delete == 0; it is
     * filled only in setTaskInfoAndReset, and indices never put read as false.
     */
    private val groupHasTasks = SparseBooleanArray()

    init {
        // Ids are positions (see getGroupId and getChildId), so they stay stable only while the
        // list order does not change.
        setHasStableIds(true)
    }

    fun getTaskInfo(): DecorationTaskInfo? {
        return taskInfo
    }

    fun setTaskInfoAndReset(taskInfo: DecorationTaskInfo?) {
        this.taskInfo = taskInfo
        if (taskInfo != null) {
            // Example: a group whose tasks have is_delete values 1 and 0 maps to true, and a group
            // with no tasks or only deleted ones maps to false.
            taskInfo.group_list?.forEachIndexed { index, it ->
                it.is_expand = 0
                groupHasTasks.put(index, false)
                it.task_list?.forEach {
                    if (it.is_delete == 0) {
                        groupHasTasks.put(index, true)
                    }
                }
            }
        }
        this.notifyDataSetChanged()
    }

    /**
     * The adapter is not notified here, so rows show the old data until the caller refreshes them.
     */
    fun setTaskInfo(taskInfo: DecorationTaskInfo?) {
        this.taskInfo = taskInfo
    }

    override fun getGroupCount(): Int {
        // A missing taskInfo or group_list counts as zero groups.
        return taskInfo?.group_list?.size ?: 0
    }

    override fun getChildCount(groupPosition: Int): Int {
        return taskInfo?.group_list?.get(groupPosition)?.task_list?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // A child id is unique only within its group; two groups can both have a child with id 0.
        return childPosition.toLong()
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): DecorationStateGroupViewHolder {
        // Group and child holders get the same click listener, so it has to handle clicks from
        // both kinds of row.
        return DecorationStateGroupViewHolder.Factory.create(parent, checkTaskListener)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): DecorationStateChildViewHolder {
        return DecorationStateChildViewHolder.Factory.create(parent, checkTaskListener)
    }

    override fun onBindGroupViewHolder(holder: DecorationStateGroupViewHolder, groupPosition: Int, viewType: Int) {
        if (holder != null) {
            val groupInfo = taskInfo?.group_list?.get(groupPosition)
            // The third argument comes from groupHasTasks, so it reflects the data as it was at
            // the last setTaskInfoAndReset.
            holder.bind(groupInfo, groupPosition, groupHasTasks.get(groupPosition))
        }
    }

    override fun onBindGroupViewHolder(holder: DecorationStateGroupViewHolder, groupPosition: Int, viewType: Int, payloads: MutableList<Any>) {
        // Any non-empty payload, whatever it contains, skips the full bind and redraws only the
        // selection; a null isSelected source shows as unchecked.
        if (payloads != null && payloads.isNotEmpty()) {
            if (holder != null) {
                val groupInfo = taskInfo?.group_list?.get(groupPosition)
                holder.updateCheckState(groupInfo?.isSelected ?: false)
            }
        } else {
            this.onBindGroupViewHolder(holder, groupPosition, viewType)
        }
    }

    override fun onBindChildViewHolder(holder: DecorationStateChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        // Tasks are editable only when their group's is_edit_enable is exactly 1; a missing group
        // gives false.
        val canEdit = taskInfo?.group_list?.get(groupPosition)?.is_edit_enable == 1
        if (holder != null) {
            holder.bind(taskInfo?.group_list?.get(groupPosition)?.task_list?.get(childPosition), canEdit, groupPosition, childPosition)
        }
    }

    override fun onBindChildViewHolder(holder: DecorationStateChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int, payloads: MutableList<Any>) {
        if (payloads != null && payloads.isNotEmpty()) {
            if (holder != null) {
                val taskInfo = taskInfo?.group_list?.get(groupPosition)?.task_list?.get(childPosition)
                holder.updateCheckState(taskInfo?.isSelected ?: false)
            }
        } else {
            this.onBindChildViewHolder(holder, groupPosition, childPosition, viewType)
        }
    }

    // A touch on the check area only selects; it never collapses the group
    override fun onCheckCanExpandOrCollapseGroup(holder: DecorationStateGroupViewHolder, groupPosition: Int, touchX: Int, touchY: Int, expand: Boolean): Boolean {
        return if (holder.isTouchInCheckArea(touchX, touchY)) {
            // The toggle is refused, so a collapsed group stays recorded as collapsed in is_expand.
            if (expand) taskInfo?.group_list?.get(groupPosition)?.is_expand = 0
            false
        } else {
            // Outside the check area the toggle is allowed and the new state is recorded as 1 for
            // expanded or 0 for collapsed.
            taskInfo?.group_list?.get(groupPosition)?.is_expand = if (expand) 1 else 0
            true
        }
    }

    /**
     * Every group starts collapsed, which matches the is_expand = 0 that setTaskInfoAndReset
     * writes.
     */
    override fun getInitialGroupExpandedState(groupPosition: Int): Boolean {
        return false
    }
}
