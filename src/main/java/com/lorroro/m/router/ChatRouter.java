/*
 * Static entry points the chat and decoration screens call to open other pages. All but one of
 * them pass their arguments unchanged to RouteNavigator, so route names, extras and page records
 * are set there. openRecommendDesigner is the only one that builds its ARouter postcard here. No
 * state is kept, and the methods can be called in any order.
 */
package com.lorroro.m.router;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.DecorationInfo;
import com.entity.FrequentlyReplyInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.multimedia.activity.ChoosePhotoEntryParams;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.ArrayList;

/**
 * The pages the chat and decoration-info screens open, under the names they call; each goes the way
 * RouteNavigator (or RouterBase) goes for the same page.
 */
public class ChatRouter {

    /**
     * openUserPage, openUserCenter and openChat all reach the same RouteNavigator.toUserCenter
     * call with the same five arguments. To send one of them elsewhere, change that method alone.
     */
    public static void openUserPage(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toUserCenter(uid, prePage, objId, objType, fromAnalysisInfo);
    }

    public static void openUserCenter(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toUserCenter(uid, prePage, objId, objType, fromAnalysisInfo);
    }

    public static void openChat(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toUserCenter(uid, prePage, objId, objType, fromAnalysisInfo);
    }

    public static void openFrequentlyReply(String prePage, Activity activity) {
        RouteNavigator.toFrequentlyReplyList(prePage, activity);
    }

    /**
     * replyInfo and requestCode are passed on as given; nothing here checks that replyInfo is
     * non-null.
     */
    public static void openEditFrequentlyReply(String prePage, Activity activity, FrequentlyReplyInfo replyInfo, int requestCode) {
        RouteNavigator.toEditFrequentlyReply(prePage, activity, replyInfo, requestCode);
    }

    /**
     * All six arguments go unchanged to RouteNavigator.toDecorationInfoForResult; nothing here
     * checks toUserInfo, decorationInfo or formStyle.
     */
    public static void openDecorationEdit(String prePage, Activity activity, HZUserInfo toUserInfo, DecorationInfo decorationInfo, int requestCode, int formStyle) {
        RouteNavigator.toDecorationInfoForResult(prePage, activity, toUserInfo, decorationInfo, requestCode, formStyle);
    }

    public static void openChoosePhoto(String prePage, ChoosePhotoEntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        RouteNavigator.toChoosePhoto(prePage, entryParams, activity, fragment, requestCode);
    }

    public static void navigateForResult(String prePage, ChoosePhotoEntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        RouteNavigator.toChoosePhoto(prePage, entryParams, activity, fragment, requestCode);
    }

    public static void openReport(String prePage, String from, String cmtId, boolean isWikiReportError) {
        RouteNavigator.toReport(prePage, from, cmtId, isWikiReportError);
    }

    /** The designers matched to a decoration demand; the decoration data and the styles go as separate extras. */
    public static void openRecommendDesigner(String prePage, DecorationInfo decorationInfo, ArrayList<DecorationInfo.Style> styleList) {
        // The page record is written only for a non-empty prePage, so a null or "" caller opens
        // the designers without one. When it is written, the record goes before navigation.
        if (!TextUtils.isEmpty(prePage))
            NetRequestUtil.addPageStatic(prePage, "SmatMatchDesignerActivity");
        // The receiving page must read the two extras under the keys decorationInfo and styleList,
        // so renaming a key on either side breaks the hand-off.
        ARouter.getInstance().build("/designer/matchdesigner")
                .withParcelable("decorationInfo", decorationInfo)
                .withParcelableArrayList("styleList", styleList)
                .navigation();
    }
}
