/*
 * Holds optional ask, case and wiki blocks, any of which may be null, plus an integer type.
 */
package com.lorroro.m.ui.store.model.entity

data class ContentArrayEntity(
    val ask_info: IssueArrayEntity?,
    val case_info: CaseArrayEntity?,
    val type:Int,
    val wiki_info: WikiArrayEntity?
)
