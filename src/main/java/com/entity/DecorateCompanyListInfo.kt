/*
 * Parcelable page of decoration-company results: a paging flag, an optional discount banner, a
 * seed value and the content entries.
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DecorateCompanyListInfo : Parcelable {
    var is_over: Int = 0// 是否是最后一页
    var preferential_banner: PreferentialBanner? = null//优惠banner条
    var time_seed: Int = 0
    /**
     * Starts as an empty, non-null list.
     */
    var list: ArrayList<ContentInfo> = ArrayList()

    @Parcelize
    class PreferentialBanner (
        var statSign: String? = "",
        var banner_info: PreferentialBannerInfo?=null): Parcelable

    @Parcelize
    class PreferentialBannerInfo(
        var img: String?=" ",
        var link: String?="") : Parcelable

}
