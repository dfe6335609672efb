package com.lorroro.m.ui.store.model.entity

/**
 * @Description 门店卡券bottom
 */
class StoreCardListBottomEntity(val type: Int, val size : Int)
