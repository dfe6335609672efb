/*
 * Brand section data: a nullable brand list and a more-brands link, both with defaults, plus a
 * nullable banner with no default that must always be passed.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

import com.entity.WaterFallBrandBean
import com.entity.content.HhzContentExtend

class CommodityBrandStoreEntity(val brand_list: ArrayList<HhzContentExtend<WaterFallBrandBean>>? = null,
                                val more_brand_link:String? = "", val banner: BannerInfo?)
