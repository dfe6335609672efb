/*
 * Declares the circle and community HTTP endpoints for Retrofit, each in the Kotlin
 * suspend-function form: a trailing Continuation receives the parsed ApiModel, and the Object
 * return stands for either the result or a suspension. Every method attaches the static
 * isCoroutinesApi header, some also send enableToast:0, and three take an Is-Need-Cache header
 * chosen per call. Reads use GET query parameters or POST form fields, while join, leave and
 * shield calls POST form fields and read back an ApiModel of String. The nested CircleApiDefaults
 * class fills isNeedCache with false before delegating to the interface.
 */
package com.lorroro.m.ui.community.model.repository;

import com.entity.ApiList;
import com.entity.CircleCarouselBannerEntity;
import com.entity.CircleDetailsHeaderInfo;
import com.entity.CircleDetailsTabInfo;
import com.entity.CircleDetailsTopNotice;
import com.entity.CircleGloryList;
import com.entity.CircleHeadData;
import com.entity.CircleList;
import com.entity.CommunityHead;
import com.entity.ContentInfo;
import com.lorroro.lib.web.ApiModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paging and id values are typed as String, so callers format numbers themselves and Retrofit
 * sends them as written; a null Query or Field value is left out of the request.
 */
public interface CircleApi {

    /**
     * 获取圈子头部数据
     */
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @GET("circle/circleEntry")
    Object getCircleHeaderData(@Query("from") String from,
                               @Header("Is-Need-Cache") boolean isNeedCache,
                               Continuation<? super ApiModel<CircleHeadData>> continuation);


    /**
     * The leading slash makes Retrofit resolve this path against the host root and drop any path
     * segment of the base URL, unlike the relative paths used by every other method here.
     */
    @Headers("isCoroutinesApi:1")
    @GET("/Community/Index")
    Object getCommunityHead(Continuation<? super ApiModel<CommunityHead>> continuation);

    /**
     * The circle is sent in the form body as field id, not as the circle_id name used by the other
     * calls.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("Position/get/circleDetailNotice")
    Object getCircleDetailNotice(@Field("id") String id,
                                 Continuation<? super ApiModel<CircleDetailsTopNotice>> continuation);


    /**
     * circle_id travels as a URL query parameter, so its value appears in the request URL.
     */
    @Headers("isCoroutinesApi:1")
    @GET("circle/circleDetail")
    Object getCircleDetail(@Query("circle_id") String circle_id,
                           Continuation<? super ApiModel<CircleDetailsHeaderInfo>> continuation);


    /**
     * Returns one page of CircleList selected by page and per_page; a null uid or type is simply
     * omitted from the form body.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/circleList")
    Object getCircleList(@Field("page") String page,
                         @Field("per_page") String per_page,
                         @Field("type") String type,
                         @Field("uid") String uid,
                         Continuation<? super ApiModel<CircleList>> continuation);

    /**
     * Sends the circle and object ids plus six more values that this interface passes through
     * unchanged; the reply body is read as a plain String inside ApiModel.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/joinCircle")
    Object joinCircle(@Field("circle_id") String circle_id,
                      @Field("obj_id") String obj_id,
                      @Field("act_from") String act_from,
                      @Field("act_params") String act_params,
                      @Field("show_id") String show_id,
                      @Field("c_id") String c_id,
                      @Field("session_id") String session_id,
                      @Field("statSign") String statSign,
                      Continuation<? super ApiModel<String>> continuation);


    /**
     * Takes exactly the same eight form fields as joinCircle, so both calls can be built from one
     * set of values.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/leaveCircle")
    Object leaveCircle(@Field("circle_id") String circle_id,
                       @Field("obj_id") String obj_id,
                       @Field("act_from") String act_from,
                       @Field("act_params") String act_params,
                       @Field("show_id") String show_id,
                       @Field("c_id") String c_id,
                       @Field("session_id") String session_id,
                       @Field("statSign") String statSign,
                       Continuation<? super ApiModel<String>> continuation);

    /**
     * Only circle_id is sent; the reply is an ApiModel of String like the other write calls.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/shieldCircle")
    Object shieldCircle(@Field("circle_id") String circle_id,
                        Continuation<? super ApiModel<String>> continuation);

    /**
     * Same paging fields as getCircleList but without uid, sent to a separate path.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/publishCircleList")
    Object getPublishCircleList(@Field("page") String page,
                                @Field("per_page") String per_page,
                                @Field("type") String type,
                                Continuation<? super ApiModel<CircleList>> continuation);


    /**
     * A POST with no parameters and no FormUrlEncoded annotation, so no form fields are sent; the
     * reply reuses the CommunityHead type of getCommunityHead.
     */
    @Headers("isCoroutinesApi:1")
    @POST("User/FirstPublish")
    Object getFirstPublishInfo(Continuation<? super ApiModel<CommunityHead>> continuation);

