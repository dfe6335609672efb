/*
 * Wraps one page of store videos parsed by Gson; every field is nullable, so an absent key gives
 * null.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

class StoreVideosEntity(
        @SerializedName("is_over")
        val isOver: Int?,
        @SerializedName("list")
        val list: MutableList<StoreVideo>?,
        @SerializedName("total")
        val total: Int?
)
