/*
 * Holds the top banner's list of items together with an integer time.
 */
package com.lorroro.m.ui.homepage.construction.bean

import com.entity.ItemBannerInfo
import java.util.ArrayList

class BannerInfo(val banner_list:ArrayList<ItemBannerInfo>,val time:Int)
