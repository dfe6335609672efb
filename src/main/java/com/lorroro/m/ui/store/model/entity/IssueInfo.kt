/*
 * One question entry holding the text, statSign and question_id, all as non-null strings.
 */
package com.lorroro.m.ui.store.model.entity

class IssueInfo(
    val question: String,
    val statSign: String,
    val question_id: String


)
