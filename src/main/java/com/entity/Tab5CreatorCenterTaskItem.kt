/*
 * One creator-center task record: cycle, group and task ids, title, statSign.
 */
package com.entity

data class Tab5CreatorCenterTaskItem(
        val cycle: String,
        val group_id: String,
        val task_id: String,
        val task_title: String,
		val statSign: String
)
