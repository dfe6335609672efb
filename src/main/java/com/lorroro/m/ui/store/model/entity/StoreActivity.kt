package com.lorroro.m.ui.store.model.entity

/**
 * @Description 门店活动
 */
data class StoreActivity(
    val desc: String,
    val title: String
)
