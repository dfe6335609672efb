/*
 * Builds the Retrofit request observables for the mall goods-list screens and their filter panels,
 * and returns them unsubscribed so the view model chooses the thread and the consumer. Each method
 * creates an API interface through RetrofitFactory.createTapiClass and forwards fields of a
 * GoodsListEntryParams together with the province id and page. getMallGoodsList branches on
 * entryParams.listType to pick one of several endpoints, while each other method maps to a single
 * endpoint. These are RxJava 2 observables, unlike the RxJava 1 ones used in the mall detail
 * package.
 */
package com.lorroro.m.ui.mall.goodsList;

import com.google.gson.Gson;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ContentInfo;
import com.lorroro.m.entity.CouponFilter;
import com.lorroro.m.entity.MallApiList;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.MallMutiGoodsInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.util.List;

import io.reactivex.Observable;

public class MallGoodsListModel {

    /**
     * List-type codes compared against GoodsListEntryParams.listType in getMallGoodsList. The
     * values are not contiguous, since 2 and 4 have no constant here, so a new type needs both a
     * constant and its own branch.
     */
    public static final int LIST_TYPE_CATEGORY = 0;

    public static final int LIST_TYPE_SHOP = 1;

    public static final int LIST_TYPE_ACTIVITY = 3;

    public static final int LIST_TYPE_SHOP_SEARCH = 5;

    public static final int LIST_TYPE_COUPON_GOODS_LIST = 6;

    public static final int LIST_TYPE_ACTIVITY_GOODS_LIST = 7;

    public static final int LIST_TYPE_PHOTO_RELATIVE_GOODS_LIST = 8;

    public static final int LIST_TYPE_MAIN_SEARCH = 9;

    public static final int LIST_TYPE_SALES_LIST = 10;

    /**
     * Sort codes. This class never reads them itself: sort_type is passed unchanged to every
     * endpoint that takes it, and the view model echoes it back beside each response.
     */
    public static final int SORT_TYPE_BY_DEFAULT = 0;

    public static final int SORT_TYPE_BY_NEW = 1;

    public static final int SORT_TYPE_BY_PRICE_ASC = 2;

    public static final int SORT_TYPE_BY_PRICE_DESC = 3;

    /**
     * entryParams must be non-null because listType is read straight away. A list type with no
     * branch, for example 2 or 4, leaves the result null, so the caller receives null instead of
     * an observable.
     */
    Observable<ApiModel<MallApiList<MallGoodsInfo>>> getMallGoodsList(com.entity.GoodsListEntryParams entryParams, String province_id, int page) {
        Observable<ApiModel<MallApiList<MallGoodsInfo>>> observable = null;

        if (entryParams.listType == LIST_TYPE_CATEGORY) {
            observable = RetrofitFactory.createTapiClass(MallApi.GoodsList.class).categoryGoodsList(entryParams.sub_cate_id, entryParams.sort_type, province_id, page, null);
        } else if (entryParams.listType == LIST_TYPE_ACTIVITY_GOODS_LIST) {
            observable = RetrofitFactory.createTapiClass(MallApi.GoodsList.class).getActivityGoodsList(entryParams.activity_id, entryParams.activity_type, entryParams.sort_type, province_id, page);
        } else if (entryParams.listType == LIST_TYPE_PHOTO_RELATIVE_GOODS_LIST) {
            observable = RetrofitFactory.createTapiClass(MallApi.GoodsList.class).getPhotoRelaGoodsList(entryParams.photo_id, province_id, 0, page);
        } else if (entryParams.listType == LIST_TYPE_SHOP) {
            observable = RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getGoodsList(entryParams.shop_id, entryParams.sort_type, entryParams.filter_id, province_id, page);
        } else if (entryParams.listType == LIST_TYPE_MAIN_SEARCH) {
            observable = RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallSearchList(entryParams.keyword, page, entryParams.sort_type, province_id, "");
        } else if (entryParams.listType == LIST_TYPE_ACTIVITY) {
            Gson gson = new Gson();

            // The activity list sends its multi-filter object as one JSON string built by Gson
            // rather than as separate fields. A null mutiFilter is serialized as the text null.
            observable = RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallActivityList(gson.toJson(entryParams.mutiFilter), page, entryParams.sort_type, province_id);
        } else if (entryParams.listType == LIST_TYPE_SHOP_SEARCH) {
            // Shop search is the only branch that sends both keyword and shop_id, which limits the
            // search to one shop.
            observable = RetrofitFactory.createTapiClass(MallApi.ShopCenter.class).getShopSearchList(entryParams.keyword, entryParams.shop_id, entryParams.sort_type, province_id, page, "writeTag");
        } else if (entryParams.listType == LIST_TYPE_COUPON_GOODS_LIST) {
            observable = RetrofitFactory.createTapiClass(MallApi.Coupon.class).getCouponGoodsList(entryParams.coupon_id, entryParams.sort_type, province_id, page);
        } else if (entryParams.listType == LIST_TYPE_SALES_LIST) {
            Gson gson = new Gson();
            // The sales list goes through the Coupon API. Like the activity list, it sends
            // mutiFilter as JSON, here together with coupon_id.
            observable = RetrofitFactory.createTapiClass(MallApi.Coupon.class).getCouponRecommendList(entryParams.sort_type, gson.toJson(entryParams.mutiFilter), entryParams.coupon_id, province_id, page, null);
        }

        return observable;
    }

    /**
     * Search variant that returns ContentInfo items instead of MallGoodsInfo. Only keyword and
     * sort_type are read from entryParams, and from and search_request_id are forwarded untouched.
     */
    Observable<ApiModel<MallApiList<ContentInfo>>> getMallSearchList(com.entity.GoodsListEntryParams entryParams, String province_id, int page, String from, String search_request_id) {
        Observable<ApiModel<MallApiList<ContentInfo>>> observable = null;

        observable = RetrofitFactory.createTapiClass(MallApi.MallCenter.class).getMallSearchListNew(entryParams.keyword, page, entryParams.sort_type, province_id, from, search_request_id);

        return observable;
    }


    Observable<ApiModel<MallApiList<MallMutiGoodsInfo>>> getMallMutiList(com.entity.GoodsListEntryParams entryParams, String province_id, int page) {
        // Category variant that returns MallMutiGoodsInfo items. Unlike the category branch of
        // getMallGoodsList, it also sends coupon_filter.
        return RetrofitFactory.createTapiClass(MallApi.GoodsList.class).categoryMutiList(entryParams.sub_cate_id, entryParams.sort_type, province_id, entryParams.coupon_filter, page, null);
    }


    Observable<ApiModel<List<CouponFilter>>> getCouponFilter(String coupon_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getCouponFilter(coupon_id);
    }


    /**
     * Filter options for search results, keyed by category, tag and coupon. All three values are
     * passed as given, nulls included.
     */
    Observable<ApiModel<List<CouponFilter>>> getSearchFilter(String category_id, String tag, String coupon_id) {
        return RetrofitFactory.createTapiClass(MallApi.Coupon.class).getSearchFilter(category_id, tag, coupon_id);
    }
}
