/*
 * Filters a task list's groups by a title substring and shows each match as one row. searchTasks
 * loads the groups from cached info on first use, scans every group's task_list, and records each
 * hit as a (group row, task position) pair in matchedItems, then refreshes the list.
 * onBindViewHolder resolves each pair back into taskGroups to get the group name and task title.
 * cancelSearch only clears the searching flag; the scan checks that flag before each group and
 * each task, and when it is off it empties the matches, refreshes the list and returns false.
 */
package com.lorroro.m.decorationTask

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.DecorationTaskGroup
import com.entity.DecorationTaskItem
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.decorationTask.dataProvider.DecorationTaskDataProvider

/**
 * 按标题搜索装修任务并展示匹配结果的 Adapter
 */
class CreateDecorationTaskAdapter(
    private val hostContext: Context?,
    taskListId: String,
    private val clickListener: View.OnClickListener
) :
    BaseMultipleItemAdapter(hostContext) {

    /**
     * It gets the task list id in init, before any search can load data.
     */
    private val dataProvider = DecorationTaskDataProvider()
    private var searching: Boolean = false           //标示当前是否正在进行搜索任务的过程
    private val matchedItems = arrayListOf<Pair<Int, Int>>()  //存储所有搜索到的项的索引，前一个Int是分组row，后一个Int是item position

    /**
     * Stays null until the first searchTasks call, then is reused for later searches without
     * reloading.
     */
    private var taskGroups: List<DecorationTaskGroup>? = null

    init {
        dataProvider.setTaskListId(taskListId)
    }

    fun cancelSearch() {
        searching = false
    }

    /**
     * Synchronized makes concurrent searches on this adapter run one at a time; cancelSearch is
     * not synchronized, so it can clear the flag while a scan is running. Example: target "wall"
     * matches the title "Paint Wall" because case is ignored, but it does not match a task whose
     * is_delete is 1.
     */
    @Synchronized
    fun searchTasks(target: String): Boolean {
        //每次搜索重新reset
        searching = true
        matchedItems.clear()
        //首次搜索时加载任务数据
        if (taskGroups == null) {
            taskGroups = dataProvider.loadCachedInfo(hostContext).group_list
        }
        taskGroups?.let { groups ->
            // 遍历所有的分组
            groups.forEachIndexed { groupRow, group ->
                // 遍历任务
                if (searching) {
                    group.task_list.forEachIndexed { position, item: DecorationTaskItem ->
                        // 每个任务都检查一次搜索是否已被取消
                        if (searching) {
                            val taskTitle = item.task_title
                            // 跳过已删除或标题为空的任务，在该任务title内忽略大小写查找
                            if (item.is_delete != 1 && taskTitle.isNotEmpty() && taskTitle.contains(
                                    target,
                                    true
                                )
                            ) {
                                // For example, the third task of the second group is stored as (1,
                                // 2).
                                matchedItems.add(Pair(groupRow, position))
                            }
                        } else {
                            //如果已经不在搜索了，需要reset
                            matchedItems.clear()
                            notifyDataSetChanged()
                            // forEachIndexed is inline, so this return leaves searchTasks itself,
                            // not just the lambda.
                            return false
                        }
                    }
                } else {
                    //如果已经不在搜索了，需要reset
                    matchedItems.clear()
                    notifyDataSetChanged()
                    return false
                }
            }
            // 通知改变
            notifyDataSetChanged()
        }
        //匹配到搜索结果
        return matchedItems.size > 0
    }

    /**
     * The row count equals the match count, so the list is empty before any search and after a
     * cancelled one.
     */
    override fun getDataCount(): Int {
        return matchedItems.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): CreateDecorationViewHolder {
        return CreateDecorationViewHolder.create(parent, clickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These indices point into taskGroups as first loaded; because that list is never
        // replaced, they stay valid for binding.
        val rowOfGroup = matchedItems[position].first
        val positionInGroup = matchedItems[position].second
        // Holders of any other type are skipped without binding.
        taskGroups?.let { groups ->
            (holder as? CreateDecorationViewHolder)?.let { viewHolder ->
                viewHolder.bindItem(
                    groups[rowOfGroup].group_name,
                    groups[rowOfGroup].task_list[positionInGroup].task_title,
                    rowOfGroup,
                    positionInGroup
                )
            }
        }
    }
}
