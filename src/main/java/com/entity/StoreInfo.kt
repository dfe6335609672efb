package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *    desc   : 商家的列表tab
 */
@Parcelize
class StoreInfo(
		// 卡那种样式的封面图URL
		var card_cover_pic_url: String?,
		// 地址区域编码
		var area_code: String?,
		// 地址区域名
		var area_name: String?,
		// 商家封面图URL
		var cover_pic_url: String?,
		//商家描述
		var desc: String?,
		//距离
		var distance: String?,
		//商家id
		var id: String?,
		//商家地址 纬度
		var latitude: String?,
		//商家logo
		var logo: String?,
		//商家地址 经度
		var longitude: String?,
		//开门时间
		var open_time: String?,
		//服务的区域名
		var server_area: String?,
		//服务内容
		var server_content: String?,

		//服务内容标签
		var server_trait: List<String>?,
		//展示的地址
		var show_address: String?,
		//商家类型 0 普通  1 精选  2 优选
		var store_identity: Int,
		//商家名字
		var store_name: String?,
		//用户id
		var uid: String?,
		var show_group_title: Int,
		var name : String?,
		var statSign: String?
) : Parcelable {


	/**
	 * These values match the store_identity codes. Compare store_identity against these constants
	 * rather than bare numbers; the field is a non-null Int, so an unset value reads as 0, the
	 * common store.
	 */
	companion object {
		//普通商家
		const val STORE_IDENTITY_COMMON = 0
		//精选商家
		const val STORE_IDENTITY_CHOICENESS = 1
		//优选商家
		const val STORE_IDENTITY_SELECT = 2


	}


}
