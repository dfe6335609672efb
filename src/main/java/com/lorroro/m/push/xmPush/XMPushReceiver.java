/*
 * Xiaomi push receiver that turns SDK events into app actions. Registration results carry the
 * token as the first command argument, and a successful "register" stores it as deviceCodeC and
 * binds it. Notification arrival is reported to analytics with that same deviceCodeC and the
 * channel name "XiaoMi". A click parses the content as PushEntity, reports the opened object,
 * rewrites the link for IM messages and opens it. Pass-through messages are logged.
 */
package com.lorroro.m.push.xmPush;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.entity.PushEntity;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;
import com.lorroro.mobile.utils.DialogUtil;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XMPushReceiver extends PushMessageReceiver {

    public static final String TAG = "PushMsgReceiver";

    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String mTopic;
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context, miPushMessage);
        LogUtils.verbose(PushAttentionHelper.LOG_TAG, "xmReceivePassThroughMessage" + miPushMessage.toString());
        Message message = Message.obtain();
        message.obj = miPushMessage.getContent();
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        // The VdsAgent hook runs unconditionally, before any parsing, so it is reached even when
        // the content is not valid PushEntity JSON.
        VdsAgent.onXiaoMiMessageArrived(this, context, miPushMessage);
        LogUtils.verbose(PushAttentionHelper.LOG_TAG, "xmonNotificationMessageArrived: " + miPushMessage.toString());
        // The content is parsed here for the log text and parsed again on the next line for use.
        LogUtils.verbose(PushAttentionHelper.LOG_TAG, "xmonNotificationMessageArrived: data -> " + DialogUtil.parseJson(miPushMessage.getContent(), PushEntity.class));
        PushEntity pushEntity = DialogUtil.parseJson(miPushMessage.getContent(), PushEntity.class);
        // An arrival is reported even without a usable push_id: a null entity or an empty push_id
        // sends "" as the id.
        if (pushEntity != null && !TextUtils.isEmpty(pushEntity.push_id)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPushArrive(pushEntity.push_id, JApplication.getInstance().deviceCodeC, "XiaoMi");
        } else {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPushArrive("", JApplication.getInstance().deviceCodeC, "XiaoMi");
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        VdsAgent.onXiaoMiMessageClick(this, context, miPushMessage);

        String content = miPushMessage.getContent();
        if (!TextUtils.isEmpty(content)) {
            PushEntity data = DialogUtil.parseJson(content, PushEntity.class);
            // Content that does not parse ends click handling before any analytics or navigation.
            if (data == null) {
                return;
            }
            LogUtils.error(PushAttentionHelper.LOG_TAG, "XNonNotificationMessageClicked: " + data.toString());
            // Open-object analytics requires a msg_type; obj_id is passed as it is, even if empty.
            if (!TextUtils.isEmpty(data.msg_type))
                AnalysisProxyFactory.create3(AnalysisAPI.class).reportOpenAppObject(data.msg_type, data.obj_id);

            if (!TextUtils.isEmpty(data.push_id)) {
                Logger.t(TAG).d("push_id是" + data.push_id);
            }
            if (!TextUtils.isEmpty(data.t)) {
                data.link = "hhz://im_msg:" + data.t;
            }
            // Reached for every entity that parsed, including ones whose link is still null or
            // empty.
            PushAttentionHelper.openPushLink(context, data.link, null, data.push_id);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {

        String command = miPushCommandMessage.getCommand();
        // Defaults to "", so a result with no arguments still yields a non-null token.
        String token = "";
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // Only the first argument is read as the registration id.
        if (arguments != null && arguments.size() > 0) {
            token = arguments.get(0);
        }

        if ("register".equals(command)) {
            // A nonzero result code leaves deviceCodeC untouched and skips the bind, and commands
            // other than "register" are ignored. A success with no arguments stores "" and still
            // binds.
            if (miPushCommandMessage.getResultCode() == 0) {
                JApplication.getInstance().deviceCodeC = token;
                LogUtils.error(PushAttentionHelper.LOG_TAG, "XMTOKEN" + token);
                PushManager.bindPushToken();
            }

        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);
    }
}
