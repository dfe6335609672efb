/*
 * Wraps a nullable task item that is read through getTaskItem. Data-class equality compares that
 * item.
 */
package com.lorroro.m.event

import com.entity.DecorationTaskItem

data class DecorationEvent(private val decorationTaskItem: DecorationTaskItem?) {
    fun getTaskItem() : DecorationTaskItem? = decorationTaskItem
}
