/*
 * Handles a tap on a push notification by reporting the click to analytics when an id is given,
 * then routing the skip_to link. If the app is in the background it restarts through the logo
 * screen, otherwise it follows the link directly with "push" as its source.
 */
package com.lorroro.m.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.router.InteriorRouter;
import com.lorroro.m.router.RouterBase;

public class HHZNotification {
    public static String TAG = "PushMsgReceiver";

    public static void initNotification(Context context, String skip_to, Intent intent, String zid) {
        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
        analysisInfo.from = "push";
        // A null or empty zid skips only the click report; the link is still routed.
        if (!TextUtils.isEmpty(zid)) {
            AnalysisFactory.create(AnalysisAPI.class).pushClick(zid);
        }
        if (InteriorRouter.isBackground(context)) {
            RouterBase.toLogo(context.getClass().getSimpleName(), skip_to);
        } else {
            InteriorRouter.checkLink(context, skip_to, "push", analysisInfo, new HZUserInfo());
        }
    }
}
