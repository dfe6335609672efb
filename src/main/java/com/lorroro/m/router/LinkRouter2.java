package com.lorroro.m.router;

import android.content.Context;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;

public class LinkRouter2 {
    public static boolean openLink(Context mContext, String link) {
        // A fresh FromAnalysisInfo stands in when the caller supplies none.
        return openLinkWithUser(mContext, link, null, new FromAnalysisInfo());
    }

    public static boolean openLinkWithInfo(Context mContext, String
            link, FromAnalysisInfo fromAnalysisInfo) {
        return openLinkWithUser(mContext, link, null, fromAnalysisInfo);
    }

    public static boolean openLinkWithUser(Context mContext, String link, HZUserInfo hzUserInfo, FromAnalysisInfo fromAnalysisInfo) {
        return LinkRouter.openLink(mContext, link, mContext.getClass().getSimpleName(), fromAnalysisInfo, hzUserInfo);
    }


}
