/*
 * Brand shop link data; only open_app_link may be null.
 */
package com.entity

class BrandShopInfoBean(val name:String,val type:String,val url:String,val app_url:String,val shop_id:String,val color:String,val opacity:Int,val icon:String,val open_app_link:String?)
