package com.lorroro.m.net.retrofit;

import com.entity.ApiList;
import com.entity.Badge;
import com.entity.BannerActivity;
import com.entity.BlankArticleDetail;
import com.entity.BlankArticleEntity;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DebugInfo;
import com.entity.DeviceInfo;
import com.entity.DomainConfigInfo;
import com.entity.FavoriteList;
import com.entity.HotTagInfo;
import com.entity.IdeaBookEntityList;
import com.entity.IdeabookEntity;
import com.entity.PhotoHomeInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.Rows;
import com.entity.SearchUserInfo;
import com.entity.SearchWholeContent;
import com.entity.SpecialHouseParentEntity;
import com.entity.TopicListInfo;
import com.entity.WaterFallInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.search.entity.SearchHeaderBean;
import io.reactivex.Observable;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each nested interface is a Retrofit endpoint group. A method whose last parameter is a
 * Continuation is a Kotlin suspend function seen from Java: Retrofit takes the response type from
 * the Continuation's type argument, and the Object return carries either the result or the
 * suspension marker. Observable methods need an RxJava call adapter on the Retrofit instance
 * instead.
 */
public interface Api {

    interface DeviceId {
        @POST("AppInit/savedeviceid")
        @FormUrlEncoded
        Observable<ApiModel<DeviceInfo>> saveDeviceId(@Nullable @Field("imei") String imei, @Nullable @Field("mac") String mac, @Nullable @Field("channel") String channel, @Nullable @Field("type") String type, @Nullable @Field("device_id") String device_id, @Nullable @Field("ua") String ua, @Nullable @Field("oaid") String oaid);

        /**
         * The parameter names do not match the form keys: imei is sent as deviceId, mac as oaid
         * and type as ua. Callers must match arguments to the keys by position, not by name.
         */
        @POST("appinit/SaveAndroidOaid")
        @FormUrlEncoded
        Observable<ApiModel<Object>> saveAndroidOaid(@Nullable @Field("deviceId") String imei, @Nullable @Field("oaid") String mac, @Nullable @Field("ua") String type);
    }

    interface LocationCenter {
        /**
         * platform is a primitive and is always sent. A null coordinate or place name removes that
         * key.
         */
        @POST("Member/SaveLocation")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object saveLocation(@Field("platform") int platform, @Nullable @Field("lon") String lon, @Nullable @Field("lat") String lat, @Nullable @Field("province") String province, @Nullable @Field("city") String city, @Nullable @Field("county") String county, @Nullable @Field("location") String location, @Nullable @Field("network_type") String network_type, @Nullable @Field("carrier") String carrier, Continuation<? super ApiModel<Object>> continuation);
    }

    interface MapDeport {
        /**
         * This POST has no form fields, so the request goes out with an empty body.
         */
        @POST("Recommend/tagsForSearch2_0")
        @Headers("isCoroutinesApi:1")
        Object getHotTagsForSearch(Continuation<? super ApiModel<HotTagInfo>> continuation);

        /**
         * A null type drops the type query parameter, and the request goes to the bare path.
         */
        @GET("Select/GetAllSelect")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getAllSelect(@Query("type") @Nullable String type, @NotNull Continuation<? super ApiModel<List<SpecialHouseParentEntity>>> continuation);

        @POST("BigTag/GetMergeInfo")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBigTagMergeInfo(@Field("keyword") @Nullable String keyword, Continuation<? super ApiModel<WaterFallInfo>> continuation);

        @POST("BigTag/Getinfo")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBigTagInfo(@Field("keyword") @Nullable String keyword, @Field("page") int page, Continuation<? super ApiModel<WaterFallInfo>> continuation);

        @POST("search/photos")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchPhotos(
                @Field("keyword") @Nullable String keyword,
                @Field("page") int page,
                @Field("search_type") int search_type,
                @Field("from") @Nullable String from,
                @Field("index") @Nullable String index,
                @Field("tab") @Nullable String tab,
                @Field("has_goods") int has_goods,
                @Field("location") int location,
                @Field("is_sugg") int is_sugg,
                @Field("search_suggest") int search_suggest,
                @Field("user_type") @Nullable String user_type,
                @Field("isSeePhotoSearch") int isSeePhotoSearch,
                @Field("filter") @Nullable String filter,
                @Field("params") @Nullable String params,
                @Field("order_type") int order_type,
                Continuation<? super ApiModel<WaterFallInfo>> continuation);

