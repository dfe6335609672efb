/*
 * Header section data holding category entries and top banner entries, both nullable lists of
 * ItemBannerInfo wrapped in HhzContentExtend and defaulting to null.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

import com.entity.ItemBannerInfo
import com.entity.content.HhzContentExtend

class CommodityHeadInfoEntity(val category_list: ArrayList<HhzContentExtend<ItemBannerInfo>>? = null,
                              val top_banner:ArrayList<HhzContentExtend<ItemBannerInfo>>? = null)
