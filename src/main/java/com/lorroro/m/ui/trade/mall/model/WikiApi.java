/*
 * Declares Retrofit endpoints for wiki lists, marking wikis as bought or unbought, coupons and SKU
 * filters. Each method is the Java form of a Kotlin suspend function: the trailing Continuation
 * receives the ApiModel result, and the Object return value is either that result or the coroutine
 * suspension marker. Every method carries the isCoroutinesApi:1 header.
 */
package com.lorroro.m.ui.trade.mall.model;

import com.entity.ApiList;
import com.entity.CouponInfo;
import com.entity.CouponReceiveInfo;
import com.entity.MallGoodsInfo;
import com.entity.SkuFilter;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WikiApi {

    @Headers({"isCoroutinesApi:1"})
    @GET("wiki/list")
    Object getWikiList(@Query("page") int page, @Query("page_name") @NotNull String pageName, @Query("uid") @Nullable String uid,
                                                           @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL, while paths without it, such as wiki/list, are appended to the base
     * URL.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("/Wiki/BuyList")
    Object getBuyWikiList(@Query("page") int page, @Query("uid") @Nullable String uid, @Query("page_name") @NotNull String pageName
            , @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

    /**
     * Retrofit leaves a nullable query value such as city_id or uid out of the URL when it is
     * null, while page is an int and is always sent.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("wiki/favlist")
    Object getFavWikiList(@Query("city_id") @Nullable String city_id, @Query("page") int page, @Query("page_name") @NotNull String pageName,
                          @Query("uid") @Nullable String uid,
                          @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

    /**
     * Form-encoded POST: coupon_id goes in the request body, and a null id sends no field.
     */
    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("/coupon/receive")
    Object receiveCoupon(@Field("coupon_id") @Nullable String couponId, @NotNull Continuation<? super ApiModel<CouponReceiveInfo>> continuation);

    @Headers({"isCoroutinesApi:1"})
    @GET("/coupon/shopExclusiveList")
    Object getShopExclusiveCoupons(@Query("shop_id") @Nullable String shopId, @NotNull Continuation<? super ApiModel<ApiList<CouponInfo>>> continuation);

    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("Wiki/UnBuy")
    Object unbuyWiki(@Field("wiki_id") @Nullable String wikiId, @NotNull Continuation<? super ApiModel<Object>> continuation);

    @Headers({"isCoroutinesApi:1"})
    @GET("/coupon/canReceiveList")
    Object getCanReceiveCoupons(@Query("goods_id") @Nullable String goodsId, @Query("shop_id") @Nullable String shopId, @NotNull Continuation<? super ApiModel<ApiList<CouponInfo>>> continuation);

    /**
     * type is a boxed Integer so it can be null and then be omitted from the form, the same as
     * wiki_id and statSign.
     */
    @Headers({"isCoroutinesApi:1"})
    @FormUrlEncoded
    @POST("Wiki/Buy")
    Object buyWiki(@Field("wiki_id") @Nullable String wikiId, @Field("type") @Nullable Integer type, @Field("statSign") @Nullable String statSign,
                   @NotNull Continuation<? super ApiModel<Object>> continuation);

    /**
     * activity_type is a primitive int, so it is always sent.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("sku/list")
    Object getSkuList(@Query("goods_id") @Nullable String goodsId, @Query("activity_type") int activityType, @NotNull Continuation<? super ApiModel<SkuFilter>> continuation);
}
