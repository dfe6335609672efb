/*
 * Holds one case record; every field, including the ids and statSign, is a non-null String.
 */
package com.lorroro.m.ui.store.model.entity

class CaseInfo(
    val case_id: String,
    val cover_pic_url: String,
    val sec_title: String,
    val store_id: String,
    val title: String,
    val store_category: String,
    val statSign: String
)
