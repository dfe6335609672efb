/*
 * One case as the server sends it. Without @SerializedName, Gson matches each property to a JSON
 * key spelled exactly the same, statSign included.
 */
package com.lorroro.m.ui.trade.store.model.entity

class CaseInfo(
        val case_id: String,
        val cover_pic_url: String,
        val sec_title: String,
        val store_id: String,
        val title: String,
        val store_category: String,
        val statSign: String
)
