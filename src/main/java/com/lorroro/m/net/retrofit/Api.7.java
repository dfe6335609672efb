package com.lorroro.m.net.retrofit;
import com.entity.ApiList;
import com.entity.AppConfig;
import com.entity.ConfBean;
import com.entity.ContentInfo;
import com.entity.DecoStoreInfo;
import com.entity.DecorateARecordEntity;
import com.entity.DecorateBaseInfo;
import com.entity.DecorationCompanyShopInfo;
import com.entity.DecorationInfo;
import com.entity.DecorationNodeInfo;
import com.entity.DecorationTaskCreat;
import com.entity.DecorationTaskItem;
import com.entity.DecorationTaskType;
import com.entity.DesignerTeamList;
import com.entity.FrequentlyReplyInfo;
import com.entity.HZUserInfo;
import com.entity.HotTagInfo;
import com.entity.InitOnBoardingInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.MyPointsInfo;
import com.entity.RecommendDesigner;
import com.entity.RecordInfo;
import com.entity.ReservationBean;
import com.entity.Rows;
import com.entity.ScanResult;
import com.entity.SearchByImageEntity;
import com.entity.ShareInfo;
import com.entity.TablayoutTitleBean;
import com.entity.TopicListInfo;
import com.entity.UserDiaryBook;
import com.entity.VisitorViewAuthority;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo;
import com.lorroro.m.ui.decoration.model.entity.StayInformationEntity;
import com.lorroro.video.entity.PlayAuth;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    interface RecommendUser {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/getUser")
        @Nullable
        Object getRecommendUsers(@Field("uid") @Nullable String uid, @Field("need_photo") int need_photo,
                @NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/getUserV2")
        @Nullable
        Object getRecommendUsersV2(@Field("page") @Nullable String page,
                @NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/GetDesigner")
        @Nullable
        Object getRecommendDesigner(@Field("designer_id") @Nullable String designer_id,
                @NotNull Continuation<? super ApiModel<RecommendDesigner>> continuation);
    }

    interface GetShareInfo {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Share/info")
        @Nullable
        Object getShareInfo(@Field("obj_id") @Nullable String obj_id, @Field("obj_type") @Nullable String obj_type,
                @NotNull Continuation<? super ApiModel<ShareInfo>> continuation);

        /**
         * This sends exactly the same request as getShareInfo: same path, same field names, same
         * result type.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Share/info")
        @Nullable
        Object getShareInfoWithType(@Field("obj_id") @Nullable String obj_id, @Field("obj_type") @Nullable String obj_type,
                @NotNull Continuation<? super ApiModel<ShareInfo>> continuation);
    }

    interface DecorationNode {

        @FormUrlEncoded
        @POST("DecorationNode/Search")
        @NotNull
        Observable<ApiModel<DecorationNodeInfo>> searchDecorationNode(@Field("keyword") @Nullable String keyword);
    }

    interface UserPointsInfo {

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("user/getPointList")
        @Nullable
        Object getPointList(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<MyPointsInfo.PointBlockBean>> continuation);
    }

    interface Visitor {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Visitor/view")
        @Nullable
        Object getVisitorView(@Field("obj_id") @Nullable String obj_id,
                @NotNull Continuation<? super ApiModel<VisitorViewAuthority>> continuation);
    }


    interface OnBoarding {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/setFondTag")
        @Nullable
        Object setFondTag(
            @Field("decoration_type") @Nullable String decoration_type,
            @Field("tag") @Nullable String tag,
            @NotNull Continuation<? super ApiModel<String>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/setFeedTag")
        @Nullable
        Object setFeedTag(@Field("tag") @Nullable String tag, @NotNull Continuation<? super ApiModel<String>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/getFondTag")
        @Nullable
        Object getFondTag(@Field("decoration_type") @Nullable String decoration_type,
                @NotNull Continuation<? super ApiModel<InitOnBoardingInfo>> continuation);
    }

    interface FrequentlyReply {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("CommonReply/Delete")
        @Nullable
        Object deleteCommonReply(@Field("id") @Nullable String id, @NotNull Continuation<? super ApiModel<Object>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/EditCommonReply")
        @Nullable
        Object editCommonReply(
            @Field("id") @Nullable String id,
            @Field("title")
            @Nullable String title,
            @Field("content") @Nullable String content,
            @NotNull Continuation<? super ApiModel<FrequentlyReplyInfo>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("CommonReply/Sort")
        @Nullable
        Object sortCommonReplies(@Field("sort_ids") @Nullable String sort_ids,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        @Headers("isCoroutinesApi:1")
        @POST("Designer/CommonReplyList")
        @Nullable
        Object getCommonReplyList(@NotNull Continuation<? super ApiModel<ArrayList<FrequentlyReplyInfo>>> continuation);
    }

    interface push {
        /**
         * operator is an int and is always sent. A null token or ban_push is omitted.
         */
        @FormUrlEncoded
        @POST("Appinit/UpdatePushToken")
        @NotNull
        Observable<ApiModel<Object>> updatePushToken(
            @Field("operator") int operator, @Field("token") @Nullable String token,
            @Field("ban_push") @Nullable String ban_push
        );
    }


    interface Topic {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Topic/follow")
        @Nullable
        Object followTopic(
            @Field("topic_id") @Nullable String topic_id,
            @Field("keyword") @Nullable String keyword,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        @Headers("isCoroutinesApi:1")
        @GET("Topic/GetTabByTopicId")
        @Nullable
        Object getTopicTabs(@Query("topic_id") @Nullable String topic_id,
                @NotNull Continuation<? super ApiModel<ArrayList<TablayoutTitleBean>>> continuation);

        /**
         * This is the Rx counterpart of followTopic on the same endpoint. With Retrofit's RxJava
         * adapter, each subscription sends a new request.
         */
        @FormUrlEncoded
        @POST("Topic/follow")
        @NotNull
        Observable<ApiModel<Object>> followTopicRx(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Topic/unfollow")
        @Nullable
        Object unfollowTopic(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * The leading slash makes this path absolute on the base URL's host, so any path segment
         * of the base URL is dropped. Paths without the slash, such as "Topic/follow", resolve
         * under it. The wire name comes from the annotation: topicName is sent as "keyword", and
         * renaming the Java parameter changes nothing.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("/Topic/GetContentList")
        @Nullable
        Object getTopicContentList(
            @Field("keyword") @Nullable String topicName,
            @Field("sort_type") int sortType,
            @Field("current_time") int currentTime,
            @Field("page") int page,
            @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation
        );

        /**
         * This is the Rx counterpart of unfollowTopic. Each subscription sends a new request.
         */
        @FormUrlEncoded
        @POST("Topic/unfollow")
        @NotNull
        Observable<ApiModel<Object>> unfollowTopicRx(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Topic/GetDetail")
        @Nullable
        Object getTopicDetail(
            @Field("topic_id") @Nullable String topic_id,
            @Field("keyword") @Nullable String keyword,
            @NotNull Continuation<? super ApiModel<TopicListInfo>> continuation
        );

        /**
         * sort_type is an int and therefore always present in the body.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("topic/GetFoldAnswerList460")
        @Nullable
        Object getFoldAnswerList(
            @Field("keyword") @Nullable String keyword,
            @Field("sort_type") int sort_type,
            @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation
        );
    }

    interface Inspriation {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/follow")
        @Nullable
        Object followIdeaBook(
            @Field("ideabook_id") @Nullable String ideabook_id,
            @Field("act_from") @Nullable String act_from,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/unfollow")
        @Nullable
        Object unfollowIdeaBook(@Field("ideabook_id") @Nullable String ideabook_id,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same endpoint and fields as followIdeaBook, exposed as an Observable.
         */
        @FormUrlEncoded
        @POST("IdeaBook/follow")
        @NotNull
        Observable<ApiModel<Object>> followIdeaBookRx(
            @Field("ideabook_id") @Nullable String ideabook_id,
            @Field("act_from") @Nullable String act_from
        );

        /**
         * Same endpoint as unfollowIdeaBook, exposed as an Observable.
         */
        @FormUrlEncoded
        @POST("IdeaBook/unfollow")
        @NotNull
        Observable<ApiModel<Object>> unfollowIdeaBookRx(@Field("ideabook_id") @Nullable String ideabook_id);
    }

    interface DesignerTeam {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/ListTeamMemberInfo")
        @Nullable
        Object getTeamMemberInfo(@Field("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<DesignerTeamList>> continuation);
    }

    interface EvaluateDesigner {
        @FormUrlEncoded
        @POST("Designer/SubmitReply")
        @NotNull
        Observable<ApiModel<Object>> submitReply(
            @Field("evaluation_id") @Nullable String evaluation_id,
            @Field("images") @Nullable String images,
            @Field("content") @Nullable String content
        );


        /**
         * Same leading-slash rule as getTopicContentList: this path resolves from the host root,
         * not under the base URL's path.
         */
        @FormUrlEncoded
        @POST("/DecoCompanyEvaluation/Reply")
        @NotNull
        Observable<ApiModel<Object>> submitCompanyReply(
            @Field("evaluation_id") @Nullable String evaluation_id,
            @Field("images") @Nullable String images,
            @Field("content") @Nullable String content
        );


    }

    interface ScanZebar {

        @Headers("isCoroutinesApi:1")
        @GET
        @Nullable
        Object getScanResult(@Url @Nullable String url, @NotNull Continuation<? super ApiModel<ScanResult>> continuation);
    }

    interface DecorateARecord {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/addDiary")
        @Nullable
        Object addDiary(
            @Field("stage_name") @Nullable String stage_name, @Field("diary_time") @Nullable String diary_time,
            @Field("remark") @Nullable String remark,
            @Field("image_list_json") @Nullable String image_list_json, @Field("diary_book_id") @Nullable String diary_book_id,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/delDiary")
        @Nullable
        Object deleteDiary(@Field("diary_id") @Nullable String diary_id,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * stageType is sent as the form field "stage_name". A null value omits it, while page is
         * always present.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/getDiaryList")
        @Nullable
        Object getDiaryList(
            @Field("diary_book_id") @Nullable String diary_book_id, @Field("page") int page,
            @Field("stage_name") @Nullable String stageType,
            @NotNull Continuation<? super ApiModel<Rows<RecordInfo>>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/editDiary")
        @Nullable
        Object editDiary(
            @Field("stage_name") @Nullable String stage_name, @Field("diary_time") @Nullable String diary_time, @Field("remark") @Nullable String remark,
            @Field("image_list_json") @Nullable String image_list_json, @Field("diary_id") @Nullable String diary_id,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        @Headers("isCoroutinesApi:1")
        @POST("Diary/getstagelist")
        @Nullable
        Object getStageList(@NotNull Continuation<? super ApiModel<HotTagInfo>> continuation);

        @POST("Diary/detail")
        @Nullable
        Object getDiaryDetail(@NotNull Continuation<? super ApiModel<DecorateARecordEntity>> continuation);

    }

    interface DecoCompany {
        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/GetNewPackageList")
        @Nullable
        Object getNewPackageList(
            @Query("uid") @Nullable String uid,
            @Query("user_lat") @Nullable String user_lat,
            @Query("user_lng") @Nullable String user_lng,
            @NotNull Continuation<? super ApiModel<List<DecorationCompanyListEntity>>> continuation
        );


        /**
         * dec_uid must be non-null. The coordinates are omitted when null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/getRecentStoreInfo")
        @Nullable
        Object getRecentStoreInfo(
            @Query("dec_uid") @NotNull String dec_uid,
            @Query("user_lat") @Nullable String user_lat,
            @Query("user_lng") @Nullable String user_lng,
            @NotNull Continuation<? super ApiModel<DecoStoreInfo>> continuation
        );


        /**
         * Every key and value in the map becomes a form field. A null key or value makes Retrofit
         * throw IllegalArgumentException while building the request. An empty map sends an empty
         * form.
         */
        @FormUrlEncoded
        @POST("DecoCompany/Reserve")
        @NotNull
        Observable<ApiModel<String>> reserveDecoCompany(@FieldMap @NotNull HashMap<String, String> body);


        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/getPackageList")
        @Nullable
        Object getPackageList(
            @Query("uid") @Nullable String uid,
            @Query("user_lat") @Nullable String user_lat,
            @Query("user_lng") @Nullable String user_lng,
            @NotNull Continuation<? super ApiModel<Rows<DecorationCompanyComboInfo>>> continuation
        );

        /**
         * Every field here is nullable, and null ones are omitted, so the request only carries the
         * values actually given.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("DiaryBook/BasicInfoSave")
        @Nullable
        Object saveBasicDiaryBookInfo(
            @Field("diary_book_id") @Nullable String diary_book_id,
            @Field("room_type") @Nullable String room_type,
            @Field("house_type") @Nullable String house_type,
            @Field("designer_id") @Nullable String designer_id,
            @Field("decoration_company_id") @Nullable String decoration_company_id,
            @Field("area_code") @Nullable String area_code,
            @Field("house_area") @Nullable String house_area,
            @Field("cover_image_id") @Nullable String cover_image_id,
            @Field("diary_book_name") @Nullable String diary_book_name,
            @NotNull Continuation<? super ApiModel<UserDiaryBook>> continuation
        );


        /**
         * deco_uid, designer_uid, phone and code must be non-null. last_name is left out when
         * null.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("DecorationCalCulator/SetUserReserveInfo")
        @Nullable
        Object setUserReserveInfo(
            @Field("deco_uid") @NotNull String deco_uid,
            @Field("designer_uid") @NotNull String designer_uid,
            @Field("phone") @NotNull String phone,
            @Field("code") @NotNull String code,
            @Field("last_name") @Nullable String last_name,
            @NotNull Continuation<? super ApiModel<DecorationInfo>> continuation
        );

        @GET("DecoCompany/GetReservation")
        @NotNull
        Observable<ApiModel<ReservationBean>> getReservation(
            @Query("uid") @Nullable String uid
        );


        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/GetQuickQuestionList")
        @Nullable
        Object getQuickQuestionList(
            @Query("uid") @Nullable String uid,
            @NotNull Continuation<? super ApiModel<List<DecorationCompanyQuestionListInfo>>> continuation
        );

        /**
         * The cost argument is sent under the query key "budget". Both arguments must be non-null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DecorationCalCulator/GetUserReserveInfo")
        @Nullable
        Object getUserReserveInfo(
            @Query("uid") @NotNull String uid,
            @Query("budget") @NotNull String cost,
            @NotNull Continuation<? super ApiModel<StayInformationEntity>> continuation
        );


        /**
         * uid must be non-null. Null coordinates are dropped from the query.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/GetShopList")
        @Nullable
        Object getShopList(
            @Query("uid") @NotNull String uid,
            @Query("user_lat") @Nullable String user_lat,
            @Query("user_lng") @Nullable String user_lng,
            @NotNull Continuation<? super ApiModel<DecorationCompanyShopInfo>> continuation);


    }

    interface Decorate {
        /**
         * decorationId is sent as the field "id".
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("decorationtab/relaNote")
        @Nullable
        Object getRelatedNotes(
            @Field("id") @Nullable String decorationId,
            @Field("page") int page,
            @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("/todo/delbill")
        @Nullable
        Object deleteBill(
            @Field("id") @Nullable String id,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        @FormUrlEncoded
        @POST("todo/billpublish")
        @NotNull
        Observable<ApiModel<Object>> publishBill(
            @Field("id") @Nullable String todoItemId,
            @Field("bill_type") @Nullable String bill_type,
            @Field("title") @Nullable String title,
            @Field("amount") @Nullable String amount,
            @Field("content") @Nullable String content,
            @Field("brand") @Nullable String brand,
            @Field("model") @Nullable String model,
            @Field("buy_way") @Nullable String buy_way,
            @Field("remarks") @Nullable String remarks,
            @Field("wiki_id") @Nullable String wiki_id
        );


        /**
         * Empty-body POST, with no form annotation for the same reason as getCommonReplyList.
         */
        @POST("todo/decorationStatus")
        @NotNull
        Observable<ApiModel<ArrayList<DecorationTaskType>>> getDecorationStatus();

        @FormUrlEncoded
        @POST("popup/click")
        @NotNull
        Flowable<ApiModel<String>> clickPopup(
            @Field("scenes_type") @Nullable String scenes_type
        );

        /**
         * GET with the id as a query parameter. A null id sends the request without it.
         */
        @GET("todo/trash")
        @NotNull
        Flowable<ApiModel<ArrayList<DecorationTaskItem>>> getTrashList(
            @Query("task_list_id") @Nullable String task_list_id
        );

        @GET("todo/billType")
        @NotNull
        Flowable<ApiModel<ArrayList<DecorationTaskType>>> getBillTypes();

        @POST("todo/create")
        @NotNull
        Observable<ApiModel<DecorationTaskCreat>> createDecorationTask();

        /**
         * decorationId is sent as the field "id".
         */
        @FormUrlEncoded
        @POST("decorationtab/getMergedHead")
        @NotNull
        Observable<ApiModel<DecorateBaseInfo>> getMergedHead(
            @Field("id") @Nullable String decorationId
        );

        /**
         * decorationId is sent as "id", and page is always sent.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("decorationtab/relawikilist")
        @Nullable
        Object getRelatedWikiList(
            @Field("id") @Nullable String decorationId,
            @Field("page") int page,
            @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> continuation
        );
    }

    interface BrandZone {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("brand/showphoto")
        @Nullable
        Object getBrandPhotos(
            @Field("brand_id") @Nullable String brand_id,
            @Field("page") int page,
            @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation
        );
    }

    interface AliVideo {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("video/CreateToken")
        @Nullable
        Object createVideoToken(
            @Field("type")
            @Nullable String type,
            @Field("course_id") @Nullable String course_id,
            @Field("chapter_id") @Nullable String chapter_id,
            @NotNull Continuation<? super ApiModel<String>> continuation
        );

        /**
         * signature_nonce is an int, so it is always sent. The String fields are sent exactly as
         * the caller passes them and are omitted when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Video/GetVideoPlayAuth")
        @Nullable
        Object getVideoPlayAuth(
            @Field("hhz_access_id") @Nullable String hhz_access_id,
            @Field("signature_nonce") int signature_nonce,
            @Field("uid") @Nullable String uid, @Field("video_id") @Nullable String video_id,
            @Field("signature") @Nullable String signature,
            @NotNull Continuation<? super ApiModel<PlayAuth>> continuation
        );
    }

    //******************************************************************************
    //
    // 搜图找同款
    //
    //******************************************************************************
    interface SearchByImage {
        /**
         * Null query values are dropped, while page is always sent.
         */
        @GET("note/searchbyimage")
        @NotNull
        Observable<ApiModel<SearchByImageEntity>> searchByImage(
            @Query("image_id") @Nullable String image_id,
            @Query("note_id") @Nullable String note_id,
            @Query("coordinate") @Nullable String coordinate,
            @Query("label") @Nullable String label,
            @Query("page") int page
        );

        @GET("note/getphotocoordinate")
        @NotNull
        Observable<ApiModel<SearchByImageEntity>> getPhotoCoordinate(
            @Query("image_id") @Nullable String image_id,
            @Query("note_id") @Nullable String note_id
        );
    }

    //******************************************************************************
    //
    // 自定义接口
    //
    //******************************************************************************
    interface Custom {
        @GET
        @NotNull
        Observable<ApiModel<Object>> getCustomUrl(@Url @Nullable String url, @QueryMap @NotNull Map<String, String> map);

        @FormUrlEncoded
        @POST
        @NotNull
        Observable<ApiModel<Object>> postCustomUrl(@Url @Nullable String url, @FieldMap @NotNull Map<String, String> params);
    }

    interface Catch {
        /**
         * The value of params is used as the request URL. The "type" query is appended after any
         * query that URL already carries and is omitted when null.
         */
        @Headers("isCoroutinesApi:1")
        @GET
        @Nullable
        Object getConfig(@Url @Nullable String params, @Query("type") @Nullable String type,
                @NotNull Continuation<? super ApiModel<ConfBean>> continuation);

        /**
         * Empty-body POST that takes no parameters.
         */
        @Headers("isCoroutinesApi:1")
        @POST("appinit/getconfig")
        @Nullable
        Object getAppConfig(@NotNull Continuation<? super ApiModel<AppConfig>> continuation);

        /**
         * Each map key becomes a part name, and each RequestBody supplies that part's content and
         * content type. An empty map fails, because OkHttp will not build a multipart body with no
         * parts.
         */
        @Multipart
        @POST
        @NotNull
        Observable<ApiModel<Object>> uploadMultipart(
            @Url @Nullable String url, @PartMap @NotNull Map<String,
                    RequestBody> param
        );
    }
}
