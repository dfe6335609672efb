package com.lorroro.m.ui.net;

import com.lorroro.lib.web.ApiModel;
import com.entity.TagClickImageEntity;
import com.lorroro.m.entity.FeedSubTagList;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.bean.BannerGuide;
import com.lorroro.m.ui.bean.BannerQuestion;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.acitivty.liveGuideList.GuideBase;
import com.lorroro.m.entity.FeedTagList;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskList;
import com.lorroro.m.ui.bean.ZoneTagEntity;
import com.lorroro.m.entity.InjoyActivityInfo;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The older screens' requests (ui/acitivty), made through RetrofitFactory; the paths are those of
 * com.lorroro.m.net.retrofit.Api.
 */
public interface Api {

    interface Guide {
        //居住指南: the first page of guides with its tag groups and counts (LiveFragment); written from its call, not served
        @FormUrlEncoded
        @POST("guide/getGuide")
        Observable<ApiModel<GuideBase>> getGuide(@Field("keyword") String keyword);
    }

    interface TopicBanner {
        //banners of one ad slot (LiveFragment, ShareModel); written from their calls, not served
        @FormUrlEncoded
        @POST("Banner/getBanner")
        Observable<ApiModel<Rows<ItemBannerInfo>>> getBanner(@Field("adid") String adid);
    }

    interface ElseTag {
        //图片的其他标签(热门标签)
        @POST("recommend/tagsForElsePhoto")
        Call<ApiModel<ZoneTagEntity>> getElseTag();
    }

    interface getZoneTag {
        //空间的默认标签; force: 1 asks for a fresh list
        @FormUrlEncoded
        @POST("recommend/tagsForZone")
        Call<ApiModel<ZoneTagEntity>> getZoneTag(@Field("force") String force);
    }

    interface Feeds {
        //订阅状态 (装修阶段)
        @FormUrlEncoded
        @POST("feed/setState")
        Observable<ApiModel<String>> setState(@Field("type") int type);

        //动态列表: one page by filter (1 all, 3 followed, 4 subscribed) with its banners (FeedsViewModel), the older form of
        //net/retrofit/Api.Feeds.getFeedList; written from its call, not served
        @FormUrlEncoded
        @POST("dynamic/list")
        Observable<ApiModel<com.lorroro.m.ui.bean.FeedsListInfo>> getFeedsList(@Field("hhz_token") String token, @Field("start_id") String startId, @Field("filter") int filter);

        //是否订阅过 (FeedsViewModel), on the path of net/retrofit/Api.Feeds.checkStatus
        @POST("appInit/checkstatus")
        Observable<ApiModel<com.entity.SubscribeInfo>> checkStatus();
    }

    interface Discover {
        //发现页: one page of the older discovery tab's cards (DiscoverViewModel); written from its call, not served
        @FormUrlEncoded
        @POST("discovery/list")
        Observable<ApiModel<com.lorroro.m.ui.bean.DiscoveryAndBannerInfo>> getDiscoveryInfo(@Field("hhz_token") String token, @Field("page") int page);
    }

    interface newSearch {
        //搜索相关问答
        @FormUrlEncoded
        @POST("Search/ask")
        Observable<ApiModel<AskList>> getAskList(@Field("hhz_token") String token, @Field("keyword") String keyword);

        /** RxJava 1 form of net/retrofit/Api's searchTag (tag check; CheckTagUtils). */
        @FormUrlEncoded
        @POST("tag")
        Observable<ApiModel<com.lorroro.m.ui.search.searchTag.base.CheckResult>> checkTag(@Field("keyword") String keyword);
    }

    interface Subscribe {
        //可订阅的标签
        @FormUrlEncoded
        @POST("feed/getTagList")
        Observable<ApiModel<FeedTagList>> getTagList(@Field("hhz_token") String token);

        //已订阅的标签
        @FormUrlEncoded
        @POST("feed/subFeedTags")
        Observable<ApiModel<FeedSubTagList>> subFeedTags(@Field("hhz_token") String token);

        //订阅标签; tags: the picked ids in one string
        @FormUrlEncoded
        @POST("feed/subscribeTag")
        Observable<ApiModel> subscribeibeTag(@Field("hhz_token") String token, @Field("tags") String tags);
    }

    interface searchRecommend {
        //标签的联想词, on the path of net/retrofit/Api.Search.searchRecommend
        @GET("Search/searchrecommend")
        Call<ApiModel<TagClickImageEntity>> getResult(@Query("keyword") String keyword, @Query("s_type") String s_type);
    }

    interface searchTagDefault {
        //标签的默认推荐 (type: buyway, brand, product)
        @GET("Search/searchTagDefault")
        Call<ApiModel<TagClickImageEntity>> getTagDefault(@Query("type") String type);
    }

