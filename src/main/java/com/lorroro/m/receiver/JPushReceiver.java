package com.lorroro.m.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lorroro.m.DayAdminActivity;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.PushEntity;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.ui.comment.PublicCommentActivity;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.todayRcommend.RecommendActivity;
import com.lorroro.m.ui.logo.SplashActivity;
import com.lorroro.m.ui.main.article.articleDetail.ArticleDetailsActivity;
import com.lorroro.m.ui.photo.note.PhotoDetailsActivity;
import com.lorroro.m.ui.search.searchTag.base.TagSearchActivity;
import com.lorroro.m.ui.search.searchTag.relatedGuide.GuideListActivity;
import com.lorroro.m.ui.setting.ReportActivity;
import com.lorroro.m.ui.topic.fun.ClubActivity;
import com.lorroro.m.ui.topic.talkdetail.TalkDetailActivity;
import com.lorroro.m.ui.userCenter.UserCenterActivity;
import com.lorroro.m.ui.userCenter.answer.AnswerActivity;
import com.lorroro.m.ui.acitivty.searchTag.relatedQA.AskActivity;
import com.lorroro.m.ui.bean.IdeaBookInfo;
import com.lorroro.m.ui.bean.Statistical;
import com.lorroro.mobile.utils.DialogUtil;
import com.orhanobut.logger.Logger;

