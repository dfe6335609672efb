package com.lorroro.m.router;

import android.content.Context;
import android.util.Base64;

import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.base.utils.LogUtils;

public class EncodedLinkRouter {

    /*
    * 可以用BASE64编码的路由
    * */

    public static void openEncodedLink(Context mcContext, String todo, String url, FromAnalysisInfo fromAnalysisInfo, HZUserInfo hzUserInfo) {
        // Links without the marker are ignored. substring(7) drops the first seven characters, so
        // the marker must open the url. Invalid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        if (url.startsWith("hhzb://") == true) {//检查路由标志
            String re_url = url.substring(7);//去掉路由标记hhzb://
            String result = new String(Base64.decode(re_url, Base64.NO_WRAP));
            LogUtils.verbose("zhangsan", result + "返回值");
            LinkRouter.openLink(mcContext, result, todo, fromAnalysisInfo, hzUserInfo);
        }
    }
}