    interface SearchResult {
        //搜索结果: 攻略, 话题 (page from 1; from: where the search started)
        @FormUrlEncoded
        @POST("Search/guides")
        Observable<ApiModel<Rows<BannerGuide>>> getGuideResult(@Field("keyword") String keyword, @Field("page") int page, @Field("from") String from);

        @FormUrlEncoded
        @POST("Search/questions")
        Observable<ApiModel<Rows<BannerQuestion>>> getTopicResult(@Field("keyword") String keyword, @Field("page") int page, @Field("from") String from);
    }

    interface TagSearch {
        /** The older tag result list (TagSearchResultFragment): searchPhotos2's request, its rows read as RowsInfo. */
        @POST("Search/photos2_0")
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        Object searchPhotos(@Field("keyword") String keyword, @Field("page") int page, @Field("search_type") int search_type,
                            @Field("has_goods") int has_goods, Continuation<? super ApiModel<InjoyActivityInfo>> continuation);
    }

    interface MsgNum {
        //问题的新回答 (MsgNumFragment)
        @FormUrlEncoded
        @POST("Answer/getAnswerList")
        Observable<ApiModel<com.entity.MsgNumData>> getAnswerList(@Field("question_id") String questionId);

        //话题头与回答列表 (TalkDetailFragment2): the same list read as TalkDetails rows, by page
        @FormUrlEncoded
        @POST("Answer/getAnswerList")
        Observable<ApiModel<com.lorroro.m.entity.TalkAnswerListBean>> getTalkList(@Field("question_id") String questionId, @Field("page") int page);

        //回答全文 (TalkDetailsModel.fulltext)
        @FormUrlEncoded
        @POST("Answer/fulltext")
        Observable<ApiModel<Object>> fulltext(@Field("answer_id") String answerId);
    }

    interface Questions {
        //用户发布的问题 (QuestionFragment)
        @FormUrlEncoded
        @POST("User/getUserQuestion")
        Observable<ApiModel<com.lorroro.m.entity.RowsInfo>> getQuestions(@Field("hhz_token") String token, @Field("uid") String uid, @Field("start_id") String startId);

        //单个回答与回答的评论 (AnswerModel)
        @FormUrlEncoded
        @POST("Answer/getAnswerInfo")
        Observable<ApiModel<com.lorroro.m.entity.RowsInfo>> getAnswerInfo(@Field("hhz_token") String token, @Field("answer_id") String answerId, @Field("pre_page") String from);

        @FormUrlEncoded
        @POST("Answer/getCommentList")
        Observable<ApiModel<com.lorroro.m.ui.acitivty.answerDetail.AnswerListBean>> getCommentsList(@Field("hhz_token") String token, @Field("answer_id") String answerId, @Field("start_id") String startId);
    }

    interface FindDesigner {
        //设计师地区分类与各地区的设计师 (FindDesignerFragment)
        @FormUrlEncoded
        @POST("Designer/getDesignerAreas")
        Observable<ApiModel<com.lorroro.m.entity.DesignerAreaInfo>> getDesignerAreas(@Field("hhz_token") String token);

        @FormUrlEncoded
        @POST("Designer/getDesignerList")
        Observable<ApiModel<com.lorroro.m.entity.DayAdminEntity.DayAdminInfo>> getDesignerList(@Field("hhz_token") String token, @Field("page") String page, @Field("area_id") String areaId);
    }

    interface PublishAnswer {
        //回答的图片上传、添加回答、编辑回答 (PublishAnswerModel)
        @Multipart
        @POST("Answer/uploadImg")
        Observable<ApiModel<com.lorroro.m.ui.bean.UploadImgResultInfo>> uploadImg(@Part("hhz_token") okhttp3.RequestBody token, @Part okhttp3.MultipartBody.Part file);

        @FormUrlEncoded
        @POST("Answer/addAnswer")
        Observable<ApiModel<com.lorroro.m.ui.bean.PublishAnswerResultInfo>> addAnswer(@Field("question_id") String questionId, @Field("content") String content, @Field("img_pics") String imgPics);

        @FormUrlEncoded
        @POST("Answer/editAnswer")
        Observable<ApiModel<String>> editAnswer(@Field("answer_id") String answerId, @Field("content") String content, @Field("img_pics") String imgPics);
    }

    interface PublishSinglePhoto {
        //单图上传 (剪裁参数随图) 与发布 (PublishSinglePhotoModel)
        @Multipart
        @POST("Photo/upload")
        Observable<ApiModel<com.lorroro.m.ui.bean.SinglePicInfo>> uploadPhoto(@Part("hhz_token") okhttp3.RequestBody token, @Part("x") okhttp3.RequestBody x, @Part("y") okhttp3.RequestBody y, @Part("w") okhttp3.RequestBody w, @Part("h") okhttp3.RequestBody h, @Part("angel") okhttp3.RequestBody angel, @Part okhttp3.MultipartBody.Part file);

