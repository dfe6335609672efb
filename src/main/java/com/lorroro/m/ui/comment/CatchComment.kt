package com.lorroro.m.ui.comment

import com.entity.AtEvent
import com.entity.UrlEvent

/**
 * Equality covers all four fields, so the order of ats and goods matters.
 */
data class CatchComment(val id: String, val content: String, val ats: List<AtEvent>, val goods: List<UrlEvent>) {
    override fun toString(): String {
        return "CatchComment(id=${id}, content=${content}, ats=${ats}, goods=${goods})"
    }
}
