/*
 * Fetches mall goods lists and the brand, coupon and search filter data around them through
 * Retrofit service interfaces built by RetrofitManager. Each method creates a service, calls one
 * endpoint, and runs executeResponse inside safeApiCall from BaseRepository, returning that call's
 * Result. loadMallGoodsList is the one branching method: the listType in GoodsListEntryParams
 * picks the endpoint and which params fields are sent, while cursor and page pass straight through
 * for paging. The companion constants supply the listType values that method matches.
 */
package com.lorroro.m.ui.trade.mall.repository

import com.entity.ContentInfo
import com.entity.CouponFilter
import com.entity.GoodsListEntryParams
import com.entity.MallApiList
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.MallApi
import com.lorroro.m.net.retrofit.RetrofitManager

class MallGoodsListModel : BaseRepository() {

    /**
     * The list type numbers are not contiguous. Only the values matched in loadMallGoodsList's
     * when have an endpoint, so 14, 15 or any other listType falls to its else branch and the
     * method returns null.
     */
    companion object {
        const val LIST_TYPE_SUB_CATEGORY = 0
        const val LIST_TYPE_SHOP = 1
        const val LIST_TYPE_MALL_FILTER = 3
        const val LIST_TYPE_SHOP_SEARCH = 5
        const val LIST_TYPE_COUPON = 6
        const val LIST_TYPE_ACTIVITY = 7
        const val LIST_TYPE_PHOTO = 8
        const val LIST_TYPE_MALL_SEARCH = 9
        const val LIST_TYPE_COUPON_FILTER = 10
        const val LIST_TYPE_SHOP_GOODS = 11
        const val LIST_TYPE_SHOP_SORT = 12
        const val LIST_TYPE_DECORATE = 13
        const val LIST_TYPE_RESERVED_14 = 14
        const val LIST_TYPE_RESERVED_15 = 15

        const val SORT_MODE_0 = 0
        const val SORT_MODE_1 = 1
        const val SORT_MODE_2 = 2
        const val SORT_MODE_3 = 3
    }

    suspend fun loadBindBoxWiki(page: Int) = safeApiCall {
        RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getBlindBoxWikiList(page).executeResponse()
    }


    suspend fun loadCategoryBrands(category_id: String?) = safeApiCall {
        RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getRecommendBrandList(category_id).executeResponse()
    }

    suspend fun loadCouponFilter(coupon_id: String?) = safeApiCall {
        RetrofitManager.createServiceB(MallApi.Coupon::class.java).getTogetherOrderFilters(coupon_id).executeResponse()
    }

    /**
     * Unlike the neighbouring loaders, this one declares its return type explicitly, which fixes
     * the element type as ContentInfo.
     */
    suspend fun loadMallGoodsPage(page:Int): Result<ApiModel<MallApiList<ContentInfo>>>? = safeApiCall {
        RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getRecommendWikiList(page).executeResponse()
    }

    suspend fun loadMallGoodsList(params: GoodsListEntryParams, cursor: String?, page: Int): Result<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>>? {
        // The request and the response handling both run inside safeApiCall. Unknown list types give null.
        var unknownType = false
        val result = safeApiCall {
        val http: ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>? = when (params.listType) {
            LIST_TYPE_SUB_CATEGORY -> {
                RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getGoodsList(params.sub_cate_id, params.sort_type, cursor, page,null)
            }
            LIST_TYPE_DECORATE -> {
                // This is the only branch that uses the default-timeout service and the
                // Api.Decorate interface instead of createServiceB with a MallApi interface.
                RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
                    .getRelatedWikiList(params.decorateId, page)
            }
            LIST_TYPE_SHOP -> {
                RetrofitManager.createServiceB(MallApi.ShopCenter::class.java).getShopGoodsList(params.shop_id, params.sort_type, page)
            }
            LIST_TYPE_MALL_FILTER -> {
                // The multi-filter object is serialized to a single JSON string with the shared
                // Gson instance and sent as one parameter, not as separate fields.
                val lambda = GsonFactory.getSingletonGson().toJson(params.mutiFilter)
                RetrofitManager.createServiceB(MallApi.MallCenter::class.java).getWikiTagList(lambda, page, params.sort_type, cursor)
            }
            LIST_TYPE_SHOP_SEARCH -> {
                // Shop search sends keyword, shop_id and sort_type together, with cursor and page
                // for paging and a fixed literal as the last argument.
                RetrofitManager.createServiceB(MallApi.ShopCenter::class.java).searchShopGoods(params.keyword, params.shop_id, params.sort_type, cursor, page,"writeTag")
            }
            LIST_TYPE_COUPON -> {
                RetrofitManager.createServiceB(MallApi.Coupon::class.java).getCouponGoodsList(params.coupon_id, params.sort_type, cursor, page)
            }
            LIST_TYPE_ACTIVITY -> {
                RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getActivityGoodsList(params.activity_id, params.activity_type, params.sort_type, cursor, page)
            }
            LIST_TYPE_PHOTO -> {
                RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getPhotoRelateWiki(params.photo_id, page)
            }
            LIST_TYPE_MALL_SEARCH -> {
                RetrofitManager.createServiceB(MallApi.MallCenter::class.java).searchWiki(params.keyword, page, params.sort_type, cursor, "", params.pb)
            }
            LIST_TYPE_COUPON_FILTER -> {
                // The same JSON serialization as the mall filter branch, paired here with
                // coupon_id for the coupon-specific filter endpoint.
                val lambda = GsonFactory.getSingletonGson().toJson(params.mutiFilter)
                RetrofitManager.createServiceB(MallApi.Coupon::class.java).getCouponGoodsListByParams(params.sort_type, lambda, params.coupon_id, cursor, page,null)
            }
            LIST_TYPE_SHOP_GOODS -> {
                RetrofitManager.createServiceB(MallApi.GoodsList::class.java).getWikiList(page, params.shop_id)
            }
            LIST_TYPE_SHOP_SORT -> {
                // This endpoint takes the sort type as text, so sort_type is converted with
                // toString, for example 2 becomes "2".
                RetrofitManager.createServiceB(MallApi.ShopCenter::class.java).getShopGoodsListBySort(params.shop_id,page, params.sort_type.toString())
            }
            else -> {
                unknownType = true
                null
            }
        }
            // executeResponse runs on every branch's result, including the null from the else
            // branch.
            http.executeResponse()
        }
        return if (unknownType) null else result
    }

    /**
     * All three filter keys are nullable and are passed through unchanged to the coupon service's
     * joint search filter endpoint.
     */
    suspend fun loadSearchFilter(category_id: String?, tag: String?, coupon_id: String?) = safeApiCall {
        RetrofitManager.createServiceB(MallApi.Coupon::class.java).getJointSearchFilters(category_id, tag, coupon_id).executeResponse()
    }
}
