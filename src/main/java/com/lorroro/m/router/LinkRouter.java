package com.lorroro.m.router;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.entity.EvaluateDesignerInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.IdeaBookInfo;
import com.entity.MainSearchParams;
import com.entity.NoteLink;
import com.entity.PhotoInfo;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.entity.TopicInfo;
import com.entity.UserTabInfo;
import com.entity.WebJumpToVideoList;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.ui.comment.PublicReCommentActivity;
import com.lorroro.m.ui.main.msg.happening.NoticeMsgType;
import com.lorroro.m.ui.ob.LoginUserOnBoardingActivity;
import com.lorroro.m.ui.photo.imageBrowse.ImgActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.lorroro.mobile.utils.AccountUtils;
import com.lorroro.mobile.utils.AppConstants;

import java.util.List;
import java.util.Set;

/**
 * Holds no per-instance state; each route works only from the caller's context, pre_page, analysis
 * info and user info.
 */
public class LinkRouter {
    /**
     * Scheme of links whose remainder is Base64 text; openLink decodes that remainder and routes
     * the result as a new link.
     */
    public static final String ENCODED_PREFIX = "hhzb://";

    /**
     * Reports whether the app is away from the foreground by finding the running process whose
     * name equals the package name and checking its importance.
     */
    public static boolean isAppInBackground (Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    // Any importance other than IMPORTANCE_FOREGROUND counts as background, so a
                    // visible but unfocused app also returns true.
                    if (process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            // A failed lookup is printed and then treated as background by the return below.
            e.printStackTrace();
        }
        // Also reached when no running process carries the package name, so every unknown state
        // leans toward background.
        return true;
    }

    public static String tag = "InteriorRouter";

    /**
     * Rebuilds the URL with every query parameter except key, keeping the scheme, authority, path
     * and fragment through buildUpon.
     */
    public static Uri removeQueryParameter(String url, String key) {
        Uri uri = Uri.parse(url);
        // Names come back as a set and getQueryParameter returns the first value, so repeated
        // names collapse. For example, removing b from a=1&b=2&a=3 yields a=1. Values are decoded
        // here and re-encoded by appendQueryParameter.
        Set<String> names = uri.getQueryParameterNames();
        // clearQuery drops the whole original query, so only the kept pairs are appended back.
        Uri.Builder newUri = uri.buildUpon().clearQuery();
        for (String name : names) {
            if (!name.equals(key)) {
                newUri.appendQueryParameter(name, uri.getQueryParameter(name));
            }
        }
        return newUri.build();
    }

    /**
     * 打开内部链接
     */

