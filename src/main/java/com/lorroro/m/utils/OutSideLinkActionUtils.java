/*
 * Dispatches a link clicked in a web page to a matching app action and reports whether it acted.
 * After logging a click event, the link is tried in order as a user-center link from the guide
 * detail page, an in-app route, an external scheme, and finally a share command. The first match
 * wins.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.entity.ShareInfoWithAna;
import com.lorroro.m.logicwidget.shareWidget.ShareHelper;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.h5.guidedetail.LiveGuideDetailsActivity;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

/**
 * 外部链接跳转统一方式
 */
public class OutSideLinkActionUtils {

    /**
     * 具体行为处理
     */
    public static boolean actionAction(Context context, String type, ShareInfoWithAna baseShareInfo, String url, FromAnalysisInfo fromAnalysisInfo) {
        return actionAction(context, type, baseShareInfo, url, null, fromAnalysisInfo);
    }

    public static boolean actionAction(Context context, String type, ShareInfoWithAna baseShareInfo, String url) {
        return actionAction(context, type, baseShareInfo, url, null, new FromAnalysisInfo());
    }

    /**
     * Returns true once any branch accepts the link, even a picture share with no picture or a
     * system intent that throws. Only an unknown share keyword, or a link with no share info,
     * yields false.
     */
    public static boolean actionAction(Context context, String type, ShareInfoWithAna baseShareInfo, String url, HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo) {

        HashMap<String, String> map = new HashMap<>();
        map.put("source", type);
        AnalysisUtil.clickStatic("H5Click", "1", map);
        boolean isAction = true;

        Uri uri = Uri.parse(type);
        if (type.contains("hhz://user:") && context instanceof LiveGuideDetailsActivity) {
            String userId = type.substring(type.lastIndexOf(":") + 1);
            if (type.contains("{")) {
                // 含 { 的链接取 user: 之后的全部内容
                userId = type.substring(type.indexOf(":", 5) + 1);
            }
            RouterBase.toUserCenter(userId, context.getClass().getSimpleName(), baseShareInfo.value, "guide", fromAnalysisInfo);
        } else if (InteriorRouter.checkLink(context, type, "", fromAnalysisInfo, userInfo)) {
        } else if (uri.getScheme() != null && !uri.getScheme().equals("http") && !uri.getScheme().equals("https") && !uri.getScheme().equals("hhz")) { //跳转拨号等第三方解决方案
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
            }
        } else if (baseShareInfo != null && baseShareInfo.shareInfo != null) {

            // These writes change the caller's share object, so later uses of it see type url and
            // the page URL as its value.
            if (baseShareInfo.context == null) baseShareInfo.context = context;
            baseShareInfo.type = "url";
            baseShareInfo.value = url;
            Logger.t(context.getClass().getSimpleName()).e("actionAction----" + baseShareInfo.toString());
            // The _pic keywords must be tested before shareTo_weixin and shareTo_wxcircle, because
            // contains would also match the shorter keywords and pick the wrong platform index.
            if (type.contains("shareTo_weixin_pic")) {
                if (baseShareInfo.shareInfo.cut_pic != null && !TextUtils.isEmpty(baseShareInfo.shareInfo.cut_pic.url))
                    ShareHelper.shareToPlatform(baseShareInfo, 5);
            } else if (type.contains("shareTo_wxcircle_pic")) {
                if (baseShareInfo.shareInfo.cut_pic != null && !TextUtils.isEmpty(baseShareInfo.shareInfo.cut_pic.url))
                    ShareHelper.shareToPlatform(baseShareInfo, 6);

            } else if (type.contains("shareTo_weibo")) {
                ShareHelper.shareToPlatform(baseShareInfo, 2);

            } else if (type.contains("shareTo_weixin")) {
                ShareHelper.shareToPlatform(baseShareInfo, 0);

            } else if (type.contains("shareTo_wxcircle")) {
                ShareHelper.shareToPlatform(baseShareInfo, 1);

            } else if (type.contains("shareTo_QQ")) {
                ShareHelper.shareToPlatform(baseShareInfo, 3);

            } else if (type.contains("shareTo_more")) {
                ShareHelper.shareToPlatform(baseShareInfo, 4);

            } else {
                isAction = false;
            }


        } else {
            isAction = false;
        }

        return isAction;
    }

}
