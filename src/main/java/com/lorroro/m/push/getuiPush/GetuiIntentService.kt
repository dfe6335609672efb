/*
 * Handles Getui push SDK callbacks as a GTIntentService subclass. Most overrides call super and
 * print their arguments to standard output. onNotificationMessageArrived also reports the arrival
 * to analytics with the message id, the channel and the Getui client id. onReceiveDeviceToken acts
 * only on tokens that start with "XM_": it strips that prefix, calls the app's
 * PushManager.bindPushToken, and inserts the rest into GetuiDeviceTokenProvider through the
 * content resolver, which saves it in that provider's SharedPreferences.
 */
package com.lorroro.m.push.getuiPush

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.lorroro.analysis.analysis.AnalysisAPI
import com.lorroro.analysis.analysis.AnalysisProxyFactory
import com.lorroro.base.utils.LogUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.m.push.PushAttentionHelper
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执<br>
 */
class GetuiIntentService : GTIntentService() {
    override fun processOnHandleIntent(paramContext: Context?, paramIntent: Intent) {
        super.processOnHandleIntent(paramContext, paramIntent)
        println("GETUI processOnHandleIntent: $paramIntent")
    }

    /**
     * 接收服务器消息的回调
     * @param context 上下文
     * @param gtTransmitMessage 透传消息
     */
    override fun onReceiveMessageData(context: Context, gtTransmitMessage: GTTransmitMessage) {
        super.onReceiveMessageData(context, gtTransmitMessage)
        println("GETUI onReceiveMessageData: messageId-> ${gtTransmitMessage.messageId}")
        println("GETUI onReceiveMessageData: payloadId-> ${gtTransmitMessage.payloadId}")
        println("GETUI onReceiveMessageData: taskId-> ${gtTransmitMessage.taskId}")
        // String(ByteArray) decodes the payload with the platform default charset, which is UTF-8
        // on Android.
        println("GETUI onReceiveMessageData: payload-> ${String(gtTransmitMessage.payload)}")
    }

    /**
     * 接收服务器通知栏消息回调
     * @param context 上下文
     * @param gtNotificationMessage 通知栏消息
     */
    override fun onNotificationMessageArrived(context: Context, gtNotificationMessage: GTNotificationMessage) {
        super.onNotificationMessageArrived(context, gtNotificationMessage)
        // Arrival is the only notification event reported to analytics here.
        // onNotificationMessageClicked below only logs.
        println("GETUI onNotificationMessageArrived: ${gtNotificationMessage.content}")

        // 推送上报
        AnalysisProxyFactory.create3(AnalysisAPI::class.java)
                .reportPushArrive(
                        gtNotificationMessage.messageId,
                        DeviceInfo2.getChannel(context),
                        PushManager.getInstance().getClientid(context)
                )
    }

    /**
     * 接收服务器通知栏消息点击回调
     * @param context 上下文
     * @param gtNotificationMessage 通知栏消息
     */
    override fun onNotificationMessageClicked(context: Context, gtNotificationMessage: GTNotificationMessage) {
        super.onNotificationMessageClicked(context, gtNotificationMessage)
        println("GETUI onNotificationMessageClicked: ${gtNotificationMessage.content}")
    }

    /**
     * cid通知
     */
    override fun onReceiveClientId(context: Context?, s: String?) {
        super.onReceiveClientId(context, s)
        println("GETUI CID: $s")
    }

    /**
     * cid离线上线通知
     */
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        super.onReceiveOnlineState(context, online)
        println("GETUI onReceiveOnlineState: $online")
    }

    /**
     * 各种事件结果回执
     * @param context 上下文
     * @param gtCmdMessage 回执类型
     */
    override fun onReceiveCommandResult(context: Context?, gtCmdMessage: GTCmdMessage?) {
        super.onReceiveCommandResult(context, gtCmdMessage)
        println("GETUI onReceiveCommandResult: $gtCmdMessage")
    }

    /**
     * 网关token
     */
    override fun onReceiveDeviceToken(paramContext: Context?, paramString: String) {
        super.onReceiveDeviceToken(paramContext, paramString)
        println("GETUI onReceiveDeviceToken: $paramString")
        // Only tokens with this prefix are stored. For example, "XM_abc123" becomes "abc123",
        // while any other token is only printed above.
        if(paramString.startsWith("XM_")){
            val getuitokenStr = paramString.removePrefix("XM_")
            // bindPushToken takes no argument and is called before the insert below, so it runs
            // before the new token reaches the provider.
            com.lorroro.m.push.PushManager.bindPushToken()

            val contentResolver = this.contentResolver
            // This URI reaches GetuiDeviceTokenProvider only if the manifest declares it under the
            // authority com.lorroro.m.push.getuiPush. gt_token is the only path its matcher accepts.
            val uri = Uri.parse("content://com.lorroro.m.push.getuiPush/gt_token")
            // The key "token" must match the key GetuiDeviceTokenProvider.insert reads and query
            // returns.
            var contentValues = ContentValues().apply {
                put("token", getuitokenStr)
            }
            // The provider commits the value synchronously and then notifies observers registered
            // on this URI.
            contentResolver.insert(uri, contentValues)
            LogUtils.verbose(PushAttentionHelper.TAG, "设置小米token: $getuitokenStr")
        }
    }
}
