/*
 * Builds chat messages and hands them to the Client singleton to be sent, and starts chat sessions
 * through IMTalkHelper. The text and decoration senders create a text message and fill its ext
 * block with a custom type and the current user's nick, avatar and user type before sending. Every
 * sender returns silently on null or empty input, and in that case no callback is registered.
 */
package com.lorroro.m.im.helper

import android.app.Activity
import android.text.TextUtils
import com.entity.DecorationInfo
import com.entity.HZUserInfo
import com.entity.ImCostomInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.account.api.currentUserNick
import com.lorroro.account.api.currentUserType
import com.lorroro.m.app.JApplication
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.im.socket.Client

object ImMessageSender {

    /**
     * 发送装修信息
     */
    @JvmStatic
    fun sendDecorationMessage(info: DecorationInfo?, content: String?, back: IMCallBack?) {
        // A null info or empty content drops the message without calling back.
        if (info == null || TextUtils.isEmpty(content)){
            return
        }
        val gson = GsonFactory.getSingletonGson()
        val send = Message.createTxtSendMessage("[装修信息]", content)
        // ext is nullable, so these assignments are skipped when it is null. Any NPE here is only
        // logged and the message is still sent, possibly without the callback attached.
        try {
            send.messageBody.ext?.data =  gson.toJson(info)
            send.messageBody.ext?.type =  ImCostomInfo.TYPE_COSTOM_DOCORATION
            send.messageBody.ext?.nick = currentUserNick()
            send.messageBody.ext?.avatar = currentUserAvatar()
            send.messageBody.ext?.usertype = currentUserType().value.toString()
            send.setMessageSendCallback(back)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        val client: Client = Client.getInstance()
        client.sendMessage(send)
    }

    @JvmStatic
    fun sendDecorationMessages(info: DecorationInfo?, list: List<String>?, back: IMCallBack? = null) {
        // Each string becomes its own message carrying the same info and callback, so two strings
        // send two messages.
        if (list.isNullOrEmpty()){
            return
        }
        if (info == null){
            return
        }
        for (content in list){
            sendDecorationMessage(info,content,back)
        }
    }

    @JvmStatic
    fun sendMessage(message: Message?, back: IMCallBack?){
        if (message == null){
            return
        }
        message.setMessageSendCallback(back)
        Client.getInstance().sendMessage(message)
    }

    /**
     * 发送文本消息
     */
    @JvmStatic
    fun sendTextMessage(text:String?, content: String?) {
        // Only text is checked. Unlike the decoration sender, no ext data and no callback are set.
        if (text.isNullOrEmpty()){
            return
        }
        val send = Message.createTxtSendMessage(text, content)
        try {
            send.messageBody.ext?.type =  ImCostomInfo.TYPE_COSTOM_TEXT
            send.messageBody.ext?.nick = currentUserNick()
            send.messageBody.ext?.avatar = currentUserAvatar()
            send.messageBody.ext?.usertype = currentUserType().value.toString()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        val client: Client = Client.getInstance()
        client.sendMessage(send)
    }

    fun startTalk(imExtParam:Int? = 0, source:Int?= 0, activity: Activity? = null, info: HZUserInfo? = null, listener: IMTalkHelper.IMTalkStatusListener? = null){
        if (info == null){
            return
        }
        // Without an activity, the application's resumed activity is used.
        val act = activity?: JApplication.getInstance().resumedActivity

        val helper = if (listener == null){
            IMTalkHelper(act, info)
        }else{
            IMTalkHelper(act, info, listener)
        }
        // A null imExtParam sets 0, and any non-zero value is passed on. A value of 0 skips the
        // call.
        if(imExtParam == null || imExtParam != 0){
            helper.setImExtParam(imExtParam?:0)
        }
        // A non-zero source goes to startTalk(source); a null or 0 source falls back to start().
        if(source != null && source != 0){
            helper.startTalk(source)
        }else{
            helper.start()
        }
    }
}
