package com.lorroro.m.router;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.entity.EvaluateDesignerInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IdeaBookInfo;
import com.lorroro.m.entity.LookPhotoEntity;
import com.entity.MainSearchParams;
import com.lorroro.m.entity.MallGoodsInfo;
import com.entity.ShareInfoWithAna;
import com.lorroro.m.entity.Statistical;
import com.lorroro.m.entity.UserTabInfo;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.ToastUtil;
import com.orhanobut.logger.Logger;

import java.util.Iterator;
import java.util.List;

/**
 * @Description: 内部链接跳转
 */
public class InteriorRouter {
    /**
     * Public, non-final tag used as the Logger tag by isBackground and isShow.
     */
    public static String TAG = "InteriorRouter";
    /**
     * Prefix for links whose remainder is a Base64-encoded link; checkLink strips it and routes
     * the decoded text.
     */
    private static final String HHZ_BASE64_SCHEMA = "hhzb://";

    public static boolean checkLink(Context context, String link, String pre_page, FromAnalysisInfo fromAnalysisInfo, HZUserInfo hzUserInfo) {
        if (link != null && link.startsWith(HHZ_BASE64_SCHEMA)) {
            String hhzbUrl = link.substring(HHZ_BASE64_SCHEMA.length());
            // The bytes become a String in the platform default charset; malformed Base64 makes
            // Base64.decode throw IllegalArgumentException out of this method.
            String decodeUrl = new String(Base64.decode(hhzbUrl, Base64.NO_WRAP));
            return checkLink(context, decodeUrl, pre_page, fromAnalysisInfo, hzUserInfo);
        }
        // An empty instance stands in so that branches such as tagtogether_phototag and search-tag
        // can assign its from field; when the caller passes an instance, those branches change the
        // caller's object.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        // The bare scheme has no route, so it is reported as not handled instead of reaching the
        // unknown-link toast at the end.
        if (TextUtils.equals(link, "hhz://")) {
            return false;
        }

        String url = link.substring(link.lastIndexOf(":") + 1);
        if (link.contains("{")) {
            url = link.substring(link.indexOf(":", 5) + 1);
        }

        //***********************首页相关************************
        //首页
        if (link.contains("hhz://index")) {
            // Outside the foreground the app goes through the logo screen; otherwise the home page
            // opens at tab index 0 with context's class name as source.
            if (isBackground(context)) {
                RouterBase.toLogo(context.getClass().getSimpleName(), "");
            } else {
                RouterBase.toHomePage(context, context.getClass().getSimpleName(), null, 0, "", false);
            }
            return true;
        }
        //图片详情
        if (link.contains("hhz://photo:")) {
            RouterBase.toPhoto(url, null, false, pre_page, fromAnalysisInfo);
            return true;
        }
        //个人中心首页
        if (link.contains("hhz://user:") && !link.contains("hhz://user_")) {
            RouterBase.toUserCenter(url, pre_page, null, null, fromAnalysisInfo);
            return true;
        }
        //列表 --- find帖page
        if (link.contains("hhz://shaijia_fiterparams:")) {
            RouterBase.toSpecialHouse(url, pre_page);
            return true;
        }
        //文章详情
        if (link.contains("hhz://article:")) {
            RouterBase.toArticleDetail(pre_page, null, url, fromAnalysisInfo, false);
            return true;
        }
        //攻略详情
        if (link.contains("hhz://strategy:")) {
            // The strategy and experience links open the same screen and differ only in the fourth
            // argument, "1" versus "2".
            RouterBase.toExperience(pre_page, url, null, "1", "", "");
            return true;
        }
        if (link.contains("hhz://experience:")) {
            RouterBase.toExperience(pre_page, url, null, "2", "", "");
            return true;
        }
        //网页
        if (link.contains("hhz://url:")) {
            url = link.substring(link.indexOf("hhz://url:") + "hhz://url:".length());
            if (url.startsWith("//")) {
                url = "http:" + url;
            }
            RouterBase.toWebAction(pre_page, url);
            return true;
        }

        //网页
        if (link.contains("hhz://urlb:")) {
            // The urlb and urlf links carry a Base64 payload that is decoded and opened as given;
            // urlb goes to the web screen and urlf to the mall web screen.
            String result = new String(Base64.decode(url, Base64.NO_WRAP));
            RouterBase.toWebAction(pre_page, result);
            return true;
        }
        if (link.contains("hhz://needLogin:")) {
            // This follows the pattern of every login-gated branch in this method: the target is
            // used only when preLogin returns false. Otherwise the method still returns true and
            // routes nothing.
            if (!RouterBase.preLogin(new LoginEntryParams().setFrom("link"))) {
                String result = new String(Base64.decode(url, Base64.NO_WRAP));
                // The payload is itself a Base64-encoded link, routed recursively with the same
                // arguments, so its result becomes this call's result.
                return checkLink(context, result, pre_page, fromAnalysisInfo, hzUserInfo);
            }
            return true;
        }

        //商城网页
        if (link.contains("hhz://urlf:")) {
            String result = new String(Base64.decode(url, Base64.NO_WRAP));
            RouterBase.toMallWeb(pre_page, result, null, 0);
            return true;
        }
        //话题详情
        if (link.contains("hhz://topic_detail:")) {
            if (TextUtils.equals(url, "{")) {
                return false;
            }
            RouterBase.toTalkDetail(pre_page, null, url, fromAnalysisInfo);
            return true;
        }
        //问答详情
        if (link.contains("hhz://answer:")) {
            RouterBase.toAnswerDetail(pre_page, url, false, null, fromAnalysisInfo, null);
            return true;
        }
        //找设计师
        if (link.contains("hhz://designer:")) {
            if (!RouterBase.preLogin(new LoginEntryParams().setFrom("find_designer"))) {
                RouterBase.toFindDesigner(pre_page, url);
            }
            return true;
        }
        //活动页
        if (link.contains("hhz://event")) {

            RouterBase.toFunActivity(pre_page);
            return true;
        }

        //举报页
        if (link.contains("hhz://report:")) {
            // The report screen receives the id prefixed with "report_id:".
            RouterBase.toReport(pre_page, "report_id:" + url, "", false);
            return true;
        }
        //个人中心用户文章最热列表
        if (link.contains("hhz://user_article_hot:")) {
            // The four user article and log list links share one method. The fourth argument is 1
            // for the _hot links and 2 for the _new links. The fifth is 0 for the article links
            // and 1 for the blank links.
            RouterBase.toUserCenterArtcleList(pre_page, null, "", 1, 0, url);
            return true;
        }
        //个人中心用户文章最新列表
        if (link.contains("hhz://user_article_new:")) {
            RouterBase.toUserCenterArtcleList(pre_page, null, "", 2, 0, url);
            return true;
        }
        //个人中心用户日志最热列表
        if (link.contains("hhz://user_blank_hot:")) {
            RouterBase.toUserCenterArtcleList(pre_page, null, "", 1, 1, url);
            return true;
        }
        //个人中心用户日志最新列表
        if (link.contains("hhz://user_blank_new:")) {
            RouterBase.toUserCenterArtcleList(pre_page, null, "", 2, 1, url);
            return true;
        }
        //个人中心用户图片列表最热列表
        if (link.contains("hhz://user_photo_hot:")) {
            // Only uid is filled in on the HZUserInfo passed on; the photo and answer lists
            // likewise take 1 for _hot and 2 for _new.
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = url;
            RouterBase.toUserCenterPhotoList(pre_page, userInfo, null, 1);
            return true;
        }
        //个人中心用户图片列表最新列表
        if (link.contains("hhz://user_photo_new:")) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = url;
            RouterBase.toUserCenterPhotoList(pre_page, userInfo, null, 2);
            return true;
        }
        //个人中心用户回答最热列表
        if (link.contains("hhz://user_answer_hot:")) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = url;
            RouterBase.toUserCenterAnswerList(pre_page, userInfo, null, 1);
            return true;
        }
        //个人中心用户回答最新列表
        if (link.contains("hhz://user_answer_new:")) {
            HZUserInfo userInfo = new HZUserInfo();
            userInfo.uid = url;
            RouterBase.toUserCenterAnswerList(pre_page, userInfo, null, 2);
            return true;
        }
        //指南文章列表
        if (link.contains("hhz://hhz_guide")) {
            try {
                RouterBase.toUserCenterArtcleList(pre_page, null, null, Integer.parseInt(url), 2, "");
            } catch (NumberFormatException e) {
                ToastUtil.show(context, "该链接不存在");
            }
            return true;
        }
        //专题列表
        if (link.contains("hhz://speciaIItem_list")) {
            RouterBase.toSpecialTopicList(pre_page);
            return true;
        }
        //专题详情
        if (link.contains("hhz://specialItem:")) {
            RouterBase.toSpecialItemAcivity(pre_page, url, fromAnalysisInfo);
            return true;
        }
        //攻略推荐标签
        if (link.contains("hhz://tagtogether_phototag:")) {
            // is_vaild is "0" here and "1" for tagtogether_tag; this branch also overwrites from
            // with "guideTags".
            Statistical statistical = new Statistical();
            statistical.is_vaild = "0";
            statistical.keyword = url;
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            statistical.fromAnalysisInfo.from = "guideTags";
            RouterBase.toTagSearch(pre_page, statistical);
            return true;
        }
        //标签搜索
        if (link.contains("hhz://tagtogether_tag:")) {
            Statistical statistical = new Statistical();
            statistical.is_vaild = "1";
            statistical.keyword = url;
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            RouterBase.toTagSearch(pre_page, statistical);
            return true;
        }
        //灵感集详情
        if (link.contains("hhz://ideabook:")) {
            IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
            // The id must parse as a long; otherwise Long.parseLong throws NumberFormatException
            // out of this method.
            ideaBookInfo.ideabook_id = Long.parseLong(url);
            RouterBase.toIdeaBookDetail(pre_page, ideaBookInfo, "", "", null, 0);
            return true;
        }
        //每日推荐
        if (link.contains("hhz://recommend-photos:")) {
            // A payload of at least ten characters other than "today" is passed through. An empty
            // payload, "today" or anything shorter opens the screen with "".
            if (!TextUtils.isEmpty(url) && !TextUtils.equals(url, "today") && url.length() >= 10) {
                RouterBase.toTodayRecommend(pre_page, url, false);
            } else {
                RouterBase.toTodayRecommend(pre_page, "", false);
            }
            return true;
        }
        //日志详情
        if (link.contains("hhz://blank:")) {
            RouterBase.toExpericeArticleDetail(pre_page, url, false, fromAnalysisInfo);
            return true;
        }
        if (link.contains("hhz://photo-add:")) {
            // The photo-add, article-add and blank-add links share the same login prompt text,
            // real-name flag and "for_create" source.
            if (!RouterBase.preLogin(new LoginEntryParams()
                                             .setText(context.getString(R.string.guest_login_publish_title))
                                             .setReal_name(1)
                                             .setFrom("for_create"))) {
                PublishNoteActivity.EntryParams entryParams = new PublishNoteActivity.EntryParams();
                // Casts context to Activity, so this link needs an Activity context.
                RouterBase.toPublishNote(context.getClass().getSimpleName(), entryParams, (Activity) context, -1);
            }
            return true;
        }
        if (link.contains("hhz://article-add:")) {
            if (!RouterBase.preLogin(new LoginEntryParams()
                                             .setText(context.getString(R.string.guest_login_publish_title))
                                             .setReal_name(1)
                                             .setFrom("for_create"))) {
                RouterBase.toInitHouseInfo(pre_page, null, 0, null, 0);
            }
            return true;
        }
        if (link.contains("hhz://blank-add:")) {
            if (!RouterBase.preLogin(new LoginEntryParams()
                                             .setText(context.getString(R.string.guest_login_publish_title))
                                             .setReal_name(1)
                                             .setFrom("for_create"))) {
                RouterBase.toPublishExperienceArticle(pre_page, "", true, null, 0);
            }
            return true;
        }
        if (link.contains("hhz://tagtogether_guidetag:")) {
            RouterBase.toRelaArticle(pre_page, url);
            return true;
        }
        if (link.contains("hhz://guide:")) {
            RouterBase.toLiveGuideDetails(pre_page, url, fromAnalysisInfo);
            return true;
        }
        //商城tab
        if (link.contains("hhz://mall_tab")) {
            // The home page opens at tab index 1 here. The message links below use index 3 plus an
            // extra code, with message_system and plain message: links sharing "1010".
            RouterBase.toHomePage(context, pre_page, null, 1, "", false);
            return true;
        }
        //消息-系统消息
        if (link.contains("hhz://message_system")) {
            RouterBase.toHomePage(context, pre_page, null, 3, "", false, "1010");
            return true;
        }
        //消息-提醒消息
        if (link.contains("hhz://message_notice")) {
            RouterBase.toHomePage(context, pre_page, null, 3, "", false, "1020");
            return true;
        }
        if (link.contains("hhz://message:")) {
            RouterBase.toHomePage(context, pre_page, null, 3, "", false, "1010");
            return true;
        }
        if (link.contains("hhz://topic_search")) {
            RouterBase.toSearchTopic(pre_page, url, "");
            return true;
        }
        if (link.contains("hhz://topic:")) {
            RouterBase.toChannelTopic(pre_page, url);
            return true;
        }
        if (link.contains("hhz://complain:")) {
            RouterBase.toFeedbackListActivity(pre_page);
            return true;
        }
        if (link.contains("hhz://feedback_dialog")) {
            RouterBase.toFeedbackActivity(pre_page, "");
            return true;
        }
        if (link.contains("hhz://article_search:")) {
            RouterBase.toSearchAllHouse(pre_page, url, "");
            return true;
        }
        if (link.contains("hhz://activity_list")) {
            RouterBase.toActivityList(pre_page);
            return true;
        }
        if (link.contains("hhz://user_emblem")) {
            // Opens the emblem wall for the uid in the payload.
            RouterBase.toEmblemWall(pre_page, url);
            return true;
        }
        if (link.contains("hhz://my_emblem") && !link.contains("hhz://my_emblem_manager")) {
            // Opens the same wall as user_emblem, but for the current user's uid from the user
            // cache. The exclusion leaves my_emblem_manager links for the next branch.
            RouterBase.toEmblemWall(pre_page, JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
            return true;
        }
        if (link.contains("hhz://my_emblem_manager")) {
            RouterBase.toEmblemManager(pre_page);
            return true;
        }
        if (link.contains("hhz://cross_out_account")) {
            RouterBase.toCrossOut(pre_page);
            return true;
        }
        if (link.contains("hhz://bind_phone")) {
            // 我的 --- 账号管理 --- 绑定手机
            RouteNavigator.toBindPhone(0, null);
            return true;
        }
        if (link.contains("hhz://photo-large:")) {
            if (hzUserInfo != null && hzUserInfo.is_watermarking == 1) {
                ImgActivity.LaunchImgActivity(context, "http://" + url, hzUserInfo.nick);
            } else {
                ImgActivity.LaunchImgActivity(context, "http://" + url);
            }
            return true;
        }
        if (link.contains("hhz://search-tag:")) {
            // from is set on the FromAnalysisInfo before the Statistical takes it, so the tag
            // search sees "innerLink".
            fromAnalysisInfo.from = "innerLink";
            Statistical statistical = new Statistical();
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            statistical.keyword = url;
            RouterBase.toTagSearch(pre_page, statistical);
            return true;
        }
        if (link.contains("hhz://comment-list-guide:")) {
            RouterBase.toPublishComment(pre_page, url, false, "15", fromAnalysisInfo, null);
            return true;
        }
        if (link.contains("hhz://im_msg")) {
            RouterBase.toMsgSum(context.getClass().getSimpleName());
            return true;
        }
        if (link.contains("hhz://message_happening")) {
            RouterBase.toMsgHapping(pre_page);
            return true;
        }
        if (link.contains("hhz://relogin")) { // 退出登录后回到首页
            // Sign-out happens before navigating home, and the home page opens at tab 0 with
            // context's class name as source.
            ReLoginUtils.signOut(context);
            RouterBase.toHomePage(context, context.getClass().getSimpleName(), null, 0, "", false);
            return true;
        }
        if (link.contains("hhz://recommend_user")) { // 跳转到推荐用户页
            RouterBase.toRecommendUsers(context.getClass().getSimpleName(), true, null);
            return true;
        }
        // 跳转到所有分类
        if (link.contains("hhz://mall_allcategory")) {
            // Gson returns null for an empty payload, which selects category 0. fromJson is
            // outside any try, so malformed JSON throws from this method.
            Gson gson = new Gson();
            CategoryListActivity.EntryParams entryParams = gson.fromJson(url, CategoryListActivity.EntryParams.class);
            if (TextUtils.isEmpty(url) || entryParams == null) {
                RouterBase.toMallAllCategory(context.getClass().getSimpleName(), 0);
            } else {
                RouterBase.toMallAllCategory(context.getClass().getSimpleName(), entryParams.category_id);
            }
            return true;
        }
        if (link.contains("hhz://user_follow_list")) { // 关注-用户页
            Gson gson = new Gson();
            UserTabInfo userTabInfo = null;
            // Parse errors are swallowed; with no parsed value nothing opens, but the link still
            // counts as handled.
            try {
                userTabInfo = gson.fromJson(url, UserTabInfo.class);
            } catch (Exception e) {

            }
            if (userTabInfo != null) {
                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = userTabInfo.uid;
                // A tab of 0 is passed as true and any other tab as false.
                RouterBase.toAttentionAndFansList(context.getClass().getSimpleName(), userInfo, userTabInfo.tab == 0, false);
            }
            return true;
        }
        if (link.contains("hhz://user_detail")) { // 用户个人中心
            Gson gson = new Gson();
            UserTabInfo userTabInfo = null;
            try {
                userTabInfo = gson.fromJson(url, UserTabInfo.class);
            } catch (Exception e) {

            }
            if (userTabInfo != null) {
                // uid and tab from the JSON payload go to the user center; parse failures are
                // ignored as in user_follow_list.
                RouterBase.toUserCenter(userTabInfo.uid, context.getClass().getSimpleName(), null, null, userTabInfo.tab, fromAnalysisInfo);
            }
            return true;
        }
        if (link.contains("hhz://decorate_node")) { // 跳转到一级节点页
            // An empty payload opens nothing but still returns true.
            if (!TextUtils.isEmpty(url)) {
                RouterBase.toDecorationNode(context.getClass().getSimpleName(), url);
            }
            return true;
        }
        if (link.contains("hhz://recommend_form")) { // 跳转到推荐表单
            RouterBase.toDemandDecorationInfo(context.getClass().getSimpleName());
            return true;
        }

        if (link.contains("hhz://decorate_photo:")) { // 跳转到节点下美图列表
            RouterBase.toDecorationNodePhotoList(context.getClass().getSimpleName(), url);
            return true;
        }

        if (link.contains("hhz://decorate_sitem:")) { // 跳转到节点下专辑列表
            RouterBase.toDecorationNodeSubjectList(context.getClass().getSimpleName(), url);
            return true;
        }

        if (link.contains("hhz://decorate_guide:")) { // 跳转到节点下指南列表
            RouterBase.toDecorationNodeGuideList(context.getClass().getSimpleName(), url);
            return true;
        }

        if (link.contains("hhz://decorate_common_blank:")) { // 跳转到节点下装修日志列表
            // Common and expert blank lists share one method, with 1 for the common link and 2 for
            // the expert link.
            RouterBase.toDecorationNodeBlankList(context.getClass().getSimpleName(), url, 1);
            return true;
        }

        if (link.contains("hhz://decorate_expert_blank:")) { // 跳转到节点下专家日志列表
            RouterBase.toDecorationNodeBlankList(context.getClass().getSimpleName(), url, 2);
            return true;
        }

        if (link.contains("hhz://decorate_article:")) { // 跳转到节点下经验方案列表
            RouterBase.toDecorationNodeAllHouseList(context.getClass().getSimpleName(), url);
            return true;
        }

        if (link.contains("hhz://my_decoration_info")) { // 跳转到我的[我要装修]
            // The current user from the cache is passed with "user_manager" as the last argument.
            RouterBase.toDecorationInfo(context.getClass().getSimpleName(), null, JApplication.getInstance().getCurrentUserCache().getCurrentUser(), null, "user_manager");
            return true;
        }
        if (link.contains("hhz://share_recommend_app")) { // 推荐应用
            // Only a logged-in user gets the share board; for a guest the link is consumed with no
            // visible effect.
            if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.type = "app";
                shareInfoWithAna.value = JApplication.getInstance().getCurrentUserCache().getCurrentUserUid();
                shareInfoWithAna.shareInfo = HHZAccountKitKt.currentUserInfo().share_info;

                ShareBoardDialog dialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                // The dialog is shown through the support fragment manager, so context must be an
                // AppCompatActivity here.
                dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
            return true;
        }
        if (link.contains("hhz://setting_userinfo")) { // 跳转到[设置-个人信息设置]
            RouterBase.toUserInfoSetting(context.getClass().getSimpleName(), true, false, false);
            return true;
        }
        if (link.contains("hhz://personal_integral")) {// 跳转到我的积分
            RouterBase.toMyPointsInfo(context.getClass().getSimpleName());
            return true;
        }
        if (link.contains("hhz://bind_phone")) {
            // 我的 --- 账号管理 --- 绑定手机
            RouteNavigator.toBindPhone(0, null);
            return true;
        }
        if (link.contains("hhz://mall_category_goods_list:")) {
            Gson gson = new Gson();
            CategoryListActivity.EntryParams entryParams = gson.fromJson(url, CategoryListActivity.EntryParams.class);
            RouterBase.toCategoryList(context.getClass().getSimpleName(), entryParams);
            return true;
        }
        if (link.contains("hhz://mall_shop_goods_list:")) {
            Gson gson = new Gson();
            GoodsListEntryParams entryParams = gson.fromJson(url, GoodsListEntryParams.class);
            // List type 1 is set on the parsed params; the activity goods list further down sets
            // listType to 3 instead.
            entryParams.setListType(1);
            RouterBase.toMallShopGoodsList(context.getClass().getSimpleName(), entryParams);
            return true;
        }
        if (link.contains("hhz://mall_goods_id:")) {
            RouterBase.toMallGoodsDetail(pre_page, url, fromAnalysisInfo);
            return true;
        }
        if (link.contains("hhz://mall_goods_detail:")) {
            Gson gson = new Gson();
            MallGoodsInfo mallGoodsInfo = gson.fromJson(url, MallGoodsInfo.class);
            // id and activity_type come from the JSON payload, and the source page is context's
            // class name rather than pre_page.
            RouterBase.toMallGoodsDetail(context.getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.activity_type, fromAnalysisInfo);
            return true;
        }
        if (link.contains("hhz://mall_order_list:")) {
            // An empty payload selects index 0; otherwise the payload must be an integer or
            // Integer.parseInt throws.
            if (TextUtils.isEmpty(url)) {
                RouterBase.toOrderList(pre_page, 0, fromAnalysisInfo);
            } else {
                RouterBase.toOrderList(pre_page, Integer.parseInt(url), fromAnalysisInfo);
            }
            return true;
        }
        if (link.contains("hhz://mall_order_id:")) {
            RouterBase.toOrderDetail(pre_page, url, fromAnalysisInfo, null, 0);
            return true;
        }
        if (link.contains("hhz://look_photo_keyword:")) {
            Gson gson = new Gson();
            LookPhotoEntity entity = null;
            try {
                entity = gson.fromJson(url, LookPhotoEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On a parse failure or an empty payload, the photo list opens with an empty keyword
            // and user type.
            if (entity == null) {
                RouterBase.toPhotoList("", "", pre_page);
            } else {
                RouterBase.toPhotoList(entity.keyword, entity.user_type, pre_page);
            }
            return true;
        }

        if (link.contains("hhz://mall_activity_goods_list:")) {
            Gson gson = new Gson();
            GoodsListEntryParams activityInfo = gson.fromJson(url,
                    GoodsListEntryParams.class);
            activityInfo.listType = 3;
            RouterBase.toMallSearch(pre_page, activityInfo);
            return true;
        }

        if (link.contains("hhz://my_coupon_list")) {
            RouterBase.toMallCoupon(pre_page);
            return true;
        }

        if (link.contains("hhz://flash_sale:")) {
            RouterBase.toFlashSale(pre_page, url);
            return true;
        }

        if (link.contains("hhz://common_search:")) {
            Gson gson = new Gson();
            MainSearchParams params = new MainSearchParams();
            // params starts as a fresh instance, so a JsonSyntaxException leaves it non-null. An
            // empty payload makes Gson return null, the increment then throws
            // NullPointerException, and the catch replaces params. In both failure cases
            // select_tab stays 0 and keyword becomes the default search tag from the settings
            // cache.
            try {
                params = gson.fromJson(url, MainSearchParams.class);
                ++params.select_tab; // 链接中的tab从0开始，页面使用时需加1
            } catch (Exception e) {
                if (params == null) {
                    params = new MainSearchParams();
                }
                params.keyword = SettingCache.getInstance().getSettledData().searchDefault.search_tag;
                e.printStackTrace();
            }
            // The keyword, the fixed source "innerLink", the tab and the whole params object are
            // all passed on.
            RouterBase.toMultiSearch(pre_page, params.keyword, "innerLink", params.select_tab, params);
            return true;
        }

        if (link.contains("hhz://meal_detail:")) {
            RouterBase.toSetMealDetails(pre_page, url);
            return true;
        }

        if (link.contains("hhz://discover")) {
            RouterBase.toFitment(pre_page);
            return true;
        }

        if (link.contains("hhz://evaluation_detail:")) {
            Gson gson = new Gson();
            EvaluateDesignerInfo entryParams = gson.fromJson(url, EvaluateDesignerInfo.class);
            // evaluation_id and designer_uid are read from the JSON payload.
            RouterBase.toEvaluateDesignerDetail(pre_page, entryParams.evaluation_id, entryParams.designer_uid, fromAnalysisInfo);
            return true;
        }

        // 分享类链接不在此处处理
        if (link.contains("shareTo_weibo")) {

        } else if (link.contains("shareTo_weixin")) {

        } else if (link.contains("shareTo_wxcircle")) {

        } else if (link.contains("shareTo_QQ")) {

        } else if (link.contains("shareTo_more")) {

        } else if (link.contains("shareTo_weixin_pic")) {

        } else if (link.contains("shareTo_wxcircle_pic")) {

        } else if (link.contains("hhz://")) {
            // Any other link with the scheme is treated as an unknown route: a toast, then true,
            // so the caller does not process it further. The shareTo_ checks sit earlier in the
            // chain so that those links reach the false return instead.
            ToastUtil.show(context, "该链接不存在");
            return true;
        }

        return false;

    }

    /**
     * 验证当前应用是否位于后台
     */
    public static boolean isBackground(Context context) {
        // Scans the running processes for the one whose name equals this package's name; the first
        // such entry decides the answer.
        ActivityManager int_activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = int_activityManager
                .getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcesses = i.next();
            if (appProcesses.processName.equals(context.getPackageName())) {
                // Logs the importance and context's class name at error level on every call that
                // finds the process.
                Logger.t(TAG).e("此appimportace ="
                        + appProcesses.importance + ","
                        + "context.getClass().getName()=" + context.getClass().getName());
                // Any importance other than IMPORTANCE_FOREGROUND, such as visible or service,
                // counts as background.
                if (appProcesses.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.t(TAG).e("处于后台" + appProcesses.processName);
                    return true;
                } else {
                    Logger.t(TAG).e("处于前台" + appProcesses.processName);
                    return false;
                }
            }
        }
        // When the package's process is not listed the result is false, and isShow also returns
        // false then, so the two methods are not exact opposites.
        return false;
    }

    /**
     * 验证当前应用是否位于前台
     */
    public static boolean isShow(Context context) {
        // Same scan as isBackground with the answer inverted for a listed process: true only at
        // IMPORTANCE_FOREGROUND.
        ActivityManager int_activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = int_activityManager
                .getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcesses = i.next();
            if (appProcesses.processName.equals(context.getPackageName())) {
                Logger.t(TAG).e("此appimportace ="
                        + appProcesses.importance + ","
                        + "context.getClass().getName()=" + context.getClass().getName());
                if (appProcesses.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Logger.t(TAG).e("处于后台" + appProcesses.processName);
                    return false;
                } else {
                    Logger.t(TAG).e("处于前台" + appProcesses.processName);
                    return true;
                }
            }
        }
        return false;
    }
}
