/*
 * Holds the parameters handed to an entry page, with defaults for every field so callers set only
 * what they need. Because all state lives in primary-constructor properties and the class uses
 * @Parcelize, every value, including ones changed later through the setters, travels when the
 * object is put into a Parcel. Each setter assigns one or two properties and returns the same
 * instance, so calls can be chained after construction, e.g.
 * EntryParams().setListType(2).setKeyword("x").
 */
package com.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  Description: 入口页数据封装类
 */
@Parcelize
class EntryParams(
    var listType: Int = 0,
    var sub_cate_id: Int = 0,
    var shop_id: String? = null,
    var filter_id: String? = null,
    var coupon_id: String? = null,
    var activity_id: String? = null,
    var photo_id: String? = null,
    var activity_type: Int = 0,
    var sort_type: Int = 0,
    var need_sort: Int = 0,
    var keyword: String = "",
    var decorateId: String = "",
    var params: Map<String, String> = HashMap(),
    var title: String? = null,
    var type: String? = null,
    var tab: Int = 0,
    var requestId: String? = null,
    var couponInfo: CouponInfo? = null,
    var coupon_filter: String? = null,
    var mutiFilter: MutiFilter? = null,
    var uid: String? = null,
    var nick: String? = null,
    var pb: String = ""
) : Parcelable {

    /**
     * Sets the id and type together, so the pair stays consistent; passing a null id still
     * overwrites the type.
     */
    fun setActivity(activity_id: String?, activity_type: Int): EntryParams {
        this.activity_id = activity_id
        this.activity_type = activity_type
        return this
    }

    fun setCouponInfo(couponInfo: CouponInfo?): EntryParams {
        this.couponInfo = couponInfo
        return this
    }

    fun setCoupon_id(coupon_id: String?): EntryParams {
        this.coupon_id = coupon_id
        return this
    }

    fun setFilter_id(filter_id: String?): EntryParams {
        this.filter_id = filter_id
        return this
    }

    fun setKeyword(keyword: String): EntryParams {
        this.keyword = keyword
        return this
    }

    /**
     * Replaces the default of 0 set in the constructor.
     */
    fun setListType(listType: Int): EntryParams {
        this.listType = listType
        return this
    }

    fun setNeed_sort(need_sort: Int): EntryParams {
        this.need_sort = need_sort
        return this
    }

    fun setPhoto_id(photo_id: String?): EntryParams {
        this.photo_id = photo_id
        return this
    }

    fun setShop_id(shop_id: String?): EntryParams {
        this.shop_id = shop_id
        return this
    }

    fun setSort_type(sort_type: Int): EntryParams {
        this.sort_type = sort_type
        return this
    }

    fun setSub_cate_id(sub_cate_id: Int): EntryParams {
        this.sub_cate_id = sub_cate_id
        return this
    }

    fun setTitle(title: String?): EntryParams {
        this.title = title
        return this
    }

    fun setType(type: String?): EntryParams {
        this.type = type
        return this
    }

    /**
     * Reads the same couponInfo property that setCouponInfo writes, returning null when none was
     * set.
     */
    fun getCouponsInfo(): CouponInfo? {
        return couponInfo
    }
}