        /**
         * This returns Rows<PhotoListInfo>, not WaterFallInfo, so it cannot stand in for
         * searchPhotos. It also sends only four of that method's fields.
         */
        @POST("Search/photos2_0")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchPhotos2(
                 @Field("keyword") @Nullable String keyword,
                 @Field("page") int page,
                 @Field("search_type") int search_type,
                 @Field("has_goods") int has_goods,
                 Continuation<? super ApiModel<Rows<PhotoListInfo>>> continuation);

        /**
         * search_suggest is a nullable string here, while searchPhotos sends it as an int.
         */
        @POST("photo/recommendPhoto")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getRecommendPhotos(
                @Field("page") int page,
                @Field("time") @Nullable String time,
                @Field("search_suggest") @Nullable String search_suggest,
                @Field("order_type") int order_type,
                Continuation<? super ApiModel<WaterFallInfo>> continuation);
    }

    interface Behaveior {

        /**
         * Most actions here exist twice on the same path: a suspend form with isCoroutinesApi:1
         * and an Observable form without it. Keep each pair's field lists identical when editing
         * either. Field order differs between groups: like sends c_id, statSign, session_id, but
         * favorite sends statSign, session_id, c_id, so argument lists cannot be copied from one
         * to the other.
         */
        @FormUrlEncoded
        @POST("Interaction/cancellike")
        @Headers("isCoroutinesApi:1")
        Object cancelLike(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * This has the same fields as cancelLike plus click_type, placed between act_params and
         * show_id. likeObservable below must keep this order.
         */
        @FormUrlEncoded
        @POST("Interaction/like")
        @Headers("isCoroutinesApi:1")
        Object like(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("click_type") @Nullable String click_type, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @NotNull Continuation<? super ApiModel<String>> continuation);
        @FormUrlEncoded
        @POST("Interaction/like")
        Observable<ApiModel<String>> likeObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("click_type") @Nullable String click_type, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id);

        @FormUrlEncoded
        @POST("Interaction/cancel_favorite")
        @Headers("isCoroutinesApi:1")
        Object cancelFavorite(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<String>> continuation);
        @POST("Interaction/cancel_favorite")
        @FormUrlEncoded
        Observable<ApiModel<String>> cancelFavoriteObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        @FormUrlEncoded
        @POST("Interaction/favorite")
        @Headers("isCoroutinesApi:1")
        Object favorite(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<String>> continuation);

        @POST("Interaction/favorite")
        @FormUrlEncoded
        Observable<ApiModel<String>> favoriteObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        @POST("Interaction/cancellike")
        @FormUrlEncoded
        Observable<ApiModel<String>> cancelLikeObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id);

        /**
         * All ids travel in the single photo_ids value. Joining several ids into that string is up
         * to the caller.
         */
        @POST("photo/batchunfavorite")
        @FormUrlEncoded
        Observable<ApiModel<Object>> batchUnfavoritePhotosObservable(@Field("photo_ids") @Nullable String photoIds);

        /**
         * This is the suspend form of batchUnfavoritePhotosObservable and posts the same single
         * field.
         */
        @POST("photo/batchunfavorite")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object batchUnfavoritePhotos(@Field("photo_ids") @Nullable String photoIds, Continuation<? super ApiModel<Object>> continuation);

