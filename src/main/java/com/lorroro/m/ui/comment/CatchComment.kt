/*
 * Value type holding a comment's id, its text, and the at-event and url-event lists found in it.
 */
package com.lorroro.m.ui.comment

import com.entity.AtEvent
import com.entity.UrlEvent

data class CatchComment(val commentId: String, val content: String, val atEvents: List<AtEvent>, val urlEvents: List<UrlEvent>) {
    /**
     * Prints every property in declaration order, in the format a data class generates.
     */
    override fun toString(): String {
        return "CatchComment(commentId=${commentId}, content=${content}, atEvents=${atEvents}, urlEvents=${urlEvents})"
    }
}
