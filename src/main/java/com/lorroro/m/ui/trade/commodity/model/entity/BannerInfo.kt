/*
 * Immutable banner record: the image URL may be null, while link and statSign are required.
 */
package com.lorroro.m.ui.trade.commodity.model.entity

data class BannerInfo(val banner_url:String?, val link:String, val statSign:String)
