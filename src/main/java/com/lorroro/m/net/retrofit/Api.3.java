package com.lorroro.m.net.retrofit;

import com.entity.ApiList;
import com.entity.ArticleDetailsEntity;
import com.entity.ArticleDetailsRelaRecommendList;
import com.entity.ArticleLockInfo;
import com.entity.Badge;
import com.entity.BannerArticleInfo;
import com.entity.BrandUserInterestsEntity;
import com.entity.ChannelBean;
import com.entity.CircleInfo;
import com.entity.CommentInfo;
import com.entity.ContentInfo;
import com.entity.CreatorBannerEntity;
import com.entity.CreatorCenterBanner;
import com.entity.DecorationDiaryBookInfo;
import com.entity.DesignerCoursesBean;
import com.entity.DiscoveryInfo;
import com.entity.HZUserInfo;
import com.entity.HouseSpaceInfo;
import com.entity.HouseSpaceShowPicInfo;
import com.entity.IdeaBookInfo;
import com.entity.LocationEvent;
import com.entity.ManagerHomeArticleTitleBean;
import com.entity.NewHomePageBlockEntity;
import com.entity.NoteTagEntity;
import com.entity.OldPhoto;
import com.entity.PersonalDotBean;
import com.entity.PhotoListInfo;
import com.entity.PhotoTagModule;
import com.entity.PicEntity;
import com.entity.PublishDecorateTag;
import com.entity.PublishSearchEntity;
import com.entity.RecommendEntity;
import com.entity.Rows;
import com.entity.TabInfo;
import com.entity.TopicInfo;
import com.entity.UserCenterDesignerWorks;
import com.entity.UserDiaryGuide;
import com.entity.UserManagerInfo;
import com.entity.UserManagerMenuBean;
import com.lorroro.lib.web.ApiModel;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Groups the Retrofit service interfaces. Each nested interface is implicitly public and static,
 * so each one gets its own Retrofit.create call. Methods that end in a Continuation and return
 * Object are the Java form of Kotlin suspend functions. Retrofit recognises them only when the
 * Continuation is the last parameter, and it converts the body to that parameter's type argument,
 * ApiModel<...>.
 */
public interface Api {
    interface Questions{
        @FormUrlEncoded
        @POST("Question/SetDynamicStatus")
        io.reactivex.Observable<ApiModel<Object>> setQuestionDynamicStatusAsync(@Nullable @Field("status") String status,
                                                                       @Nullable @Field("q_id") String qId);
        /**
         * Only this suspend variant carries the isCoroutinesApi header. The Rx method above posts
         * the same form without it.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Question/SetDynamicStatus")
        Object setQuestionDynamicStatus(@Nullable @Field("status") String status,
                                                                   @Nullable @Field("q_id") String qId,
                                        Continuation<? super ApiModel<Object>> continuation);
    }
    interface Note {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/RelaTopic")
        Object getNoteRelatedTopics(@Field("remark") String remark, Continuation<? super ApiModel<PublishSearchEntity>> continuation);

        @Headers("isCoroutinesApi:1")
        @POST("Topic/RelaTopic")
        Object getTopicRelatedTopics(Continuation<? super ApiModel<PublishSearchEntity>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Note/RelaNoteByIdV2")
        Object getNoteRelatedPhotos(@Field("photo_id") String photo_id, @Field("page") int page,
                                              Continuation<? super ApiModel<ApiList<PhotoListInfo>>> continuation);
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Note/RelaNoteById")
        Object getNotePhotoList(@Field("photo_id") String photo_id,
                                              Continuation<? super ApiModel<List<PhotoListInfo>>> continuation);
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("note/RelaIdeabook")
        Object getNoteIdeaBooks(@Field("note_id") String note_id,
                                           Continuation<? super ApiModel<ApiList<IdeaBookInfo>>> continuation);
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("note/getStickers")
        Object getNoteStickersAlt(@Field("note_id") String note_id,
                                           Continuation<? super ApiModel<NoteTagEntity>> continuation);
        /**
         * The leading slash makes Retrofit resolve the path from the host root, dropping any path
         * segment of the base URL. Paths without it are appended to the base URL instead.
         */
        @Headers("isCoroutinesApi:1")
        @GET("/Topic/getrecommendtopicfornote")
        Object getRecommendedTopicsForNote(Continuation<? super ApiModel<List<TopicInfo>>> continuation);
        /**
         * The Java parameter name does not reach the wire: note_id is sent as content_id. is_top
         * is boxed, so a null value drops that query parameter.
         */
        @Headers("isCoroutinesApi:1")
        @GET("right/contenttop")
        Object setContentTop(@Query("content_id") String note_id,@Query("is_top") Integer is_top, Continuation<? super ApiModel<String>> c);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/RelaArticle")
        Object getNoteRelatedArticles(@Field("note_id") String noteId, Continuation<? super ApiModel<List<DiscoveryInfo>>> con);