    public static boolean openLink(Context context, String link, String pre_page, FromAnalysisInfo fromAnalysisInfo1, HZUserInfo hzUserInfo) {
        // Returns true when a route takes the link, and false for empty, bare or unmatched links.
        // Any exception thrown while parsing a value or opening a screen is caught at the end and
        // also yields false.
        try {
            if (TextUtils.isEmpty(link)) {
                return false;
            }
            LogUtils.info("zouxipu", link);
            if (link.contains("niceliving")) {
                if (fromAnalysisInfo1 == null) {
                    fromAnalysisInfo1 = new FromAnalysisInfo();
                }
                // Writes pre_page into act_from on the caller's own FromAnalysisInfo when one was
                // passed, so the caller sees the change.
                fromAnalysisInfo1.act_from = pre_page;
                // The onboarding screen uses the routeLink overload that takes that activity type,
                // and no analysis info is passed.
                if (context instanceof LoginUserOnBoardingActivity) {
                    DeepLinkRouter.routeLink(link, (LoginUserOnBoardingActivity) context, 0);
                } else {
                    DeepLinkRouter.routeLinkWithInfo(context, link, fromAnalysisInfo1);
                }
                return true;
            }
            if (link.startsWith(ENCODED_PREFIX)) {
                // new String turns the decoded bytes into text with the platform default charset.
                // Invalid Base64 throws and ends in the false return.
                String value = new String(Base64.decode(link.substring(ENCODED_PREFIX.length()), Base64.NO_WRAP));
                return openLink(context, value, pre_page, fromAnalysisInfo1, hzUserInfo);
            }
            // From here on fromAnalysisInfo is never null, so later branches can set its fields
            // without checks.
            FromAnalysisInfo fromAnalysisInfo = (fromAnalysisInfo1 == null) ?(new FromAnalysisInfo()): fromAnalysisInfo1 ;
            String value;
            if (TextUtils.isEmpty(link)) {
                return false;
            } else if (TextUtils.equals(link, "hhz://")) {
                // A bare scheme with no route is rejected.
                return false;
            }else {
                value = link.substring(link.lastIndexOf(":") + 1);
                if (link.contains("{")) {
                    int l = link.indexOf(":", 5);
                    value = link.substring(l + 1);
                }
            }
            // Routes are tested with contains in this order, so the first matching name wins. A
            // route name that is a substring of another needs an exclusion, as the user and
            // my_emblem tests show. The index route opens the splash when the app is in the
            // background and home tab 0 otherwise.
            if (link.contains("hhz://index")) {
                    if (isAppInBackground(context)) {
                        RouteNavigator.openSplash(context.getClass().getSimpleName(), "");
                    } else {
                        RouteNavigator.openHomepageWithShare(context,context.getClass().getSimpleName(), null, 0,  "", false);
                    }
                    return true;
            } else if (link.contains("hhz://photo:")) {
                RouteNavigator.openPhotoDetailByComm(value, false, pre_page, fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://note:")) {
                // A value Gson cannot map, or one that parses to null, throws here or on the field
                // read and ends in the false return.
                NoteLink noteLink = GsonFactory.getSingletonGson().fromJson(value, NoteLink.class);
                RouteNavigator.openPhotoDetailNoPhoto(noteLink.note_id, noteLink.pin_id, false, pre_page, fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://user:") && !link.contains("hhz://user_")) {
                RouteNavigator.openUserCenterWithParams(value, pre_page, null, null, fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://shaijia_fiterparams:")) {
                RouteNavigator.openSpecialHouseDetail(value, pre_page, "");
                return true;
            } else if (link.contains("hhz://article:")) {
                RouteNavigator.openArticleDetail(pre_page, null, value,fromAnalysisInfo, false);
                return true;
            } else if (link.contains("hhz://strategy:")) {
                // strategy and experience open the same list and are told apart by the fourth
                // argument: 1 for strategy, 2 for experience.
                RouteNavigator.openExperienceList(pre_page, value, null, "1", "", "", "");
                return true;
            } else if (link.contains("hhz://experience:")) {
                RouteNavigator.openExperienceList(pre_page, value, null, "2", "", "", "");
                return true;
            } else if (link.contains("hhz://url:")) {
                value = link.substring(link.indexOf("hhz://url:") + "hhz://url:".length());
                RouteNavigator.openWebPage(pre_page, value.startsWith("//") ? ("http:" + value) : value);
                return true;
            } else if (link.contains("hhz://urlb:")) {
                // urlb carries the page address as Base64, which has no colons, so the last-colon
                // value is the whole encoded text.
                value = new String(Base64.decode(value, Base64.NO_WRAP));
                LogUtils.info("zouxipu", "value =" + value);
                RouteNavigator.openWebPage(pre_page, value);
                return true;
            } else if (link.contains("hhz://needLogin:")) {
                // When redirectIfNotLoggedIn returns false, the wrapped Base64 link is decoded and
                // routed recursively. Otherwise nothing more is opened here, yet true is still
                // returned.
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    value = new String(Base64.decode(value, Base64.NO_WRAP));
                    return openLink(context, value, pre_page, fromAnalysisInfo, hzUserInfo);
                }
                return true;
            } else if (link.contains("hhz://urlf:")) {
                // urlf takes the same Base64 value as urlb but opens the full-screen web page.
                RouteNavigator.toFullScreenWeb(pre_page, new String(Base64.decode(value, Base64.NO_WRAP)), null, 0);
                return true;
            } else if (link.contains("hhz://answer:")) {
                RouteNavigator.openAnswerDetail(pre_page, value, false, null, fromAnalysisInfo, null);
                return true;
            } else if (link.contains("hhz://event")) {
                RouteNavigator.openClub(pre_page);
                return true;
            } else if (link.contains("hhz://report:")) {
                // The report id is handed on with a report_id: label in front of it.
                RouteNavigator.openReport(pre_page, "report_id:" + value, "", false);
                return true;
            } else if (link.contains("hhz://user_article_hot:")) {
                // The user_ article and blank routes share one opener. Its fourth argument is 1
                // for _hot and 2 for _new, its fifth is 0 for article and 1 for blank, and the
                // value is the user id. Only article_new forwards the caller's hzUserInfo.
                RouteNavigator.openUserArticleList(pre_page, null, "", 1, 0, value);
                return true;
            } else if (link.contains("hhz://user_article_new:")) {
                RouteNavigator.openUserArticleList(pre_page, hzUserInfo, "", 2, 0, value);
                return true;
            } else if (link.contains("hhz://user_blank_hot:")) {
                RouteNavigator.openUserArticleList(pre_page, null, "", 1, 1, value);
                return true;
            } else if (link.contains("hhz://user_blank_new:")) {
                RouteNavigator.openUserArticleList(pre_page, null, "", 2, 1, value);
                return true;
            } else if (link.contains("hhz://user_photo_hot:")) {
                // The photo and answer lists need an HZUserInfo, so one is built holding only the
                // uid taken from the value.
                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = value;
                RouteNavigator.openUserPhotoList(pre_page, userInfo, null, 1);
                return true;
            } else if (link.contains("hhz://user_photo_new:")) {
                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = value;
                RouteNavigator.openUserPhotoList(pre_page, userInfo, null, 2);
                return true;
            } else if (link.contains("hhz://user_answer_hot:")) {
                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = value;
                RouteNavigator.openUserAnswerList(pre_page, userInfo, null, 1);
                return true;
            } else if (link.contains("hhz://user_answer_new:")) {
                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = value;
                RouteNavigator.openUserAnswerList(pre_page, userInfo, null, 2);
                return true;
            } else if (link.contains("hhz://hhz_guide")) {
                RouteNavigator.openUserArticleList(pre_page, null, null, Integer.parseInt(value), 2,"");
                return true;
            } else if (link.contains("hhz://speciaIItem_list")) {
                RouteNavigator.openSpecialList(pre_page, "");
                return true;
            } else if (link.contains("hhz://specialItem:")) {
                RouteNavigator.openSpecialDetail(pre_page, value,fromAnalysisInfo, "");
                return true;
            } else if (link.contains("hhz://tagtogether_phototag:")) {
                // phototag and tag both open tag search with the value as keyword. phototag sets
                // is_vaild to 0 and marks the shared analysis info as from guideTags; tag sets 1
                // and leaves from unchanged.
                Statistical statistical = new Statistical();
                statistical.is_vaild = "0";
                statistical.keyword = value;
                statistical.fromAnalysisInfo = fromAnalysisInfo;
                fromAnalysisInfo.from = "guideTags";
                RouteNavigator.openTagSearch(pre_page, statistical);
                return true;
            } else if (link.contains("hhz://tagtogether_tag:")) {

                Statistical statistical = new Statistical();
                statistical.is_vaild = "1";
                statistical.keyword = value;
                statistical.fromAnalysisInfo = fromAnalysisInfo;
                RouteNavigator.openTagSearch(pre_page, statistical);
                return true;
            } else if (link.contains("hhz://ideabook:")) {
                IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                // A non-numeric id makes parseLong throw, giving false.
                ideaBookInfo.ideabook_id = Long.parseLong(value);
                RouteNavigator.openIdeaBookDetail(pre_page, ideaBookInfo,  "", "", null,0);
                return true;
            } else if (link.contains("hhz://recommend-photos:")) {
                // Values that are empty, equal to today or shorter than 10 characters open the
                // recommendation page with an empty argument. A value of 10 or more characters is
                // passed through as it is.
                if (TextUtils.isEmpty(value) || TextUtils.equals(value, "today") || value.length() < 10) {
                    RouteNavigator.openTodayRecommend(pre_page, "", false);
                } else {
                    RouteNavigator.openTodayRecommend(pre_page, value, false);
                }
                return true;
            } else if (link.contains("hhz://blank:")) {
                RouteNavigator.openExperienceDetail(pre_page, value, false,  fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://photo-add:")) {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    // photo-add, video-add and topic-add all open the note publisher, with what
                    // set to 1, 2 and 3 in turn. When logged in, each casts the context to
                    // FragmentActivity, so any other context throws and the call returns false.
                    EntryParams entryParams = new EntryParams().setWhat(1);
                    RouteNavigator.openPublishNoteWithPermission(context.getClass().getSimpleName(), entryParams, (FragmentActivity) context,null,0);
                }
                return true;
            } else if (link.contains("hhz://video-add:")) {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    EntryParams entryParams = new EntryParams().setWhat(2);
                    RouteNavigator.openPublishNoteWithPermission(context.getClass().getSimpleName(), entryParams, (FragmentActivity) context,null,0);
                }
                return true;
            } else if (link.contains("hhz://article-add:")) {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    // The article and blank publishers open only when redirectIfNotLoggedIn
                    // returns false; the link counts as handled either way.
                    RouteNavigator.openArticlePublish(pre_page, "", false);
                }
                return true;
            } else if (link.contains("hhz://blank-add:")) {
                if (!RouteNavigator.redirectIfNotLoggedIn()) {
                    RouteNavigator.openPublishBlank(pre_page, "", true,  null,0);
                }
                return true;
            } else if (link.contains("hhz://tagtogether_guidetag:")) {
                RouterBase.toRelaArticle(pre_page, value);
                return true;
            } else if (link.contains("hhz://guide:")) {
                RouteNavigator.openGuideDetail(pre_page, value,fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://mall_tab")) {
                // The mall tab is home tab index 3, opened with pre_page as the source.
                RouteNavigator.openHomepageWithShare(context,pre_page, null, 3, "", false);
                return true;
            } else if (link.contains("hhz://message_system")) {
                // System and notice messages open the same screen, chosen by the code string
                // passed second.
                RouteNavigator.openSystemMsg(pre_page, "1010", "");
                return true;
            } else if (link.contains("hhz://message_notice")) {
                RouteNavigator.openSystemMsg(pre_page, "1020", "");
                return true;
            } else if (link.contains("hhz://message:")) {
                // message opens home tab 0, while im_msg and message_chat open tab 1.
                RouteNavigator.openHomepageTab(pre_page, 0);
                return true;
            } else if (link.contains("hhz://topic_search")) {
                // topic_search has no colon in its test, so the search text is whatever follows
                // the last colon of the link.
                RouteNavigator.openTopicSearchWithStat(pre_page, value, "", "");
                return true;
            } else if (link.contains("hhz://topic:")) {
                RouteNavigator.toDiscoveryTopic(pre_page, value);
                return true;
            } else if (link.contains("hhz://complain:")) {//处理意见反馈
                RouteNavigator.openFeedbackList(pre_page);
                return true;
            } else if (link.contains("hhz://feedback_dialog")) {
                RouteNavigator.openFeedbackVip(pre_page, 0);
                return true;
            } else if (link.contains("hhz://article_search:")) {//搜索文章
                RouteNavigator.openAllHouseSearch(pre_page, value, "", "");
                return true;
            } else if (link.contains("hhz://my_emblem") && !link.contains("hhz://my_emblem_manager")) {
                RouteNavigator.openBadgeList(pre_page, "");
                return true;
            } else if (link.contains("hhz://my_emblem_manager")) {
                RouteNavigator.openBadgeManager(pre_page, "");
                return true;
            } else if (link.contains("hhz://cross_out_account")) {
                RouteNavigator.openCrossOut(pre_page, "");
                return true;
            } else if (link.contains("hhz://bind_phone")) {
                RouteNavigator.openBindPhone(0, "");
                return true;
            } else if (link.contains("hhz://photo-large:")) {
                if (hzUserInfo != null && hzUserInfo.is_watermarking == 1) {
                    ImgActivity.LaunchImgActivity(context, "http://" + value, hzUserInfo.nick);
                } else {
                    ImgActivity.LaunchImgActivity(context, "http://" + value);
                }
                return true;
            } else if (link.contains("hhz://search-tag:")) {
                // Marks the shared analysis info as coming from innerLink before the tag search
                // reads it.
                fromAnalysisInfo.from="innerLink";
                Statistical statistical = new Statistical();
                statistical.fromAnalysisInfo = fromAnalysisInfo;
                statistical.keyword = value;
                RouteNavigator.openTagSearch(pre_page, statistical);
                return true;
            } else if (link.contains("hhz://comment-list-guide:")) {
                RouteNavigator.openCommentPublishWithComm(pre_page, value, false, "15", fromAnalysisInfo, null);
                return true;
            } else if (link.contains("hhz://comment_Info:")) {//对跳到评论的请求
                // The value is JSON holding objId and cmtId, which pick the comment that the reply
                // composer opens on.
                PublicReCommentActivity.ReCommentParams reCommentParams = GsonFactory.getSingletonGson().fromJson(value, PublicReCommentActivity.ReCommentParams.class);
                RouteNavigator.openReplyPublish(pre_page, reCommentParams.objId, reCommentParams.cmtId, "", null);
                return true;
            } else if (link.contains("hhz://im_msg")) {
                RouteNavigator.openHomepageTab(pre_page, 1);
                return true;
            } else if (link.contains("hhz://message_happening")) {
                // The happening screen is chosen by the ordinal of NoticeMsgType.HAPPENING, so
                // reordering that enum changes the number sent.
                RouteNavigator.openHappeningMsg(pre_page, "", NoticeMsgType.HAPPENING.ordinal());
                return true;
            } else if (link.contains("hhz://relogin")) {
                // Logs out first so the login screen starts from a signed-out account.
                AccountUtils.logout(context);
                RouteNavigator.openRegisterAndLoginCallback(context, null, "");
                return true;
            } else if (link.contains("hhz://recommend_user")) { // 推荐用户
                RouteNavigator.openRecommendUsers(context.getClass().getSimpleName(),true, null,"");
                return true;
            } else if (link.contains("hhz://mall_allcategory")) { //分类页
                // When the value is empty or parses to null, the full list opens at category 0 and
                // false is returned, even though a screen was opened.
                CategoryListActivity.EntryParams entryParams = GsonFactory.getSingletonGson().fromJson(value, CategoryListActivity.EntryParams.class);
                if (!TextUtils.isEmpty(value) && entryParams != null) {
                    RouteNavigator.openAllCategoryList(context.getClass().getSimpleName(), entryParams.category_id,"");
                    return true;
                } else {
                    RouteNavigator.openAllCategoryList(context.getClass().getSimpleName(), 0,"");
                    return false;
                }
            }else if (link.contains("hhz://cross_out_account")){
                RouteNavigator.openCrossOut(pre_page,"");
                return true;
            }else if (link.contains("hhz://bind_phone")){
                RouteNavigator.openBindPhone(0,"");
                return true;
            }else if (link.contains("hhz://photo-large:")){//打开图册
                if (hzUserInfo!=null && hzUserInfo.is_watermarking==1) {
                    ImgActivity.LaunchImgActivity(context, "http://" + value,hzUserInfo.nick);
                }else {
                    ImgActivity.LaunchImgActivity(context, "http://" + value);
                }
                return true;
            }else if (link.contains("hhz://search-tag:")){//处理tag跳转
                fromAnalysisInfo.from="innerLink";
                Statistical statistical=new Statistical();
                statistical.fromAnalysisInfo=fromAnalysisInfo;
                statistical.keyword=value;
                RouteNavigator.openTagSearch(pre_page,statistical);
                return true;
            }else if (link.contains("hhz://comment-list-guide:")){
                RouteNavigator.openCommentPublishWithComm(pre_page, value, false, "15",fromAnalysisInfo,null);
                return true;
            }else if (link.contains("hhz://im_msg")){
                RouteNavigator.openHomepageTab(pre_page, 1);
                return true;
            }else if (link.contains("hhz://message_happening")){
                RouteNavigator.openHappeningMsg(pre_page, "", NoticeMsgType.HAPPENING.ordinal());
                return true;
            }else if (link.contains("hhz://recommend_user")) { // 推荐用户
                RouteNavigator.openRecommendUsers(context.getClass().getSimpleName(), true, null,"");
                return true;
            }else if (link.contains("hhz://mall_allcategory")) { //分类页
                CategoryListActivity.EntryParams entryParams = GsonFactory.getSingletonGson().fromJson(value, CategoryListActivity.EntryParams.class);
                if (!TextUtils.isEmpty(value) && entryParams != null) {
                    RouteNavigator.openAllCategoryList(context.getClass().getSimpleName(), entryParams.category_id,"");
                } else {
                    RouteNavigator.openAllCategoryList(context.getClass().getSimpleName(), 0,"");
                }
                return true;
            } else if (link.contains("hhz://user_follow_list")) {

                // Parse errors are swallowed, so a malformed value opens nothing yet still returns
                // true. A tab of 0 is passed on as true and any other tab as false.
                Gson gson = GsonFactory.getSingletonGson();
                UserTabInfo userTabInfo = null;
                try {
                    userTabInfo = gson.fromJson(value, UserTabInfo.class);
                } catch (Exception e) {
                }
                if (userTabInfo != null) {
                    HZUserInfo hzUserInfo1 = new HZUserInfo();
                    hzUserInfo1.uid =  userTabInfo.uid;
                    RouteNavigator.openAttentionAndFans(context.getClass().getSimpleName(),hzUserInfo1,userTabInfo.tab == 0,false);
                }
                return true;
            }  else if (link.contains("hhz://user_detail")) {

                // Follows the same parse rule as user_follow_list. The uid and keyword from the
                // JSON pick the profile, and the analysis info is forwarded.
                Gson gson = GsonFactory.getSingletonGson();
                UserTabInfo userTabInfo = null;
                try {
                    userTabInfo = gson.fromJson(value, UserTabInfo.class);
                } catch (Exception e) {
                }
                if (userTabInfo != null) {
                    RouteNavigator.openUserCenter(userTabInfo.uid, context.getClass().getSimpleName(), null, null, userTabInfo.keyword, fromAnalysisInfo);
                }
                return true;
            }  else if (link.contains("hhz://recommend_form")) {
                // Reported as handled without opening anything.
                return true;
            }else if (link.contains("hhz://my_decoration_info")){//个人装修资料
                // Opens the decoration profile of the signed-in user, read from the account kit.
                RouteNavigator.openDecorationInfo(context.getClass().getSimpleName(), null, HHZAccountKitKt.currentUserInfo(),null ,"user_manager");
                return true;
            }else if (link.contains("hhz://decoration_task_list")){
                RouteNavigator.openDecorationTools(pre_page,null,"other","");
                return true;
            }else if (link.contains("hhz://share_recommend_app")){
                // Only a logged-in user gets the share board, filled with their uid and share
                // info; logged-out users get nothing, but true is still returned. The context must
                // be an AppCompatActivity to supply the fragment manager.
                if (HHZAccountKitKt.isLoggedIn()) {
                    ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                    shareInfoWithAna.type = "app";
                    shareInfoWithAna.value = HHZAccountKitKt.currentUserUid();
                    shareInfoWithAna.shareInfo = HHZAccountKitKt.currentUserInfo().share_info;
                    DialogFragment shareDialog = ShareBoardDialog.newInstance(shareInfoWithAna);
                    FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                    String dialogTag = ShareBoardDialog.class.getSimpleName();
                    shareDialog.show(fragmentManager, dialogTag);
                    // The GrowingIO agent is told about the dialog after it is shown, using the
                    // same manager and tag.
                    VdsAgent.showDialogFragment(shareDialog, fragmentManager, dialogTag);
                }
                return true;
            }else if (link.contains("hhz://setting_userinfo")){//用户信息
                RouteNavigator.openUserSettingInfo(false,"","");
                return true;
            }else if (link.contains("hhz://personal_integral")){//积分
                // The points page opens from the activity the application reports as resumed, not
                // from the passed context.
                RouteNavigator.openFullWebPageSimple(pre_page,AppConstants.getPointsMallUrl(), JApplication.getInstance().getResumedActivity(),0);
                return true;
            }else if (link.contains("hhz://bind_phone")){//绑定手机号
                RouteNavigator.openBindPhone(0,"");
                return true;
            }else if (link.contains("hhz://mall_category_goods_list:")){//某个品类下的商品列表
                // The value is JSON mapped onto the category list's entry parameters.
                CategoryListActivity.EntryParams entryParams = GsonFactory.getSingletonGson().fromJson(value, CategoryListActivity.EntryParams.class);
                RouteNavigator.toCategoryList(context.getClass().getSimpleName(),entryParams,"");
                return true;
            }else if (link.contains("hhz://look_photo_keyword:")){
                RouteNavigator.openImageBrowser(value,pre_page,"");
                return true;
            }else if (link.contains("hhz://prepare_search:")){//准备搜索
                MainSearchParams params = new MainSearchParams();
                try {
                    // select_tab is raised by one after parsing, so a JSON tab of 0 opens tab 1.
                    // Gson returns null for an empty value, so the increment then throws. If
                    // parsing or the increment throws, params is kept or recreated and given the
                    // default search tag from the app config cache, without the increment.
                    params = GsonFactory.getSingletonGson().fromJson(value, MainSearchParams.class);
                    params.select_tab++;
                } catch (Exception e) {
                    if (params == null) {
                        params = new MainSearchParams();
                    }
                    params.keyword = AppConfigCache.getInstance().getAppInfo().searchDefault.search_tag;
                    e.printStackTrace();
                }
                RouteNavigator.openSearchWithParams(pre_page, 14, params);
                return true;
            } else if (link.contains("hhz://common_search:")) {
                // Uses the same parsing and fallback as prepare_search. The statistics source is
                // the caller's from when it is set, and innerLink otherwise.
                final String statFrom = "innerLink";
                Gson gson = GsonFactory.getSingletonGson();
                MainSearchParams params = new MainSearchParams();
                try {
                    params = gson.fromJson(value, MainSearchParams.class);
                    params.select_tab++;
                } catch (Exception e) {
                    if (params == null) {
                        params = new MainSearchParams();
                    }
                    params.keyword = AppConfigCache.getInstance().getAppInfo().searchDefault.search_tag;
                    e.printStackTrace();
                }
                RouteNavigator.openMultiSearch(pre_page, params.keyword,
                        !TextUtils.isEmpty(fromAnalysisInfo.from)?fromAnalysisInfo.from:statFrom,
                        params.select_tab, params);
                return true;
            }else if (link.contains("hhz://record_list")){
                RouteNavigator.toRecordList(pre_page);
                return true;
            }else if (link.contains("hhz://badgeDetail:")){
                RouteNavigator.openBadgeDetail(pre_page,value,"");
                return true;
            } else if (link.contains("hhz://home_tag:")) {
                // The tag is trimmed, fully URL-decoded by DeepLinkRouter and trimmed again before
                // it becomes the home page keyword on tab 0.
                RouteNavigator.openHomepageWithShare(context,pre_page, null, 0, DeepLinkRouter.decodeUrlFully(value.trim()).trim(), false);
                return true;
            } else if (link.contains("hhz://decorate_tag:")) {
                RouteNavigator.openDecorate(pre_page,value);
                return true;
            } else if (link.contains("hhz://home_keyword")) {//跳首页并展示关键词
                String defaultKeyword = "";
                MainSearchParams params;
                // Without a value the home page opens with an empty keyword. A JSON value that
                // parses to null throws on the field read and returns false. A parsed but empty
                // keyword becomes the empty string.
                if(!TextUtils.isEmpty(value)){
                    params = GsonFactory.getSingletonGson().fromJson(value,MainSearchParams.class);
                    defaultKeyword= params.keyword;
                    if (TextUtils.isEmpty(defaultKeyword)) {
                        defaultKeyword = "";
                    }
                }
                RouteNavigator.openHomepageWithShare(context,pre_page, null, 0, defaultKeyword, false);
                return true;
            }else if (link.contains("hhz://evaluation_detail:")){
                // The value is JSON naming the designer and the evaluation; the designer is passed
                // on as a user of type 2.
                EvaluateDesignerInfo evaluateInfo = GsonFactory.getSingletonGson().fromJson(value, EvaluateDesignerInfo.class);

                HZUserInfo userInfo = new HZUserInfo();
                userInfo.uid = evaluateInfo.designer_uid;
                userInfo.type = "2";
                RouteNavigator.toEvaluateDetailOfUser(pre_page, evaluateInfo.evaluation_id, userInfo,fromAnalysisInfo);
                return true;
            } else if (link.contains("hhz://videoBrower:")) {
                // Parse failures in the inner try are swallowed, so the link still returns true
                // with nothing opened. Only an exception from opening the quick view reaches the
                // outer catch and returns false.
                try {
                    WebJumpToVideoList params = null;
                    try {
                        params = GsonFactory.getSingletonGson().fromJson(value,WebJumpToVideoList.class);
                    } catch (Exception e) {

                    }
                    if (params != null) {
                        RouteNavigator.openVideoQuickView(pre_page, params.photo,params.current_time,params.fromAnalysisInfo);
                    }
                    return true;
                } catch (Exception e){
                    e.printStackTrace();
                    return false;
                }
            }else if (link.contains("hhz://wikiDetail:")) {
                // An empty id opens nothing but still returns true.
                if (!TextUtils.isEmpty(value)) {
                    RouteNavigator.openWikiDetailWithContext(pre_page,value,fromAnalysisInfo,context);
                }
                return true;
            }
            else if (link.contains("hhz://message_chat")) {
                RouteNavigator.openHomepageTab(pre_page, 1);
                return true;
            } else if (link.contains("hhz://designer_auth_consult")) {
                RouteNavigator.openDesignerFeedback(pre_page);
                return true;
            }else if (link.contains("hhz://topic-add:")){
                // The same JSON is read twice. First it becomes a TopicInfo whose topic_id is
                // copied into id and which is wrapped in a PhotoInfo. Then it becomes EntryParams
                // that carry that photo, with show set and what set to 3. Parsing runs before the
                // login check, so a bad value returns false even for logged-out users.
                if (!TextUtils.isEmpty(value)) {
                    Gson gson = GsonFactory.getSingletonGson();
                    TopicInfo topicInfo = gson.fromJson(value, TopicInfo.class);
                    topicInfo.id = topicInfo.topic_id;
                    PhotoInfo photoInfo = new PhotoInfo();
                    photoInfo.topic = topicInfo;
                    EntryParams entryParams = gson.fromJson(value, EntryParams.class);
                    entryParams.photoInfo = photoInfo;
                    entryParams.show = true;
                    entryParams.what = 3;
                    if (!RouteNavigator.redirectIfNotLoggedIn()) {
                        RouteNavigator.openPublishNoteWithPermission(context.getClass().getSimpleName(), entryParams, (FragmentActivity) context,null,0);
                    }
                    return true;
                } else {
                    return true;
                }
            }
            else if ( link.contains("shareTo_weibo")
                    || link.contains("shareTo_weixin")
                    || link.contains("shareTo_wxcircle")
                    || link.contains("shareTo_QQ")
                    || link.contains("shareTo_more")
                    || link.contains("shareTo_weixin_pic")
                    || link.contains("shareTo_wxcircle_pic") ) {
                // share links are not handled here
            }
            else if (link.contains("hhz://")) {
                // the links that only InteriorRouter knows (the mall's orders and coupons, ...); it says 该链接不存在 for the rest
                return InteriorRouter.checkLink(context, link, pre_page, null, null);
            }
        } catch (Exception e) {
            // Every exception from the branches above is printed here and turned into false,
            // including failed context casts and number or JSON parsing.
            e.printStackTrace();
        }
        return false;
    }
}