import java.util.List;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by the Logger and android.util.Log calls in both onReceive and isBackground.
     */
    public static final String TAG = "PushMsgReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads its values from this one extras bundle, except the
        // connection-change branch, which reads the intent directly.
        Bundle bundle = intent.getExtras();

        // Each branch compares a JPush action constant against the intent action, so exactly one
        // branch runs for each broadcast, and anything unlisted falls through to the final log.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // 自定义消息不做处理
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            //统计推送到达
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            // EXTRA_EXTRA holds the JSON payload that the next lines parse into a PushEntity.
            Logger.t(TAG).d("内容"+bundle.getString(JPushInterface.EXTRA_EXTRA));
            String uid = TextUtils.isEmpty(JApplication.uid) ? "1" : JApplication.uid;
            PushEntity pushEntity = DialogUtil.parseJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushEntity.class);
            String push_id = pushEntity.push_id;
            Logger.t(TAG).d("push_id是"+push_id);
            // Arrival is reported with the push_id, the application's deviceCodeC and the fixed
            // channel name "JPush".
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPushArrive(push_id, JApplication.getInstance().deviceCodeC, "JPush");
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            //用户点击打开了通知
            Logger.t(TAG).d("[JPushReceiver] 用户点击打开了通知");
            Logger.t(TAG).d("标题"+bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
            Logger.t(TAG).d("内容"+bundle.getString(JPushInterface.EXTRA_EXTRA));
            // Empty or null JApplication.uid falls back to "1".
            String uid = TextUtils.isEmpty(JApplication.uid) ? "1" : JApplication.uid;
            PushEntity pushEntity = DialogUtil.parseJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushEntity.class);
            // Only the entity's link decides where the tap leads, and a null entity gives a null
            // url, which later sends the user to the splash or home screen.
            String url = pushEntity == null ? null : pushEntity.link;
            String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            String content = bundle.getString(JPushInterface.EXTRA_ALERT);
            String push_id = pushEntity == null ? null : pushEntity.push_id;
            Logger.t(TAG).d("push_id是"+push_id);
            // The click report takes the same push_id and device code as the arrival report, but
            // its third argument is the device manufacturer instead of the channel name.
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPushClick(push_id, JApplication.getInstance().deviceCodeC, android.os.Build.MANUFACTURER);
            Logger.t(TAG).d("url"+url);
            // The received broadcast intent is passed in and is replaced by a new launch intent
            // before the launch.
            initNotifination(context, url, intent);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Log.d(TAG, "[JPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // The default false applies when the broadcast carries no connection-state extra.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Log.w(TAG, "[JPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[JPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * The incoming intent is only a variable to overwrite. Each branch that does not return
     * replaces it with a fresh explicit intent, so none of the broadcast's extras reach the
     * started activity.
     */
    private void initNotifination(Context context, String url, Intent intent) {
        String tag = url == null ? "" : url.substring(url.lastIndexOf(":") + 1);
        if (url != null && url.contains("{")) {
            tag = url.substring(url.indexOf(":", 5) + 1);
        }
        // An empty url skips the whole prefix table and takes the same splash-or-home fallback as
        // null.
        if (!TextUtils.isEmpty(url)) {
            // This is tested first and with a plain substring match, so any url containing "index"
            // anywhere lands here before the more specific prefixes are checked.
            if (url.contains("index")) {
                if (isBackground(context)) {
                    intent = new Intent(context, SplashActivity.class);
                } else {
                    intent = new Intent(context, HomepageActivity.class);
                }
            } else if (url.contains("hhz://user:")) {// 用户：
                intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("uid", tag);
                intent.putExtra("notMe",false);
            } else if (url.contains("hhz://search-tag:")) {//搜索词
                Statistical statistical = new Statistical();
                statistical.keyword = tag;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);
            } else if (url.contains("hhz://tagtogether_phototag:")) //相关晒家
            {
                Statistical statistical = new Statistical();
                statistical.is_vaild = "0";
                statistical.keyword = tag;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);
            } else if (url.contains("hhz://tagtogether_tag:")) {//相关标签
                Statistical statistical = new Statistical();
                statistical.is_vaild = "1";
                statistical.keyword = tag;
                statistical.from = "push";
                statistical.class_name = "JPushReceiver";
                intent = new Intent(context, TagSearchActivity.class);
                intent.putExtra("key", statistical);
            } else if (url.contains("hhz://article:")) {//文章：
                intent = new Intent(context, ArticleDetailsActivity.class);
                intent.putExtra("article_id", tag);
            } else if (url.contains("hhz://url:")) {//网址：
                // This link's older screen is not built (here and in the branches below that return): the
                // link goes to the app's link router, as the other push receivers' links do.
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://photo:")) {// 照片：
                intent = new Intent(context, PhotoDetailsActivity.class);
                intent.putExtra("photo_id", tag);
            } else if (url.contains("hhz://comment-list-guide:")) {//装修攻略评论
                intent = new Intent(context, PublicCommentActivity.class);
                intent.putExtra("mainId", tag);
                intent.putExtra("fromType", "guide_id");
                intent.putExtra("uid", "");
            } else if (url.contains("hhz://ideabook:")) {//灵感集：
                // Long.parseLong throws NumberFormatException on a non-numeric tag, and that
                // happens before openPushLink is reached.
                IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
                ideaBookInfo.ideabook_id = Long.parseLong(tag);
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://recommend-photos:")) {
                intent = new Intent(context, RecommendActivity.class);
                // beginDate is passed only when the tag is exactly eight characters, such as
                // "12345678". Otherwise RecommendActivity opens without it.
                if (!TextUtils.isEmpty(tag) && tag.length() == 8) {
                    intent.putExtra("beginDate", tag);
                }
            } else if (url.contains("hhz://question:")) {//问题：
                intent = new Intent(context, TalkDetailActivity.class);
                intent.putExtra("q_id", tag);
            } else if (url.contains("hhz://answer:")) {//答案：
                intent = new Intent(context, AnswerActivity.class);
                intent.putExtra("answer_id", tag);
            } else if (url.contains("hhz://activity:")) {//活动:
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://complain:")) {//我要投诉
                intent = new Intent(context, ReportActivity.class);
                // The complaint screen gets the whole url prefixed with "push:", while the report
                // branch further down sends only "report_id:" plus the tag.
                intent.putExtra("from", "push:"+url);
                intent.putExtra("fromSetting", true);
            } else if (url.contains("hhz://tagtogether_guidetag:")) {//攻略列表同标签攻略:
                intent = new Intent(context, GuideListActivity.class);
                intent.putExtra("key_word", tag);
            } else if (url.contains("hhz://tagtogether_asktag:")) {//攻略列表相关Q&A
                intent = new Intent(context, AskActivity.class);
                intent.putExtra("key_word", tag);
            } else if (url.contains("hhz://guide_filtertag:")) {//装修攻略搜索
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://shaijia_fiterparams:")) {//全部晒家
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://guide:")) {// 装修攻略
                intent = new Intent(context, LiveGuideDetailsActivity.class);
                intent.putExtra("guide_id", tag);
            } else if (url.contains("hhz://photo-library")) {//灵感库精选
                // These three homepage branches pass the full link rather than the tag, together
                // with pre_page, leaving HomepageActivity to interpret it.
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            } else if (url.contains("hhz://gallery-keyword:")) {//灵感库分类
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            } else if (url.contains("hhz://discover")) {//发现
                intent = new Intent(context, HomepageActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("link", url);
            } else if (url.contains("hhz://designer:")) {//找设计师
                PushAttentionHelper.openPushLink(context, url, "JPushReceiver", null);
                return;
            } else if (url.contains("hhz://brand")) {//品牌
                // The brand link carries no tag, and it opens DayAdminActivity with type "1" as a
                // string.
                intent = new Intent(context, DayAdminActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("type", "1");
            } else if (url.contains("hhz://event")) {//同城活动
                // Type 3 is set twice, once directly on the intent and once through the bundle
                // merged in by putExtras, and both use the same int value.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                intent = new Intent(context, ClubActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("type", 3);
                intent.putExtras(bundle);
            } else if (url.contains("hhz://report:")) {//举报
                String fromString = "report_id:" + tag;
                intent = new Intent(context, ReportActivity.class);
                intent.putExtra("pre_page", "JPushReceiver");
                intent.putExtra("fromSetting", false);
                intent.putExtra("from", fromString);
            } else {
                // An unrecognised hhz link behaves like the "index" case: splash when the app is
                // in the background, homepage when it is in the foreground.
                if (isBackground(context)) {
                    intent = new Intent(context, SplashActivity.class);
                } else {
                    intent = new Intent(context, HomepageActivity.class);
                }
            }

            // The context here belongs to a BroadcastReceiver, not an Activity, and starting an
            // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // This is the same splash-or-home choice as above, taken when the url is null or
            // empty.
            intent = new Intent(context, isBackground(context) ? SplashActivity.class : HomepageActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Looks up this app's own process among the running processes by comparing names with the
     * package name. Only IMPORTANCE_FOREGROUND counts as foreground; any other importance, such as
     * visible or service, returns true.
     */
    public static boolean isBackground(Context context) {
        boolean isBackground = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am
                .getRunningAppProcesses();
        // Stops at the first process whose name equals the package name. If none matches, the loop
        // ends without a change and the method returns false, which callers treat as foreground
        // and answer by opening HomepageActivity.
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcess) {
            if (processInfo.processName.equals(context.getPackageName())) {
                Logger.t(TAG).e("此appimportace =" + processInfo.importance + ",context.getClass().getName()="
                        + context.getClass().getName());
                if (processInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    isBackground = true;
                    Logger.t(TAG).e("处于后台" + processInfo.processName);
                } else {
                    Logger.t(TAG).e("处于前台" + processInfo.processName);
                }
                break;
            }
        }
        return isBackground;
    }
}