        /**
         * getNewMasterComments_ below has the same path, method and parameters. Both send page as
         * a primitive, so it is always present, 0 included.
         */
        @Headers("isCoroutinesApi:1")
        @GET("Comment/NewMasterList")
        Object getNewMasterComments(@Query("obj_id") String noteId,@Query("page") int page, Continuation<? super ApiModel<ApiList<CommentInfo>>> con);
        @Headers("isCoroutinesApi:1")
        @GET("Comment/NewMasterList")
        Object getNewMasterComments_(@Query("obj_id") String noteId,@Query("page") int page, Continuation<? super ApiModel<ApiList<CommentInfo>>> con);

        /**
         * getRecommendComments_ below posts to the same endpoint with identical form fields.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("comment/getRecommendList")
        Object getRecommendComments(@Field("obj_id") String noteId, Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("comment/getRecommendList")
        Object getRecommendComments_(@Field("obj_id") String noteId, Continuation<? super ApiModel<ApiList<CommentInfo>>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/getStickers")
        Object getNoteStickers(@Field("note_id") String note_id, Continuation<? super ApiModel<NoteTagEntity>> continuation);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("note/detail")
        Object getNoteDetail(@Field("note_id") String note_id, @Field("suggestsign") String suggestsign, @Field("sugg_tag") String sugg_tag, Continuation<? super ApiModel<PhotoListInfo>> continuation);

        /**
         * Sent as pic_id, although the argument is named noteId.
         */
        @Headers("isCoroutinesApi:1")
        @GET("right/nowatermarkimage")
        Object getNoWatermarkImage(@Query("pic_id") String noteId, Continuation<? super ApiModel<PicEntity>> con);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Note/morenotes")
        Object getMoreNotes(@Field("note_id") String noteId, Continuation<? super ApiModel<ApiList<PicEntity>>> con);
    }

    interface Recommend {
        @GET("note/recommend")
        Observable<ApiModel<Rows<ContentInfo>>> getNoteRecommendContent(@Query("obj_id") String noteId);
    }

    interface TodayRecommend {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("recommend/dayphoto")
        Object getDayPhotoRecommend(@Field("date") String date, Continuation<? super ApiModel<RecommendEntity.RecommendInfo>> continuation);
    }

    /**
     * Mixes suspend methods with RxJava Flowable and Observable ones. The Rx calls make no request
     * until subscribed, and each new subscription issues a new call.
     */
    interface UserManager {
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("member/getUserInfo")
        Object getMemberInfo(@Field("uid") String uid,
                                       Continuation<? super ApiModel<HZUserInfo>> continuation);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("user/getArticleCollection")
        Object getArticleCollection(@Field("uid") String uid,
                                              Continuation<? super ApiModel<Rows<UserCenterDesignerWorks>>> continuation);

@Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("DiaryBook/MainBookInfo")
        Object getDiaryBookInfo(@Field("uid") String uid,Continuation<? super ApiModel<DecorationDiaryBookInfo>> c);
        @Headers("isCoroutinesApi:1")
        @GET("member/getCurrUserInfo")
        Object getCurrentUserInfo(Continuation<? super ApiModel<UserManagerInfo>> con);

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
     * Same request as getUserRedDotSilently below except for the enableToast header. Pick one by
     * whether that header should go out.
     */
    @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("appInit/userreddot")
        Object getUserRedDot(@Field("feedback") int feedback, Continuation<? super ApiModel<PersonalDotBean>> con);

        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @FormUrlEncoded
        @POST("appInit/userreddot")
        Object getUserRedDotSilently(@Field("feedback") int feedback, Continuation<? super ApiModel<PersonalDotBean>> con);
        @POST("DesignerManageWork/getTabInfo")
        io.reactivex.Flowable<ApiModel<Rows<ManagerHomeArticleTitleBean>>> getManageWorkTabInfo();

