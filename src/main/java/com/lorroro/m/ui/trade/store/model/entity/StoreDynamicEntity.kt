/*
 * Wraps dynamic_list ContentInfo entries with integer start_id and is_over values.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.entity.ContentInfo

import java.util.ArrayList

class StoreDynamicEntity(
    val dynamic_list: ArrayList<ContentInfo>,
    val start_id: Int,
    val is_over: Int
)
