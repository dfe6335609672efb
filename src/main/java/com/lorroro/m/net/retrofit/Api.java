/*
 * Declares the app's HTTP calls for Retrofit: a top-level interface plus nested interfaces grouped
 * by screen or feature, each method mapping one call onto a request built from its annotations.
 * Arguments become form fields, query parameters, path segments, headers, multipart parts or a
 * whole URL. Most methods take one of two styles: Kotlin suspend functions (trailing Continuation,
 * Object return, usually with the isCoroutinesApi header) or RxJava Observable/Flowable returns, a
 * few of them RxJava 1. Many endpoints appear in both styles. Nested final classes hold Kotlin
 * default-argument bridges that fill left-out arguments from a bit mask and then call the real
 * method.
 */
package com.lorroro.m.net.retrofit;
import com.entity.ABManagerEntity;
import com.entity.ABTestEntity;
import com.entity.ActivityList;
import com.entity.AideCommply;
import com.entity.ApiList;
import com.entity.ApiShareInfo;
import com.entity.AppConfig;
import com.entity.AppInfo;
import com.entity.AppUpdate;
import com.entity.ArticleAndBlankInfoList;
import com.entity.ArticleBaseEntity;
import com.entity.ArticleChooseEntity;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRelaRecommendList;
import com.entity.ArticleInfoEntity;
import com.entity.ArticleLockInfo;
import com.entity.ArticleQAEntity;
import com.entity.ArticleTogetherList;
import com.entity.Badge;
import com.entity.BadgeListInfo;
import com.entity.BadgeManagerInfo;
import com.entity.BannerActivity;
import com.entity.BannerArticle;
import com.entity.BannerArticleInfo;
import com.entity.BannerGuide;
import com.entity.BindPhoneInfo;
import com.entity.BlankArticleDetail;
import com.entity.BlankArticleEntity;
import com.entity.BlankInfo;
import com.entity.BrandUserInterestsEntity;
import com.entity.BubbleInfo;
import com.entity.ChannelBean;
import com.entity.ChannelListBean;
import com.entity.ChatInfo;
import com.entity.CircleInfo;
import com.entity.CommentBrandList;
import com.entity.CommentInfo;
import com.entity.CommentListInfo;
import com.entity.CompanyService;
import com.entity.ConfBean;
import com.entity.ContentInfo;
import com.entity.CountInfo;
import com.entity.CreatorBannerEntity;
import com.entity.CreatorCenterBanner;
import com.entity.DebugInfo;
import com.entity.DecoStoreInfo;
import com.entity.DecorateARecordEntity;
import com.entity.DecorateBaseInfo;
import com.entity.DecorateCompanyListInfo;
import com.entity.DecorationBroadcast;
import com.entity.DecorationCompanyShopInfo;
import com.entity.DecorationDiaryBookInfo;
import com.entity.DecorationDiaryBookList;
import com.entity.DecorationDiaryBookStepList;
import com.entity.DecorationInfo;
import com.entity.DecorationInfoStatus;
import com.entity.DecorationNodeInfo;
import com.entity.DecorationTaskCreat;
import com.entity.DecorationTaskDetail;
import com.entity.DecorationTaskDiaryList;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskInfo;
import com.entity.DecorationTaskItem;
import com.entity.DecorationTaskType;
import com.entity.DecorationTopSummary;
import com.entity.DefaultNick;
import com.entity.DefaultTabEntity;
import com.entity.DesignEntrance;
import com.entity.DesignerCoursesBean;
import com.entity.DesignerTeamList;
import com.entity.DeviceInfo;
import com.entity.DiaryGroup;
import com.entity.DiaryInfo;
import com.entity.DiscoveryAndBannerInfo;
import com.entity.DiscoveryInfo;
import com.entity.DomainConfigInfo;
import com.entity.EmblemAdorn;
import com.entity.EmblemEntity;
import com.entity.ExperienceInfo;
import com.entity.FanGroupEntity;
import com.entity.FansInfoEntity;
import com.entity.FavoriteList;
import com.entity.Feed;
import com.entity.FeedInfo;
import com.entity.FeedSignetInfo;
import com.entity.FeedMultipleAds;
import com.entity.FeedRecommendList;
import com.entity.FeedbackInfo;
import com.entity.FitmentCategoryEntity;
import com.entity.FollowDiaryBook;
import com.entity.FrequentlyReplyInfo;
import com.entity.FunctionUseGuideInfo;
import com.entity.GoodsTag;
import com.entity.HZUserInfo;
import com.entity.HhzSimpleUserInfo;
import com.entity.HomeChannelList;
import com.entity.HomeFloatEntity;
import com.entity.HomeHeadEntity;
import com.entity.HomeRankDecorateListEntity;
import com.entity.HotPatchUrl;
import com.entity.HotTagInfo;
import com.entity.HouseInfo;
import com.entity.HouseSpaceInfo;
import com.entity.HouseSpaceShowPicInfo;
import com.entity.IMShopInfo;
import com.entity.IMUserCheckInfo;
import com.entity.IdeaBookEntityList;
import com.entity.IdeaBookInfo;
import com.entity.IdeabookEntity;
import com.entity.InitOnBoardingInfo;
import com.entity.ItemBannerInfo;
import com.entity.LocationEvent;
import com.entity.LogoEntity;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.ManagerHomeArticleTitleBean;
import com.entity.MergedTabList;
import com.entity.MyPointsInfo;
import com.entity.NewHomePageBlockEntity;
import com.entity.NewUserGuide;
import com.entity.NoteTagEntity;
import com.entity.NoteTagInfo;
import com.entity.OldPhoto;
import com.entity.PersonalDotBean;
import com.entity.PhotoAlbum;
import com.entity.PhotoHomeInfo;
import com.entity.PhotoListInfo;
import com.entity.PhotoRecommedTag;
import com.entity.PhotoTagEntity;
import com.entity.PhotoTagModule;
import com.entity.PicEntity;
import com.entity.PostResultWithId;
import com.entity.PublishDecorateTag;
import com.entity.PublishInfoEntity;
import com.entity.PublishSearchEntity;
import com.entity.RecommendDesigner;
import com.entity.RecommendEntity;
import com.entity.RecommendPhotoTags;
import com.entity.RecommendTag;
import com.entity.RecoomendTopic;
import com.entity.RecordInfo;
import com.entity.RelationShipInfo;
import com.entity.ReportEntity;
import com.entity.ReservationBean;
import com.entity.Rows;
import com.entity.ScanResult;
import com.entity.SearchByImageEntity;
import com.entity.SearchHintListEntity;
import com.entity.SearchTypeInfo;
import com.entity.SearchUserInfo;
import com.entity.SearchWholeContent;
import com.entity.ServiceScope;
import com.entity.ShareDecorationInfo;
import com.entity.ShareHouseAddressList;
import com.entity.ShareInfo;
import com.entity.ShouldShowBusiness;
import com.entity.SingleBannerEntity;
import com.entity.SpecialHouseParentEntity;
import com.entity.StartTabBeans;
import com.entity.SubscribeInfo;
import com.entity.Tab5CreatorCenterTask;
import com.entity.TabInfo;
import com.entity.TabListInfo;
import com.entity.TablayoutTitleBean;
import com.entity.TagClickImageEntity;
import com.entity.TagListInfo;
import com.entity.TaskHead;
import com.entity.TopicInfo;
import com.entity.TopicListInfo;
import com.entity.UploadImgInfo;
import com.entity.UserIcon;
import com.entity.UploadVideoConfig;
import com.entity.UploadVideoStatus;
import com.entity.UserCenterDesignerWorks;
import com.entity.UserDiaryBook;
import com.entity.UserDiaryGuide;
import com.entity.UserManagerInfo;
import com.entity.UserManagerMenuBean;
import com.entity.VideoInfo;
import com.entity.VisitorViewAuthority;
import com.entity.WaterFallInfo;
import com.entity.WechatEntity;
import com.entity.content.HhzContentExtend;
import com.lorroro.account.core.UserRights;
import com.lorroro.lib.web.ApiModel;
import com.entity.ServiceInformationBean;
import com.lorroro.m.entity.ChatUserListHistoryInfo;
import com.lorroro.m.entity.ChatUserListMessageInfo;
import com.lorroro.m.im.bean.ConsultQualityEntity;
import com.lorroro.m.im.bean.QuickQuestionEntity;
import com.lorroro.m.im.bean.VirtualSwitchInfoEntity;
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyComboInfo;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyListEntity;
import com.lorroro.m.ui.decoration.model.entity.DecorationCompanyQuestionListInfo;
import com.lorroro.m.ui.decoration.model.entity.StayInformationEntity;
import com.lorroro.m.ui.homepage.construction.bean.BannerInfo;
import com.lorroro.m.ui.search.entity.AssociationBean;
import com.lorroro.m.ui.search.entity.MergeInfoBean;
import com.lorroro.m.ui.search.entity.RankingMergeInfoBean;
import com.lorroro.m.ui.search.entity.SearchHeaderBean;
import com.lorroro.m.ui.search.entity.SearchUserContentBean;
import com.lorroro.m.ui.search.searchTag.base.AggregationItem;
import com.lorroro.m.ui.search.searchTag.base.CheckResult;
import com.entity.PlayAuth;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * Bridges for Kotlin calls into Api that leave out arguments with defaults. The caller passes
     * a mask in which bit n is set when argument n was left out, counting from 0 and not counting
     * the receiver. It also passes a handler that is null for an ordinary call.
     */
    final class DefaultImpls {
        // Applies the default value (false) of isNeedCache when bit 0x10 of the mask is set.
        public static Object getHomePageListWithCacheDefault(Api api, String uid, String page, String type, String sortType, boolean isNeedCache, Continuation continuation,
                int mask, Object handler) {
            // Kotlin passes a non-null handler only for a super call through the bridge, so it is
            // refused before any argument is read.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            }
            // isNeedCache is argument 4 (uid 0, page 1, type 2, sortType 3), so its bit is 1 << 4
            // = 0x10. With mask 0x10 the request goes out with false even if true was passed; with
            // mask 0 the caller's value stands. The four strings pass through unchanged.
            return api.getHomePageListWithCache(uid, page, type, sortType, (mask & 0x10) != 0 ? false : isNeedCache, continuation);
        }

        /**
         * Bit 16 of mask marks the fifth argument, isNeedCache, as left out, so it defaults to false.
         * The first four strings are always passed through unchanged. A non-null handler means a
         * super call and throws.
         */
        public static Object getPersonalHomepageInfo$default(Api api, String uid, String page, String type, String sortType, boolean isNeedCache, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            } else if ((mask & 16) != 0) {
                isNeedCache = false;
            }
            // Ends in the same request as the bridge above: a GET to user/getHomePageList with
            // Is-Need-Cache written from the resolved flag.
            return api.getHomePageListWithCache(uid, page, type, sortType, isNeedCache, continuation);
        }

    }

    /**
     * The trailing Continuation makes Retrofit run this as a Kotlin suspend function, so the
     * declared Object return is the coroutine marker and the parsed ApiModel is the real result.
     * Either form field is left out of the body when null.
     */
    @Headers({"isCoroutinesApi:1"})
    @POST("wiki/getWikiByLink")
    @FormUrlEncoded
    @Nullable
    Object getWikiByLink(@Field("content") @Nullable String content, @Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<GoodsTag>> continuation);

    /**
     * Sends note_id to note/getStickers. The same endpoint is declared again as getNoteStickers
     * below and twice in Note (answered there as NoteTagEntity), so a change to this request has
     * to be made in each copy.
     */
    @Headers({"isCoroutinesApi:1"})
    @POST("note/getStickers")
    @FormUrlEncoded
    @Nullable
    Object getNoteStickerList(@Field("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<NoteTagInfo>> continuation);

    /**
     * RxJava 2 form: nothing is sent until the Observable is subscribed, and each subscription
     * fires a new request. Unlike the suspend methods, it carries no isCoroutinesApi header.
     */
    @FormUrlEncoded
    @POST("recommend/gettopicinfo")
    @NotNull
    Observable<ApiModel<RecoomendTopic>> getTopicInfo(@Field("topic_id") @Nullable String topicId);
    
    /**
     * The leading slash resolves the path against the host root of the base URL, so any path in
     * the base URL is dropped. The answer is typed plain Object, so its shape is whatever the
     * converter produces.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("/")
    @Nullable
    Object getHome(@NotNull Continuation<Object> continuation);

    /**
     * In a GET each argument becomes a query parameter; a null one is dropped from the URL rather
     * than sent empty.
     */
    @GET("user/getHomePageList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHomePageList(@Query("uid") @Nullable String uid, @Query("page") @Nullable String page, @Query("type") @Nullable String type, @Query("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * Same request as getHomePageList plus the Is-Need-Cache header, which Retrofit writes as the
     * text true or false. Every default bridge in this file that fills isNeedCache ends here with
     * false when the flag was left out.
     */
    @GET("user/getHomePageList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHomePageListWithCache(@Query("uid") @Nullable String uid, @Query("page") @Nullable String page, @Query("type") @Nullable String type, @Query("sort_type") @Nullable String sortType,@Header("Is-Need-Cache")boolean isNeedCache, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * is_need_private is a primitive int, so it is always sent, 0 included, while page drops out
     * when null.
     */
    @FormUrlEncoded
    @POST("Article/getUserArticle")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserArticles(@Field("page") @Nullable String page, @Field("is_need_private") int is_need_private, @NotNull Continuation<? super ApiModel<Rows<DiscoveryInfo>>> continuation);

    /**
     * Sends one category id and expects a bare string inside ApiModel.
     */
    @FormUrlEncoded
    @POST("Seen/recommendWikiCategory")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object recommendWikiCategory(@Field("category_id") @Nullable String categoryId, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * Shares the ArticleAndBlankInfoList answer type with getUserBlank, getGuideList and
     * getUserArticleList, so a change to that entity reaches all four.
     */
    @FormUrlEncoded
    @POST("User/BindArticleList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getBindArticleList(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    /**
     * The leading slash takes this path from the host root. start_id is declared non-null and
     * carries the paging cursor; a null uid is left out of the query.
     */
    @GET("/Favorite/NoteList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFavoriteNoteList(@Query("uid") @Nullable String uid, @Query("start_id") @NotNull String start_id, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    /**
     * A POST with neither form encoding nor fields, so Retrofit sends an empty body.
     */
    @POST("Member/IsDefaultNick")
    @NotNull
    Observable<ApiModel<DefaultNick>> isDefaultNick();

    /**
     * Pages a user's notes by the page string; search_type filters them. Both are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("User/getusernote")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserNotes(@Field("uid") @Nullable String uid, @Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);

    /**
     * Differs from getUserBlankList in path (user/… here, Blank/… there), in taking uid and
     * search_type, and in answering with ArticleAndBlankInfoList rather than Rows.
     */
    @FormUrlEncoded
    @POST("user/getUserBlank")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserBlank(@Field("uid") @Nullable String uid, @Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    /**
     * Same three-part answer type as getUserBlank but with no uid, so the list is not tied to a
     * passed user.
     */
    @FormUrlEncoded
    @POST("Guide/getGuideList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getGuideList(@Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    /**
     * Takes only the continuation, so the POST has no parameters and an empty body; the payload is
     * typed Object.
     */
    @POST("IdeaBook/ReadReceipt")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getIdeaBookReadReceipt(@NotNull Continuation<? super ApiModel<Object>> continuation);

    /**
     * obj_id names the object whose interest tags are wanted; when null it is omitted and the
     * server receives an empty form.
     */
    @FormUrlEncoded
    @POST("tag/interesttag")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getInterestTags(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<RecommendTag>>> continuation);

    /**
     * Records a browse of obj_id. The answer is typed Object, so only the ApiModel envelope
     * carries meaning to a caller.
     */
    @Headers({"isCoroutinesApi:1"})
    @POST("Browse/add")
    @FormUrlEncoded
    @Nullable
    Object addBrowseRecord(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<Object>> continuation);

    /**
     * page is an int and always sent, so callers choose the first page number themselves; note_id
     * drops out when null.
     */
    @FormUrlEncoded
    @POST("recommend/videoList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getVideoList(@Field("note_id")@Nullable String noteId, @Field("page")int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * Deletes by photo_id; the answer is a string inside ApiModel.
     */
    @FormUrlEncoded
    @POST("Photo/deleteone")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object deletePhoto(@Field("photo_id") @Nullable String photoId, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * cmt_id picks one comment of obj_id, answered as a CommentListInfo rather than a paged list.
     */
    @FormUrlEncoded
    @POST("Comment/BaseComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getBaseComment(@Field("obj_id") @Nullable String objId, @Field("cmt_id") @Nullable String cmtId, @NotNull Continuation<? super ApiModel<CommentListInfo>> continuation);

    /**
     * Hot comments of one object in a single call, with no paging field.
     */
    @FormUrlEncoded
    @POST("Comment/HotListing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHotComments(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * page (int, always sent) and sort_type select a page of comments from
     * Comment/InvalidMasterList.
     */
    @FormUrlEncoded
    @POST("Comment/InvalidMasterList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getInvalidMasterComments(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * Builds exactly the same request as getCommentListing below (path, fields, answer type), so
     * either can serve a caller.
     */
    @FormUrlEncoded
    @POST("Comment/listing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getCommentList(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * Unlike getHotComments, answers with the combined CommentListInfo rather than a list.
     */
    @FormUrlEncoded
    @POST("Comment/HotNewlisting")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHotNewComments(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<CommentListInfo>> continuation);

    @FormUrlEncoded
    @POST("Comment/listing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getCommentListing(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * Pages the replies under cmt_id by start_id, a cursor from the previous page, rather than by
     * page number; sort_type sets their order.
     */
    @FormUrlEncoded
    @POST("Comment/sublisting")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getSubComments(@Field("obj_id") @Nullable String objId, @Field("cmt_id") @Nullable String cmtId,
                          @Field("start_id") @Nullable String start_id,@Field("sort_type") @Nullable String sort_type,@NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * Both ids are needed to address one comment; a null one is omitted from the form.
     */
    @FormUrlEncoded
    @POST("Comment/delcomment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object deleteComment(@Field("obj_id") @Nullable String objId, @Field("comment_id") @Nullable String commentId, @NotNull Continuation<? super ApiModel<String>> continuation);


    /**
     * Twelve optional fields, each dropped when null. The RxJava twin AddComment posts to the same
     * path with only the first seven and parses into a different PostResultWithId class, so the
     * two are not interchangeable for callers that read the answer.
     */
    @FormUrlEncoded
    @POST("Comment/addComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object addComment(@Field("type") @Nullable String type, @Field("parentid") @Nullable String parentid, @Field("obj_id") @Nullable String objId, @Field("content") @Nullable String content, @Field("act_from") @Nullable String actFrom, @Field("act_params") @Nullable String actParams, @Field("mention_list_json") @Nullable String mentionListJson, @Field("url_struct_list_json") @Nullable String urlStructListJson, @Field("show_id") @Nullable String showId,@Field("statSign") @Nullable String statSign,@Field("session_id") @Nullable String session_id,@Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<PostResultWithId>> continuation);

    /**
     * Same two fields as topComment; the path alone decides whether the comment is pinned or
     * unpinned.
     */
    @FormUrlEncoded
    @POST("Comment/DelTopComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object deleteTopComment(@Field("obj_id") @Nullable String objId, @Field("comment_id") @Nullable String commentId, @NotNull Continuation<? super ApiModel<String>> continuation);

    @FormUrlEncoded
    @POST("Comment/TopComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object topComment(@Field("obj_id") @Nullable String objId, @Field("comment_id") @Nullable String commentId, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * RxJava forms of addComment, deleteComment, topComment and deleteTopComment (the older AddAndDeleteCommentModel).
     */
    @FormUrlEncoded
    @POST("Comment/addComment")
    Observable<ApiModel<com.lorroro.m.entity.PostResultWithId>> AddComment(@Field("type") String type, @Field("parentid") String parentid, @Field("obj_id") String objId, @Field("content") String content, @Field("act_from") String actFrom, @Field("act_params") String actParams, @Field("mention_list_json") String mentionListJson);

    @FormUrlEncoded
    @POST("Comment/delcomment")
    Observable<ApiModel<String>> DeleteComment(@Field("obj_id") String objId, @Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("Comment/TopComment")
    Observable<ApiModel<String>> TopComment(@Field("obj_id") String objId, @Field("comment_id") String commentId);

    @FormUrlEncoded
    @POST("Comment/DelTopComment")
    Observable<ApiModel<String>> DelTopComment(@Field("obj_id") String objId, @Field("comment_id") String commentId);

    /**
     * Same request as getNoteStickerList above, kept as a second name.
     */
    @FormUrlEncoded
    @POST("note/getStickers")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getNoteStickers(@Field("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<NoteTagInfo>> continuation);

    /**
     * A null status is left out of the form. The answer is a plain List inside ApiModel, not a
     * paged wrapper.
     */
    @FormUrlEncoded
    @POST("Member/EmblemList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getEmblemList(@Field("status") @Nullable String status, @NotNull Continuation<? super ApiModel<List<EmblemAdorn>>> continuation);

    /**
     * Pages the caller's own blanks by page only; compare getUserBlank, which takes a uid.
     */
    @FormUrlEncoded
    @POST("Blank/getUserBlank")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserBlankList(@Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<Rows<DiscoveryInfo>>> continuation);

    /**
     * Takes only page, so whose notes come back is decided by the request's own context rather
     * than an argument.
     */
    @FormUrlEncoded
    @POST("user/mynote")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getMyNotes(@Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);

    /**
     * GET with uid and an int page in the query; page is always present, uid only when non-null.
     */
    @GET("user/getallfavorite")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getAllFavorites(@Query("uid")@Nullable String uid, @Query("page")int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    /**
     * start_id is a cursor: pass the value from the previous answer, or null to leave it out.
     */
    @FormUrlEncoded
    @POST("Special/favoritelist")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getSpecialFavoriteList(@Field("start_id")@Nullable String start_id, @NotNull Continuation<? super ApiModel<DiscoveryAndBannerInfo>> continuation);

    @FormUrlEncoded
    @POST("User/FamilyAlbum")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFamilyAlbum(@Field("uid")@NotNull String uid, @Field("page") int page, @NotNull Continuation<? super ApiModel<PhotoAlbum>> continuation);

    /**
     * Note the path User/getUserArticle, distinct from Article/getUserArticle used by
     * getUserArticles, with a different answer type too.
     */
    @FormUrlEncoded
    @POST("User/getUserArticle")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserArticleList(@Field("uid")@Nullable String uid,@Field("search_type")@Nullable String search_type, @Field("page")@Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    /**
     * Sends the typed text as content and expects brand matches for a comment.
     */
    @FormUrlEncoded
    @POST("Comment/SearchBrand")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object searchCommentBrand(@Field("content") @Nullable String content, @NotNull Continuation<? super ApiModel<CommentBrandList>> continuation);

    /**
     * One emblem type per call; the answer is a string inside ApiModel.
     */
    @FormUrlEncoded
    @POST("Member/ManageEmblem")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object manageEmblem(@Field("emblem_type") @Nullable String emblemType, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * type is an int and always sent; start_id pages.
     */
    @FormUrlEncoded
    @POST("user/getFavoriteInfo")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFavoriteInfo(@Field("start_id") @Nullable String startId, @Field("type") int type, @NotNull Continuation<? super ApiModel<DiscoveryAndBannerInfo>> continuation);

    /**
     * is_dynamic is a string field here, so callers must pass its text form.
     */
    @FormUrlEncoded
    @POST("Member/GetEmblem")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getEmblem(@Field("emblem_type") @Nullable String emblemType, @Field("is_dynamic") @Nullable String isDynamic, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * Observable forms of the emblem endpoints for the emblem screens' EmblemViewModel (com.entity.EmblemAdorn),
     * and the emblems that a designer (uid) wears.
     */
    @FormUrlEncoded
    @POST("Member/DesignerEmblemList")
    Observable<ApiModel<List<com.entity.EmblemAdorn>>> getDesignerEmblemListObservable(@Field("uid") @Nullable String uid);

    /**
     * Same request as getEmblemList, emitted once through an Observable instead of a suspend call.
     */
    @FormUrlEncoded
    @POST("Member/EmblemList")
    Observable<ApiModel<List<com.entity.EmblemAdorn>>> getEmblemListObservable(@Field("status") @Nullable String status);

    /**
     * Rx twin of manageEmblem with the same single field.
     */
    @FormUrlEncoded
    @POST("Member/ManageEmblem")
    Observable<ApiModel<String>> manageEmblemObservable(@Field("emblem_type") @Nullable String emblemType);

    /**
     * Rx twin of getEmblem; both fields drop out when null.
     */
    @FormUrlEncoded
    @POST("Member/GetEmblem")
    Observable<ApiModel<String>> getEmblemObservable(@Field("emblem_type") @Nullable String emblemType, @Field("is_dynamic") @Nullable String isDynamic);

    @POST("Position/get/{module}")
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @Nullable
    Object getPosition(@Path("module") @NotNull String module, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

    /**
     * page and search_type are ints, always sent; uid, keyword and type drop out when null.
     */
    @FormUrlEncoded
    @POST("user/SearchInHomepage")
    @NotNull
    Observable<ApiModel<SearchUserContentBean>> searchInHomepage(@Field("page") int page, @Field("uid") @Nullable String uid, @Field("keyword") @Nullable String keyword, @Field("search_type") int searchType, @Field("type") @Nullable String type);

    /**
     * Calls for the home screen and start-up. All are suspend calls except getStartIcon, and
     * searchTag, getMsgCount, getInstantIcon and getDynamicCount also send enableToast:0.
     */
    interface HomePage {
        /**
         * Both arguments are ints, so both fields are always present, zeros included.
         */
        @FormUrlEncoded
        @POST("SearchTag/GetTag")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object searchTag(@Field("type") int type, @Field("is_open_app") int isOpenApp, @NotNull Continuation<? super ApiModel<SearchHintListEntity>> continuation);

        /**
         * POST with no fields, so the body is empty.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Member/DefaultTab")
        @Nullable
        Object getDefaultTab(@NotNull Continuation<? super ApiModel<TabInfo>> continuation);

        @GET
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object fetchUrl(@Url @Nullable String url, @NotNull Continuation<? super ResponseBody> continuation);

        /**
         * The answer type is written fully qualified but is the same com.entity.CountInfo that
         * getDynamicCount uses.
         */
        @GET("Msg/count")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getMsgCount(@NotNull Continuation<? super ApiModel<com.entity.CountInfo>> continuation);

        /**
         * Sends the install channel and expects a HotPatchUrl.
         */
        @FormUrlEncoded
        @POST("appinit/detectRepairPack")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object detectRepairPack(@Field("channel") @Nullable String channel, @NotNull Continuation<? super ApiModel<HotPatchUrl>> continuation);

        /**
         * Rx call with no parameters; the POST body is empty.
         */
        @POST("AppInit/getStartIcon")
        @NotNull
        Observable<ApiModel<StartTabBeans>> getStartIcon();

        /**
         * No arguments; expects a PublishInfoEntity.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("release/index")
        @Nullable
        Object getReleaseIndex(@NotNull Continuation<? super ApiModel<PublishInfoEntity>> continuation);

        /**
         * Both sizes are ints, always sent; the caller supplies the screen's dimensions.
         */
        @FormUrlEncoded
        @POST("AppInit/getStartPhoto")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getStartPhoto(@Field("screen_width") int screenWidth, @Field("screen_height") int screenHeight, @NotNull Continuation<? super ApiModel<LogoEntity>> continuation);

        /**
         * index is an int, so index 0 is sent explicitly.
         */
        @FormUrlEncoded
        @POST("AppInit/getInstantIcon")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getInstantIcon(@Field("index") int index, @NotNull Continuation<? super ApiModel<BubbleInfo>> continuation);

        /**
         * GET with no parameters, expecting counts in a CountInfo.
         */
        @GET("dynamic/count")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getDynamicCount(@NotNull Continuation<? super ApiModel<CountInfo>> continuation);

        /**
         * POST with no body whose answer is typed Object.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("userGrowth/accessCount")
        @Nullable
        Object getAccessCount(@NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Answers with the same CountInfo type as the message and dynamic counts.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Msg/visitorcount")
        @Nullable
        Object getVisitorCount(@NotNull Continuation<? super ApiModel<CountInfo>> continuation);

        /**
         * POST with no parameters; the answer is parsed as an EmblemEntity.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Imhx/Popup")
        @Nullable
        Object getPopup(@NotNull Continuation<? super ApiModel<EmblemEntity>> continuation);

        /**
         * Position/Get/HomeFloat fills the same path scheme that getPosition builds from a module
         * name, but as a fixed path.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Position/Get/HomeFloat")
        @Nullable
        Object getHomeFloat(@NotNull Continuation<? super ApiModel<HomeFloatEntity>> continuation);
    }

    /**
     * Feed calls: the main and merged feed lists, feed actions and first-run decoration setup. One
     * default bridge fills isNeedCache for getFeedsListNew.
     */
    interface Feeds {
        /**
         * Same request as blockDynamicObservable below, in suspend form.
         */
        @FormUrlEncoded
        @POST("Dynamic/blockMock")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object blockDynamic(@Field("obj_id") @Nullable String objId,@NotNull  Continuation<? super ApiModel<String>> continuation);

        /**
         * is_skip is an int and always sent.
         */
        @FormUrlEncoded
        @POST("member/InitDecoration")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object initDecoration(@Field("is_skip") int isSkip, @NotNull Continuation<? super ApiModel<NewUserGuide>> continuation);

        /**
         * POST with no body, expecting subscription status.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("appInit/checkstatus")
        @Nullable
        Object checkStatus(@NotNull Continuation<? super ApiModel<SubscribeInfo>> continuation);

        /**
         * GET with no parameters; the answer is a plain List of FeedInfo.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @GET("Appinit/GetFeaturedList")
        @Nullable
        Object getFeaturedList(@NotNull Continuation<? super ApiModel<List<FeedInfo>>> continuation);

        /**
         * page is an int and always sent; area_code, city_name and current_time are strings and
         * drop out when null.
         */
        @FormUrlEncoded
        @POST("ExploreShop/GetExploreShopList")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getExploreShopList(@Field("area_code") @Nullable String areaCode, @Field("city_name") @Nullable String cityName, @Field("current_time") @Nullable String currentTime, @Field("page") int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * Pages by start_id; the answer is the nested Feed.FeedList type.
         */
        @FormUrlEncoded
        @POST("dynamic/list3_0")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getFeedList(@Field("start_id") @Nullable String startId, @NotNull Continuation<? super ApiModel<Feed.FeedList>> continuation);

        /**
         * refresh is required and start_id pages. Is-Need-Cache is written as true or false; see
         * the bridge below for callers that leave it out.
         */
        @FormUrlEncoded
        @POST("Dynamic/getMergedList3_0")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getFeedsListNew(@Field("start_id") @Nullable String startId, @Field("refresh") @NotNull String refresh, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<Feed>> continuation);

        /**
         * Sends one answer to a micro survey as a question and option id pair.
         */
        @FormUrlEncoded
        @POST("microSurvey/add")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object addMicroSurvey(@Field("question_id") @Nullable String questionId, @Field("option_id") @Nullable String optionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * type is an int and always sent; the answer is a list of users.
         */
        @FormUrlEncoded
        @POST("Member/RecommendFollowV2")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getRecommendFollow(@Field("type") int type, @NotNull Continuation<? super ApiModel<ApiList<HhzSimpleUserInfo>>> continuation);

        /**
         * Rx twin of blockDynamic with the same single field.
         */
        @FormUrlEncoded
        @POST("Dynamic/blockMock")
        @NotNull
        Observable<ApiModel<String>> blockDynamicObservable(@Field("obj_id") @Nullable String objId);

        /**
         * Bridge for Kotlin calls to getFeedsListNew that leave out isNeedCache.
         */
        final class DefaultImpls {
            // Applies the default value (false) of isNeedCache when bit 4 of the mask is set.
            public static Object getFeedsListNewDefault(Feeds feeds, String startId, String refresh, boolean isNeedCache, Continuation continuation, int mask,
                    Object handler) {
                // A non-null handler marks a super call, which the bridge refuses.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFeedsListNew");
                }
                // isNeedCache is argument 2 (startId 0, refresh 1), so its bit is 1 << 2 = 4. Mask
                // 4 sends Is-Need-Cache false whatever was passed; mask 0 keeps the caller's
                // value.
                return feeds.getFeedsListNew(startId, refresh, (mask & 4) != 0 ? false : isNeedCache, continuation);
            }
        }
    }


    /**
     * Banner, activity and floating-banner calls, mixing one Rx call with suspend calls.
     */
    interface TopicBanner {
        /**
         * page is an int; the answer is Rows of BannerActivity.
         */
        @NotNull
        @POST("Activity/listing2_0")
        @FormUrlEncoded
        Observable<ApiModel<Rows<BannerActivity>>> listBannerActivities(@Field("page") int page);

        /**
         * Pages by the start_id cursor; null leaves it out for the first page.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Activity/NewInterestingActivity")
        @FormUrlEncoded
        Object getInterestingActivities(@Nullable @Field("start_id") String startId, @NotNull Continuation<? super ApiModel<ActivityList>> continuation);

        /**
         * POST with no body, expecting Rows of tag strings.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("guide/getrecommendtags")
        Object getRecommendTags(@NotNull Continuation<? super ApiModel<Rows<String>>> continuation);


        /**
         * obj_id selects whose show info comes back as a BannerGuide.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Recommend/getAppShowInfo")
        Object getAppShowInfo(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<BannerGuide>> continuation);

        /**
         * Suspend form of Recommend/getBanner, parsed as com.entity.ContentInfo.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Recommend/getBanner")
        Object getRecommendBanner(@Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * Same request as getRecommendBanner, parsed into the other, fully qualified ContentInfo
         * class, so the two twins hand callers different types.
         */
        @FormUrlEncoded
        @POST("Recommend/getBanner")
        Observable<ApiModel<com.lorroro.m.entity.ContentInfo>> getRecommendBannerObservable(@Field("type") @Nullable String type);


        /**
         * GET with uid in the query; a null uid is dropped.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET("Position/getmyfloatbanner")
        Object getFloatBanner(@Query("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * GET keyed by note_id in the query.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET("Position/photoDetailFloatBanner")
        Object getPhotoDetailFloatBanner(@Query("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

        /**
         * Closing needs both the position type and the banner list id; the answer is parsed as
         * ContentInfo.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Position/close")
        Object closePositionBanner(@Field("position_type") @Nullable String positionType, @Field("banner_list_id") @Nullable String bannerListId, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

    }

    /**
     * Experience channel search calls, both suspend.
     */
    interface  Experience{

        /**
         * page is an int and always sent; the other three strings drop out when null, including
         * the field named form.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("search/getChannelData")
        public Object getChannelData(@Field("keyword")@Nullable String keyword, @Field("form")@Nullable String form, @Field("page") int page,@Field("search_type")@Nullable String searchType, @NotNull Continuation<? super ApiModel<Rows<ExperienceInfo>>>continuation);

        /**
         * Sends the chosen channel_type; the answer is Rows of strings.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("Search/setNaviZone")
        public Object setNaviZone(@Field("channel_type")@Nullable String channelType,  @NotNull Continuation<? super ApiModel<Rows<String>>>continuation);
    }

    /**
     * Start-up checks: user rights, preset and common text, A/B tests, content sync and version
     * info.
     */
    interface CheckVersion {


        /**
         * GET with no parameters; the answer is the UserRights type from the account module.
         */
        @GET("right/getuserrights")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getUserRights(@NotNull Continuation<? super ApiModel<UserRights>> continuation);

        /**
         * Shares the AppInfo answer type with getCommonSet, on a different path.
         */
        @GET("preset_text")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getPresetText(@NotNull Continuation<? super ApiModel<AppInfo>> continuation);

        /**
         * POST with no body, expecting an ABTestEntity.
         */
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("abtest")
        public Object getAbTest(@NotNull Continuation<? super ApiModel<ABTestEntity>> continuation);

        /**
         * The value goes out as the form field "form".
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @POST("abtest/manager")
        @Nullable
        public Object getAbTestManager(@Field("form") @Nullable String form, @NotNull Continuation<? super ApiModel<ABManagerEntity>> continuation);

        /**
         * Integer, not int: a null sync leaves isSync out of the form, while a value goes as its
         * decimal text (1 is sent as "1").
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Async/ChangeContentSync")
        Object changeContentSync(@Nullable @Field("isSync") Integer sync, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        /**
         * Same boxed-Integer rule as changeContentSync: null omits type. Both answer as AppUpdate.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Async/AddAppContentSync")
        Object addAppContentSync(@Nullable @Field("type") Integer type, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        /**
         * GET with the install channel as a query parameter.
         */
        @GET("Appinit/GetVersionInfo")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getVersionInfo(@Query("channel") @Nullable String channel, @NotNull Continuation<? super ApiModel<AppUpdate>> continuation);

        /**
         * Another parameterless GET answered as AppInfo.
         */
        @GET("common_set")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getCommonSet(@NotNull Continuation<? super ApiModel<AppInfo>> continuation);
    }

    /**
     * Plain download of a caller-given URL.
     */
    interface DownLoad1 {
        @GET
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object downloadFile(@Url @Nullable String url, @NotNull Continuation<? super ResponseBody> continuation);
    }

    /**
     * Blacklisting, following and chat-start calls, most declared twice, as Rx and suspend.
     */
    interface UserOperation {
        /**
         * Rx twin of pullUserBlack below: same path and the same beblacked_uid field.
         */
        @FormUrlEncoded
        @POST("interaction/Ban")
        @NotNull
        Observable<ApiModel<String>> ban(@Field("beblacked_uid") @Nullable String uid);

        /**
         * Suspend form of ban.
         */
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("interaction/Ban")
        Object pullUserBlack(@Field("beblacked_uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Suspend form of cancelBan.
         */
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        Object cancelUserBlack(@Field("beblacked_uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx twin of cancelUserBlack.
         */
        @FormUrlEncoded
        @POST("interaction/cancelBan")
        @NotNull
        Observable<ApiModel<String>> cancelBan(@Field("beblacked_uid") @Nullable String uid);

        /**
         * All seven fields are optional strings, and any null one is left out of the form.
         */
        @POST("Interaction/Follow")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<RelationShipInfo>> follow(@Field("befollowed_uid") @Nullable String befollowed_uid, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Suspend twin of follow, with the same seven fields and the same RelationShipInfo answer.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("Interaction/Follow")
        @FormUrlEncoded
        Object followUser(@Field("befollowed_uid") @Nullable String befollowed_uid, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);


        /**
         * Rx unfollow; same seven optional fields as follow, each dropped when null.
         */
        @POST("Interaction/Unfollow")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<RelationShipInfo>> unfollow(@Field("befollowed_uid") @Nullable String befollowed_uid, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Suspend twin of unfollow.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Interaction/Unfollow")
        @FormUrlEncoded
        Object unFollowUser(@Nullable @Field("befollowed_uid") String befollowed_uid, @Nullable @Field("act_from") String act_from, @Nullable @Field("act_params") String act_params, @Nullable @Field("show_id") String show_id, @Nullable @Field("statSign") String statSign, @Nullable @Field("session_id") String session_id, @Nullable @Field("c_id") String c_id, @NotNull Continuation<? super ApiModel<RelationShipInfo>> continuation);

        /**
         * Starts a chat with designer_uid; the answer is a ChatInfo.
         */
        @POST("imhx/StartTalk")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<ChatInfo>> startTalk(@Field("designer_uid") @Nullable String uid);


        /**
         * Suspend twin of startTalk.
         */
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("imhx/StartTalk")
        @FormUrlEncoded
        Object startTalkSuspend(@Nullable @Field("designer_uid") String designer_uid, @NotNull Continuation<? super ApiModel<ChatInfo>> continuation);

        /**
         * befollowed_uids carries several ids in one string; how they are joined is up to the
         * caller. The six tracking fields match follow's and each drops out when null.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("Member/MutiFollow")
        @FormUrlEncoded
        Object multiFollowUser(@Field("befollowed_uids") @Nullable String befollowed_uids,
                              @Field("act_from") @Nullable String act_from,
                              @Field("act_params") @Nullable String act_params,
                              @Field("show_id") @Nullable String show_id,
                              @Field("statSign") @Nullable String statSign,
                              @Field("session_id") @Nullable String session_id,
                              @Field("c_id") @Nullable String c_id,
                              @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx twin of multiFollowUser.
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

    /**
     * Profile settings: nick, watermark, picture tags, cover, interests, phone and browse setting.
     */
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
         * Both ints, always sent.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("member/setwatermarking")
        @FormUrlEncoded
        Object setWatermarking(@Field("isopen") int isopen, @Field("watermarking_type") int watermarking_type, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx; both fields drop out when null.
         */
        @NotNull
        @POST("member/setusernick")
        @FormUrlEncoded
        Observable<ApiModel<String>> setUserNick(@Field("nick") @Nullable String nick,
                                                 @Field("nonstandard") @Nullable String nonstandard);

        /**
         * GET with no parameters; the answer is a plain List of ServiceScope.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @GET("Designer/serviceScope")
        @Nullable
        Object getServiceScope(@NotNull Continuation<? super ApiModel<List<ServiceScope>>> continuation);


        /**
         * A GET with no parameters; its answer is a string inside ApiModel.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @GET("Member/AgreeUserPro")
        @Nullable
        Object agreeUserPro(@NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Observable forms of the first-start decoration step (SetDecorationViewModel): the interest
         * icons offered to a user who is not decorating, the decoration status with its house type
         * and start day (answered with the guide page to open), and the chosen interests.
         */
        @GET("Member/InterestIcons")
        Observable<ApiModel<List<UserIcon>>> getUserIcons();

        /**
         * Capital-M Member/InitDecoration, also posted by Feeds.initDecoration as
         * member/InitDecoration with only is_skip. Here status, house type and start time are sent
         * instead.
         */
        @FormUrlEncoded
        @POST("Member/InitDecoration")
        Observable<ApiModel<NewUserGuide>> setDecorationStatus(@Field("decoration_status") String decorationStatus,
                                                              @Field("house_type") String houseType, @Field("start_time") String startTime);

        /**
         * interest carries the chosen ids in a single string.
         */
        @FormUrlEncoded
        @POST("Member/SetInterest")
        Observable<ApiModel<String>> setInterestIcons(@Field("decoration_status") String decorationStatus, @Field("interest") String interestIds);

        //设置封面
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @FormUrlEncoded
        @POST("Member/setCover")
        public Object setCover(@Field("crop_pic_id") @Nullable String cropPicId, @Field("ori_pic_id") @Nullable String oriPicId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx POST with no body, expecting BindPhoneInfo.
         */
        @POST("member/getPhone")
        @NotNull
        Observable<ApiModel<BindPhoneInfo>> getPhone();

        /**
         * isopen is an int and always sent.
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
     * Complaint reasons and the complaint report. In addComplain every string field drops out when
     * null, while c_type is an int and always sent.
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
        Object addComplain(@Field("msg") @Nullable String msg, @Field("from") @Nullable String from, @Field("type") @Nullable String type,   @Field("phone_type")@Nullable String phone_type, @Field("phone_ver")@Nullable String phone_ver, @Field("app_ver") @Nullable String app_ver, @Field("dest") @Nullable String dest, @Field("c_type") int c_type, @NotNull Continuation<? super ApiModel<String>> continuation);


    }

    /**
     * Follow, fan and blacklist lists. getFollowsAndFansCount returns an RxJava 1 rx.Observable,
     * which Retrofit can only build with an RxJava 1 call adapter on the instance that creates
     * this interface.
     */
    interface UserList{
        /** RxJava 1 form of CommunityApi's getFollowAndFans (the older AttentionAndFansModel). */
        @FormUrlEncoded
        @POST("Member/getFollowAndFans")
        rx.Observable<ApiModel<com.lorroro.m.entity.UserCounter>> getFollowsAndFansCount(@Field("uid") String uid);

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
         * POST with no body; the answer is an ApiList of users.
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
     * Login flows. getWechatAccessToken uses an absolute URL, so Retrofit ignores the base URL,
     * and it parses the bare WechatEntity without the ApiModel envelope. login takes fifteen
     * optional fields and sends only the non-null ones, so one method serves every login type.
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


        /**
         * nick is declared non-null, but Retrofit drops a null field here as elsewhere.
         */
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

    /**
     * Logout request.
     */
    interface LogOut{
        //退出登录
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("login/logout")
        Object logout(@NotNull Continuation<? super ApiModel<String>> continuation);

    }

    /**
     * Tag calls for photos and search.
     */
    interface Tag {
        /**
         * POST with no body, expecting a PhotoTagEntity.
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
         * GET with keyword and s_type in the query, each dropped when null.
         */
        @Nullable
        @GET("Search/searchrecommend")
        @Headers({"isCoroutinesApi:1"})
        Object searchRecommend(@Query("keyword") @Nullable String keyword, @Query("s_type") @Nullable String s_type, @NotNull Continuation<? super ApiModel<TagClickImageEntity>> continuation);

        /**
         * Sends the keyword and expects recommended tags.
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
     * Search helpers: share info, associated words, aggregated tags, tabs and tag checking.
     */
    interface newSearch {

        /**
         * Answers with the share info for a keyword.
         */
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
         * The answer is an ArrayList of AggregationItem directly inside ApiModel.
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
         * Five optional strings, each dropped when null; the Java parameter word is sent as
         * keyword. enableToast:0 goes along as a second header.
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

    interface  Search{
        @Nullable
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @FormUrlEncoded()
        @POST("Search/GetRankingMergeInfo")
        Object getRankingMergeInfo(@Field("type")@Nullable String type , @NotNull Continuation<? super ApiModel<RankingMergeInfoBean>> continuation);

        /**
         * Same field and headers as getRankingMergeInfo, on a different path and answer type.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @FormUrlEncoded
        @POST("Search/GetMergeInfo")
        Object getMergeInfo(@Field("type")@Nullable String type , @NotNull Continuation<? super ApiModel<MergeInfoBean>> continuation);

        /**
         * GET with type in the query; the answer type is shared with getMergeInfo.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @GET(value = "Search/GetChannelSearchDiscovery")
        Object getChannelSearchDiscovery(@Query("type") @Nullable String type , @NotNull Continuation<? super ApiModel<MergeInfoBean>> continuation);

    }

    /**
     * Discover and search association calls.
     */
    interface Discover{

        /**
         * POST with no body, expecting the category index.
         */
        @Nullable
        @Headers({"isCoroutinesApi:1"})
        @POST("decorationtab/Index")
        Object getDecorationTabIndex(@NotNull Continuation<? super ApiModel<FitmentCategoryEntity>> continuation);

        /**
         * Search by keyword; the answer is Rows of users.
         */
        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @FormUrlEncoded
        @POST("Search/getDecoCompanyList")
        Object getDecoCompanyList(@Field("keyword") @Nullable String keyword, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);


        /**
         * A POST whose three values ride in the query string, so the body is empty. A null value
         * is dropped from the URL.
         */
        @NotNull
        @POST("Search/getAssociationList")
        Observable<ApiModel<AssociationBean>>
        getAssociationList(@Query("keyword") @Nullable String keyword, @Query("type") @Nullable String type, @Query("s_type") @Nullable String s_type);



        /**
         * Same keyword-to-user-rows shape as getDecoCompanyList, on a different path.
         */
        @Nullable
        @Headers({
                "isCoroutinesApi:1"
        })
        @FormUrlEncoded
        @POST("Search/getDesignerList")
        Object getDesignerList(@Field("keyword") @Nullable String keyword, @NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);



        /**
         * Sends the keyword and expects a TagListInfo.
         */
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("topic/getassociation")
        @FormUrlEncoded
        Object getTopicAssociation(@Field("keyword") @Nullable String keyword,
                                   @NotNull Continuation<? super ApiModel<TagListInfo>> continuation);

        // the tags that match a typed word (MutiSearchFragment's suggestions)
        @Headers({
                "isCoroutinesApi:1"
        })
        @Nullable
        @POST("tag/match")
        @FormUrlEncoded
        Object getMatchTags(@Field("keyword") @Nullable String keyword, @Field("type") @Nullable String type,
                            @NotNull Continuation<? super ApiModel<TagListInfo>> continuation);
    }

    /**
     * Comment list for articles.
     */
    interface Article{
        //请求更新后评论接口
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        @POST("Comment/NewListing")
        @FormUrlEncoded
        Object getNewListing(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    }

    /**
     * Question status calls in Rx and suspend form.
     */
    interface Questions{
        /**
         * Rx twin of setQuestionDynamicStatus, with the same status and q_id fields.
         */
        @FormUrlEncoded
        @POST("Question/SetDynamicStatus")
        io.reactivex.Observable<ApiModel<Object>> setQuestionDynamicStatusAsync(@Nullable @Field("status") String status,
                                                                       @Nullable @Field("q_id") String qId);
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Question/SetDynamicStatus")
        Object setQuestionDynamicStatus(@Nullable @Field("status") String status,
                                                                   @Nullable @Field("q_id") String qId,
                                        Continuation<? super ApiModel<Object>> continuation);
    }
    /**
     * Note detail and related-content calls, all but one plain suspend.
     */
    interface Note {
        /**
         * remark is sent so related topics can be matched to the note text.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/RelaTopic")
        Object getNoteRelatedTopics(@Field("remark") String remark, Continuation<? super ApiModel<PublishSearchEntity>> continuation);

        /**
         * POST with no body.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Topic/RelaTopic")
        Object getTopicRelatedTopics(Continuation<? super ApiModel<PublishSearchEntity>> continuation);

        /**
         * page is an int and always sent; compare getNotePhotoList, which has no paging and
         * answers with a plain List.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Note/RelaNoteByIdV2")
        Object getNoteRelatedPhotos(@Field("photo_id") String photo_id, @Field("page") int page,
                                              Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);
        /**
         * Older endpoint without page, answered as a List rather than an ApiList.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Note/RelaNoteById")
        Object getNotePhotoList(@Field("photo_id") String photo_id,
                                              Continuation<? super ApiModel<List<PhotoListInfo>>> continuation);
        /**
         * Sends note_id and expects an ApiList of IdeaBookInfo.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("note/RelaIdeabook")
        Object getNoteIdeaBooks(@Field("note_id") String note_id,
                                           Continuation<? super ApiModel<ApiList<IdeaBookInfo>>> continuation);
        /**
         * Builds the same request as getNoteStickers in this interface, answered with the same
         * NoteTagEntity.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("note/getStickers")
        Object getNoteStickersAlt(@Field("note_id") String note_id,
                                           Continuation<? super ApiModel<NoteTagEntity>> continuation);
        /**
         * The leading slash takes this path from the host root; there are no parameters.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Topic/getrecommendtopicfornote")
        Object getRecommendedTopicsForNote(Continuation<? super ApiModel<List<TopicInfo>>> continuation);
        /**
         * The argument note_id is sent as content_id. is_top is an Integer, so a null drops it
         * from the query and a value goes as its decimal text.
         */
        @Headers("isCoroutinesApi:1")
        @GET("right/contenttop")
        Object setContentTop(@Query("content_id") String note_id,@Query("is_top") Integer is_top, Continuation<? super ApiModel<String>> c);

        /**
         * Sends note_id and expects a plain List of DiscoveryInfo.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/RelaArticle")
        Object getNoteRelatedArticles(@Field("note_id") String noteId, Continuation<? super ApiModel<List<DiscoveryInfo>>> con);

        /**
         * Identical to getNewMasterComments_ below: same GET, query and answer type.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Comment/NewMasterList")
        Object getNewMasterComments(@Query("obj_id") String noteId,@Query("page") int page, Continuation<? super ApiModel<ApiList<CommentInfo>>> con);
        /**
         * Duplicate of getNewMasterComments.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Comment/NewMasterList")
        Object getNewMasterComments_(@Query("obj_id") String noteId,@Query("page") int page, Continuation<? super ApiModel<ApiList<CommentInfo>>> con);

        /**
         * Identical to getRecommendComments_ below.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("comment/getRecommendList")
        Object getRecommendComments(@Field("obj_id") String noteId, Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);
        /**
         * Duplicate of getRecommendComments.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("comment/getRecommendList")
        Object getRecommendComments_(@Field("obj_id") String noteId, Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

        /**
         * Same request and answer type as getNoteStickersAlt above.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/getStickers")
        Object getNoteStickers(@Field("note_id") String note_id, Continuation<? super ApiModel<NoteTagEntity>> continuation);

        /**
         * Three form fields; suggestsign and sugg_tag drop out when null, leaving just note_id.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/detail")
        Object getNoteDetail(@Field("note_id") String note_id, @Field("suggestsign") String suggestsign, @Field("sugg_tag") String sugg_tag, Continuation<? super ApiModel<PhotoListInfo>> continuation);

        /**
         * The argument named noteId is sent as pic_id.
         */
        @Headers("isCoroutinesApi:1")
        @GET("right/nowatermarkimage")
        Object getNoWatermarkImage(@Query("pic_id") String noteId, Continuation<? super ApiModel<PicEntity>> con);

        /**
         * Sends note_id and expects an ApiList of PicEntity.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Note/morenotes")
        Object getMoreNotes(@Field("note_id") String noteId, Continuation<? super ApiModel<ApiList<PicEntity>>> con);
    }

    /**
     * Rx recommendation list for a note.
     */
    interface Recommend {
        /**
         * GET with obj_id in the query.
         */
        @GET("note/recommend")
        Observable<ApiModel<Rows<ContentInfo>>> getNoteRecommendContent(@Query("obj_id") String noteId);
    }

    /**
     * Daily photo recommendation.
     */
    interface TodayRecommend {
        /**
         * date is passed through as text; this code fixes no format for it.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("recommend/dayphoto")
        Object getDayPhotoRecommend(@Field("date") String date, Continuation<? super ApiModel<RecommendEntity.RecommendInfo>> continuation);
    }

    /**
     * User-centre calls mixing suspend, Flowable and Observable returns.
     */
    interface UserManager {
        /**
         * Same request as User.getMemberInfo later in this file.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("member/getUserInfo")
        Object getMemberInfo(@Field("uid") String uid,
                                       Continuation<? super ApiModel<HZUserInfo>> continuation);

        /**
         * Same request as User.getArticleCollection.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("user/getArticleCollection")
        Object getArticleCollection(@Field("uid") String uid,
                                              Continuation<? super ApiModel<Rows<UserCenterDesignerWorks>>> continuation);

/**
 * Sends uid to DiaryBook/MainBookInfo, while DecorationDiary.getMainBookInfo sends diary_book_id
 * to the same path.
 */
@Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("DiaryBook/MainBookInfo")
        Object getDiaryBookInfo(@Field("uid") String uid,Continuation<? super ApiModel<DecorationDiaryBookInfo>> c);
        /**
         * GET with no parameters; getCurrentUserInfoAlt below builds the same request.
         */
        @Headers("isCoroutinesApi:1")
        @GET("member/getCurrUserInfo")
        Object getCurrentUserInfo(Continuation<? super ApiModel<UserManagerInfo>> con);

        /**
         * search_type and page are ints and always sent; the four strings drop out when null.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("user/getArticleByKeyword")
        Object getArticlesByKeyword(@Field("uid") String uid,
                                              @Field("keyword") String keyword,
                                              @Field("filter_keyword") String filter_keyword,
                                              @Field("search_type") int search_type,
                                              @Field("page") int page,
                                              @Field("pagename") String pagename, Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    /**
     * Same request as getUserRedDotSilently apart from the enableToast:0 header, which only that
     * twin sends.
     */
    @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("appInit/userreddot")
        Object getUserRedDot(@Field("feedback") int feedback, Continuation<? super ApiModel<PersonalDotBean>> con);

        /**
         * Twin of getUserRedDot that adds enableToast:0.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @FormUrlEncoded
        @POST("appInit/userreddot")
        Object getUserRedDotSilently(@Field("feedback") int feedback, Continuation<? super ApiModel<PersonalDotBean>> con);
        /**
         * Flowable POST with no body.
         */
        @POST("DesignerManageWork/getTabInfo")
        io.reactivex.Flowable<ApiModel<Rows<ManagerHomeArticleTitleBean>>> getManageWorkTabInfo();

        /**
         * is_show is an int and always sent.
         */
        @FormUrlEncoded
        @POST("DesignerManageWork/updateIsShow")
        io.reactivex.Flowable<ApiModel<String>> updateArticleShowStatus(@Field("article_id") String article_id, @Field("is_show") int is_show);

        /**
         * Answered with the nested HZUserInfo.UserTag type.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Creators/PersonLabel")
        Object getPersonLabel(@Field("uid") String uid, Continuation<? super ApiModel<HZUserInfo.UserTag>> con);

        /**
         * Same path as User.getCreativeActivity but without the Is-Need-Cache header.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Position/CreativeActivity")
        Object getCreativeActivityBanner(@Field("uid") String uid, Continuation<? super ApiModel<CreatorBannerEntity>> con);
        /**
         * Flowable; both fields drop out when null.
         */
        @FormUrlEncoded
        @POST("DesignerManageWork/getManageArticle")
        io.reactivex.Flowable<ApiModel<Rows<ContentInfo>>> getManageArticles(@Field("tab_id") String tab_id, @Field("uid") String uid);

        /**
         * Rx GET with no parameters.
         */
        @GET("Designer/GetDesignerArticle")
        io.reactivex.Observable<ApiModel<Rows<DiscoveryInfo>>> getDesignerArticles();

        /**
         * articles carries the whole chosen list in one string.
         */
        @POST("Designer/SetDesignerArticle")
        @FormUrlEncoded
        io.reactivex.Flowable<ApiModel<String>> setDesignerArticles(@Field("articles") String articles);
        /**
         * Same path as User.getHomePageBlock, without the cache header.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("User/GetHomePageBlock")
        Object getHomePageBlocks(@Field("uid") String uid, Continuation<? super ApiModel<ArrayList<NewHomePageBlockEntity>>> con);
        /**
         * article_id is an int here, unlike the string ids elsewhere, so it is always sent.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Designer/SetInformationAlertStatus")
        Object setInformationAlertStatus(@Field("article_id") int article_id, Continuation<? super ApiModel<String>> con);

        /**
         * POST with no body.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Position/Get/Tab5CreativeBanner")
        Object getCreativeCenterBanner(Continuation<? super ApiModel<CreatorCenterBanner>> con);

        /**
         * POST with no body.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Brand/LevelRights")
        Object getBrandLevelRights(Continuation<? super ApiModel<BrandUserInterestsEntity>> c);


        /**
         * type names which red dot to clear.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Member/DelServiceInfoRed")
        Object deleteServiceInfoRed(@Field("type") String type,
                                          Continuation<? super ApiModel<String>> continuation);

        /**
         * sort is dropped from the query when null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DesignerCourse/List")
        Object getDesignerCourseList(@Query("sort") String sort, Continuation<? super ApiModel<DesignerCoursesBean>> con);

        /**
         * GET with no parameters; the answer is a string.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Designer/OnboardPopup")
        Object getDesignerOnboardPopup(Continuation<? super ApiModel<String>> con);

        /**
         * POST with no body; enableToast:0 goes as a second header.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("Member/TabSettingList")
        Object getTabSettingList(Continuation<? super ApiModel<ArrayList<UserManagerMenuBean>>> c);

        /**
         * Builds exactly the same request as getCurrentUserInfo.
         */
        @Headers("isCoroutinesApi:1")
        @GET("member/getCurrUserInfo")
        Object getCurrentUserInfoAlt(Continuation<? super ApiModel<UserManagerInfo>> continuation);

        /**
         * The answer payload is a boxed Integer, so it can come back null.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Member/getDraftNum")
        Object getDraftNum(Continuation<? super ApiModel<Integer>> continuation);

        /**
         * GET with no parameters, answered as OldPhoto.
         */
        @Headers("isCoroutinesApi:1")
        @GET("User/getCount")
        Object getUserCount(Continuation<? super ApiModel<OldPhoto>> continuation);
    }





    /**
     * 统计上报
     */
    interface NetUtilMuti {
        @FormUrlEncoded
        @POST
        Observable<ApiModel<Object>> reportPageView(@Url String url,
                                                    @Field("event") String event,
                                                    @Field("pre_page") String pre_page,
                                                    @Field("current_page") String current_page,
                                                    @Field("uid") String uid,
                                                    @Field("tripper_id") String tripper_id,
                                                    @Field("is_login") int is_login);


        @FormUrlEncoded
        @POST
        Observable<ApiModel<Object>> reportEventWithParams(@Url String url, @Field("event") String event, @Field("params") String params, @Field("uid") String uid, @Field("tripper_id") String tripper_id, @Field("is_login") int is_login, @Field("network_type") String network_type, @Field("carrier") String carrier);

        /**
         * Posts only statSign to the caller's URL.
         */
        @FormUrlEncoded
        @POST
        Observable<ApiModel<Object>> reportStatSign(@Url String url, @Field("statSign") String statSign);
    }

    interface PublishArticle {

        /**
         * Rx twin of deleteArticleAsync.
         */
        @FormUrlEncoded
        @POST("Article/Delete")
        Observable<ApiModel<String>> deleteArticle(@Field("article_id") String article_id);

        /**
         * Suspend twin of deleteArticle.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/Delete")
        Object deleteArticleAsync(@Field("article_id") String article_id, Continuation<? super ApiModel<String>> c);

        /**
         * Declares article_id before client_type, while lockArticle declares them the other way
         * round, so positional callers must follow each method's own order.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/lockStatus")
        Object getArticleLockStatus(@Field("article_id") String article_id,
                                          @Field("client_type") String client_type,
                                          Continuation<? super ApiModel<ArticleLockInfo>> con);

        /**
         * client_type comes first here; see getArticleLockStatus for the reversed order.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/lock")
        Object lockArticle(@Field("client_type") String client_type,
                                 @Field("article_id") String article_id,
                                 Continuation<? super ApiModel<Object>> con);

        /**
         * Publishing answers with a Badge.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/publish")
        Object publishArticle(@Field("article_id") String article_id, @Field("is_origin") String is_origin, Continuation<? super ApiModel<Badge>> continuation);

        /**
         * a_p_id selects the space.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/getspaceinfo")
        Object getArticleSpaceInfo(@Field("a_p_id") String a_p_id, Continuation<? super ApiModel<HouseSpaceShowPicInfo>> continuation);

        /**
         * The spaces of a whole-house article, in their order (is_init 1 for a first publish). Path and fields made from the
         * caller's names (PublishHouseSpaceViewModel.getSpaceList): nothing in the tree names this endpoint.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/SpaceList")
        Object getArticleSpaceList(@Field("is_init") int is_init, @Field("article_id") String article_id, Continuation<? super ApiModel<ArrayList<HouseSpaceInfo>>> continuation);

        //获取文章详情
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/detail")
        Object getArticleDetail(@Field("article_id") String article_id, @Field("my_home") int my_home, @Field("sugg_tag")String sugg_tag,
         @Field("is_preview")String isPreview,Continuation<? super ApiModel<ArticleDetailsEntity.ArticleDetails>> con);

        /**
         * photo_list carries the space's photos in one string.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/EditSpaceInfo")
        Object editArticleSpaceInfo(@Field("article_id") String article_id,
                                          @Field("name") String name,
                                          @Field("photo_list") String photo_list,
                                          @Field("a_p_id")String a_p_id, Continuation<? super ApiModel<HouseSpaceInfo>> continuation);

        /**
         * page is a string field here and drops out when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/RelatedRecommend")
        Object getRelatedRecommend(@Field("aid") String aid,
                                   @Field("page")String page,
                                   Continuation<? super ApiModel<ArticleDetailsRelaRecommendList>> con);

        /**
         * GET with no parameters.
         */
        @Headers("isCoroutinesApi:1")
        @GET("article/getdraft")
        Object getArticleDraft(Continuation<? super ApiModel<BannerArticleInfo>> con);

        /**
         * The whole-house article being edited (house and head info), and the saves of its house info and head.
         */
        @POST("Article/HouseDetail")
        @FormUrlEncoded
        Observable<ApiModel<com.entity.HouseDetailInfo>> getHouseDetail(@Field("article_id") @Nullable String articleId, @Field("is_edit") int isEdit);

        /**
         * house_size and house_stuff are primitive floats and designer a primitive int, so they
         * are always sent, as text such as "0.0" or "0", even when unset.
         */
        @POST("Article/EditHouseInfo")
        @FormUrlEncoded
        Observable<ApiModel<HouseInfo>> editHouseInfo(@Field("area") @Nullable String area, @Field("house_construction") @Nullable String houseConstruction, @Field("house_size") float houseSize, @Field("house_stuff") float houseStuff, @Field("designer") int designer, @Field("designer_uid") @Nullable String designerUid, @Field("article_id") @Nullable String articleId);

        /**
         * Four optional strings, each dropped when null.
         */
        @POST("Article/EditHeadInfo")
        @FormUrlEncoded
        Observable<ApiModel<HouseInfo>> editHouseHead(@Field("article_id") @Nullable String articleId, @Field("title") @Nullable String title, @Field("description") @Nullable String description, @Field("cover_pic_id") @Nullable String coverPicId);
    }

    /**
     * Note publishing: places, photo tags, circles and stages.
     */
    interface PublishSinglePhoto {

        /**
         * page is an int and always sent.
         */
        @FormUrlEncoded
        @POST("note/PlaceSearch")
        Observable<ApiModel<ApiList<LocationEvent>>> searchPlaces(@Field("location") String location,
                                                                  @Field("address") String address,
                                                                  @Field("page") int page);
        //获取照片标签
        @GET("/dotplottag/index")
        Observable<ApiModel<ApiList<PhotoTagModule>>> getIndexPhotoTags(@Query("pic_location") String location,
                                           @Query("location") String path);

        //搜索照片标签
        @GET("dotplottag/searchpage/")
        Observable<ApiModel<ApiList<PhotoTagModule>>> searchPhotoTags(@Query("keyWord") String keyword,
                                   @Query("location") String location,
                                   @Query("pic_location") String pic_location,
                                   @Query("type") int type);

        //删除标签搜索历史
        @POST("dotplottag/delhistory")
        Observable<ApiModel<Object>> deleteTagSearchHistory();

        //标签菜单列表
        @GET("dotplottag/menulist")
        Observable<ApiModel<ApiList<ChannelBean>>> getTagMenuList();

        //获取搜索页页签信息
        @GET("dotplottag/searchpagetab")
        Observable<ApiModel<ApiList<TabInfo>>> getTagSearchTabs();
        /**
         * The boxed Integer and Long fields drop out when null, while is_contain_media is a
         * primitive int and is always sent. timing goes as its decimal text.
         */
        @FormUrlEncoded
        @POST("photo/preCheckAddInfo")
        Observable<ApiModel<String>> preCheckNoteAddInfo(@Field("title") String title,
                                @Field("remark") String remark,
                                @Field("is_contain_media") int is_contain_media,
                                @Field("content_type") Integer content_type,
                                @Field("is_preview") Integer is_preview,
                                @Field("note_id") String note_id,
                                @Field("old_preview") Integer old_preview,
                                @Field("timing") Long timing,
                                @Field("is_timing") Integer is_timing,
                                @Field("act_from") String act_from,
                                @Field("circle_id") String circle_id,
                                @Field("stage_id") String stage_id,
                                @Field("sub_stage_id") String sub_stage_id,
                                @Field("personal_words") String personal_words);

        //发布笔记
        @FormUrlEncoded
        @POST("note/publish")
        Observable<ApiModel<Badge>> publishNote(@Field("note_id") String note_id,
                                                @Field("title") String title,
                                                @Field("remark") String remark,
                                                @Field("image_list_json") String image_list,
                                                @Field("is_origin") int is_origin,
                                                @Field("mention_list_json") String mention_list,
                                                @Field("video_id") String video_id,
                                                @Field("address_list") String address_list,
                                                @Field("relate_goods_list") String relate_goods_list,
                                                @Field("act_from") String act_from,
                                                @Field("stage_id") String stage_id,
                                                @Field("sub_stage_id") String sub_stage_id,
                                                @Field("is_preview") int is_preview,
                                                @Field("old_preview") int old_preview,
                                                @Field("video_cover_id") String video_cover_id,
                                                @Field("content_type") int content_type,
                                                @Field("is_timing") int is_timing,
                                                @Field("timing") long timing,
                                                @Field("circle_id") String circle_id);
        //圈子-最近加入的圈子
        @Headers("isCoroutinesApi:1")
        @GET("/circle/recentJoinedCircle")
        Object getRecentJoinedCircles(Continuation<? super ApiModel<ApiList<CircleInfo>>> continuation);

        /**
         * GET with no parameters.
         */
        @GET("release/decorationstage")
        @Headers("isCoroutinesApi:1")
        Object getDecorationStages(Continuation<? super ApiModel<ApiList<PublishDecorateTag>>> continuation);

        /**
         * GET with no parameters.
         */
        @GET("release/diarypop")
        @Headers("isCoroutinesApi:1")
        Object getDiaryPopGuide(Continuation<? super ApiModel<UserDiaryGuide>> continuation);


    }


    /**
     * Device id save and lookup.
     */
    interface DeviceId {
        /**
         * Seven optional fields, each dropped when null.
         */
        @POST("AppInit/savedeviceid")
        @FormUrlEncoded
        Observable<ApiModel<DeviceInfo>> saveDeviceId(@Nullable @Field("imei") String imei, @Nullable @Field("mac") String mac, @Nullable @Field("channel") String channel, @Nullable @Field("type") String type, @Nullable @Field("device_id") String device_id, @Nullable @Field("ua") String ua, @Nullable @Field("oaid") String oaid);

        /**
         * The imei goes out under the form key deviceId.
         */
        @POST("appinit/SaveAndroidOaid")
        @FormUrlEncoded
        Observable<ApiModel<Object>> saveAndroidOaid(@Nullable @Field("deviceId") String imei, @Nullable @Field("oaid") String oaid, @Nullable @Field("ua") String ua);

        /**
         * Same optional-field rule as saveDeviceId; the answer is also a DeviceInfo.
         */
        @POST("AppInit/getdeviceid")
        @FormUrlEncoded
        Observable<ApiModel<DeviceInfo>> getDidServer(@Nullable @Field("android_id") String androidId, @Nullable @Field("mac") String mac, @Nullable @Field("channel") String channel, @Nullable @Field("type") String type, @Nullable @Field("imei") String imei, @Nullable @Field("service_id") String serviceId);
    }

    /**
     * The statistics reports of AnalysisUtil (fire and forget: the answer is not read).
     */
    interface ClickStatic {
        /**
         * Sends only photo_id.
         */
        @POST("Stat/screenshot")
        @FormUrlEncoded
        Observable<ApiModel<Object>> screenShotAna(@Nullable @Field("photo_id") String photoId);

        /**
         * time is a long and is_login an int, so both are always sent; the strings drop out when
         * null.
         */
        @POST("Stat/click")
        @FormUrlEncoded
        Observable<ApiModel<Object>> staticRequest(@Nullable @Field("object") String object, @Nullable @Field("name") String name, @Field("time") long time, @Nullable @Field("ext") String ext, @Nullable @Field("uid") String uid, @Nullable @Field("visitor_token") String visitorToken, @Field("is_login") int isLogin);

        /**
         * is_login is always sent; the rest are optional.
         */
        @POST("Stat/pvfrom")
        @FormUrlEncoded
        Observable<ApiModel<Object>> pvFromStats(@Nullable @Field("uid") String uid, @Nullable @Field("visitor_token") String visitorToken, @Field("is_login") int isLogin, @Nullable @Field("obj_id") String objId, @Nullable @Field("source") String source, @Nullable @Field("act_from") String actFrom);

        /**
         * start_time and end_time are strings, so callers format them.
         */
        @POST("Stat/detailpagescantime")
        @FormUrlEncoded
        Observable<ApiModel<Object>> detailPageScanTimeStat(@Nullable @Field("uid") String uid, @Nullable @Field("visitor_token") String visitorToken, @Nullable @Field("obj_id") String objId, @Nullable @Field("page_name") String pageName, @Nullable @Field("page_id") String pageId, @Nullable @Field("start_time") String startTime, @Nullable @Field("end_time") String endTime);
    }

    /**
     * Card-show statistics.
     */
    interface ScanStatic {
        /**
         * data carries the whole batch in one string.
         */
        @POST("Stat/cardshow")
        @FormUrlEncoded
        Observable<ApiModel<Object>> scanAna(@Nullable @Field("data") String data);
    }

    /**
     * Location report.
     */
    interface LocationCenter {
        /**
         * platform is an int and always sent; the coordinates are strings and drop out when null.
         */
        @POST("Member/SaveLocation")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object saveLocation(@Field("platform") int platform, @Nullable @Field("lon") String lon, @Nullable @Field("lat") String lat, @Nullable @Field("province") String province, @Nullable @Field("city") String city, @Nullable @Field("county") String county, @Nullable @Field("location") String location, @Nullable @Field("network_type") String network_type, @Nullable @Field("carrier") String carrier, Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * Photo search and tag calls.
     */
    interface MapDeport {
        /**
         * POST with no body.
         */
        @POST("Recommend/tagsForSearch2_0")
        @Headers("isCoroutinesApi:1")
        Object getHotTagsForSearch(Continuation<? super ApiModel<HotTagInfo>> continuation);

        /**
         * A GET on Select/GetAllSelect, separate from SpecialHouse.getAllSelect, a POST on
         * Articleselect/GetAllSelect with the same answer type.
         */
        @GET("Select/GetAllSelect")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getAllSelect(@Query("type") @Nullable String type, @NotNull Continuation<? super ApiModel<List<SpecialHouseParentEntity>>> continuation);

        /**
         * Sends only keyword; getBigTagInfo adds paging.
         */
        @POST("BigTag/GetMergeInfo")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBigTagMergeInfo(@Field("keyword") @Nullable String keyword, Continuation<? super ApiModel<WaterFallInfo>> continuation);

        /**
         * page is an int and always sent.
         */
        @POST("BigTag/Getinfo")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBigTagInfo(@Field("keyword") @Nullable String keyword, @Field("page") int page, Continuation<? super ApiModel<WaterFallInfo>> continuation);

        /**
         * Every int field is always sent, so has_goods 0 or location 0 still reaches the server;
         * the strings drop out when null.
         */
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
         * Three ints always sent; the answer is Rows rather than WaterFallInfo.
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
         * page and order_type are always sent.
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

    /**
     * Like, favourite, batch unfavourite and answer delete, most in suspend and Rx twins.
     */
    interface Behaveior {

        /**
         * The fields are declared in a different order from like (no click_type), so positional
         * callers must follow this order.
         */
        @FormUrlEncoded
        @POST("Interaction/cancellike")
        @Headers("isCoroutinesApi:1")
        Object cancelLike(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Ten optional fields, each dropped when null; click_type is only in like and
         * likeObservable.
         */
        @FormUrlEncoded
        @POST("Interaction/like")
        @Headers("isCoroutinesApi:1")
        Object like(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("click_type") @Nullable String click_type, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @NotNull Continuation<? super ApiModel<String>> continuation);
        /**
         * Rx twin of like with the same ten fields.
         */
        @FormUrlEncoded
        @POST("Interaction/like")
        Observable<ApiModel<String>> likeObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("click_type") @Nullable String click_type, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id);

        /**
         * Eight optional fields; the Java name actParams is sent as act_params.
         */
        @FormUrlEncoded
        @POST("Interaction/cancel_favorite")
        @Headers("isCoroutinesApi:1")
        Object cancelFavorite(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<String>> continuation);
        /**
         * Rx twin of cancelFavorite.
         */
        @POST("Interaction/cancel_favorite")
        @FormUrlEncoded
        Observable<ApiModel<String>> cancelFavoriteObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Same eight fields as cancelFavorite.
         */
        @FormUrlEncoded
        @POST("Interaction/favorite")
        @Headers("isCoroutinesApi:1")
        Object favorite(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx twin of favorite.
         */
        @POST("Interaction/favorite")
        @FormUrlEncoded
        Observable<ApiModel<String>> favoriteObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String actParams, @Field("show_id") @Nullable String show_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id, @Field("c_id") @Nullable String c_id);

        /**
         * Rx twin of cancelLike, in the same field order.
         */
        @POST("Interaction/cancellike")
        @FormUrlEncoded
        Observable<ApiModel<String>> cancelLikeObservable(@Field("obj_type") @Nullable String obj_type, @Field("obj_id") @Nullable String obj_id, @Field("comments_id") @Nullable String comments_id, @Field("act_from") @Nullable String act_from, @Field("act_params") @Nullable String act_params, @Field("show_id") @Nullable String show_id, @Field("c_id") @Nullable String c_id, @Field("statSign") @Nullable String statSign, @Field("session_id") @Nullable String session_id);

        /**
         * photo_ids carries several ids in one string.
         */
        @POST("photo/batchunfavorite")
        @FormUrlEncoded
        Observable<ApiModel<Object>> batchUnfavoritePhotosObservable(@Field("photo_ids") @Nullable String photoIds);

        /**
         * Suspend twin of batchUnfavoritePhotosObservable.
         */
        @POST("photo/batchunfavorite")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object batchUnfavoritePhotos(@Field("photo_ids") @Nullable String photoIds, Continuation<? super ApiModel<Object>> continuation);

        /**
         * Deletes by answer_id.
         */
        @POST("Answer/delAnswer")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object deleteAnswer(@Field("answer_id") @Nullable String answer_id, Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * Multi-content search calls.
     */
    interface SearchResult {

        /**
         * page is an int and always sent; the other nine strings drop out when null.
         */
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
         * search_suggest is a boxed Integer here, while the Rx twin getSearchResult sends it as a
         * string. Either way a null is left out.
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
         * page is always sent; search_suggest is an Integer and drops out when null.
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
         * enableToast:0 goes as a second header; both fields drop out when null.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("multicontentsearch/GetHeaderMergeInfo")
        Object getHeaderMergeInfo(@Nullable @Field("keyword") String keyword,
                                                           @Nullable @Field("search_request_id") String search_request_id,
                                                           Continuation<? super ApiModel<SearchHeaderBean>> continuation);

        /**
         * Rx form of getSearchList for the search result tab (WholeContentFragment); search_suggest
         * goes as text.
         */
        @POST("multicontentsearch/GetList")
        @FormUrlEncoded
        Observable<ApiModel<SearchWholeContent>> getSearchResult(@Field("from") @Nullable String from, @Field("tab") @Nullable String tab,
                 @Field("keyword") @Nullable String keyword, @Field("recommend_tag") @Nullable String recommendTag, @Field("page") int page,
                 @Field("search_type") @Nullable String searchType, @Field("search_suggest") @Nullable String search_suggest,
                 @Field("type") @Nullable String type, @Field("is_owner") @Nullable String isOwner, @Field("is_editor_choice") @Nullable String is_editor_choice,
                 @Field("search_request_id") @Nullable String searchRequestId, @Field("color") @Nullable String color,
                 @Field("cache_key") @Nullable String cacheKey, @Field("pb") @Nullable String pb);

        /**
         * Rx twin of getSearchRecommendList with search_suggest as a string.
         */
        @POST("multicontentsearch/GetSearchRecommendList")
        @FormUrlEncoded
        Observable<ApiModel<SearchWholeContent>> getSearchRecommend(@Field("page") int page, @Field("time") @Nullable String time,
                 @Field("search_suggest") @Nullable String search_suggest, @Field("search_request_id") @Nullable String searchRequestId);

        /**
         * page and pagesize are ints and always sent.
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

    /**
     * Web login by QR code.
     */
    interface WebLogin {
        /**
         * Sends the scanned token.
         */
        @Headers("isCoroutinesApi:1")
        @POST("WebLogin/scanQrCode")
        @FormUrlEncoded
        Object scanQrCode(@Nullable @Field("token") String token, Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * Special topic list.
     */
    interface SpecialTopic {
        /**
         * The path carries a fixed query, platform=node, which stays in the URL while page goes in
         * the form body.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Ad/getSitemList?platform=node")
        Object getSitemList(@Field("page") @Nullable String page, Continuation<? super ApiModel<Rows<PhotoHomeInfo>>> continuation);
    }

    /**
     * Debug helpers.
     */
    interface Debug {
        /**
         * The whole URL comes from the argument and Retrofit throws when it is null; the answer is
         * parsed as DomainConfigInfo.
         */
        @GET
        Observable<ApiModel<DomainConfigInfo>> getDomainConfig(@Url @Nullable String launchImageUrl);

        /**
         * GET with uid in the query.
         */
        @GET("is_debug")
        @Headers("isCoroutinesApi:1")
        Object isDebug(@Query("uid") @Nullable String uid, Continuation<? super ApiModel<DebugInfo>> continuation);
    }

    /**
     * Blank detail and delete.
     */
    interface RichEditorDetail {
        /**
         * Sends blank_id and expects a BlankInfo.
         */
        @FormUrlEncoded
        @POST("Blank/detail")
        @Headers("isCoroutinesApi:1")
        Object getBlankDetail(@Nullable @Field("blank_id") String blankId,
                 Continuation<? super ApiModel<BlankInfo>> continuation);

        /**
         * Rx twin of deleteBlank.
         */
        @FormUrlEncoded
        @POST("Blank/delete")
        Observable<ApiModel<String>> deleteBlankObservable(@Nullable @Field("blank_id") String blankId);

        /**
         * Suspend twin of deleteBlankObservable.
         */
        @FormUrlEncoded
        @POST("Blank/delete")
        @Headers("isCoroutinesApi:1")
        Object deleteBlank(@Nullable @Field("blank_id") String blankId,
                 Continuation<? super ApiModel<String>> continuation);
    }

    /**
     * Blank editing: auto-save, current state, edit and publish.
     */
    interface BlankArticle {
        /**
         * Seven optional strings, each dropped when null; the answer is a BlankArticleDetail.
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

        /**
         * Sends blank_id and expects a BlankArticleEntity.
         */
        @POST("Blank/getBlankNow")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getBlankNow(@Field("blank_id") @Nullable String blankId,
                 Continuation<? super ApiModel<BlankArticleEntity>> continuation);

        /**
         * Like autoSaveBlank but with cover_pic_url and without imposed or version.
         */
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


        /**
         * is_origin is a string here.
         */
        @POST("Blank/publish")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object publishBlank(@Field("blank_id") @Nullable String blankId,
                 @Field("is_origin") @Nullable String isOrigin,
                 Continuation<? super ApiModel<Badge>> continuation);
    }

    /**
     * Idea books, topics and answers followed or written by a user.
     */
    interface MyQuestionAndAnser {

        /**
         * Rx POST with no body.
         */
        @POST("IdeaBook/Recommend")
        Observable<ApiModel<ApiList<IdeabookEntity>>> getRecommendIdeaBooks();

        /**
         * Pages by the start_id cursor.
         */
        @POST("IdeaBook/getFollowList2")
        @FormUrlEncoded
        Observable<ApiModel<IdeaBookEntityList>> getIdeaBookFollowList(@Field("uid") @Nullable String uid, @Field("start_id") @Nullable String start_id);

        /**
         * Pages by the start_id cursor.
         */
        @POST("Topic/getFollowList")
        @FormUrlEncoded
        Observable<ApiModel<ApiList<TopicListInfo>>> getTopicFollowList(@Field("start_id") @Nullable String start_id);

        /**
         * page is an int and always sent.
         */
        @POST("User/getUserAnswer")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getUserAnswer(@Field("page") int page, Continuation<? super ApiModel<Rows<com.entity.ContentInfo>>> continuation);

        /**
         * Pages by start_id; obj_type drops out when null.
         */
        @POST("answer/favoritelist470")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getAnswerFavoriteList(@Field("obj_type") @Nullable String obj_type, @Field("start_id") @Nullable String start_id,
                 Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * page is a string field here.
         */
        @POST("Answer/getuseranswers")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getUserAnswers(@Field("uid") @Nullable String uid,
                 @Field("search_type") @Nullable String search_type,
                 @Field("page") @Nullable String page,
                 Continuation<? super ApiModel<FavoriteList>> continuation);

    }

    /**
     * Activity detail and its photo lists.
     */
    interface ActivityDetail {
        /**
         * Sends activity_id and expects a BannerActivity.
         */
        @POST("Activity/detail1_3")
        @FormUrlEncoded
        Observable<ApiModel<BannerActivity>> getActivityDetail(@Field("activity_id") @Nullable String activity_id);

        /**
         * limit is a string field and drops out when null.
         */
        @POST("Activity/listing1_3")
        @FormUrlEncoded
        Observable<ApiModel<Rows<PhotoListInfo>>> getActivityListing(@Field("start_id") @Nullable String start_id, @Field("activity_id") @Nullable String activity_id, @Field("limit") @Nullable String limit);

        /**
         * Same fields as getActivityListing, on the hot list.
         */
        @POST("Activity/hot_listing1_3")
        @FormUrlEncoded
        Observable<ApiModel<Rows<PhotoListInfo>>> getActivityHotListing(@Field("start_id") @Nullable String start_id, @Field("activity_id") @Nullable String activity_id, @Field("limit") @Nullable String limit);
    }

    /**
     * Topic discovery.
     */
    interface DiscoveryTopic {
        /**
         * GET with no parameters.
         */
        @GET("topic/GetRecommendTags")
        @Headers("isCoroutinesApi:1")
        Object getRecommendTags(Continuation<? super ApiModel<ApiList<String>>> continuation);

        /**
         * page is a string field here.
         */
        @POST("Topic/GetListing")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getTopicListing(@Field("keyword") @Nullable String keyword, @Field("page") @Nullable String page, Continuation<? super ApiModel<ApiList<TopicListInfo>>> continuation);

        /**
         * Same fields and answer as getTopicListing, on another path.
         */
        @POST("topic/getsearch")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchTopics(@Field("keyword") @Nullable String keyword, @Field("page") @Nullable String page, Continuation<? super ApiModel<ApiList<TopicListInfo>>> continuation);
    }

    /**
     * Poll voting.
     */
    interface Vote {

        /**
         * Three optional strings, each dropped when null.
         */
        @POST("Vote/Vote")
        @FormUrlEncoded
        Observable<ApiModel<Object>> vote(@Field("vote_id") @Nullable String vote_id, @Field("option_id") @Nullable String option_id, @Field("vote_type") @Nullable String vote_type);
    }

    /**
     * Selectable old photos.
     */
    interface GetOldPhoto {
        /**
         * page is an int and always sent.
         */
        @POST("user/GetSelectPics")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object getSelectPics(@Field("page") int page, Continuation<? super ApiModel<ApiList<PicEntity>>> continuation);
    }


    /**
     * 默认参数调用：mask 中对应位被置位时使用默认值（flag 默认为 false）
     */
    final class Defaults {
        /**
         * Same bridge as Api.DefaultImpls: the fifth argument, bit 0x10, defaults to false, and
         * the call ends in getHomePageListWithCache.
         */
        public static Object getPersonalHomepageInfo(Api api, String first, String second, String third, String fourth,
                boolean flag, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall is refused.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            }
            // For example mask 0x10 with flag true sends false; mask 0 keeps true.
            return api.getHomePageListWithCache(first, second, third, fourth, (mask & 0x10) != 0 ? false : flag, continuation);
        }
    }


    /**
     * Feedback and designer replies. getFeedbackList and addFeedback take is_vip as a boxed
     * Integer, dropped when null, while clickUseful's is_useful is an int and always sent.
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
     * Special-house article selection, filters and areas.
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
         * GET with page always present; the four strings drop out of the query when null.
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
         * Rx POST with no body, answered with a plain List.
         */
        @POST("ArticleSelect/GetSitem")
        Observable<ApiModel<List<ItemBannerInfo>>> getSitem();

        /**
         * Rx POST with no body.
         */
        @POST("ArticleSelect/SearchFilter")
        Observable<ApiModel<List<SpecialHouseParentEntity>>> getFilter();

        /**
         * A POST with no body; compare MapDeport.getAllSelect, a GET on another path with the same
         * answer type.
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
     * Share statistics and share data.
     */
    interface ShareCount {

        /**
         * Nine optional strings, each dropped when null.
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
     * Draft articles.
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
     * Calls to test endpoints, each a POST with no body; the path names the status the server is
     * asked to return.
     */
    interface Error {
        /**
         * Parsed as ApiModel of Object like its siblings.
         */
        @POST("Index/api500")
        Observable<ApiModel<Object>> triggerError500();

        /**
         * Path Index/unjson.
         */
        @POST("Index/unjson")
        Observable<ApiModel<Object>> triggerUnjsonError();

        /**
         * Path Index/api403.
         */
        @POST("Index/api403")
        Observable<ApiModel<Object>> triggerError403();

        /**
         * Path Index/api404.
         */
        @POST("Index/api404")
        Observable<ApiModel<Object>> triggerError404();

        /**
         * Path Index/api200.
         */
        @POST("Index/api200")
        Observable<ApiModel<Object>> triggerError200();

        /**
         * Path Index/api502.
         */
        @POST("Index/api502")
        Observable<ApiModel<Object>> triggerError502();
    }


    /**
     * Photo tag choosing: history, activities, goods, topics and wiki lists.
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


        /**
         * page is an int and always sent; page_name is required.
         */
        @GET("wiki/favlist")
        @Headers({"isCoroutinesApi:1"})
        Object getWikiFavList(@Query("page") int page,@NotNull @Query("page_name") String pageName, @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> continuation);

        /**
         * The leading slash takes this path from the host root.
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
     * Decoration diary, task and house calls.
     */
    interface Decoration {

        /**
         * page is an int and always sent; uid and stage_id drop out when null.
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

        /**
         * GET keyed by task_list_id.
         */
        @GET("Todo/TopSummary")
        @Headers({"isCoroutinesApi:1"})
        Object getTopSummary(@Query("task_list_id") @Nullable String task_list_id, @NotNull Continuation<? super ApiModel<DecorationTopSummary>> continuation);

        /**
         * Shares the user/getdiarylist path with getUserDiaryList but sends task_list_id instead
         * of uid and stage_id, with a different answer type.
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

        /**
         * Builds the same request as updateUsedBudget below; only the default bridge differs,
         * giving updateUsedBudget page 1 when left out.
         */
        @GET("todo/billlist")
        @Headers({"isCoroutinesApi:1"})
        Object getTaskBills(@Query("task_list_id") @Nullable String task_list_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<DecorationTaskDiaryList>> continuation);

        /**
         * Both ints, always sent; the bridge below defaults limit to 10.
         */
        @FormUrlEncoded
        @POST("DiaryBook/TopBookList")
        @Headers({"isCoroutinesApi:1"})
        Object
        getTopBookList(@Field("page") int page, @Field("limit") int limit, @NotNull Continuation<? super ApiModel<Rows<DecorationDiaryBookInfo>>> continuation);

        /**
         * page and limit are always sent; the bridge below defaults limit to 10.
         */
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
         * The task categories and the edit and delete of one task, as the older task editor
         * (ui/decorationNode/decorationTask) sends them.
         */
        @GET("todo/category")
        Observable<ApiModel<com.entity.DecorationTaskCategoryList>> getDecorationCategory();

        /**
         * task_id is a boxed Integer, dropped when null, while default_task_id, category_id and
         * type are ints and always sent.
         */
        @FormUrlEncoded
        @POST("todo/editTask")
        Observable<ApiModel<com.entity.DecorationTask>> editDecorationTask(@Field("default_task_id") int default_task_id, @Nullable @Field("task_id") Integer task_id, @Field("category_id") int category_id, @Field("name") String name, @Field("images") String images, @Field("buy_link") String buy_link, @Field("remark") String remark, @Field("type") int type);

        /**
         * Both ids are strings here.
         */
        @FormUrlEncoded
        @POST("todo/deleteTask")
        Observable<ApiModel<String>> deleteDecorationTask(@Field("task_id") String task_id, @Field("category_id") String category_id);


        /**
         * Sixteen optional strings, each dropped when null, so callers can send just the fields
         * they change.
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
         * Twenty-one optional strings, each dropped when null.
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

        /**
         * Retrofit throws when the map is null or holds a null key or value, so callers must
         * remove empty entries before the call.
         */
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


        /**
         * The leading slash takes this path from the host root; Decorate.deleteBill builds the
         * same request.
         */
        @Headers({"isCoroutinesApi:1"})
        @FormUrlEncoded
        @POST("/todo/delbill")
        Object deleteBill(@Nullable @Field("id") String id, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * page is an int and always sent.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("diary/square")
        Object getDiarySquare(@Nullable @Query("stage_id")String stage_id,@Nullable @Query("sub_stage_id") String sub_stage_id, @Query("page") int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * GET with uid in the query.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("user/getdiarygroup")
        Object getDiaryGroups(@Nullable @Query("uid") String uid, @NotNull Continuation<? super ApiModel<ApiList<DiaryGroup>>> continuation);

        /**
         * 默认参数调用：mask 中对应位被置位时使用默认值
         */
        final class Defaults {
            /**
             * limit is argument 1, so its bit is 2.
             */
            public static Object getTopBookList(Decoration decoration, int page, int limit, Continuation continuation, int mask, Object superCall) {
                // A non-null superCall is refused.
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiaryRecommend");
                }
                // For example a Kotlin call with page 3 and no limit has mask 2 and sends page 3,
                // limit 10.
                return decoration.getTopBookList(page, (mask & 2) != 0 ? 10 : limit, continuation);
            }

            /**
             * limit is argument 3 (stageId 0, diaryBookId 1, page 2), so its bit is 8.
             */
            public static Object getRelatedWikiList(Decoration decoration, String stageId, String diaryBookId, int page, int limit, Continuation continuation,
                    int mask, Object superCall) {
                // A non-null superCall is refused.
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDiaryWikis");
                }
                // Mask 8 sends limit 10; mask 0 keeps the caller's limit.
                return decoration.getRelatedWikiList(stageId, diaryBookId, page, (mask & 8) != 0 ? 10 : limit, continuation);
            }

            /**
             * page is argument 1 (taskListId 0), so its bit is 2.
             */
            public static Object updateUsedBudget(Decoration decoration, String taskListId, int page, Continuation continuation, int mask, Object superCall) {
                if (superCall != null) {
                    // A non-null superCall is refused.
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUsedBudget");
                }
                // Mask 2 requests page 1; mask 0 keeps the caller's page.
                return decoration.updateUsedBudget(taskListId, (mask & 2) != 0 ? 1 : page, continuation);
            }
        }

    }


    // Applies the Kotlin default arguments of the interface methods.
    final class ApiDefaultImpls {
        /**
         * A third copy of the same default logic with the check inverted.
         */
        public static Object getPersonalHomepageInfo$default(Api api, String first, String second, String third, String fourth, boolean flag, Continuation continuation, int defaultMask, Object marker) {
            // A null marker is an ordinary call.
            if (marker == null) {
                // isNeedCache is argument 4, bit 16: mask 16 sends false.
                return api.getHomePageListWithCache(first, second, third, fourth, (defaultMask & 16) != 0 ? false : flag, continuation);
            }
            // Reached only for a non-null marker, which signals a super call.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
        }
    }

    /**
     * Chat (IM) calls, almost all Rx.
     */
    public interface IM {

        /**
         * Rx GET with no parameters; the answer is an ArrayList.
         */
        @GET("Imhx/getAideComply")
        @NotNull
        Observable<ApiModel<ArrayList<AideCommply>>> getAideComply();

        /**
         * The caller gives the URL, and the query parameters are appended to it; Retrofit throws
         * when the URL is null.
         */
        @GET
        @NotNull
        Observable<ApiModel<ChatUserListHistoryInfo>> getChatUserListHistory(@Url @Nullable String url, @Query("ver") @Nullable String ver, @Query("uid") @Nullable String uid);

        /**
         * Same pattern as getChatUserListHistory, with msgKey, minMsgId and ver appended.
         */
        @GET
        @NotNull
        Observable<ApiModel<ChatUserListMessageInfo>> getChatUserListMessages(@Url @Nullable String url, @Query("msgKey") @Nullable String msgKey, @Query("minMsgId") @Nullable String minMsgId, @Query("ver") @Nullable String ver);

        /**
         * GET with user_uid in the query.
         */
        @GET("Designer/GetConsultQualityInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getConsultQualityInfo(@Query("user_uid") @Nullable String userUid, @NotNull Continuation<? super ApiModel<ConsultQualityEntity>> continuation);

        /**
         * time is a long and always sent.
         */
        @GET("Imhx/GuidePopup")
        @NotNull
        Observable<ApiModel<String>> getGuidePopup(@Query("uid") @Nullable String uid, @Query("time") long time, @Query("obj_id") @Nullable String objId);

        /**
         * GET keyed by group_id.
         */
        @GET("smallenergy/getmerchantinfo")
        @NotNull
        Observable<ApiModel<IMShopInfo>> getMerchantInfo(@Query("group_id") @Nullable String groupId);

        /**
         * user_ids carries several ids in one string.
         */
        @FormUrlEncoded
        @POST("member/GetUserInfoByUid")
        @NotNull
        Observable<ApiModel<Rows<HZUserInfo>>> getUserInfoByUid(@Field("user_ids") @Nullable String userIds);

        /**
         * Typed Observable<Object> without ApiModel, so the raw converted body is emitted.
         */
        @FormUrlEncoded
        @POST("Imhx/SaveDec")
        @NotNull
        Observable<Object> saveDecoration(@Field("dec_uid") @Nullable String decUid);

        /**
         * Five optional strings, each dropped when null.
         */
        @FormUrlEncoded
        @POST("imhx/sendMessage")
        @NotNull
        Observable<ApiModel<Object>> sendMessage(@Field("to_uid") @Nullable String toUid, @Field("message") @Nullable String message, @Field("type") @Nullable String type, @Field("message_id") @Nullable String messageId, @Field("err") @Nullable String err);

        /**
         * Typed Object without ApiModel.
         */
        @FormUrlEncoded
        @POST("Imhx/SendMiniProgram")
        @NotNull
        Observable<Object> sendMiniProgram(@Field("to_uid") @Nullable String toUid);

        /**
         * Four optional strings, each dropped when null.
         */
        @FormUrlEncoded
        @POST("Designer/SaveAcceptReason")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object saveAcceptReason(@Field("to_uid") @Nullable String toUid, @Field("accept_status") @Nullable String acceptStatus, @Field("season") @Nullable String season, @Field("reason") @Nullable String reason, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same as checkTalkWithSource minus source_id.
         */
        @FormUrlEncoded
        @POST("imhx/checkTalk")
        @NotNull
        Observable<ApiModel<IMUserCheckInfo>> checkTalk(@Field("to_uid") @Nullable String toUid);

        /**
         * Rx twin of getDecoration.
         */
        @GET("imhx/getDecoration")
        @NotNull
        Observable<ApiModel<DecorationInfo>> getDecorationObservable(@Query("uid") @Nullable String uid, @Query("designer_uid") @Nullable String designerUid);

        /**
         * Suspend twin of getDecorationObservable.
         */
        @GET("imhx/getDecoration")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDecoration(@Query("uid") @Nullable String uid, @Query("designer_uid") @Nullable String designerUid, @NotNull Continuation<? super ApiModel<DecorationInfo>> continuation);

        /**
         * source_id is a boxed Integer and drops out when null.
         */
        @FormUrlEncoded
        @POST("imhx/checkTalk")
        @NotNull
        Observable<ApiModel<IMUserCheckInfo>> checkTalkWithSource(@Field("to_uid") @Nullable String toUid, @Field("source_id") @Nullable Integer sourceId);

        /**
         * A form POST to the caller's URL; Retrofit throws when the URL is null.
         */
        @FormUrlEncoded
        @POST
        @NotNull
        Observable<Object> loadMessageHistory(@Url @Nullable String url, @Field("msgKey") @Nullable String msgKey, @Field("maxMsgId") @Nullable String maxMsgId);

        /**
         * Same request as ChooseDesigner.moveOtherArea.
         */
        @FormUrlEncoded
        @POST("Designer/MoveOtherArea")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object moveOtherArea(@Field("area_code") @Nullable String areaCode, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Sends uid and expects a DesignEntrance.
         */
        @FormUrlEncoded
        @POST("imhx/RecommendDesigner")
        @NotNull
        Observable<ApiModel<DesignEntrance>> recommendDesigner(@Field("uid") @Nullable String uid);

        /**
         * Rx GET with no parameters.
         */
        @GET("imhx/checkImUser")
        @NotNull
        Observable<ApiModel<HZUserInfo>> checkImUser();

        /**
         * action is an int and always sent; the answer is untyped Object.
         */
        @FormUrlEncoded
        @POST("imhx/setpushstatus")
        @NotNull
        Observable<Object> setPushStatus(@Field("target_uid") @Nullable String targetUid, @Field("action") int action);

    }

    /**
     * Recent chat contacts.
     */
    public interface RecentContactUser {
        /**
         * Same request as getLastFriendList below.
         */
        @GET("imhx/getLastFriend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getLastFriend(@NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

        /**
         * Duplicate of getLastFriend.
         */
        @GET("imhx/getLastFriend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getLastFriendList(@NotNull Continuation<? super ApiModel<Rows<HZUserInfo>>> continuation);

    }

    /**
     * Designer and company choosing, service info and recommend cards.
     */
    public interface ChooseDesigner {
        /**
         * Every map entry becomes a query parameter; Retrofit throws when the map is null or holds
         * a null key or value.
         */
        @GET("Designer/GetVirtualSwitchInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getVirtualSwitchInfo(@QueryMap @NotNull HashMap<String, String> params, @NotNull Continuation<? super ApiModel<VirtualSwitchInfoEntity>> continuation);

        /**
         * The leading slash takes this path from the host root. time_seed is an Integer and
         * dropped when null, page is always sent and module is required.
         */
        @GET("/DecoCompany/GetList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDecoCompanyList(@Query("area_code") @Nullable String areaCode, @Query("user_lat") @Nullable String userLat, @Query("user_lng") @Nullable String userLng, @Query("time_seed") @Nullable Integer timeSeed, @Query("page") int page, @Query("module") @NotNull String module, @NotNull Continuation<? super ApiModel<DecorateCompanyListInfo>> continuation);

        /**
         * Builds the same request as getDesignerSelectList below.
         */
        @POST("Designer/DesignerSelect2_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDesignerSelect(@NotNull Continuation<? super ApiModel<ChooseDesignerEntity>> continuation);

        /**
         * is_refer_decoration and type are ints and always sent.
         */
        @FormUrlEncoded
        @POST("DecoCompany/SetServiceInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setServiceInfo(@Field("deco_mode") @Nullable String decoMode, @Field("deco_house_scope") @Nullable String decoHouseScope, @Field("service_tag") @Nullable String serviceTag, @Field("service_price") @Nullable String servicePrice, @Field("profile") @Nullable String profile, @Field("main_area_code") @Nullable String mainAreaCode, @Field("is_refer_decoration") int isReferDecoration, @Field("type") int type, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Rx; type drops out when null.
         */
        @FormUrlEncoded
        @POST("Question/QuickQuestion")
        @NotNull
        Observable<ApiModel<QuickQuestionEntity>> getQuickQuestion(@Field("type") @Nullable String type);

        /**
         * GET with no parameters; see DecoCompany.loadServiceInfo for an Rx GET on the same path
         * with another answer type.
         */
        @GET("DecoCompany/GetServiceInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getServiceInfo(@NotNull Continuation<? super ApiModel<CompanyService>> continuation);

        /**
         * Duplicate of getDesignerSelect.
         */
        @POST("Designer/DesignerSelect2_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getDesignerSelectList(@NotNull Continuation<? super ApiModel<ChooseDesignerEntity>> continuation);

        /**
         * Rx twin of IM.moveOtherArea.
         */
        @FormUrlEncoded
        @POST("Designer/MoveOtherArea")
        @NotNull
        Observable<ApiModel<String>> moveOtherArea(@Field("area_code") @Nullable String areaCode);

        /**
         * Rx twin of IM.saveAcceptReason.
         */
        @FormUrlEncoded
        @POST("Designer/SaveAcceptReason")
        @NotNull
        Observable<ApiModel<Object>> saveAcceptReason(@Field("to_uid") @Nullable String toUid, @Field("accept_status") @Nullable String acceptStatus, @Field("season") @Nullable String season, @Field("reason") @Nullable String reason);

        /**
         * Sends area_name and expects an untyped answer.
         */
        @FormUrlEncoded
        @POST("Designer/SetAreaCache")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setAreaCache(@Field("area_name") @Nullable String areaName, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Rx twin of getVirtualSwitchInfo with the same QueryMap rules.
         */
        @GET("Designer/GetVirtualSwitchInfo")
        @NotNull
        Observable<ApiModel<VirtualSwitchInfoEntity>> getVirtualSwitchInfoObservable(@QueryMap @NotNull HashMap<String, String> params);

        /**
         * page is an int and always sent.
         */
        @FormUrlEncoded
        @POST("Designer/ListRecommendCard")
        @NotNull
        Observable<ApiModel<ApiList<ItemBannerInfo>>> listRecommendCard(@Field("page") int page);


        /**
         * Observable forms of the choose-designer screen (com.lorroro.m.entity.ChooseDesignerEntity): the filter tags,
         * designers by the chosen filters, and designers matched to a house's questionnaire.
         */
        @POST("Designer/DesignerSelect2_0")
        @NotNull
        Observable<ApiModel<com.lorroro.m.entity.ChooseDesignerEntity>> chooseDesignerTag();

        /**
         * page is always sent; the five strings drop out when null.
         */
        @FormUrlEncoded
        @POST("Designer/DesignerList")
        @NotNull
        Observable<ApiModel<com.lorroro.m.entity.ChooseDesignerEntity>> chooseDesigners(@Field("type_id") @Nullable String typeId, @Field("lid") @Nullable String lid, @Field("city_name") @Nullable String cityName, @Field("range_id") @Nullable String rangeId, @Field("sort_type") @Nullable String sortType, @Field("page") int page);

        /**
         * page is always sent; the answer type comes from com.entity, unlike chooseDesigners.
         */
        @FormUrlEncoded
        @POST("Designer/MatchDesigner")
        @NotNull
        Observable<ApiModel<com.entity.ChooseDesignerEntity>> matchDesigners(@Field("area") @Nullable String area, @Field("space") @Nullable String space, @Field("budget") @Nullable String budget, @Field("status") @Nullable String status, @Field("style") @Nullable String style, @Field("page") int page);

        /**
         * The list screen's forms (com.entity.ChooseDesignerEntity): its options (cities, sort and
         * filter tags) for a show type, designers by city and the chosen filters (a JSON list), and
         * companies by city, paged with the previous response's time seed.
         */
        @FormUrlEncoded
        @POST("Designer/DesignerSelect2_0")
        Observable<ApiModel<com.entity.ChooseDesignerEntity>> chooseDesignerSelect(@Field("show_type") int showType);

        /**
         * list carries the chosen filters as one string.
         */
        @FormUrlEncoded
        @POST("Designer/DesignerList")
        Observable<ApiModel<com.entity.ChooseDesignerEntity>> chooseDesignerList(@Field("lid") @Nullable String lid, @Field("city_name") @Nullable String cityName, @Field("list") @Nullable String filters, @Field("page") int page);

        /**
         * A form POST to DecoCompany/GetList with a string time_seed, unlike the GET form in
         * getDecoCompanyList.
         */
        @FormUrlEncoded
        @POST("DecoCompany/GetList")
        Observable<ApiModel<com.entity.ChooseDesignerEntity>> chooseCompanyList(@Field("lid") @Nullable String lid, @Field("time_seed") @Nullable String timeSeed, @Field("page") int page);
    }

    /**
     * Emblem and signet calls, all suspend.
     */
    public interface Signet {
        /**
         * Both fields drop out when null.
         */
        @FormUrlEncoded
        @POST("Emblem/Detail")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getEmblemDetail(@Field("badge_level_id") @Nullable String badgeLevelId, @Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<BadgeManagerInfo.BadgeManager>> continuation);

        /**
         * Sends badge_level_id and expects an untyped answer.
         */
        @FormUrlEncoded
        @POST("Emblem/Choose")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object chooseEmblem(@Field("badge_level_id") @Nullable String badgeLevelId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same single field as chooseEmblem.
         */
        @FormUrlEncoded
        @POST("Emblem/PublishToDynamic")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object publishEmblemToDynamic(@Field("badge_level_id") @Nullable String badgeLevelId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * POST with no body.
         */
        @POST("Emblem/Manage")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object manageEmblems(@NotNull Continuation<? super ApiModel<BadgeManagerInfo>> continuation);

        /**
         * POST with no body.
         */
        @POST("Emblem/Index")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getEmblemIndex(@NotNull Continuation<? super ApiModel<BadgeListInfo>> continuation);

        /**
         * Sends uid and expects an ApiList of Badge.
         */
        @FormUrlEncoded
        @POST("Emblem/ListAll")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object listAllEmblems(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ApiList<Badge>>> continuation);

        /**
         * Sends signet_id and expects a FeedSignetInfo.
         */
        @FormUrlEncoded
        @POST("Signet/Detail")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSignetInfo(@Field("signet_id") @Nullable String signetId, @NotNull Continuation<? super ApiModel<FeedSignetInfo>> continuation);

        /**
         * Same single field as getSignetInfo.
         */
        @FormUrlEncoded
        @POST("Signet/Delete")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object deleteSignet(@Field("signet_id") @Nullable String signetId, @NotNull Continuation<? super ApiModel<Object>> continuation);

    }

    /**
     * Image crop and copy uploads.
     */
    public interface UploadPic {
        /**
         * Multipart: each named RequestBody becomes a part and a null one is skipped; the unnamed
         * MultipartBody.Part carries the file with its own headers. A signature travels alongside
         * the crop values.
         */
        @Multipart
        @POST("crop")
        @NotNull
        Flowable<ApiModel<UploadImgInfo>> cropPic(@Part("x") @Nullable RequestBody x, @Part("y") @Nullable RequestBody y, @Part("w") @Nullable RequestBody w, @Part("h") @Nullable RequestBody h, @Part("android_pos") @Nullable RequestBody androidPos, @Part("angel") @Nullable RequestBody angel, @Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("module") @Nullable RequestBody module, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);

        /**
         * signature_nonce is an int and always sent; the other fields drop out when null.
         */
        @FormUrlEncoded
        @POST("copy")
        @NotNull
        Flowable<ApiModel<PicEntity>> copyPic(@Field("pic_id") @Nullable String picId, @Field("hhz_access_id") @Nullable String hhzAccessId, @Field("module") @Nullable String module, @Field("signature_nonce") int signatureNonce, @Field("signature") @Nullable String signature);


        /**
         * The crop upload without android_pos, answered as com.lorroro.m.entity.UploadImgInfo (UploadPicModel).
         */
        @Multipart
        @POST("crop")
        @NotNull
        Observable<ApiModel<com.lorroro.m.entity.UploadImgInfo>> upLoadPic(@Part("x") @Nullable RequestBody x, @Part("y") @Nullable RequestBody y, @Part("w") @Nullable RequestBody w, @Part("h") @Nullable RequestBody h, @Part("angel") @Nullable RequestBody angel, @Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("module") @Nullable RequestBody module, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);
    }

    /**
     * Video ticket, upload and status.
     */
    public interface UploadVideo {
        /**
         * A suspend multipart call; every part is a RequestBody and is skipped when null.
         */
        @Headers("isCoroutinesApi:1")
        @Multipart
        @POST("video/getvideoticket")
        @Nullable
        Object getVideoTicket(@Part("video_title") @Nullable RequestBody videoTitle, @Part("video_file_name") @Nullable RequestBody videoFileName, @Part("cover_pic_id") @Nullable RequestBody coverPicId, @Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("uid") @Nullable RequestBody uid, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @NotNull Continuation<? super ApiModel<UploadVideoConfig>> continuation);

        /**
         * Unlike the overload below, sends no uid part; the two overloads also differ in answer
         * type.
         */
        @Multipart
        @POST("Community/upload")
        @NotNull
        Observable<ApiModel<VideoInfo>> uploadVideo(@Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);

        /**
         * Sends video_id and expects an UploadVideoStatus.
         */
        @POST("Community/IsComplete")
        @FormUrlEncoded
        @NotNull
        Observable<ApiModel<UploadVideoStatus>> isVideoComplete(@Field("video_id") @Nullable String videoId);


        /**
         * The upload that also sends (and signs) the uploader's uid, answered as com.lorroro.m.entity.VideoInfo (UploadPicModel).
         */
        @Multipart
        @POST("Community/upload")
        @NotNull
        Observable<ApiModel<com.lorroro.m.entity.VideoInfo>> uploadVideo(@Part("hhz_access_id") @Nullable RequestBody hhzAccessId, @Part("uid") @Nullable RequestBody uid, @Part("signature_nonce") @Nullable RequestBody signatureNonce, @Part("signature") @Nullable RequestBody signature, @Part @Nullable MultipartBody.Part file);
    }

    public interface Research {

        // Applies the Kotlin default arguments of the Research methods.
        public static final class ResearchDefaults {
            /**
             * isNeedCache is argument 0, so its bit is 1; the call goes to getHomeChannelV6.
             */
            public static Object getChannelListVersion6$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    // Mask 1 forces false.
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    // Sends Is-Need-Cache from the resolved flag.
                    return research.getHomeChannelV6(isNeedCache, continuation);
                }
                // Reached only for a non-null marker.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChannelListVersion6");
            }

            /**
             * isNeedCache is argument 2 (page 0, refreshType 1), so its bit is 4; the call goes to
             * getRecommendList.
             */
            public static Object getRecommendMergedListNew$default(Research research, int page, String refreshType, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    // Mask 4 forces false.
                    if ((defaultMask & 4) != 0) {
                        isNeedCache = false;
                    }
                    // page and refreshType pass through unchanged.
                    return research.getRecommendList(page, refreshType, isNeedCache, continuation);
                }
                // Reached only for a non-null marker.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getRecommendMergedListNew");
            }

            /**
             * isNeedCache is argument 0, bit 1.
             */
            public static Object getResearchTag$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    // Mask 1 forces false.
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    // Calls getResearchTag with the resolved flag.
                    return research.getResearchTag(isNeedCache, continuation);
                }
                // Reached only for a non-null marker.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResearchTag");
            }

            /**
             * isNeedCache is argument 0, bit 1; the call goes to getPersonalCenterTools.
             */
            public static Object getTab5FuncArea$default(Research research, boolean isNeedCache, Continuation continuation, int defaultMask, Object marker) {
                if (marker == null) {
                    // Mask 1 forces false.
                    if ((defaultMask & 1) != 0) {
                        isNeedCache = false;
                    }
                    // Sends Is-Need-Cache from the resolved flag.
                    return research.getPersonalCenterTools(isNeedCache, continuation);
                }
                // Reached only for a non-null marker.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTab5FuncArea");
            }
        }

        /**
         * POST with no body.
         */
        @POST("greet/channellist5_0")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getChannelList(@NotNull Continuation<? super ApiModel<ChannelListBean>> continuation);

        /**
         * A POST with no body whose only variable is the Is-Need-Cache header.
         */
        @POST("Position/Get/HomeChannelV6")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getHomeChannelV6(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<HomeChannelList>> continuation);

        /**
         * page is always sent; Is-Need-Cache is written as true or false.
         */
        @FormUrlEncoded
        @POST("recommend/getlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendList(@Field("page") int page, @Field("refresh_type") @Nullable String refreshType, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

        /**
         * Same request as getRecommendList without the cache header.
         */
        @FormUrlEncoded
        @POST("recommend/getlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendListNoCache(@Field("page") int page, @Field("refresh_type") @Nullable String refreshType, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

        /**
         * POST with no body.
         */
        @POST("Designer/ClickBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object clickBanner(@NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * page is always sent; obj_id drops out when null.
         */
        @GET("note/relatedRecommend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRelatedRecommend(@Query("page") int page, @Query("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        /**
         * Builds the same request as getSingleColumnListNew below.
         */
        @FormUrlEncoded
        @POST("Recommend/getSingleColumnlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSingleColumnList(@Field("page") int page, @Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        /**
         * Duplicate of getSingleColumnList.
         */
        @FormUrlEncoded
        @POST("Recommend/getSingleColumnlist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSingleColumnListNew(@Field("page") int page, @Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<FeedRecommendList>> continuation);

        /**
         * Same GET as getSearchTagList plus the Is-Need-Cache header.
         */
        @GET("Recommend/SearchTag")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getResearchTag(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<TabListInfo>> continuation);

        /**
         * getResearchTag without the cache header.
         */
        @GET("Recommend/SearchTag")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSearchTagList(@NotNull Continuation<? super ApiModel<TabListInfo>> continuation);

        /**
         * Both fields drop out when null.
         */
        @FormUrlEncoded
        @POST("Recommend/getFeedback")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getFeedback(@Field("type") @Nullable String type, @Field("param") @Nullable String param, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * GET with no parameters; enableToast:0 goes as a second header.
         */
        @GET("Appinit/GetIndexDefaultTab")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getIndexDefaultTab(@NotNull Continuation<? super ApiModel<DefaultTabEntity>> continuation);

        /**
         * Same header pair as getIndexDefaultTab.
         */
        @GET("Recommendflow/guidemodule")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getGuideModule(@NotNull Continuation<? super ApiModel<FunctionUseGuideInfo>> continuation);

        /**
         * POST with no body.
         */
        @POST("Designer/RecommendBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendBanner(@NotNull Continuation<? super ApiModel<SingleBannerEntity>> continuation);

        /**
         * GET with no parameters.
         */
        @GET("Appinit/GetNewHeadModule")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getNewHeadModule(@NotNull Continuation<? super ApiModel<HomeHeadEntity>> continuation);

        /**
         * POST with no body.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("greet/multipleAds")
        @Nullable
        Object getMultipleAds(@NotNull Continuation<? super ApiModel<FeedMultipleAds>> continuation);

        /**
         * GET with no parameters.
         */
        @GET("Appinit/GetRankDecorateList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRankDecorateList(@NotNull Continuation<? super ApiModel<HomeRankDecorateListEntity>> continuation);

        /**
         * GET with no parameters, answered as BannerInfo.
         */
        @GET("position/Get/HomePrepareTopBanner")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getHomePrepareTopBanner(@NotNull Continuation<? super ApiModel<BannerInfo>> continuation);

        /**
         * The field name statsign is all lower case here.
         */
        @FormUrlEncoded
        @POST("recommend/setDislike")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object setDislike(@Field("obj_id") @Nullable String objId, @Field("obj_type") @Nullable String objType, @Field("tag") @Nullable String tag, @Field("statsign") @Nullable String statsign, @Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * GET whose only variable is Is-Need-Cache.
         */
        @GET("position/Get/PersonalCenterTools")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterTools(@Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<HomeChannelList>> continuation);

        /**
         * Shares the CreatorCenterBanner answer type with the two banners below.
         */
        @GET("position/Get/PersonalCenterMidBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterMidBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

        /**
         * Same headers and answer as getPersonalCenterMidBanner.
         */
        @GET("position/Get/PersonalCenterTopTrifleBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getPersonalCenterTopTrifleBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

        /**
         * Same headers and answer type as the personal-centre banners.
         */
        @GET("Position/Get/HomeTopTrifleBanner")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getHomeTopTrifleBanner(@NotNull Continuation<? super ApiModel<CreatorCenterBanner>> continuation);

    }


    /**
     * Recommended users and designers.
     */
    interface RecommendUser {
        /**
         * need_photo is an int and always sent.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/getUser")
        @Nullable
        Object getRecommendUsers(@Field("uid") @Nullable String uid, @Field("need_photo") int need_photo,
                @NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        /**
         * page is a string field here.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/getUserV2")
        @Nullable
        Object getRecommendUsersV2(@Field("page") @Nullable String page,
                @NotNull Continuation<? super ApiModel<ApiList<HZUserInfo>>> continuation);

        /**
         * Sends designer_id and expects a RecommendDesigner.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Recommend/GetDesigner")
        @Nullable
        Object getRecommendDesigner(@Field("designer_id") @Nullable String designer_id,
                @NotNull Continuation<? super ApiModel<RecommendDesigner>> continuation);

        /**
         * Rx POST with no body.
         */
        @POST("Recommend/getTabs")
        Observable<ApiModel<Rows<TabInfo>>> getRecommendTabs();
    }

    /**
     * Share info.
     */
    interface GetShareInfo {
        /**
         * Same request as getShareInfoWithType below.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Share/info")
        @Nullable
        Object getShareInfo(@Field("obj_id") @Nullable String obj_id, @Field("obj_type") @Nullable String obj_type,
                @NotNull Continuation<? super ApiModel<ShareInfo>> continuation);

        /**
         * Duplicate of getShareInfo.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Share/info")
        @Nullable
        Object getShareInfoWithType(@Field("obj_id") @Nullable String obj_id, @Field("obj_type") @Nullable String obj_type,
                @NotNull Continuation<? super ApiModel<ShareInfo>> continuation);
    }

    /**
     * Decoration node search.
     */
    interface DecorationNode {

        /**
         * Parsed as com.entity.DecorationNodeInfo; getDecorationNode sends the same request.
         */
        @FormUrlEncoded
        @POST("DecorationNode/Search")
        @NotNull
        Observable<ApiModel<DecorationNodeInfo>> searchDecorationNode(@Field("keyword") @Nullable String keyword);

        /**
         * The same search answered as com.lorroro.m.entity.DecorationNodeInfo, the form the decoration node page reads.
         */
        @FormUrlEncoded
        @POST("DecorationNode/Search")
        @NotNull
        Observable<ApiModel<com.lorroro.m.entity.DecorationNodeInfo>> getDecorationNode(@Field("keyword") @Nullable String keyword);
    }

    /**
     * Points history and overview.
     */
    interface UserPointsInfo {

        /**
         * Pages by the start_id cursor.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("user/getPointList")
        @Nullable
        Object getPointList(@Field("start_id") @Nullable String start_id,
                @NotNull Continuation<? super ApiModel<MyPointsInfo.PointBlockBean>> continuation);

        /**
         * The points overview (balance, tasks, first block of the history). No file of the app names its path:
         * "user/getPointInfo" is a guess beside the details' user/getPointList.
         */
        @POST("user/getPointInfo")
        @NotNull
        Observable<ApiModel<MyPointsInfo>> getPointInfo();
    }

    /**
     * Visitor access and ids.
     */
    interface Visitor {
        /**
         * Sends obj_id and expects a VisitorViewAuthority.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Visitor/view")
        @Nullable
        Object getVisitorView(@Field("obj_id") @Nullable String obj_id,
                @NotNull Continuation<? super ApiModel<VisitorViewAuthority>> continuation);

        /** RxJava 1 forms of CommunityApi.Visitor's getVisitorId and getSystemTime (the older GetVisitorInfoModel). */
        @GET("visitor/getVid")
        rx.Observable<ApiModel<com.lorroro.m.entity.VisitorInfo>> getVisitorInfo();

        /**
         * RxJava 1 GET, so it also needs the RxJava 1 call adapter.
         */
        @GET("time")
        rx.Observable<ApiModel<com.lorroro.m.entity.SystemTimeInfo>> getSysTime();
    }


    /**
     * Onboarding tag calls.
     */
    interface OnBoarding {
        /**
         * Both fields drop out when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/setFondTag")
        @Nullable
        Object setFondTag(
            @Field("decoration_type") @Nullable String decoration_type,
            @Field("tag") @Nullable String tag,
            @NotNull Continuation<? super ApiModel<String>> continuation
        );

        /**
         * Sends only tag.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/setFeedTag")
        @Nullable
        Object setFeedTag(@Field("tag") @Nullable String tag, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * Sends decoration_type and expects an InitOnBoardingInfo.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("onboarding/getFondTag")
        @Nullable
        Object getFondTag(@Field("decoration_type") @Nullable String decoration_type,
                @NotNull Continuation<? super ApiModel<InitOnBoardingInfo>> continuation);
    }

    /**
     * Common reply management.
     */
    interface FrequentlyReply {
        /**
         * Delete sits under CommonReply/ while edit sits under Designer/.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("CommonReply/Delete")
        @Nullable
        Object deleteCommonReply(@Field("id") @Nullable String id, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * All three fields drop out when null.
         */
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

        /**
         * sort_ids carries the new order in one string.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("CommonReply/Sort")
        @Nullable
        Object sortCommonReplies(@Field("sort_ids") @Nullable String sort_ids,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * POST with no body; the answer is an ArrayList.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Designer/CommonReplyList")
        @Nullable
        Object getCommonReplyList(@NotNull Continuation<? super ApiModel<ArrayList<FrequentlyReplyInfo>>> continuation);
    }

    /**
     * Push token update.
     */
    interface push {
        /**
         * operator is an int and always sent.
         */
        @FormUrlEncoded
        @POST("Appinit/UpdatePushToken")
        @NotNull
        Observable<ApiModel<Object>> updatePushToken(
            @Field("operator") int operator, @Field("token") @Nullable String token,
            @Field("ban_push") @Nullable String ban_push
        );
    }


    /**
     * Topic follow, tabs, detail and content.
     */
    interface Topic {
        /**
         * Suspend twin of followTopicRx.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Topic/follow")
        @Nullable
        Object followTopic(
            @Field("topic_id") @Nullable String topic_id,
            @Field("keyword") @Nullable String keyword,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * GET with topic_id in the query.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Topic/GetTabByTopicId")
        @Nullable
        Object getTopicTabs(@Query("topic_id") @Nullable String topic_id,
                @NotNull Continuation<? super ApiModel<ArrayList<TablayoutTitleBean>>> continuation);

        /**
         * Rx twin of followTopic.
         */
        @FormUrlEncoded
        @POST("Topic/follow")
        @NotNull
        Observable<ApiModel<Object>> followTopicRx(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword
        );

        /**
         * Suspend twin of unfollowTopicRx.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Topic/unfollow")
        @Nullable
        Object unfollowTopic(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * The leading slash takes this path from the host root; the argument topicName is sent as
         * keyword, and sort_type, current_time and page are ints and always sent.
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
         * Rx twin of unfollowTopic.
         */
        @FormUrlEncoded
        @POST("Topic/unfollow")
        @NotNull
        Observable<ApiModel<Object>> unfollowTopicRx(
            @Field("topic_id") @Nullable String topic_id, @Field("keyword") @Nullable String keyword
        );

        /**
         * Both fields drop out when null.
         */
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
         * sort_type is always sent.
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

    /**
     * Idea book follow and unfollow in both styles.
     */
    interface Inspriation {
        /**
         * Suspend twin of followIdeaBookRx.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/follow")
        @Nullable
        Object followIdeaBook(
            @Field("ideabook_id") @Nullable String ideabook_id,
            @Field("act_from") @Nullable String act_from,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * Suspend twin of unfollowIdeaBookRx.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("IdeaBook/unfollow")
        @Nullable
        Object unfollowIdeaBook(@Field("ideabook_id") @Nullable String ideabook_id,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Rx twin of followIdeaBook.
         */
        @FormUrlEncoded
        @POST("IdeaBook/follow")
        @NotNull
        Observable<ApiModel<Object>> followIdeaBookRx(
            @Field("ideabook_id") @Nullable String ideabook_id,
            @Field("act_from") @Nullable String act_from
        );

        /**
         * Rx twin of unfollowIdeaBook.
         */
        @FormUrlEncoded
        @POST("IdeaBook/unfollow")
        @NotNull
        Observable<ApiModel<Object>> unfollowIdeaBookRx(@Field("ideabook_id") @Nullable String ideabook_id);
    }

    /**
     * Designer team membership.
     */
    interface DesignerTeam {
        /**
         * Sends uid and expects a DesignerTeamList.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/ListTeamMemberInfo")
        @Nullable
        Object getTeamMemberInfo(@Field("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<DesignerTeamList>> continuation);

        /** Designers whose nick holds keyword, each with is_bind (0 can be bound, 1 bound). */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/SearchTeamMember")
        @Nullable
        Object searchTeamMember(@Field("keyword") @Nullable String keyword,
                @NotNull Continuation<? super ApiModel<DesignerTeamList>> continuation);

        /**
         * Sends member_uid and expects an untyped answer.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/BindTeamMember")
        @Nullable
        Object bindTeamMember(@Field("member_uid") @Nullable String memberUid,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Both fields drop out when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/UpdateTeamMember")
        @Nullable
        Object updateTeamMember(@Field("member_uid") @Nullable String memberUid, @Field("position") @Nullable String position,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /** member_uids: the whole team's uids, comma-joined, in the new order. */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/SortTeamMember")
        @Nullable
        Object sortTeamMember(@Field("member_uids") @Nullable String memberUids,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * Same single field as bindTeamMember.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Designer/DeleteTeamMember")
        @Nullable
        Object deleteTeamMember(@Field("member_uid") @Nullable String memberUid,
                @NotNull Continuation<? super ApiModel<Object>> continuation);
    }

    /**
     * Designer and company evaluations.
     */
    interface EvaluateDesigner {
        /**
         * Posts to the same path as replyEvaluate but with images in place of to_uid.
         */
        @FormUrlEncoded
        @POST("Designer/SubmitReply")
        @NotNull
        Observable<ApiModel<Object>> submitReply(
            @Field("evaluation_id") @Nullable String evaluation_id,
            @Field("images") @Nullable String images,
            @Field("content") @Nullable String content
        );


        /**
         * The leading slash takes this path from the host root.
         */
        @FormUrlEncoded
        @POST("/DecoCompanyEvaluation/Reply")
        @NotNull
        Observable<ApiModel<Object>> submitCompanyReply(
            @Field("evaluation_id") @Nullable String evaluation_id,
            @Field("images") @Nullable String images,
            @Field("content") @Nullable String content
        );

        /**
         * Same path as submitReply with a different field set and answer type.
         */
        @FormUrlEncoded
        @POST("Designer/SubmitReply")
        Observable<ApiModel<String>> replyEvaluate(@Field("to_uid") String to_uid, @Field("evaluation_id") String evaluation_id, @Field("content") String content);

        /**
         * Form POST, unlike the company form, which is a GET.
         */
        @FormUrlEncoded
        @POST("Designer/GetEvaluation")
        Observable<ApiModel<com.entity.EditEvaluateDesignerInfo>> getEditedEvaluateDesignerInfo(@Field("evaluation_id") String evaluation_id);

        /**
         * The scores are boxed Floats, so a null score drops out while a value goes as text such
         * as "4.5".
         */
        @FormUrlEncoded
        @POST("Designer/EditEvaluation")
        Observable<ApiModel<String>> editEvaluate(@Field("evaluation_id") String evaluation_id, @Field("to_uid") String to_uid, @Field("decoration_date") String decoration_date,
            @Field("house_type") String house_type, @Field("design_fees") String design_fees, @Field("proof") String proof, @Field("content") String content,
            @Field("images") String images, @Field("design_score") Float design_score, @Field("service_score") Float service_score,
            @Field("communication_score") Float communication_score, @Field("price_score") Float price_score, @Field("parent_evaluation_id") String parent_evaluation_id);

        /**
         * Overload without is_fold, so that field is not sent at all.
         */
        @FormUrlEncoded
        @POST("Designer/AllNewEvaluation")
        Observable<ApiModel<com.entity.EvaluateDesignerInfoList>> getAllEvaluation(@Field("to_uid") String to_uid, @Field("page") int page);

        /**
         * Overload that adds is_fold, always sent as an int.
         */
        @FormUrlEncoded
        @POST("Designer/AllNewEvaluation")
        Observable<ApiModel<com.entity.EvaluateDesignerInfoList>> getAllEvaluation(@Field("to_uid") String to_uid, @Field("page") int page, @Field("is_fold") int is_fold);

        /**
         * is_fold and page are always sent.
         */
        @FormUrlEncoded
        @POST("DecoCompanyEvaluation/AllNewEvaluation")
        Observable<ApiModel<com.entity.EvaluateDesignerInfoList>> getCompanyAllEvaluation(@Field("to_uid") String to_uid, @Field("page") int page, @Field("is_fold") int is_fold);

        /**
         * A GET with evaluation_id in the query.
         */
        @GET("DecoCompanyEvaluation/GetEvaluation")
        Observable<ApiModel<com.entity.EditEvaluateDesignerInfo>> getCompanyEditedEvaluateDesignerInfo(@Query("evaluation_id") String evaluation_id);

        /**
         * The four scores are boxed Floats and drop out when null.
         */
        @FormUrlEncoded
        @POST("DecoCompanyEvaluation/Edit")
        Observable<ApiModel<String>> editCompanyEvaluate(@Field("evaluation_id") String evaluation_id, @Field("to_uid") String to_uid, @Field("decoration_date") String decoration_date,
            @Field("house_type") String house_type, @Field("service_scope") String service_scope, @Field("decoration_fee") String decoration_fee, @Field("proof") String proof,
            @Field("content") String content, @Field("images") String images, @Field("design_score") Float design_score, @Field("service_score") Float service_score,
            @Field("construction_score") Float construction_score, @Field("price_score") Float price_score);

        /**
         * Sends evaluation_id and expects an EvaluateDesignerInfo.
         */
        @FormUrlEncoded
        @POST("Designer/EvaluationDetail")
        Observable<ApiModel<com.entity.EvaluateDesignerInfo>> getEvaluationDetail(@Field("evaluation_id") String evaluation_id);

        /**
         * Same single field as getEvaluationDetail.
         */
        @FormUrlEncoded
        @POST("Designer/DeleteEvaluation")
        Observable<ApiModel<String>> deleteEvaluation(@Field("evaluation_id") String evaluation_id);

        /**
         * A GET, unlike the designer form.
         */
        @GET("DecoCompanyEvaluation/Detail")
        Observable<ApiModel<com.entity.EvaluateDesignerInfo>> getCompanyEvaluationDetail(@Query("evaluation_id") String evaluation_id);

        /**
         * Form POST with the single evaluation_id field.
         */
        @FormUrlEncoded
        @POST("DecoCompanyEvaluation/Delete")
        Observable<ApiModel<String>> deleteCompanyEvaluation(@Field("evaluation_id") String evaluation_id);
    }

    /**
     * Scan result.
     */
    interface ScanZebar {

        /**
         * The whole URL comes from the argument; Retrofit throws when it is null.
         */
        @Headers("isCoroutinesApi:1")
        @GET
        @Nullable
        Object getScanResult(@Url @Nullable String url, @NotNull Continuation<? super ApiModel<ScanResult>> continuation);
    }

    /**
     * Decoration diary records.
     */
    interface DecorateARecord {
        /**
         * Five optional fields, each dropped when null.
         */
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

        /**
         * Sends diary_id and expects an untyped answer.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/delDiary")
        @Nullable
        Object deleteDiary(@Field("diary_id") @Nullable String diary_id,
                @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * page is always sent; the Java name stageType is sent as stage_name.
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

        /**
         * Like addDiary but addressed by diary_id instead of diary_book_id.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Diary/editDiary")
        @Nullable
        Object editDiary(
            @Field("stage_name") @Nullable String stage_name, @Field("diary_time") @Nullable String diary_time, @Field("remark") @Nullable String remark,
            @Field("image_list_json") @Nullable String image_list_json, @Field("diary_id") @Nullable String diary_id,
            @NotNull Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * POST with no body, answered as HotTagInfo.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Diary/getstagelist")
        @Nullable
        Object getStageList(@NotNull Continuation<? super ApiModel<HotTagInfo>> continuation);

        /**
         * POST with no body and, unlike its siblings, no isCoroutinesApi header.
         */
        @POST("Diary/detail")
        @Nullable
        Object getDiaryDetail(@NotNull Continuation<? super ApiModel<DecorateARecordEntity>> continuation);

    }

    /**
     * Decoration company packages, stores, reservations and service info.
     */
    interface DecoCompany {
        /**
         * GET; each null coordinate is dropped from the query.
         */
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
         * dec_uid is declared non-null; the coordinates are optional.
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
         * Every entry becomes a field; Retrofit throws when the map is null or holds a null key or
         * value.
         */
        @FormUrlEncoded
        @POST("DecoCompany/Reserve")
        @NotNull
        Observable<ApiModel<String>> reserveDecoCompany(@FieldMap @NotNull HashMap<String, String> body);

        /** A company's service information; type names the section that changed (ImproveServiceInformation's codes). */
        @FormUrlEncoded
        @POST("DecoCompany/SubmitServiceInfo")
        @NotNull
        Observable<ApiModel<String>> submitServiceInfo(@Field("type") @Nullable String type, @Field("coupon_amount") @Nullable String coupon_amount,
                @Field("coupon_desc") @Nullable String coupon_desc, @Field("service_scope") @Nullable String service_scope,
                @Field("main_area") @Nullable String main_area, @Field("all_min_price") @Nullable String all_min_price,
                @Field("all_max_price") @Nullable String all_max_price, @Field("half_min_price") @Nullable String half_min_price,
                @Field("half_max_price") @Nullable String half_max_price, @Field("soft_min_price") @Nullable String soft_min_price,
                @Field("soft_max_price") @Nullable String soft_max_price, @Field("address") @Nullable String address,
                @Field("profile") @Nullable String profile);

        /**
         * Rx GET answered as ServiceInformationBean; ChooseDesigner.getServiceInfo uses the same
         * path with another type.
         */
        @GET("DecoCompany/GetServiceInfo")
        @NotNull
        Observable<ApiModel<ServiceInformationBean>> loadServiceInfo();


        /**
         * Same query shape as getNewPackageList, answered as Rows.
         */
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
         * Nine optional strings, each dropped when null.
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
         * Four fields declared non-null and last_name optional.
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

        /**
         * Rx GET keyed by uid.
         */
        @GET("DecoCompany/GetReservation")
        @NotNull
        Observable<ApiModel<ReservationBean>> getReservation(
            @Query("uid") @Nullable String uid
        );


        /**
         * GET keyed by uid; the answer is a plain List.
         */
        @Headers("isCoroutinesApi:1")
        @GET("DecoCompany/GetQuickQuestionList")
        @Nullable
        Object getQuickQuestionList(
            @Query("uid") @Nullable String uid,
            @NotNull Continuation<? super ApiModel<List<DecorationCompanyQuestionListInfo>>> continuation
        );

        /**
         * The Java name cost is sent as budget.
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
         * uid is required; the coordinates are optional.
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

    /**
     * Decoration tab notes, bills, tasks and wiki lists.
     */
    interface Decorate {
        /**
         * The Java name decorationId is sent as id; page is always sent.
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

        /**
         * Same request as Decoration.deleteBill.
         */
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
         * Rx POST with no body.
         */
        @POST("todo/decorationStatus")
        @NotNull
        Observable<ApiModel<ArrayList<DecorationTaskType>>> getDecorationStatus();

        /**
         * Flowable; scenes_type drops out when null.
         */
        @FormUrlEncoded
        @POST("popup/click")
        @NotNull
        Flowable<ApiModel<String>> clickPopup(
            @Field("scenes_type") @Nullable String scenes_type
        );

        /**
         * Flowable GET keyed by task_list_id.
         */
        @GET("todo/trash")
        @NotNull
        Flowable<ApiModel<ArrayList<DecorationTaskItem>>> getTrashList(
            @Query("task_list_id") @Nullable String task_list_id
        );

        /**
         * Flowable GET with no parameters.
         */
        @GET("todo/billType")
        @NotNull
        Flowable<ApiModel<ArrayList<DecorationTaskType>>> getBillTypes();

        /**
         * Rx POST with no body.
         */
        @POST("todo/create")
        @NotNull
        Observable<ApiModel<DecorationTaskCreat>> createDecorationTask();

        /**
         * decorationId is sent as id.
         */
        @FormUrlEncoded
        @POST("decorationtab/getMergedHead")
        @NotNull
        Observable<ApiModel<DecorateBaseInfo>> getMergedHead(
            @Field("id") @Nullable String decorationId
        );

        /**
         * Same id and page fields as getRelatedNotes, answered as a MallApiList.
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

    /**
     * Brand photos.
     */
    interface BrandZone {
        /**
         * page is always sent.
         */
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

    /**
     * Video token and play auth.
     */
    interface AliVideo {
        /**
         * All three fields drop out when null.
         */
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
         * signature_nonce is an int and always sent; the signature rides with the other fields.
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
         * page is an int and always sent; the four strings drop out when null.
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

        /**
         * Same answer type as searchByImage, without coordinate, label or page.
         */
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
        /**
         * Every map entry is appended as a query parameter to the caller's URL; Retrofit throws on
         * a null URL or a null map entry.
         */
        @GET
        @NotNull
        Observable<ApiModel<Object>> getCustomUrl(@Url @Nullable String url, @QueryMap @NotNull Map<String, String> map);

        /**
         * Every map entry becomes a form field; a form-encoded call needs at least one field.
         */
        @FormUrlEncoded
        @POST
        @NotNull
        Observable<ApiModel<Object>> postCustomUrl(@Url @Nullable String url, @FieldMap @NotNull Map<String, String> params);
    }

    /**
     * Config fetch and generic multipart upload.
     */
    interface Catch {
        /**
         * The Java name params is the URL itself; type is appended as a query parameter.
         */
        @Headers("isCoroutinesApi:1")
        @GET
        @Nullable
        Object getConfig(@Url @Nullable String params, @Query("type") @Nullable String type,
                @NotNull Continuation<? super ApiModel<ConfBean>> continuation);

        /**
         * POST with no body.
         */
        @Headers("isCoroutinesApi:1")
        @POST("appinit/getconfig")
        @Nullable
        Object getAppConfig(@NotNull Continuation<? super ApiModel<AppConfig>> continuation);

        /**
         * Each map entry becomes a part named by its key; Retrofit throws when the map or any
         * entry is null.
         */
        @Multipart
        @POST
        @NotNull
        Observable<ApiModel<Object>> uploadMultipart(
            @Url @Nullable String url, @PartMap @NotNull Map<String,
                    RequestBody> param
        );
    }


    /**
     * Step-by-step whole-house article building.
     */
    interface ArticlePublish {
        /**
         * step is a boxed Integer, so a null leaves it out; each string drops out when null.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object buildArticle(@Field("step") @Nullable Integer step, @Field("aid") @Nullable String aid, @Field("cover_pic_id") @Nullable String coverPicId, @Field("title") @Nullable String title, @Field("description") @Nullable String description, @Field("questions") @Nullable String questions, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        /**
         * Each value is turned into text through its toString, so numbers go as their decimal
         * form. A null key or value makes Retrofit throw.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object buildArticleFromMap(@FieldMap @NotNull HashMap<String, Object> hashMap, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        /**
         * designer is an int and always sent.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/getquestion")
        @FormUrlEncoded
        @Nullable
        Object getArticleQuestions(@Field("article_id") @Nullable String articleId, @Field("designer") int designer, @NotNull Continuation<? super ApiModel<ArrayList<ArticleQAEntity>>> continuation);

        /**
         * POST with no body.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/houseinfo")
        @Nullable
        Object getArticleHouseInfo(@NotNull Continuation<? super ApiModel<ArticleInfoEntity>> continuation);

        /**
         * Same path as buildArticle with only step, aid and is_origin.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object updateArticleOrigin(@Field("step") @Nullable Integer step, @Field("aid") @Nullable String aid, @Field("is_origin") @Nullable String isOrigin, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        /**
         * is_preview is a primitive boolean here and goes as true or false, unlike
         * PublishArticle.getArticleDetail, which sends it as a string.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/detail")
        @FormUrlEncoded
        @Nullable
        Object getArticleDetail(@Field("article_id") @Nullable String articleId, @Field("is_preview") boolean isPreview, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);

        /**
         * Suspend form of PublishArticle.lockArticle, with client_type first.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/lock")
        @FormUrlEncoded
        @Nullable
        Object lockArticle(@Field("client_type") @Nullable String clientType, @Field("article_id") @Nullable String articleId, @NotNull Continuation<? super ApiModel<Object>> continuation);

        /**
         * article_id comes first here, as in PublishArticle.getArticleLockStatus.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/lockStatus")
        @FormUrlEncoded
        @Nullable
        Object getArticleLockStatus(@Field("article_id") @Nullable String articleId, @Field("client_type") @Nullable String clientType, @NotNull Continuation<? super ApiModel<ArticleLockInfo>> continuation);

        /**
         * Sends the new space order as space_sort_test.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/sortspace")
        @FormUrlEncoded
        @Nullable
        Object sortArticleSpace(@Field("article_id") @Nullable String articleId, @Field("space_sort_test") @Nullable String spaceSortTest, @NotNull Continuation<? super ApiModel<HouseInfo>> continuation);

        /**
         * Another Article/build step carrying photo_list and space_sort_test.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Article/build")
        @FormUrlEncoded
        @Nullable
        Object updateArticlePhotos(@Field("step") @Nullable Integer step, @Field("aid") @Nullable String aid, @Field("photo_list") @Nullable String photoList, @Field("space_sort_test") @Nullable String spaceSortTest, @NotNull Continuation<? super ApiModel<ArticleBaseEntity>> continuation);
    }

    /**
     * Business-entry check for the creator centre.
     */
    interface CreatorCenter {

        /**
         * Kotlin default bridge for getShouldShowBusiness.
         */
        final class DefaultImpls {
            /**
             * Bridge for calls that leave out optional arguments. Bit 1 of mask marks str as left
             * out, so it becomes "". An empty string is not null, so field "a" is still sent with
             * an empty value. A non-null handler means a super call, which this bridge refuses.
             */
            public static Object checkShouldShowBusiness$default(CreatorCenter creatorCenter, String str, Continuation continuation, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkShouldShowBusiness");
                } else if ((mask & 1) != 0) {
                    str = "";
                }
                return creatorCenter.getShouldShowBusiness(str, continuation);
            }
        }

        @Headers({"isCoroutinesApi:1"})
        @POST("CommunityMcn/Business")
        @FormUrlEncoded
        @Nullable
        Object getShouldShowBusiness(@Field("a") @Nullable String str, @NotNull Continuation<? super ApiModel<ShouldShowBusiness>> continuation);
    }

    /**
     * Decoration diary book calls.
     */
    interface DecorationDiary {
        /**
         * Sends diary_book_id where UserManager.getDiaryBookInfo sends uid to the same path.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/MainBookInfo")
        @FormUrlEncoded
        @Nullable
        Object getMainBookInfo(@Field("diary_book_id") @Nullable String diaryBookId, @NotNull Continuation<? super ApiModel<DecorationDiaryBookInfo>> continuation);

        /**
         * Sends diary_book_id and expects the stage list of the book.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/StageDiaryList")
        @FormUrlEncoded
        @Nullable
        Object getStageDiaryList(@Field("diary_book_id") @Nullable String diaryBookId, @NotNull Continuation<? super ApiModel<DecorationDiaryBookStepList>> continuation);

        /**
         * Sends diary_book_id, while Decoration.getTopBookList sends page and limit to the same
         * path.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/TopBookList")
        @FormUrlEncoded
        @Nullable
        Object getTopBookList(@Field("diary_book_id") @Nullable String diaryBookId, @NotNull Continuation<? super ApiModel<DecorationDiaryBookList>> continuation);

        /**
         * Both fields drop out when null.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/Watch")
        @FormUrlEncoded
        @Nullable
        Object watchDiaryBook(@Field("diary_book_id") @Nullable String diaryBookId, @Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<FollowDiaryBook>> continuation);
    }

    /**
     * User profile calls, four of them with an Is-Need-Cache header and a default bridge each.
     */
    interface User {

        /**
         * Bridges for User methods whose isNeedCache argument, argument 1 and thus bit 2, was left
         * out.
         */
        final class DefaultImpls {
            /**
             * Bit 2 of mask marks the second argument, isNeedCache, as left out. It then defaults to
             * false, so the Is-Need-Cache header is sent as "false". A non-null handler means a
             * super call and throws.
             */
            public static Object getCreativeActivity$default(User user, String uid, boolean isNeedCache, Continuation continuation, int mask, Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCreativeActivity");
                } else if ((mask & 2) != 0) {
                    isNeedCache = false;
                }
                return user.getCreativeActivity(uid, isNeedCache, continuation);
            }

            /**
             * Same pattern as getCreativeActivity$default, ending in getHomePageBlock.
             */
            public static Object getHomePageBlock$default(User user, String uid, boolean isNeedCache, Continuation continuation, int mask, Object handler) {
                // A non-null handler is refused.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomePageBlock");
                } else if ((mask & 2) != 0) {
                    // Mask 2 forces false.
                    isNeedCache = false;
                }
                // uid passes through unchanged.
                return user.getHomePageBlock(uid, isNeedCache, continuation);
            }

            /**
             * Same pattern, ending in getUserInfo.
             */
            public static Object getUserInfo$default(User user, String uid, boolean isNeedCache, Continuation continuation, int mask, Object handler) {
                // A non-null handler is refused.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfo");
                } else if ((mask & 2) != 0) {
                    // Mask 2 forces false.
                    isNeedCache = false;
                }
                // uid passes through unchanged.
                return user.getUserInfo(uid, isNeedCache, continuation);
            }

            /**
             * Same pattern, ending in getUserInfoV7.
             */
            public static Object getUserInfoV7$default(User user, String uid, boolean isNeedCache, Continuation continuation, int mask, Object handler) {
                // A non-null handler is refused.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfoV7");
                } else if ((mask & 2) != 0) {
                    // Mask 2 forces false.
                    isNeedCache = false;
                }
                // uid passes through unchanged.
                return user.getUserInfoV7(uid, isNeedCache, continuation);
            }
        }

        /**
         * Same request as UserManager.getArticleCollection.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("user/getArticleCollection")
        @FormUrlEncoded
        @Nullable
        Object getArticleCollection(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<Rows<UserCenterDesignerWorks>>> continuation);

        /**
         * Same request as UserManager.getDiaryBookInfo.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("DiaryBook/MainBookInfo")
        @FormUrlEncoded
        @Nullable
        Object getDiaryBookInfo(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<DecorationDiaryBookInfo>> continuation);

        /**
         * pagename is required; search_type and page are always sent.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("user/getArticleByKeyword")
        @FormUrlEncoded
        @Nullable
        Object getArticlesByKeyword(@Field("uid") @Nullable String uid, @Field("keyword") @Nullable String keyword, @Field("filter_keyword") @Nullable String filterKeyword, @Field("search_type") int searchType, @Field("page") int page, @Field("pagename") @NotNull String pagename, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        /**
         * The leading slash takes this path from the host root.
         */
        @Headers({"isCoroutinesApi:1"})
        @GET("/PersonalCenter/Task")
        @Nullable
        Object getCreatorTask(@NotNull Continuation<? super ApiModel<Tab5CreatorCenterTask>> continuation);

        /**
         * Same path as UserManager.getCreativeActivityBanner plus the Is-Need-Cache header.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("Position/CreativeActivity")
        @FormUrlEncoded
        @Nullable
        Object getCreativeActivity(@Field("uid") @Nullable String uid, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<CreatorBannerEntity>> continuation);

        /**
         * Pages by both start_id and an always-sent int page.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("User/getDynamicList")
        @FormUrlEncoded
        @Nullable
        Object getDynamicList(@Field("uid") @Nullable String uid, @Field("start_id") @Nullable String startId, @Field("page") int page, @NotNull Continuation<? super ApiModel<Feed.FeedList>> continuation);

        /**
         * The cache header is added to the request that UserManager.getHomePageBlocks sends
         * without it.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("User/GetHomePageBlock")
        @FormUrlEncoded
        @Nullable
        Object getHomePageBlock(@Field("uid") @Nullable String uid, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<ArrayList<NewHomePageBlockEntity>>> continuation);

        /**
         * Same request as UserManager.getMemberInfo.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("member/getUserInfo")
        @FormUrlEncoded
        @Nullable
        Object getMemberInfo(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<HZUserInfo>> continuation);

        /**
         * getMemberInfo plus the Is-Need-Cache header.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("member/getUserInfo")
        @FormUrlEncoded
        @Nullable
        Object getUserInfo(@Field("uid") @Nullable String uid, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<HZUserInfo>> continuation);

        /**
         * Same cache header as getUserInfo, on another path and answer type.
         */
        @Headers({"isCoroutinesApi:1"})
        @POST("PersonalCenter/Profile")
        @FormUrlEncoded
        @Nullable
        Object getUserInfoV7(@Field("uid") @Nullable String uid, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<UserManagerInfo>> continuation);
    }
    /**
     * Favourite photos and their tags for the collect-photo list (the Observable forms of IdeaBookApi.IdeaBook's
     * listFavoriteNotes and getFavoriteHotTags).
     */
    /** The browse history (UserHistoryModel): type 1 notes and photos, 2 the other contents; start_id pages on. */
    interface History {
        /**
         * type is an int and always sent; start_id drops out when null.
         */
        @POST("history/list")
        @FormUrlEncoded
        Observable<ApiModel<com.entity.Rows<com.entity.HistoryContentInfo>>> getHistoryList(@Field("type") int type, @Field("start_id") @Nullable String startId);
    }

    /**
     * Favourite photos and their tags.
     */
    interface IdeaBook {
        /**
         * Both fields drop out when null.
         */
        @POST("favorite/notelist")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.lorroro.m.entity.PhotoListInfo>>> getAllFavoriteList(@Field("tag_name") @Nullable String tagName, @Field("start_id") @Nullable String startId);

        /**
         * Rx POST with no body.
         */
        @POST("photo/favoritetag")
        Observable<ApiModel<com.lorroro.m.ui.photo.mapdepot.HotTagInfo>> getIntelligentTag();
    }

    /**
     * The question-and-answer part of a whole-house article: qa_list is the JSON of the list.
     */
    interface EditArticleQA {
        /**
         * All three fields drop out when null.
         */
        @POST("Article/EditQA")
        @FormUrlEncoded
        Observable<ApiModel<HouseInfo>> editArticleQA(@Field("article_id") @Nullable String articleId, @Field("qa_list") @Nullable String qaList, @Field("uid") @Nullable String uid);

        /**
         * is_designer is an int and always sent.
         */
        @POST("Article/GetQA")
        @FormUrlEncoded
        Observable<ApiModel<ArrayList<com.entity.ArticleQA>>> getArticleQAByArticleId(@Field("article_id") @Nullable String articleId, @Field("is_designer") int isDesigner);
    }

    /**
     * The lists of one decoration node (photos, expert and common articles, guides, whole houses, subjects), paged.
     */
    interface DecorationNodeSecond {
        /**
         * page is always sent; keyword drops out when null.
         */
        @POST("DecorationNode/Photo")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.PhotoListInfo>>> getDecorationNodePhoto(@Field("keyword") @Nullable String keyword, @Field("page") int page);

        /**
         * Same fields as getDecorationNodePhoto, answered with BlankInfo rows.
         */
        @POST("DecorationNode/ExpertBlank")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.BlankInfo>>> getDecorationNodeExpertBlank(@Field("keyword") @Nullable String keyword, @Field("page") int page);

        /**
         * Same fields and answer type as the expert blank list.
         */
        @POST("DecorationNode/CommonBlank")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.BlankInfo>>> getDecorationNodeCommonBlank(@Field("keyword") @Nullable String keyword, @Field("page") int page);

        /**
         * Same fields, answered with BannerGuide rows.
         */
        @POST("DecorationNode/Guide")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.BannerGuide>>> getDecorationNodeGuides(@Field("keyword") @Nullable String keyword, @Field("page") int page);

        /**
         * Same fields, answered with DiscoveryInfo rows.
         */
        @POST("DecorationNode/AllHouse")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.DiscoveryInfo>>> getDecorationNodeAllHouseList(@Field("keyword") @Nullable String keyword, @Field("page") int page);

        /**
         * Adds type, which drops out when null.
         */
        @POST("DecorationNode/Subject")
        @FormUrlEncoded
        Observable<ApiModel<com.lorroro.m.entity.Rows<com.entity.BannerGuide>>> getDecorationNodeSubjectList(@Field("keyword") @Nullable String keyword, @Field("type") @Nullable String type, @Field("page") int page);
    }

    /**
     * The demand form of the designer recommendation (hhz://recommend_form): the user's saved decoration data, and its save
     * with the chosen styles as a JSON array.
     */
    interface RecommendDesignerDecorationInfo {
        /**
         * Rx GET with no parameters.
         */
        @GET("Designer/GetRecommendForm")
        Observable<ApiModel<com.entity.RecommendDesignerDecorationInfo>> getDesignerRecommendForm();

        /**
         * Five string fields; style carries the chosen styles in one string.
         */
        @FormUrlEncoded
        @POST("Designer/SubmitRecommendForm")
        Observable<ApiModel<String>> submitRecommendForm(@Field("area") String area, @Field("space") String space, @Field("budget") String budget, @Field("status") String status, @Field("style") String style);
    }
}