        @FormUrlEncoded
        @POST("DesignerManageWork/updateIsShow")
        io.reactivex.Flowable<ApiModel<String>> updateArticleShowStatus(@Field("article_id") String article_id, @Field("is_show") int is_show);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Creators/PersonLabel")
        Object getPersonLabel(@Field("uid") String uid, Continuation<? super ApiModel<HZUserInfo.UserTag>> con);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Position/CreativeActivity")
        Object getCreativeActivityBanner(@Field("uid") String uid, Continuation<? super ApiModel<CreatorBannerEntity>> con);
        @FormUrlEncoded
        @POST("DesignerManageWork/getManageArticle")
        io.reactivex.Flowable<ApiModel<Rows<ContentInfo>>> getManageArticles(@Field("tab_id") String tab_id, @Field("uid") String uid);

        @GET("Designer/GetDesignerArticle")
        io.reactivex.Observable<ApiModel<Rows<DiscoveryInfo>>> getDesignerArticles();

        /**
         * The whole articles list travels as a single form string, so the caller must serialise it
         * before passing it in.
         */
        @POST("Designer/SetDesignerArticle")
        @FormUrlEncoded
        io.reactivex.Flowable<ApiModel<String>> setDesignerArticles(@Field("articles") String articles);
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("User/GetHomePageBlock")
        Object getHomePageBlocks(@Field("uid") String uid, Continuation<? super ApiModel<ArrayList<NewHomePageBlockEntity>>> con);
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Designer/SetInformationAlertStatus")
        Object setInformationAlertStatus(@Field("article_id") int article_id, Continuation<? super ApiModel<String>> con);

        @Headers("isCoroutinesApi:1")
        @POST("Position/Get/Tab5CreativeBanner")
        Object getCreativeCenterBanner(Continuation<? super ApiModel<CreatorCenterBanner>> con);

        @Headers("isCoroutinesApi:1")
        @POST("Brand/LevelRights")
        Object getBrandLevelRights(Continuation<? super ApiModel<BrandUserInterestsEntity>> c);


        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Member/DelServiceInfoRed")
        Object deleteServiceInfoRed(@Field("type") String type,
                                          Continuation<? super ApiModel<String>> continuation);

        @Headers("isCoroutinesApi:1")
        @GET("DesignerCourse/List")
        Object getDesignerCourseList(@Query("sort") String sort, Continuation<? super ApiModel<DesignerCoursesBean>> con);

        @Headers("isCoroutinesApi:1")
        @GET("Designer/OnboardPopup")
        Object getDesignerOnboardPopup(Continuation<? super ApiModel<String>> con);

        /**
         * Posts with no form body. enableToast:0 is sent alongside isCoroutinesApi on every call.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("Member/TabSettingList")
        Object getTabSettingList(Continuation<? super ApiModel<ArrayList<UserManagerMenuBean>>> c);

        /**
         * Sends the same request as getCurrentUserInfo and maps the body to the same
         * UserManagerInfo type.
         */
        @Headers("isCoroutinesApi:1")
        @GET("member/getCurrUserInfo")
        Object getCurrentUserInfoAlt(Continuation<? super ApiModel<UserManagerInfo>> continuation);

        @Headers("isCoroutinesApi:1")
        @GET("Member/getDraftNum")
        Object getDraftNum(Continuation<? super ApiModel<Integer>> continuation);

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


