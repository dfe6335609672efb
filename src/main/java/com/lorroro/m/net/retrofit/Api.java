package com.lorroro.m.net.retrofit;
import com.entity.ApiList;
import com.entity.ArticleAndBlankInfoList;
import com.entity.BubbleInfo;
import com.entity.CommentBrandList;
import com.entity.CommentInfo;
import com.entity.CommentListInfo;
import com.entity.ContentInfo;
import com.entity.CountInfo;
import com.entity.DefaultNick;
import com.entity.DiscoveryAndBannerInfo;
import com.entity.DiscoveryInfo;
import com.entity.EmblemAdorn;
import com.entity.EmblemEntity;
import com.entity.Feed;
import com.entity.FeedInfo;
import com.entity.GoodsTag;
import com.entity.HhzSimpleUserInfo;
import com.entity.HomeFloatEntity;
import com.entity.HotPatchUrl;
import com.entity.LogoEntity;
import com.entity.NewUserGuide;
import com.entity.NoteTagInfo;
import com.entity.PhotoAlbum;
import com.entity.PhotoListInfo;
import com.entity.PostResultWithId;
import com.entity.PublishInfoEntity;
import com.entity.RecommendTag;
import com.entity.RecoomendTopic;
import com.entity.Rows;
import com.entity.SearchHintListEntity;
import com.entity.StartTabBeans;
import com.entity.SubscribeInfo;
import com.entity.TabInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.search.entity.SearchUserContentBean;
import io.reactivex.Observable;
import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Api {

    /**
     * Java entry points for Kotlin default arguments on the suspend methods. Bit n of mask is set
     * when parameter n was left out by the caller.
     */
    final class DefaultImpls {
        // Applies the default value (false) of isNeedCache when bit 0x10 of the mask is set.
        public static Object getHomePageListWithCacheDefault(Api api, String uid, String page, String type, String sortType, boolean isNeedCache, Continuation continuation,
                int mask, Object handler) {
            // A non-null handler only comes from a super call with defaults, which this target
            // cannot route, so it fails fast instead of dropping the defaults.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPersonalHomepageInfo");
            }
            // isNeedCache is parameter index 4 (uid 0, page 1, type 2, sortType 3), so its bit is
            // 1 << 4 = 0x10. A mask of 0x10 sends false whatever value was passed. Any other mask
            // forwards the passed value.
            return api.getHomePageListWithCache(uid, page, type, sortType, (mask & 0x10) != 0 ? false : isNeedCache, continuation);
        }
    }

    /**
     * Same endpoint shape as the other coroutine calls. Either null argument is left out of the
     * form.
     */
    @Headers({"isCoroutinesApi:1"})
    @POST("wiki/getWikiByLink")
    @FormUrlEncoded
    @Nullable
    Object getWikiByLink(@Field("content") @Nullable String content, @Field("type") @Nullable String type, @NotNull Continuation<? super ApiModel<GoodsTag>> $completion);

    /**
     * Same endpoint and field as getNoteStickers. Both must change together.
     */
    @Headers({"isCoroutinesApi:1"})
    @POST("note/getStickers")
    @FormUrlEncoded
    @Nullable
    Object getNoteStickerList(@Field("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<NoteTagInfo>> continuation);

    /**
     * Observable return, so no coroutine header. The request runs on subscription.
     */
    @FormUrlEncoded
    @POST("recommend/gettopicinfo")
    @NotNull
    Observable<ApiModel<RecoomendTopic>> getTopicInfo(@Field("topic_id") @Nullable String topicId);
    
    /**
     * The leading slash resolves from the host root of the base URL, not from any base path. The
     * request therefore hits the site root.
     */
    @Headers({"isCoroutinesApi:1"})
    @GET("/")
    @Nullable
    Object getHome(@NotNull Continuation<Object> var1);

    @GET("user/getHomePageList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHomePageList(@Query("uid") @Nullable String uid, @Query("page") @Nullable String page, @Query("type") @Nullable String type, @Query("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    /**
     * The boolean goes out as the text "true" or "false" in the Is-Need-Cache header. The query
     * parameters and endpoint are the same as getHomePageList, so changes to one should follow in
     * the other.
     */
    @GET("user/getHomePageList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHomePageListWithCache(@Query("uid") @Nullable String uid, @Query("page") @Nullable String page, @Query("type") @Nullable String type, @Query("sort_type") @Nullable String sortType,@Header("Is-Need-Cache")boolean isNeedCache, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Article/getUserArticle")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserArticles(@Field("page") @Nullable String page, @Field("is_need_private") int is_need_private, @NotNull Continuation<? super ApiModel<Rows<DiscoveryInfo>>> continuation);

    @FormUrlEncoded
    @POST("Seen/recommendWikiCategory")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object recommendWikiCategory(@Field("category_id") @Nullable String categoryId, @NotNull Continuation<? super ApiModel<String>> continuation);

    @FormUrlEncoded
    @POST("User/BindArticleList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getBindArticleList(@Field("uid") @Nullable String uid, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    /**
     * The leading slash makes this path resolve from the host root and ignore any base path,
     * unlike the relative paths around it. start_id is declared non-null and is always sent.
     */
    @GET("/Favorite/NoteList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFavoriteNoteList(@Query("uid") @Nullable String uid, @Query("start_id") @NotNull String start_id, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    /**
     * A POST with no form fields is sent with an empty body.
     */
    @POST("Member/IsDefaultNick")
    @NotNull
    Observable<ApiModel<DefaultNick>> isDefaultNick();

    @FormUrlEncoded
    @POST("User/getusernote")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserNotes(@Field("uid") @Nullable String uid, @Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);

    @FormUrlEncoded
    @POST("user/getUserBlank")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserBlank(@Field("uid") @Nullable String uid, @Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    @FormUrlEncoded
    @POST("Guide/getGuideList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getGuideList(@Field("search_type") @Nullable String searchType, @Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    @POST("IdeaBook/ReadReceipt")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getIdeaBookReadReceipt(@NotNull Continuation<? super ApiModel<Object>> var1);

    @FormUrlEncoded
    @POST("tag/interesttag")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getInterestTags(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<RecommendTag>>> continuation);

    @Headers({"isCoroutinesApi:1"})
    @POST("Browse/add")
    @FormUrlEncoded
    @Nullable
    Object addBrowseRecord(@Field("obj_id") @Nullable String pics, @NotNull Continuation<? super ApiModel<Object>> $completion);

    @FormUrlEncoded
    @POST("recommend/videoList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getVideoList(@Field("note_id")@Nullable String noteId, @Field("page")int page, @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Photo/deleteone")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object deletePhoto(@Field("photo_id") @Nullable String photoId, @NotNull Continuation<? super ApiModel<String>> continuation);

    @FormUrlEncoded
    @POST("Comment/BaseComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getBaseComment(@Field("obj_id") @Nullable String objId, @Field("cmt_id") @Nullable String cmtId, @NotNull Continuation<? super ApiModel<CommentListInfo>> continuation);

    @FormUrlEncoded
    @POST("Comment/HotListing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHotComments(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Comment/InvalidMasterList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getInvalidMasterComments(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * Same endpoint and fields as getCommentListing. Both must change together.
     */
    @FormUrlEncoded
    @POST("Comment/listing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getCommentList(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Comment/HotNewlisting")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getHotNewComments(@Field("obj_id") @Nullable String objId, @NotNull Continuation<? super ApiModel<CommentListInfo>> continuation);

    /**
     * Same endpoint as getCommentList.
     */
    @FormUrlEncoded
    @POST("Comment/listing")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getCommentListing(@Field("obj_id") @Nullable String objId, @Field("page") int page, @Field("sort_type") @Nullable String sortType, @NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    /**
     * start_id and sort_type are optional. When null they are omitted, not sent empty.
     */
    @FormUrlEncoded
    @POST("Comment/sublisting")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getSubComments(@Field("obj_id") @Nullable String objId, @Field("cmt_id") @Nullable String cmtId,
                          @Field("start_id") @Nullable String start_id,@Field("sort_type") @Nullable String sort_type,@NotNull Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Comment/delcomment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object deleteComment(@Field("obj_id") @Nullable String objId, @Field("comment_id") @Nullable String commentId, @NotNull Continuation<? super ApiModel<String>> continuation);


    /**
     * Each of the twelve string fields is dropped from the form when null. Only the non-null ones
     * reach the server.
     */
    @FormUrlEncoded
    @POST("Comment/addComment")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object addComment(@Field("type") @Nullable String type, @Field("parentid") @Nullable String parentid, @Field("obj_id") @Nullable String objId, @Field("content") @Nullable String content, @Field("act_from") @Nullable String actFrom, @Field("act_params") @Nullable String actParams, @Field("mention_list_json") @Nullable String mentionListJson, @Field("url_struct_list_json") @Nullable String urlStructListJson, @Field("show_id") @Nullable String showId,@Field("statSign") @Nullable String statSign,@Field("session_id") @Nullable String session_id,@Field("c_id") @Nullable String c_id, @NotNull Continuation<? super ApiModel<PostResultWithId>> continuation);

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
     * Same endpoint as getNoteStickerList.
     */
    @FormUrlEncoded
    @POST("note/getStickers")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getNoteStickers(@Field("note_id") @Nullable String noteId, @NotNull Continuation<? super ApiModel<NoteTagInfo>> continuation);

    @FormUrlEncoded
    @POST("Member/EmblemList")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getEmblemList(@Field("status") @Nullable String status, @NotNull Continuation<? super ApiModel<List<EmblemAdorn>>> continuation);

    @FormUrlEncoded
    @POST("Blank/getUserBlank")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserBlankList(@Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<Rows<DiscoveryInfo>>> continuation);

    @FormUrlEncoded
    @POST("user/mynote")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getMyNotes(@Field("page") @Nullable String page, @NotNull Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);

    @GET("user/getallfavorite")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getAllFavorites(@Query("uid")@Nullable String uid, @Query("page")int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

    @FormUrlEncoded
    @POST("Special/favoritelist")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getSpecialFavoriteList(@Field("start_id")@Nullable String start_id, @NotNull Continuation<? super ApiModel<DiscoveryAndBannerInfo>> continuation);

    /**
     * uid is declared non-null, so the uid field is always present.
     */
    @FormUrlEncoded
    @POST("User/FamilyAlbum")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFamilyAlbum(@Field("uid")@NotNull String uid, @Field("page") int page, @NotNull Continuation<? super ApiModel<PhotoAlbum>> continuation);

    @FormUrlEncoded
    @POST("User/getUserArticle")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getUserArticleList(@Field("uid")@Nullable String uid,@Field("search_type")@Nullable String search_type, @Field("page")@Nullable String page, @NotNull Continuation<? super ApiModel<ArticleAndBlankInfoList>> continuation);

    @FormUrlEncoded
    @POST("Comment/SearchBrand")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object searchCommentBrand(@Field("content") @Nullable String content, @NotNull Continuation<? super ApiModel<CommentBrandList>> continuation);

    @FormUrlEncoded
    @POST("Member/ManageEmblem")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object manageEmblem(@Field("emblem_type") @Nullable String emblemType, @NotNull Continuation<? super ApiModel<String>> continuation);

    @FormUrlEncoded
    @POST("user/getFavoriteInfo")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getFavoriteInfo(@Field("start_id") @Nullable String startId, @Field("type") int type, @NotNull Continuation<? super ApiModel<DiscoveryAndBannerInfo>> continuation);

    @FormUrlEncoded
    @POST("Member/GetEmblem")
    @Headers({"isCoroutinesApi:1"})
    @Nullable
    Object getEmblem(@Field("emblem_type") @Nullable String emblemType, @Field("is_dynamic") @Nullable String isDynamic, @NotNull Continuation<? super ApiModel<String>> continuation);

    /**
     * module is required. Retrofit rejects a null path value and URL-encodes the value into the
     * path segment. enableToast:0 is sent alongside, as on the other quiet calls.
     */
    @POST("Position/get/{module}")
    @Headers({"isCoroutinesApi:1", "enableToast:0"})
    @Nullable
    Object getPosition(@Path("module") @NotNull String module, @NotNull Continuation<? super ApiModel<ContentInfo>> continuation);

    /**
     * page and search_type are ints and always sent, while uid, keyword and type are dropped when
     * null.
     */
    @FormUrlEncoded
    @POST("user/SearchInHomepage")
    @NotNull
    Observable<ApiModel<SearchUserContentBean>> searchInHomepage(@Field("page") int page, @Field("uid") @Nullable String uid, @Field("keyword") @Nullable String keyword, @Field("search_type") int searchType, @Field("type") @Nullable String type);

    /**
     * Calls used around the home screen and app start. Several use enableToast:0, which is sent as
     * a plain header on those requests.
     */
    interface HomePage {
        @FormUrlEncoded
        @POST("SearchTag/GetTag")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object searchTag(@Field("type") int type, @Field("is_open_app") int isOpenApp, @NotNull Continuation<? super ApiModel<SearchHintListEntity>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("Member/DefaultTab")
        @Nullable
        Object getDefaultTab(@NotNull Continuation<? super ApiModel<TabInfo>> $completion);

        /**
         * url is resolved against the base URL, and an absolute url replaces it entirely. The body
         * comes back raw, without ApiModel wrapping or conversion.
         */
        @GET
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object fetchUrl(@Url @Nullable String url, @NotNull Continuation<? super ResponseBody> var1);

        @GET("Msg/count")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getMsgCount(@NotNull Continuation<? super ApiModel<com.entity.CountInfo>> var1);

        @FormUrlEncoded
        @POST("appinit/detectRepairPack")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object detectRepairPack(@Field("channel") @Nullable String channel, @NotNull Continuation<? super ApiModel<HotPatchUrl>> continuation);

        /**
         * Observable variant with no fields, sent as an empty-bodied POST on subscription.
         */
        @POST("AppInit/getStartIcon")
        @NotNull
        Observable<ApiModel<StartTabBeans>> getStartIcon();

        @Headers({"isCoroutinesApi:1"})
        @POST("release/index")
        @Nullable
        Object getReleaseIndex(@NotNull Continuation<? super ApiModel<PublishInfoEntity>> var1);

        /**
         * Both dimensions are ints and always sent.
         */
        @FormUrlEncoded
        @POST("AppInit/getStartPhoto")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getStartPhoto(@Field("screen_width") int screenWidth, @Field("screen_height") int screenHeight, @NotNull Continuation<? super ApiModel<LogoEntity>> continuation);

        /**
         * index is an int and always sent.
         */
        @FormUrlEncoded
        @POST("AppInit/getInstantIcon")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getInstantIcon(@Field("index") int index, @NotNull Continuation<? super ApiModel<BubbleInfo>> continuation);

        @GET("dynamic/count")
        @Headers({"isCoroutinesApi:1","enableToast:0"})
        @Nullable
        Object getDynamicCount(@NotNull Continuation<? super ApiModel<CountInfo>> var1);

        @Headers({"isCoroutinesApi:1"})
        @POST("userGrowth/accessCount")
        @Nullable
        Object getAccessCount(@NotNull Continuation<? super ApiModel<Object>> var1);

        @Headers({"isCoroutinesApi:1"})
        @POST("Msg/visitorcount")
        @Nullable
        Object getVisitorCount(@NotNull Continuation<? super ApiModel<CountInfo>> var1);

        @Headers({"isCoroutinesApi:1"})
        @POST("Imhx/Popup")
        @Nullable
        Object getPopup(@NotNull Continuation<? super ApiModel<EmblemEntity>> var1);

        @Headers({"isCoroutinesApi:1"})
        @POST("Position/Get/HomeFloat")
        @Nullable
        Object getHomeFloat(@NotNull Continuation<? super ApiModel<HomeFloatEntity>> var1);
    }

    /**
     * Feed-related calls. The only default-argument method here is getFeedsListNew.
     */
    interface Feeds {
        /**
         * Same endpoint and field as blockDynamicObservable, which returns an Observable instead
         * of suspending.
         */
        @FormUrlEncoded
        @POST("Dynamic/blockMock")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object blockDynamic(@Field("obj_id") @Nullable String objId,@NotNull  Continuation<? super ApiModel<String>> continuation);

        @FormUrlEncoded
        @POST("member/InitDecoration")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object initDecoration(@Field("is_skip") int isSkip, @NotNull Continuation<? super ApiModel<NewUserGuide>> continuation);

        @Headers({"isCoroutinesApi:1"})
        @POST("appInit/checkstatus")
        @Nullable
        Object checkStatus(@NotNull Continuation<? super ApiModel<SubscribeInfo>> continuation);

        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @GET("Appinit/GetFeaturedList")
        @Nullable
        Object getFeaturedList(@NotNull Continuation<? super ApiModel<List<FeedInfo>>> var1);

        /**
         * page is an int and always sent. The three strings are omitted when null.
         */
        @FormUrlEncoded
        @POST("ExploreShop/GetExploreShopList")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getExploreShopList(@Field("area_code") @Nullable String areaCode, @Field("city_name") @Nullable String cityName, @Field("current_time") @Nullable String currentTime, @Field("page") int page, @NotNull Continuation<? super ApiModel<Rows<ContentInfo>>> continuation);

        @FormUrlEncoded
        @POST("dynamic/list3_0")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getFeedList(@Field("start_id") @Nullable String startId, @NotNull Continuation<? super ApiModel<Feed.FeedList>> continuation);

        /**
         * Is-Need-Cache is sent as "true" or "false". refresh is non-null, so the refresh field is
         * always present in the form.
         */
        @FormUrlEncoded
        @POST("Dynamic/getMergedList3_0")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object getFeedsListNew(@Field("start_id") @Nullable String startId, @Field("refresh") @NotNull String refresh, @Header("Is-Need-Cache") boolean isNeedCache, @NotNull Continuation<? super ApiModel<Feed>> continuation);

        @FormUrlEncoded
        @POST("microSurvey/add")
        @Headers({"isCoroutinesApi:1"})
        @Nullable
        Object addMicroSurvey(@Field("question_id") @Nullable String questionId, @Field("option_id") @Nullable String optionId, @NotNull Continuation<? super ApiModel<String>> continuation);

        /**
         * type is an int and always sent. enableToast:0 goes with it.
         */
        @FormUrlEncoded
        @POST("Member/RecommendFollowV2")
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @Nullable
        Object getRecommendFollow(@Field("type") int type, @NotNull Continuation<? super ApiModel<ApiList<HhzSimpleUserInfo>>> continuation);

        /**
         * Like the other Observable methods, this carries no isCoroutinesApi header. The request
         * is only made when the Observable is subscribed.
         */
        @FormUrlEncoded
        @POST("Dynamic/blockMock")
        @NotNull
        Observable<ApiModel<String>> blockDynamicObservable(@Field("obj_id") @Nullable String objId);

        /**
         * Same default-argument scheme as the outer DefaultImpls, but with its own bit numbering
         * for getFeedsListNew.
         */
        final class DefaultImpls {
            // Applies the default value (false) of isNeedCache when bit 4 of the mask is set.
            public static Object getFeedsListNewDefault(Feeds feeds, String startId, String refresh, boolean isNeedCache, Continuation continuation, int mask,
                    Object handler) {
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFeedsListNew");
                }
                // isNeedCache is parameter index 2 (startId 0, refresh 1), so its bit is 1 << 2 =
                // 4. A mask of 4 sends false.
                return feeds.getFeedsListNew(startId, refresh, (mask & 4) != 0 ? false : isNeedCache, continuation);
            }
        }
    }
}
