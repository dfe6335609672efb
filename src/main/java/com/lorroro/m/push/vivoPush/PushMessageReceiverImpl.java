/*
 * Receives vivo push callbacks. A non-empty registration id is stored as JApplication's
 * deviceCodeB and bound through PushManager. When the user taps a notification, its skip content
 * is parsed as PushEntity JSON; if that yields a link, the link is opened with the entity's
 * push_id.
 */
package com.lorroro.m.push.vivoPush;

import android.content.Context;
import android.text.TextUtils;

import com.entity.PushEntity;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;
import com.lorroro.mobile.utils.DialogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {


    @Override
    public void onReceiveRegId(Context context, String s) {
        if (!TextUtils.isEmpty(s)) {
            JApplication.getInstance().deviceCodeB = s;
            PushManager.bindPushToken();
            LogUtils.error(PushAttentionHelper.LOG_TAG, "vivo" + s);

        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        String string = upsNotificationMessage.getSkipContent();
        LogUtils.error(PushAttentionHelper.LOG_TAG, "vivo消息点击" + string);
        // Empty skip content, a parse that returns null, or an entity without a link each end the
        // method with nothing opened.
        if (!TextUtils.isEmpty(string)) {
            PushEntity pushEntity = DialogUtil.parseJson(string, PushEntity.class);
            if (pushEntity != null && !TextUtils.isEmpty(pushEntity.link)) {
                PushAttentionHelper.openPushLink(context, pushEntity.link, null, pushEntity.push_id);
            }
        }
    }
}
