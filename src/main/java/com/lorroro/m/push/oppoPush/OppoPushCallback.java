/*
 * Receives the results of OPPO (HeyTap) push SDK operations. The callbacks that check a code treat
 * 0 as success. Only onRegister acts on success, saving the registerId into JApplication's
 * deviceCodeA and calling PushManager.bindPushToken; the unregister and status results are only
 * logged. All output goes through LogUtils.error, whatever the outcome.
 */
package com.lorroro.m.push.oppoPush;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;

public class OppoPushCallback implements ICallBackResultService {

    @Override
    public void onUnRegister(int responseCode) {
        if (responseCode == 0) {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppo注销成功code:" + responseCode);
        } else {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppo注销失败code:" + responseCode);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        // Normal only when both the call result code and the reported status are 0; for example,
        // code=0, status=1 takes the error branch.
        if (code == 0 && status == 0) {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppoPush通知状态正常code=" + code + ",status=" + status);
        } else {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppoPush通知状态错误code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        // Same rule as the notification check: both values must be 0.
        if (code == 0 && status == 0) {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppoPush状态正常code=" + code + ",status=" + status);
        } else {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppoPush状态错误code=" + code + ",status=" + status);
        }
    }

    /**
     * Push-time results are ignored.
     */
    @Override
    public void onSetPushTime(int i, String s) {

    }

    @Override
    public void onRegister(int responseCode, String registerId) {
        // Unlike the other vendor receivers, registerId is not checked for emptiness; the success
        // code alone decides whether it is stored and bound.
        if (responseCode == 0) {
            JApplication.getInstance().deviceCodeA = registerId;
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppo注册成功registerId:" + registerId);
            PushManager.bindPushToken();
        } else {
            LogUtils.error(PushAttentionHelper.LOG_TAG, "oppo注册失败registerId:" + registerId + "code:" + responseCode);
        }

    }

    @Override
    public void onError(int i, String s) {
        // Errors are logged with the numeric code and message under a separate tag rather than
        // PushAttentionHelper.LOG_TAG.
        LogUtils.error("zouxipu", "code" + i + "\nmsg:" + s);

    }
}
