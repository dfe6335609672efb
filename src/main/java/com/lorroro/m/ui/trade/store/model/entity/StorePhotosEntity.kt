/*
 * Holds one Gson-mapped page of store photos, with a total count and an is_over integer flag.
 */
package com.lorroro.m.ui.trade.store.model.entity

import com.google.gson.annotations.SerializedName

class StorePhotosEntity(
        @SerializedName("is_over")
        val isOver: Int? = 0,
        @SerializedName("list")
        val list: ArrayList<StorePhoto>?,
        @SerializedName("total")
        val total: Int? = 0
)
