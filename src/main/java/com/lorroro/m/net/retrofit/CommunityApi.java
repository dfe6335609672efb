/*
 * Declares the Retrofit service contracts for the community backend, grouped into nested
 * interfaces by area. The areas are visitor identity and server time, feed and topic actions,
 * likes and favorites, idea-book follows, goods favorites and wiki search, install-channel
 * reporting, creator data, follow, fan and ban lists, onboarding picks, and user-center and
 * designer pages. Each method is the Java form of a Kotlin suspend function: Retrofit sees the
 * trailing Continuation, runs the HTTP call and resumes the coroutine with the ApiModel-wrapped
 * body. Every method sends the isCoroutinesApi:1 header. The interfaces hold no state, and each
 * nested interface must be created from a Retrofit instance on its own, with relative paths
 * resolved against that instance's base URL.
 */
package com.lorroro.m.net.retrofit;

import com.entity.ApiList;
import com.entity.AtFollowList;
import com.entity.ContentInfo;
import com.entity.DesignerBody;
import com.entity.DesignerEvaluateCheckResultEntity;
import com.entity.DesignerHead;
import com.entity.DesignerNum;
import com.entity.DesignerServiceProjectUnderWay;
import com.entity.FanGroupEntity;
import com.entity.FansInfoEntity;
import com.entity.HZUserInfo;
import com.entity.HotTopicModule;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.OrdinaryUserTask;
import com.entity.PersonHotContentEntity;
import com.entity.RelationShipInfo;
import com.entity.Rows;
import com.entity.SystemTimeInfo;
import com.entity.TopicListInfo;
import com.entity.TopicTag;
import com.entity.UserCenterDesignerWorks;
import com.entity.UserCounter;
import com.entity.UserLevelDataRights;
import com.entity.UserManagerOthers;
import com.entity.VisitorInfo;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.decoration.model.entity.DistanceEntity;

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

/**
 * Acts only as a namespace, since it declares no methods itself; passing it to Retrofit.create
 * yields nothing callable, so callers create the nested interfaces instead.
 */
public interface CommunityApi {
    /**
     * Both calls are parameterless GETs, so the request carries only the static header and
     * whatever the client adds globally.
     */
    interface Visitor{

