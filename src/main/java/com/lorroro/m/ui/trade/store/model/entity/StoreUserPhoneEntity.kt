package com.lorroro.m.ui.trade.store.model.entity

/**
 * 获取店铺用户手机号
 */
data class StoreUserPhoneEntity(
        val phone: String,
        val uid: Int
)
