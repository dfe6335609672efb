/*
 * Pairs a non-null list of banner items with an Int time.
 */
package com.entity

class BannerInfo (
        val banner_list: ArrayList<ItemBannerInfo>,
        val time: Int)
