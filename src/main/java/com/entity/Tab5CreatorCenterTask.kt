package com.entity

/**
 *    desc   : creator center tasks
 *
 */
data class Tab5CreatorCenterTask(
        val list: List<Tab5CreatorCenterTaskItem>
        )