    /**
     * Mixes form fields with a per-call header: Retrofit writes the boolean isNeedCache into
     * Is-Need-Cache as the text true or false, and the reply is a paged ApiList of ContentInfo.
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/circlecontentlist")
    Object getCircleContentList(@Field("page") String page,
                                @Field("per_page") String per_page,
                                @Header("Is-Need-Cache") boolean isNeedCache,
                                Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * 获取轮播图
     */
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @GET("Position/Get/CircleDiscoveryCarouselBanner")
    Object getCircleDiscoveryCarouselBanner(Continuation<? super ApiModel<CircleCarouselBannerEntity>> continuation);

    /**
     * @param isNeedCache 是否优先使用缓存
     */
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @GET("Community/FindList")
    Object getFindList(@Query("page") String page,
                       @Header("Is-Need-Cache") boolean isNeedCache,
                       Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * 获取轮播图
     */
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @GET("Position/Get/CircleCarouselBanner")
    Object getCircleCarouselBanner(Continuation<? super ApiModel<CircleCarouselBannerEntity>> continuation);

    /**
     * 获取默认Tab
     */
    @Headers("isCoroutinesApi:1")
    @GET("circle/defaultTab")
    Object getCircleDefaultTab(@Query("circle_id") String circle_id,
                               @Query("obj_id") String obj_id,
                               @Query("type") String type,
                               Continuation<? super ApiModel<CircleDetailsTabInfo>> continuation);

    /**
     * 圈子内容列表
     */
    @Headers("isCoroutinesApi:1")
    @GET("circle/SingleCircleList")
    Object getSingleCircleList(@Query("circle_id") String circle_id,
                               @Query("obj_id") String obj_id,
                               @Query("page") String page,
                               @Query("sort_type") String sort_type,
                               Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * 标注内容属性
     */
    @Headers("isCoroutinesApi:1")
    @FormUrlEncoded
    @POST("circle/ChangeContentAttribute")
    Object changeContentAttribute(@Field("circle_id") String circle_id,
                                  @Field("photo_id") String photo_id,
                                  @Field("change_type") String change_type,
                                  @Field("change_value") String change_value,
                                  Continuation<? super ApiModel<String>> continuation);


    /**
     * 荣誉列表
     */
    @Headers("isCoroutinesApi:1")
    @GET("circle/gloryList")
    Object getGloryList(@Query("uid") String uid,
                        @Query("circle_id") String circle_id,
                        Continuation<? super ApiModel<CircleGloryList>> continuation);

    /**
     * Fills in default arguments for the three methods that accept isNeedCache. Each bit in defaultMask
     * marks one omitted argument by position: 1 for the first, 2 for the second, 4 for the third.
     * A non-null marker means a super call and is rejected.
     */
    final class CircleApiDefaults {

        /**
         * Resolves the default for isNeedCache, then calls the interface method with page,
         * per_page and continuation as given; the raw Continuation type accepts any continuation
         * without a compile-time check.
         */
        public static Object getCircleContentList(CircleApi circleApi, String page, String per_page, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
            // A non-null marker throws before any request is built, so a working call needs null
            // here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCircleContentList");
            } else {
                // Bit 4 is the third argument, isNeedCache. For example, defaultMask = 4 sends false even if
                // true was passed, while defaultMask = 0 keeps the value passed in.
                if ((defaultMask & 4) != 0) {
                    isNeedCache = false;
                }
                // The Object from the interface method, a result or a suspension, is handed
                // straight back.
                return circleApi.getCircleContentList(page, per_page, isNeedCache, continuation);
            }
        }


        /**
         * Here isNeedCache is the second argument, so bit 2 marks it: defaultMask = 2 or 3 sends
         * false, while defaultMask = 1 keeps the passed value because bit 1 is from, which has no
         * default to fill.
         */
        public static Object getCircleHeaderData(CircleApi circleApi, String from, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCircleHeaderData");
            } else {
                if ((defaultMask & 2) != 0) {
                    isNeedCache = false;
                }
                return circleApi.getCircleHeaderData(from, isNeedCache, continuation);
            }
        }

        /**
         * Same layout as getCircleHeaderData: page is bit 1 with no default, and isNeedCache is
         * bit 2 defaulting to false.
         */
        public static Object getFindList(CircleApi circleApi, String page, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFindList");
            } else {
                if ((defaultMask & 2) != 0) {
                    isNeedCache = false;
                }
                return circleApi.getFindList(page, isNeedCache, continuation);
            }
        }

    }


}