        @FormUrlEncoded
        @POST("Photo/publish")
        Observable<ApiModel<com.lorroro.m.ui.bean.SinglePicInfo>> publishPhoto(@Field("hhz_token") String token, @Field("pic_id") String picId, @Field("pic_org_id") String picOrgId, @Field("remark") String remark, @Field("img_tags") String imgTags, @Field("activity_id") String activityId);

        //文章空间图上传: 剪裁图与原图 (PublishHouseSpaceModel.upLoadSpaceImg)
        @Multipart
        @POST("Article/uploadSpaceImg")
        Observable<ApiModel<com.lorroro.m.ui.bean.HouseSpacePicInfo>> uploadSpaceImg(@Part("hhz_token") okhttp3.RequestBody token, @Part okhttp3.MultipartBody.Part file, @Part okhttp3.MultipartBody.Part oriFile);
    }

    interface UploadImg {
        //已发图片的说明与标签、把旧图加入活动 (EditReleaseActivity)
        @FormUrlEncoded
        @POST("Photo/editImg")
        Call<ApiModel> editImg(@Field("hhz_token") String token, @Field("photo_id") String photoId, @Field("remark") String remark, @Field("tags") String tags);

        @FormUrlEncoded
        @POST("Activity/bindOldPhoto")
        Call<ApiModel> bindOldPhotoToActivity(@Field("hhz_token") String token, @Field("activity_id") String activityId, @Field("photo_id") String photoId);
    }

    interface PhotoLink {
        //图片的内链: the article and guides that a photo links to (BrowseImgFragment); written from its call, not served
        @FormUrlEncoded
        @POST("Photo/getRelevance")
        Observable<ApiModel<com.lorroro.m.entity.GuideListEntity.GuidesInfo>> getPhotoLink(@Field("hhz_token") String token, @Field("photo_id") String photoId);
    }

    interface NetUtilMuti {
        //发布前的敏感词检查 (EditReleaseActivity)
        @FormUrlEncoded
        @POST("Publish/checkKeyWord")
        Observable<ApiModel<com.entity.SubscribeInfo>> checkKeyWord(@Field("hhz_token") String token, @Field("content") String content);
    }
    interface Behaveior {
        //喜欢、取消喜欢 (ImageOperationModel), on the paths of net/retrofit/Api.Behaveior's like and cancelLike
        @FormUrlEncoded
        @POST("Interaction/like")
        Observable<ApiModel<String>> likeObj(@Field("hhz_token") String token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id,
                                             @Field("comments_id") String comments_id, @Field("act_from") String act_from, @Field("act_params") String act_params);

        @FormUrlEncoded
        @POST("Interaction/cancellike")
        Observable<ApiModel<String>> disLikeObj(@Field("hhz_token") String token, @Field("obj_type") String obj_type, @Field("obj_id") String obj_id,
                                                @Field("comments_id") String comments_id, @Field("act_from") String act_from, @Field("act_params") String act_params);
    }

    //整屋案例: one page of whole-house articles by filter (ShareModel); written from its call, not served
    @FormUrlEncoded
    @POST("Share/getShareByTags")
    Observable<ApiModel<Rows<com.lorroro.m.ui.bean.BannerArticle>>> getShareByTags(@Field("province") String province, @Field("size_min") String size_min,
            @Field("size_max") String size_max, @Field("room") String room, @Field("page") int page, @Field("is_example") String is_example, @Field("is_designer") String is_designer);

    //整屋案例的筛选项: provinces and size ranges (ShareModel); written from its call, not served
    @POST("Share/getShareTag")
    Observable<ApiModel<com.lorroro.m.ui.bean.ShareTagsList>> getShareTag();

    //品牌资料：介绍、头像、品牌大图 (BrandEditActivity)
    @FormUrlEncoded
    @POST("member/setuserinfo")
    Observable<ApiModel<String>> UploadUserInfo(@Field("hhz_token") String token, @Field("brand_profile") String info);

    @Multipart
    @POST("member/avatar")
    Observable<ApiModel<String>> uploadAvatar(@Part("hhz_token") okhttp3.RequestBody token, @Part okhttp3.MultipartBody.Part avatar);

    @Multipart
    @POST("member/uploadBrandBanner")
    Observable<ApiModel<String>> uploadBrandBanner(@Part("hhz_token") okhttp3.RequestBody token, @Part okhttp3.MultipartBody.Part banner);
}
