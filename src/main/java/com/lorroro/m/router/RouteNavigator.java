package com.lorroro.m.router;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleWebActivity;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.tencent.smtt.sdk.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.AcceptInfo;
import com.entity.ApiShareInfo;
import com.entity.ContentInfo;
import com.entity.DecorationDiaryBookInfo;
import com.entity.DecorationInfo;
import com.entity.DecorationTaskBill;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskItem;
import com.entity.DesignerServiceInfo;
import com.entity.DiaryInfo;
import com.entity.FrequentlyReplyInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.HomePageInfo;
import com.entity.HouseInfo;
import com.entity.IMUserCheckInfo;
import com.entity.IdeaBookInfo;
import com.entity.ImCostomInfo;
import com.entity.MainSearchParams;
import com.entity.MallGoodsInfo;
import com.entity.OrdinaryUserTask;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.PublishShareInfo;
import com.entity.RecordInfo;
import com.entity.ScoreInfo;
import com.entity.ShareAlbumEntity;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.entity.TabInfo;
import com.entity.TopicInfo;
import com.entity.UserCenterDesignerWorksTitle;
import com.entity.VideoCover;
import com.entity.VideoInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.component.DialogServiceHolder;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.decorationTask.DecorationInfoSimpleNewActivity;
import com.lorroro.m.decorationTask.DecorationKeepAccountsActivity;
import com.lorroro.m.decorationTask.DecorationRestoreActivity;
import com.lorroro.m.decorationTask.DecorationTaskDetailActivity;
import com.lorroro.m.decorationTask.DiarySquareActivity;
import com.lorroro.m.im.bean.IMCommodityCardActivityEntity;
import com.lorroro.m.im.ui.chat.designerconsulting.DesignerConsultActivity;
import com.lorroro.m.im.ui.chat.designerreply.FrequentlyReplyListActivity;
import com.lorroro.m.im.ui.decorationInfo.DecorationInfoActivity;
import com.lorroro.m.multimedia.activity.ChoosePhotoActivity;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.multimedia.activity.PhotoPreViewActivity;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.account.ui.login.LoginCompanyOnboardingActivity;
import com.lorroro.m.ui.account.ui.setting.CrossOutActivity;
import com.lorroro.m.ui.account.ui.setting.SettingUserNickActivity;
import com.lorroro.m.ui.collect.activity.CollectionListActivity;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.comment.PublicReCommentActivity;
import com.lorroro.m.ui.community.circle.circleDetails.view.CircleDetailsActivity;
import com.lorroro.m.ui.community.circle.findAndMyCircle.view.FindAndMyCircleActivity;
import com.lorroro.m.ui.decoration.common.chooseaddress.ChooseAddressActivity;
import com.lorroro.m.ui.decoration.common.evaluate.EvaluateType;
import com.lorroro.m.ui.decoration.common.evaluate.detail.EvaluateDetailActivity;
import com.lorroro.m.ui.decoration.common.evaluate.list.EvaluateListActivity;
import com.lorroro.m.ui.decoration.common.evaluate.publish.EvaluatePublishActivity;
import com.lorroro.m.ui.decoration.tab2.company.home.DecorationCompanyMoreListActivity;
import com.lorroro.m.ui.h5.ComboWebActivity;
import com.lorroro.m.ui.h5.EffectWebActivity;
import com.lorroro.m.ui.h5.FullSccreenMutiActionWebActivity;
import com.lorroro.m.ui.h5.FullScreenControlWebActivity;
import com.lorroro.m.ui.h5.LoginUserOnboadingWebActivity;
import com.lorroro.m.ui.h5.NormalMutiActionWebActivity;
import com.lorroro.m.ui.h5.blankdetail.RichEditorDetailsActivity;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;
import com.lorroro.m.ui.composition.special.SpecialItemActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.fitment.experience.ExperienceActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateActivity;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateDetailActivity;
import com.lorroro.m.ui.homepage.home.mock.MockVideoActivity;
import com.lorroro.m.ui.homepage.me.article.ArticleAndBlankActivity;
import com.lorroro.m.ui.homepage.me.collection.CollectionTabActivity;
import com.lorroro.m.ui.homepage.me.designerfeedback.DesignerFeedbackActivity;
import com.lorroro.m.ui.homepage.me.favorite.all.FavoriteActivity;
import com.lorroro.m.ui.homepage.me.feedback.FeedbackListActivity;
import com.lorroro.m.ui.userCenter.photo.PhotoActivity;
import com.lorroro.m.ui.live.LiveActivity;
import com.lorroro.m.ui.live.LiveCommentActivity;
import com.lorroro.m.ui.logo.SplashActivity;
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity;
import com.lorroro.m.ui.main.ideabook.photoidea.ContainPhotoIdeaListActivity;
import com.lorroro.m.ui.main.model.entity.NoticeAllBean;
import com.lorroro.m.ui.msg.detail.MergeDetailsActivity;
import com.lorroro.m.ui.msg.happening.HappingMsgActivity;
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType;
import com.lorroro.m.ui.main.msg.message.NewAttentActivity;
import com.lorroro.m.ui.msg.message.SystemMsgActivity;
import com.lorroro.m.ui.main.special.SpecialTopicActivity;
import com.lorroro.m.ui.ob.LoginUserOnBoardingActivity;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.publish.atList.AtListActivity;
import com.lorroro.m.ui.publish.choiceTag.ActivityTagActivity;
import com.lorroro.m.ui.publish.choiceTag.AssociatedGoodsActivity;
import com.lorroro.m.ui.publish.choiceTag.ChoiceTagActivity;
import com.lorroro.m.ui.publish.locationList.LocationListActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.publish.publishAllHouse.AttentionDesignerActivity;
import com.lorroro.m.ui.publish.publishPhoto.CropImageActivity;
import com.lorroro.m.ui.publish.video.FullScreenVideoListActivity;
import com.lorroro.m.ui.publish.video.trim.TrimVideoActivity;
import com.lorroro.m.ui.publish.video.trim.VideoCoverActivity;
import com.lorroro.m.ui.search.SearchActivity;
import com.lorroro.m.ui.search.SearchResultActivity;
import com.lorroro.m.ui.search.SearchUserContentActivity;
import com.lorroro.m.ui.search.searchShareHouse.ShareSearchActivity;
import com.lorroro.m.ui.search.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.search.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.setting.ReportActivity;
import com.lorroro.m.ui.topic.relagoods.TopicRelaGoodsActivity;
import com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity;
import com.lorroro.m.ui.trade.brand.BrandDetailActivity;
import com.lorroro.m.ui.trade.brand.BrandZoneNewActivity;
import com.lorroro.m.ui.trade.course.CourseDetailActivity;
import com.lorroro.m.ui.trade.course.CourseListActivity;
import com.lorroro.m.ui.trade.mall.acceptManage.AcceptListActivity;
import com.lorroro.m.ui.mall.acceptManage.EditAccepInfoActivity;
import com.lorroro.m.ui.mall.categoryList.AllCategoryListActivity;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.ui.userCenter.fansfollow.AttentionAndFansActivity;
import com.lorroro.m.ui.userCenter.filterArticle.FilterUserArticleActivity;
import com.lorroro.m.ui.userCenter.filterArticle.ManagerHomeArticleActivity;
import com.lorroro.m.ui.userCenter.signet.BadgeListActivity;
import com.lorroro.m.ui.userCenter.signet.BadgeManagerActivity;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.multimedia2.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.model.CropCompletedInfo;
import com.zyq.easypermission.EasyPermissionResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RouteNavigator {
    /**
     * Opens /black/list with the source page and stat sign as extras; unlike most methods here it
     * makes no DeviceApiHelper report, so pre_page only reaches the target as the pre_page extra.
     */
    public static void toBlackList(String pre_page, String statSign) {
        Postcard post = ARouter.getInstance().build("/black/list").withString("pre_page", pre_page);
        post.withString("obj_statSign", statSign);
        post.navigation();
    }

    //设计师订单咨询沟通列表
    public static void toDesignerConsultingList(String pre_page) {
        // obj_type is fixed to im_feedback for this list, and no pre-page report is made; the
        // source page only travels as the pre_page extra, and the page is started without waiting
        // for a result.
        Postcard post = ARouter.getInstance().build("/decoration/designer/consulting_list");
        post.withString("obj_type", "im_feedback");
        post.withString("pre_page", pre_page);
        post.navigation();
    }

    //单张图片页
    public static void toImageBrowserMiddlePage(String id) {
        // Only the image id is passed; no source page, stat sign or from_c_id goes with it, and
        // nothing comes back to the caller.
        Postcard postcard = ARouter.getInstance().build("/photo/image_browser_middle_page");
        postcard.withString("id", id);
        postcard.navigation();
    }

    //视频预览
    public static void toPreviewVideo(final String pre_page, VideoInfo data, Activity ctx, int requestCode) {
        // The report names its target by the literal PreViewVideoActivity; an empty or null
        // pre_page skips only the report, never the navigation below.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "PreViewVideoActivity");
        }
        Postcard postcard = ARouter.getInstance().build("/publish/preview_video");
        postcard.withParcelable("videoInfo", data);
        // Started for a result on ctx with requestCode, so ctx receives the outcome in
        // onActivityResult; the VideoInfo travels as a parcelable under videoInfo and no pre_page
        // extra is added.
        postcard.navigation(ctx, requestCode);
    }

    //合集的住宅列表
    public static void toOfficialCollectionList(String uid) {
        // Opens /user/legolist for uid with obj_type official_collection_list; no report and no
        // tracking extras are added.
        Postcard postcard = ARouter.getInstance().build("/user/legolist");
        postcard.withString("obj_type", "official_collection_list");
        postcard.withString("uid", uid);
        postcard.navigation();
    }

    //品牌详情页

    public static void toBrandDetail(final String pre_page, String uid) {
        // The target name comes from BrandDetailActivity.getSimpleName(), so renaming that class
        // changes what DeviceApiHelper records for every brand visit.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, BrandDetailActivity.class.getSimpleName());
        }
        // The brand id travels under the upper-case key UID, not the lower-case uid used by the
        // user routes in this class, so the receiving page must read that exact key.
        ARouter.getInstance().build("/brand/detail")
                .withString("UID", uid)
                .navigation();
    }

    //设计师日报相关
    public static void toDesignerDailyList(String pre_page, String uid, String type) {
        // The user id and list type go under param_user_id and param_type, the same keys
        // toDesignerNoteList uses on its own route; obj_type daily_news_page labels this list.
        Postcard postcard = ARouter.getInstance().build("/decoration/designer/daily_list");
        postcard.withString("param_user_id", uid);
        postcard.withString("param_type", type);
        postcard.withString("obj_type", "daily_news_page");
        postcard.withString("pre_page", pre_page);
        postcard.navigation();
    }

    public static void toPublishHouseArticle(String pre_page, HouseInfo houseInfo, int step, Activity activity, int requestCode) {
        // The house article's publisher: the house-info wizard (/shareHouse/initInfo), started from houseInfo and step.
        RouterBase.toInitHouseInfo(pre_page, houseInfo, step, activity, requestCode);
    }

    /**
     * Delegates with requestCode 0 and a null activity, which sends toArticlePublishForResult down
     * its plain-navigation branch, so no result ever comes back from this entry.
     */
    public static void toArticlePublish(String pre_page, String aid, boolean isEdit) {
        toArticlePublishForResult(pre_page, aid, isEdit, 0, null);
    }

    //住宅精选

    public static void toFeaturedContentList(String uid) {
        // Opens /user/selectedlist for uid with obj_type featured_content_list; no pre-page report
        // is made and no other extras are set.
        Postcard postcard = ARouter.getInstance().build("/user/selectedlist");
        postcard.withString("obj_type", "featured_content_list");
        postcard.withString("uid", uid);
        postcard.navigation();
    }

    //品牌专区

    public static void toBrandZone(final String pre_page, String obj_id, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, BrandZoneNewActivity.class.getSimpleName());
        }
        Postcard postcard = ARouter.getInstance().build("/brand/brandzone");
        postcard.withString("obj_id", obj_id);
        postcard.withString("obj_statSign", statSign);
        // from_c_id carries the page record id of the BaseActivity resumed right now, or an empty
        // string; it is read while the Postcard is built, so it names the page being left rather
        // than the brand zone.
        postcard.withString("from_c_id", currentPageRecordId());
        postcard.navigation();
    }

    //设计师列表(查看设计服务)
    public static void toDesignerDetailedList(String pre_page, HZUserInfo userInfo) {
        // The target is named by the literal DesignerDetailedListActivity; the route itself
        // receives only the parcelled user info, with no pre_page extra.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DesignerDetailedListActivity");
        }
        ARouter.getInstance().build("/designer/detailed_list")
                .withParcelable("userInfo", userInfo)
                .navigation();
    }

    /**
     * Opens the invalid-comment route; pre_page is reported against PublicCommentActivity, the
     * same target name the comment publishers use.
     */
    public static void toInvalidComment(String pre_page, String mainid, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublicCommentActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo is replaced with a fresh empty one, so the statSign read below
        // cannot throw and the target always receives a non-null fromAna parcelable.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // mainid is sent under both mainId and obj_id; obj_statSign is taken from fromAnalysisInfo
        // after the null replacement above, and commentType carries from_type.
        ARouter.getInstance().build("/comment/invalidation")
                .withString("mainId", mainid)
                .withString("obj_id", mainid)
                .withString("obj_statSign", fromAnalysisInfo.statSign)
                .withString("commentType", from_type)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("cmtId", cmtId)
                .withString("pre_page", pre_page)
                .withString("pre_page", pre_page)
                .navigation();
    }

    /**
     * Both branches build the same Postcard with SINGLE_TOP, id, isEdit and obj_type
     * editarticle_page; they differ only in whether navigation asks for a result.
     */
    public static void toArticlePublishForResult(final String pre_page, String aid, boolean isEdit, int requestCode, Activity activity) {
        // The for-result branch needs a positive requestCode and a non-null activity together; for
        // example requestCode 0 from toArticlePublish, or any call with a null activity, takes the
        // else branch.
        if (requestCode > 0 && activity != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "ArticlePublishActivity");
            }
            // The page is launched from the application's resumed activity, not from the activity
            // argument, so the result is delivered to whichever activity is resumed at this
            // moment; the argument only decides the branch. SINGLE_TOP keeps a second publisher
            // from stacking if one is already on top.
            ARouter.getInstance().build("/article/publish")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("id", aid)
                    .withBoolean("isEdit", isEdit)
                    .withString("obj_type", "editarticle_page")
                    .navigation(JApplication.getInstance().getResumedActivity(), requestCode);
        } else {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "ArticlePublishActivity");
            }
            // Plain start, still from the resumed activity and with SINGLE_TOP, so nothing is
            // returned to the caller.
            ARouter.getInstance().build("/article/publish")
                    .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .withString("id", aid)
                    .withBoolean("isEdit", isEdit)
                    .withString("obj_type", "editarticle_page")
                    .navigation(JApplication.getInstance().getResumedActivity());
        }
    }

    //我的回答
    public static void toUserAnswerTab(String pre_page) {
        // The report names UserAnswerActivity by literal; the route /user_tab/answer receives only
        // the pre_page extra.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "UserAnswerActivity");
        }
        ARouter.getInstance().build("/user_tab/answer")
                .withString("pre_page", pre_page)
                .navigation();
    }

    //分类列表页

    public static void toCategoryList(final String pre_page, CategoryListActivity.EntryParams entryParams, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CategoryListActivity.class.getSimpleName());
        }
        // CategoryListActivity.EntryParams is sent whole as a parcelable under entryParams,
        // together with the source page and the two tracking extras.
        ARouter.getInstance().build("/mall/category/list")
                .withParcelable("entryParams", entryParams)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //设计师回复列表
    public static void toDesignerFeedback(String pre_page) {
        // The report is the only record of where the user came from, because the route
        // /m/designerfeedbackActivity is started with no extras at all.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DesignerFeedbackActivity.class.getSimpleName());
        }
        ARouter.getInstance().build("/m/designerfeedbackActivity").navigation();
    }

    /**
     * Opens a live room; the only method here that can take either the newest-room shortcut or a
     * fresh start, depending on createRoom and roomId.
     */
    public static void toLive(final String pre_page, int roomId, boolean createRoom) {
        // A viewer (createRoom false) asking for LiveActivity.NewestRoomId is sent to
        // toNewestLive, which reuses an existing live page; creating a room, or any other room id,
        // builds a fresh /live/live start here. E.g. createRoom true with NewestRoomId still takes
        // the else branch.
        if (!createRoom && roomId == LiveActivity.NewestRoomId) {
            toNewestLive(pre_page, roomId);
        } else {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, LiveActivity.class.getSimpleName());
            }
            // args_config carries the room id and args_look_back false selects live viewing;
            // toLiveLookBack uses the same route with args_look_back true.
            ARouter.getInstance().build("/live/live")
                    .withInt("args_config", roomId)
                    .withBoolean("args_look_back", false)
                    .withBoolean("args_create_room", createRoom)
                    .navigation();
        }
    }

    //发布文章
    public static void toArticlePublishWithStatSign(final String pre_page, String aid, boolean isEdit, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "ArticlePublishActivity");
        }
        // Unlike toArticlePublishForResult, this adds obj_statSign and from_c_id but no obj_type,
        // and never asks for a result; it starts from the resumed activity with SINGLE_TOP.
        ARouter.getInstance().build("/article/publish")
                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withString("id", aid)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("isEdit", isEdit)
                .navigation(JApplication.getInstance().getResumedActivity());
    }

    //照片
    public static void toUserPhotoTab(final String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PhotoActivity.class.getSimpleName());
        }
        // Reported against PhotoActivity; the route /user_tab/photo receives only the source page.
        ARouter.getInstance().build("/user_tab/photo")
                .withString("pre_page", pre_page)
                .navigation();
    }

    //发现-话题列表

    public static void toDiscoveryTopic(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DiscoveryTopicActivity");
        }
        // The keyword travels under target_title, not keyword, on /channel/topic;
        // toDiscoveryTopicWithStatSign uses the same key.
        ARouter.getInstance().build("/channel/topic")
                .withString("target_title", keyword)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //设计师服务
    public static void toDesignerIntroduction(final String pre, Activity activity, DesignerServiceInfo info, int requestCode) {
        // pre is stored as the pre_page extra but is not reported to DeviceApiHelper; the designer
        // service info is parcelled under designerService.
        Postcard post = ARouter.getInstance().build("/designer/introduction")
                .withParcelable("designerService", info)
                .withString("pre_page", pre);
        // A null activity downgrades to a plain start and requestCode is then ignored; otherwise
        // the activity receives the result under requestCode.
        if (activity != null) {
            post.navigation(activity, requestCode);
        } else {
            post.navigation();
        }
    }

    //直播观看
    public static void toLiveWithStatSign(String pre_page, int roomId, boolean createRoom, String statSign) {
        // Same newest-room shortcut as toLive; toNewestLive takes only pre_page and roomId, so on
        // that path statSign and from_c_id do not reach the live page.
        if (!createRoom && roomId == LiveActivity.NewestRoomId) {
            toNewestLive(pre_page, roomId);
        } else {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, LiveActivity.class.getSimpleName());
            }
            // The fresh start carries obj_statSign and from_c_id in addition to the extras toLive
            // sends.
            ARouter.getInstance().build("/live/live")
                    .withInt("args_config", roomId)
                    .withString("obj_statSign", statSign)
                    .withString("from_c_id", currentPageRecordId())
                    .withBoolean("args_look_back", false)
                    .withBoolean("args_create_room", createRoom)
                    .navigation();
        }
    }

    /**
     * Defaults needGoods to true here; one level further down commentSize is set to 0, ending in
     * toCommentPublishNoCommentFull on /comment/publish/nocomment.
     */
    public static void toCommentPublishNoComment(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        toCommentPublishNoCommentWithGoods(pre_page, mainid, nickName, from_type, fromAnalysisInfo, cmtId, true);
    }

    /**
     * Opens the full-screen quick-view video list for a content item, deriving the tracked object
     * id and stat sign from the content when possible.
     */
    public static void toVideoQuickViewList(String pre_page, ContentInfo contentInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FullScreenVideoListActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one so its statSign can be read and written
        // below without checks.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // content_id stays empty unless contentInfo carries a photo with photo_info; e.g. a
        // ContentInfo without a photo yields obj_id "" while the video list still opens.
        String content_id = "";
        if (contentInfo != null) {
            if (contentInfo.photo != null && contentInfo.photo.photo_info != null) {
                content_id = contentInfo.photo.photo_info.id;
            }
            // Fills a missing stat sign from the content itself, and this writes into the caller's
            // FromAnalysisInfo when one was passed in. E.g. an empty fromAnalysisInfo.statSign
            // with contentInfo.statSign s1 makes fromAnalysisInfo.statSign s1 and the obj_statSign
            // extra s1; a non-empty one is never overwritten.
            if (TextUtils.isEmpty(fromAnalysisInfo.statSign)) {
                if (!TextUtils.isEmpty(contentInfo.statSign)) {
                    fromAnalysisInfo.statSign = contentInfo.statSign;
                }
            }
        }
        Postcard postcard = ARouter.getInstance().build("/video/quickview_list");
        // contentInfo may be null here and is parcelled as it is; the page also gets the updated
        // fromAnalysisInfo under fromAnalysisInfo, not under fromAna as on other routes.
        postcard.withParcelable("contentInfo", contentInfo);
        postcard.withParcelable("fromAnalysisInfo", fromAnalysisInfo);
        // currentTime is -1 when reached through toVideoQuickView; any other value is passed
        // through unchanged.
        postcard.withInt("currentTime", currentTime);
        postcard.withString("pre_page", pre_page)
                .withString("obj_id", content_id)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_type", "video");
        // obj_statSign is added only when some stat sign was found, so otherwise the extra is
        // absent rather than empty.
        if (!TextUtils.isEmpty(fromAnalysisInfo.statSign)) {
            postcard.withString("obj_statSign", fromAnalysisInfo.statSign);
        }
        postcard.navigation();
    }

    public static void toDiscoveryTopicWithStatSign(final String pre_page, String keyword, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DiscoveryTopicActivity");
        }

        // Same route and keyword key as toDiscoveryTopic, plus obj_statSign and from_c_id.
        ARouter.getInstance().build("/channel/topic")
                .withString("target_title", keyword)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("pre_page", pre_page)
                .navigation();
    }

    //日志列表
    public static void toDesignerNoteList(String pre_page, String uid, String type, Boolean showIdeaBook) {
        Postcard postcard = ARouter.getInstance().build("/decoration/designer/note_list");
        postcard.withString("param_user_id", uid);
        postcard.withString("param_type", type);
        // showIdeaBook is a Boolean that withBoolean unboxes, so passing null throws
        // NullPointerException before navigation.
        postcard.withBoolean("param_show_idea_book", showIdeaBook);
        postcard.withString("obj_type", "note_page");
        postcard.withString("pre_page", pre_page);
        postcard.navigation();
    }

    //提问回答
    public static void toLiveComment(Activity activity, String pre_page, int roomId, int point, boolean isAsk, String content, ArrayList<String> recommendComment, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LiveCommentActivity.class.getSimpleName());
        }
        // The room id, the is_ask flag, the content text, the recommend_comment list and point all
        // go to the comment page, which returns its result to activity under requestCode.
        ARouter.getInstance().build("/live/live_comment")
                .withInt("room_id", roomId)
                .withBoolean("is_ask", isAsk)
                .withString("content", content)
                .withStringArrayList("recommend_comment", recommendComment)
                .withInt("point", point)
                .navigation(activity, requestCode);
    }

    public static void toCommentPublishNoCommentWithGoods(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId, boolean needGoods) {
        // Fills commentSize with 0 and keeps the caller's needGoods choice.
        toCommentPublishNoCommentFull(pre_page, mainid, nickName, from_type, fromAnalysisInfo, cmtId, needGoods, 0);
    }

    //精选视频播放页
    public static void toVideoQuickView(String pre_page, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with currentTime -1; pre_page, contentInfo and fromAnalysisInfo pass through
        // unchanged.
        toVideoQuickViewList(pre_page, contentInfo, -1, fromAnalysisInfo);
    }

    //im服务
    public static void toIm(String imUser, HZUserInfo toUserInfo, DecorationInfo decorationInfo, ImCostomInfo imCostomInfo, int unreadCount,
                         IMUserCheckInfo imUserCheckInfo, IMCommodityCardActivityEntity imCommodityCardActivityEntity, String act_from,
                         String pre_page, String statSign) {
        // Every argument becomes an extra, nulls included, and no pre-page report is made. When
        // pre_page is empty the class name of the resumed activity is sent instead, which needs a
        // resumed activity at call time because getResumedActivity() is dereferenced without a
        // null check; obj_id repeats imUser.
        ARouter.getInstance().build("/im/home")
                .withString("imUsername", imUser)
                .withParcelable("toUserInfo", toUserInfo)
                .withParcelable("decorationInfo", decorationInfo)
                .withParcelable("imCostomInfo", imCostomInfo)
                .withParcelable("imCommodityCardActivityEntity", imCommodityCardActivityEntity)
                .withInt("unreadCount", unreadCount)
                .withParcelable("userCheckInfo", imUserCheckInfo)
                .withString("act_from", act_from)
                .withString("obj_id",imUser)
                .withString("pre_page", TextUtils.isEmpty(pre_page)?JApplication.getInstance().getResumedActivity().getClass().getSimpleName():pre_page)
                .withString("obj_type", "im_page")
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_statSign", statSign)
                .navigation();
    }

    public static void toDesignerServiceOfUser(String pre_page, HZUserInfo userInfo) {
        // userInfo must be non-null since its uid is read directly; the stat sign is passed on as
        // an empty string.
        toDesignerService(pre_page, userInfo.uid, "");
    }

    public static void toGuideDetail(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo) {
        // Defaults sugg_tag to "", position to -1 and statSign to "" for toGuideDetailFull.
        toGuideDetailFull(pre_page, guide_id, "", -1, fromAnalysisInfo,"");
    }

    /**
     * Full form of the no-comment publisher; every shorter toCommentPublishNoComment* overload
     * ends here.
     */
    public static void toCommentPublishNoCommentFull(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId, boolean needGoods, int commentSize) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublicCommentActivity.class.getSimpleName());
        }
        // Replacing null keeps the fromAna extra non-null for the publisher page.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // need_show_goods is sent as the string "1" or "0", not as a boolean, so the receiving
        // page must read it with getString; need_show_comments is always false on this route, and
        // nickName travels as userNick.
        ARouter.getInstance().build("/comment/publish/nocomment")
                .withString("mainId", mainid)
                .withString("commentType", from_type)
                .withBoolean("need_show_comments", false)
                //true显示关联商品 false不显示
                .withString("need_show_goods", needGoods ? "1" : "0")
                .withString("userNick", nickName)
                .withInt("commentSize", commentSize)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("cmtId", cmtId)
                .withString("pre_page", pre_page)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //精选视频播放页
    public static void toVideoQuickViewListByPhoto(String pre_page, PhotoListInfo photoListInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        // Variant of the quick-view list for a single PhotoListInfo instead of a ContentInfo.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FullScreenVideoListActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // The photo is wrapped in a fresh ContentInfo so the quick-view page receives the same
        // contentInfo extra as from toVideoQuickViewList; no stat sign is copied onto the wrapper.
        ContentInfo contentInfo = new ContentInfo();
        contentInfo.photo = photoListInfo;
        String content_id = "";
        // obj_id is the photo_info id when both photoListInfo and its photo_info are present,
        // otherwise "".
        if (photoListInfo != null && photoListInfo.photo_info != null) {
            content_id = photoListInfo.photo_info.id;
        }

        // Compared with toVideoQuickViewList, this Postcard carries no from_c_id and no
        // obj_statSign extra; the stat sign only reaches the page inside fromAnalysisInfo.
        ARouter.getInstance().build("/video/quickview_list")
                .withParcelable("contentInfo", contentInfo)
                .withParcelable("fromAnalysisInfo", fromAnalysisInfo)
                .withInt("currentTime", currentTime)
                .withString("pre_page", pre_page)
                .withString("obj_type", "video")
                .withString("obj_id", content_id)
                .navigation();
    }

    //选择标签
    public static void toChoiceTagAt(String pre_page, boolean is_join, int type, float x, float y, String obj_id, int obj_type, @NonNull Activity activity, int requestCode) {
        // Fixes isFilter false, isSingle true and a null goods list, passing the tap coordinates
        // through.
        toChoiceTag(pre_page, is_join, type, x, y, obj_id, obj_type, activity, requestCode, false, true, null);
    }

    //设计服务
    public static void toDesignerService(String pre_page, String uid, String statSign) {
        // The pre_page extra is the fixed label designer_homepage whatever the caller passes, and
        // no pre-page report is made; uid travels under user_info, not uid.
        Postcard postcard = ARouter.getInstance().build("/designer/service");
        postcard.withString("pre_page", "designer_homepage");
        postcard.withString("obj_type", "page_designer_homepage_service_detail");
        postcard.withString("user_info", uid);
        postcard.withString("obj_statSign", statSign);
        postcard.withString("from_c_id", currentPageRecordId());
        postcard.navigation();
    }

    //攻略详情
    public static void toGuideDetailWithStatSign(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        // Same as toGuideDetail but passes the caller's statSign instead of an empty one.
        toGuideDetailFull(pre_page, guide_id, "", -1, fromAnalysisInfo, statSign);
    }

    //公共评论列表
    public static void toCommentPublish(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Opens the comment list and publisher for mainid; reported against PublicCommentActivity
        // like the other comment entries.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublicCommentActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // mIsComm carries is_comm; compared with the no-comment publisher there are no goods, size
        // or nickname extras.
        ARouter.getInstance().build("/comment/publish")
                .withString("mainId", mainid)
                .withString("commentType", from_type)
                .withBoolean("mIsComm", is_comm)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("cmtId", cmtId)
                .withString("pre_page", pre_page)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //精选视频播放页
    public static void toVideoQuickViewByPhoto(String pre_page, PhotoListInfo photoListInfo, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with currentTime -1 to the photo-based quick-view list.
        toVideoQuickViewListByPhoto(pre_page, photoListInfo, -1, fromAnalysisInfo);
    }

    /**
     * Opens the tag chooser for a point on an image and always waits for its result on activity.
     */
    public static void toChoiceTag(String pre_page, boolean is_join, int type, float x, float y, String obj_id, int obj_type, @NonNull Activity activity, int requestCode, boolean isFilter, boolean isSingle, ArrayList<MallGoodsInfo> list) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The reported target depends on type: 0 reports Publisher_Add_tag and any other value
            // reports picPublisherGoods; e.g. type 1 reports picPublisherGoods.
            String s = type == 0 ? "Publisher_Add_tag" : "picPublisherGoods";
            DeviceApiHelper.instance.reportPrePage(pre_page, s);
        }
        // Keys are ChoiceTagActivity's own constants; x and y are floats, both -1 when reached
        // through toChoiceTagNoPosition, and the goods list under WIKI_LIST may be null.
        ARouter.getInstance().build("/image/choiceTag")
                .withBoolean(ChoiceTagActivity.IS_JOIN_ACTIVITY, is_join)
                .withInt(ChoiceTagActivity.TAG_TYPE, type)
                .withFloat(ChoiceTagActivity.LOCAL_X, x)
                .withFloat(ChoiceTagActivity.LOCAL_Y, y)
                .withString(ChoiceTagActivity.OBJ_ID, obj_id)
                .withInt(ChoiceTagActivity.OBJ_TYPE, obj_type)
                .withBoolean(ChoiceTagActivity.IS_FILTER, isFilter)
                .withBoolean(ChoiceTagActivity.IS_SINGLE, isSingle)
                .withParcelableArrayList(ChoiceTagActivity.WIKI_LIST, list)
                .withString("pre_page", pre_page)
                .navigation(activity, requestCode);
    }

    //设计师团队
    public static void toDesignerTeam(String pre_page, String uid, FromAnalysisInfo fromAnalysisAndStayTime) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DesignerTeamActivity");
        }
        // Only uid is sent to the designer team page; the report names DesignerTeamActivity by
        // literal.
        ARouter.getInstance().build("/designer/designer_team")
                .withString("uid", uid)
                .navigation();
    }

    /**
     * Full form of the guide-detail entry; the shorter toGuideDetail overloads and
     * openGuideDetail* aliases all end here.
     */
    public static void toGuideDetailFull(String pre_page, String guide_id, String sugg_tag, int position, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LiveGuideDetailsActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // guide_id is sent twice, as guide_id and as obj_id, with obj_type fixed to guide; each
        // shorter toGuideDetail overload passes position -1.
        ARouter.getInstance().build("/guide/guide_detail")
                .withString("guide_id", guide_id)
                .withString("sugg_tag", sugg_tag)
                .withString("pre_page", pre_page)
                .withInt("position", position)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_id",guide_id)
                .withString("obj_type", "guide")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //发布空间体验日记
    public static void toPublishBlank(String pre_page, String id, boolean can_save, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "PublishBlankActivity");
        }
        // can_save, the source page and the blank id (under bid) go to the publisher.
        Postcard postcard = ARouter.getInstance().build("/publish/blank").withBoolean("canSave", can_save).withString("pre_page", pre_page).withString("bid", id);
        // With no activity the page starts plainly and requestCode is ignored; otherwise the
        // result returns to activity.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    //虚拟手机号管理
    public static void toVirtualPhoneManage(String statSign, Boolean isShowAddPager) {
        Postcard postcard = ARouter.getInstance().build("/decoration/virtual_phone_manage");
        postcard.withString("obj_statSign", statSign);
        // isShowAddPager is a Boolean unboxed here and in the check below, so null throws
        // NullPointerException.
        postcard.withBoolean("param_is_show_add_virtual_phone_pager", isShowAddPager);
        // obj_type phone_management is set only when the add pager is not shown, so in the
        // add-pager mode that extra is absent.
        if(!isShowAddPager){
            postcard.withString("obj_type", "phone_management");
        }
        postcard.navigation();
    }


    public static void toChoiceTagNoPosition(String pre_page, boolean is_join, int type, String obj_id, int obj_type, @NonNull Activity activity, int requestCode) {
        // Passes -1 for both x and y to toChoiceTagAt; the rest of the arguments pass through.
        toChoiceTagAt(pre_page, is_join, type, -1, -1, obj_id, obj_type, activity, requestCode);
    }

    //日记广场页面
    public static void toDiarySquare(final String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DiarySquareActivity.class.getSimpleName());
        }
        // Reported against DiarySquareActivity; the source page, stat sign and from_c_id go to
        // /diary/square.
        ARouter.getInstance().build("/diary/square")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //攻略详情
    public static void toGuideDetailWithSuggTag(String pre_page, String guide_id, String sugg_tag, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        // Passes the caller's sugg_tag and statSign with position -1.
        toGuideDetailFull(pre_page, guide_id, sugg_tag, -1, fromAnalysisInfo, statSign);
    }

    //发布空间体验日记
    public static void toPublishBlankWithStatSign(final String pre_page, String id, boolean can_save, Activity activity, int requestCode, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "PublishBlankActivity");
        }
        // Same as toPublishBlank plus obj_statSign and from_c_id.
        Postcard postcard = ARouter.getInstance().build("/publish/blank")
                .withBoolean("canSave", can_save)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("bid", id);
        // A null activity gives a plain start and drops requestCode.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    //设计师访客记录

    public static void toVisitorList() {
        // Opens the visitor list with obj_type designer_home_visitor_list and nothing else.
        Postcard postcard = ARouter.getInstance().build("/usercenter/visitorList");
        postcard.withString("obj_type", "designer_home_visitor_list");
        postcard.navigation();
    }

    //地址选择
    public static void toChooseAddress(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ChooseAddressActivity.class.getSimpleName());
        }
        // The source page is the only extra on /devise/chooseaddress.
        ARouter.getInstance().build("/devise/chooseaddress").withString("pre_page", pre_page).navigation();
    }

    //草稿箱
    public static void toDraftListForResult(Activity activity, String pre_page, boolean draftCanDelete, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DraftActivity");
        }
        // obj_type craft_page labels the draft list; toDraftList sends the same extras but starts
        // without a result, while this one returns to activity.
        ARouter.getInstance().build("/my/drft_list")
                .withBoolean("draftCanDelete", draftCanDelete)
                .withString("pre_page", pre_page)
                .withString("obj_type", "craft_page")
                .navigation(activity, requestCode);
    }

    //直播回放

    public static void toLiveLookBack(String pre_page, int roomId, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LiveActivity.class.getSimpleName());
        }
        // args_look_back true selects replay on the same /live/live route, and args_create_room is
        // always false here.
        ARouter.getInstance().build("/live/live")
                .withInt("args_config", roomId)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("args_look_back", true)
                .withBoolean("args_create_room", false)
                .navigation();
    }

    //编辑笔记
    public static void toPublishNote(String pre_page, EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        // The report and the publish-type adjustment below happen only when pre_page is non-empty;
        // setShow(true) further down runs either way.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublishNoteActivity.class.getSimpleName());
            // 按入口来源设置发布类型
            if (entryParams != null) {
                int what = entryParams.what;
                // Publish type by entry: what 2 or 3 gives -2; otherwise entryType -2 gives -2;
                // otherwise what 0 or 1, or entryType -1, gives -1; any other mix leaves the type
                // as it was. E.g. what 4 with entryType -1 gives -1, and what 4 with entryType 5
                // is untouched.
                if (what != 2 && what != 3) {
                    int entryType = entryParams.entryType;
                    if (entryType != -2) {
                        if (what == 1 || what == 0 || entryType == -1) {
                            entryParams.setPublishType(-1);
                        }
                    } else {
                        entryParams.setPublishType(-2);
                    }
                } else {
                    entryParams.setPublishType(-2);
                }
            }
        }
        // entryParams is changed in place, so a caller reusing the same object afterwards sees
        // show set to true and any adjusted publish type.
        if (entryParams != null) {
            entryParams.setShow(true);
        }
        RxPermissions rxPermissions = fragment != null ? new RxPermissions(fragment) : new RxPermissions(activity);
        // Requests read and write external storage under requestCode, with the library showing the
        // explanatory alert (title and usage text) first; navigation happens only from the result
        // callbacks, so nothing opens until the request completes.
        com.zyq.easypermission.EasyPermission.build()
                .mRequestCode(requestCode)
                .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                        "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Any exception from here to the navigation call is caught and only
                        // printed, so a failure leaves the user on the current page with no
                        // message.
                        try {
                            FileUtils2.noOp(AppConstants.PHOTO_DIR);

                            // Built inside the callback, so entryParams is sent as it stands when
                            // permission is granted; the requestCode used below is the callback's
                            // own parameter, which shadows the method's.
                            Postcard postcard = ARouter.getInstance().build("/publish/note")
                                    .withString("obj_type", "publish_page")
                                    .withString("pre_page", pre_page)
                                    .withParcelable("entryParams", entryParams);
                            // A null activity falls back to a plain start, in which case no result
                            // returns to the caller.
                            if (activity != null) {
                                postcard.navigation(activity, requestCode);
                            } else {
                                postcard.navigation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        // A refusal only shows a toast on activity saying images cannot be
                        // published; the publisher is not opened.
                        ToastUtil.showToastText(activity, "未授权读取相册，您将无法发布图片");
                    }
                }).requestPermission();
    }

    public static void toWeb(String pre_page, String url) {
        // Chain: toWebForResult(null, 0), then toNormalWeb, then toNormalWebWithStatSign with an
        // empty stat sign, ending in a plain start of /webview/normalscreen.
        toWebForResult(pre_page, url, null, 0);
    }

    //图片标签选择
    public static void toDecorateTag(Activity activity, String pre_page, DiaryInfo diaryInfo, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DecorateTagActivity");
        }
        // The diary info is parcelled and the chosen tags come back to activity under requestCode;
        // no pre_page extra is sent.
        ARouter.getInstance().build("/publish/decorate_tag")
                .withParcelable("diaryInfo", diaryInfo)
                .navigation(activity, requestCode);
    }

    //草稿箱
    public static void toDraftList(String pre_page, boolean draftCanDelete) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DraftActivity");
        }
        // Same extras as toDraftListForResult, but started without a result.
        ARouter.getInstance().build("/my/drft_list")
                .withBoolean("draftCanDelete", draftCanDelete)
                .withString("pre_page", pre_page)
                .withString("obj_type", "craft_page")
                .navigation();
    }

    //添加位置
    public static void toLocationList(Activity ctx, int requestAddLocation) {
        // The source page is ctx's class simple name, so ctx must be non-null; getSimpleName() is
        // empty only for anonymous classes, the one case in which the report is skipped.
        if (!TextUtils.isEmpty(ctx.getClass().getSimpleName())) {
            DeviceApiHelper.instance.reportPrePage(ctx.getClass().getSimpleName(), LocationListActivity.class.getSimpleName());
        }
        // Only the request code links the location list to ctx; no extras are sent.
        ARouter.getInstance().build("/publish/location/list")
                .navigation(ctx, requestAddLocation);
    }

    //发布内容

    public static void toPublishNoteWithStatSign(String pre_page, EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode, String statSign) {
        // Same flow as toPublishNote; the report and publish-type adjustment again depend on a
        // non-empty pre_page.
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublishNoteActivity.class.getSimpleName());
            // 按入口来源设置发布类型
            if (entryParams != null) {
                int what = entryParams.what;
                // Same mapping as in toPublishNote: what 2 or 3, or entryType -2, gives -2; what 0
                // or 1, or entryType -1, gives -1. E.g. what 0 with entryType 7 gives -1.
                if (what != 2 && what != 3) {
                    int entryType = entryParams.entryType;
                    if (entryType != -2) {
                        if (what == 1 || what == 0 || entryType == -1) {
                            entryParams.setPublishType(-1);
                        }
                    } else {
                        entryParams.setPublishType(-2);
                    }
                } else {
                    entryParams.setPublishType(-2);
                }
            }
        }
        // The flag is set on the caller's object before the permission request starts.
        if (entryParams != null) {
            entryParams.setShow(true);
        }
        RxPermissions rxPermissions = fragment != null ? new RxPermissions(fragment) : new RxPermissions(activity);
        // Same storage request and alert as toPublishNote; navigation waits for the callback.
        com.zyq.easypermission.EasyPermission.build()
                .mRequestCode(requestCode)
                .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                        "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Failures from here to navigation are caught and printed, so the user
                        // simply stays where they are.
                        try {
                            FileUtils2.noOp(AppConstants.PHOTO_DIR);

                            // Unlike toPublishNote, this Postcard carries obj_statSign and
                            // from_c_id and no obj_type; from_c_id is read when permission is
                            // granted, so it names whatever page is resumed at that moment.
                            Postcard postcard = ARouter.getInstance().build("/publish/note")
                                    .withString("pre_page", pre_page)
                                    .withString("obj_statSign", statSign)
                                    .withString("from_c_id", RouteNavigator.currentPageRecordId())
                                    .withParcelable("entryParams", entryParams);
                            if (activity != null) {
                                postcard.navigation(activity, requestCode);
                            } else {
                                postcard.navigation();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        // On refusal only the toast appears and the publisher stays closed.
                        ToastUtil.showToastText(activity, "未授权读取相册，您将无法发布图片");
                    }
                }).requestPermission();
    }

    public static void toWebForResult(String pre_page, String url, Activity activity, int requestCode) {

        // Forwards unchanged; the page opens in normal-screen mode with an empty stat sign.
        toNormalWeb(pre_page, url, activity, requestCode);
    }


    //我的圈子
    public static void toFindAndMyCircleForResult(Context context, int requestCode, boolean userHasChoose) {
        // The circle page gets getUserHasNotChoose() unless userHasChoose is true, in which case
        // it gets getUserHasChoose(); both values come from FindAndMyCircleActivity's companion.
        int state = FindAndMyCircleActivity.Companion.getUserHasNotChoose();
        if (userHasChoose) {
            state = FindAndMyCircleActivity.Companion.getUserHasChoose();
        }
        Postcard postcard = ARouter.getInstance().build("/circle/findAndMyCircle");

        // The local named pre_page holds the choose-my-circle type, which is stored as obj_type,
        // not as the pre_page extra.
        String pre_page = FindAndMyCircleActivity.Companion.getChooseMyCircleType();
        postcard.withString("obj_type", pre_page);
        String circleState = FindAndMyCircleActivity.Companion.getIndexKey();
        postcard.withInt(circleState, state);
        // context is cast to Activity for the result start, so a non-Activity context throws
        // ClassCastException.
        postcard.navigation((Activity) context, requestCode);
    }

    //新增/编辑收货地址
    public static void toEditAcceptInfo(final String pre_page, AcceptInfo acceptInfo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, EditAccepInfoActivity.class.getSimpleName());
        }
        // The address, which may be null, is parcelled and the edited result returns to activity.
        ARouter.getInstance().build("/mall/acceptManage/editAcceptInfo")
                .withParcelable("acceptInfo", acceptInfo)
                .navigation(activity, requestCode);
    }

    public static void toSplashWithLink(String pre_page, String link) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SplashActivity.class.getSimpleName());
        }
        // The link travels under the key LinkRouter.tag on the splash route /HOME/LogoActivity,
        // which is started plainly.
        ARouter.getInstance().build("/HOME/LogoActivity")
                .withString(LinkRouter.tag, link)
                .navigation();
    }


    //回复评价

    public static void toReplyCommentPublish(String pre_page, String mainid, String cmtId, String targetCmtId, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PublicReCommentActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one so statSign can be read from it.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // obj_statSign comes from fromAnalysisInfo.statSign, read after the null replacement so
        // the read cannot throw; targetCmtId goes alongside cmtId and mainId.
        ARouter.getInstance().build("/comment/reply/publish")
                .withString("mainId", mainid)
                .withString("cmtId", cmtId)
                .withString("targetCmtId", targetCmtId)
                .withString("obj_statSign", fromAnalysisInfo.statSign)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("pre_page", pre_page)
                .withString("pre_page", pre_page)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //活动网页
    public static void toNormalScreenAndroidWeb(String pre_page, String url) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, NormalMutiActionWebActivity.class.getSimpleName());
        }
        // Same extras as toNormalWebWithStatSign except the stat sign, on the separate route
        // /webview/normalscreen_android; the URL goes twice, as obj_url and mUrl.
        ARouter.getInstance().build("/webview/normalscreen_android")
                .withString("pre_page", pre_page)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_type", "H5")
                .withString("pre_page", pre_page)
                .withString("obj_url", url)
                .withString("mUrl", url)
                .navigation();
    }

    //从相册选择照片
    public static void toChoosePhoto(String pre_page, ChoosePhotoEntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The report happens before the permission request, so it is recorded even if storage
            // access is then refused.
            DeviceApiHelper.instance.reportPrePage(pre_page, ChoosePhotoActivity.class.getSimpleName());
        }
        RxPermissions rxPermissions = fragment != null ? new RxPermissions(fragment) : new RxPermissions(activity);
        // Same storage request as the note publisher; the chooser only opens from the granted
        // callback.
        com.zyq.easypermission.EasyPermission.build()
                .mRequestCode(requestCode)
                .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                        "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        try {
                            FileUtils2.noOp(AppConstants.PHOTO_DIR);

                            // Route /publish/choosePhoto with the caller's ChoosePhotoEntryParams
                            // unchanged; unlike the note publisher, no publish type or show flag
                            // is set.
                            Postcard postcard = ARouter.getInstance().build("/publish/choosePhoto")
                                    .withString("pre_page", pre_page)
                                    .withParcelable("entryParams", entryParams);
                            if (activity != null) {
                                postcard.navigation(activity, requestCode);
                            } else {
                                postcard.navigation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        ToastUtil.showToastText(activity, "未授权读取相册，您将无法发布图片");
                    }
                }).requestPermission();
    }

    public static void toEditAlbumInfo(String albumId) {
        // Opens the album info editor with isFormEdit false.
        toEditAlbumInfoFromEdit(albumId, false);
    }

    //商品直播页
    public static void toCommodity(Context context, String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The report names HomepageActivity; navigation starts from context with no extras.
            DeviceApiHelper.instance.reportPrePage(pre_page, HomepageActivity.class.getSimpleName());
        }
        ARouter.getInstance().build("/HOME/CommodityActivity").navigation(context);
    }

    //推荐用户

    public static void toRecommendUsers(String pre_page, boolean canReturn, ArrayList<HZUserInfo> recommendUsers, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "RecommendUserActivity");
        }
        // The recommended users list may be null; canReturn and the tracking extras go with it.
        ARouter.getInstance().build("/recommend/users")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("canReturn", canReturn)
                .withParcelableArrayList("recommendUsers", recommendUsers)
                .navigation();
    }

    public static void toWikiDetail(String pre_page, String wikiId, FromAnalysisInfo fromAnalysisInfo) {
        // Passes a null context.
        toWikiDetailWithContext(pre_page, wikiId, fromAnalysisInfo, null);
    }

    //圈子详情

    public static void toCircleDetail(String circleId, String statSign, String pre_page) {
        // The circle id key comes from CircleDetailsActivity's companion and the id is repeated as
        // obj_id; no pre-page report is made here.
        ARouter.getInstance().build("/circle/detail")
                .withString(CircleDetailsActivity.Companion.getCircleId(), circleId)
                .withString("obj_id", circleId)
                .withString("pre_page", pre_page)
                .withString("obj_type", "circle_detail")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //编辑百科单品
    public static void toEditAlbumInfoFromEdit(String albumId, boolean isFormEdit) {
        // Opens the album info editor with obj_type EditAlbumInfo_page; isFormEdit is false from
        // toEditAlbumInfo.
        Postcard postcard = ARouter.getInstance().build("/wiki_list/edit_info");
        postcard.withString("albumId", albumId);
        postcard.withBoolean("isFormEdit", isFormEdit);
        postcard.withString("obj_type", "EditAlbumInfo_page");
        postcard.navigation();
    }

    //全部分类列表
    public static void toAllCategoryList(String pre_page, int category_id, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AllCategoryListActivity.class.getSimpleName());
        }
        // category_id goes as an int together with the source page and tracking extras.
        ARouter.getInstance().build("/mall/category/all")
                .withInt("category_id", category_id)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //注册登录页
    public static void toRegisterAndLogin() {
        // Opens login with an empty pre_page and no flags, so pages below it stay; compare
        // toRegisterAndLoginWithCallback, which clears the task.
        ARouter.getInstance()
                .build("/account/registerAndLogin")
                .withString("pre_page", "")
                .navigation();
    }

    public static void toWikiDetailWithContext(String pre_page, String wikiId, FromAnalysisInfo fromAnalysisInfo, Context context) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "WikiWebActivity");
        }
        // obj_type goods and obj_id wikiId; fromAnalysisInfo is not replaced here, so the fromAna
        // extra may be null.
        final Postcard postcard = ARouter.getInstance().build("/wiki/wiki_detail")
                .withString("wiki_id", wikiId)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("pre_page", pre_page)
                .withString("obj_id",wikiId)
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_type", "goods");
        // obj_statSign is added only when fromAnalysisInfo exists and has a non-empty statSign;
        // otherwise the extra is absent.
        if (fromAnalysisInfo!=null&&!TextUtils.isEmpty(fromAnalysisInfo.statSign)){
            postcard.withString("obj_statSign",fromAnalysisInfo.statSign);
        }
        postcard.navigation();
    }

    public static void toCircleDetailWithNote(String circleId, String noteId, String type, String statSign, String pre_page) {
        // Same as toCircleDetail plus noteId and type.
        ARouter.getInstance().build("/circle/detail")
                .withString(CircleDetailsActivity.Companion.getCircleId(), circleId)
                .withString("noteId", noteId)
                .withString("type", type)
                .withString("obj_id", circleId)
                .withString("pre_page", pre_page)
                .withString("obj_type", "circle_detail")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toEditAlbumItems(String albumId, Boolean hasAlbum) {
        // Passes no wiki item to the album items editor.
        toEditAlbumItemsWithWiki(albumId, hasAlbum, null);
    }

    //全屏网页页面
    public static void toFullScreenMultiActionWeb(String pre_page, String url, Activity activity, int requestOpenWeb) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FullSccreenMutiActionWebActivity.class.getSimpleName());
        }
        // Only the URL goes along; with a null activity the page starts plainly and requestOpenWeb
        // is ignored.
        Postcard postcard = ARouter.getInstance().build("/web/fullScreenMutiaction")
                .withString("mUrl", url);
        if (activity != null) {
            postcard.navigation(activity, requestOpenWeb);
        } else {
            postcard.navigation();
        }
    }

    //注册登录页
    public static void toRegisterAndLoginWithCallback(Context activity, NavigationCallback callback, String statSign) {

        // NEW_TASK together with CLEAR_TASK empties the current task before login starts, so login
        // becomes the task's root and every earlier page is finished; NEW_TASK also lets activity
        // be any Context. callback receives ARouter's navigation events.
        ARouter
                .getInstance()
                .build("/account/registerAndLogin")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withString("pre_page", "")
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign",statSign)
                .navigation(activity, callback);
    }

    public static void toWikiDetailOrLink(String pre_page, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        // An empty or null link opens the wiki detail by id; any other link goes to
        // LinkRouter.openLink with a null first and last argument, and wikiId then plays no part.
        if (TextUtils.isEmpty(link)) {
            toWikiDetailWithContext(pre_page, wikiId, fromAnalysisInfo, null);
        } else {
            LinkRouter.openLink(null, link, pre_page, fromAnalysisInfo, null);
        }
    }

    public static void toCollectWikiList(String uid, int tabIndex) {
        // uid goes under id and tabIndex under pos, with obj_type inventory_page.
        ARouter.getInstance().build("/person/collect/wiki_list").withString("id", uid).withInt("pos", tabIndex).withString("obj_type", "inventory_page").navigation();
    }

    //编辑页
    public static void toEditAlbumItemsWithWiki(String albumId, Boolean hasAlbum, MallGoodsInfo wiki) {
        // wiki may be null, as from toEditAlbumItems; hasAlbum is unboxed by withBoolean and must
        // not be null.
        Postcard postcard = ARouter.getInstance().build("/wiki_list/edit_items");
        postcard.withString("albumId", albumId);
        postcard.withBoolean("hasAlbum", hasAlbum);
        postcard.withParcelable("wiki", wiki);
        postcard.withString("obj_type", "EditAlbum_page");
        postcard.navigation();
    }

    //设计师文章管理
    public static void toManagerHomeArticle(String pre_page, String statSign, Boolean isOnlyArticleList, String uid) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ManagerHomeArticleActivity.class.getSimpleName());
        }
        // isOnlyArticleList is unboxed by withBoolean, so null throws; uid travels under
        // param_uid.
        ARouter.getInstance().build("/manager/home/article")
                .withBoolean("PARAM_ONLY_SHOW_ARTICLE_LIST", isOnlyArticleList)
                .withString("param_uid", uid)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //攻略搜索结果页
    public static void toRelatedArticle(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, GuideListActivity.class.getSimpleName());
        }
        // Only the keyword, under key_word, reaches /rela/article.
        ARouter.getInstance().build("/rela/article")
                .withString("key_word", keyword)
                .navigation();
    }

    //添加百科单品
    public static void toWikiDialog(MallGoodsInfo wikiInfo,
                          String actFrom,
                          String contentId,
                          String statSign) {
        // from_c_id is read up front; a null or empty statSign is normalised to "" so the dialog
        // always receives a non-null stat sign.
        String from_c_id =currentPageRecordId();
        if(TextUtils.isEmpty(statSign)){
            statSign = "";
        }
        // No pre-page report; the wiki item, actFrom and contentId travel as they are.
        ARouter.getInstance().build("/wiki/wiki_dialog")
                .withParcelable("wikiInfo", wikiInfo)
                .withString("actFrom", actFrom)
                .withString("contentId", contentId)
                .withString("obj_statSign",statSign)
                .withString("from_c_id",from_c_id)
                .navigation();
    }


    //套餐详情

    public static void toComboDetail(String pre_page, String id, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ComboWebActivity.class.getSimpleName());
        }
        // The combo id goes under both combo_id and obj_id, with obj_type combo.
        ARouter.getInstance().build("/combo/detail")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("combo_id", id)
                .withString("obj_type","combo")
                .withString("obj_id",id)
        .navigation();
    }

    public static void toArticlePublishById(String pre_page, String aid) {
        // Opens the publisher for aid with isEdit false, ending in a plain start.
        toArticlePublish(pre_page, aid, false);
    }

    //视频详情
    public static void toMockVideo(String pre_page, VideoInfo videoInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, MockVideoActivity.class.getSimpleName());
        }
        // Only the video info reaches /mock/video.
        ARouter.getInstance().build("/mock/video")
                .withParcelable("videoInfo", videoInfo)
                .navigation();
    }

    //用户举报页面
    public static void toReport(String pre_page, String from, String cmt_id, boolean isWikiReportError) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ReportActivity.class.getSimpleName());

        }
        // from, cmt_id, the source page and wikiReportError are all sent to the report page.
        ARouter.getInstance().build("/report/report")
                .withString("from", from)
                .withString("cmt_id", cmt_id)
                .withString("pre_page", pre_page)
                .withBoolean("wikiReportError", isWikiReportError)
                .navigation();
    }

    //@好友列表页
    public static void toAtList(Activity ctx, int requestCode) {
        // The source page is ctx's class simple name, so ctx must be non-null.
        String pre_page = ctx.getClass().getSimpleName();
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AtListActivity.class.getSimpleName());
        }

        // The picked user comes back to ctx under requestCode; no extras are sent.
        ARouter.getInstance().build("/comment/atList")
                .navigation(ctx, requestCode);
    }

    //编辑图集

    public static void toEditCollection(Activity context, long ideabookId, int requestCode, String pre_page, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "EditCollectionActivity");
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // The ideabook id travels as a long under ideabook_id; the edited result returns to
        // context.
        ARouter.getInstance().build("/idea/EditCollectionActivity")
                .withLong("ideabook_id", ideabookId)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("book_type", bookType)
                .navigation(context, requestCode);
    }

    //我的/他人评论详情页
    public static void toMsgComment(String pre_page, String type) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, MergeDetailsActivity.class.getSimpleName());
        }
        String page_key = "";

        // A switch on a String throws NullPointerException for a null type. my_publish maps to
        // my_public_comment_page, 204 to comment_at_page, and anything else leaves obj_type empty;
        // e.g. type 201 sends obj_type "". type itself is passed on too.
        switch (type) {
            case "my_publish":
                page_key = "my_public_comment_page";
                break;

            case "204":
                page_key = "comment_at_page";
                break;

            default:
                break;
        }
        ARouter.getInstance().build("/msg/comment")
                .withString("pre_page", pre_page)
                .withString("type", type)
                .withString("obj_type", page_key)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toSearchWithTab(String pre_page, int tab) {
        // Delegates with an empty shop_id, so the search is not tied to a shop.
        toSearchInShop(pre_page, "", tab);
    }

    //常用列表
    public static void toCommonList() {
        // Opens /common/list with no extras.
        ARouter.getInstance().build("/common/list").navigation();
    }

    //编辑常用语
    public static void toEditFrequentlyReply(String pre, Activity activity, FrequentlyReplyInfo frequentlyReplyInfo, int requestCode) {
        if (!TextUtils.isEmpty(pre)) {
            DeviceApiHelper.instance.reportPrePage(pre, "EditFrequentlyReplyActivity");
        }
        // The reply being edited, possibly null, is parcelled and the result returns to activity.
        ARouter.getInstance().build("/im/edit_frequently_reply")
                .withParcelable("frequentlyReplyInfo", frequentlyReplyInfo)
                .navigation(activity, requestCode);
    }

    //热点消息页面
    public static void toHappeningMsg(String pre_page, String statSign, int noticeMsgType) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, HappingMsgActivity.class.getSimpleName());
        }
        String page_key = "";
        // Compares against enum ordinals, so the mapping depends on NoticeMsgType's declaration
        // order; HAPPENING gives happening_page, LIKE_FAV gives like_fav_page, and any other value
        // an empty obj_type. noticeMsgType itself is also passed on.
        if (noticeMsgType == NoticeMsgType.HAPPENING.ordinal()) {
            page_key = "happening_page";
        } else if (noticeMsgType == NoticeMsgType.LIKE_FAV.ordinal()) {
            page_key = "like_fav_page";
        }
        ARouter.getInstance().build("/msg/happing")
                .withString("pre_page", pre_page)
                .withInt("noticeMsgType", noticeMsgType)
                .withString("obj_statSign", statSign)
                .withString("obj_type", page_key)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //首页搜索页

    public static void toSearchWithParams(String pre_page, int tab, MainSearchParams params) {
        // Delegates with an empty keyword and stat sign.
        toSearch(pre_page, tab, params, "", "");
    }

    //活动网页
    public static void toFullScreenWeb(String pre_page, String url, Activity activity, int requestCode) {
        // Delegates with an empty stat sign.
        toFullScreenWebWithStatSign(pre_page, url, activity, requestCode, "");
    }

    //编辑昵称页面
    public static void toEditNickname(String pre_page) {
        // Without a logged-in user, currentUserInfo() is null and the method returns before the
        // report and the navigation.
        if (HHZAccountKitKt.currentUserInfo() == null) {
            return;
        }

        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SettingUserNickActivity.class.getSimpleName());
        }
        Postcard postcard = ARouter.getInstance().build("/settings/edit_nickname");
        postcard.navigation();
    }

    //新帖信息页面
    public static void toNewAttent(String pre_page, int tab, int meNewCount, int ideaNewCount) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, NewAttentActivity.class.getSimpleName());
        }
        // tab, meNewCount and ideaNewCount go to the new-post page as ints.
        ARouter.getInstance().build("/msg/newAttent")
                .withString("pre_page", pre_page)
                .withInt("tab", tab)
                .withInt("meNewCount", meNewCount)
                .withInt("ideaNewCount", ideaNewCount)
                .navigation();
    }

    public static void toSearch(String pre_page, int tab, MainSearchParams params, String keyword, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SearchActivity.class.getSimpleName());
        }
        // Compared with toSearchInShop, this carries params, keyword and the tracking extras but
        // no shop_id; both label the page with obj_type searchMid.
        ARouter.getInstance().build("/search/search_activity")
                .withInt("tab", tab)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withParcelable("params", params)
                .withString("keyword", keyword)
                        .withString("obj_type","searchMid")
                .navigation();
    }

    public static void toFullScreenWebWithStatSign(String pre_page, String url, Activity activity, int requestCode, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FullScreenControlWebActivity.class.getSimpleName());
        }
        // The URL goes twice, as mUrl and obj_url, with obj_type H5; a null activity means a plain
        // start without a result.
        Postcard postcard = ARouter.getInstance().build("/webview/fullscreen")
                .withString("mUrl", url)
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_type", "H5")
                .withString("pre_page", pre_page)
                .withString("obj_url", url)
                .withString("obj_statSign",statSign);
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }

    }

    public static void toEditPhotoList(String pre_page, Activity activity, ArrayList<PicEntity> photoList, int type, int index, String obj_id, int obj_type, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "EditPhotoListActivity");
        }
        // obj_type is the String form of the int, e.g. 3 becomes "3"; index goes under
        // target_index and the photo list is parcelled.
        ARouter.getInstance().build("/publish/edit_photo_list")
                .withParcelableArrayList("photo_list", photoList)
                .withInt("type", type)
                .withInt("target_index", index)
                .withString("obj_id", obj_id)
                .withString("obj_type", String.valueOf(obj_type))
                .withString("pre_page", pre_page)
                .navigation(activity, requestCode);

    }

    //消息首页
    public static void toHomeMessageTab(String pre_page) {
        // Routes to the homepage at tab index 3 from the resumed activity, clearing the pages
        // above it; every other argument is empty, false or null.
        toHomepage(JApplication.getInstance().getResumedActivity(), pre_page, null, 3, "", false, "", "", null,"");
    }

    public static void toSearchInShop(String pre_page, String shop_id, int tab) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SearchActivity.class.getSimpleName());
        }
        // shop_id limits the search; no stat sign or from_c_id is sent.
        ARouter.getInstance().build("/search/search_activity")
                .withInt("tab", tab)
                .withString("pre_page", pre_page)
                .withString("shop_id", shop_id)
                        .withString("obj_type","searchMid")
                .navigation();
    }

    public static void toEditCompanyServiceInfo(String pre_page, boolean isinit, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LoginCompanyOnboardingActivity.class.getSimpleName());
        }
        // isinit is sent under isInit alongside the tracking extras.
        ARouter.getInstance().build("/company/edit_service_info")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("isInit", isinit)
                .navigation();
    }

    public static void toEffectDetail(String pre_page, String id, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, EffectWebActivity.class.getSimpleName());
        }
        // The effect id goes under effect_id and obj_id, with obj_type decoration_package_detail.
        ARouter.getInstance().build("/effect/detail")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("effect_id", id)
                .withString("obj_type","decoration_package_detail")
                .withString("obj_id",id)
               .navigation();
    }

    public static void toHomeMessageTabWithTab(String pre_page, int tab) {
        toHomepage(JApplication.getInstance().getResumedActivity(), pre_page, null, 3, "", false, "", "", null,"");
    }

    //搜一搜
    public static void toSearchAllHouse(String pre_page, String keyword, String from, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ShareSearchActivity.class.getSimpleName());
        }
        // keyword, from and the tracking extras go to /search/allhouse.
        ARouter.getInstance().build("/search/allhouse")
                .withString("keyword", keyword)
                .withString("from", from)
                .withString("obj_statSign",statSign)
                .withString("pre_page", pre_page)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    public static void toConnectError() {
        // Debug route with no extras.
        ARouter.getInstance().build("/debug/connect_error").navigation();
    }

    public static void toEvaluateDetailOfUser(String pre_page, String evaluate_id, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisAndStayTime) {
        // The type is DECORATION_COMPANY when HZUserInfo.isDesignerCompany(userInfo) holds,
        // otherwise DESIGNER; userInfo.uid becomes the merchant id, so userInfo must be non-null.
        // A null activity and requestCode 0 give a plain start.
        toEvaluateDetail(pre_page, fromAnalysisAndStayTime, evaluate_id, HZUserInfo.isDesignerCompany(userInfo) ? EvaluateType.DECORATION_COMPANY : EvaluateType.DESIGNER, userInfo, userInfo.uid, null, 0);
    }

    //消息
    public static void toSystemMerge(String pre_page, NoticeAllBean info) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "SystemMergeActivity");
        }
        // The notice bundle is parcelled under info with obj_type system_notice_page.
        ARouter.getInstance().build("/msg/systemMerge")
                .withString("pre_page", pre_page)
                .withString("obj_type", "system_notice_page")
                .withParcelable("info", info)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    public static void toSearchTopicForResult(String pre_page, Context context, int requestCode, String keyword, String from) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DiscoverySearchTopicActivity");
        }

        // context is cast to Activity for the result start, so it must be an Activity.
        ARouter.getInstance().build("/search/topic")
                .withString("keyword", keyword)
                .withString("from", from)
                .withString("pre_page", pre_page)
                .withString("from_c_id",currentPageRecordId())
                .navigation((Activity) context, requestCode);
    }

    public static void toConstructionNote(String pre_page, String uid, int type, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo, String location) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The report names DecorationCompanyMoreListActivity as the target.
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationCompanyMoreListActivity.class.getSimpleName());
        }
        // Every argument goes under an arg_ key; fromAnalysisInfo is not replaced, so arg_from_ana
        // may be null.
        ARouter.getInstance().build("/contractor/constructionNote")
                .withString("pre_page",pre_page)
                .withString("obj_type","deco_note_page")
                .withString("arg_user_id", uid)
                .withParcelable("arg_user_info", userInfo)
                .withInt("arg_page_type", type)
                .withParcelable("arg_from_ana", fromAnalysisInfo)
                .withString("arg_location", location)
                .navigation();
    }

    public static void toEvaluateDetail(String pre_page, FromAnalysisInfo fromAnalysisInfo, String evaluationId, EvaluateType evaluateType, HZUserInfo userInfo, String merchantID, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, EvaluateDetailActivity.class.getSimpleName());
        }
        // The enum goes through withSerializable; fromAnalysisInfo is not replaced when null, so
        // arg_from_analysis_info may be null and obj_statSign falls back to "".
        Postcard postcard = ARouter.getInstance().build("/evaluate/detail")
                .withString("param_evaluation_id", evaluationId)
                .withSerializable("param_evaluate_type", evaluateType)
                .withParcelable("param_evaluate_user_info", userInfo)
                .withString("param_merchant_id", merchantID)
                .withParcelable("arg_from_analysis_info", fromAnalysisInfo)
                .withString("pre_page", pre_page)
                .withString("obj_statSign",fromAnalysisInfo==null?"":fromAnalysisInfo.statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_id",evaluationId)
                .withString("obj_type", "appraisal");
        // A null activity gives a plain start and requestCode is dropped.
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    //系统消息列表
    public static void toSystemMsg(String pre_page, String type, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SystemMsgActivity.class.getSimpleName());
        }
        // type and the tracking extras go to /msg/system.
        ARouter.getInstance().build("/msg/system")
                .withString("type", type)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toSearchTopic(String pre_page, String keyword, String from, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DiscoverySearchTopicActivity");
        }

        // Same route as toSearchTopicForResult, started plainly and with obj_statSign added.
        ARouter.getInstance().build("/search/topic")
                .withString("keyword", keyword)
                .withString("obj_statSign", statSign)
                .withString("from", from)
                .withString("pre_page", pre_page)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //引用ID图集列表页
    public static void toContainPhotoIdeaList(String pre_page, String obj_id, String belong_count, String head_img) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ContainPhotoIdeaListActivity.class.getSimpleName());
        }
        // belong_count arrives as a String, not an int, together with the object id and head
        // image.
        ARouter.getInstance().build("/photoIdea/containPhotoIdeaList")
                .withString("obj_id", obj_id)
                .withString("belong_count", belong_count)
                .withString("head_img", head_img)
                .navigation();
    }


    public static void toEvaluateList(String pre_page, ScoreInfo info, String uid, EvaluateType evaluateType, FromAnalysisInfo fromAnalysisInfo, boolean isFold, boolean showReplyAllHouse, boolean showArticleHead, int requestCode, Activity activity) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, EvaluateListActivity.class.getSimpleName());
        }
        // Always started for a result on activity; EvaluateType goes through withSerializable and
        // the three flags as booleans.
        ARouter.getInstance().build("/evaluate/list")
                .withString("arg_uid", uid)
                .withSerializable("arg_evaluate_type", evaluateType)
                .withParcelable("arg_evaluate_score", info)
                .withParcelable("arg_from_analysis_info", fromAnalysisInfo)
                .withBoolean("arg_from_analysis_is_fold", isFold)
                .withBoolean("arg_from_analysis_show_reply_all_house", showReplyAllHouse)
                .withBoolean("arg_from_analysis_show_article_list_head", showArticleHead)
                .withString("pre_page", pre_page)
                .navigation(activity, requestCode);
    }

    public static void toSearchResult(String pre_page, String keyword, String from, int tab, MainSearchParams params) {
        // Defaults pre_search_key, search_item and statSign to "".
        toSearchResultFull(pre_page, keyword, from, tab, params, "", "", "");
    }

    public static void toSearchUserContent(String pre_page, String userid, String userName, String keyword) {

        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SearchUserContentActivity.class.getSimpleName());
        }
        // The three keys are read from SearchUserContentActivity's companion getters, so the two
        // sides stay in step.
        ARouter.getInstance().build("/search/userContent")
                .withString("pre_page", pre_page)
                .withString(SearchUserContentActivity.Companion.getPARAM_USER_NAME(), userName)
                .withString(SearchUserContentActivity.Companion.getPARAM_USERID(), userid)
                .withString(SearchUserContentActivity.Companion.getPARAM_KEYWORD(), keyword)
                .navigation();
    }

    //关联商品

    public static void toDiaryAssociatedGoods(String pre_page, int wikiCount, String diaryBookId, ArrayList<DecorationDiaryBookInfo.WikiTab> tabs, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AssociatedGoodsActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one before parcelling.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // Shares the route with toAssociatedGoods but marks the diary case with isDecorationDiary
        // true and obj_type dairy_goods_list; tabs may be null.
        ARouter.getInstance().build("/assocFeedRecommendWaterFallAdapteriated/goods")
                .withInt("goodsCount", wikiCount)
                .withString("diaryBookId", diaryBookId)
                .withParcelableArrayList("tabs", tabs)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withBoolean("isDecorationDiary", true)
                .withString("obj_type", "dairy_goods_list")
                .navigation();

    }

    public static void toPhotoWall(String pre_page, PhotoWallActivity.EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The report is made before the permission request.
            DeviceApiHelper.instance.reportPrePage(pre_page, PhotoWallActivity.class.getSimpleName());
        }
        RxPermissions rxPermissions = fragment != null ? new RxPermissions(fragment) : new RxPermissions(activity);
        // Storage permission first; the photo wall opens only from the granted callback.
        com.zyq.easypermission.EasyPermission.build()
                .mRequestCode(requestCode)
                .mAlertInfo(new com.zyq.easypermission.bean.PermissionAlertInfo("权限使用说明",
                        "当您使用APP时，会在编辑资料、发布内容、保存图片、发布评价、回复评价、意见反馈、私信会话、扫一扫时访问存储权限。不授权上述权限，不影响APP其他功能使用。"))
                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        try {
                            FileUtils2.noOp(AppConstants.PHOTO_DIR);

                            // Only entryParams is sent to /publish/corpPhoto; no pre_page extra
                            // reaches the page.
                            Postcard postcard = ARouter.getInstance().build("/publish/corpPhoto").withParcelable("entryParams", entryParams);
                            if (activity != null) {
                                postcard.navigation(activity, requestCode);
                            } else {
                                postcard.navigation();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        // Refusal shows the toast and nothing else.
                        ToastUtil.showToastText(activity, "未授权读取相册，您将无法发布图片");
                    }
                }).requestPermission();
    }

    public static void toEvaluateEdit(String pre_page, EvaluateType evaluateType, String signStatus, String evaluationId, String uid, Activity activity, int requestCode, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, EvaluatePublishActivity.class.getSimpleName());
        }
        // evaluationId, designer uid and sign status go to the editor; the enum goes through
        // withSerializable.
        Postcard postcard = ARouter.getInstance().build("/evaluate/edit")
                .withSerializable("param_evaluate_type", evaluateType)
                .withString("evaluate_id", evaluationId)
                .withString("designer_id", uid)
                .withString("obj_statSign",statSign)
                .withString("from_c_id",currentPageRecordId())
                .withString("sign_status", signStatus);
        // A null activity gives a plain start; otherwise the result returns to activity.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    public static void toSearchResultFull(String pre_page, String keyword, String from, int tab, MainSearchParams params, String pre_search_key, String search_item, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SearchResultActivity.class.getSimpleName());
        }
        // preId carries pre_search_key and searchItem carries search_item; obj_type is
        // search_result_all.
        ARouter.getInstance().build("/search/multisearch")
                .withString("keyword", keyword)
                .withString("from", from)
                .withInt("tab", tab)
                .withParcelable("params", params)
                .withString("pre_page", pre_page).withString("obj_statSign",statSign)
                .withString("from_c_id",currentPageRecordId())
                .withString("preId", pre_search_key)
                .withString("searchItem", search_item)
                        .withString("obj_type","search_result_all")
                .navigation();

    }

    //安全设置
    public static void toSafeSetting(final Activity context, int resultCode) {
        // resultCode is used as the request code for the result start.
        ARouter.getInstance().build("/setting/safe").navigation(context, resultCode);
    }

    //当前页面的记录 id，没有时返回空串
    public static String currentPageRecordId() {
        // Reads the resumed activity three times; if it is null or not a BaseActivity the result
        // is "", otherwise its pageRecordId. Because callers read it while building a Postcard, it
        // names the page the user is leaving.
        return JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity ? ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId : "";
    }

    //支付页
    public static void toCoursePay(final String pre_page, String course_id, int code, int type, Activity activity) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "CoursePayActivity");
        }
        // SINGLE_TOP keeps a second pay page from stacking on one already on top; code is the
        // request code when activity is given.
        Postcard post = ARouter.getInstance().build("/course/pay").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withInt("PAY_TYPE", type).withString("COURSE_ID", course_id);
        if (activity != null) {
            post.navigation(activity, code);
        } else {
            post.navigation();
        }
    }

    public static void toBlankDetail(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo) {
        // Passes empty sugg_tag and statSign; toBlankDetailWithSuggTag then adds an empty pin
        // picture id.
        toBlankDetailWithSuggTag(pre_page, blank_id, is_preview, "", fromAnalysisInfo, "");
    }

    //开销账单
    public static void toKeepAccountInput() {
        // Opens the account page with the input shown and no bill; no result is expected.
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/keepAccount");
        postcard.withBoolean("showInput", true);
        postcard.navigation();
    }

    //分享装修任务
    public static void toShareDecorationTask(String pre_page, String taskListId) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "ShareDecorationTaskActivity");
        }
        // Only taskListId reaches /decoration/share.
        ARouter.getInstance().build("/decoration/share").withString("taskListId", taskListId).navigation();
    }

    //未登录时打开登录页并返回 true
    public static boolean goLoginIfNeeded() {
        // Returns true after opening login when the user is not logged in, so callers can stop
        // their own work; false means logged in and nothing was opened.
        if (!HHZAccountKitKt.isLoggedIn()) {
            toRegisterAndLogin();
            return true;
        } else {
            return false;
        }
    }

    //课程详情页

    public static void toCourseDetail(final String pre_page, String courseId, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CourseDetailActivity.class.getSimpleName());
        }
        // The course id travels under the upper-case key COURSE_ID, like on the pay route.
        ARouter.getInstance().build("/course/detail")
                .withString("COURSE_ID", courseId)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toBlankDetailWithStatSign(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        // Passes an empty sugg_tag and the caller's stat sign.
        toBlankDetailWithSuggTag(pre_page, blank_id, is_preview, "", fromAnalysisInfo, statSign);
    }

    //装修账单
    public static void toKeepAccount(Activity activity, String pre_page, DecorationTaskBill decorationTaskBill, int requestCode) {
        // Delegates with showInput true.
        toKeepAccountWithInput(activity, pre_page, decorationTaskBill, requestCode, true);
    }

    public static void toShareSnapshot(String pre_page, ShareInfoWithAna shareInfo) {
        // No pre-page report; the share info and source page go as extras.
        ARouter.getInstance().build("/share/snapshot")
                .withParcelable("shareInfo", shareInfo)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //收货地址管理
    public static void toAcceptList(final String pre_page, String acceptId, boolean canDelete, boolean needCloseAddressListPage,
                         Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AcceptListActivity.class.getSimpleName());
        }

        // needCloseAddressListPage travels under needCloseCurPage and the chosen address returns
        // to activity.
        ARouter.getInstance().build("/mall/acceptManage/acceptList")
                .withString("acceptId", acceptId)
                .withBoolean("canDelete", canDelete)
                .withBoolean("needCloseCurPage", needCloseAddressListPage)
                .navigation(activity, requestCode);
    }

    //课程列表页

    public static void toCourseList(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CourseListActivity.class.getSimpleName());
        }
        // Opens /course/list with no extras.
        ARouter.getInstance().build("/course/list").navigation();
    }

    public static void toBlankDetailWithSuggTag(String pre_page, String blank_id, boolean is_preview, String sugg_tag, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        // Adds an empty pin picture id.
        toBlankDetailFull(pre_page, blank_id, is_preview, sugg_tag, "", fromAnalysisInfo, statSign);
    }

    public static void toKeepAccountWithInput(Activity activity, String pre_page, DecorationTaskBill decorationTaskBill, int requestCode, boolean showInput) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationKeepAccountsActivity.class.getSimpleName());
        }
        // The bill goes under obj_params and the result returns to activity under requestCode.
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/keepAccount");
        postcard.withParcelable("obj_params", decorationTaskBill);
        postcard.withBoolean("showInput", showInput);
        postcard.navigation(activity, requestCode);
    }

    public static void toShareReturn() {
        // Opens /share/sinaAndQq/return with no extras.
        ARouter.getInstance().build("/share/sinaAndQq/return")
                .navigation();
    }

    //活动话题选择 (发图)
    public static void toChoiceActivityTag(Activity activity, boolean hastopic, int requestCode) {
        // A null activity makes this a no-op; otherwise the source page is the activity's class
        // name and the chosen tag returns to it.
        if (activity != null) {
            DeviceApiHelper.instance.reportPrePage(activity.getClass().getSimpleName(), ActivityTagActivity.class.getSimpleName());
            ARouter.getInstance().build("/image/choiceActivityTag")
                    .withBoolean("hasTopic", hastopic)
                    .navigation(activity, requestCode);
        }
    }

    public static void toCourseListWithStatSign(String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CourseListActivity.class.getSimpleName());
        }
        // Same route as toCourseList plus the tracking extras.
        ARouter.getInstance().build("/course/list")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toBlankDetailFull(String pre_page, String blank_id, boolean is_preview, String sugg_tag, String pinPicId, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, RichEditorDetailsActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // blank_id is also obj_id with obj_type blank; pin_pic_id is empty from every shorter
        // toBlankDetail overload.
        ARouter.getInstance().build("/article/experience_detail")
                .withString("blank_id", blank_id)
                .withString("sugg_tag", sugg_tag)
                .withString("pre_page", pre_page)
                .withBoolean("is_preview", is_preview)
                .withString("pin_pic_id", pinPicId)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_id",blank_id)
                .withString("obj_type", "blank")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    //复原装修任务
    public static void toDecorationRestore(String pre_page, String task_list_id) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationRestoreActivity.class.getSimpleName());
        }
        // task_list_id is the only extra.
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/restore");
        postcard.withString("task_list_id", task_list_id);
        postcard.navigation();
    }

    public static void toSpecialHouseDetail(String mHouseInfo, String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            // Both the reported target and obj_type are articleList; the house info travels as a
            // String, not a parcelable.
            DeviceApiHelper.instance.reportPrePage(pre_page, "articleList");
        }
        ARouter.getInstance().build("/special_house/detail")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("mHouseInfo", mHouseInfo)
                .withString("obj_type", "articleList")
                .navigation();
    }

    public static void toUserWikiList(String uid) {
        // Opens /user/wiki_list for uid with no other extras.
        Postcard postcard = ARouter.getInstance().build("/user/wiki_list");
        postcard.withString("uid", uid);
        postcard.navigation();
    }

    public static void toAnswer(String pre_page, String answerId, boolean toComment, ApiShareInfo shareInfo, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Sends the answer to the photo detail page by answerId via toPhotoDetailSimple, with
        // toComment becoming isComm.
        toPhotoDetailSimple(answerId, toComment, pre_page, fromAnalysisInfo);
    }

    public static void toCreateDecorationTask(String pre_page, Activity activity, ArrayList<DecorationTaskGroupName> nameList, String taskListId, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "CreateDecorationTaskNewActivity");
        }
        // The group names and task list id go to the creator; the result returns to activity.
        ARouter.getInstance().build("/create/decorationTaskNew")
                .withParcelableArrayList("groupNameList", nameList)
                .withString("taskListId", taskListId)
                .navigation(activity, requestCode);
    }

    public static void toFavorite(Context ctx, int targetTab, Activity activity, int requestCode, int bookType) {
        // pre_page is taken from ctx's class name, so ctx must be non-null even when activity is
        // null.
        String pre_page = ctx.getClass().getSimpleName();
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FavoriteActivity.class.getSimpleName());
        }
        Postcard postcard = ARouter.getInstance().build("/me/favorite/FavoriteActivity")
                .withInt("book_type", bookType)
                .withInt("target_tab", targetTab);
        // A null activity gives a plain start and drops requestCode.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    public static void toDecorationHouseInfoWithStatSign(Activity activity, String pre_page, int requestCode, int status, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationInfoSimpleNewActivity.class.getSimpleName());
        }
        // The analytics event for status is logged on every call, before navigation and regardless
        // of pre_page.
        ApiProxyFactory.getProxy(GioApi.class).logJzToolsCreateBudget(status);
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/houseInfo")
                .withString("obj_statSign", statSign);
        // A null activity gives a plain start.
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    //专题列表
    public static void toSpecialTopicList(String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SpecialTopicActivity.class.getSimpleName());
        }
        // Reported against SpecialTopicActivity; only the tracking extras are sent.
        ARouter.getInstance().build("/special/list")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toCreateRecord(String pre_page, RecordInfo record_info, String diary_book_id, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "CreatRecordActivity");
        }
        // The record info and diary book id go to /publish/creat_record, always started for a
        // result on activity.
        Postcard post = ARouter.getInstance().build("/publish/creat_record")
                .withParcelable("record_info", record_info).withString("diary_book_id", diary_book_id);
        post.navigation(activity, requestCode);
    }

    public static void toExperienceList(final String pre_page, String gson, String keyword, String type, String search_type, String id, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ExperienceActivity.class.getSimpleName());
        }
        // The gson string goes under gsonStr and id under experienceId, with the search type and
        // tracking extras.
        Postcard post = ARouter.getInstance().build("/article/experience_list")
                .withString("gsonStr", gson)
                .withString("experienceId", id)
                .withString("keyword", keyword)
                .withString("type", type)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("search_type", search_type);
        post.navigation();
    }

    public static void toDecorationHouseInfo(Activity activity, String pre_page, int requestCode, int status) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationInfoSimpleNewActivity.class.getSimpleName());
        }
        // Same analytics call as toDecorationHouseInfoWithStatSign, logged before navigation on
        // every call.
        ApiProxyFactory.getProxy(GioApi.class).logJzToolsCreateBudget(status);
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/houseInfo");
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    public static void toSpecialDetail(String pre_page, String special_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, SpecialItemActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // special_id is also obj_id with obj_type sitem.
        ARouter.getInstance().build("/special/detail")
                .withString("special_id", special_id)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("pre_page", pre_page)
                .withString("obj_id",special_id)
                .withString("obj_type", "sitem")
                .withString("obj_statSign", statSign)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }


    //用户文章/攻略列表
    public static void toArticleAndBlank(Activity ctx, String count, int type, int resultCode) {
        // The source page is ctx's class name, so ctx must be non-null.
        String pre_page = ctx.getClass().getSimpleName();
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ArticleAndBlankActivity.class.getSimpleName());
        }
        // Started for a result on ctx with resultCode as the request code; type goes as an int.
        ARouter.getInstance().build("/article/articleAndBlankActivity")
                .withInt("type", type)
                .navigation(ctx, resultCode);
    }

    public static void toCreateIdeaBook(String image, Context context, int requestCode, String pre_page, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "CreateCollectionActivity");
        }
        // A null fromAnalysisInfo becomes an empty one.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // context is cast to Activity for the result start; the image travels as photo_id.
        ARouter.getInstance().build("/idea/CreateIdeaBookActivity")
                .withString("photo_id", image)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("book_type", bookType)
                .navigation((Activity) context, requestCode);
    }

    public static void toFeedback(String pre_page, int isVIP) {
        // Defaults feedbackCode and statSign to "".
        toFeedbackWithCode(pre_page, isVIP, "", "");
    }

    public static void toDecorationHouseInfoSimple(String pre_page) {
        // Null activity, requestCode -1 and status 0: the analytics event is still logged with
        // status 0 and the page starts plainly.
        toDecorationHouseInfo(null, pre_page, -1, 0);
    }

    //搜索结果页

    public static void toTagSearch(String pre_page, Statistical s) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, TagSearchActivity.class.getSimpleName());
        }
        // The Statistical object is parcelled under info.
        ARouter.getInstance().build("/search/tag_search")
                .withParcelable("info", s)
                .navigation();
    }

    public static void toArticleDetail(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview) {
        // Defaults sugg_tag to "", position to -1 and statsign to "".
        toArticleDetailFull(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, "", -1,"");
    }

    //我的创作中心
    public static void toCreatorCenter(String pre_page) {
        // Opens the creator centre with obj_type creator_page and the source page.
        Postcard postcard = ARouter.getInstance().build("/me/creator/center");
        postcard.withString("obj_type", "creator_page");
        postcard.withString("pre_page", pre_page);
        postcard.navigation();
    }

    public static void toFeedbackWithCode(String pre_page, int isVIP, String feedbackCode, String statSign) {
        // The login gate runs first: a logged-out user is sent to login and nothing else happens,
        // not even the report.
        if (goLoginIfNeeded()) {
            return;
        }
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "FeedbackActivity");
        }
        Postcard postcard = ARouter.getInstance().build("/m/feedbackActivity")
                .withInt("is_vip", isVIP)
                .withString("feedbackCode", feedbackCode)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId());
        // The keys are held in locals but are the same pre_page and obj_type keys used elsewhere;
        // obj_type is feedback.
        String pre_page_key = "pre_page";
        postcard.withString(pre_page_key, pre_page);
        String obj_type = "obj_type";
        postcard.withString(obj_type, "feedback");
        postcard.navigation();
    }

    public static void toDecorationTaskTools(final String pre_page, String shareId, String fromWhere, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DecorationTaskToolsActivity");
        }
        // fromWhere, shareId, the tracking extras and pre_page go to /newDecorationTask/tools.
        Postcard postcard = ARouter.getInstance().build("/newDecorationTask/tools");
        postcard.withString("fromWhere", fromWhere);
        postcard.withString("shareId", shareId);
        postcard.withString("obj_statSign", statSign);
        postcard.withString("from_c_id",currentPageRecordId());
        postcard.withString("pre_page", pre_page);
        postcard.navigation();
    }

    public static void toTopicDetailByStatistical(String pre_page, Statistical s) {
        // s must be non-null; its keyword and fromAnalysisInfo are used with an empty qId and null
        // params.
        toTopicDetail(pre_page, "", s.keyword, null, s.fromAnalysisInfo);
    }

    public static void toArticleDetailWithStatSign(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String statSign) {
        // Defaults sugg_tag to "" and position to -1, keeping the caller's stat sign.
        toArticleDetailFull(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, "", -1, statSign);
    }

    public static void toCropPhoto(final String pre_page, Activity activity, Uri inputUri, Uri outputUri, float width,
                          float height, CropCompletedInfo cropCompletedInfo, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CropImageActivity.class.getSimpleName());
        }
        // Input and output Uris and the completion info are parcelled; width and height lock the
        // crop ratio as floats.
        ARouter.getInstance().build("/crop/photo")
                .withParcelable("inputUri", inputUri)
                .withParcelable("outputUri", outputUri)
                .withParcelable("cropCompletedInfo", cropCompletedInfo)
                .withFloat("cropLockWidth", width)
                .withFloat("cropLockHeight", height)
                .navigation(activity, requestCode);
    }

    public static void toFeedbackList(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FeedbackListActivity.class.getSimpleName());
        }
        // Only the source page reaches the feedback list.
        ARouter.getInstance().build("/m/feedbackListActivity")
                .withString("pre_page", pre_page)
                .navigation();
    }

    //内部网页
    public static void toNormalWeb(String pre_page, String url, Activity activity, int requestCode) {
        // Delegates with an empty stat sign.
        toNormalWebWithStatSign(pre_page, url, activity, requestCode, "");
    }

    public static void toTopicDetail(String pre_page, String qId, String keyword, String params, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, TalkDetailActivity.class.getSimpleName());
        }
        // fromAnalysisInfo is not replaced here; obj_statSign falls back to "" when it is null,
        // and obj_id to "" when keyword is null.
        ARouter.getInstance().build("/topic/detail")
                .withString("qId", qId)
                .withString("keyword", keyword)
                .withString("str_params", params)
                .withString("pre_page", pre_page)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_id",keyword==null?"":keyword)
                .withString("obj_type", "new_topic")
                .withString("obj_statSign",fromAnalysisInfo!=null ? fromAnalysisInfo.statSign :"")
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toArticleDetailFull(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String sugg_tag, int position, String statsign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, ArticleDetailsActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // A null pre_page is sent as ""; article_id is also obj_id with obj_type article.
        ARouter.getInstance().build("/article/article_detail")
                .withString("articleId", article_id)
                .withString("sugg_tag", sugg_tag)
                .withString("pre_page", TextUtils.isEmpty(pre_page) ? "" : pre_page)
                .withBoolean("isPreview", ispreview)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("position", position)
                .withString("obj_id",article_id)
                .withString("obj_type", "article")
                .withString("obj_statSign", statsign)
                .withString("from_c_id",currentPageRecordId())
                .navigation();

    }

    //用户注销页面
    public static void toCrossOut(final String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CrossOutActivity.class.getSimpleName());
        }
        // The route carries no extras.
        ARouter.getInstance().build("/setting/crossOut")
                .navigation();
    }

    public static void toFindAndMyCircleAt(final String pre_page, int index, String statSign) {
        Postcard postcard = ARouter.getInstance().build("/circle/findAndMyCircle");
        String pre_page_key = "pre_page";
        postcard.withString(pre_page_key, pre_page);
        String obj_statSign = "obj_statSign";
        postcard.withString(obj_statSign, statSign);
        postcard.withString("from_c_id", currentPageRecordId());
        // index goes under the key returned by the companion's getIndexKey().
        String obj_id_key = FindAndMyCircleActivity.Companion.getIndexKey();
        postcard.withInt(obj_id_key, index);
        postcard.navigation();
    }

    public static void toNormalWebWithStatSign(final String pre_page, String url, Activity activity, int requestCode, final String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, NormalMutiActionWebActivity.class.getSimpleName());
        }
        // The URL goes under both mUrl and obj_url with obj_type H5; a null activity gives a plain
        // start.
        Postcard postcard = ARouter.getInstance().build("/webview/normalscreen").withString("pre_page", pre_page)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_type", "H5")
                .withString("pre_page", pre_page)
                .withString("obj_url", url)
                .withString("obj_statSign",statSign)
                .withString("mUrl", url);
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    public static void showUserTaskDialog(String pre_page, OrdinaryUserTask dialogBean) {
        // Shows the task dialog through the globally held DialogService; no page is opened.
        DialogServiceHolder.INSTANCE.getDialogService().showTaskDialog(dialogBean, pre_page);
    }

    //关联商品
    public static void toAssociatedGoods(String pre_page, String mainid, String obj_type, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AssociatedGoodsActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // The obj_type argument goes under objType, while the obj_type extra itself is fixed to
        // goods_drawer.
        ARouter.getInstance().build("/assocFeedRecommendWaterFallAdapteriated/goods")
                .withString("mainId", mainid)
                .withString("objType", obj_type)
                .withParcelable("counter", counter)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_type", "goods_drawer")
                .navigation();
    }

    //装修记录list页面
    public static void toRecordList(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DecorateARecordActivity");
        }
        // Only the source page reaches /publish/record_list.
        ARouter.getInstance().build("/publish/record_list").withString("pre_page", pre_page).navigation();
    }

    public static void toFindAndMyCircle(String pre_page, String statSign) {
        // Carries no index extra, unlike the other circle entries.
        ARouter.getInstance().build("/circle/findAndMyCircle")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toNormalWebWithTitle(final String pre_page, String url, Activity activity, int requestCode, boolean showTitle) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, NormalMutiActionWebActivity.class.getSimpleName());
        }
        // showTitle is sent; no obj_type, obj_url or from_c_id goes with it.
        Postcard postcard = ARouter.getInstance().build("/webview/normalscreen").withString("pre_page", pre_page).withString("mUrl", url).withBoolean("showTitle", showTitle);
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    //今日推荐详情

    public static void toTodayRecommend(String pre_page, String beginDate, boolean hideTitleBar) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "RecommendActivity");
        }
        // beginDate, hideTitleBar and the source page go to /recommend/todayRecommend.
        ARouter.getInstance().build("/recommend/todayRecommend")
                .withString("beginDate", beginDate)
                .withBoolean("hideTitleBar", hideTitleBar)
                .withString("pre_page", pre_page)
                .navigation();
    }

    public static void toAssociatedGoodsWithParams(String pre_page, String mainid, String params, String obj_type, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AssociatedGoodsActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // Same as toAssociatedGoods plus the params string.
        ARouter.getInstance().build("/assocFeedRecommendWaterFallAdapteriated/goods")
                .withString("mainId", mainid)
                .withString("params", params)
                .withString("objType", obj_type)
                .withParcelable("counter", counter)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_type", "goods_drawer")
                .navigation();
    }

    //装修tag页面
    public static void toDecorateDetail(String pre_page, String keyword, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorateDetailActivity.class.getSimpleName());
        }
        // keyword is also obj_id with obj_type decoTag; it travels under params_keyword.
        ARouter.getInstance().build("/decorate/detail")
                .withString("params_keyword", keyword)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("pre_page", pre_page)
                .withString("obj_id",keyword)
                .withString("obj_type", "decoTag")
                .navigation();
    }

    public static void toFindAndMyCircleBrowsed(String pre_page, boolean browsed, String statSign) {
        // browsed true sets index 1 and the browsed flag; false sets index 0 and the flag false.
        Postcard postcard = ARouter.getInstance().build("/circle/findAndMyCircle")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withInt(FindAndMyCircleActivity.Companion.getIndexKey(), browsed ? 1 : 0)
                .withBoolean(FindAndMyCircleActivity.Companion.getBrowsedKey(), browsed);
        postcard.navigation();
    }

    public static void toSearchTags(Activity activity, final String pre, TabInfo tabInfo, int code, final String statSign) {
        // pre is sent but not reported; the previous tab info is parcelled under param_pre_tab,
        // and a null activity gives a plain start.
        Postcard post = ARouter.getInstance().build("/editor/search_tags");
        post.withString("pre_page", pre);
        post.withString("obj_statSign", statSign);
        post.withParcelable("param_pre_tab", tabInfo);
        if (activity != null) {
            post.navigation(activity, code);
        } else {
            post.navigation();
        }
    }

    //我的-收藏页面详情
    public static void toUserFavorites(String pre_page, int tab, int sumCollectNum, String uid) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, CollectionTabActivity.class.getSimpleName());
        }
        // sumCollectNum goes under contentCount, with obj_type save_page.
        ARouter.getInstance().build("/user/favorites")
                .withString("pre_page", pre_page)
                .withString("from_c_id",currentPageRecordId())
                .withInt("tab", tab)
                .withString("uid", uid)
                .withInt("contentCount", sumCollectNum)
                .withString("obj_type","save_page")
                .navigation();
    }

    //我的关注列表
    public static void toAttentionAndFans(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter) {
        // Defaults isFromUserManager to false and statSign to "".
        toAttentionAndFansFull(pre_page, userInfo, isFollow, isFromUsercenter, false, "");
    }

    public static void toDecorate(String pre_page, String keyword) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorateActivity.class.getSimpleName());
        }
        // keyword goes under params_keyword with the source page.
        ARouter.getInstance().build("/page/decorate")
                .withString("params_keyword", keyword)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //百科专辑列表
    public static void toWikiExplore(String pre_page, String statSign) {
        // No pre-page report; obj_type is good_album_page.
        ARouter.getInstance().build("/wiki/explore")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                  .withString("obj_type", "good_album_page")
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    //登录设置会员兴趣页面
    public static void toOnboarding(String pre_page, int requestCode, Context context, final String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LoginUserOnBoardingActivity.class.getSimpleName());
        }
        // Only an Activity can receive a result; any other Context gets a plain start and
        // requestCode is dropped.
        if (context instanceof Activity) {
            ARouter.getInstance().build("/onboarding/index")
                    .withString("obj_statSign", statSign)
                    .withString("from_c_id", currentPageRecordId())
                    .navigation((Activity) context, requestCode);
        } else {
            ARouter.getInstance().build("/onboarding/index")
                    .withString("obj_statSign", statSign)
                    .withString("from_c_id", currentPageRecordId())
                    .navigation();
        }
    }

    public static void toTopicRelaGoods(Activity activity, String pre_page, TopicInfo topic_info, String objId, String objType, int wikiNum, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, TopicRelaGoodsActivity.class.getSimpleName());
        }
        // objType carries the caller's type while obj_type is fixed to topic_related_goods_drawer.
        ARouter.getInstance().build("/topic/relaGoods")
                .withString("objId", objId)
                .withString("objType", objType)
                .withInt("wikiNum", wikiNum)
                .withParcelable("topic_info", topic_info)
                .withString("obj_type", "topic_related_goods_drawer")
                .navigation(activity, requestCode);
    }

    //我的关注列表
    public static void toAttentionAndFansFull(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter, boolean isFromUserManager, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AttentionAndFansActivity.class.getSimpleName());
        }
        // The three booleans and the user info go to /usercenter/AttentionAndFans with the
        // tracking extras.
        ARouter.getInstance().build("/usercenter/AttentionAndFans")
                .withParcelable("userInfo", userInfo)
                .withBoolean("isFollow", isFollow)
                .withBoolean("isFromUsercenter", isFromUsercenter)
                .withBoolean("isFromManager", isFromUserManager)
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .navigation();
    }

    public static void toEditDecorateDiary(String did) {
        // Only the diary id, as obj_id, is sent.
        ARouter.getInstance().build("/decorate_diary/edit")
                .withString("obj_id", did)
                .navigation();
    }

    public static void toFrequentlyReplyList(String pre_page, Activity activity) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FrequentlyReplyListActivity.class.getSimpleName());
        }
        // Started with activity as context, not for a result.
        ARouter.getInstance().build("/im/frequently_reply_list").navigation(activity);
    }

    //显示推荐用户
    public static void toOnboardingRecommendUsers(String pre_page, final String pickPubbles, final int isSkip) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "OnBoardingRecommUsersActivity");
        }
        // pickPubbles and isSkip go to /HOME/OnBoardingRecommUserActivity as they are.
        ARouter.getInstance().build("/HOME/OnBoardingRecommUserActivity")
                .withString("pickPubbles", pickPubbles)
                .withInt("isSkip", isSkip)
                .navigation();
    }

    public static void toTrimVideo(String pre_page, ChoosePhotoEntryParams CPentryParams, LocalMedia data, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, TrimVideoActivity.class.getSimpleName());
        }
        // The picked media and the choose-photo params are combined into the trim page's own
        // EntryParams, parcelled as videoData.
        com.lorroro.m.ui.publish.video.trim.entity.EntryParams params = new com.lorroro.m.ui.publish.video.trim.entity.EntryParams(data,CPentryParams);
        ARouter.getInstance().build("/publish/trim_video")
                .withParcelable("videoData", params)
                .withString("pre_page", pre_page)
                .navigation(ctx, requestCode);
    }

    //关注设计师
    public static void toAttentionDesigner(String pre_page, HZUserInfo hzUserInfo, Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, AttentionDesignerActivity.class.getSimpleName());
        }
        // The designer info goes under mHZUserInfo and the result returns to activity.
        ARouter.getInstance().build("/publish/attention_designer")
                .withParcelable("mHZUserInfo", hzUserInfo)
                .navigation(activity, requestCode);
    }

    //装修日记detail
    public static void toDecorateDiaryDetail(String did, String photoId, String statSign, String pre_page) {
        // No pre-page report; did is obj_id with obj_type diary_page and photoId goes with it.
        ARouter.getInstance().build("/decorate_diary/detail")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("photoId", photoId)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_id", did)
                .withString("obj_type", "diary_page")
                .navigation();
    }

    public static void toOnboardingWeb(String pre_page, String url, Activity activity, int requestCode, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LoginUserOnboadingWebActivity.class.getSimpleName());
        }
        // The URL goes under mUrl; a null activity gives a plain start.
        Postcard postcard = ARouter.getInstance().build("/webview/onboarding")
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("mUrl", url);
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    public static void toFindAndMyCircleOfUser(String uid, String pre_page) {
        Postcard postcard = ARouter.getInstance().build("/circle/findAndMyCircle");
        String circleState = FindAndMyCircleActivity.Companion.getIndexKey();
        // Index 1 plus the uid under the companion's uid key.
        postcard.withInt(circleState, 1).withString(FindAndMyCircleActivity.Companion.getUidKey(), uid);
        postcard.navigation();
    }

    public static void toVideoCover(String pre_page, LocalMedia data, VideoCover cover, Activity ctx, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, VideoCoverActivity.class.getSimpleName());
        }
        // Here videoData holds the LocalMedia itself, not the trim EntryParams that toTrimVideo
        // sends under the same key.
        ARouter.getInstance().build("/publish/trim_video_cover")
                .withParcelable("videoData", data)
                .withParcelable("videoCover", cover)
                .withString("pre_page", pre_page)
                .navigation(ctx, requestCode);
    }

    //徽章详情
    public static void toBadgeDetail(String pre_page, String bid, String uid) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "BadgeDetailActivity");
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = pre_page;
        }
        // Only badge_id and user_id reach the page.
        ARouter.getInstance().build("/usercenter/badgeDetail")
                .withString("badge_id", bid)
                .withString("user_id", uid)
                .navigation();
    }

    public static void toDecorateDiaryDetailForResult(String did, String statSign, String pre_page, Activity act, int resultCode) {
        // Same extras as toDecorateDiaryDetail minus photoId, started for a result on act.
        ARouter.getInstance().build("/decorate_diary/detail")
                .withString("pre_page", pre_page)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("obj_id", did)
                .withString("obj_type", "diary_page")
                .navigation(act, resultCode);
    }

    public static void toClubList(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "ClubActivity");
        }
        // Opens /funActivity/list with no extras.
        ARouter.getInstance().build("/funActivity/list").navigation();
    }

    //我的图集
    public static void toPersonIdeaBook(HZUserInfo userInfo, int tab, FromAnalysisInfo fromAnalysisAndStayTime) {
        // No report; the user info, tab and analysis info go under param_ keys.
        ARouter.getInstance().build("/person/ideabook")
                .withParcelable("param_user_info", userInfo)
                .withInt("param_from_tab", tab)
                .withParcelable("param_from_analysis", fromAnalysisAndStayTime)
                .navigation();
    }

    public static void toUserCenter(String userId, String pre_page, String obj_id, String obj_type, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with an empty keyword.
        toUserCenterWithKeyword(userId, pre_page, obj_id, obj_type, "", fromAnalysisInfo);
    }

    //徽章列表
    public static void toBadgeList(String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, BadgeListActivity.class.getSimpleName());
        }
        // Only the tracking extras reach /usercenter/badgeList.
        ARouter.getInstance().build("/usercenter/badgeList")
                .withString("obj_statSign", statSign)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    //装修详情
    public static void toDecorationInfo(String pre_page, DecorationInfo decorationInfo, HZUserInfo userInfo, IMUserCheckInfo userCheckInfo, String from_where) {
        // Defaults form_style to 0 and statSign to "".
        toDecorationInfoFull(pre_page, decorationInfo, userInfo, userCheckInfo, from_where, 0, "");
    }

    public static void toNewestLive(String pre_page, int roomId) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, LiveActivity.class.getSimpleName());
        }
        // CLEAR_TOP with SINGLE_TOP: if a live page is already in the task, the pages above it
        // close and that instance receives the new intent instead of a second one being created;
        // it starts from the resumed activity, never for a result.
        ARouter.getInstance().build("/live/live")
                .withInt("args_config", roomId)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withBoolean("args_look_back", false)
                .withBoolean("args_create_room", false)
                .navigation(JApplication.getInstance().getResumedActivity());
    }

    //详情页

    public static void toPhotoDetailAt(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, int position, String pre_page,
                          FromAnalysisInfo fromAnalysisInfo, final String statSign) {

        // Delegates with no pin id and an empty sugg_tag.
        toPhotoDetailFull(photoId, "", photoListInfo, isComm, pre_page, "", position, fromAnalysisInfo, statSign);
    }

    public static void toUserCenterWithKeyword(String userId, String pre_page, String obj_id, String obj_type, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, UserCenterActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one so statSign can be read below.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // obj_statSign starts as the literal user and is replaced below when fromAnalysisInfo
        // carries a non-empty statSign.
        Postcard postcard = ARouter.getInstance().build("/user/UserCenterActivity")
                .withString("pre_page", pre_page)
                .withString("uid", userId)
                .withString("keyword", keyword)
                .withString("obj_id", obj_id)
                .withString("obj_type", obj_type)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("obj_id",userId)
                .withString("obj_type", "user")
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign","user");
        // A later put on the same key replaces the earlier value, so a non-empty stat sign wins
        // over user.
        if (!TextUtils.isEmpty(fromAnalysisInfo.statSign)){
            postcard.withString("obj_statSign",fromAnalysisInfo.statSign);
        }
        postcard.navigation();
    }

    //徽章管理
    public static void toBadgeManager(String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, BadgeManagerActivity.class.getSimpleName());
        }
        // Only the tracking extras reach /usercenter/badgeManager.
        ARouter.getInstance().build("/usercenter/badgeManager")
                .withString("obj_statSign",statSign)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    public static void toDecorationInfoFull(String pre_page, DecorationInfo decorationInfo, HZUserInfo userInfo, IMUserCheckInfo userCheckInfo, String from_where, int form_style, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationInfoActivity.class.getSimpleName());
        }
        // form_style goes under isTest and from_where under where.
        ARouter.getInstance().build("/decoration/info")
                .withParcelable("decorationInfo", decorationInfo)
                .withString("where", from_where)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withParcelable("userInfo", userInfo)
                .withParcelable("checkInfo", userCheckInfo)
                .withParcelable("decorationInfo", decorationInfo)
                .withInt("isTest", form_style)
                .navigation();
    }

    public static void toHomepageWithTab(Context context, String pre_page, int tab, HomePageInfo homePageInfo) {
        // Delegates with null share info, an empty keyword and no chat clearing.
        toHomepage(context, pre_page, null, tab, "", false, "", "", homePageInfo,"");
    }

    public static void toPhotoDetail(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with position -1 and empty pin id, sugg_tag and statSign.
        toPhotoDetailFull(photoId, "", photoListInfo, isComm, pre_page, "", -1, fromAnalysisInfo,"");
    }

    public static void toUserAnswerList(final String pre_page, HZUserInfo userInfo, String count, int searchType) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "userAnswerList");
        }
        // count stays a String, searchType an int; the report names userAnswerList.
        ARouter.getInstance().build("/usercenter/answerList")
                .withString("count", count)
                .withParcelable("user_info", userInfo)
                .withInt("search_type", searchType)
                .withString("pre_page", pre_page)
                .navigation();
    }

    //百科盲盒
    public static void toWikiBlindBox(String pre_page, String title, String statSign) {
        // No pre-page report; title goes under params_title.
        ARouter.getInstance().build("/wiki/blind_box")
                .withString("params_title", title)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withString("pre_page", pre_page)
                .navigation();
    }

    public static void toDecorationInfoForResult(String pre_page, Activity ctx, HZUserInfo toUserInfo, DecorationInfo decorationInfo, int requestCode, int form_style) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationInfoActivity.class.getSimpleName());
        }
        // where is fixed to chat_fragment, and the result returns to ctx.
        ARouter.getInstance().build("/decoration/info")
                .withParcelable("decorationInfo", decorationInfo)
                .withParcelable("userInfo", toUserInfo)
                .withString("where", "chat_fragment")
                .withInt("isTest", form_style)
                .navigation(ctx, requestCode);
    }

    public static void toHomepageWithKeyword(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        // Delegates with empty notice type, decorate id and statSign, and null home tab info.
        toHomepage(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory, "", "", null,"");
    }

    public static void toPhotoDetailWithStatSign(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page,
                          FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        // Delegates with position -1, no pin id and an empty sugg_tag.
        toPhotoDetailFull(photoId, "", photoListInfo, isComm, pre_page, "", -1, fromAnalysisInfo, statSign);
    }

    //我的文章列表
    public static void toUserArticleList(String pre_page, HZUserInfo userInfo, String count, int searchType, int articleType, String uid) {
        // Nothing happens for a null userInfo.
        if (userInfo == null) {
            return;
        }
        // The reported target depends on articleType: 1 or 2 gives userBlankList, 0 or 9 gives
        // userArticleList, and any other value reports an empty target name; e.g. 9 reports
        // userArticleList.
        String key = "";
        if (1 == articleType || 2 == articleType) {
            key = "userBlankList";
        } else if (0 == articleType || 9 == articleType) {
            key = "userArticleList";
        }
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, key);
        }
        // uid goes under user_id and articleType under article_type.
        ARouter.getInstance().build("/usercenter/articleList")
                .withString("count", count)
                .withString("user_id", uid)
                .withParcelable("user_info", userInfo)
                .withInt("search_type", searchType)
                .withString("pre_page", pre_page)
                .withInt("article_type", articleType)
                .navigation();
    }

    public static void toBindPhone(int pageType, String statSign) {
        // Shares /account/bindphone with toChangePhone and toBindPhoneForResult, which differ in
        // extras and result handling.
        ARouter.getInstance().build("/account/bindphone")
                .withInt("pageType", pageType)
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign",statSign)
                .navigation();
    }

    public static void toDecorationTaskDetail(Activity activity, boolean editable, String pre_page, String taskListId, DecorationTaskItem decorationTaskItem, ArrayList<DecorationTaskGroupName> nameList, int requsetCode, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DecorationTaskDetailActivity.class.getSimpleName());
        }
        // The task, group names and list id go to the detail page with canEditable.
        Postcard postcard = ARouter.getInstance().build("/decoration/task_detail")
                .withParcelable("task", decorationTaskItem)
                .withParcelableArrayList("taskList", nameList)
                .withString("taskListId", taskListId)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("canEditable", editable)
                .withString("pre_page", pre_page);
        // A null activity gives a plain start; otherwise the result returns to activity under
        // requsetCode.
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, requsetCode);
        }

    }

    public static void toHomepage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory, String noticeType, String decorateId, HomePageInfo homePageInfo, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, HomepageActivity.class.getSimpleName());
        }
        // FLAG_ACTIVITY_CLEAR_TOP closes every page above an existing homepage in the task; tab
        // goes under tab_index, share info under obj_share and home tab info under home_tab.
        ARouter.getInstance().build("/HOME/HomepageActivity")
                .withInt("tab_index", tab)
                .withParcelable("obj_share", publishShareInfo)
                .withString("gallery_keyword", gallery_keyword)
                .withBoolean("clear_chat_history", clearChatHistory)
                .withString("decorate_id", decorateId)
                .withString("obj_statSign", statSign)
                .withString("from_c_id",currentPageRecordId())
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withParcelable("home_tab", homePageInfo)
                .navigation(context);
    }

    public static void toPhotoDetailWithPin(String photoId, String pin_id, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page,
                          FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        // Delegates with an empty sugg_tag and position -1, keeping the pin id.
        toPhotoDetailFull(photoId, pin_id, photoListInfo, isComm, pre_page, "", -1, fromAnalysisInfo, statSign);
    }

    public static void toFilterUserArticle(String pre_page, HZUserInfo userInfo, String tag, ArrayList<UserCenterDesignerWorksTitle> tagList, String statSgin) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, FilterUserArticleActivity.class.getSimpleName());
        }
        // The user info, tag list and tag go under args_ keys with the tracking extras.
        ARouter.getInstance().build("/user_center/filter_article")
                .withParcelable("args_user", userInfo)
                .withString("args_tag", tag)
                .withString("obj_statSign", statSgin)
                .withString("from_c_id", currentPageRecordId())
                .withParcelableArrayList("args_tag_list", tagList)
                .navigation();
    }

    public static void toBindPhoneAndSend(HZUserInfo info, Activity activity, int fromtype, int requestCode) {
        // Nothing happens without an activity, since this page only starts for a result.
        if (activity == null) {
            return;
        }
        ARouter.getInstance().build("/account/bindphoneAndSend")
                .withString("pre_page", "")
                .withInt("fromList", fromtype)
                .withParcelable("info", info)
                .navigation(activity, requestCode);
    }

    public static void toDecorationTaskDetailOfList(String pre_page, String taskListId, DecorationTaskItem decorationTaskItem, ArrayList<DecorationTaskGroupName> nameList, String statSign) {
        // editable is true only when taskListId equals the current user's task_list_id as a
        // string, e.g. "42" against 42; currentUserInfo() must be non-null. A null activity and -1
        // give a plain start.
        toDecorationTaskDetail(null, TextUtils.equals(taskListId, String.valueOf(HHZAccountKitKt.currentUserInfo().task_list_id)), pre_page, taskListId, decorationTaskItem, nameList, -1, statSign);
    }

    public static void toHomepageWithDecorate(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, boolean clearChatHistory, String decorateId) {
        // Delegates with an empty keyword, notice type and statSign, and null home tab info.
        toHomepage(context, pre_page, publishShareInfo, tab, "", clearChatHistory, "", decorateId, null,"");
    }

    //图片详情页
    public static void toPhotoDetailFull(String photoId, String pin_id, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, String sugg_tag, int position,
                          FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PhotoDetailsActivity.class.getSimpleName());
        }
        // A null fromAnalysisInfo becomes an empty one.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // photoListInfo is annotated @NotNull but is parcelled as it is; photoId also becomes
        // obj_id with obj_type photo.
        Postcard postcard = ARouter.getInstance().build("/photo/PhotoDetailsActivity")
                .withString("photoId", photoId)
                .withParcelable("photoInfo", photoListInfo)
                .withBoolean("mIsComm", isComm)
                .withString("sugg_tag", sugg_tag)
                .withString("pin_id", pin_id)
                .withString("pre_page", pre_page)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("position", position)
                .withString("obj_id",photoId)
                .withString("obj_type", "photo")
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign",statSign);
        postcard.navigation();
    }

    //我的作品列表
    @Deprecated
    public static void toUserPhotoList(String pre_page, HZUserInfo userInfo, String count, int searchType) {
        // Nothing happens for a null userInfo.
        if (userInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "userPhotoList");
            }
            ARouter.getInstance().build("/usercenter/photoList")
                    .withParcelable("user_info", userInfo)
                    .withString("pre_page", pre_page)
                    .withInt("search_type", searchType)
                    .navigation();
        }

    }

    //更换手机二级菜单
    public static void toChangePhone(Activity activity, String oldPhone, int pageType, int requestCode) {
        // Sends the old phone number and page type; no tracking extras, result to activity.
        ARouter.getInstance().build("/account/bindphone")
                .withString("oldPhone", oldPhone)
                .withInt("pageType", pageType)
                .navigation(activity, requestCode);
    }

    //任务详情任务日记
    public static void toDecorationTaskDiary(String pre_page, String taskListId, boolean editable) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DecorationTaskDiaryActivity");
        }
        // taskListId, canEditable and the source page go to /decoration/task_diary.
        ARouter.getInstance().build("/decoration/task_diary")
                .withString("taskListId", taskListId)
                .withBoolean("canEditable", editable)
                .withString("pre_page", pre_page)
                .navigation();
    }

    public static void toIdeaBookList(String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            // The report names CollectionListActivity.
            DeviceApiHelper.instance.reportPrePage(pre_page, CollectionListActivity.class.getSimpleName());
        }
        ARouter.getInstance().build("/me/favorite/IdeaBookActivity")
                .withString("obj_statSign", statSign)
                .withString("from_c_id",currentPageRecordId())
                .navigation();
    }

    public static void toPhotoDetailById(String photoId, String pin_id, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PhotoDetailsActivity.class.getSimpleName());
        }
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // photoInfo is explicitly null and sugg_tag empty, so only photoId identifies the photo;
        // position is -1.
        ARouter.getInstance().build("/photo/PhotoDetailsActivity")
                .withString("photoId", photoId)
                .withParcelable("photoInfo", null)
                .withBoolean("mIsComm", isComm)
                .withString("sugg_tag", "")
                .withString("pin_id", pin_id)
                .withString("obj_statSign",fromAnalysisInfo.statSign)
                .withString("from_c_id",currentPageRecordId())
                .withString("pre_page", pre_page)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("position", -1)
                .withString("obj_id", photoId)
                .withString("obj_type", "photo")
                .withString("from_c_id",currentPageRecordId())
                .navigation();

    }

    //编辑个人信息页
    public static void toUserInfoSetting(boolean isAutoCloseFillInInfo, boolean isAutoOpenSetAddressPager) {
        // The two flags are the only extras.
        Postcard postcard = ARouter.getInstance().build("/user/UserInfoSettingActivity")
                .withBoolean("param_is_auto_close_fill_in_info", isAutoCloseFillInInfo)
                .withBoolean("param_is_auto_open_set_address_pager", isAutoOpenSetAddressPager);
        postcard.navigation();
    }

    //绑定手机
    public static void toBindPhoneForResult(final Activity activity, int pageType, final String statSign, final int requestCode) {
        // Same extras as toBindPhone, started for a result on activity.
        ARouter.getInstance().build("/account/bindphone")
                .withInt("pageType", pageType)
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign",statSign)
                .navigation(activity, requestCode);
    }

    public static void toDecorationTaskDiaryWithStatSign(String pre_page, String taskListId, boolean editable, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "DecorationTaskDiaryActivity");
        }
        // Same as toDecorationTaskDiary plus the tracking extras.
        ARouter.getInstance().build("/decoration/task_diary")
                .withString("taskListId", taskListId)
                .withString("obj_statSign", statSign)
                .withString("from_c_id", currentPageRecordId())
                .withBoolean("canEditable", editable)
                .withString("pre_page", pre_page)
                .navigation();
    }

    public static void toIdeaBookDetail(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, Activity activity, int requestCode) {
        // Nothing happens for a null ideaBookInfo.
        if (ideaBookInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "CollectionDetailActivity");
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

                fromAnalysisInfo.from = pre_page;
                fromAnalysisInfo.act_from = pre_page;
            }
            // obj_id is ideaBookInfo.id when non-empty, else the numeric ideabook_id as a string;
            // e.g. id "" with ideabook_id 7 gives "7". pre_page also goes under from.
            Postcard postcard = ARouter.getInstance().build("/ideabook/detail")
                    .withParcelable("ideaBookInfo", ideaBookInfo)
                    .withString("userName", userName)
                    .withString("userAvatar", userAvatar)
                    .withString("obj_id",TextUtils.isEmpty(ideaBookInfo.id)?String.valueOf(ideaBookInfo.ideabook_id):ideaBookInfo.id)
                    .withString("obj_type", "ideabook")
                    .withString("pre_page", pre_page)
                    .withString("from", pre_page);
            // A null activity gives a plain start.
            if (activity == null) {
                postcard.navigation();
            } else {
                postcard.navigation(activity, requestCode);
            }
        }
    }

    public static void toPhotoDetailSimple(String photoId, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        // Delegates with an empty pin id.
        toPhotoDetailById(photoId, "", isComm, pre_page, fromAnalysisInfo);
    }

    public static void toHouseInfoCollection(String uid) {
        // uid goes under id with obj_type articlecollection_page.
        ARouter.getInstance().build("/person/house_info")
                .withString("obj_type", "articlecollection_page")
                .withString("id", uid)
                .navigation();
    }

    //绑定第三方账号
    public static void toBindThirdAccount() {
        // Opens /setting/bindThirdAccount with no extras.
        ARouter.getInstance().build("/setting/bindThirdAccount").navigation();
    }

    //设计师咨询消息
    public static void toDesignerConsult(String pre_page) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, DesignerConsultActivity.class.getSimpleName());
        }
        // Opens /message/designerConsult with no extras.
        ARouter.getInstance().build("/message/designerConsult").navigation();
    }

    public static void toIdeaBookDetailWithStatSign(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, Activity activity, int requestCode, String statSign) {
        if (ideaBookInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "CollectionDetailActivity");
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

                fromAnalysisInfo.from = pre_page;
                fromAnalysisInfo.act_from = pre_page;
            }
            // Same as toIdeaBookDetail plus obj_statSign and from_c_id.
            Postcard postcard = ARouter.getInstance().build("/ideabook/detail")
                    .withParcelable("ideaBookInfo", ideaBookInfo)
                    .withString("userName", userName)
                    .withString("userAvatar", userAvatar)
                    .withString("obj_id",TextUtils.isEmpty(ideaBookInfo.id)?String.valueOf(ideaBookInfo.ideabook_id):ideaBookInfo.id)
                    .withString("obj_type", "ideabook")
                    .withString("pre_page", pre_page)
                    .withString("obj_statSign", statSign)
                    .withString("from_c_id", currentPageRecordId())
                    .withString("from", pre_page);
            if (activity == null) {
                postcard.navigation();
            } else {
                postcard.navigation(activity, requestCode);
            }
        }
    }

    //图集详情页
    public static void toImageBrowserList(String keyword, String pre_page, String statSign) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, "ImageBrowerListActivity");
        }
        // keyword, the source page and tracking extras go with obj_type photoList.
        ARouter.getInstance().build("/photo/ImageBrowerListActivity")
                .withString("keyword", keyword)
                .withString("obj_statSign", statSign)
                .withString("from_c_id",currentPageRecordId())
                .withString("pre_page", pre_page)
                .withString("obj_type","photoList")
                .navigation();
    }

    public static void toSettingUserInfo(boolean onlyDesignerInfo, String statSign, String pre_page) {
        // onlyDesignerInfo chooses /user/UserInfoSettingActivity, otherwise
        // /user/SettingUserInfoActivity; both get the same three extras.
        if (onlyDesignerInfo) {
            ARouter.getInstance().build("/user/UserInfoSettingActivity")
                    .withString("obj_statSign",statSign)
                    .withString("from_c_id",currentPageRecordId())
                    .withString("pre_page",pre_page)
                    .navigation();
        } else {
            ARouter.getInstance().build("/user/SettingUserInfoActivity")
                    .withString("obj_statSign",statSign)
                    .withString("from_c_id",currentPageRecordId())
                    .withString("pre_page",pre_page)
                    .navigation();
       }
    }

    //绑定虚拟手机号
    public static void toBindVirtualPhone(String phone, String statSign) {
        // The phone goes under phone with the tracking extras.
        ARouter.getInstance().build("/usercenter/bindingVirutalPhone")
                .withString("phone", phone)
                .withString("from_c_id",currentPageRecordId())
                .withString("obj_statSign",statSign)
                .navigation();
    }

    //设计师咨询消息详情
    public static void toDesignerConsultingDetail(String toUid) {
        // toUid goes under param_user_id.
        ARouter.getInstance().build("/decoration/designer/consulting_detail")
                .withString("param_user_id", toUid)
                .navigation();
    }

    //我的图集详情相关
    public static void toIdeaBookDetailOfUser(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String uid, Activity activity, int requestCode) {
        if (ideaBookInfo != null) {
            if (!TextUtils.isEmpty(pre_page)) {
                DeviceApiHelper.instance.reportPrePage(pre_page, "CollectionDetailActivity");
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

                fromAnalysisInfo.from = pre_page;
                fromAnalysisInfo.act_from = pre_page;
            }
            // Like toIdeaBookDetail but adds userUid and sends no pre_page extra.
            Postcard postcard = ARouter.getInstance().build("/ideabook/detail")
                    .withParcelable("ideaBookInfo", ideaBookInfo)
                    .withString("userName", userName)
                    .withString("userUid", uid)
                    .withString("userAvatar", userAvatar)
                    .withString("obj_id",TextUtils.isEmpty(ideaBookInfo.id)?String.valueOf(ideaBookInfo.ideabook_id):ideaBookInfo.id)
                    .withString("obj_type", "ideabook")
                    .withString("from", pre_page);
            if (activity == null) {
                postcard.navigation();
            } else {
                postcard.navigation(activity, requestCode);
            }
        }
    }

    //大图照片浏览
    public static void toPhotoPreview(String pre_page, ArrayList<LocalMedia> photoList, ArrayList<LocalMedia> selectPhotoList,
                          ChoosePhotoEntryParams CPentryParams, int index, @NonNull Activity activity, int requestCode) {
        if (!TextUtils.isEmpty(pre_page)) {
            DeviceApiHelper.instance.reportPrePage(pre_page, PhotoPreViewActivity.class.getSimpleName());
        }
        // The full photo list goes into the PhotoCache singleton instead of the Postcard, so it is
        // set before navigation; only the position, selected media and choose-photo params are
        // parcelled.
        PhotoCache.getInstance().setLocalMediaList(photoList);
        PhotoPreViewActivity.PhotoPreEntryParams params = new PhotoPreViewActivity.PhotoPreEntryParams.Builder()
                .setPosition(index)
                .setSelectedMedia(selectPhotoList)
                .setChoosePhotoParams(CPentryParams)
                .build();
        Postcard postcard = ARouter.getInstance().build("/publish/preViewPhoto")
                .withParcelable("entryParams", params);
        // A null activity gives a plain start.
        if (activity != null) {
            postcard.navigation(activity, requestCode);
        } else {
            postcard.navigation();
        }
    }

    //设置个人信息
    public static void toSettingUserInfoForResult(Activity activity, int resultCode) {
        // resultCode is used as the request code.
        ARouter.getInstance().build("/user/SettingUserInfoActivity").navigation(activity, resultCode);
    }

    // The same pages under the names the screens, LinkRouter and DeepLinkRouter call them by.

    public static void navigate(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        // Ends in toHomepage with empty notice type, decorate id and statSign, and null home tab
        // info.
        toHomepageWithKeyword(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory);
    }

    public static boolean needLogin() {
        // Returns goLoginIfNeeded's result: true means login was opened.
        return goLoginIfNeeded();
    }

    public static void openAcceptList(final String pre_page, String acceptId, boolean canDelete, boolean needCloseAddressListPage, Activity activity, int requestCode) {
        toAcceptList(pre_page, acceptId, canDelete, needCloseAddressListPage, activity, requestCode);
    }

    public static void openAllCategoryList(String pre_page, int category_id, String statSign) {
        toAllCategoryList(pre_page, category_id, statSign);
    }

    public static void openAllHouseSearch(String pre_page, String keyword, String from, String statSign) {
        toSearchAllHouse(pre_page, keyword, from, statSign);
    }

    public static void openAnswerDetail(String pre_page, String answerId, boolean toComment, ApiShareInfo shareInfo, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Ends at the photo detail page for answerId.
        toAnswer(pre_page, answerId, toComment, shareInfo, fromAnalysisInfo, cmtId);
    }

    public static void openArticle(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String statSign) {
        // Ends in toArticleDetailFull with an empty sugg_tag and position -1.
        toArticleDetailWithStatSign(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, statSign);
    }

    public static void openArticleAndBlank(Activity ctx, String count, int type, int resultCode) {
        toArticleAndBlank(ctx, count, type, resultCode);
    }

    public static void openArticleDetail(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview) {
        // Ends in toArticleDetailFull with empty sugg_tag and statsign and position -1.
        toArticleDetail(pre_page, article_url, article_id, fromAnalysisInfo, ispreview);
    }

    public static void openArticleDetail(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String statSign) {
        toArticleDetailWithStatSign(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, statSign);
    }

    public static void openArticleDetailFull(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String sugg_tag, int position, String statsign) {
        toArticleDetailFull(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, sugg_tag, position, statsign);
    }

    public static void openArticleDetailWithStat(String pre_page, String article_url, String article_id, FromAnalysisInfo fromAnalysisInfo, boolean ispreview, String statSign) {
        toArticleDetailWithStatSign(pre_page, article_url, article_id, fromAnalysisInfo, ispreview, statSign);
    }

    public static void openArticleEditorWithStat(final String pre_page, String aid, boolean isEdit, String statSign) {
        toArticlePublishWithStatSign(pre_page, aid, isEdit, statSign);
    }

    public static void openArticlePublish(String pre_page, String aid, boolean isEdit) {
        // Ends on the publisher's plain branch with no result.
        toArticlePublish(pre_page, aid, isEdit);
    }

    public static void openAssociatedGoods(String pre_page, String mainid, String obj_type, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {
        toAssociatedGoods(pre_page, mainid, obj_type, fromAnalysisInfo, counter);
    }

    public static void openAtList(Activity ctx, int requestCode) {
        toAtList(ctx, requestCode);
    }

    public static void openAttentionAndFans(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter) {
        toAttentionAndFans(pre_page, userInfo, isFollow, isFromUsercenter);
    }

    public static void openAttentionAndFansFull(String pre_page, HZUserInfo userInfo, boolean isFollow, boolean isFromUsercenter, boolean isFromUserManager, String statSign) {
        toAttentionAndFansFull(pre_page, userInfo, isFollow, isFromUsercenter, isFromUserManager, statSign);
    }

    public static void openBadgeDetail(String pre_page, String bid, String uid) {
        // Forwards to toBadgeDetail.
        toBadgeDetail(pre_page, bid, uid);
    }

    public static void openBadgeList(String pre_page, String statSign) {
        toBadgeList(pre_page, statSign);
    }

    public static void openBadgeManager(String pre_page, String statSign) {
        toBadgeManager(pre_page, statSign);
    }

    public static void openBindPhone(int pageType, String statSign) {
        toBindPhone(pageType, statSign);
    }

    public static void openBindPhoneAndSend(HZUserInfo info, Activity activity, int fromtype, int requestCode) {
        toBindPhoneAndSend(info, activity, fromtype, requestCode);
    }

    public static void openBindVirtualPhone(String phone, String statSign) {
        toBindVirtualPhone(phone, statSign);
    }

    public static void openBlackList(String pre_page, String statSign) {
        toBlackList(pre_page, statSign);
    }

    public static void openBlankDetail(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        // Forwards to the blank detail with the caller's stat sign.
        toBlankDetailWithStatSign(pre_page, blank_id, is_preview, fromAnalysisInfo, statSign);
    }

    public static void openBlindBox(String pre_page, String title, String statSign) {
        // Forwards to the wiki blind box.
        toWikiBlindBox(pre_page, title, statSign);
    }

    public static void openBrandZone(final String pre_page, String obj_id, String statSign) {
        toBrandZone(pre_page, obj_id, statSign);
    }

    public static void openChoiceTag(String pre_page, boolean is_join, int type, float x, float y, String obj_id, int obj_type, @NonNull Activity activity, int requestCode) {
        // Forwards with isFilter false, isSingle true and no goods list.
        toChoiceTagAt(pre_page, is_join, type, x, y, obj_id, obj_type, activity, requestCode);
    }

    public static void openChoiceTagFull(String pre_page, boolean is_join, int type, float x, float y, String obj_id, int obj_type, @NonNull Activity activity, int requestCode, boolean isFilter, boolean isSingle, ArrayList<MallGoodsInfo> list) {
        toChoiceTag(pre_page, is_join, type, x, y, obj_id, obj_type, activity, requestCode, isFilter, isSingle, list);
    }

    public static void openChoiceTagSimple(String pre_page, boolean is_join, int type, String obj_id, int obj_type, @NonNull Activity activity, int requestCode) {
        // Forwards with x and y both -1.
        toChoiceTagNoPosition(pre_page, is_join, type, obj_id, obj_type, activity, requestCode);
    }

    public static void openChooseAddress(String pre_page) {
        toChooseAddress(pre_page);
    }

    public static void openChoosePhoto(String pre_page, ChoosePhotoEntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        // Goes through the storage permission request before the chooser opens.
        toChoosePhoto(pre_page, entryParams, activity, fragment, requestCode);
    }

    public static void openCircleDetail(String circleId, String statSign, String pre_page) {
        toCircleDetail(circleId, statSign, pre_page);
    }

    public static void openCircleDetailWithNote(String circleId, String noteId, String type, String statSign, String pre_page) {
        toCircleDetailWithNote(circleId, noteId, type, statSign, pre_page);
    }

    public static void openClub(String pre_page) {
        toClubList(pre_page);
    }

    public static void openComboDetail(String pre_page, String id, String statSign) {
        toComboDetail(pre_page, id, statSign);
    }

    public static void openComment(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // openComment, openCommentList and openCommentPublishWithComm all reach the same
        // toCommentPublish.
        toCommentPublish(pre_page, mainid, is_comm, from_type, fromAnalysisInfo, cmtId);
    }

    public static void openCommentList(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        toCommentPublish(pre_page, mainid, is_comm, from_type, fromAnalysisInfo, cmtId);
    }

    public static void openCommentPublish(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId, boolean needGoods) {
        toCommentPublishNoCommentWithGoods(pre_page, mainid, nickName, from_type, fromAnalysisInfo, cmtId, needGoods);
    }

    public static void openCommentPublishWithComm(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        toCommentPublish(pre_page, mainid, is_comm, from_type, fromAnalysisInfo, cmtId);
    }

    public static void openCommentReply(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        // Ends in the no-comment publisher with needGoods true and commentSize 0.
        toCommentPublishNoComment(pre_page, mainid, nickName, from_type, fromAnalysisInfo, cmtId);
    }

    public static void openCommodity(Context context, String pre_page) {
        toCommodity(context, pre_page);
    }

    public static void openCompanyEditServiceInfo(String pre_page, boolean isinit, String statSign) {
        toEditCompanyServiceInfo(pre_page, isinit, statSign);
    }

    public static void openConstructionNote(String pre_page, String uid, int type, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo, String location) {
        toConstructionNote(pre_page, uid, type, userInfo, fromAnalysisInfo, location);
    }

    public static void openCorpPhoto(String pre_page, PhotoWallActivity.EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        // Forwards to toPhotoWall, so storage permission is requested first.
        toPhotoWall(pre_page, entryParams, activity, fragment, requestCode);
    }

    public static void openCourseDetail(final String pre_page, String courseId, String statSign) {
        toCourseDetail(pre_page, courseId, statSign);
    }

    public static void openCourseListWithStat(String pre_page, String statSign) {
        toCourseListWithStatSign(pre_page, statSign);
    }

    public static void openCoursePay(final String pre_page, String course_id, int code, int type, Activity activity) {
        toCoursePay(pre_page, course_id, code, type, activity);
    }

    public static void openCreateDecorationTask(String pre_page, Activity activity, ArrayList<DecorationTaskGroupName> nameList, String taskListId, int requestCode) {
        toCreateDecorationTask(pre_page, activity, nameList, taskListId, requestCode);
    }

    public static void openCreateIdeaBook(String image, Context context, int requestCode, String pre_page, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        toCreateIdeaBook(image, context, requestCode, pre_page, fromAnalysisInfo, bookType);
    }

    public static void openCreateRecord(String pre_page, RecordInfo record_info, String diary_book_id, Activity activity, int requestCode) {
        toCreateRecord(pre_page, record_info, diary_book_id, activity, requestCode);
    }

    public static void openCropPhoto(final String pre_page, Activity activity, Uri inputUri, Uri outputUri, float width, float height, CropCompletedInfo cropCompletedInfo, int requestCode) {
        toCropPhoto(pre_page, activity, inputUri, outputUri, width, height, cropCompletedInfo, requestCode);
    }

    public static void openCrossOut(final String pre_page, String statSign) {
        toCrossOut(pre_page, statSign);
    }

    public static void openDecorate(String pre_page, String keyword) {
        toDecorate(pre_page, keyword);
    }

    public static void openDecorateDetail(String pre_page, String keyword, String statSign) {
        toDecorateDetail(pre_page, keyword, statSign);
    }

    public static void openDecorateDiaryDetail(String did, String photoId, String statSign, String pre_page) {
        toDecorateDiaryDetail(did, photoId, statSign, pre_page);
    }

    public static void openDecorateDiaryDetailResult(String did, String statSign, String pre_page, Activity act, int resultCode) {
        toDecorateDiaryDetailForResult(did, statSign, pre_page, act, resultCode);
    }

    public static void openDecorateDiaryEdit(String did) {
        toEditDecorateDiary(did);
    }

    public static void openDecorationHouseInfo(Activity activity, String pre_page, int requestCode, int status) {
        toDecorationHouseInfo(activity, pre_page, requestCode, status);
    }

    public static void openDecorationHouseInfoDefault(String pre_page) {
        // Ends in toDecorationHouseInfo with status 0 logged and a plain start.
        toDecorationHouseInfoSimple(pre_page);
    }

    public static void openDecorationHouseInfoWithStat(Activity activity, String pre_page, int requestCode, int status, String statSign) {
        toDecorationHouseInfoWithStatSign(activity, pre_page, requestCode, status, statSign);
    }

    public static void openDecorationInfo(String pre_page, DecorationInfo decorationInfo, HZUserInfo userInfo, IMUserCheckInfo userCheckInfo, String from_where) {
        toDecorationInfo(pre_page, decorationInfo, userInfo, userCheckInfo, from_where);
    }

    public static void openDecorationInfoChat(String pre_page, Activity ctx, HZUserInfo toUserInfo, DecorationInfo decorationInfo, int requestCode, int form_style) {
        // Forwards to the for-result variant, where where is fixed to chat_fragment.
        toDecorationInfoForResult(pre_page, ctx, toUserInfo, decorationInfo, requestCode, form_style);
    }

    public static void openDecorationInfoFull(String pre_page, DecorationInfo decorationInfo, HZUserInfo userInfo, IMUserCheckInfo userCheckInfo, String from_where, int form_style, String statSign) {
        toDecorationInfoFull(pre_page, decorationInfo, userInfo, userCheckInfo, from_where, form_style, statSign);
    }

    public static void openDecorationRestore(String pre_page, String task_list_id) {
        toDecorationRestore(pre_page, task_list_id);
    }

    public static void openDecorationShare(String pre_page, String taskListId) {
        toShareDecorationTask(pre_page, taskListId);
    }

    public static void openDecorationTaskDetailDefault(String pre_page, String taskListId, DecorationTaskItem decorationTaskItem, ArrayList<DecorationTaskGroupName> nameList, String statSign) {
        // Needs a logged-in user, since the editable check reads currentUserInfo().
        toDecorationTaskDetailOfList(pre_page, taskListId, decorationTaskItem, nameList, statSign);
    }

    public static void openDecorationTools(final String pre_page, String shareId, String fromWhere, String statSign) {
        toDecorationTaskTools(pre_page, shareId, fromWhere, statSign);
    }

    public static void openDesignerConsultDetail(String pre_page) {
        // Forwards to toDesignerConsult.
        toDesignerConsult(pre_page);
    }

    public static void openDesignerConsultingList(String pre_page) {
        toDesignerConsultingList(pre_page);
    }

    public static void openDesignerDetailedList(String pre_page, HZUserInfo userInfo) {
        toDesignerDetailedList(pre_page, userInfo);
    }

    public static void openDesignerFeedback(String pre_page) {
        toDesignerFeedback(pre_page);
    }

    public static void openDesignerService(String pre_page, String uid, String statSign) {
        toDesignerService(pre_page, uid, statSign);
    }

    public static void openDiarySquare(final String pre_page, String statSign) {
        toDiarySquare(pre_page, statSign);
    }

    public static void openDraftList(Activity activity, String pre_page, boolean draftCanDelete, int requestCode) {
        // Forwards to the for-result draft list.
        toDraftListForResult(activity, pre_page, draftCanDelete, requestCode);
    }

    public static void openEditAcceptInfo(final String pre_page, AcceptInfo acceptInfo, Activity activity, int requestCode) {
        toEditAcceptInfo(pre_page, acceptInfo, activity, requestCode);
    }

    public static void openEditAlbumInfo(String albumId) {
        toEditAlbumInfo(albumId);
    }

    public static void openEditAlbumItems(String albumId, Boolean hasAlbum) {
        toEditAlbumItems(albumId, hasAlbum);
    }

    public static void openEditAlbumItemsWithWiki(String albumId, Boolean hasAlbum, MallGoodsInfo wiki) {
        toEditAlbumItemsWithWiki(albumId, hasAlbum, wiki);
    }

    public static void openEditCollection(Activity context, long ideabookId, int requestCode, String pre_page, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        toEditCollection(context, ideabookId, requestCode, pre_page, fromAnalysisInfo, bookType);
    }

    public static void openEditFrequentlyReply(String pre, Activity activity, FrequentlyReplyInfo frequentlyReplyInfo, int requestCode) {
        toEditFrequentlyReply(pre, activity, frequentlyReplyInfo, requestCode);
    }

    public static void openEditPhotoList(String pre_page, Activity activity, ArrayList<PicEntity> photoList, int type, int index, String obj_id, int obj_type, int requestCode) {
        toEditPhotoList(pre_page, activity, photoList, type, index, obj_id, obj_type, requestCode);
    }

    public static void openEffectDetail(String pre_page, String id, String statSign) {
        toEffectDetail(pre_page, id, statSign);
    }

    public static void openEvaluateDetail(String pre_page, FromAnalysisInfo fromAnalysisInfo, String evaluationId, EvaluateType evaluateType, HZUserInfo userInfo, String merchantID, Activity activity, int requestCode) {
        toEvaluateDetail(pre_page, fromAnalysisInfo, evaluationId, evaluateType, userInfo, merchantID, activity, requestCode);
    }

    public static void openEvaluateEdit(String pre_page, EvaluateType evaluateType, String signStatus, String evaluationId, String uid, Activity activity, int requestCode, String statSign) {
        toEvaluateEdit(pre_page, evaluateType, signStatus, evaluationId, uid, activity, requestCode, statSign);
    }

    public static void openEvaluateList(String pre_page, ScoreInfo info, String uid, EvaluateType evaluateType, FromAnalysisInfo fromAnalysisInfo, boolean isFold, boolean showReplyAllHouse, boolean showArticleHead, int requestCode, Activity activity) {
        toEvaluateList(pre_page, info, uid, evaluateType, fromAnalysisInfo, isFold, showReplyAllHouse, showArticleHead, requestCode, activity);
    }

    public static void openExperienceDetail(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo) {
        // Forwards to toBlankDetail with empty sugg_tag and statSign.
        toBlankDetail(pre_page, blank_id, is_preview, fromAnalysisInfo);
    }

    public static void openExperienceDetailTag(String pre_page, String blank_id, boolean is_preview, String sugg_tag, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toBlankDetailWithSuggTag(pre_page, blank_id, is_preview, sugg_tag, fromAnalysisInfo, statSign);
    }

    public static void openExperienceDetailWithStat(String pre_page, String blank_id, boolean is_preview, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toBlankDetailWithStatSign(pre_page, blank_id, is_preview, fromAnalysisInfo, statSign);
    }

    public static void openExperienceList(final String pre_page, String gson, String keyword, String type, String search_type, String id, String statSign) {
        toExperienceList(pre_page, gson, keyword, type, search_type, id, statSign);
    }

    public static void openFavorite(Context ctx, int targetTab, Activity activity, int requestCode, int bookType) {
        toFavorite(ctx, targetTab, activity, requestCode, bookType);
    }

    public static void openFeaturedContentList(String uid) {
        toFeaturedContentList(uid);
    }

    public static void openFeedback(String pre_page, int isVIP, String feedbackCode, String statSign) {
        // Passes through the login gate in toFeedbackWithCode.
        toFeedbackWithCode(pre_page, isVIP, feedbackCode, statSign);
    }

    public static void openFeedbackList(String pre_page) {
        toFeedbackList(pre_page);
    }

    public static void openFeedbackVip(String pre_page, int isVIP) {
        // Ends in toFeedbackWithCode with empty feedback code and stat sign.
        toFeedback(pre_page, isVIP);
    }

    public static void openFilterArticle(String pre_page, HZUserInfo userInfo, String tag, ArrayList<UserCenterDesignerWorksTitle> tagList, String statSgin) {
        toFilterUserArticle(pre_page, userInfo, tag, tagList, statSgin);
    }

    public static void openFindAndMyCircleBrowsed(String pre_page, boolean browsed, String statSign) {
        toFindAndMyCircleBrowsed(pre_page, browsed, statSign);
    }

    public static void openFindAndMyCircleStat(String pre_page, String statSign) {
        toFindAndMyCircle(pre_page, statSign);
    }

    public static void openForResult(Activity activity, int resultCode) {
        // Forwards to the for-result user info settings.
        toSettingUserInfoForResult(activity, resultCode);
    }

    public static void openFrequentlyReplyList(String pre_page, Activity activity) {
        toFrequentlyReplyList(pre_page, activity);
    }

    public static void openFullScreenWeb(String pre_page, String url, Activity activity, int requestCode, String statSign) {
        toFullScreenWebWithStatSign(pre_page, url, activity, requestCode, statSign);
    }

    public static void openFullWebPageSimple(String pre_page, String url, Activity activity, int requestCode) {
        // Forwards to the normal-screen web page.
        toNormalWeb(pre_page, url, activity, requestCode);
    }

    public static void openGoodsList(String pre_page, String mainid, String obj_type, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {
        // Forwards to toAssociatedGoods.
        toAssociatedGoods(pre_page, mainid, obj_type, fromAnalysisInfo, counter);
    }

    public static void openGuide(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toGuideDetailWithStatSign(pre_page, guide_id, fromAnalysisInfo, statSign);
    }

    public static void openGuideDetail(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo) {
        toGuideDetail(pre_page, guide_id, fromAnalysisInfo);
    }

    public static void openGuideDetail(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toGuideDetailWithStatSign(pre_page, guide_id, fromAnalysisInfo, statSign);
    }

    public static void openGuideDetailFull(String pre_page, String guide_id, String sugg_tag, int position, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toGuideDetailFull(pre_page, guide_id, sugg_tag, position, fromAnalysisInfo, statSign);
    }

    public static void openGuideDetailTag(String pre_page, String guide_id, String sugg_tag, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toGuideDetailWithSuggTag(pre_page, guide_id, sugg_tag, fromAnalysisInfo, statSign);
    }

    public static void openGuideDetailWithStat(String pre_page, String guide_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toGuideDetailWithStatSign(pre_page, guide_id, fromAnalysisInfo, statSign);
    }

    public static void openHappeningMsg(String pre_page, String statSign, int noticeMsgType) {
        toHappeningMsg(pre_page, statSign, noticeMsgType);
    }

    public static void openHomepage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        // Ends in toHomepage with null home tab info.
        toHomepageWithKeyword(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory);
    }

    public static void openHomepage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory, String noticeType, String decorateId, HomePageInfo homePageInfo, String statSign) {
        toHomepage(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory, noticeType, decorateId, homePageInfo, statSign);
    }

    public static void openHomepageWithShare(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        toHomepageWithKeyword(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory);
    }

    public static void openHouseInfoCollection(String uid) {
        toHouseInfoCollection(uid);
    }

    public static void openIdeaBookDetail(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, Activity activity, int requestCode) {
        toIdeaBookDetail(pre_page, ideaBookInfo, userName, userAvatar, activity, requestCode);
    }

    public static void openIdeaBookDetailWithStat(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, Activity activity, int requestCode, String statSign) {
        toIdeaBookDetailWithStatSign(pre_page, ideaBookInfo, userName, userAvatar, activity, requestCode, statSign);
    }

    public static void openIdeaBookDetailWithUid(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String uid, Activity activity, int requestCode) {
        toIdeaBookDetailOfUser(pre_page, ideaBookInfo, userName, userAvatar, uid, activity, requestCode);
    }

    public static void openImageBrowser(String keyword, String pre_page, String statSign) {
        toImageBrowserList(keyword, pre_page, statSign);
    }

    public static void openImageBrowserMiddlePage(String id) {
        toImageBrowserMiddlePage(id);
    }

    public static void openKeepAccount() {
        // Opens the account page with input shown and no bill.
        toKeepAccountInput();
    }

    public static void openKeepAccountWithBill(Activity activity, String pre_page, DecorationTaskBill decorationTaskBill, int requestCode) {
        toKeepAccount(activity, pre_page, decorationTaskBill, requestCode);
    }

    public static void openLinkWith(String pre_page, String url) {
        // Ends at /webview/normalscreen with a plain start.
        toWeb(pre_page, url);
    }

    public static void openLiveReplay(String pre_page, int roomId, String statSign) {
        // Forwards to the replay start.
        toLiveLookBack(pre_page, roomId, statSign);
    }

    public static void openLiveRoomWithStat(String pre_page, int roomId, boolean createRoom, String statSign) {
        toLiveWithStatSign(pre_page, roomId, createRoom, statSign);
    }

    public static void openLogin() {
        // Opens login without clearing the task.
        toRegisterAndLogin();
    }

    public static void openLogin(Context activity, NavigationCallback callback, String statSign) {
        // Opens login clearing the task, with the callback.
        toRegisterAndLoginWithCallback(activity, callback, statSign);
    }

    public static void openMainPage(Context context, String pre_page, PublishShareInfo publishShareInfo, int tab, String gallery_keyword, boolean clearChatHistory) {
        toHomepageWithKeyword(context, pre_page, publishShareInfo, tab, gallery_keyword, clearChatHistory);
    }

    public static void openManagerHomeArticle(String pre_page, String statSign, Boolean isOnlyArticleList, String uid) {
        toManagerHomeArticle(pre_page, statSign, isOnlyArticleList, uid);
    }

    public static void openMergeDetails(String pre_page, String type) {
        // Forwards to toMsgComment, so type must not be null.
        toMsgComment(pre_page, type);
    }

    public static void openMultiSearch(String pre_page, String keyword, String from, int tab, MainSearchParams params) {
        // Ends in toSearchResultFull with empty extra fields.
        toSearchResult(pre_page, keyword, from, tab, params);
    }

    public static void openNewAttent(String pre_page, int tab, int meNewCount, int ideaNewCount) {
        toNewAttent(pre_page, tab, meNewCount, ideaNewCount);
    }

    public static void openNormalWeb(String pre_page, String url, Activity activity, int requestCode) {
        toNormalWeb(pre_page, url, activity, requestCode);
    }

    public static void openNormalWebWithStat(final String pre_page, String url, Activity activity, int requestCode, final String statSign) {
        toNormalWebWithStatSign(pre_page, url, activity, requestCode, statSign);
    }

    public static void openOfficialCollectionList(String uid) {
        toOfficialCollectionList(uid);
    }

    public static void openOnBoardingRecommUsers(String pre_page, final String pickPubbles, final int isSkip) {
        toOnboardingRecommendUsers(pre_page, pickPubbles, isSkip);
    }

    public static void openOnboarding(String pre_page, int requestCode, Context context, final String statSign) {
        toOnboarding(pre_page, requestCode, context, statSign);
    }

    public static void openOnboardingWeb(String pre_page, String url, Activity activity, int requestCode, String statSign) {
        toOnboardingWeb(pre_page, url, activity, requestCode, statSign);
    }

    public static void openPhotoDetail(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        toPhotoDetailWithStatSign(photoId, photoListInfo, isComm, pre_page, fromAnalysisInfo, statSign);
    }

    public static void openPhotoDetail(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, int position, String pre_page, FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        toPhotoDetailAt(photoId, photoListInfo, isComm, position, pre_page, fromAnalysisInfo, statSign);
    }

    public static void openPhotoDetailByComm(String photoId, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        toPhotoDetailSimple(photoId, isComm, pre_page, fromAnalysisInfo);
    }

    public static void openPhotoDetailDefault(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        toPhotoDetail(photoId, photoListInfo, isComm, pre_page, fromAnalysisInfo);
    }

    public static void openPhotoDetailNoPhoto(String photoId, String pin_id, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo) {
        toPhotoDetailById(photoId, pin_id, isComm, pre_page, fromAnalysisInfo);
    }

    public static void openPhotoDetailStat(String photoId, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        toPhotoDetailWithStatSign(photoId, photoListInfo, isComm, pre_page, fromAnalysisInfo, statSign);
    }

    public static void openPhotoDetailWithPin(String photoId, String pin_id, @NotNull PhotoListInfo photoListInfo, boolean isComm, String pre_page, FromAnalysisInfo fromAnalysisInfo, final String statSign) {
        toPhotoDetailWithPin(photoId, pin_id, photoListInfo, isComm, pre_page, fromAnalysisInfo, statSign);
    }

    public static void openPhotoPreview(String pre_page, ArrayList<LocalMedia> photoList, ArrayList<LocalMedia> selectPhotoList, ChoosePhotoEntryParams CPentryParams, int index, @NonNull Activity activity, int requestCode) {
        toPhotoPreview(pre_page, photoList, selectPhotoList, CPentryParams, index, activity, requestCode);
    }

    public static void openPreviewVideo(final String pre_page, VideoInfo data, Activity ctx, int requestCode) {
        toPreviewVideo(pre_page, data, ctx, requestCode);
    }

    public static void openPublicComment(String pre_page, String mainid, String nickName, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        toCommentPublishNoComment(pre_page, mainid, nickName, from_type, fromAnalysisInfo, cmtId);
    }

    public static void openPublish(Activity activity, String pre_page, boolean draftCanDelete, int requestCode) {
        // Forwards to the for-result draft list.
        toDraftListForResult(activity, pre_page, draftCanDelete, requestCode);
    }

    public static void openPublishBlank(String pre_page, String id, boolean can_save, Activity activity, int requestCode) {
        toPublishBlank(pre_page, id, can_save, activity, requestCode);
    }

    public static void openPublishBlankWithStat(final String pre_page, String id, boolean can_save, Activity activity, int requestCode, String statSign) {
        toPublishBlankWithStatSign(pre_page, id, can_save, activity, requestCode, statSign);
    }

    public static void openPublishNoteWithPermission(String pre_page, EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        // Forwards to toPublishNote, which requests storage permission first.
        toPublishNote(pre_page, entryParams, activity, fragment, requestCode);
    }

    public static void openPublishNoteWithStat(String pre_page, EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode, String statSign) {
        toPublishNoteWithStatSign(pre_page, entryParams, activity, fragment, requestCode, statSign);
    }

    public static void openQuickVideoList(String pre_page, ContentInfo contentInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickViewList(pre_page, contentInfo, currentTime, fromAnalysisInfo);
    }

    public static void openQuickVideoListDefault(String pre_page, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        // Ends in the quick-view list with currentTime -1.
        toVideoQuickView(pre_page, contentInfo, fromAnalysisInfo);
    }

    public static void openRecommendUsers(String pre_page, boolean canReturn, ArrayList<HZUserInfo> recommendUsers, String statSign) {
        toRecommendUsers(pre_page, canReturn, recommendUsers, statSign);
    }

    public static void openRegisterAndLogin() {
        toRegisterAndLogin();
    }

    public static void openRegisterAndLoginCallback(Context activity, NavigationCallback callback, String statSign) {
        toRegisterAndLoginWithCallback(activity, callback, statSign);
    }

    public static void openReplyPublish(String pre_page, String mainid, String cmtId, String targetCmtId, FromAnalysisInfo fromAnalysisInfo) {
        toReplyCommentPublish(pre_page, mainid, cmtId, targetCmtId, fromAnalysisInfo);
    }

    public static void openReport(String pre_page, String from, String cmt_id, boolean isWikiReportError) {
        toReport(pre_page, from, cmt_id, isWikiReportError);
    }

    public static void openSearchResult(String pre_page, Statistical s) {
        // Forwards to the tag search.
        toTagSearch(pre_page, s);
    }

    public static void openSearchResult(String pre_page, String keyword, String from, int tab, MainSearchParams params, String pre_search_key, String search_item, String statSign) {
        toSearchResultFull(pre_page, keyword, from, tab, params, pre_search_key, search_item, statSign);
    }

    public static void openSearchTab(String pre_page, int tab) {
        // Ends in toSearchInShop with an empty shop_id.
        toSearchWithTab(pre_page, tab);
    }

    public static void openSearchTags(Activity activity, final String pre, TabInfo tabInfo, int code, final String statSign) {
        toSearchTags(activity, pre, tabInfo, code, statSign);
    }

    public static void openSearchWithParams(String pre_page, int tab, MainSearchParams params) {
        toSearchWithParams(pre_page, tab, params);
    }

    public static void openSettingUserNick(String pre_page) {
        // Forwards to toEditNickname, which does nothing without a logged-in user.
        toEditNickname(pre_page);
    }

    // 分享图册：可编辑、可删除的图册在分享面板上另有编辑、删除
    public static void openShareAlbum(BaseLifeCycleWebActivity activity, WebView webView, ShareAlbumEntity album) {
        // The share payload is typed album with the album id as its value.
        ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
        shareInfoWithAna.type = "album";
        shareInfoWithAna.value = album.getAlbum_id();
        shareInfoWithAna.shareInfo = album.getShare_info();
        // titles and icons are parallel lists: entry i of one belongs to entry i of the other, so
        // they are added in pairs; an album allowing neither edit nor delete gives both lists
        // empty.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Integer> icons = new ArrayList<>();
        if (album.is_can_edit()) {
            titles.add(activity.getString(R.string.image_edit_pic));
            icons.add(R.drawable.ic_share_edit);
        }
        if (album.is_can_delete()) {
            titles.add(activity.getString(R.string.delete));
            icons.add(R.drawable.ic_share_delete);
        }
        ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna, titles, icons);
        // The code treats the clicked view's tag under R.id.tag_item as the icon's drawable id,
        // unboxed by the int cast; the edit icon opens the album info editor and any other tag is
        // handled as delete through the activity's delete view model. The dialog closes after
        // either.
        dialog.setOnOperationClickListener(v -> {
            if ((int) v.getTag(R.id.tag_item) == R.drawable.ic_share_edit) {
                toEditAlbumInfo(album.getAlbum_id());
            } else {
                activity.getDeleteViewModel().deleteAlbum(album.getAlbum_id());
            }
            dialog.dismiss();
        });
        // Shown on the activity's support fragment manager with the class simple name as its tag.
        dialog.show(activity.getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
    }

    // 网络诊断（加载失败页的"检测网络"）
    public static void toNetworkDetect() {
        // Starts the activity by class name with a plain Intent instead of ARouter; NEW_TASK is
        // needed because the start comes from the application context, which has no task of its
        // own.
        Intent intent = new Intent().setClassName(JApplication.getInstance(), "com.lorroro.m.ui.debug.DetectNetActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        JApplication.getInstance().startActivity(intent);
    }

    public static void openShareSnapshot(String pre_page, ShareInfoWithAna shareInfo) {
        // Forwards to toShareSnapshot.
        toShareSnapshot(pre_page, shareInfo);
    }

    public static void openSinaQqReturn() {
        toShareReturn();
    }

    public static void openSpecialDetail(String pre_page, String special_id, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        toSpecialDetail(pre_page, special_id, fromAnalysisInfo, statSign);
    }

    public static void openSpecialHouseDetail(String mHouseInfo, String pre_page, String statSign) {
        toSpecialHouseDetail(mHouseInfo, pre_page, statSign);
    }

    public static void openSpecialList(String pre_page, String statSign) {
        toSpecialTopicList(pre_page, statSign);
    }

    /**
     * Forwards to the splash route with the link.
     */
    public static void openSplash(String pre_page, String link) {
        toSplashWithLink(pre_page, link);
    }

    public static void openSystemMerge(String pre_page, NoticeAllBean info) {
        toSystemMerge(pre_page, info);
    }

    public static void openSystemMsg(String pre_page, String type, String statSign) {
        toSystemMsg(pre_page, type, statSign);
    }

    /**
     * Forwards to the user content search.
     */
    public static void openTab(String pre_page, String userid, String userName, String keyword) {
        toSearchUserContent(pre_page, userid, userName, keyword);
    }

    /**
     * Forwards to the tag search.
     */
    public static void openTagSearch(String pre_page, Statistical s) {
        toTagSearch(pre_page, s);
    }

    public static void openTalkDetail(String pre_page, String qId, String keyword, String params, FromAnalysisInfo fromAnalysisInfo) {
        toTopicDetail(pre_page, qId, keyword, params, fromAnalysisInfo);
    }

    /**
     * s must be non-null.
     */
    public static void openTalkDetailFromStat(String pre_page, Statistical s) {
        toTopicDetailByStatistical(pre_page, s);
    }

    public static void openTaskDiary(String pre_page, String taskListId, boolean editable) {
        toDecorationTaskDiary(pre_page, taskListId, editable);
    }

    public static void openTaskDiaryWithStat(String pre_page, String taskListId, boolean editable, String statSign) {
        toDecorationTaskDiaryWithStatSign(pre_page, taskListId, editable, statSign);
    }

    public static void openTodayRecommend(String pre_page, String beginDate, boolean hideTitleBar) {
        toTodayRecommend(pre_page, beginDate, hideTitleBar);
    }

    /**
     * Forwards with the caller's params.
     */
    public static void openTopicDetail(String pre_page, String qId, String keyword, String params, FromAnalysisInfo fromAnalysisInfo) {
        toTopicDetail(pre_page, qId, keyword, params, fromAnalysisInfo);
    }

    public static void openTopicRelaGoods(Activity activity, String pre_page, TopicInfo topic_info, String objId, String objType, int wikiNum, int requestCode) {
        toTopicRelaGoods(activity, pre_page, topic_info, objId, objType, wikiNum, requestCode);
    }

    public static void openTopicSearchWithStat(String pre_page, String keyword, String from, String statSign) {
        toSearchTopic(pre_page, keyword, from, statSign);
    }

    public static void openTrimVideo(String pre_page, ChoosePhotoEntryParams CPentryParams, LocalMedia data, Activity ctx, int requestCode) {
        toTrimVideo(pre_page, CPentryParams, data, ctx, requestCode);
    }

    public static void openUserAnswerList(final String pre_page, HZUserInfo userInfo, String count, int searchType) {
        toUserAnswerList(pre_page, userInfo, count, searchType);
    }

    public static void openUserAnswerTab(String pre_page) {
        toUserAnswerTab(pre_page);
    }

    public static void openUserArticleList(String pre_page, HZUserInfo userInfo, String count, int searchType, int articleType, String uid) {
        toUserArticleList(pre_page, userInfo, count, searchType, articleType, uid);
    }

    /**
     * Forwards with an empty keyword.
     */
    public static void openUserCenter(String userId, String pre_page, String obj_id, String obj_type, FromAnalysisInfo fromAnalysisInfo) {
        toUserCenter(userId, pre_page, obj_id, obj_type, fromAnalysisInfo);
    }

    /**
     * Forwards with the caller's keyword.
     */
    public static void openUserCenter(String userId, String pre_page, String obj_id, String obj_type, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        toUserCenterWithKeyword(userId, pre_page, obj_id, obj_type, keyword, fromAnalysisInfo);
    }

    public static void openUserCenterWithParams(String userId, String pre_page, String obj_id, String obj_type, FromAnalysisInfo fromAnalysisInfo) {
        toUserCenter(userId, pre_page, obj_id, obj_type, fromAnalysisInfo);
    }

    public static void openUserFavorites(String pre_page, int tab, int sumCollectNum, String uid) {
        toUserFavorites(pre_page, tab, sumCollectNum, uid);
    }

    public static void openUserIdeaBook(String pre_page, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String uid, Activity activity, int requestCode) {
        toIdeaBookDetailOfUser(pre_page, ideaBookInfo, userName, userAvatar, uid, activity, requestCode);
    }

    public static void openUserInfoSetting(boolean isAutoCloseFillInInfo, boolean isAutoOpenSetAddressPager) {
        toUserInfoSetting(isAutoCloseFillInInfo, isAutoOpenSetAddressPager);
    }

    /**
     * Forwards to toUserPhotoList, which does nothing for a null userInfo.
     */
    public static void openUserPhotoList(String pre_page, HZUserInfo userInfo, String count, int searchType) {
        toUserPhotoList(pre_page, userInfo, count, searchType);
    }

    public static void openUserPhotoTab(final String pre_page) {
        toUserPhotoTab(pre_page);
    }

    /**
     * Forwards to toSettingUserInfo.
     */
    public static void openUserSettingInfo(boolean onlyDesignerInfo, String statSign, String pre_page) {
        toSettingUserInfo(onlyDesignerInfo, statSign, pre_page);
    }

    public static void openUserWikiList(String uid) {
        toUserWikiList(uid);
    }

    public static void openVideo(String pre_page, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickView(pre_page, contentInfo, fromAnalysisInfo);
    }

    public static void openVideoCover(String pre_page, LocalMedia data, VideoCover cover, Activity ctx, int requestCode) {
        toVideoCover(pre_page, data, cover, ctx, requestCode);
    }

    public static void openVideoDetail(String pre_page, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickView(pre_page, contentInfo, fromAnalysisInfo);
    }

    public static void openVideoQuickView(String pre_page, ContentInfo contentInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickViewList(pre_page, contentInfo, currentTime, fromAnalysisInfo);
    }

    /**
     * Forwards to the photo-based quick-view list.
     */
    public static void openVideoQuickView(String pre_page, PhotoListInfo photoListInfo, int currentTime, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickViewListByPhoto(pre_page, photoListInfo, currentTime, fromAnalysisInfo);
    }

    public static void openVideoQuickViewDefault(String pre_page, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        toVideoQuickView(pre_page, contentInfo, fromAnalysisInfo);
    }

    /**
     * isShowAddPager must not be null.
     */
    public static void openVirtualPhoneManage(String statSign, Boolean isShowAddPager) {
        toVirtualPhoneManage(statSign, isShowAddPager);
    }

    public static void openVisitorList() {
        toVisitorList();
    }

    /**
     * Ends at /webview/normalscreen with a plain start.
     */
    public static void openWebPage(String pre_page, String url) {
        toWeb(pre_page, url);
    }

    public static void openWikiCollectList(String uid, int tabIndex) {
        toCollectWikiList(uid, tabIndex);
    }

    public static void openWikiDetail(String pre_page, String wikiId, FromAnalysisInfo fromAnalysisInfo) {
        toWikiDetail(pre_page, wikiId, fromAnalysisInfo);
    }

    public static void openWikiDetail(String pre_page, String wikiId, FromAnalysisInfo fromAnalysisInfo, Context context) {
        toWikiDetailWithContext(pre_page, wikiId, fromAnalysisInfo, context);
    }

    /**
     * Forwards to toWikiDetailWithContext.
     */
    public static void openWikiDetailWithContext(String pre_page, String wikiId, FromAnalysisInfo fromAnalysisInfo, Context context) {
        toWikiDetailWithContext(pre_page, wikiId, fromAnalysisInfo, context);
    }

    public static void openWikiDialog(MallGoodsInfo wikiInfo, String actFrom, String contentId, String statSign) {
        toWikiDialog(wikiInfo, actFrom, contentId, statSign);
    }

    public static void openWikiExplore(String pre_page, String statSign) {
        toWikiExplore(pre_page, statSign);
    }

    /**
     * Forwards to the wiki-or-link choice.
     */
    public static void openWikiOrLink(String pre_page, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        toWikiDetailOrLink(pre_page, wikiId, link, fromAnalysisInfo);
    }

    /**
     * Returns goLoginIfNeeded's result.
     */
    public static boolean redirectIfNotLoggedIn() {
        return goLoginIfNeeded();
    }

    public static void report(String pre_page, String from, String cmt_id, boolean isWikiReportError) {
        toReport(pre_page, from, cmt_id, isWikiReportError);
    }

    /**
     * Forwards to toCommentPublish.
     */
    public static void routeComment(String pre_page, String mainid, boolean is_comm, String from_type, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        toCommentPublish(pre_page, mainid, is_comm, from_type, fromAnalysisInfo, cmtId);
    }

    /**
     * Forwards to toUserCenter.
     */
    public static void routeUser(String userId, String pre_page, String obj_id, String obj_type, FromAnalysisInfo fromAnalysisInfo) {
        toUserCenter(userId, pre_page, obj_id, obj_type, fromAnalysisInfo);
    }

    /**
     * Forwards to toEvaluateEdit.
     */
    public static void toEditEvaluate(String pre_page, EvaluateType evaluateType, String signStatus, String evaluationId, String uid, Activity activity, int requestCode, String statSign) {
        toEvaluateEdit(pre_page, evaluateType, signStatus, evaluationId, uid, activity, requestCode, statSign);
    }

    /**
     * Ends at /webview/normalscreen with a plain start.
     */
    public static void toWebPage(String pre_page, String url) {
        toWeb(pre_page, url);
    }

    /**
     * Forwards with null params.
     */
    public static void openTopicDetail(String pre_page, String qId, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        toTopicDetail(pre_page, qId, keyword, null, fromAnalysisInfo);
    }

    /**
     * Forwards with null params.
     */
    public static void openTopic(String pre_page, String qId, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        toTopicDetail(pre_page, qId, keyword, null, fromAnalysisInfo);
    }

    /**
     * Forwards to the topic detail with null params.
     */
    public static void openUserDetail(String pre_page, String qId, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        toTopicDetail(pre_page, qId, keyword, null, fromAnalysisInfo);
    }

    /**
     * Forwards from the resumed activity with null home tab info.
     */
    public static void openHomepageTab(String pre_page, int tab) {
        toHomepageWithTab(JApplication.getInstance().getResumedActivity(), pre_page, tab, null);
    }

    /**
     * Ends at the homepage with tab index 3.
     */
    public static void openHomepageDefault(String pre_page) {
        toHomeMessageTab(pre_page);
    }
}