        /**
         * params is one form field, so any structure the event carries must already be serialised
         * into that string.
         */
        @FormUrlEncoded
        @POST
        Observable<ApiModel<Object>> reportEventWithParams(@Url String url, @Field("event") String event, @Field("params") String params, @Field("uid") String uid, @Field("tripper_id") String tripper_id, @Field("is_login") int is_login, @Field("network_type") String network_type, @Field("carrier") String carrier);

        /**
         * statSign is the only field. A null value is left out of the body.
         */
        @FormUrlEncoded
        @POST
        Observable<ApiModel<Object>> reportStatSign(@Url String url, @Field("statSign") String statSign);
    }

    interface PublishArticle {

        /**
         * Rx counterpart of deleteArticleAsync. Both post the same article_id field.
         */
        @FormUrlEncoded
        @POST("Article/Delete")
        Observable<ApiModel<String>> deleteArticle(@Field("article_id") String article_id);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/Delete")
        Object deleteArticleAsync(@Field("article_id") String article_id, Continuation<? super ApiModel<String>> c);

        /**
         * Parameter order differs between methods here: lockArticle takes client_type first. The
         * server receives form field names, not positions, so reordering arguments changes nothing
         * on the wire, but every caller must follow each signature.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/lockStatus")
        Object getArticleLockStatus(@Field("article_id") String article_id,
                                          @Field("client_type") String client_type,
                                          Continuation<? super ApiModel<ArticleLockInfo>> con);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/lock")
        Object lockArticle(@Field("client_type") String client_type,
                                 @Field("article_id") String article_id,
                                 Continuation<? super ApiModel<Object>> con);

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/publish")
        Object publishArticle(@Field("article_id") String article_id, @Field("is_origin") String is_origin, Continuation<? super ApiModel<Badge>> continuation);

        /**
         * a_p_id is sent under exactly that name. editArticleSpaceInfo takes it as its last field.
         */
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("Article/getspaceinfo")
        Object getArticleSpaceInfo(@Field("a_p_id") String a_p_id, Continuation<? super ApiModel<HouseSpaceShowPicInfo>> continuation);

        //获取文章详情
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/detail")
        Object getArticleDetail(@Field("article_id") String article_id, @Field("my_home") int my_home, @Field("sugg_tag")String sugg_tag,
         @Field("is_preview")String isPreview,Continuation<? super ApiModel<ArticleDetailsEntity.ArticleDetails>> con);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/EditSpaceInfo")
        Object editArticleSpaceInfo(@Field("article_id") String article_id,
                                          @Field("name") String name,
                                          @Field("photo_list") String photo_list,
                                          @Field("a_p_id")String a_p_id, Continuation<? super ApiModel<HouseSpaceInfo>> continuation);

        /**
         * page is a String here, unlike the int pages elsewhere, so a null page is omitted rather
         * than sent.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Article/RelatedRecommend")
        Object getRelatedRecommend(@Field("aid") String aid,
                                   @Field("page")String page,
                                   Continuation<? super ApiModel<ArticleDetailsRelaRecommendList>> con);

        @Headers("isCoroutinesApi:1")
        @GET("article/getdraft")
        Object getArticleDraft(Continuation<? super ApiModel<BannerArticleInfo>> con);
    }

    /**
     * getIndexPhotoTags and getRecentJoinedCircles use root-relative paths with a leading slash,
     * and searchPhotoTags keeps a trailing slash. Retrofit uses these strings as written, so
     * changing either slash changes the request URL. getIndexPhotoTags sends its location argument
     * as pic_location and its path argument as location.
     */
    interface PublishSinglePhoto {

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
         * Boxed parameters here are dropped from the form when null, so the pre-check can leave
         * out content_type, the preview flags and timing. publishNote below takes the same flags
         * as primitives, which are always sent, 0 included.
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

        @GET("release/decorationstage")
        @Headers("isCoroutinesApi:1")
        Object getDecorationStages(Continuation<? super ApiModel<ApiList<PublishDecorateTag>>> continuation);

        @GET("release/diarypop")
        @Headers("isCoroutinesApi:1")
        Object getDiaryPopGuide(Continuation<? super ApiModel<UserDiaryGuide>> continuation);


    }

}
