/*
 * Opens the app's screens through ARouter, choosing each target by a route path string and passing
 * its inputs as intent extras under the keys that page reads. Before building a route, most
 * methods pass a source page name and a target page name to NetRequestUtil.addPageStatic, and skip
 * that call when the source name is null or empty; navigation still goes ahead either way. Methods
 * that take an Activity and a request code start the target for a result, so the reply arrives in
 * that activity's onActivityResult; the others start it plainly. The photo-gallery entries first
 * ask for storage permissions and navigate only inside the permission callback. toPhotoPreView
 * hands its full photo list over through the PhotoCache singleton instead of the intent, and
 * preLogin sends a logged-out user to the login page so the caller can stop.
 */
package com.lorroro.m.router;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorroro.m.app.JApplication;
import com.entity.AcceptInfo;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.entity.ApiShareInfo;
import com.lorroro.m.entity.CommentInfo;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.entity.DecorationInfo;
import com.lorroro.m.entity.DecorationTask;
import com.lorroro.m.entity.FeedSignetInfo;
import com.lorroro.m.entity.FrequentlyReplyInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.mobile.utils.AppConstants;
import com.entity.HouseInfo;
import com.lorroro.m.entity.IMUserCheckInfo;
import com.lorroro.m.entity.IdeaBookInfo;
import com.entity.MainSearchParams;
import com.lorroro.m.entity.MallGoodsInfo;
import com.entity.MyPointsInfo;
import com.lorroro.m.entity.PhotoListInfo;
import com.lorroro.m.entity.PicEntity;
import com.lorroro.m.entity.PublishShareInfo;
import com.lorroro.m.entity.Statistical;
import com.entity.SubscribeInfo;
import com.entity.UploadPicInfo;
import com.lorroro.m.entity.VideoInfo;
import com.lorroro.m.ui.logo.SplashActivity;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.activity.activityPage.FamilyActivity;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.comment.PublicReCommentActivity;
import com.lorroro.m.ui.h5.blankdetail.RichEditorDetailsActivity;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity;
import com.lorroro.m.ui.composition.special.SpecialItemActivity;
import com.lorroro.m.ui.main.special.SpecialTopicActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodeActivity;
import com.lorroro.m.ui.decorationNode.DecorationNodePhotoActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.fitment.FitmentActivity;
import com.lorroro.m.ui.homepage.fitment.experience.ExperienceActivity;
import com.lorroro.m.ui.homepage.me.article.ArticleAndBlankActivity;
import com.lorroro.m.ui.homepage.me.emblem.EmblemActivity;
import com.lorroro.m.ui.homepage.me.emblem.EmblemManagerActivity;
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity;
import com.lorroro.m.ui.homepage.me.favorite.collectGoods.NotSellGoodsActivity;
import com.lorroro.m.ui.homepage.me.feedback.FeedbackListActivity;
import com.lorroro.m.ui.homepage.me.points.MyPointsDetailsListActivity;
import com.lorroro.m.ui.trade.mall.acceptManage.AcceptListActivity;
import com.lorroro.m.ui.mall.acceptManage.EditAccepInfoActivity;
import com.lorroro.m.ui.mall.categoryList.AllCategoryListActivity;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.lorroro.m.ui.trade.mall.goodsList.MallGoodsListFragment;
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultActivity;
import com.lorroro.m.ui.msg.happening.HappingMsgActivity;
import com.lorroro.m.ui.msg.message.MsgSumActivity;
import com.lorroro.m.ui.main.msg.index.MsgSumFragment;
import com.lorroro.m.ui.msg.message.SystemMsgActivity;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.FlipImageActivity;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.photo.transitionalPage.TransitionalPageActivity;
import com.lorroro.m.ui.publish.atList.AtListActivity;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.publish.choiceTag.ChoiceTagActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.publish.publishAllHouse.AttentionDesignerActivity;
import com.lorroro.m.ui.publish.publishAllHouse.InitHouseInfoActivity;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.multimedia.activity.PhotoPreViewActivity;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.lorroro.m.ui.publish.publishPhoto.CropImageActivity;
import com.lorroro.m.ui.publish.releasedPhoto.ReleasedPhotoActivity;
import com.lorroro.m.ui.publish.video.trim.TrimVideoActivity;
import com.lorroro.m.ui.search.SearchActivity;
import com.lorroro.m.ui.search.SearchResultActivity;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.search.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.search.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.account.ui.setting.CrossOutActivity;
import com.lorroro.m.ui.setting.ReportActivity;
import com.lorroro.m.ui.setting.editDesignerTeam.EditDesignerInfoActivity;
import com.lorroro.m.ui.setting.editDesignerTeam.EditDesignerTeamActivity;
import com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.ui.userCenter.article.UserArticleActivity;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EditEvaluateDesignerActivity;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerDetailActivity;
import com.lorroro.m.ui.userCenter.evaluateDesigner.EvaluateDesignerListActivity;
import com.lorroro.m.ui.userCenter.fansfollow.AttentionAndFansActivity;
import com.lorroro.m.ui.userCenter.ideabook.IdeaBookListActivity;
import com.lorroro.m.im.ui.decorationInfo.DecorationInfoActivity;
import com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyListActivity;
import com.lorroro.m.ui.userCenter.photo.PhotoActivity;
import com.lorroro.m.utils.LocalMediaHelper;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.model.CropCompletedInfo;

import java.util.ArrayList;

/**
 * Holds no instance state; callers use the static methods directly. The route paths and extra keys
 * here must match what the target pages register and read, so renaming a key on only one side
 * leaves the target without that value.
 */
public class RouterBase {


    public static void toSearchAllHouse(String pre_page, String keyword,String from) {
        // TextUtils.isEmpty is true for both null and "", so a missing source name skips only the
        // addPageStatic call. The search still opens. ShareSearchActivity's simple name is the
        // recorded target.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, ShareSearchActivity.class.getSimpleName());


        // keyword and from are put in unchanged, null included. A plain navigation() starts the
        // whole-house search without expecting a result.
        ARouter.getInstance()
                .build("/search/allhouse")
                .withString("keyword", keyword)
                .withString("from", from)
                .navigation();
    }

    public static void toSearchTopic(String pre_page, String keyword,String from) {
        // The recorded target is the literal "DiscoverySearchTopicActivity" rather than a class
        // reference, so renaming that class would not change this name.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DiscoverySearchTopicActivity");


        ARouter.getInstance()
                .build("/search/topic")
                .withString("keyword", keyword)
                .withString("from", from)

                .navigation();

    }

    /**
     * Same route and extras as the overload above, but context is cast to Activity. A context that
     * is not an Activity throws ClassCastException before anything opens, and the reply comes back
     * to that activity with requestCode.
     */
    public static void toSearchTopic(String pre_page, Context context, int requestCode, String keyword, String from) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DiscoverySearchTopicActivity");


        ARouter.getInstance()
                .build("/search/topic")
                .withString("keyword", keyword)
                .withString("from", from)

