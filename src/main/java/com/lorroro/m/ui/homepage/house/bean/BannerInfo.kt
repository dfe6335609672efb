/*
 * Holds a list of banner entries together with an integer time value.
 */
package com.lorroro.m.ui.homepage.house.bean

import com.entity.ItemBannerInfo

class BannerInfo (
    val banner_list: ArrayList<ItemBannerInfo>,
    val time: Int
)
