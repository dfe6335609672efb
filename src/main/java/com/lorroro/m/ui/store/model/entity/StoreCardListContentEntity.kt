package com.lorroro.m.ui.store.model.entity

import com.entity.ContentInfo

/**
 * @Description 门店卡券cotent
 */
class StoreCardListContentEntity(val type: Int, val contentInfo : ContentInfo)
