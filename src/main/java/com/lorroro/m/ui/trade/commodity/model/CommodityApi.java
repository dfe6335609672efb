/*
 * Declares the commodity screen's Retrofit calls in coroutine form: each takes a Continuation
 * last, returns Object and yields an ApiModel of the named entity. All of them send
 * isCoroutinesApi:1. The head info, brand store, welfare and ranking calls are POSTs with no
 * parameters, while the album and recommend lists are GETs.
 */
package com.lorroro.m.ui.trade.commodity.model;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityAlbumEntity;
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityBrandStoreEntity;
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityHeadInfoEntity;
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityRankingEntity;
import com.lorroro.m.ui.trade.commodity.model.entity.CommodityWelfareAgencyEntity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommodityApi {

    @POST("Wiki/HeadInfo")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getHeadInfo(@NotNull Continuation<? super ApiModel<CommodityHeadInfoEntity>> continuation);


    @GET("Wiki/AlbumList")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getAlbumList(@NotNull Continuation<? super ApiModel<CommodityAlbumEntity>> continuation);


    /**
     * Also sends enableToast:0, as getWelfareAgencyList does; the other calls here do not.
     */
    @POST("Wiki/BrandStoreList")
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @Nullable
    Object getBrandStoreList(@NotNull Continuation<? super ApiModel<CommodityBrandStoreEntity>> continuation);


    @POST("Wiki/WelfareAgency")
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @Nullable
    Object getWelfareAgencyList(@NotNull Continuation<? super ApiModel<CommodityWelfareAgencyEntity>> continuation);


    @POST("Wiki/RankingList")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getRankingList(@NotNull Continuation<? super ApiModel<CommodityRankingEntity>> continuation);


    /**
     * The page goes in the query string, for example Wiki/RecommendList?page=2, and items come
     * back as an ApiList of ContentInfo.
     */
    @GET("Wiki/RecommendList")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getRecommendList(@Query("page") int page,
                            @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);
}
