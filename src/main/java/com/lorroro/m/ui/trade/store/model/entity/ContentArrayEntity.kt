/*
 * Holds optional ask, case and wiki sections, each nullable, with an integer type.
 */
package com.lorroro.m.ui.trade.store.model.entity

data class ContentArrayEntity(val ask_info: IssueArrayEntity?, val case_info: CaseArrayEntity?, val type: Int, val wiki_info: WikiArrayEntity?)
