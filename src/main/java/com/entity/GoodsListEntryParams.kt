/*
 * Carries the parameters for opening a goods list and passes them between screens as a Parcelable,
 * with @Parcelize generating the parcel read and write from the constructor properties. Every
 * property has a default, so the class can be built empty and then filled through chained setters,
 * each of which changes this instance and returns it. Fields marked @JvmField are read directly as
 * fields from Java, but tab, uid and requestId are not, so Java reaches those three through
 * generated getters and setters.
 */
package com.entity

import android.os.Parcelable

import java.util.HashMap

import kotlin.jvm.JvmField

import kotlinx.android.parcel.Parcelize

/**
 * Fields are mutable and filled through chained setters after the no-argument constructor runs.
 */
@Parcelize
class GoodsListEntryParams(
    // 标题
    @JvmField
    var title: String? = null,


    /**设置关键字**/
    @JvmField
    var keyword: String = "",

    @JvmField
    var decorateId: String = "",

    //过滤的类型
    @JvmField
    var coupon_filter: String? = null,
    //特权id
    @JvmField
    var coupon_id: String? = null,
    //特权数据
    @JvmField
    var couponInfo: CouponInfo? = null,
    // 列表的类型
    @JvmField
    var listType: Int = 0,
    //笔记ID
    @JvmField
    var photo_id: String? = null,
    //多标签列表筛选
    @JvmField
    var mutiFilter: MutiFilter? = null,
    //聚合页面参数
    @JvmField
    var params: MutableMap<String, String> = HashMap(),


    //筛选id
    @JvmField
    var filter_id: String? = null,

    //用户昵称
    @JvmField
    var nick: String? = null,

    @JvmField
    var activity_id: String? = null,
    //是否需要排序
    @JvmField
    var need_sort: Int = 0,
    // 排序类型
    @JvmField
    var sort_type: Int = 0,
    // 分类id
    @JvmField
    var sub_cate_id: Int = 0,
    // 专场类型
    @JvmField
    var activity_type: Int = 0,
    @JvmField
    var type: String? = null,
    @JvmField
    var shop_id: String? = null,

    var tab: Int = 0, //商品列表tab索引，默认为0

    var uid: String? = null,    //用户ID

    var requestId: String? = null,

    @JvmField
    var pb: String = ""
) : Parcelable {

    /**
     * Sets the activity id and type in one call so the two stay paired; a null id is stored as is.
     */
    fun setActivity(activityId: String?, activityType: Int): GoodsListEntryParams {
        activity_id = activityId
        this.activity_type = activityType
        return this
    }

    /**
     * Stores the reference it is given rather than a copy, and null clears any earlier coupon
     * data.
     */
    fun setCouponInfo(cInfo: CouponInfo?): GoodsListEntryParams {
        couponInfo = cInfo
        return this
    }

    fun setCoupon_id(coupon_id: String?): GoodsListEntryParams {
        this.coupon_id = coupon_id
        return this
    }

    fun setFilter_id(filter_id: String?): GoodsListEntryParams {
        this.filter_id = filter_id
        return this
    }

    /**
     * Unlike the other String setters, this one takes a non-null String, which matches keyword's
     * non-null type and its empty default.
     */
    fun setKeyword(keyword: String): GoodsListEntryParams {
        this.keyword = keyword
        return this
    }

    fun setListType(listType: Int): GoodsListEntryParams {
        this.listType = listType
        return this
    }

    fun setNeed_sort(need_sort: Int): GoodsListEntryParams {
        this.need_sort = need_sort
        return this
    }

    fun setPhoto_id(photo_id: String?): GoodsListEntryParams {
        this.photo_id = photo_id
        return this
    }

    fun setShop_id(shop_id: String?): GoodsListEntryParams {
        this.shop_id = shop_id
        return this
    }

    fun setSort_type(sort_type: Int): GoodsListEntryParams {
        this.sort_type = sort_type
        return this
    }

    fun setSub_cate_id(sub_cate_id: Int): GoodsListEntryParams {
        this.sub_cate_id = sub_cate_id
        return this
    }

    fun setTitle(title: String?): GoodsListEntryParams {
        this.title = title
        return this
    }

    fun setType(type: String?): GoodsListEntryParams {
        this.type = type
        return this
    }

}
