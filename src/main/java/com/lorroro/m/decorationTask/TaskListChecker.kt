/*
 * An id is valid when it is non-empty and not "0". It is current when it also equals the user's
 * task_list_id.
 */
package com.lorroro.m.decorationTask

import com.lorroro.account.api.currentUserInfo

class TaskListChecker {
    companion object {
        @JvmStatic
        fun isCurrentTaskList(id: String?) = isValidTaskListId(id) && id.equals(currentUserInfo().task_list_id)

        @JvmStatic
        fun isValidTaskListId(id: String?) = !id.isNullOrEmpty() && !id.equals("0")
    }
}
