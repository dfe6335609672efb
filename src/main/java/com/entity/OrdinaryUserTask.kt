/*
 * Holds one task group with its schedule, counts, reward and nested task list as nullable mutable
 * fields; Parcelize generates the Parcelable code that lets it pass between Android components.
 */
package com.entity

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class OrdinaryUserTask(
    var addtime: String?,
    var channel: String?,
    var cycle: String?,
    var cycle_start: String?,
    var edittime: String?,
    var end_time: String?,
    var finished_num: Int?,
    var group_desc: String?,
    var group_state: Int?,
    var group_status: String?,
    var group_title: String?,
    var id: String?,
    var pid: String?,
    var reward_type: String?,
    var reward_value: String?,
    var sort: String?,
    var start_time: String?,
    var task_end_time: Int?,
    var task_list: List<Task>?,
    var task_num: Int?,
    var task_start_time: Int?,
    var task_time: Int?,
    var time_type: String
) : Parcelable {
    /**
     * String codes naming task kinds, kept as strings like the record's own fields.
     */
    companion object {
        val COMMON_TASK = "1"//普通任务
        val ORDINARY_TASK = "2"
        val TIME_LIMIT_TASK = "4"//限时任务
    }
}
