package com.lorroro.m.net.retrofit;

import com.entity.ABManagerEntity;
import com.entity.ABTestEntity;
import com.entity.ActivityList;
import com.entity.ApiList;
import com.entity.ApiShareInfo;
import com.entity.AppInfo;
import com.entity.AppUpdate;
import com.entity.ArticleTogetherList;
import com.entity.BannerActivity;
import com.entity.BannerGuide;
import com.entity.BindPhoneInfo;
import com.entity.ChatInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.ExperienceInfo;
import com.entity.FanGroupEntity;
import com.entity.FansInfoEntity;
import com.entity.FitmentCategoryEntity;
import com.entity.HZUserInfo;
import com.entity.PhotoRecommedTag;
import com.entity.PhotoTagEntity;
import com.entity.RelationShipInfo;
import com.entity.ReportEntity;
import com.entity.Rows;
import com.entity.SearchTypeInfo;
import com.entity.ServiceScope;
import com.entity.TagClickImageEntity;
import com.entity.TagListInfo;
import com.entity.WechatEntity;
import com.lorroro.account.core.UserRights;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.search.entity.AssociationBean;
import com.lorroro.m.ui.search.entity.MergeInfoBean;
import com.lorroro.m.ui.search.entity.RankingMergeInfoBean;
import com.lorroro.m.ui.search.searchTag.base.AggregationItem;
import com.lorroro.m.ui.search.searchTag.base.CheckResult;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {

    /**
     * The page number is an int, so it is always sent as a form field, even when it is 0.
     */
    interface TopicBanner {
        @NotNull
        @POST("Activity//listing2_0")
        @FormUrlEncoded
        Observable<ApiModel<Rows<BannerActivity>>> listBannerActivities(@Field("page") int page);

        /**
         * isCoroutinesApi:1 is sent as a real request header; Retrofit splits it at the first
         * colon into name and value. In this file every suspend method carries it and no
         * Observable method does, so a new suspend method should carry it as well.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Activity/NewInterestingActivity")
        @FormUrlEncoded
        Object getInterestingActivities(@Nullable @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<ActivityList>> continuation);

        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("guide/getrecommendtags")
        Object getRecommendTags(@NotNull Continuation<? super ApiModel<Rows<String>>> continuation);


        /**
         * A null objId drops obj_id from the form rather than sending an empty value.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Recommend/getAppShowInfo")
        Object getAppShowInfo(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<BannerGuide>> continuation);

        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Recommend/getBanner")
        Object getRecommendBanner(@Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);


        /**
         * GET, so uid goes in the query string; a null uid removes the parameter entirely.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET("Position/getmyfloatbanner")
        Object getFloatBanner(@Query("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * Same rule as above: a null noteId sends no note_id parameter.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET("Position/photoDetailFloatBanner")
        Object getPhotoDetailFloatBanner(@Query("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * Either id may be null, and only the non-null one is posted.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Position/close")
        Object closePositionBanner(@Field("position_type") @Nullable String positionType, @Field("banner_list_id") @Nullable String bannerListId, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

    }

    interface  Experience{

        /**
         * page is an int and always sent. keyword, form and search_type are omitted when null.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("search/getChannelData")
        public Object getChannelData(@Field("keyword")@Nullable String keyword, @Field("form")@Nullable String form, @Field("page") int page,@Field("search_type")@Nullable String searchType, @NotNull Continuation<? super ApiModel<Rows<ExperienceInfo>>>continuation);

        /**
         * A null channelType leaves the form with no fields at all.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Search/setNaviZone")
        public Object setNaviZone(@Field("channel_type")@Nullable String channelType,  @NotNull Continuation<? super ApiModel<Rows<String>>>continuation);
    }

    interface CheckVersion {


        @GET("right/getuserrights")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getUserRights(@NotNull Continuation<? super ApiModel<UserRights>> continuation);

        @GET("preset_text")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getPresetText(@NotNull Continuation<? super ApiModel<AppInfo>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("abtest")
        public Object getAbTest(@NotNull Continuation<? super ApiModel<ABTestEntity>> continuation);

        /**
         * The parameter is named type, but it goes out as the form field "form".
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("abtest/manager")
        @Nullable
        public Object getAbTestManager(@Field("form") @Nullable String type, @NotNull Continuation<? super ApiModel<ABManagerEntity>> continuation);

        /**
         * Integer instead of int, so that passing null omits isSync from the form; an int would
         * always send a value.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Async/ChangeContentSync")
        Object changeContentSync(@Nullable @Field("isSync") Integer sync, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        /**
         * Same nullable Integer rule as changeContentSync: a null type is not posted.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Async/AddAppContentSync")
        Object addAppContentSync(@Nullable @Field("type") Integer type, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        /**
         * channel is a query parameter and is dropped when null.
         */
        @GET("Appinit/GetVersionInfo")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getVersionInfo(@Query("channel") @Nullable String channel, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        @GET("common_set")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getCommonSet(@NotNull Continuation<? super ApiModel<AppInfo>> continuation);
    }

    /**
     * Download through an arbitrary address, returning the raw body instead of an ApiModel.
     */
    interface DownLoad1 {
        @GET
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object downloadFile(@Url @Nullable String url, @NotNull Continuation<? super ResponseBody> continuation);
    }

    /**
     * Most calls here exist twice: an Observable method, and a suspend overload with the same path
     * and the same fields. Java tells them apart by the extra Continuation parameter, so a change
     * to a path or a field name must be made in both.
     */
    interface UserOperation {
        @FormUrlEncoded
        @POST("interaction/Ban")
        @NotNull
        Observable<ApiModel<String>> ban(@Field("beblacked_uid") @Nullable String uid);

        /**
         * Suspend twin of the Observable ban above, same path and field.
         */
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("interaction/Ban")
        Object ban(@Field("beblacked_uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<String>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        Object cancelBan(@Field("beblacked_uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Observable twin of the suspend cancelBan above.
         */
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        @NotNull
        Observable<ApiModel<String>> cancelBan(@Field("beblacked_uid") @Nullable String uid);

        /**
         * All seven fields are optional strings, and any null one is left out of the form. The
         * first parameter is named follow, but it is sent as befollowed_uid.
         */
        @POST("Interaction/Follow")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<RelationShipInfo>> follow(@Field("befollowed_uid") @Nullable String follow, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Suspend twin of the follow above, with identical field names.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("Interaction/Follow")
        @FormUrlEncoded
        Object follow(@Field("befollowed_uid") @Nullable String befollowed_uid, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);


        /**
         * Mirror of follow on the Unfollow path, with the same seven fields.
         */
        @POST("Interaction/Unfollow")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<RelationShipInfo>> unfollow(@Field("befollowed_uid") @Nullable String follow, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Suspend twin of the unfollow above.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Interaction/Unfollow")
        @FormUrlEncoded
        Object unfollow(@Nullable @Field("befollowed_uid") String befollowed_uid, @Nullable @Field("act_from") String act_from, @Nullable @Field("act_params") String act_params, @Nullable @Field("show_id") String show_id, @Nullable @Field("statSign") String statSign, @Nullable @Field("session_id") String session_id, @Nullable @Field("c_id") String c_id, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);

        /**
         * The parameter is named uid, but it is posted as designer_uid.
         */
        @POST("imhx/StartTalk")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<ChatInfo>> startTalk(@Field("designer_uid") @Nullable String uid);


        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("imhx/StartTalk")
        @FormUrlEncoded
        Object startTalk(@Nullable @Field("designer_uid") String designer_uid, @NotNull Continuation<? super ApiModel<ChatInfo>> continuation);

        /**
         * befollowed_uids is a single string field, not a repeated one, so the caller composes its
         * whole contents. The path spelling MutiFollow must match the server exactly.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Member/MutiFollow")
        @FormUrlEncoded
        Object followMultiple(@Field("befollowed_uids") @Nullable String befollowed_uids,
                              @Field("act_from") @Nullable String act_from,
                              @Field("act_params") @Nullable String act_params,
                              @Field("show_id") @Nullable String show_id,
                              @Field("statSign") @Nullable String statSign,
                              @Field("session_id") @Nullable String session_id,
                              @Field("c_id") @Nullable String c_id,
                              @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Observable twin of the suspend followMultiple above, with the same fields.
         */
        @POST("Member/MutiFollow")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<String>> followMultiple(@Field("befollowed_uids") @Nullable String befollowed_uids,
                                                    @Field("act_from") @Nullable String act_from,
                                                    @Field("act_params") @Nullable String act_params,
                                                    @Field("show_id") @Nullable String show_id,
                                                    @Field("statSign") @Nullable String statSign,
                                                    @Field("session_id") @Nullable String session_id,
                                                    @Field("c_id") @Nullable String c_id);

    }

    interface UserSetting{

        //个人设置
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("member/checknick")
        @FormUrlEncoded
        Object checkNick(@Field("nick") @Nullable String nick, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * is_open is an int and always sent.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Member/SetPicTag")
        @FormUrlEncoded
        Object setPicTag(@Field("is_open") int is_open, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Both flags are ints, so both are always present in the form.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("member/setwatermarking")
        @FormUrlEncoded
        Object setWatermarking(@Field("isopen") int isopen, @Field("watermarking_type") int watermarking_type, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Observable only; there is no suspend variant of this call.
         */
        @NotNull
        @POST("member/setusernick")
        @FormUrlEncoded
        Observable<ApiModel<String>> setUserNick(@Field("nick") @Nullable String nick,
                                                 @Field("nonstandard") @Nullable String nonstandard);

        /**
         * The response is a plain List inside ApiModel, not a Rows or ApiList wrapper.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @GET("Designer/serviceScope")
        @Nullable
        Object getServiceScope(@NotNull Continuation<? super ApiModel<List<ServiceScope>>> continuation);


        @Headers({
                "isCoroutinesApi:1"
        })
        @GET("Member/AgreeUserPro")
        @Nullable
        Object agreeUserPro(@NotNull Continuation<? super ApiModel<String>> continuation);

        //设置封面
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("Member/setCover")
        public Object setCover(@Field("crop_pic_id") @Nullable String cropPicId, @Field("ori_pic_id") @Nullable String oriPicId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * POST with no fields, which Retrofit sends with an empty body.
         */
        @POST("member/getPhone")
        @NotNull
        Observable<ApiModel<BindPhoneInfo>> getPhone();

        /**
         * isOpen is an int and always sent.
         */
        @POST("member/Browsesetting")
        @FormUrlEncoded
        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        Object setBrowseSetting(@Field("isopen") int isOpen, @NotNull Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * In addComplain, c_type is an int and always posted, while every string field is dropped when
     * null.
     */
    interface Analysis {
        //reason  举报
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Stat/GetComplainInfo")
        @FormUrlEncoded
        Object getComplainInfo(@Field("type") int type, @NotNull Continuation<? super ApiModel<ReportEntity>> continuation);
        //举报
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Stat/addComplain")
        @FormUrlEncoded
        Object addComplain(@Field("msg") @Nullable String values, @Field("from") @Nullable String from, @Field("type") @Nullable String type,   @Field("phone_type")@Nullable String phone_type, @Field("phone_ver")@Nullable String phone_ver, @Field("app_ver") @Nullable String app_ver, @Field("dest") @Nullable String dest, @Field("c_type") int c_type, @NotNull Continuation<? super ApiModel<String>> continuation);


    }

    /**
     * The follow list takes its cursor as start_id and the fans list as next_id; the two names are
     * not interchangeable.
     */
    interface UserList{
        //关注列表
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Interaction/FollowList")
        @FormUrlEncoded
        Object getFollowList(@Field("uid") @Nullable String uId, @Field("start_id") @Nullable String startID, @NotNull Continuation<? super ApiModel<FansInfoEntity>> continuation);
        //粉丝列表
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Member/FansList")
        @FormUrlEncoded
        Object getFansList(@Field("uid") @Nullable String uid, @Field("next_id") @Nullable String next_id, @NotNull Continuation<? super ApiModel<FanGroupEntity>> continuation);

        /**
         * Body-less POST; nothing is sent besides headers.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("Designer/MyFocusOn")
        Object getMyFocusOn(@NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        //黑名单列表
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("interaction/banList")
        @FormUrlEncoded
        Object getBanList(@Field("start_id")@Nullable String start_id, @NotNull Continuation<? super ApiModel<FansInfoEntity>> continuation);
    }

    /**
     * The WeChat token call uses an absolute URL, so Retrofit sends it there instead of to the
     * base URL. Its body is parsed directly into WechatEntity rather than an ApiModel, so it
     * follows that service's own response shape. In login, fields that do not apply can be passed
     * as null and are then left out of the form.
     */
    interface LoginAndRegister{
        //绑定手机
        @POST("login/bindPhone")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<String>> bindPhone(@Field("code") @Nullable String code,
                                               @Field("password") @Nullable String password,
                                               @Field("phone") @Nullable String phone,
                                               @Field("verify_type") @Nullable String verify_type,
                                               @Field("access_code") @Nullable String access_code);

        //用微信授权返回的 code 换取 access_token
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        @NotNull
        Observable<WechatEntity> getWechatAccessToken(@Query("appid")@Nullable String appid,
                                                      @Query("secret")@Nullable String secret,
                                                      @Query("code")@Nullable String code,
                                                      @Query("grant_type")@Nullable String grant_type);


        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @POST("member/setunregister")
        @FormUrlEncoded
        Object setUnregister(@Field("nick") @NotNull String nick, @NotNull Continuation<? super ApiModel<String>> continuation);

        //获取验证码
        @POST("Login/Identifyingcode")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<String>> requestIdentifyingCode(@Field("country_code") @Nullable String country_code, @Field("phone") @Nullable String phone, @Field("identifying_type") int identifying_type);

        //登录
        @POST("Login/Login")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<HZUserInfo>> login(@Field("type") @Nullable String type,
                                               @Field("access_token") @Nullable String access_token,
                                               @Field("openid") @Nullable String open_id,
                                               @Field("oauth_consumer_key") @Nullable String oauth_consumer_key,
                                               @Field("sina_uid") @Nullable String sina_uid,
                                               @Field("unionid") @Nullable String unionid,
                                               @Field("scope") @Nullable String scope,
                                               @Field("refresh_token") @Nullable String refresh_token,
                                               @Field("phone") @Nullable String phone,
                                               @Field("password") @Nullable String password,
                                               @Field("code") @Nullable String code,
                                               @Field("channel") @Nullable String channel,
                                               @Field("from") @Nullable String from ,
                                               @Field("verify_type") @Nullable String verify_type,
                                               @Field("access_code") @Nullable String access_code );

    }

    interface LogOut{
        //退出登录
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("login/logout")
        Object logout(@NotNull Continuation<? super ApiModel<String>> continuation);

    }

    interface Tag {
        /**
         * No parameters; the request carries only headers.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("recommend/tagsForElsePhoto")
        Object getTagsForElsePhoto(@NotNull Continuation<? super ApiModel<PhotoTagEntity>> continuation);


        //标签详情列表
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Creators/LabelNote")
        @FormUrlEncoded
        Object getLabelNotes(@Field("uid") @Nullable String uid, @Field("sign") @Nullable String sign, @Field("page") int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

        /**
         * GET, so keyword and s_type go in the query string and are dropped when null.
         */
        @Nullable
        @GET("Search/searchrecommend")
        @Headers({"isCoroutinesApi:1"})
        Object searchRecommend(@Query("keyword") @Nullable String keyword, @Query("s_type") @Nullable String s_type, @NotNull Continuation<? super ApiModel<TagClickImageEntity>> continuation);

        /**
         * A null keyword posts an empty form.
         */
        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @FormUrlEncoded
        @POST("recommend/getPhotoRecommendTags")
        Object getPhotoRecommendTags(@Field("keyword") @Nullable String keyword,
                                     @NotNull Continuation<? super ApiModel<ApiList<PhotoRecommedTag>>> continuation);
    }

    /**
     * Each call here posts only keyword, or keyword plus a few strings, and any null one is
     * omitted.
     */
    interface newSearch {

        @Nullable
        @FormUrlEncoded
        @POST("share/tagTogether")
        @Headers({
                "isCoroutinesApi:1"
        })
        Object getShareTagTogether(@Field("keyword") @Nullable
                                       String keyword,
                                   @NotNull Continuation<? super ApiModel<ApiShareInfo>> continuation);

        //文章关联词
        @Nullable
        @FormUrlEncoded
        @POST("Search/article_associate2_3")
        @Headers({
                "isCoroutinesApi:1"
        })
        Object getArticleAssociate(@Field("keyword") @Nullable
                                       String keyword,
                                   @NotNull Continuation<? super ApiModel<ArticleTogetherList>> continuation);

        /**
         * The result is a concrete ArrayList of AggregationItem rather than an ApiModel list
         * wrapper.
         */
        @Nullable
        @FormUrlEncoded
        @POST("searchtag/tagtogether")
        @Headers(
                {
                        "isCoroutinesApi:1"
                }
        )
        Object getTagTogether(@Field("keyword") @Nullable
                                  String keyword,
                              @Field("from") @Nullable
                                  String from ,
                              @NotNull Continuation<? super ApiModel<ArrayList<AggregationItem>>> continuation);

        /**
         * Two headers are sent, with enableToast:0 next to isCoroutinesApi:1. The parameter word
         * goes out as the keyword field.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @FormUrlEncoded
        @POST("multicontentsearch/GetSearchTab")
        Object getSearchTab(@Field("keyword") @Nullable String word,
                            @Field("tab_name")@Nullable String tab_name,
                            @Field("pre_search_id")@Nullable String pre_search_id,
                            @Field("from")@Nullable String from,
                            @Field("statSign")@Nullable String statSign,
                            @NotNull Continuation<? super ApiModel<SearchTypeInfo>> continuation);
        //tag校验接口
        @Nullable
        @FormUrlEncoded
        @POST("tag")
        @Headers({
                "isCoroutinesApi:1"
        })
        Object searchTag(@Field("keyword") @Nullable
                                       String keyword,
                                   @NotNull Continuation<? super ApiModel<CheckResult>> continuation);
    }

    /**
     * Both merge-info calls add the enableToast:0 header; the discovery GET does not.
     */
    interface  Search{
        @Nullable
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @FormUrlEncoded()
        @POST("Search/GetRankingMergeInfo")
        Object getRankingMergeInfo(@Field("type")@Nullable String type , @NotNull Continuation<? super ApiModel<RankingMergeInfoBean>> continuation);

        @Nullable
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @FormUrlEncoded
        @POST("Search/GetMergeInfo")
        Object getMergeInfo(@Field("type")@Nullable String type , @NotNull Continuation<? super ApiModel<MergeInfoBean>> continuation);

        /**
         * GET variant that takes type as a query parameter and decodes into the same MergeInfoBean
         * as getMergeInfo.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET(value = "Search/GetChannelSearchDiscovery")
        Object getChannelSearchDiscovery(@Query("type") @Nullable String type , @NotNull Continuation<? super ApiModel<MergeInfoBean>> continuation);

    }

    /**
     * Note that getAssociationList below posts its values in the URL, not the body.
     */
    interface Discover{

        /**
         * Body-less POST with no parameters.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("decorationtab/Index")
        Object getDecorationTabIndex(@NotNull Continuation<? super ApiModel<FitmentCategoryEntity>> continuation);

        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @FormUrlEncoded
        @POST("Search/getDecoCompanyList")
        Object getDecoCompanyList(@Field("keyword") @Nullable String keyword, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);


        @NotNull
        @POST("Search/getAssociationList")
        Observable<ApiModel<AssociationBean>>
        getAssociationList(@Query("keyword") @Nullable String keyword, @Query("type") @Nullable String type, @Query("s_type") @Nullable String s_type);



        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @FormUrlEncoded
        @POST("Search/getDesignerList")
        Object getDesignerList(@Field("keyword") @Nullable String keyword, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);



        /**
         * A null keyword leaves the form empty.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("topic/getassociation")
        @FormUrlEncoded
        Object getTopicAssociation(@Field("keyword") @Nullable String keyword,
                                   @NotNull Continuation<? super ApiModel<TagListInfo>> continuation);
    }

    /**
     * Comment listing keyed only by obj_id, which is omitted when null.
     */
    interface Article{
        //请求更新后评论接口
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Comment/NewListing")
        @FormUrlEncoded
        Object getNewListing(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    }

}
