/*
 * Decides how an in-app link is handled, trying each way in turn and returning true once one
 * consumes it. A link opened from a LiveGuideDetailsActivity goes straight to the user center.
 * Otherwise LinkRouter gets the first try, then a non-web scheme is sent to an installed external
 * app or, if that app is missing, to a confirmation dialog that opens jumpUrl. Last, links
 * carrying share info are matched by marker text and passed to ShareHelper; false means nothing
 * handled the link.
 */
package com.lorroro.mobile.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ShareInfoWithAna;
import com.entity.WebConfig;
import com.entity.WebConfigSet;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.logicwidget.shareWidget.ShareHelper;
import com.lorroro.m.router.DeepLinkRouter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

public class LinkHandlerUtils {
    public static boolean handleLink(Context context, String link, ShareInfoWithAna shareInfoWithAna,
                                     String jumpUrl, FromAnalysisInfo fromAnalysisInfo, boolean isNeedChoose)  {
        // Same as the full method, with no user info passed on to the router.
        return handleLinkWithUserInfo(context, link, shareInfoWithAna, jumpUrl, null, fromAnalysisInfo, isNeedChoose);
    }

    public static boolean handleLinkWithUserInfo(Context context, String link, ShareInfoWithAna shareInfoWithAna,
                                     String jumpUrl, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo, boolean isNeedChoose)  {
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", link);
        Uri uri = Uri.parse(link);

        // This branch reads shareInfoWithAna.value, so callers from that activity must pass
        // non-null share info.
        if (link.contains("") && context instanceof LiveGuideDetailsActivity) {
            String user;
            String uid;
            // With a brace, the colon search starts at index 5, skipping any colon in the first
            // five characters; otherwise the text after the last colon is used, so a link ending
            // in :123 yields 123.
            if (link.contains("{")) {
                uid = link.substring(link.indexOf(":", 5) + 1);
            } else {
                uid = link.substring(link.lastIndexOf(":") + 1);
            }
            user = uid;
            RouteNavigator.openUserCenterWithParams(user, context.getClass().getSimpleName(), shareInfoWithAna.value, "guide", fromAnalysisInfo);
            return true;
        }

        // A true from LinkRouter stops here, so links it recognises never reach the scheme or
        // share branches.
        if (LinkRouter.openLink(context, link, "", fromAnalysisInfo, userInfo)) {
            return true;
        }

        // Any scheme other than http, https or empty ends this method with true, whether or not an
        // app or dialog was shown.
        if (uri.getScheme() != null && !uri.getScheme().equals("http") && !uri.getScheme().equals("https") && !uri.getScheme().equals("")) {
            if (isNeedChoose) {
                try {
                    WebConfig bean = AppConfigCache.getInstance().getWebConfig();
                    WebConfigSet set = null;
                    // Every entry is scanned, so when several keywords occur in the link the last
                    // matching entry wins.
                    for (int i = 0; i < bean.getWord_list().size(); i++) {
                        if (bean.getWord_list().get(i) != null && link.contains(bean.getWord_list().get(i).getKeyword())) {
                            set = bean.getWord_list().get(i);
                        }
                    }
                    if (set != null && !TextUtils.isEmpty(set.getPackage_name())) {
                        if (DeviceInfo2.INSTANCE.isPackageInstalled(JApplication.getInstance().getApplicationContext(), set.getPackage_name())) {
                            ToastUtil.showToastText(context, bean.getToast());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // NEW_TASK lets the start succeed when the context is not an activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            Uri parsedUri = Uri.parse(jumpUrl);
                            Uri uri2 = !jumpUrl.startsWith("http://") && !jumpUrl.startsWith("https://")
                                    ? Uri.parse("http://" + parsedUri) : parsedUri;
                            Dialog dialog = new AlertDialog
                                    .Builder(context, R.style.HHZAlerDialogStyle)
                                    .setTitle(R.string.prompt)

                                    .setMessage("可能离开安居家，跳往站外浏览器")
                                    .setPositiveButton(
                                            "", (dialog1, which) -> {
                                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                                DeepLinkRouter.openUri(uri2);
                                            })
                                    .setNegativeButton(
                                            "", (dialog1, which) -> {
                                                VdsAgent.lambdaOnDialogClick(dialog1, which);
                                                dialog1.dismiss();
                                            })
                                    .setCancelable(false).create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        }
                    }
                } catch (Exception e) {
                }
            }
            URLUtil.guessUrl(link);
            return true;
        } else if (shareInfoWithAna != null && shareInfoWithAna.shareInfo != null) {
            // A context already on the share info is kept; its type and value are overwritten with
            // url and jumpUrl.
            if (shareInfoWithAna.context == null) {
                shareInfoWithAna.context = context;
            }
            shareInfoWithAna.type = "url";
            shareInfoWithAna.value = jumpUrl;
            Logger.t(context.getClass().getSimpleName()).e("actionAction----" + shareInfoWithAna.toString());
            // The _pic markers are tested first because shareTo_weixin and shareTo_wxcircle are
            // prefixes of them and would otherwise match first.
            if (link.contains("shareTo_weixin_pic")) {
                // Without a cut picture URL the picture share is skipped, but the link still
                // counts as handled.
                if (shareInfoWithAna.shareInfo.cut_pic == null || TextUtils.isEmpty(shareInfoWithAna.shareInfo.cut_pic.url)) {
                    return true;
                }
                ShareHelper.shareToPlatform(shareInfoWithAna, 5);
            } else if (link.contains("shareTo_wxcircle_pic")) {
                if (shareInfoWithAna.shareInfo.cut_pic == null || TextUtils.isEmpty(shareInfoWithAna.shareInfo.cut_pic.url)) {
                    return true;
                }
                ShareHelper.shareToPlatform(shareInfoWithAna, 6);
                return true;
            } else if (link.contains("shareTo_weibo")) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 2);
            } else if (link.contains("shareTo_weixin")) {//如果是微信好友
                ShareHelper.shareToPlatform(shareInfoWithAna, 0);
            } else if (link.contains("shareTo_wxcircle")) {//如果是微信朋友圈
                ShareHelper.shareToPlatform(shareInfoWithAna, 1);
            } else if (link.contains("")) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 3);
            } else if (link.contains("shareTo_more")) {
                ShareHelper.shareToPlatform(shareInfoWithAna, 4);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }
}