        /**
         * Takes no arguments, so the request carries no query or body; the VisitorInfo comes back
         * inside ApiModel.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("visitor/getVid")
        @Nullable
        public Object getVisitorId(@NotNull Continuation<? super ApiModel<VisitorInfo>> continuation);

        /**
         * Fetches server time as SystemTimeInfo, with no arguments.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("time")
        @Nullable
        public Object getSystemTime(@NotNull Continuation<? super ApiModel<SystemTimeInfo>> continuation);
    }

    interface Feeds {

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Dynamic/blockMock")
        @Nullable
        public Object blockDynamic(@Nullable @Field("obj_id") String objId, @NotNull Continuation<? super ApiModel<String>> continuation);
    }

    interface Topic {

        /**
         * Both fields are nullable; if both are null the POST goes out with no form pairs at all.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Question/SetDynamicStatus")
        @Nullable
        public Object setDynamicStatus(@Nullable @Field("status") String status, @Nullable @Field("q_id") String questionId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Recommend/getBanner")
        @Nullable
        public Object getBanner(@NotNull @Field("type") String type, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Topic/follow")
        @Nullable
        public Object followTopic(@Nullable @Field("topic_id") String topicId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * An int page is always written into the form as its decimal text, for example page 2
         * becomes page=2.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Topic/HotList")
        @Nullable
        public Object getHotTopics(@Field("page") int page, @NotNull Continuation<? super ApiModel<ApiList<HotTopicModule>>> continuation);

        @Headers("isCoroutinesApi:1")
        @POST("topic/GetRecommendTags")
        @Nullable
        public Object getRecommendTags(@NotNull Continuation<? super ApiModel<ApiList<TopicTag>>> continuation);

        /**
         * Unlike getHotTopics, page is a String here, so the caller formats the page number
         * itself.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Topic/GetListing")
        @Nullable
        public Object searchTopics(@NotNull @Field("keyword") String keyword, @NotNull @Field("page") String page, @NotNull Continuation<? super ApiModel<ApiList<TopicListInfo>>> continuation);

        /**
         * Mirrors followTopic on a different path, using the same topic_id field.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Topic/unfollow")
        @Nullable
        public Object unfollowTopic(@Nullable @Field("topic_id") String topicId, @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * Most like calls share the obj_id, act_from, act_params and click_type fields and differ only
     * by path; field names must match the server exactly, which matters where comment_id and
     * comments_id differ.
     */
    interface Behaveior {
        /**
         * All photo ids travel in the single photo_ids field; how they are joined is left to the
         * caller.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("photo/batchunfavorite")
        @Nullable
        public Object batchUnfavoritePhotos(@Nullable @Field("photo_ids") String photoIds, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Answer/delAnswer")
        @Nullable
        public Object deleteAnswer(@Nullable @Field("answer_id") String answerId, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("answer/like")
        @Nullable
        public Object likeAnswer(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Adds obj_type and comment_id to the usual like fields; interaction/like and cancellike
         * spell the id as comments_id instead.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("comment/like")
        @Nullable
        public Object likeComment(@Nullable @Field("obj_type") String objType, @Nullable @Field("obj_id") String objId, @Nullable @Field("comment_id") String commentId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("photo/like")
        @Nullable
        public Object likePhoto(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("mock/like")
        @Nullable
        public Object likeMock(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("blank/like")
        @Nullable
        public Object likeBlank(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Uses comments_id, the same name cancelLike uses, so the two stay symmetric.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("interaction/like")
        @Nullable
        public Object likeInteraction(@Nullable @Field("obj_type") String objType, @Nullable @Field("obj_id") String objId, @Nullable @Field("comments_id") String commentsId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("article/like")
        @Nullable
        public Object likeArticle(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Takes photo_id rather than obj_id and has no click_type, matching favoritePhoto below.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("photo/unfavorite")
        @Nullable
        public Object unfavoritePhoto(@Nullable @Field("photo_id") String photoId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Takes the same fields as likeInteraction except click_type.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Interaction/cancellike")
        @Nullable
        public Object cancelLike(@Nullable @Field("obj_type") String objType, @Nullable @Field("obj_id") String objId, @Nullable @Field("comments_id") String commentsId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("guide/like")
        @Nullable
        public Object likeGuide(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Counterpart of unfavoritePhoto with an identical field set.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("photo/favorite")
        @Nullable
        public Object favoritePhoto(@Nullable @Field("photo_id") String photoId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Paired with unfavoriteSpecial; both send only special_id and return an untyped payload.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Special/favorite")
        @Nullable
        public Object favoriteSpecial(@Nullable @Field("special_id") String specialId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("emblem/like")
        @Nullable
        public Object likeEmblem(@Nullable @Field("obj_id") String objId, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("click_type") String clickType, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Special/unfavorite")
        @Nullable
        public Object unfavoriteSpecial(@Nullable @Field("special_id") String specialId, @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * followIdeaBook sends act_from, while unfollowIdeaBook sends only the id.
     */
    interface Inspriation {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("IdeaBook/follow")
        @Nullable
        public Object followIdeaBook(@Nullable @Field("ideabook_id") String ideabookId, @Nullable @Field("act_from") String actFrom, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("IdeaBook/unfollow")
        @Nullable
        public Object unfollowIdeaBook(@Nullable @Field("ideabook_id") String ideabookId, @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * Four methods cover two paths, goods/fav and goods/unfav, each with two variants that differ
     * only in whether the id is named goods_id or obj_id. The int obj_type is always sent, while
     * null strings are omitted.
     */
    interface Collect {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("goods/fav")
        @Nullable
        Object favoriteGoodsByObjId(
                @Nullable @Field("obj_id") String objId,
                @Field("obj_type") int objType,
                @Nullable @Field("act_from") String from,
                @Nullable @Field("act_params") String params,
                @Nullable @Field("show_id") String showId,
                @Nullable @Field("statSign") String statSign,
                @Nullable @Field("session_id") String sessionId,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Shares its path with unfavoriteGoodsByObjId; only the id field name differs.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("goods/unfav")
        @Nullable
        Object unfavoriteGoodsByGoodsId(
                @Nullable @Field("goods_id") String goodsId,
                @Field("obj_type") int objType,
                @Nullable @Field("act_from") String from,
                @Nullable @Field("act_params") String params,
                @Nullable @Field("show_id") String showId,
                @Nullable @Field("statSign") String statSign,
                @Nullable @Field("session_id") String sessionId,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same endpoint as unfavoriteGoodsByGoodsId, but the id is sent as obj_id.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("goods/unfav")
        @Nullable
        Object unfavoriteGoodsByObjId(
                @Nullable @Field("obj_id") String objId,
                @Field("obj_type") int objType,
                @Nullable @Field("act_from") String from,
                @Nullable @Field("act_params") String params,
                @Nullable @Field("show_id") String showId,
                @Nullable @Field("statSign") String statSign,
                @Nullable @Field("session_id") String sessionId,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same endpoint as favoriteGoodsByObjId, with the id sent as goods_id.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("goods/fav")
        @Nullable
        Object favoriteGoodsByGoodsId(
                @Nullable @Field("goods_id") String goodsId,
                @Field("obj_type") int objType,
                @Nullable @Field("act_from") String from,
                @Nullable @Field("act_params") String params,
                @Nullable @Field("show_id") String showId,
                @Nullable @Field("statSign") String statSign,
                @Nullable @Field("session_id") String sessionId,
                @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * searchWiki is a GET, so every value goes into the query string; page and sort_type are
     * always present, while null string arguments are left out of the URL.
     */
    interface Goods {
        @GET("wiki/search")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object searchWiki(
                @Nullable @Query("keyword") String keyword,
                @Query("page") int page,
                @Query("sort_type") int sortType,
                @Nullable @Query("city_id") String cityId,
                @Nullable @Query("from") String from,
                @Nullable @Query("cache_key") String cacheKey,
                @Nullable @Query("search_request_id") String searchRequestId,
                @Nullable @Query("pb") String pb,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);
    }

    /**
     * All four values are nullable and omitted when null, so a report can carry any subset of
     * them.
     */
    interface Channel{
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Subcontracting/huawei")
        @Nullable
        public Object reportInstallChannel(@Nullable @Field("referrer") String referrer, @Nullable @Field("enter_ag_time") String enterAgTime, @Nullable @Field("installed_finish_time") String installedFinishTime, @Nullable @Field("track_id") String trackId, @NotNull Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * Each call here adds enableToast:0 next to isCoroutinesApi:1, so these requests carry two
     * static headers.
     */
    interface UserManager {
        @GET("Creators/others")
        @Headers({
                "isCoroutinesApi:1",
                "enableToast:0"
        })
        @Nullable
        public Object getOthersInfo(@NotNull Continuation<? super ApiModel<UserManagerOthers>> continuation);

        @GET("Creators/levelright")
        @Headers({
                "isCoroutinesApi:1",
                "enableToast:0"
        })
        @Nullable
        public Object getLevelRights(@NotNull Continuation<? super ApiModel<UserLevelDataRights>> continuation);

        /**
         * A POST with no parameters, so Retrofit sends an empty body; the tasks come back as Rows
         * of OrdinaryUserTask.
         */
        @POST("Creators/task")
        @Headers({
                "isCoroutinesApi:1",
                "enableToast:0"
        })
        @Nullable
        public Object getTasks(@NotNull Continuation<? super ApiModel<Rows<OrdinaryUserTask>>> continuation);
    }


    /**
     * Lists are paged by cursor strings (next_id for fans, start_id for follows and bans) rather
     * than by page number, except getRecommendFollow, which takes an int page.
     */
    interface User {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Member/FansList")
        @Nullable
        Object getFansList(@NotNull @Field("next_id") String nextId, @Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<FanGroupEntity>> continuation);

        /**
         * A parameterless POST that sends an empty body.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Designer/MyFocusOn")
        @Nullable
        Object getMyFocusOnDesigners(@NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("interaction/banList")
        @Nullable
        Object getBanList(@Nullable @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<FansInfoEntity>> continuation);

        /**
         * Both start_id and uid can be null and are then dropped from the form.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Interaction/FollowList")
        @Nullable
        Object getFollowList(@Nullable @Field("start_id") String startId, @Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<FansInfoEntity>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/getrecommendfollow")
        @Nullable
        Object getRecommendFollow(@Field("page") int page, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

        /**
         * Sends no parameters, so the list is for whatever user the request identifies through
         * other means.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Member/AtFollowList")
        @Nullable
        Object getAtFollowList(@NotNull Continuation<? super ApiModel<AtFollowList>> continuation);

        /**
         * Returns follow and fan counts as UserCounter; uid is omitted when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Member/getFollowAndFans")
        @Nullable
        Object getFollowAndFans(@Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<UserCounter>> continuation);
    }

    /**
     * followUser sends the extra show_id, statSign and session_id fields that unfollowUser lacks;
     * both return RelationShipInfo.
     */
    interface UserOperation {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Interaction/Unfollow")
        @Nullable
        public Object unfollowUser(@Nullable @Field("befollowed_uid") String befollowedUid, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Interaction/Follow")
        @Nullable
        public Object followUser(@Nullable @Field("befollowed_uid") String befollowedUid, @Nullable @Field("act_from") String actFrom, @Nullable @Field("act_params") String actParams, @Nullable @Field("show_id") String showId, @Nullable @Field("statSign") String statSign, @Nullable @Field("session_id") String sessionId, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);

        /**
         * cancelBanUser and banUser send only beblacked_uid and differ solely by path.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        @Nullable
        public Object cancelBanUser(@Nullable @Field("beblacked_uid") String beblackedUid, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("interaction/Ban")
        @Nullable
        public Object banUser(@Nullable @Field("beblacked_uid") String beblackedUid, @NotNull Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * is_skip differs in type across these calls: int in getRecommendUsers, so it is always sent,
     * but Integer in the other two, so a null leaves is_skip out.
     */
    interface OnBoarding {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Onboarding/GetRecommend")
        @Nullable
        Object getRecommendUsers(@Field("page") int page, @Nullable @Field("pick_pubbles") String pick_pubbles, @Field("is_skip") int isSkip, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

        /**
         * With both arguments null this POST carries no form pairs.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Onboarding/SetPubbles")
        @Nullable
        Object setPubbles(@Nullable @Field("pick_pubbles") String pick_pubbles, @Nullable @Field("is_skip") Integer isSkip, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * The uids go in the single aBefollowedUids field, so several ids must be packed into one
         * string by the caller.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Onboarding/setAtFollow")
        @Nullable
        Object setAtFollow(@Nullable @Field("aBefollowedUids") String beFollowUids, @Nullable @Field("is_skip") Integer isSkip, @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * Some paths here start with a slash, and Retrofit resolves those from the host root, dropping
     * any path segment in the base URL; the paths without a slash are appended to the base URL.
     */
    interface UserCenter {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Position/close")
        @Nullable
        public Object closePosition(@Nullable @Field("position_type") String positionType, @Nullable @Field("banner_list_id") String bannerListId, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("user/getArticleCollection")
        @Nullable
        public Object getArticleCollection(@Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<Rows<UserCenterDesignerWorks>>> continuation);

        /**
         * A GET whose uid rides in the query string and is left out when null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Position/getmyfloatbanner")
        @Nullable
        public Object getFloatBanner(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * The leading slash makes this resolve from the host root; each of the six fields is
         * dropped when null.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("/Designer/SetEstimateInfo")
        @Nullable
        public Object setEstimateInfo(@Nullable @Field("uid") String uid, @Nullable @Field("designer_uid") String designerUid, @Nullable @Field("house_space") String houseSpace, @Nullable @Field("min_price") String minPrice, @Nullable @Field("decoration_type") String decorationType, @Nullable @Field("space_type") String spaceType, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * type must be non-null; to_uid is optional.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Designer/CheckEvaluation")
        @Nullable
        public Object checkEvaluation(@NotNull @Field("type") String type, @Nullable @Field("to_uid") String toUid, @NotNull Continuation<? super ApiModel<DesignerEvaluateCheckResultEntity>> continuation);

        /**
         * The page is an int, so page=N is always sent; the path is also root-relative.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Designer/GetHomeLookList")
        @Nullable
        public Object getHomeLookList(@Query("page") int page, @NotNull Continuation<? super ApiModel<FansInfoEntity>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Designer/getCurrEvaluationNum")
        @Nullable
        public Object getCurrEvaluationNum(@Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<DesignerNum>> continuation);

        /**
         * A root-relative GET; uid and designer_uid appear in the query only when non-null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Designer/GetEstimateInfo")
        @Nullable
        public Object getEstimateInfo(@Nullable @Query("uid") String uid, @Nullable @Query("designer_uid") String designerUid, @NotNull Continuation<? super ApiModel<DesignerBody>> continuation);

        @Headers("isCoroutinesApi:1")
        @GET("/Designer/GetDesignerHeadInfo")
        @Nullable
        public Object getDesignerHeadInfo(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<DesignerHead>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("User/HomePage")
        @Nullable
        public Object getHomePage(@Nullable @Field("uid") String uid, @NotNull Continuation<? super ApiModel<PersonHotContentEntity>> continuation);

        /**
         * Unlike getEstimateInfo, the payload here is a List of DesignerBody, not a single object.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Designer/GetDesignerHomePageDetail")
        @Nullable
        public Object getDesignerHomePageDetail(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<List<DesignerBody>>> continuation);

        /**
         * The coordinates are passed as strings and all three query values are required, so the
         * caller formats the latitude and longitude.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Designer/GetCompanyDistanceInfo")
        @Nullable
        public Object getCompanyDistanceInfo(@NotNull @Query("user_lat") String userLat, @NotNull @Query("user_lng") String userLng, @NotNull @Query("uid") String uid, @NotNull Continuation<? super ApiModel<DistanceEntity>> continuation);

        /**
         * A root-relative POST whose single required phone field makes up the whole form body.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("/Designer/EditVirtualPhone")
        @Nullable
        public Object editVirtualPhone(@NotNull @Field("phone") String phone, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * This path has no leading slash, so it resolves under the base URL's path, unlike its
         * root-relative neighbours.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DesignerService/ListOngoing")
        @Nullable
        public Object listOngoingServices(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<DesignerServiceProjectUnderWay>> continuation);
    }
}
