/*
 * Holds one question's text, its statSign value and its question_id.
 */
package com.lorroro.m.ui.trade.store.model.entity

class IssueInfo(val question: String, val statSign: String, val question_id: String)
