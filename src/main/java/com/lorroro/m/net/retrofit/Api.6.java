package com.lorroro.m.net.retrofit;
import com.entity.AideCommply;
import com.entity.ApiList;
import com.entity.Badge;
import com.entity.BadgeListInfo;
import com.entity.BadgeManagerInfo;
import com.entity.ChannelListBean;
import com.entity.CompanyService;
import com.entity.ContentInfo;
import com.entity.CreatorCenterBanner;
import com.entity.DecorateCompanyListInfo;
import com.entity.DecorationInfo;
import com.entity.DefaultTabEntity;
import com.entity.DesignEntrance;
import com.entity.FeedMultipleAds;
import com.entity.FeedRecommendList;
import com.entity.FunctionUseGuideInfo;
import com.entity.HZUserInfo;
import com.entity.HomeChannelList;
import com.entity.HomeHeadEntity;
import com.entity.HomeRankDecorateListEntity;
import com.entity.IMShopInfo;
import com.entity.IMUserCheckInfo;
import com.entity.ItemBannerInfo;
import com.entity.PicEntity;
import com.entity.Rows;
import com.entity.SingleBannerEntity;
import com.entity.TabListInfo;
import com.entity.UploadImgInfo;
import com.entity.UploadVideoConfig;
import com.entity.UploadVideoStatus;
import com.entity.VideoInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ChatUserListHistoryInfo;
import com.lorroro.m.entity.ChatUserListMessageInfo;
import com.lorroro.m.im.bean.ConsultQualityEntity;
import com.lorroro.m.im.bean.QuickQuestionEntity;
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity;
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity;
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service declarations, grouped into nested interfaces by feature. A method whose last
 * parameter is a Continuation is a Kotlin suspend function: Retrofit recognizes it by that
 * parameter, and the Object return is either the result or the suspension marker. Every such
 * method carries the isCoroutinesApi:1 header, while the Observable and Flowable methods don't, so
 * keep that split when adding endpoints.
 */
public interface Api {

