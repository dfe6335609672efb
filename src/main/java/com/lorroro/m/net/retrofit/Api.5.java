package com.lorroro.m.net.retrofit;
import com.entity.ApiList;
import com.entity.ArticleAndBlankInfoList;
import com.entity.ArticleChooseEntity;
import com.entity.BannerArticle;
import com.entity.ContentInfo;
import com.entity.DecorationBroadcast;
import com.entity.DecorationDiaryBookInfo;
import com.entity.DecorationInfoStatus;
import com.entity.DecorationTaskDetail;
import com.entity.DecorationTaskDiaryList;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskInfo;
import com.entity.DecorationTaskItem;
import com.entity.DecorationTopSummary;
import com.entity.DiaryGroup;
import com.entity.DiaryInfo;
import com.entity.FeedbackInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.MergedTabList;
import com.entity.RecommendPhotoTags;
import com.entity.Rows;
import com.entity.SearchHintListEntity;
import com.entity.ShareDecorationInfo;
import com.entity.ShareHouseAddressList;
import com.entity.SpecialHouseParentEntity;
import com.entity.TaskHead;
import com.entity.TopicInfo;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Api {

    /**
     * 默认参数调用：mask 中对应位被置位时使用默认值（flag 默认为 false）
     */
    final class Defaults {
        /**
         * Static bridge that fills in default arguments and then delegates to the given Api
         * instance. mask marks which arguments the caller left out, and only the bits tested below
         * have any effect.
         */
        public static Object getPersonalHomepageInfo(Api api, String first, String second, String third, String fourth,
                boolean flag, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall always ends in UnsupportedOperationException, so this bridge
            // only serves direct calls and superCall must be null.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            }
            // Only bit 0x10 (16) is tested, and it stands for flag. With mask 0x10 the call sends
            // false whatever flag holds; with mask 0 flag goes through as given. The arguments
            // first to fourth are never replaced, so callers must always supply real values for
            // them.
            return api.getPersonalHomepageInfo(first, second, third, fourth, (mask & 0x10) != 0 ? false : flag, continuation);
        }
    }


    /**
     * Every call in this interface is coroutine-style and carries the isCoroutinesApi header.
     */
    interface Feedback {

        /**
         * 获取回答模板
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("feedback/getDefaultQuestion")
        Object getDefaultQuestion(@NotNull Continuation<? super ApiModel<Rows<String>>> continuation);

        /**
         * 获取我的回复列表
         */
        @Nullable
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Designer/getAuthFeedbackLatest")
        Object getAuthFeedbackLatest(@Nullable @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<Rows<FeedbackInfo>>> continuation);

        /**
         * 问答是否有用
         */
        @Nullable
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("feedback/clickUseful")
        Object clickUseful(@Nullable @Field("id") String id,@Field("is_useful") int is_useful, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * 获取我的回复列表
         */
        @Nullable
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Designer/getAuthFeedbackList")
        Object getAuthMineFeedbackList(@Nullable @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<Rows<FeedbackInfo>>> continuation);

        /**
         * 获取问答列表
         */
        @Nullable
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("feedback/list")
        Object getFeedbackList(@Nullable @Field("start_id") String start_id, @Nullable @Field("last_id") String last_id, @Nullable @Field("is_vip") Integer is_vip, @NotNull Continuation<? super ApiModel<Rows<FeedbackInfo>>> continuation);

        /**
         * 设计师回复维修
         */
        @Nullable
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Designer/addAuthFeedback")
        Object addAuthFeedback(@Nullable @Field("msg") String msg,
                             @Nullable @Field("pic_id") String pic_id, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * 问答回复
         */
        @Nullable
        @POST("feedback/add")
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        Object addFeedback(@Nullable @Field("msg") String msg,
                               @Nullable @Field("pic_id") String pic_id,
                               @Nullable @Field("phone_ver") String phone_ver,
                               @Nullable @Field("is_vip") Integer is_vip,
                               @NotNull Continuation<? super ApiModel<String>> continuation);
    }


    /**
     * Mixes coroutine calls with two Rx calls, getSitem and getFilter, which carry no
     * isCoroutinesApi header.
     */
    interface SpecialHouse {

        /**
         * 特辑选择获取广告位
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("ArticleSelect/getarticle")
        @FormUrlEncoded
        Object getArticle(@Field("page") int page, @Nullable @Field("params") String params, @Nullable @Field("tab") String tab, @Nullable @Field("location") String location, @NotNull Continuation<? super ApiModel<Rows<BannerArticle>>> continuation);


        /**
         * Unlike getArticle, this is a GET, so params, city, keyword and request_id travel in the
         * URL query string, and null ones are dropped from it.
         */
        @GET("ArticleSelect/GetArticleList416")
        @Headers({"isCoroutinesApi:1"})
        Object getArticleList416(@Query("page") int page, @Nullable @Query("params") String params, @Nullable @Query("city") String city, @Nullable @Query("keyword") String keyword, @Nullable @Query("request_id") String request_id, @NotNull Continuation<? super ApiModel<ArticleChooseEntity>> continuation);

        /**
         * 获取搜索热词
         */
        @GET("Search/GetChannelSearchPreKey")
        @Headers({"isCoroutinesApi:1"})
        Object getChannelSearchPreKey(@Nullable @Query("type") String type, @NotNull Continuation<? super ApiModel<SearchHintListEntity>> continuation);

        /**
         * 获取分享文章的第二个地址
         */
        @POST("Articleselect/GetAreaList")
        @Headers({"isCoroutinesApi:1"})
        Object getAreaList(@NotNull Continuation<? super ApiModel<ShareHouseAddressList>> continuation);

        /**
         * A POST with no parameters, so Retrofit sends an empty body. The call runs on
         * subscription, not when this method is called.
         */
        @POST("ArticleSelect/GetSitem")
        Observable<ApiModel<List<ItemBannerInfo>>> getSitem();

        /**
         * A POST with no parameters and an empty body, returned as an Observable in the same way
         * as getSitem.
         */
        @POST("ArticleSelect/SearchFilter")
        Observable<ApiModel<List<SpecialHouseParentEntity>>> getFilter();

        /**
         * Returns the same element type as getFilter, but in coroutine form and from a different
         * path.
         */
        @POST("Articleselect/GetAllSelect")
        @Headers({"isCoroutinesApi:1"})
        Object getAllSelect(@NotNull Continuation<? super ApiModel<List<SpecialHouseParentEntity>>> continuation);

        /**
         * 根据地址列表获取分享文章
         */
        @FormUrlEncoded
        @POST("Articleselect/GetArticleList")
        @Headers({"isCoroutinesApi:1"})
        Object getArticleList(@Nullable @Field("params") String params,
                            @Nullable @Field("lid") String lid,
                            @Nullable @Field("area_code") String area_code,
                            @Nullable @Field("request_id") String request_id,
                            @Field("order_type") int order_type,
                            @Field("page") int page,
                            @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);
    }


    /**
     * reportShareStat is Rx-based, while requestShare is coroutine-based.
     */
    interface ShareCount {

        /**
         * Nine optional form fields; any that are null are left out of the body. The call returns
         * an Observable, so nothing is sent until it is subscribed.
         */
        @FormUrlEncoded
        @POST("stat/share")
        Observable<ApiModel<Object>> reportShareStat(@Nullable @Field("obj_type")String obj_type,
                                                    @Nullable @Field("obj_id")String obj_id,
                                                    @Nullable @Field("platform")String platform,
                                                    @Nullable @Field("act_from")String act_from,
                                                    @Nullable @Field("act_params")String act_params,
                                                    @Nullable @Field("statSign")String statSign,
                                                    @Nullable @Field("show_id")String show_id,
                                                    @Nullable @Field("session_id")String session_id,
                                                    @Nullable @Field("c_id")String c_id);
        /**
         * 获取分享时需要的一些相关数据
         */
        @FormUrlEncoded
        @POST("share/share")
        @Headers({"isCoroutinesApi:1"})
        Object requestShare(@Field("type") int type, @NotNull Continuation<? super ApiModel<String>> continuation);

    }


    /**
     * The request carries the enableToast header with value 0, unlike the other calls in this
     * file.
     */
    interface DraftList {
        /**
         * 获取草稿文章
         */
        @GET("user/draftarticle")
        @Headers({"enableToast:0"})
        Observable<ApiModel<ArticleAndBlankInfoList>> getDraftArticles();
    }


    /**
     * Parameterless POSTs whose paths are named after HTTP status codes and a non-JSON reply. All
     * results are typed ApiModel<Object>, and each runs only when subscribed.
     */
    interface Error {
        @POST("Index/api500")
        Observable<ApiModel<Object>> triggerError500();

        @POST("Index/unjson")
        Observable<ApiModel<Object>> triggerUnjsonError();

        @POST("Index/api403")
        Observable<ApiModel<Object>> triggerError403();

        @POST("Index/api404")
        Observable<ApiModel<Object>> triggerError404();

        @POST("Index/api200")
        Observable<ApiModel<Object>> triggerError200();

        @POST("Index/api502")
        Observable<ApiModel<Object>> triggerError502();
    }


    /**
     * getHistoryTagList and the other coroutine calls here carry the isCoroutinesApi header;
     * addHistoryTagRx posts to the same path as addHistoryTag without it and returns an
     * Observable.
     */
    interface ChoiceTag {


        /**
         * 历史标签
         */
        @GET("Photo/getHistoryTagList")
        @Headers({"isCoroutinesApi:1"})
        Object getHistoryTagList(@NotNull Continuation<? super ApiModel<RecommendPhotoTags>> continuation);



        /**
         * activity标签
         */
        @FormUrlEncoded
        @POST("Activity/getActivityList")
        @Headers({"isCoroutinesApi:1"})
        Object getActivityList(@Field("page") int page, @NotNull Continuation<? super ApiModel<RecommendPhotoTags>> continuation);

        /**
         * 添加历史标签
         */
        @FormUrlEncoded
        @POST("Photo/AddHistoryTag")
        @Headers({"isCoroutinesApi:1"})
        Object addHistoryTag(@Nullable @Field("tag_info") String tag_info, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * 添加历史标签--RX
         */
        @FormUrlEncoded
        @POST("Photo/AddHistoryTag")
        Observable<ApiModel<String>> addHistoryTagRx(@Nullable @Field("tag_info") String tag_info);

        /**
         * 删除历史标签
         */
        @FormUrlEncoded
        @POST("Photo/delhistorytag")
        @Headers({"isCoroutinesApi:1"})
        Object deleteHistoryTag(@Nullable @Field("tag_info") String tag_info, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * 获取标签
         */
        @GET("Photo/TagImgList")
        @Headers({"isCoroutinesApi:1"})
        Object getTagImgList(@NotNull Continuation<? super ApiModel<MergedTabList>> continuation);

        /**
         * 获取买过的商品列表
         */
        @FormUrlEncoded
        @POST("member/getBoughtGoodsForImgTag")
        @Headers({"isCoroutinesApi:1"})
        Object getBoughtGoodsTags(@Field("page") int page, @NotNull Continuation<? super ApiModel<RecommendPhotoTags>> continuation);

        /**
         * 获取推荐话题列表
         */
        @FormUrlEncoded
        @POST("Topic/GetRecommendTopic")
        @Headers({"isCoroutinesApi:1"})
        Object searchRecommendTopic(@Nullable @Field("keyword") String keyword, @Field("page") int page, @NotNull Continuation<? super ApiModel<ApiList<TopicInfo>>> continuation);

        /**
         * 获取推荐话题列表
         */
        @GET("Topic/GetRecommendTopic")
        @Headers({"isCoroutinesApi:1"})
        Object getRecommendTopic(@NotNull Continuation<? super ApiModel<ApiList<TopicInfo>>> continuation);


        /**
         * 获取喜欢
         */
        @FormUrlEncoded
        @POST("note/searchaddtagincm")
        @Headers({"isCoroutinesApi:1"})
        Object searchNoteTag(@Nullable @Field("keyword") String keyword, @NotNull Continuation<? super ApiModel<RecommendPhotoTags>> continuation);


        @GET("wiki/favlist")
        @Headers({"isCoroutinesApi:1"})
        Object getWikiFavList(@Query("page") int page,@NotNull @Query("page_name") String pageName, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

        /**
         * The leading slash makes Retrofit resolve this path from the host root and drop any path
         * segment of the base URL. The relative wiki/ paths in this interface do not behave this
         * way.
         */
        @GET("/Wiki/BuyList")
        @Headers({"isCoroutinesApi:1"})
        Object getWikiBuyList(@Query("page") int page, @Query("page_name") @NotNull String pageName, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

        /**
         * 获取推荐转专辑列表
         */
        @GET("wiki/list")
        @Headers({"isCoroutinesApi:1"})
        Object getWikiList(@Query("page") int page,@Nullable @Query("uid")String uid,@NotNull @Query("page_name") String pageName, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);


        /**
         * 获取搜索结果
         */
        @GET("wiki/search")
        @Headers({"isCoroutinesApi:1"})
        Object searchWiki(@Nullable @Query("keyword") String keyword, @Query("page") int page,@Nullable @Query("cache_key")String cache_key,@Nullable @Query("from")String from,@NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);
    }


    /**
     * The Defaults class at the end of this interface supplies omitted limit and page values for
     * getTopBookList, getRelatedWikiList and updateUsedBudget.
     */
    interface Decoration {

        /**
         * The Continuation is named completion here but plays the same role as the continuation
         * parameter elsewhere.
         */
        @GET("user/getdiarylist")
        @Headers({"isCoroutinesApi:1"})
        Object getUserDiaryList(
                @Query("uid") @Nullable String uid,
                @Query("page") int page,
                @Query("stage_id") @Nullable String stageId,
                @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> completion
        );

        /**
         * 获取阶段列表
         */
        @GET("diary/stage")
        @Headers({"isCoroutinesApi:1"})
        Object getDiaryStage(@NotNull Continuation<? super ApiModel<Rows<DiaryInfo>>> continuation);

        @GET("Todo/TopSummary")
        @Headers({"isCoroutinesApi:1"})
        Object getTopSummary(@Query("task_list_id") @Nullable String task_list_id, @NotNull Continuation<? super ApiModel<DecorationTopSummary>> continuation);

        /**
         * Uses the same path as getUserDiaryList, but is keyed by task_list_id instead of uid and
         * is parsed into DecorationTaskDiaryList. A change to the user/getdiarylist response
         * affects both methods.
         */
        @GET("user/getdiarylist")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskDiaryList(@Query("task_list_id") @Nullable String task_list_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<DecorationTaskDiaryList>> continuation);

        /**
         * 细分任务详情
         */
        @GET("todo/taskDetail")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskDetail(@Query("task_id") @Nullable String task_id, @Query("source_id") @Nullable String source_id, @Query("task_list_id") @Nullable String task_list_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<DecorationTaskDetail>> continuation);

        @GET("todo/billlist")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskBills(@Query("task_list_id") @Nullable String task_list_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<DecorationTaskDiaryList>> continuation);

        /**
         * page and limit go out as plain ints and have no default here. When limit is omitted, the
         * Defaults bridge below supplies 10.
         */
        @FormUrlEncoded
        @POST("DiaryBook/TopBookList")
        @Headers({"isCoroutinesApi:1"})
        Object
        getTopBookList(@Field("page") int page, @Field("limit") int limit, @NotNull Continuation<? super ApiModel<Rows<DecorationDiaryBookInfo>>> continuation);

        @FormUrlEncoded
        @POST("DiaryBook/RelatedWikiList")
        @Headers({"isCoroutinesApi:1"})
        Object
        getRelatedWikiList(@NotNull @Field("stage_id") String stage_id, @NotNull @Field("diary_book_id") String diary_book_id, @Field("page") int page, @Field("limit") int limit, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

        /**
         * 预算更新
         */
        @GET("todo/billlist")
        @Headers({"isCoroutinesApi:1"})
        Object updateUsedBudget(@Query("task_list_id") @Nullable String task_list_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<DecorationTaskDiaryList>> continuation);

        /**
         * 获取首页第一个tab红点信息
         */
        @GET("Todo/Broadcast")
        @Headers({"isCoroutinesApi:1"})
        Object getBroadcast(@NotNull Continuation<? super ApiModel<DecorationBroadcast>> continuation);

        /**
         * 获取装修户rm
         */
        @GET("Todo/TaskAuthList")
        Observable<ApiModel<ShareDecorationInfo>> getTaskAuthList(@Nullable @Query("task_list_id") String task_list_id);


        /**
         * Sixteen form fields, all nullable strings. Any field left null is not sent at all,
         * rather than being sent empty.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("Member/SetHouseInfo")
        Object setHouseInfo(@Nullable @Field("decoration_status") String decoration_status,
                            @Nullable @Field("area_code") String area_code,
                            @Nullable @Field("house_type") String house_type,
                            @Nullable @Field("space") String space,
                            @Nullable @Field("status") String status,
                            @Nullable @Field("people") String people,
                            @Nullable @Field("budget") String budget,
                            @Nullable @Field("start_time") String start_time,
                            @Nullable @Field("checkin_time") String checkin_time,
                            @Nullable @Field("phone") String phone,
                            @Nullable @Field("remark") String remark,
                            @Nullable @Field("check") String check,
                            @Nullable @Field("checkin_date") String checkin_date,
                            @Nullable @Field("begin_date") String begin_date,
                            @Nullable @Field("photo") String photo,
                            @Nullable @Field("house_name") String house_name,
                            @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx variant that posts to imhx/setDecoration instead of Member/SetHouseInfo. Compared
         * with setHouseInfo it adds decoration_mode, inside_space, pet, is_wx_phone and
         * interest_tags. Null fields are omitted in the same way.
         */
        @FormUrlEncoded
        @POST("imhx/setDecoration")
        Observable<ApiModel<String>> setDecoration(@Nullable @Field("decoration_status") String decoration_status,
                                                 @Nullable @Field("area_code") String area_code,
                                                 @Nullable @Field("house_type") String house_type,
                                                 @Nullable @Field("decoration_mode") String decoration_mode,
                                                 @Nullable @Field("space") String space,
                                                 @Nullable @Field("inside_space") String inside_space,
                                                 @Nullable @Field("status") String status,
                                                 @Nullable @Field("people") String people,
                                                 @Nullable @Field("pet") String pet,
                                                 @Nullable @Field("budget") String budget,
                                                 @Nullable @Field("start_time") String start_time,
                                                 @Nullable @Field("checkin_time") String checkin_time,
                                                 @Nullable @Field("phone") String phone,
                                                 @Nullable @Field("remark") String remark,
                                                 @Nullable @Field("check") String check,
                                                 @Nullable @Field("checkin_date") String checkin_date,
                                                 @Nullable @Field("begin_date") String begin_date,
                                                 @Nullable @Field("photo") String photo,
                                                 @Nullable @Field("house_name") String house_name,
                                                 @Nullable @Field("is_wx_phone") String is_wx_phone,
                                                 @Nullable @Field("interest_tags") String interest_tags);

        /**
         * 发送装修
         */
        @POST("Member/IsSendDecoration")
        @FormUrlEncoded
        Observable<ApiModel<DecorationInfoStatus>> checkSendDecoration(@Nullable @Field("to_uid") String to_uid, @Nullable @Field("is_demand") Integer is_demand );

        /**
         * 获取任务分组头
         */
        @GET("Todo/TaskHeadList")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskHeadList(@Query("share_id") @Nullable String share_id, @Query("task_list_id") @Nullable String task_list_id, @NotNull Continuation<? super ApiModel<List<TaskHead>>> continuation);

        /**
         * 获取任务本分组名
         */
        @GET("todo/taskGroup")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskGroups(@Query("task_list_id") @Nullable String task_list_id, @NotNull Continuation<? super ApiModel<List<DecorationTaskGroupName>>> continuation);

        /**
         * 保存任务分组
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("todo/taskListSave")
        Object groupWiki(@Nullable @Field("task_list_id") String task_list_id, @Nullable @Field("group_list") String group_list, @Field("version") int version, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * 释放RM
         */
        @POST("Todo/CancelAuth")
        @FormUrlEncoded
        Observable<ApiModel<String>> cancelAuth(@Nullable @Field("uid") String uid, @Nullable @Field("task_list_id") String taskListId);

        /**
         * 获取任务列表
         */
        @GET("todo/taskList")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskList(@Query("task_list_id") @Nullable String task_list_id,@Nullable @Query("from") String from, @NotNull Continuation<? super ApiModel<DecorationTaskInfo>> continuation);


        /**
         * 编辑，添加分组
         */
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("todo/taskSave")
        Object saveTask(@Nullable @Field("task_list_id") String task_list_id, @Nullable @Field("task_id") String task_id, @Nullable @Field("task_title") String task_title, @Nullable @Field("group_id") String group_id, @NotNull Continuation<? super ApiModel<DecorationTaskItem>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("todo/finishPromptSave")
        Object saveFinishPrompt(@FieldMap @NotNull Map<String, String> map, @NotNull Continuation<? super ApiModel<DecorationTaskItem>> continuation);


        /**
         * 删除笔记
         */

        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("todo/diaryDel")
        Object deleteDiary(@Nullable @Field("diary_id") String diary_id, @NotNull Continuation<? super ApiModel<Object>> continuation);


        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("/todo/delbill")
        Object deleteBill(@Nullable @Field("id") String id, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Either stage id may be null and is then not sent, leaving only the remaining filters and
         * page in the query.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("diary/square")
        Object getDiarySquare(@Nullable @Query("stage_id")String stage_id,@Nullable @Query("sub_stage_id") String sub_stage_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @GET("user/getdiarygroup")
        Object getDiaryGroups(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<ApiList<DiaryGroup>>> continuation);

        /**
         * 默认参数调用：mask 中对应位被置位时使用默认值
         */
        final class Defaults {
            /**
             * superCall must be null, as in Api.Defaults, or the call throws before any request is
             * built.
             */
            public static Object getTopBookList(Decoration decoration, int page, int limit, Continuation continuation, int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiaryRecommend");
                }
                // Bit 2 marks limit as omitted and puts 10 in its place. With mask 2 and limit 0
                // the request asks for 10 rows; with mask 0 and limit 0 it sends 0 unchanged. page
                // is always forwarded as given.
                return decoration.getTopBookList(page, (mask & 2) != 0 ? 10 : limit, continuation);
            }

            public static Object getRelatedWikiList(Decoration decoration, String stageId, String diaryBookId, int page, int limit, Continuation continuation,
                    int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiaryWikis");
                }
                // Bit 8 marks limit as omitted and puts 10 in its place. stageId, diaryBookId and
                // page are always forwarded, and both ids are declared @NotNull on the interface
                // method, so null must not be passed for them.
                return decoration.getRelatedWikiList(stageId, diaryBookId, page, (mask & 8) != 0 ? 10 : limit, continuation);
            }

            public static Object updateUsedBudget(Decoration decoration, String taskListId, int page, Continuation continuation, int mask, Object superCall) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUsedBudget");
                }
                // Bit 2 marks page as omitted and puts 1 in its place, so mask 2 always requests
                // the first page. taskListId is forwarded unchanged, including null.
                return decoration.updateUsedBudget(taskListId, (mask & 2) != 0 ? 1 : page, continuation);
            }
        }

    }


}
