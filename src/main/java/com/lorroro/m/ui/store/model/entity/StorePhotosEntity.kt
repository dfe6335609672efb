package com.lorroro.m.ui.store.model.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * @Description 门店照片集
 */
class StorePhotosEntity(
    @SerializedName("is_over")
    val isOver: Int? = 0,
    @SerializedName("list")
    val list: ArrayList<StorePhoto>,
    @SerializedName("total")
    val total: Int? = 0
)
