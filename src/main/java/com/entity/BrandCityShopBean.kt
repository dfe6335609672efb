/*
 * Holds the shop list for one city and area, each shop wrapped in HhzContentExtend.
 */
package com.entity

import com.entity.content.HhzContentExtend

class BrandCityShopBean(
		val id: String?,
		val city_name: String?,
		val city_id: String?,
		val area_name: String?,
		val area_code: String?,
		val shop_list: ArrayList<HhzContentExtend<BrandShopBean>>)
