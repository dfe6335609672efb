/*
 * Welfare section data combining a blind-box summary, a list of wrapped welfare banners and a user
 * record. Every field is nullable and defaults to null, so the class can be built with no
 * arguments.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

import com.entity.SimpleBlindBoxInfo
import com.entity.WelfareAgencyBannerInfo
import com.entity.WelfareAgencyUserInfo
import com.entity.content.HhzContentExtend

class CommodityWelfareAgencyEntity (val blind_box_info: SimpleBlindBoxInfo? = null,
                                    val welfare_agency_banner_list: ArrayList<HhzContentExtend<WelfareAgencyBannerInfo>>? = null,
                                    val welfare_agency_user: WelfareAgencyUserInfo? =null)
