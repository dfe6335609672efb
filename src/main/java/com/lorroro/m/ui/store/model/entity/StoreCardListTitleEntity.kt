package com.lorroro.m.ui.store.model.entity

/**
 * @Description 门店卡券标签/title
 */
class StoreCardListTitleEntity(val type: Int, val position: Int, val isShowEmpty : Boolean = false)