    // Applies the Kotlin default arguments of the interface methods.
    final class ApiDefaultImpls {
        /**
         * Bit 16 of defaultMask marks the fifth argument as omitted. With defaultMask 16, flag
         * becomes false whatever was passed; with 0, the caller's flag is kept. The other
         * arguments have no defaults and are passed through unchanged.
         */
        public static Object getPersonalHomepageInfo$default(Api api, String first, String second, String third, String fourth, boolean flag, Continuation continuation, int defaultMask, Object marker) {
            // Only a null marker is accepted. Anything else is a super call with default arguments
            // and ends in UnsupportedOperationException.
            if (marker == null) {
                return api.getHomePageListWithCache(first, second, third, fourth, (defaultMask & 16) != 0 ? false : flag, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
        }
    }

    public interface IM {

        @GET("Imhx/getAideComply")
        @NotNull
        Observable<ApiModel<ArrayList<AideCommply>>> getAideComply();

        @GET
        @NotNull
        Observable<ApiModel<ChatUserListHistoryInfo>> getChatUserListHistory(@Url @Nullable String url, @Query("ver") @Nullable String ver, @Query("uid") @Nullable String uid);

        @GET
        @NotNull
        Observable<ApiModel<ChatUserListMessageInfo>> getChatUserListMessages(@Url @Nullable String url, @Query("msgKey") @Nullable String msgKey, @Query("minMsgId") @Nullable String minMsgId, @Query("ver") @Nullable String ver);

        @GET("Designer/GetConsultQualityInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getConsultQualityInfo(@Query("user_uid") @Nullable String userUid, @NotNull Continuation<? super ApiModel<ConsultQualityEntity>> continuation);

        @GET("Imhx/GuidePopup")
        @NotNull
        Observable<ApiModel<String>> getGuidePopup(@Query("uid") @Nullable String uid, @Query("time") long time, @Query("obj_id") @Nullable String objId);

        @GET("smallenergy/getmerchantinfo")
        @NotNull
        Observable<ApiModel<IMShopInfo>> getMerchantInfo(@Query("group_id") @Nullable String groupId);

        @FormUrlEncoded
        @POST("member/GetUserInfoByUid")
        @NotNull
        Observable<ApiModel<Rows<HZUserInfo>>> getUserInfoByUid(@Field("user_ids") @Nullable String userIds);

        @FormUrlEncoded
        @POST("Imhx/SaveDec")
        @NotNull
        Observable<Object> saveDecoration(@Field("dec_uid") @Nullable String decUid);

        @FormUrlEncoded
        @POST("imhx/sendMessage")
        @NotNull
        Observable<ApiModel<Object>> sendMessage(@Field("to_uid") @Nullable String toUid, @Field("message") @Nullable String message, @Field("type") @Nullable String type, @Field("message_id") @Nullable String messageId, @Field("err") @Nullable String err);

        @FormUrlEncoded
        @POST("Imhx/SendMiniProgram")
        @NotNull
        Observable<Object> sendMiniProgram(@Field("to_uid") @Nullable String toUid);

        @FormUrlEncoded
        @POST("Designer/SaveAcceptReason")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object saveAcceptReason(@Field("to_uid") @Nullable String toUid, @Field("accept_status") @Nullable String acceptStatus, @Field("season") @Nullable String season, @Field("reason") @Nullable String reason, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @FormUrlEncoded
        @POST("imhx/checkTalk")
        @NotNull
        Observable<ApiModel<IMUserCheckInfo>> checkTalk(@Field("to_uid") @Nullable String toUid);

        /**
         * Same endpoint and query as getDecoration. Only the calling style and the isCoroutinesApi
         * header differ.
         */
        @GET("imhx/getDecoration")
        @NotNull
        Observable<ApiModel<DecorationInfo>> getDecorationObservable(@Query("uid") @Nullable String uid, @Query("designer_uid") @Nullable String designerUid);

        @GET("imhx/getDecoration")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDecoration(@Query("uid") @Nullable String uid, @Query("designer_uid") @Nullable String designerUid, @NotNull Continuation<? super ApiModel<DecorationInfo>> continuation);

        /**
         * Same endpoint as checkTalk. When sourceId is null, source_id is dropped and the request
         * is identical to checkTalk's.
         */
        @FormUrlEncoded
        @POST("imhx/checkTalk")
        @NotNull
        Observable<ApiModel<IMUserCheckInfo>> checkTalkWithSource(@Field("to_uid") @Nullable String toUid, @Field("source_id") @Nullable Integer sourceId);

        /**
         * A form POST to a caller-supplied URL. msgKey and maxMsgId travel in the body, whereas
         * getChatUserListMessages sends its paging id in the query.
         */
        @FormUrlEncoded
        @POST
        @NotNull
        Observable<Object> loadMessageHistory(@Url @Nullable String url, @Field("msgKey") @Nullable String msgKey, @Field("maxMsgId") @Nullable String maxMsgId);

        @FormUrlEncoded
        @POST("Designer/MoveOtherArea")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object moveOtherArea(@Field("area_code") @Nullable String areaCode, @NotNull Continuation<? super ApiModel<String>> continuation);

        @FormUrlEncoded
        @POST("imhx/RecommendDesigner")
        @NotNull
        Observable<ApiModel<DesignEntrance>> recommendDesigner(@Field("uid") @Nullable String uid);

        @GET("imhx/checkImUser")
        @NotNull
        Observable<ApiModel<HZUserInfo>> checkImUser();

        /**
         * action is a primitive int, so it is always sent, including 0.
         */
        @FormUrlEncoded
        @POST("imhx/setpushstatus")
        @NotNull
        Observable<Object> setPushStatus(@Field("target_uid") @Nullable String targetUid, @Field("action") int action);

    }

    /**
     * getLastFriend and getLastFriendList send identical requests. Changing one of them leaves the
     * other as it is.
     */
    public interface RecentContactUser {
        @GET("imhx/getLastFriend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getLastFriend(@NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

        @GET("imhx/getLastFriend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getLastFriendList(@NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

    }

    public interface ChooseDesigner {
        /**
         * Every map entry becomes a query parameter. A null key or value makes Retrofit throw
         * while building the request.
         */
        @GET("Designer/GetVirtualSwitchInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getVirtualSwitchInfo(@QueryMap @NotNull HashMap<String, String> params, @NotNull Continuation<? super ApiModel<VirtualSwitchInfoEntity>> continuation);

        /**
         * The leading slash resolves the path from the host root, dropping any path segments of
         * the base URL, unlike the relative paths elsewhere. A null areaCode, user_lat, user_lng
         * or timeSeed is omitted, while page and module are always sent.
         */
        @GET("/DecoCompany/GetList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDecoCompanyList(@Query("area_code") @Nullable String areaCode, @Query("user_lat") @Nullable String userLat, @Query("user_lng") @Nullable String userLng, @Query("time_seed") @Nullable Integer timeSeed, @Query("page") int page, @Query("module") @NotNull String module, @NotNull Continuation<? super ApiModel<DecorateCompanyListInfo>> continuation);

        @POST("Designer/DesignerSelect2_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDesignerSelect(@NotNull Continuation<? super ApiModel<ChooseDesignerEntity>> continuation);

        /**
         * isReferDecoration and type are ints and always sent; the string fields are dropped when
         * null.
         */
        @FormUrlEncoded
        @POST("DecoCompany/SetServiceInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setServiceInfo(@Field("deco_mode") @Nullable String decoMode, @Field("deco_house_scope") @Nullable String decoHouseScope, @Field("service_tag") @Nullable String serviceTag, @Field("service_price") @Nullable String servicePrice, @Field("profile") @Nullable String profile, @Field("main_area_code") @Nullable String mainAreaCode, @Field("is_refer_decoration") int isReferDecoration, @Field("type") int type, @NotNull Continuation<? super ApiModel<String>> continuation);

        @FormUrlEncoded
        @POST("Question/QuickQuestion")
        @NotNull
        Observable<ApiModel<QuickQuestionEntity>> getQuickQuestion(@Field("type") @Nullable String type);

        @GET("DecoCompany/GetServiceInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getServiceInfo(@NotNull Continuation<? super ApiModel<CompanyService>> continuation);

        /**
         * Sends the same request as getDesignerSelect.
         */
        @POST("Designer/DesignerSelect2_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDesignerSelectList(@NotNull Continuation<? super ApiModel<ChooseDesignerEntity>> continuation);

        /**
         * Observable twin of the suspend moveOtherArea in IM, with the same path and field.
         */
        @FormUrlEncoded
        @POST("Designer/MoveOtherArea")
        @NotNull
        Observable<ApiModel<String>> moveOtherArea(@Field("area_code") @Nullable String areaCode);

        @FormUrlEncoded
        @POST("Designer/SaveAcceptReason")
        @NotNull
        Observable<ApiModel<Object>> saveAcceptReason(@Field("to_uid") @Nullable String toUid, @Field("accept_status") @Nullable String acceptStatus, @Field("season") @Nullable String season, @Field("reason") @Nullable String reason);

        @FormUrlEncoded
        @POST("Designer/SetAreaCache")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setAreaCache(@Field("area_name") @Nullable String areaName, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Observable twin of getVirtualSwitchInfo. The same map rules apply, but this one has no
         * isCoroutinesApi header.
         */
        @GET("Designer/GetVirtualSwitchInfo")
        @NotNull
        Observable<ApiModel<VirtualSwitchInfoEntity>> getVirtualSwitchInfoObservable(@QueryMap @NotNull HashMap<String, String> params);

        @FormUrlEncoded
        @POST("Designer/ListRecommendCard")
        @NotNull
        Observable<ApiModel<ApiList<ItemBannerInfo>>> listRecommendCard(@Field("page") int page);

    }

    /**
     * Emblem endpoints, all suspend functions.
     */
    public interface Signet {
        @FormUrlEncoded
        @POST("Emblem/Detail")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getEmblemDetail(@Field("badge_level_id") @Nullable String badgeLevelId, @Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<BadgeManagerInfo.BadgeManager>> continuation);

        @FormUrlEncoded
        @POST("Emblem/Choose")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object chooseEmblem(@Field("badge_level_id") @Nullable String badgeLevelId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @FormUrlEncoded
        @POST("Emblem/PublishToDynamic")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object publishEmblemToDynamic(@Field("badge_level_id") @Nullable String badgeLevelId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @POST("Emblem/Manage")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object manageEmblems(@NotNull Continuation<? super ApiModel<BadgeManagerInfo>> continuation);

        @POST("Emblem/Index")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getEmblemIndex(@NotNull Continuation<? super ApiModel<BadgeListInfo>> continuation);

        @FormUrlEncoded
        @POST("Emblem/ListAll")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object listAllEmblems(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ApiList<Badge>>> continuation);

    }

    public interface UploadPic {
        @Multipart
        @POST("crop")
        @NotNull
        Flowable<ApiModel<UploadImgInfo>> cropPic(@Part("x") @Nullable RequestBody x, @Part("y") @Nullable RequestBody y, @Part("w") @Nullable RequestBody w, @Part("h") @Nullable RequestBody h, @Part("android_pos") @Nullable RequestBody androidPos, @Part("angel") @Nullable RequestBody angel, @Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("module") @Nullable RequestBody module, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);

        /**
         * signatureNonce is an int here and is sent as its decimal text, while cropPic receives it
         * as a prebuilt RequestBody.
         */
        @FormUrlEncoded
        @POST("copy")
        @NotNull
        Flowable<ApiModel<PicEntity>> copyPic(@Field("pic_id") @Nullable String picId, @Field("hhz_access_id") @Nullable String hhzAccessId, @Field("module") @Nullable String module, @Field("signature_nonce") int signatureNonce, @Field("signature") @Nullable String signature);

    }

    public interface UploadVideo {
        /**
         * Annotation order doesn't matter to Retrofit; the header applies the same way as on the
         * other suspend methods.
         */
        @Headers("isCoroutinesApi:1")
        @Multipart
        @POST("video/getvideoticket")
        @Nullable
        Object getVideoTicket(@Part("video_title") @Nullable RequestBody videoTitle, @Part("video_file_name") @Nullable RequestBody videoFileName, @Part("cover_pic_id") @Nullable RequestBody coverPicId, @Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("uid") @Nullable RequestBody uid, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @NotNull Continuation<? super ApiModel<UploadVideoConfig>> continuation);

        @Multipart
        @POST("Community/upload")
        @NotNull
        Observable<ApiModel<VideoInfo>> uploadVideo(@Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);

        /**
         * Polled with the video_id; a null videoId drops the field.
         */
        @POST("Community/IsComplete")
        @FormUrlEncoded
        @NotNull
        Observable<ApiModel<UploadVideoStatus>> isVideoComplete(@Field("video_id") @Nullable String videoId);

    }

    /**
     * Feed and home endpoints. For Is-Need-Cache, Retrofit writes the boolean as "true" or
     * "false". Methods without that parameter send no such header at all, which is a different
     * request from sending false.
     */
    public interface Research {

        // Applies the Kotlin default arguments of the Research methods.
        public static final class ResearchDefaults {
            /**
             * Bit 1 marks isNeedCache as omitted, and it then defaults to false before delegating
             * to getHomeChannelV6.
             */
            public static Object getChannelListVersion6$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    return research.getHomeChannelV6(isNeedCache, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChannelListVersion6");
            }

            /**
             * Bit 4 is the third argument, isNeedCache; page and refreshType have no defaults. For
             * example, mask 4 becomes getRecommendList(page, refreshType, false, continuation).
             */
            public static Object getRecommendMergedListNew$default(Research research, int page, String refreshType, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    if ((defaultMask & 4) != 0) {
                        isNeedCache = false;
                    }
                    return research.getRecommendList(page, refreshType, isNeedCache, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendMergedListNew");
            }

            /**
             * Bit 1 marks isNeedCache as omitted and it defaults to false.
             */
            public static Object getResearchTag$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    return research.getResearchTag(isNeedCache, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResearchTag");
            }

            /**
             * Bit 1 marks isNeedCache as omitted and it defaults to false; the call goes to
             * getPersonalCenterTools.
             */
            public static Object getTab5FuncArea$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    return research.getPersonalCenterTools(isNeedCache, continuation);
                }
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTab5FuncArea");
            }
        }

        @POST("greet/channellist5_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getChannelList(@NotNull Continuation<? super ApiModel<ChannelListBean>> continuation);

        @POST("Position/Get/HomeChannelV6")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getHomeChannelV6(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<HomeChannelList>> continuation);

        @FormUrlEncoded
        @POST("recommend/getlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendList(@Field("page") int page, @Field("refresh_type") @Nullable String refreshType, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

        /**
         * Same endpoint and fields as getRecommendList, but the Is-Need-Cache header is left out
         * entirely.
         */
        @FormUrlEncoded
        @POST("recommend/getlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendListNoCache(@Field("page") int page, @Field("refresh_type") @Nullable String refreshType, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

        @POST("Designer/ClickBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object clickBanner(@NotNull Continuation<? super ApiModel<String>> continuation);

        @GET("note/relatedRecommend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRelatedRecommend(@Query("page") int page, @Query("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        @FormUrlEncoded
        @POST("Recommend/getSingleColumnlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSingleColumnList(@Field("page") int page, @Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        /**
         * Sends the same request as getSingleColumnList.
         */
        @FormUrlEncoded
        @POST("Recommend/getSingleColumnlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSingleColumnListNew(@Field("page") int page, @Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        @GET("Recommend/SearchTag")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getResearchTag(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<TabListInfo>> continuation);

        /**
         * Same endpoint as getResearchTag, without the Is-Need-Cache header.
         */
        @GET("Recommend/SearchTag")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSearchTagList(@NotNull Continuation<? super ApiModel<TabListInfo>> continuation);

        @FormUrlEncoded
        @POST("Recommend/getFeedback")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getFeedback(@Field("type") @Nullable String type, @Field("param") @Nullable String param, @NotNull Continuation<? super ApiModel<String>> continuation);

        @GET("Appinit/GetIndexDefaultTab")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getIndexDefaultTab(@NotNull Continuation<? super ApiModel<DefaultTabEntity>> continuation);

        @GET("Recommendflow/guidemodule")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getGuideModule(@NotNull Continuation<? super ApiModel<FunctionUseGuideInfo>> continuation);

        @POST("Designer/RecommendBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendBanner(@NotNull Continuation<? super ApiModel<SingleBannerEntity>> continuation);

        @GET("Appinit/GetNewHeadModule")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getNewHeadModule(@NotNull Continuation<? super ApiModel<HomeHeadEntity>> continuation);

        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("greet/multipleAds")
        @Nullable
        Object getMultipleAds(@NotNull Continuation<? super ApiModel<FeedMultipleAds>> continuation);

        @GET("Appinit/GetRankDecorateList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRankDecorateList(@NotNull Continuation<? super ApiModel<HomeRankDecorateListEntity>> continuation);

        @GET("position/Get/HomePrepareTopBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getHomePrepareTopBanner(@NotNull Continuation<? super ApiModel<BannerInfo>> continuation);

        /**
         * Any of the five string fields that is null is left out of the form body.
         */
        @FormUrlEncoded
        @POST("recommend/setDislike")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setDislike(@Field("obj_id") @Nullable String objId, @Field("obj_type") @Nullable String objType, @Field("tag") @Nullable String tag, @Field("statsign") @Nullable String statsign, @Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @GET("position/Get/PersonalCenterTools")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterTools(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<HomeChannelList>> continuation);

        @GET("position/Get/PersonalCenterMidBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterMidBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

        @GET("position/Get/PersonalCenterTopTrifleBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterTopTrifleBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

        @GET("Position/Get/HomeTopTrifleBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getHomeTopTrifleBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

    }
}
