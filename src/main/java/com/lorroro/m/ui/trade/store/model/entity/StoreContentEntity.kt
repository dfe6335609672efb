/*
 * Wraps a ContentInfo list together with an integer total and integer is_over.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.entity.ContentInfo

import java.util.ArrayList

class StoreContentEntity(
    val list: ArrayList<ContentInfo>,
    val total: Int,
    val is_over: Int
)
