/*
 * Opens a WeChat mini program by building a launch request from a MiniProgramEntity's id and path
 * and sending it through a WeChat API bound to the application context.
 */
package com.lorroro.m.router;

import com.entity.MiniProgramEntity;
import com.lorroro.m.app.JApplication;
import com.lorroro.mobile.utils.AppConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MiniProgramLauncher {
    public static final String WX_APP_ID = AppConstants.WECHAT_APP_ID;

    public static void launchMiniProgram(MiniProgramEntity info) {
        IWXAPI api = WXAPIFactory.createWXAPI(JApplication.getInstance().getAppContext(), WX_APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = info.id; //要打开的小程序原始id
        req.path = info.path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        // In the WeChat SDK's numbering 0 selects the release build, with 1 and 2 selecting test
        // and preview builds.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
