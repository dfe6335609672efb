/*
 * Declares the brand screen's Retrofit calls, each shaped as a coroutine suspend function: it
 * takes a Continuation last, returns Object, and delivers an ApiModel wrapping the given payload
 * type. Every call is a POST carrying the isCoroutinesApi:1 header. Methods marked FormUrlEncoded
 * send their Field values as a form body; the rest send no parameters.
 */
package com.lorroro.m.ui.trade.brand.model;

import com.entity.GoodsList;
import com.entity.WaterFallInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.trade.brand.bean.RecommAlbum;
import com.lorroro.m.ui.trade.brand.bean.TodayNiceGoodListEntity;
import com.lorroro.m.ui.trade.brand.bean.TopicAlbum;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface BrandApi {

    @FormUrlEncoded
    @POST("wiki/aiwikilist")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getAiWikiList(@Field("wiki_id") @NotNull String wikiId,
 @NotNull Continuation<? super ApiModel<GoodsList>> continuation);

    @POST("todaynicegoods/list")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getTodayNiceGoodsList (@NotNull Continuation<? super ApiModel<TodayNiceGoodListEntity>> continuation);

    @POST("Album/RecommAlbum")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getRecommAlbum (@NotNull Continuation<? super ApiModel<RecommAlbum>> continuation);

    @POST("Album/TopicAlbum")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getTopicAlbum (@NotNull Continuation<? super ApiModel<TopicAlbum>> continuation);

    /**
     * Paged request: page, type and act_from go into the form body alongside wiki_id, and the
     * reply is parsed as WaterFallInfo.
     */
    @FormUrlEncoded
    @POST("Wiki/getWikiRelaCommunit")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object getWikiRelaCommunity (@Field("wiki_id") @NotNull String wikiId,
                                           @Field("page") int page,
                                           @Field("type") int type,
                                           @Field("act_from") int act_from,
                                            @NotNull Continuation<? super ApiModel<WaterFallInfo>> continuation);


    /**
     * Typed as ApiModel<Object>, so no particular payload shape is expected from the reply.
     */
    @FormUrlEncoded
    @POST("Wiki/ClickBuy")
    @Headers("isCoroutinesApi:1")
    @Nullable
    Object clickBuy (@Field("wiki_id") @NotNull String wikiId,
                                @Field("statSign") @NotNull String statSign,
                                  @NotNull Continuation<? super ApiModel<Object>> continuation);

}
