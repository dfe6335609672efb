package com.lorroro.m.router;

import android.content.Context;
import android.util.Base64;

import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.utils.HHZLOG;

public class UrlRouter {

    public static void decodeUrl(Context context, String pre, String burl, FromAnalysisInfo fromAnalysisInfo,HZUserInfo hzUserInfo) {
        if (burl.contains("hhzb://")) {
            // strip the 7-character "hhzb://" prefix, the rest is a Base64 link
            String request = burl.substring(7);
            String link = new String(Base64.decode(request, Base64.NO_WRAP));
            HHZLOG.e("devtag",link + "返回值");
            InteriorRouter.checkLink(context,link,pre,fromAnalysisInfo,hzUserInfo);
        }

    }
}
