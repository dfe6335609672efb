/*
 * Holds two nullable ContentInfo card lists, general and designer, each paired with a non-null
 * integer total.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.entity.ContentInfo

class StoreTalkEntity(
        val card_list: ArrayList<ContentInfo>?,
        val designer_card_list: ArrayList<ContentInfo>?,
        val designer_card_total: Int,
        val card_total: Int
)