        @POST("Answer/delAnswer")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object deleteAnswer(@Field("answer_id") @Nullable String answer_id, Continuation<? super ApiModel<String>> continuation);
    }

    interface SearchResult {

        @POST("multicontentsearch/searchall")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchAll(
                @Field("from") @Nullable String from,
                @Field("tab") @Nullable String tab,
                @Field("keyword") @Nullable String keyword,
                @Field("recommend_tag") @Nullable String recommendTag,
                @Field("page") int page,
                @Field("search_type") @Nullable String searchType,
                @Field("type") @Nullable String type,
                @Field("is_owner") @Nullable String isOwner,
                @Field("search_request_id") @Nullable String searchRequestId,
                @Field("pb") @Nullable String pb,
                Continuation<? super ApiModel<SearchWholeContent>> continuation);

        /**
         * search_suggest is a boxed Integer here, so passing null leaves the key out. The int page
         * beside it is always sent.
         */
        @POST("multicontentsearch/GetList")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getSearchList(@Field("from") @Nullable String from,
                 @Field("tab") @Nullable String tab,
                 @Field("keyword") @Nullable String keyword,
                 @Field("recommend_tag") @Nullable String recommendTag,
                 @Field("page") int page,
                 @Field("search_type") @Nullable String searchType,
                 @Field("search_suggest") @Nullable Integer search_suggest,
                 @Field("type") @Nullable String type,
                 @Field("is_owner") @Nullable String isOwner,
                 @Field("is_editor_choice") @Nullable String is_editor_choice,
                 @Field("search_request_id") @Nullable String searchRequestId,
                 @Field("color") @Nullable String color,
                 @Field("cache_key") @Nullable String cacheKey,
                 @Field("pb") @Nullable String pb,
                 Continuation<? super ApiModel<SearchWholeContent>> continuation);

        /**
         * Same boxed search_suggest as getSearchList, so it can be omitted.
         */
        @POST("multicontentsearch/GetSearchRecommendList")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getSearchRecommendList(@Field("page") int page,
                 @Field("time") @Nullable String time,
                 @Field("search_suggest") @Nullable Integer search_suggest,
                 @Field("search_request_id") @Nullable String searchRequestId,
                 Continuation<? super ApiModel<SearchWholeContent>> continuation);

        /**
         * This adds enableToast:0 next to isCoroutinesApi:1. Both are plain request headers, and
         * nothing in this interface reacts to them.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("multicontentsearch/GetHeaderMergeInfo")
        Object getHeaderMergeInfo(@Nullable @Field("keyword") String keyword,
                                                           @Nullable @Field("search_request_id") String search_request_id,
                                                           Continuation<? super ApiModel<SearchHeaderBean>> continuation);

        /**
         * keyword, user_type, from and tab carry no nullability annotation, unlike the rest of
         * this file. pagesize is a primitive and is always sent.
         */
        @POST("Search/Users")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchUsers(@Field("keyword") String keyword,
                 @Field("page") int page,
                 @Field("user_type") String user_type,
                 @Field("from") String from,
                 @Field("tab") String tab,
                 @Field("pagesize") int pagesize,
                 @Nullable @Field("search_request_id") String search_request_id,
                 Continuation<? super ApiModel<Rows<SearchUserInfo>>> continuation);
    }

    interface WebLogin {
        /**
         * The argument named url is sent under the form key token.
         */
        @Headers("isCoroutinesApi:1")
        @POST("WebLogin/scanQrCode")
        @FormUrlEncoded
        Object scanQrCode(@Nullable @Field("token") String url, Continuation<? super ApiModel<String>> continuation);
    }

    interface SpecialTopic {
        /**
         * The query string in the path goes out on every call, so platform=node always reaches the
         * server, while page travels in the form body.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Ad/getSitemList?platform=node")
        Object getSitemList(@Field("page") @Nullable String page, Continuation<? super ApiModel<Rows<PhotoHomeInfo>>> continuation);
    }

    interface Debug {
        @GET
        Observable<ApiModel<DomainConfigInfo>> getDomainConfig(@Url @Nullable String launchImageUrl);

        @GET("is_debug")
        @Headers("isCoroutinesApi:1")
        Object isDebug(@Query("uid") @Nullable String uid, Continuation<? super ApiModel<DebugInfo>> continuation);
    }

    interface RichEditorDetail {
        @FormUrlEncoded
        @POST("Blank/detail")
        @Headers("isCoroutinesApi:1")
        Object getBlankDetail(@Nullable @Field("blank_id") String blankId,
                 Continuation<? super ApiModel<BlankInfo>> continuation);

        /**
         * This posts the same request as deleteBlank below, but as an Observable.
         */
        @FormUrlEncoded
        @POST("Blank/delete")
        Observable<ApiModel<String>> deleteBlankObservable(@Nullable @Field("blank_id") String blankId);

        @FormUrlEncoded
        @POST("Blank/delete")
        @Headers("isCoroutinesApi:1")
        Object deleteBlank(@Nullable @Field("blank_id") String blankId,
                 Continuation<? super ApiModel<String>> continuation);
    }

    interface BlankArticle {
        /**
         * autoSaveBlank and editBlank both return BlankArticleDetail but send different fields:
         * only this one sends imposed and version, and only editBlank sends cover_pic_url.
         */
        @POST("Blank/auto")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object autoSaveBlank(@Field("title") @Nullable String title,
                 @Field("content_block") @Nullable String contentBlock,
                 @Field("cover_pic_id") @Nullable String coverPicId,
                 @Field("imposed") @Nullable String imposed,
                 @Field("blank_id") @Nullable String blankId,
                 @Field("version") @Nullable String version,
                 @Field("status") @Nullable String status,
                 Continuation<? super ApiModel<BlankArticleDetail>> continuation);

        @POST("Blank/getBlankNow")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBlankNow(@Field("blank_id") @Nullable String blankId,
                 Continuation<? super ApiModel<BlankArticleEntity>> continuation);

        @POST("Blank/edit")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object editBlank(@Field("title") @Nullable String title,
                 @Field("content_block") @Nullable String contentBlock,
                 @Field("cover_pic_id") @Nullable String coverPicId,
                 @Field("cover_pic_url") @Nullable String coverPicUrl,
                 @Field("status") @Nullable String status,
                 @Field("blank_id") @Nullable String blankId,
                 Continuation<? super ApiModel<BlankArticleDetail>> continuation);


        @POST("Blank/publish")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object publishBlank(@Field("blank_id") @Nullable String blankId,
                 @Field("is_origin") @Nullable String isOrigin,
                 Continuation<? super ApiModel<Badge>> continuation);
    }

    interface MyQuestionAndAnser {

        @POST("IdeaBook/Recommend")
        Observable<ApiModel<ApiList<IdeabookEntity>>> getRecommendIdeaBooks();

        @POST("IdeaBook/getFollowList2")
        @FormUrlEncoded
        Observable<ApiModel<IdeaBookEntityList>> getIdeaBookFollowList(@Field("uid") @Nullable String uid, @Field("start_id") @Nullable String start_id);

        @POST("Topic/getFollowList")
        @FormUrlEncoded
        Observable<ApiModel<ApiList<TopicListInfo>>> getTopicFollowList(@Field("start_id") @Nullable String start_id);

        /**
         * page is an int here and always sent. getUserAnswers below takes page as a nullable
         * string.
         */
        @POST("User/getUserAnswer")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getUserAnswer(@Field("page") int page, Continuation<? super ApiModel<Rows<com.entity.ContentInfo>>> continuation);

        @POST("answer/favoritelist470")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getAnswerFavoriteList(@Field("obj_type") @Nullable String obj_type, @Field("start_id") @Nullable String start_id,
                 Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * page is a string here, so a null page leaves the key out of the body.
         */
        @POST("Answer/getuseranswers")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getUserAnswers(@Field("uid") @Nullable String uid,
                 @Field("search_type") @Nullable String search_type,
                 @Field("page") @Nullable String page,
                 Continuation<? super ApiModel<FavoriteList>> continuation);

    }

    interface ActivityDetail {
        @POST("Activity/detail1_3")
        @FormUrlEncoded
        Observable<ApiModel<BannerActivity>> getActivityDetail(@Field("activity_id") @Nullable String activity_id);

        /**
         * limit and start_id are strings, so a null value removes the key rather than sending
         * zero.
         */
        @POST("Activity/listing1_3")
        @FormUrlEncoded
        Observable<ApiModel<Rows<PhotoListInfo>>> getActivityListing(@Field("start_id") @Nullable String start_id, @Field("activity_id") @Nullable String activity_id, @Field("limit") @Nullable String limit);

        @POST("Activity/hot_listing1_3")
        @FormUrlEncoded
        Observable<ApiModel<Rows<PhotoListInfo>>> getActivityHotListing(@Field("start_id") @Nullable String start_id, @Field("activity_id") @Nullable String activity_id, @Field("limit") @Nullable String limit);
    }

    interface DiscoveryTopic {
        @GET("topic/GetRecommendTags")
        @Headers("isCoroutinesApi:1")
        Object getRecommendTags(Continuation<? super ApiModel<ApiList<String>>> continuation);

        @POST("Topic/GetListing")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getTopicListing(@Field("keyword") @Nullable String keyword, @Field("page") @Nullable String page, Continuation<? super ApiModel<ApiList<TopicListInfo>>> continuation);

        @POST("topic/getsearch")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchTopics(@Field("keyword") @Nullable String keyword, @Field("page") @Nullable String page, Continuation<? super ApiModel<ApiList<TopicListInfo>>> continuation);
    }

    interface Vote {

        @POST("Vote/Vote")
        @FormUrlEncoded
        Observable<ApiModel<Object>> vote(@Field("vote_id") @Nullable String vote_id, @Field("option_id") @Nullable String option_id, @Field("vote_type") @Nullable String vote_type);
    }

    interface GetOldPhoto {
        @POST("user/GetSelectPics")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getSelectPics(@Field("page") int page, Continuation<? super ApiModel<ApiList<PicEntity>>> continuation);
    }
}