                .navigation((Activity) context, requestCode);

    }


    public static void toExpericeArticleDetail(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with an empty sugg_tag, so the detail page receives "" under "sugg_tag" rather
        // than no value at all.
        toExpericeArticleDetail(pre_page, blank_id, is_preview, "", fromAnalysisInfo);
    }

    public static void toExpericeArticleDetail(String pre_page, String blank_id, boolean is_preview, String sugg_tag, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, RichEditorDetailsActivity.class.getSimpleName());


        // A null fromAnalysisInfo is replaced by an empty instance, so the "fromAna" extra is
        // never null. Several detail routes below repeat this default. Others, such as
        // toMallGoodsDetail, toShoppingCart and toOrderList, put the caller's value in as is, null
        // included.
        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // The keys here are blank_id, sugg_tag and is_preview, in snake case. The article detail
        // route further down uses "articleId" and "isPreview" instead, so the two pages do not
        // read each other's extras.
        ARouter.getInstance()
                .build("/article/experience_detail")
                .withString("blank_id", blank_id)
                .withString("sugg_tag", sugg_tag)
                .withBoolean("is_preview", is_preview)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();


    }

    /**
     * Opens the comment editor. mainid goes in as "mainId", from_type as "commentType", and
     * is_comm as "mIsComm"; cmtId passes through unchanged.
     */
    public static void toPublishComment(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, PublicCommentActivity.class.getSimpleName());

        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // The analysis info was defaulted just above, but cmtId and the other strings were not, so
        // a null one reaches the page as null.
        ARouter.getInstance()
                .build("/comment/publish")
                .withString("mainId", mainid)
                .withString("commentType", from_type)
                .withBoolean("mIsComm", is_comm)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("cmtId", cmtId)
                .navigation();

    }

    /**
     * Opens the reply editor. cmtId and targetCmtId go in as two separate strings next to the
     * parcelled CommentInfo. Only fromAnalysisInfo gets a null default; a null commentInfo is put
     * in as null.
     */
    public static void toPublishReComment(String pre_page, String mainid, String cmtId, String targetCmtId, CommentInfo commentInfo, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, PublicReCommentActivity.class.getSimpleName());

        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        ARouter.getInstance()
                .build("/comment/reply/publish")
                .withString("mainId", mainid)
                .withString("cmtId", cmtId)
                .withString("targetCmtId", targetCmtId)
                .withParcelable("commentInfo", commentInfo)
                .withParcelable("fromAna", fromAnalysisInfo)

                .navigation();

    }

    public static void toArticleDetail(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview) {
        // Delegates with an empty sugg_tag.
        toArticleDetail(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, "");
    }

    public static void toArticleDetail(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String sugg_tag) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, ArticleDetailsActivity.class.getSimpleName());

        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // The article detail page reads "articleId", "sugg_tag", "isPreview" and "fromAna".
        // isPreview is a boolean extra, so leaving it out on the page side would read it as false.
        ARouter.getInstance()
                .build("/article/article_detail")
                .withString("articleId", article_id)
                .withString("sugg_tag", sugg_tag)
                .withBoolean("isPreview", ispreview)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();

    }

    /**
     * No images travel in this intent. The page gets a title, the selected position, a type
     * string, and activityHashCode as the int extra "contextId".
     */
    public static void toFlipPhoto(String pre_page, String title, int position, String type, int activityHashCode, com.entity.FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FlipImageActivity.class.getSimpleName());

        // A null fromAnalysisInfo becomes an empty instance, so the target always reads a non-null
        // "fromAna" (FlipImageActivity's com.entity type).
        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new com.entity.FromAnalysisInfo();
        ARouter.getInstance()
                .build("/photo/FlipPhotoDetailsActivity")
                .withString("title", title)
                .withInt("selectedPosition", position)
                .withString("type", type)
                .withInt("contextId", activityHashCode)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void toPhoto(String photoId, String pin_id, PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // Overload without sugg_tag; it delegates with "" in that slot.
        toPhoto(photoId, pin_id, photoListInfo, isComm, pre_page, "", fromAnalysisInfo);
    }

    public static void toPhoto(String photoId, PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // Overload for callers with no pin: both pin_id and sugg_tag become "" before delegating.
        toPhoto(photoId, "", photoListInfo, isComm, pre_page, "", fromAnalysisInfo);
    }

    /**
     * Every toPhoto overload and toAnswerDetail end here. A null photoListInfo is put under
     * "photoInfo" as null, which is what toAnswerDetail passes, so the page then has only photoId.
     */
    public static void toPhoto(String photoId, String pin_id, PhotoListInfo photoListInfo, boolean isComm, String pre_page, String sugg_tag, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, PhotoDetailsActivity.class.getSimpleName());

        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // isComm goes in as "mIsComm", the same key the comment publisher uses, and the analysis
        // info was defaulted just above.
        ARouter.getInstance()
                .build("/photo/PhotoDetailsActivity")
                .withString("photoId", photoId)
                .withParcelable("photoInfo", photoListInfo)
                .withBoolean("mIsComm", isComm)
                .withString("sugg_tag", sugg_tag)
                .withString("pin_id", pin_id)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    /**
     * keyword and usertype are the only inputs. No analysis info is attached, and the image browse
     * list starts without a result.
     */
    public static void toPhotoList(String keyword, String usertype, String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ImageBrowerListActivity");

        ARouter.getInstance()
                .build("/photo/ImageBrowerListActivity")
                .withString("keyword", keyword)
                .withString("usertype", usertype)
                .navigation();
    }

    /**
     * 有交互时toUserCenter
     */
    public static void toUserCenter(String userId, String pre_page, String obj_id, String obj_type, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with tab 0.
        toUserCenter(userId, pre_page, obj_id, obj_type, 0, fromAnalysisInfo);
    }
    /**
     * 有交互时toUserCenter
     */
    public static void toUserCenter(String userId, String pre_page, String obj_id, String obj_type, int tab, FromAnalysisInfo fromAnalysisInfo) {
        // pre_page is used twice: as the stat source, and as the "mPrePage" extra below. The user
        // center therefore receives the caller's name even when the stat is skipped because that
        // name is empty.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, UserCenterActivity.class.getSimpleName());


        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        ARouter.getInstance()
                .build("/user/UserCenterActivity")
                .withString("mPrePage", pre_page)
                .withString("uid", userId)
                .withInt("tab", tab)
                .withString("obj_id", obj_id)
                .withString("obj_type", obj_type)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();

    }

    /**
     * 去活动列表
     */
    public static void toActivityList(String pre_page) {
        // FamilyActivity's simple name is the recorded target. The route carries no extras at all.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FamilyActivity.class.getSimpleName());

        ARouter.getInstance().build("/activity/list").navigation();
    }


    public static void toLiveGuideDetails(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with an empty sugg_tag.
        toLiveGuideDetails(pre_page, guide_id, "", fromAnalysisInfo);
    }

    public static void toLiveGuideDetails(String pre_page, String guide_id, String sugg_tag, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, LiveGuideDetailsActivity.class.getSimpleName());


        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // guide_id and sugg_tag keep their parameter names as keys. The analysis info was
        // defaulted to an empty instance just above.
        ARouter.getInstance()
                .build("/guide/guide_detail")
                .withString("guide_id", guide_id)
                .withString("sugg_tag", sugg_tag)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();

    }


    /**
     * gson is a ready-made string sent as "gsonStr" and id is sent as "experienceId"; nothing here
     * parses either value. keyword, type and search_type go in under their own names.
     */
    public static void toExperience(String pre_page, String gson, String keyword, String type, String search_type, String id) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, ExperienceActivity.class.getSimpleName());

        ARouter.getInstance()
                .build("/article/experience_list")
                .withString("gsonStr", gson)
                .withString("experienceId", id)
                .withString("keyword", keyword)
                .withString("type", type)
                .withString("search_type", search_type)

                .navigation();

    }

    public static void toWebAction(String pre_page, String url) {
        // Passes a null activity and request code 0, so the full overload takes its
        // plain-navigation branch.
        toWebAction(pre_page, url, null, 0);
    }

    public static void toWebAction(String pre_page, String url, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MutiActionWebActivity");


        Postcard postcard = ARouter.getInstance()
                .build("/webview/normalscreen")
                .withString("mUrl", url);


        // With an activity, the web page starts for a result on it with requestCode. Without one,
        // navigation() is used and requestCode is ignored.
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }


    }

    /**
     * The link is stored under the constant InteriorRouter.TAG rather than a literal, so the
     * splash route must read that same constant to get it back.
     */
    public static void toLogo(String pre_page, String link) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SplashActivity.class.getSimpleName());


        ARouter.getInstance()
                .build("/HOME/LogoActivity")
                .withString(InteriorRouter.TAG, link)

                .navigation();

    }

    public static void toHomePage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        // Delegates with an empty noticeType.
        toHomePage(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory, "");
    }
    /**
     * 跳转到首页
     *
     * @param publishShareInfo 分享信息
     * @param tab              打开的tab
     */
    public static void toHomePage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory, String noticeType) {
        // tab goes in as "tab_index" and publishShareInfo as "obj_share", with null allowed.
        // noticeType is stored under MsgSumFragment.TYPE_NOTICE, the key the message fragment
        // defines.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, HomepageActivity.class.getSimpleName());


        // FLAG_ACTIVITY_CLEAR_TOP means that if a HomepageActivity is already in the task, every
        // activity above it is finished, so going home does not stack a second copy on top.
        // navigation(context) starts the page from the caller's context.
        ARouter.getInstance()
                .build("/HOME/HomepageActivity")
                .withInt("tab_index", tab)
                .withParcelable("obj_share", publishShareInfo)
                .withString("gallery_keyword", gallery_keyword)
                .withBoolean("clear_chat_history", clearChatHistory)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withString(MsgSumFragment.TYPE_NOTICE, noticeType)
                .navigation(context);
    }


    /**
     * context is cast to Activity, so it must be one; the result returns there with requestCode.
     * The image string goes under "photo_id", the key the create page reads.
     */
    public static void toCreateIdeaBook(String image, Context context, int requestCode, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // The recorded target is the literal "CreateIdeaBookActivity", and a null fromAnalysisInfo
        // is defaulted before the route is built.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "CreateIdeaBookActivity");

        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        ARouter.getInstance()
                .build("/idea/CreateIdeaBookActivity")
                .withString("photo_id", image)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation((Activity) context, requestCode);

    }


    public static void toFeedbackActivity(String pre_page, String imagePath) {

        // Login check first, with from set to "feedback". If nobody is logged in, preLogin has
        // already opened the login page and returns true, and this method then returns without
        // recording the stat or opening feedback. Example: a logged-out user taps feedback, the
        // login page appears, and the feedback page does not.
        LoginEntryParams loginEntryParams = new LoginEntryParams().setFrom("feedback");
        if (preLogin(loginEntryParams))
            return;


        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "FeedbackActivity");


        // imagePath goes under the key "screed_shot_image_path", spelled exactly as the page reads
        // it. A null path is put in as null.
        ARouter.getInstance()
                .build("/m/feedbackActivity")
                .withString("screed_shot_image_path", imagePath)
                .navigation();

    }


    public static void toFeedbackListActivity(String pre_page) {
        // No extras; only the stat and the plain start of the feedback list.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FeedbackListActivity.class.getSimpleName());


        ARouter.getInstance()
                .build("/m/feedbackListActivity")
                .navigation();
    }


    /**
     * The house info is passed as a string under "mHouseInfo", not as a parcelable.
     */
    public static void toSpecialHouse(String mHouseInfo, String pre_page) {
        // The recorded target is the literal "ShareHouseActivity", which differs from the route
        // path's own wording.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ShareHouseActivity");


        ARouter.getInstance()
                .build("/special_house/detail")
                .withString("mHouseInfo", mHouseInfo)

                .navigation();

    }


    public static void toSearchActivity(String pre_page, int tab) {
        // Delegates with an empty shop_id.
        toSearchActivity(pre_page, "", tab);
    }

    public static void toSearchActivity(String pre_page, String shop_id, int tab) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SearchActivity.class.getSimpleName());
        // This route gets tab and shop_id. The MainSearchParams overload below opens the same path
        // with only "params", so the page receives one set of inputs or the other.
        ARouter.getInstance().build("/search/search_activity")
                .withInt("tab", tab)
                .withString("shop_id", shop_id)
                .navigation();
    }

    public static void toSearchActivity(String pre_page, MainSearchParams params) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SearchActivity.class.getSimpleName());

        ARouter.getInstance().build("/search/search_activity")
                .withParcelable("params", params)
                .navigation();
    }


    public static void toReleasedPhotoActivity(Activity ctx, int requestCode, Parcelable intentParams) {
        // The source name comes from ctx's class instead of a pre_page argument. getSimpleName()
        // returns "" for an anonymous class, so an anonymous Activity subclass skips the stat
        // while a named class records its name. A null ctx throws before anything opens.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), ReleasedPhotoActivity.class.getSimpleName());
        // intentParams is typed only as Parcelable, so the released-photo page must know the
        // concrete class to read it back. The reply returns to ctx with requestCode.
        ARouter.getInstance().build("/released_photo/released_photo_activity")
                .withParcelable("intentParams", intentParams)
                .navigation(ctx, requestCode);
    }

    public static void toUserInfoSetting(String pre_page, boolean showBack, boolean autoGps, boolean onlyDesignerInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "UserInfoSettingActivity");
        // onlyDesignerInfo picks the route: true opens "/user/UserInfoSettingActivity" and false
        // opens "/user/SettingUserInfoActivity". Both cases record the same stat name, and the
        // flag itself is also sent as an extra.
        ARouter.getInstance().build(onlyDesignerInfo ? "/user/UserInfoSettingActivity" : "/user/SettingUserInfoActivity")
                .withBoolean("showBack", showBack)
                .withBoolean("autoGps", autoGps)
                .withBoolean("onlyDesignerInfo", onlyDesignerInfo)
                .navigation();
    }

    public static void toUserInfoSettingForResult(Activity ctx, boolean showBack, int resultCode) {
        // A for-result variant fixed to the general settings route, with autoGps and
        // onlyDesignerInfo both false. The value named resultCode is used as the request code for
        // navigation.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), "UserInfoSettingActivity");
        ARouter.getInstance().build("/user/SettingUserInfoActivity")
                .withBoolean("showBack", showBack)
                .withBoolean("onlyDesignerInfo", false)
                .withBoolean("autoGps", false)
                .navigation(ctx, resultCode);
    }

    public static void toInitStat(String pre_page, SubscribeInfo initStat, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "InitStatActivity");
        // initStat is parcelled whole under "initStat", and the reply comes back to activity with
        // requestCode.
        ARouter.getInstance().build("/USER/InitStatActivity")
                .withParcelable("initStat", initStat)
                .navigation(activity, requestCode);
    }

    public static void toIdeabookList(Context context, String pre_page, String count, HZUserInfo hzUserInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, IdeaBookListActivity.class.getSimpleName());
        // navigation(context) starts the list from the caller's context. count goes in as a
        // string, and the HZUserInfo as "userInfo".
        ARouter.getInstance().build("/USER/IdeaBookListActivity")
                .withString("count", count)
                .withParcelable("userInfo", hzUserInfo)
                .navigation(context);
    }

    public static void toArticleAndBlankActivity(Activity ctx, String count, int type, int resultCode) {
        // The stat source is ctx's class name. The route receives only type as an int, and the
        // value named resultCode is used as the request code on ctx.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), ArticleAndBlankActivity.class.getSimpleName());
        ARouter.getInstance().build("/article/articleAndBlankActivity")
                .withInt("type", type)
                .navigation(ctx, resultCode);
    }

    public static void toDraftList(Activity activity, String pre_page, boolean draftCanDelete, int requestCode) {

        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DraftActivity");


        // Always starts the draft list for a result on activity. draftCanDelete is the only extra.
        ARouter.getInstance()
                .build("/my/drft_list")
                .withBoolean("draftCanDelete", draftCanDelete)
                .navigation(activity, requestCode);
    }

    public static void toFavorite(Context ctx, int targetTab, Activity activity, int requestCode) {
        // ctx only supplies the stat source name and must be non-null. activity decides how the
        // page starts: null means a plain start, otherwise it starts for a result with
        // requestCode.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), FavoriteActivity.class.getSimpleName());
        Postcard postcard = ARouter.getInstance()
                .build("/me/favorite/FavoriteActivity")
                .withInt("target_tab", targetTab);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }

    }

    public static void toIdeaBook(Context ctx, int contentCount) {
        // ctx again only names the stat source. contentCount goes in as an int, and the idea book
        // page starts without a result.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), "IdeaBookActivity");
        ARouter.getInstance()
                .build("/me/favorite/IdeaBookActivity")
                .withInt("contentCount", contentCount)
                .navigation();
    }


    public static void toTagSearch(String pre_page, Statistical s) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, TagSearchActivity.class.getSimpleName());
        }
        // The Statistical object is parcelled under "info" and is the tag search's only input.
        ARouter.getInstance().build("/search/tag_search")
                .withParcelable("info", s)
                .navigation();
    }

    public static void toTalkDetail(String pre_page, String qId, String params, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, TalkDetailActivity.class.getSimpleName());


        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        // params is a pre-built string handed over as "str_params"; this method does not build or
        // parse it.
        ARouter.getInstance()
                .build("/topic/detail")
                .withString("qId", qId)
                .withString("str_params", params)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();

    }


    public static void toAnswerDetail(String pre_page, String answerId, boolean toComment, ApiShareInfo shareInfo, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Delegates with an empty sugg_tag.
        toAnswerDetail(pre_page, answerId, toComment, "", shareInfo, fromAnalysisInfo, cmtId);
    }

    public static void toAnswerDetail(String pre_page, String answerId, boolean toComment, String sugg_tag, ApiShareInfo shareInfo, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Answer details open the photo details route. answerId becomes the photo id, toComment
        // becomes isComm, and no photo list is passed, so the five-argument toPhoto supplies empty
        // pin_id and sugg_tag.
        toPhoto(answerId, null, toComment, pre_page, fromAnalysisInfo);

    }

    public static void toSignetDetail(String pre_page, FeedSignetInfo info, String signetId, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "SignetActivity");

        // Defaults the analysis info. info and signetId are both sent as given, and info may be
        // null.
        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();

        ARouter.getInstance()
                .build("/usercenter/signet")
                .withParcelable("fromAna", fromAnalysisInfo)
                .withParcelable("info", info)
                .withString("signetId", signetId)
                .navigation();

    }

    public static void toFindDesigner(String pre_page, String areaId) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "ChooseDesignerActivity");
        }
        // areaId goes under the key "json".
        ARouter.getInstance()
                .build("/designer/choosedesigner")
                .withString("json", areaId)
                .navigation();
    }

    public static void toFunActivity(String pre_page) {
        // The recorded target is the literal "ClubActivity". The route has no extras.
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "ClubActivity");
        }
        ARouter.getInstance()
                .build("/funActivity/list")
                .navigation();
    }
    public static void toReport(String pre_page, String from, String cmt_id, boolean fromSetting) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, ReportActivity.class.getSimpleName());
        }
        // from and cmt_id are strings passed unchanged, and fromSetting is a boolean extra.
        ARouter.getInstance()
                .build("/report/report")
                .withString("from", from)
                .withString("cmt_id", cmt_id)
                .withBoolean("fromSetting", fromSetting)

                .navigation();
    }

    public static void toUserCenterArtcleList(String pre_page, HZUserInfo userInfo, String count, int searchType, int articleType, String uid) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, UserArticleActivity.class.getSimpleName());
        }
        // uid goes in as "user_id" and userInfo as "user_info". search_type and article_type are
        // ints, and count stays a string.
        ARouter.getInstance()
                .build("/usercenter/articleList")
                .withString("count", count)
                .withString("user_id", uid)
                .withParcelable("user_info", userInfo)
                .withInt("search_type", searchType)
                .withInt("article_type", articleType)
                .navigation();
    }


    public static void toUserCenterAnswerList(String pre_page, HZUserInfo userInfo, String count, int searchType) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "AnswerActivity");
        }
        // Same key layout as the article list above, minus article_type and the separate user id.
        ARouter.getInstance()
                .build("/usercenter/answerList")
                .withString("count", count)
                .withParcelable("user_info", userInfo)
                .withInt("search_type", searchType)
                .navigation();
    }


    public static void toUserCenterPhotoList(String pre_page, HZUserInfo userInfo, String count, int searchType) {
        // A null userInfo makes the whole call do nothing: no stat and no navigation.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                NetRequestUtil.addPageStatic(pre_page, PhotoActivity.class.getSimpleName());
            }
            ARouter.getInstance()
                    .build("/usercenter/photoList")
                    .withParcelable("user_info", userInfo)
                    .withInt("search_type", searchType)
                    .navigation();
        }
    }


    public static void toSpecialTopicList(String pre_page) {
        // Plain start of the special topic list with no extras.
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, SpecialTopicActivity.class.getSimpleName());
        }
        ARouter.getInstance()
                .build("/special/list")
                .navigation();
    }

    public static void toSpecialItemAcivity(String pre_page, String special_id, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SpecialItemActivity.class.getSimpleName());

        // Defaults the analysis info before sending special_id under its own name.
        if (fromAnalysisInfo == null)
            fromAnalysisInfo = new FromAnalysisInfo();
        ARouter.getInstance()
                .build("/special/detail")
                .withString("special_id", special_id)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();

    }

    public static void toMultiSearch(String pre_page, String keyword, String from, int tab, MainSearchParams params) {
        if (!TextUtils.isEmpty(pre_page)) {
            // SearchResultActivity is the recorded target. keyword, from, tab and the optional
            // MainSearchParams all go to the multi-search route.
            NetRequestUtil.addPageStatic(pre_page, SearchResultActivity.class.getSimpleName());
        }
        ARouter.getInstance()
                .build("/search/multisearch")
                .withString("keyword", keyword)
                .withString("from", from)
                .withInt("tab", tab)
                .withParcelable("params", params)
                .navigation();

    }

    public static void toChannelTopic(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "DiscoveryTopicActivity");
        }


        // keyword is sent under "target_title", not "keyword".
        ARouter.getInstance()
                .build("/channel/topic")
                .withString("target_title", keyword)
                .navigation();
    }
    public static void toRelaArticle(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page)) {
            // GuideListActivity is the recorded target, and keyword is sent as "key_word".
            NetRequestUtil.addPageStatic(pre_page, GuideListActivity.class.getSimpleName());
        }


        ARouter.getInstance()
                .build("/rela/article")
                .withString("key_word", keyword)
                .navigation();
    }


    public static void toTodayRecommend(String pre_page, String beginDate, boolean hideTitleBar) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "RecommendActivity");
        }

        // beginDate is a string handed over unparsed, and hideTitleBar is a boolean.
        ARouter.getInstance()
                .build("/recommend/todayRecommend")
                .withString("beginDate", beginDate)
                .withBoolean("hideTitleBar", hideTitleBar)
                .navigation();
    }
    public static void toIdeaBookDetail(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, Activity activity, int requestCode) {
        // A null ideaBookInfo makes the call do nothing. Otherwise pre_page also goes in as the
        // "from" extra, and activity chooses between a plain start and a start for a result.
        if (ideaBookInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                NetRequestUtil.addPageStatic(pre_page, "IdeaBookDetailActivity");
            }
            Postcard postcard = ARouter.getInstance()
                    .build("/ideabook/detail")
                    .withParcelable("ideaBookInfo", ideaBookInfo)
                    .withString("userName", userName)
                    .withString("userAvatar", userAvatar)
                    .withString("from", pre_page);
            if (activity == null) {
                postcard.navigation();
            } else {
                postcard.navigation(activity, requestCode);
            }
        }

    }


    public static void toInitHouseInfo(String pre_page, HouseInfo houseInfo, int step, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, InitHouseInfoActivity.class.getSimpleName());
        }

        // houseInfo is parcelled next to the int step. A null activity gives a plain start, and
        // requestCode is then ignored.
        Postcard postcard = ARouter.getInstance()
                .build("/shareHouse/initInfo")
                .withParcelable("houseInfo", houseInfo)
                .withInt("step", step);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }


    }

    public static void toPublishExperienceArticle(String pre_page, String id, boolean can_save, Activity activity, int requestCode) {
        // The experience article editor is the blank article editor, so all arguments are passed
        // through unchanged.
        toPublishBlankArticle(pre_page, id, can_save, activity, requestCode);
    }

    public static void toPublishBlankArticle(String pre_page, String id, boolean can_save, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, "PublishBlankActivity");
        }
        // id goes in as "bid" and can_save as "canSave". activity again chooses between a plain
        // start and a start for a result.
        Postcard postcard = ARouter.getInstance()
                .build("/publish/blank")
                .withBoolean("canSave", can_save)
                .withString("bid", id);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    public static void toPublishNote(String pre_page, PublishNoteActivity.EntryParams entryParams, @NonNull final Activity activity, int requestCode) {
        // The stat is recorded before permission is asked, so it is logged even when the user
        // refuses.
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, PublishNoteActivity.class.getSimpleName());
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits one boolean, true only when both storage permissions are granted.
        // The callback runs after the permission prompt, so this method returns before any page
        // opens.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                try {
                    // Calls FileUtils2.noOp on AppConstants.PHOTO_DIR and
                    // LocalMediaHelper.initMedia before the route is built. An exception from
                    // these steps or from entryParams.toEntryParams() is printed and ends the
                    // attempt, so the editor does not open.
                    FileUtils2.noOp(AppConstants.PHOTO_DIR);
                    LocalMediaHelper.initMedia(activity);
                    Postcard postcard = ARouter.getInstance()
                            .build("/publish/note")
                            .withParcelable("entryParams", entryParams.toEntryParams());
                    if (activity == null) {
                        postcard.navigation();
                    } else {
                        postcard.navigation(activity, requestCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When permission is refused, a toast is shown on activity and no page opens.
                ToastUtil.show(activity, "未授权读取相册，您将无法发布图片");
            }
        });
    }

    /**
     * Same permission flow as toPublishNote, but entryParams is parcelled as is, with no
     * toEntryParams() conversion, on the crop-photo route.
     */
    public static void toCorpPhoto(String pre_page, PhotoWallActivity.EntryParams entryParams, @NonNull final Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, PhotoWallActivity.class.getSimpleName());
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Only a grant of both permissions reaches the setup and navigation steps. Otherwise the
        // same toast is shown.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                try {
                    FileUtils2.noOp(AppConstants.PHOTO_DIR);
                    LocalMediaHelper.initMedia(activity);
                    Postcard postcard = ARouter.getInstance()
                            .build("/publish/corpPhoto")
                            .withParcelable("entryParams", entryParams);
                    if (activity == null) {
                        postcard.navigation();
                    } else {
                        postcard.navigation(activity, requestCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(activity, "未授权读取相册，您将无法发布图片");
            }
        });
    }

    /**
     * The permission flow once more, for the photo chooser. The ChoosePhotoEntryParams object is
     * parcelled directly under "entryParams".
     */
    public static void toChoosePhoto(String pre_page, ChoosePhotoEntryParams entryParams, @NonNull final Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, ChoosePhotoActivity.class.getSimpleName());
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                try {
                    // The same setup as the two methods above runs before navigation. Its
                    // exceptions are printed and stop the chooser from opening.
                    FileUtils2.noOp(AppConstants.PHOTO_DIR);
                    LocalMediaHelper.initMedia(activity);
                    Postcard postcard = ARouter.getInstance()
                            .build("/publish/choosePhoto")
                            .withParcelable("entryParams", entryParams);
                    if (activity == null) {
                        postcard.navigation();
                    } else {
                        postcard.navigation(activity, requestCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(activity, "未授权读取相册，您将无法发布图片");
            }
        });
    }

    /**
     * The full photo list travels through the PhotoCache singleton instead of the intent. Only
     * the index, the selected list and the chooser params are parcelled. The cache must be set
     * before navigation so the preview page can read it on start. Each call replaces whatever list
     * the cache held before.
     */
    public static void toPhotoPreView(String pre_page, ArrayList<LocalMedia> photoList, ArrayList<LocalMedia> selectPhotoList, ChoosePhotoEntryParams CPentryParams, int index, @NonNull final Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, PhotoPreViewActivity.class.getSimpleName());
        }
        PhotoCache.getInstance().setLocalMediaList(photoList);
        // The Builder packs only the start index, the currently selected items and the chooser
        // params. photoList stays out of the parcel, which keeps large lists out of the intent.
        PhotoPreViewActivity.PhotoPreEntryParams entryParams = new PhotoPreViewActivity.PhotoPreEntryParams.Builder()
                .setPosition(index).setSelectedMedia(selectPhotoList).setChoosePhotoParams(CPentryParams).build();
        Postcard postcard = ARouter.getInstance()
                .build("/publish/preViewPhoto")
                .withParcelable("entryParams", entryParams);
        // A null activity gives a plain start; otherwise the preview returns its result to
        // activity with requestCode.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }


    public static void toChoiceTag(String pre_page, boolean is_join, @NonNull final Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, ChoiceTagActivity.class.getSimpleName());
        }
        // is_join is stored under ChoiceTagActivity.IS_JOIN_ACTIVITY, the key the tag chooser
        // defines.
        Postcard postcard = ARouter.getInstance()
                .build("/image/choiceTag")
                .withBoolean(ChoiceTagActivity.IS_JOIN_ACTIVITY, is_join);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    public static void toEmblemWall(String pre_page, String uid) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, EmblemActivity.class.getSimpleName());
        }
        // uid goes in as "user_uid".
        ARouter.getInstance()
                .build("/me/emblem")
                .withString("user_uid", uid)
                .navigation();
    }


    public static void toEmblemManager(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            NetRequestUtil.addPageStatic(pre_page, EmblemManagerActivity.class.getSimpleName());
        }
        // Plain start of the emblem manager with no extras.
        ARouter.getInstance()
                .build("/me/emblem_manager")
                .navigation();
    }


    public static void toDecorationInfo(String pre_page, DecorationInfo decorationInfo, HZUserInfo userInfo, IMUserCheckInfo checkInfo, String from) {

        // This is the full entry to the decoration info page. from goes under "where", and the
        // user info and check info are parcelled beside the decoration info.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationInfoActivity.class.getSimpleName());

        ARouter.getInstance()
                .build("/decoration/info")
                .withParcelable("decorationInfo", decorationInfo)
                .withString("where", from)
                .withParcelable("userInfo", userInfo)
                .withParcelable("checkInfo", checkInfo)
                .withParcelable("decorationInfo", decorationInfo)
                .navigation();

    }


    public static void toDecorationInfoWithResult(String pre_page, Activity ctx, DecorationInfo decorationInfo, int requestCode) {

        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationInfoActivity.class.getSimpleName());

        // For-result entry to the same route. "where" is fixed to "chat_fragment", only
        // decorationInfo is sent, and the reply returns to ctx.
        ARouter.getInstance()
                .build("/decoration/info")
                .withParcelable("decorationInfo", decorationInfo)
                .withString("where", "chat_fragment")
                .navigation(ctx, requestCode);
    }

    public static void toDecorationInfoSimplify(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationInfoActivity.class.getSimpleName());


        // A third entry to the same route. It sends only isSimplify set to true and no decoration
        // data.
        ARouter.getInstance()
                .build("/decoration/info")
                .withBoolean("isSimplify", true)
                .navigation();
    }


    public static void toDemandDecorationInfo(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DemandDecorationInfoActivity");


        // The recorded target is the literal "DemandDecorationInfoActivity". The route has no
        // extras.
        ARouter.getInstance()
                .build("/demandDecoration/info")
                .navigation();
    }

    public static void toCrossOut(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, CrossOutActivity.class.getSimpleName());

        // Plain start of the cross-out settings page with no extras.
        ARouter.getInstance().build("/setting/crossOut").navigation();
    }


    public static void toBindThirdAccount(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "BindThirdAccountActivity");
        // Plain start of third-party account binding. The recorded target is a literal name.
        ARouter.getInstance().build("/setting/bindThirdAccount").navigation();
    }

    public static void toRegisterAndLogin(Activity activity, LoginEntryParams entryParams) {
        // No stat is recorded because there is no source page argument. designerRegist picks how
        // the page starts: false gives a plain start, so activity may be null as preLogin passes
        // it; true starts for a result on activity with request code 1.
        Postcard postcard = ARouter.getInstance()
                .build("/account/registerAndLogin")
                .withParcelable("entryParams", entryParams);
        if (!entryParams.designerRegist) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, 1);
        }


    }

    public static void toRegistSetUserInfo(Activity activity, HZUserInfo hzUserInfo, LoginEntryParams entryParams) {

        Postcard postcard = ARouter.getInstance()
                .build("/account/registerSetUserInfo")
                .withParcelable("entryParams", entryParams)
                .withParcelable("hzUserInfo", hzUserInfo);

        // isGuest picks how the page starts: a guest opens it for a result on activity with
        // request code 2334. Otherwise navigation(activity) starts it from that activity with no
        // result.
        if (entryParams.isGuest) {
            postcard.navigation(activity, 2334);
        } else {
            postcard.navigation(activity);
        }
    }

    public static void toRecommendUsers(String pre_page, boolean canReturn, ArrayList<HZUserInfo> recommendUsers) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "RecommendUserActivity");


        // recommendUsers goes in as a parcelable ArrayList and canReturn as a boolean.
        ARouter.getInstance().build("/recommend/users")
                .withBoolean("canReturn", canReturn)
                .withParcelableArrayList("recommendUsers", recommendUsers)

                .navigation();
    }

    public static void toAttentionAndFansList(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter) {
        // Delegates with isFromUserManager set to false.
        toAttentionAndFansList(pre_page, userInfo, isFollow, isFromUsercenter, false);
    }


    public static void toAttentionAndFansList(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter, boolean isFromUserManager) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, AttentionAndFansActivity.class.getSimpleName());


        // isFromUserManager is sent as "isFromManager"; the other two flags keep their own names.
        ARouter.getInstance().build("/usercenter/AttentionAndFans")
                .withParcelable("userInfo", userInfo)
                .withBoolean("isFollow", isFollow)
                .withBoolean("isFromUsercenter", isFromUsercenter)
                .withBoolean("isFromManager", isFromUserManager)
                .navigation();
    }

    public static void toDecorationNode(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodeActivity.class.getSimpleName());

        // keyword is the decoration node page's only input.
        ARouter.getInstance().build("/channel/decorationNode")
                .withString("keyword", keyword)
                .navigation();
    }


    public static void toDecorationNodePhotoList(String pre_page, String keyword) {
        // The node photo, blank, all-house, guide and subject lists all record
        // DecorationNodePhotoActivity as the target. They differ only in route path, and the blank
        // list also sends a type int.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodePhotoActivity.class.getSimpleName());

        ARouter.getInstance().build("/decorationnode/photo")
                .withString("keyword", keyword)
                .navigation();
    }


    public static void toDecorationNodeBlankList(String pre_page, String keyword, int type) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodePhotoActivity.class.getSimpleName());

        // type is the one extra beyond keyword among the node list routes.
        ARouter.getInstance().build("/decorationnode/blank")
                .withString("keyword", keyword)
                .withInt("type", type)
                .navigation();
    }

    public static void toDecorationNodeAllHouseList(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodePhotoActivity.class.getSimpleName());

        ARouter.getInstance().build("/decorationnode/all_house")
                .withString("keyword", keyword)
                .navigation();
    }


    public static void toDecorationNodeGuideList(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodePhotoActivity.class.getSimpleName());

        ARouter.getInstance().build("/decorationnode/guide")
                .withString("keyword", keyword)
                .navigation();
    }


    public static void toDecorationNodeSubjectList(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DecorationNodePhotoActivity.class.getSimpleName());

        ARouter.getInstance().build("/decorationnode/subject")
                .withString("keyword", keyword)
                .navigation();
    }

    public static void toUserTabAnswer(String pre_page) {
        // The recorded target is the literal "UserAnswerActivity". The route has no extras.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "UserAnswerActivity");

        ARouter.getInstance()
                .build("/user_tab/answer")
                .navigation();
    }


    public static void toUserTabPhoto(String pre_page) {
        // The fully qualified PhotoActivity here is the same class that is imported above.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, com.lorroro.m.ui.userCenter.photo.PhotoActivity.class.getSimpleName());

        ARouter.getInstance()
                .build("/user_tab/photo")
                .navigation();
    }


    public static void toMyPointsInfo(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, MyPointsInfo.class.getSimpleName());

        ARouter.getInstance()
                .build("/me/points")
                .navigation();
    }


    public static void toMyPointsDetails(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, MyPointsDetailsListActivity.class.getSimpleName());

        ARouter.getInstance()
                .build("/me/points/details")
                .navigation();
    }

    /**
     * No stat and no extras. This only opens the share-return route.
     */
    public static void toSinaAndQQShareReturn() {
        ARouter.getInstance()
                .build("/share/sinaAndQq/return")
                .navigation();
    }

    public static void toMallGoodsDetail(String pre_page, String skuId, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with spu_type 0.
        toMallGoodsDetail(pre_page, skuId, 0, fromAnalysisInfo);
    }

    public static void toMallGoodsDetail(String pre_page, String skuId, int spu_type, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MallGoodsDetailActivity");

        // fromAnalysisInfo is not defaulted here, so a null value reaches the page under "fromAna"
        // as null.
        ARouter.getInstance()
                .build("/spu/MallGoodsDetail")
                .withString("spuId", skuId)
                .withInt("spuType", spu_type)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void toMallAllCategory(String pre_page, int category_id) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, AllCategoryListActivity.class.getSimpleName());

        // category_id is passed as an int.
        ARouter.getInstance()
                .build("/mall/category/all")
                .withInt("category_id", category_id)
                .navigation();
    }

    public static void toShoppingCart(String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ShoppingCartActivity");
        // The analysis info is passed through without a default.
        ARouter.getInstance()
                .build("/shoppingCart/List")
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void toLogistics(String pre_page, String order_no, String package_id) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "LogisticsActivity");


        // order_no and package_id are strings passed unchanged.
        ARouter.getInstance()
                .build("/mall/logistics")
                .withString("order_no", order_no)
                .withString("package_id", package_id)
                .navigation();
    }

    public static void toSetPushTopic(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "TopicPushSetActivity");

        // Plain start of the topic push settings page with no extras.
        ARouter.getInstance().build("/topic/setpush").navigation();
    }

    public static void toFitment(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FitmentActivity.class.getSimpleName());

        // FitmentActivity is the recorded target. The route has no extras.
        ARouter.getInstance().build("/fitment/dot").navigation();
    }

    public static void toReplaceGoods(String pre_page, String meal_id, String goods_id, String sku_id, String group, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ReplaceGoodsActivity");

        // Starts for a result on activity. meal_id, goods_id, sku_id and group are all strings.
        ARouter.getInstance().build("/mall/replaceGoods")
                .withString("meal_id", meal_id)
                .withString("goods_id", goods_id)
                .withString("sku_id", sku_id)
                .withString("group", group)
                .navigation(activity, requestCode);
    }


    public static void toSetMealDetails(String pre_page, String meal_id) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "SetMealDetailsActivity");
        // meal_id is the only extra.
        ARouter.getInstance().build("/mall/setmealDetails")
                .withString("meal_id", meal_id)
                .navigation();
    }


    public static void toMsgLogistics(String pre_page) {
        // Records the same "LogisticsActivity" target name as toLogistics, but opens the
        // message-center logistics route.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "LogisticsActivity");
        ARouter.getInstance().build("/msg/logistics").navigation();
    }


    public static void toMsgSystem(String pre_page, String type) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, SystemMsgActivity.class.getSimpleName());
        // type is a string extra for the system message page.
        ARouter.getInstance().build("/msg/system")
                .withString("type", type)
                .navigation();
    }

    public static void toMsgHapping(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, HappingMsgActivity.class.getSimpleName());
        // Plain start of the happening messages page with no extras.
        ARouter.getInstance().build("/msg/happing").navigation();

    }

    public static void toMsgSum(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, MsgSumActivity.class.getSimpleName());
        // Plain start of the message summary page with no extras.
        ARouter.getInstance().build("/msg/sum").navigation();
    }

    public static void toFlashSale(String pre_page, String params) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "FlashSaleActivity");

        // params is a pre-built string handed over unchanged.
        ARouter.getInstance().build("/flash/sale")
                .withString("params", params)
                .navigation();
    }

    public static void toMatchDesigner(String pre_page, DecorationInfo decorationInfo, ArrayList<DecorationInfo.Style> styleList) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "SmatMatchDesignerActivity");

        // styleList goes in as a parcelable ArrayList of DecorationInfo.Style next to the
        // decoration info.
        ARouter.getInstance().build("/designer/matchdesigner")
                .withParcelable("decorationInfo", decorationInfo)
                .withParcelableArrayList("styleList", styleList)
                .navigation();
    }

    public static void toOrderList(String pre_page, int status, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "OrderListActivity");

        // status is an int, and the analysis info is passed through without a default.
        ARouter.getInstance().build("/oder/list")
                .withInt("status", status)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void toAcceptManage(String pre_page, String acceptId, boolean canDelete, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, AcceptListActivity.class.getSimpleName());

        // Starts the address list for a result. acceptId and canDelete go in under their own
        // names.
        ARouter.getInstance().build("/mall/acceptManage/acceptList")
                .withString("acceptId", acceptId)
                .withBoolean("canDelete", canDelete)
                .navigation(activity, requestCode);
    }

    public static void toEditAcceptAddress(String pre_page, AcceptInfo acceptInfo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EditAccepInfoActivity.class.getSimpleName());

        // The AcceptInfo to edit is parcelled whole, and the reply returns to activity.
        ARouter.getInstance().build("/mall/acceptManage/editAcceptInfo")
                .withParcelable("acceptInfo", acceptInfo)
                .navigation(activity, requestCode);
    }

    public static void toConfirmOrder(String pre_page, Parcelable entryParams, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ConfirmOrderActivity");

        // entryParams is typed only as Parcelable, so the confirm page must know its concrete
        // class.
        ARouter.getInstance().build("/mall/settleCenter/confirmOrder")
                .withParcelable("entryParams", entryParams)
                .navigation(activity, requestCode);
    }


    public static void toMallCashier(String pre_page, String orderNo, int payFrom, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "CashierActivity");

        // orderNo is sent as "orderNum" and payFrom as an int. The cashier returns its result to
        // activity with requestCode.
        ARouter.getInstance().build("/mall/settleCenter/cashier")
                .withString("orderNum", orderNo)
                .withInt("payFrom", payFrom)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation(activity, requestCode);

    }

    public static void toPaySuccessPage(String pre_page, String orderNo, String payWay, String payResult, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "PaySuccessActivity");

        // Uses the same "orderNum" key as the cashier. payWay and payResult are plain strings.
        ARouter.getInstance().build("/mall/settleCenter/paySuccess")
                .withString("orderNum", orderNo)
                .withString("payWay", payWay)
                .withString("payResult", payResult)
                .navigation(activity, requestCode);
    }


    public static void toCategoryList(String pre_page, CategoryListActivity.EntryParams entryParams) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, CategoryListActivity.class.getSimpleName());
        // The category list reads its CategoryListActivity.EntryParams under "entryParams".
        ARouter.getInstance().build("/mall/category/list")
                .withParcelable("entryParams", entryParams)
                .navigation();

    }

    public static void toMallShopGoodsList(String pre_page, GoodsListEntryParams entryParams) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MallShopGoodsActivity");
        // Like the other mall list routes, the page reads its parameters from "entryParams".
        ARouter.getInstance().build("/mall/shop/goods/list")
                .withParcelable("entryParams", entryParams)
                .navigation();
    }


    public static void toMallEntry() {
        // No stat and no extras. This only opens the mall entry route.
        ARouter.getInstance().build("/mall/entry").navigation();
    }

    public static void toGoodsImgs(String pre_page, MallGoodsInfo goodsInfo, int search_type, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "GoodsImgsActivity");


        // The goods info and analysis info are parcelled as given, and search_type is an int.
        ARouter.getInstance().build("/mall/imgs")
                .withParcelable("goodsInfo", goodsInfo)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("search_type", search_type)
                .navigation();
    }

    public static void toMall(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MallDetailActivity");

        // The recorded target is the literal "MallDetailActivity". The route has no extras.
        ARouter.getInstance().build("/mall/detail")
                .navigation();
    }

    public static void toOrderDetail(String pre_page, String order_no, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "OrderDetailActivity");


        // order_no and the analysis info are sent. When activity is set, the page starts for a
        // result with requestCode.
        Postcard postcard = ARouter.getInstance().build("/order/orderDetail")
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("order_no", order_no);


        if (activity == null) {
            postcard.navigation(activity);
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    public static void toAppraiseOrder(String pre_page, String orderNo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "OrderAppraiseActivity");


        // The key here is camel-case "orderNo", while order detail uses "order_no".
        ARouter.getInstance()
                .build("/order/appraise")
                .withString("orderNo", orderNo)
                .navigation(activity, requestCode);

    }

    /**
     * The full-screen counterpart of toWebAction. It uses the same "mUrl" key and the same choice
     * between a result and a plain start, on a different route.
     */
    public static void toMallWeb(String pre_page, String url, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "FullSccreenMutiActionWebActivity");


        Postcard postcard = ARouter.getInstance()
                .build("/web/fullScreenMutiaction")
                .withString("mUrl", url);


        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }

    }


    public static void toDesignerConsult(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, DesignerConsultActivity.class.getSimpleName());


        // Plain start of designer consulting with no extras.
        ARouter.getInstance()
                .build("/message/designerConsult")
                .navigation();
    }

    public static void toCommentAtList(Activity ctx, int requestCode) {
        // ctx both names the stat source and receives the chosen result with requestCode.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), AtListActivity.class.getSimpleName());
        ARouter.getInstance()
                .build("/comment/atList")
                .navigation(ctx, requestCode);

    }

    public static void toCommentAtList(String pre_page) {
        // Plain variant of the @ list, with no result returned.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, AtListActivity.class.getSimpleName());
        ARouter.getInstance()
                .build("/comment/atList")
                .navigation();

    }

    public static void toMallCoupon(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "CouponActivity");
        // Plain start of the coupon page with no filters.
        ARouter.getInstance()
                .build("/mall/coupon")
                .navigation();

    }

    public static void toMallCoupon(Activity ctx, int requestCode, String sku_token, String coupon_id, String shop_id, String s_coupon_list, String meal_id) {
        // Coupon chooser that returns a result to ctx. All five filters are strings and may be
        // null, and ctx's class name is the stat source.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName()))
            NetRequestUtil.addPageStatic(ctx.getClass().getSimpleName(), "CouponActivity");

        ARouter.getInstance()
                .build("/mall/coupon")
                .withString("sku_token", sku_token)
                .withString("coupon_id", coupon_id)
                .withString("shop_id", shop_id)
                .withString("s_coupon_list", s_coupon_list)
                .withString("meal_id", meal_id)
                .navigation(ctx, requestCode);
    }


    public static boolean preLogin(LoginEntryParams entryParams) {
        // Reads the application's current user cache. With no logged-in user, it marks entryParams
        // as a guest through the chained setGuest call, opens login with a null activity, and
        // returns true so the caller stops. With a user, it returns false and opens nothing.
        if (!JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {

            toRegisterAndLogin(null, entryParams.setGuest(true));

            return true;

        }
        return false;
    }

    public static void toNotSellGoodsList(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, NotSellGoodsActivity.class.getSimpleName());
        // NotSellGoodsActivity is the recorded target. The route has no extras.
        ARouter.getInstance()
                .build("/me/notSellGoods")
                .navigation();

    }

    public static void toMallSearch(String pre_page, GoodsListEntryParams params) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MallGoodsListActivity");
        // params goes under "entryParams", the same key the other mall list routes use.
        ARouter.getInstance()
                .build("/mall/goods/list")
                .withParcelable("entryParams", params)

                .navigation();
    }

    public static void toMallShopActivityGoodsList(String pre_page, Parcelable params) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "ShopActivityGoodsListActivity");
        // params is typed only as Parcelable under "entryParams".
        ARouter.getInstance()
                .build("/mall/shop/activity/goods/list")
                .withParcelable("entryParams", params)
                .navigation();
    }


    public static void toMutiSearch(String pre_page) {
        // The recorded target is the literal "MutiSearchActivity", and the route "/pic/search" has
        // no extras.
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "MutiSearchActivity");
        ARouter.getInstance()
                .build("/pic/search")
                .navigation();

    }


    public static void toActivityTag(Activity activity, int requestCode) {
        // A null activity makes the call do nothing. Otherwise the stat is recorded without an
        // empty-name check and the tag chooser starts for a result.
        if (activity != null) {
            NetRequestUtil.addPageStatic(activity.getClass().getSimpleName(), ActivityTagActivity.class.getSimpleName());
            ARouter.getInstance()
                    .build("/image/choiceActivityTag")
                    .navigation(activity, requestCode);
        }

    }



    public static void toTransitionalPage(Context ctx, PhotoListInfo photoListInfo, FromAnalysisInfo fromAnalysisInfo, int index, String watermark) {
        // ctx is optional: null skips only the stat.
        if (null != ctx) {
            String pre_page = ctx.getClass().getSimpleName();
            if (!TextUtils.isEmpty(pre_page))
                NetRequestUtil.addPageStatic(pre_page, TransitionalPageActivity.class.getSimpleName());
        }
        // The photo list goes in as "pic" and the analysis info as "analysis", not "fromAna" as
        // elsewhere. The watermark string and the int index follow.
        ARouter.getInstance()
                .build("/transitional/Page")
                .withParcelable("pic", photoListInfo)
                .withParcelable("analysis", fromAnalysisInfo)
                .withString("watermark", watermark)
                .withInt("photoIndex", index)
                .navigation();
    }






    public static void toFrequentlyReplyList(String pre_page,Activity activity,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, FrequentlyReplyListActivity.class.getSimpleName());
        // Starts the frequent reply list for a result on activity.
        ARouter.getInstance().build("/im/frequently_reply_list")
                .navigation(activity, requestCode);
    }

    public static void toEditFrequentlyReply(String pre_page,Activity activity,FrequentlyReplyInfo frequentlyReplyInfo,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "EditFrequentlyReplyActivity");
        // The FrequentlyReplyInfo to edit is parcelled under its own name, and the reply returns
        // to activity.
        ARouter.getInstance().build("/im/edit_frequently_reply")
                .withParcelable("frequentlyReplyInfo", frequentlyReplyInfo)
                .navigation(activity, requestCode);
    }


    public static void toEditPhotoListWithUrl(String pre_page,Activity activity, ArrayList<String> photoList, boolean enabledAddTag, int index) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "EditPhotoListActivity");

        // Each path string is wrapped in a new PicEntity whose UploadPicInfo.filePath holds it.
        // Example: ["a.jpg", "b.jpg"] yields two entities in that order. A null or empty list
        // gives an empty list, and the editor still opens.
        ArrayList<PicEntity>  paramsList = new ArrayList<>();
        if (null != photoList && photoList.size() > 0) {
            for (String url : photoList) {
                PicEntity params = new PicEntity();
                UploadPicInfo uploadPicInfo = new UploadPicInfo();
                uploadPicInfo.filePath = url;
                params.picFileInfo = uploadPicInfo;
                paramsList.add(params);
            }
        }
        // Unlike toEditPhotoList, this uses navigation(activity), so the editor returns no result.
        ARouter.getInstance().build("/publish/edit_photo_list")
                .withParcelableArrayList("photo_list", paramsList)
                .withBoolean("enable_add_tag", enabledAddTag)
                .withInt("target_index", index)
                .navigation(activity);
    }

    public static void toEditPhotoList(String pre_page,Activity activity, ArrayList<PicEntity>  photoList, boolean enabledAddTag, int index, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "EditPhotoListActivity");
        // Takes ready PicEntity objects and starts the same editor for a result with requestCode.
        ARouter.getInstance().build("/publish/edit_photo_list")
                .withParcelableArrayList("photo_list", photoList)
                .withBoolean("enable_add_tag", enabledAddTag)
                .withInt("target_index", index)
                .navigation(activity, requestCode);
    }


    public static void toCropPhoto(String pre_page,Activity activity, Uri inputUri, Uri outputUri, CropCompletedInfo cropCompletedInfo, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, CropImageActivity.class.getSimpleName());

        // Both Uris are Parcelable and go in unchanged, alongside the crop info parcelable.
        ARouter.getInstance().build("/crop/photo")
                .withParcelable("inputUri", inputUri)
                .withParcelable("outputUri", outputUri)
                .withParcelable("cropCompletedInfo", cropCompletedInfo)
                .navigation(activity, requestCode);
    }

    public static void toDesignerServiceInfo(String pre_page,HZUserInfo userInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DesignerServiceInfoActivity");
        // The HZUserInfo goes in as "user_info" for the service info page.
        ARouter.getInstance().build("/designer/service")
                .withParcelable("user_info", userInfo)
                .navigation();
    }


    public static void toCreateDesignerTask(String pre_page,DecorationTask decorationTask,Activity activity,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "CreateDecorationTaskNewActivity");
        // The DecorationTask is parcelled as "decoration_task", and the reply returns to activity.
        ARouter.getInstance().build("/create/decorationTask")
                .withParcelable("decoration_task", decorationTask)
                .navigation(activity, requestCode);
    }

    public static void toDecorationTaskTools(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DecorationTaskToolsActivity");
        ARouter.getInstance().build("/decorationTask/tools").navigation();
    }

    public static void toCouponGoodsList(String pre_page,CouponInfo couponInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "CouponGoodsListActivity");
        // The CouponInfo is the coupon goods list's only input.
        ARouter.getInstance().build("/coupon/goods/list")
                .withParcelable("couponInfo", couponInfo)
                .navigation();
    }


    public static void toAssociationDesigner(String pre_page,HZUserInfo hzUserInfo,Activity activity,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "AssociationDesignerActivity");
        // The association and attention designer pickers both send "mHZUserInfo" and both return a
        // result to activity.
        ARouter.getInstance().build("/publish/association_designer")
                .withParcelable("mHZUserInfo", hzUserInfo)
                .navigation(activity, requestCode);
    }

    public static void toAttentionDesigner(String pre_page,HZUserInfo hzUserInfo,Activity activity,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, AttentionDesignerActivity.class.getSimpleName());
        ARouter.getInstance().build("/publish/attention_designer")
                .withParcelable("mHZUserInfo", hzUserInfo)
                .navigation(activity, requestCode);
    }

    public static void toEditEvaluateDesigner(Activity activity,String pre_page,String evaluate_id,String designer_id,boolean isCompany,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EditEvaluateDesignerActivity.class.getSimpleName());
        // All three keys are constants from EditEvaluateDesignerActivity, so they stay in step
        // with that page.
        ARouter.getInstance().build("/edit/evaluate_designer")
                .withString(EditEvaluateDesignerActivity.PARAM_EVALUATE_ID, evaluate_id)
                .withString(EditEvaluateDesignerActivity.PARAM_DESIGNER_ID, designer_id)
                .withBoolean(EditEvaluateDesignerActivity.PARAM_IS_COMPANY, isCompany)
                .navigation(activity, requestCode);
    }


    public static void toEvaluateDesignerList(Activity activity,String pre_page,String designer_id, FromAnalysisInfo fromAnalysisInfo,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EvaluateDesignerListActivity.class.getSimpleName());
        // Only a designer id is given here, so designerOf builds an HZUserInfo holding just that
        // uid for PARAM_DESIGNER_INFO. PARAM_FOLD is not sent.
        ARouter.getInstance().build("/edit/evaluate_designer_list")
                .withParcelable(EvaluateDesignerListActivity.PARAM_DESIGNER_INFO, designerOf(designer_id))
                .withParcelable(EvaluateDesignerListActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                .navigation(activity, requestCode);
    }

    /**
     * The list of the designer's folded evaluations (isFold) or of all of them.
     */
    public static void toEvaluateDesignerList(Activity activity, String pre_page, com.entity.HZUserInfo designerInfo, boolean isFold, com.entity.FromAnalysisInfo fromAnalysisInfo, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EvaluateDesignerListActivity.class.getSimpleName());
        // Unlike the id overload, the whole designer object is sent, and PARAM_FOLD carries
        // isFold.
        ARouter.getInstance().build("/edit/evaluate_designer_list")
                .withParcelable(EvaluateDesignerListActivity.PARAM_DESIGNER_INFO, designerInfo)
                .withBoolean(EvaluateDesignerListActivity.PARAM_FOLD, isFold)
                .withParcelable(EvaluateDesignerListActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                .navigation(activity, requestCode);
    }

    public static void toEvaluateDesignerDetail(Activity ctx,String pre_page,String evaluate_id,String designerId,com.entity.FromAnalysisInfo fromAnalysisInfo,int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EvaluateDesignerDetailActivity.class.getSimpleName());
        // The detail opens for a result on ctx, with evaluate_id and a designer built from
        // designerId.
        ARouter.getInstance().build("/edit/evaluate_designer_detail")
                .withString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluate_id)
                .withParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO, designerOf(designerId))
                .withParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                .navigation(ctx, requestCode);
    }

    public static void toEvaluateDesignerDetail(String pre_page, String evaluate_id, String designerId, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EvaluateDesignerDetailActivity.class.getSimpleName());

        // Plain-start variant of the detail route with the same three extras.
        ARouter.getInstance().build("/edit/evaluate_designer_detail")
                .withString(EvaluateDesignerDetailActivity.PARAM_EVALUATE_ID, evaluate_id)
                .withParcelable(EvaluateDesignerDetailActivity.PARAM_DESIGNER_INFO, designerOf(designerId))
                .withParcelable(EvaluateDesignerDetailActivity.PARAM_FROM_ANALYSIS, fromAnalysisInfo)
                .navigation();
    }

    // 点评页读的是设计师信息（designerInfo），只有设计师 id 时带上 uid
    private static com.entity.HZUserInfo designerOf(String uid) {
        // Returns a fresh object on every call with only uid set and all other fields at their
        // defaults. A null uid gives an object whose uid is null.
        com.entity.HZUserInfo designerInfo = new com.entity.HZUserInfo();
        designerInfo.uid = uid;
        return designerInfo;
    }

    public static void toDesignerTeam(String pre_page, String uid, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "DesignerTeamActivity");
        // uid is the only extra sent to the team page.
        ARouter.getInstance()
                .build("/designer/designer_team")
                .withString("uid", uid)
                .navigation();
    }

    public static void toEditDesignerTeam(String pre_page) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EditDesignerTeamActivity.class.getSimpleName());
        // Plain start of the team editor with no extras.
        ARouter.getInstance().build("/designer/edit_designer_team").navigation();
    }


    public static void toEditDesignerInfo(String pre_page, com.entity.HZUserInfo userInfo, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, EditDesignerInfoActivity.class.getSimpleName());
        // The designer's HZUserInfo goes in as "userInfo", and the reply returns to ctx.
        ARouter.getInstance().build("/designer/edit_designer_info")
                .withParcelable("userInfo", userInfo)
                .navigation(ctx, requestCode);
    }

    /** The designer search that binds a new member (BindDesignerActivity); the result returns to ctx. */
    public static void toAddTeamMember(String pre_page, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "BindDesignerActivity");
        // No extras. The page only returns its result to ctx with requestCode.
        ARouter.getInstance().build("/designer/bind_designer").navigation(ctx, requestCode);
    }

    /**
     * The chooser params and the chosen video are wrapped in one trim EntryParams
     * under "videoData". The result returns to ctx with requestCode.
     */
    public static void toTrimVideo(String pre_page, ChoosePhotoEntryParams CPentryParams,
                                   LocalMedia data, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, TrimVideoActivity.class.getSimpleName());
        com.lorroro.m.ui.publish.video.trim.entity.EntryParams entryParams = new com.lorroro.m.ui.publish.video.trim.entity.EntryParams(data, CPentryParams);

        // The wrapped params go in under "videoData", the one key the trim page reads.
        ARouter.getInstance().build("/publish/trim_video")
                .withParcelable("videoData", entryParams)
                .navigation(ctx, requestCode);

    }

    public static void toPreviewVideo(String pre_page, VideoInfo data, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page))
            NetRequestUtil.addPageStatic(pre_page, "PreViewVideoActivity");

        // The VideoInfo is parcelled as "videoInfo", and the preview returns its result to ctx.
        ARouter.getInstance().build("/publish/preview_video")
                .withParcelable("videoInfo", data)
                .navigation(ctx, requestCode);

    }

}
