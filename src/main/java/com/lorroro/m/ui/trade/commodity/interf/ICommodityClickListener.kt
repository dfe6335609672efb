/*
 * Callback interface for clicks on commodity page items. Every method has an empty default body,
 * so implementers override only the events they handle.
 */
package com.lorroro.m.ui.trade.commodity.interf

import com.entity.ItemBannerInfo

interface ICommodityClickListener {
    fun onLinkClicked(link:String){}
    fun onLinkPositionClicked(link:String,position:Int){}
    //banner的公共点击
    fun onBannerClicked(itemBannerInfo: ItemBannerInfo){}
    fun onItemIdSelected(id:String?){}
    fun onTagClicked(tag:String){}


    fun onBannerPositionClicked(banner: ItemBannerInfo, position: Int){}
}
