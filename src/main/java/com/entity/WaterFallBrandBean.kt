/*
 * Groups nullable user info, counter and resume with a wiki goods list defaulting to empty.
 */
package com.entity

class WaterFallBrandBean(
    val user_info: HZUserInfo?,
    val counter:UserCounter?,
    val wiki_list: ArrayList<MallGoodsInfo> = ArrayList(),
    val resume_info:ResumeBean?
)
