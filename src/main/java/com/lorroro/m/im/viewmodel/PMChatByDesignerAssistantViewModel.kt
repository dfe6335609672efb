/*
 * Builds local assistant chat messages for a designer-assistant conversation, then stores each
 * through Client and publishes it on messageLiveData for the UI. Two once-per-day gates compare
 * today's "yyyy-MM-dd" string with dates kept in SpUtils under keys ending in the current user's
 * uid: one gate for the welcome and guess prompt, one for the service notice. askQuestion shows
 * the user's chosen canned question, then plays back its stored answers one second apart. toUid
 * should be set before any send, because every message builder takes it.
 */
package com.lorroro.m.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AideCommply
import com.entity.ReplyAnswer
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.app.cache.AppConfigCache
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.RichTextExt
import com.lorroro.m.im.socket.Client
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.mobile.utils.AppConstants
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PMChatByDesignerAssistantViewModel(application: Application) : BaseAndroidViewModel(application) {
    var toUid: String? = null
    val messageLiveData = MutableLiveData<Message>()
    /**
     * Evaluated once, when the ViewModel is created. If the screen stays open past midnight, the
     * flag keeps its old value until sendDailyNotice clears it.
     */
    var needWelcome: Boolean = isWelcomeDue()

    fun sendWelcomeMessage() {
        viewModelScope.launch(Dispatchers.Main) {
            // The date is recorded before the welcome is posted, so a second call on the same day
            // returns here.
            if (!markDailyGuideSent()) {
                return@launch
            }
            // welcome
            val text = "哈喽~我是设计师小助手，\n" +
                    "1）常见问题可以点击👉【帮助与反馈-设计师相关】自助查询；\n" +
                    "2）其他问题如需人工处理，可以在下方留言，我将会在24小时内回复~"
            sendRichTextReply(RichTextExt(text, "hhz://complain:"))

            // Posts are spaced one second apart, so consecutive postValue calls on messageLiveData
            // are not merged into only the last one.
            delay(1000)

            val commplyList = AppConfigCache.getInstance().aideCommplyList
            // The guess prompt is only sent when the cached config has at least one AideCommply
            // entry.
            if (commplyList == null || commplyList.size < 1) {
                return@launch
            }
            sendGuessPrompt()
        }
    }

    fun sendDailyNotice() {
        viewModelScope.launch(Dispatchers.Main) {
            if (!needWelcome) {
                return@launch
            }
            // Today's date is saved before the notice is sent. Later calls on any new instance
            // that same day then see isWelcomeDue() as false.
            SpUtils.putString(getApplication(), AppConstants.welcomeDateKey + currentUserUid(),
                    SimpleDateFormat("yyyy-MM-dd").format(Date()))
            needWelcome = false

            delay(1000)

            sendServiceNotice()
        }
    }

    private fun isWelcomeDue(): Boolean = (SpUtils.getString(getApplication(),
            AppConstants.welcomeDateKey + currentUserUid(), "") != SimpleDateFormat("yyyy-MM-dd").format(Date()))

    /**
     * Returns true and stores today's date only when the saved value differs from today. On first
     * use the default "" never equals a formatted date, so the first call returns true.
     */
    private fun markDailyGuideSent(): Boolean {
        val lastSentDate = SpUtils.getString(getApplication(), AppConstants.guideDateKey + currentUserUid(), "")
        val currentDate = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (lastSentDate == currentDate) {
            return false
        }
        SpUtils.putString(getApplication(), AppConstants.guideDateKey + currentUserUid(), currentDate)
        return true
    }

    fun askQuestion(commply: AideCommply) {
        viewModelScope.launch(Dispatchers.Main) {
            // ask question
            val sendMessage = Message.createTxtSendMessage(commply.replyQuestion, toUid)
            // The question counts as already sent. It is only saved locally and posted, never
            // passed to a socket send here.
            sendMessage.status = Message.Status.SUCCESS.ordinal
            sendMessage.msgbody = GsonFactory.getSingletonGson().toJson(sendMessage.messageBody)
            sendMessageFlow(sendMessage)

            delay(1000)

            sendReplyAnswers(commply.replyAnswerList)
        }
    }

    private suspend fun sendReplyAnswers(replyAnswerList: ArrayList<ReplyAnswer>?) {
        if (replyAnswerList == null) {
            return
        }
        for (replyAnswer in replyAnswerList) {
            // Types 1, 2 and 3 map to plain text, rich text with a link, and an image. Any other
            // type sends nothing, but the loop still waits one second.
            when (replyAnswer.replyType) {
                1 -> {
                    // reply txt
                    sendTextReply(replyAnswer.replyTitle)
                }
                2 -> {
                    // reply rich text
                    sendRichTextReply(RichTextExt(replyAnswer.replyTitle, replyAnswer.replyLink))
                }
                3 -> {
                    // reply img
                    sendImageReply(replyAnswer.replyLink)
                }
            }
            delay(1000)
        }
    }

    private fun sendImageReply(replyLink: String?) {
        val replyMessage = Message.createFakeImgReceiveMessage(replyLink, toUid)
        // The safe call skips setting the type if ext is null. msgbody is still serialized from
        // the body either way.
        replyMessage.messageBody.ext?.type = 1
        replyMessage.status = Message.Status.SUCCESS.ordinal
        replyMessage.msgbody = GsonFactory.getSingletonGson().toJson(replyMessage.messageBody)
        sendMessageFlow(replyMessage)
    }

    private fun sendRichTextReply(data: RichTextExt) {
        val replyMessage = Message.createFakeTxtReceiveMessage(data.msg, toUid)
        // Type 21 marks rich text, and ext.data carries the whole RichTextExt as JSON, including
        // its link.
        replyMessage.messageBody.ext?.type = 21
        replyMessage.messageBody.ext?.data = GsonFactory.getSingletonGson().toJson(data)
        replyMessage.status = Message.Status.SUCCESS.ordinal
        replyMessage.msgbody = GsonFactory.getSingletonGson().toJson(replyMessage.messageBody)
        sendMessageFlow(replyMessage)
    }

    private fun sendTextReply(replyTitle: String?) {
        val replyMessage = Message.createFakeTxtReceiveMessage(replyTitle, toUid)
        replyMessage.messageBody.ext?.type = 1
        replyMessage.status = Message.Status.SUCCESS.ordinal
        replyMessage.msgbody = GsonFactory.getSingletonGson().toJson(replyMessage.messageBody)
        sendMessageFlow(replyMessage)
    }

    private fun sendGuessPrompt() {
        val guessMessage = Message.createFakeTxtReceiveMessage("[猜你想问]", toUid)
        // Type 22 marks the guess prompt. Its display text is a fixed placeholder.
        guessMessage.messageBody.ext?.type = 22
        guessMessage.status = Message.Status.SUCCESS.ordinal
        guessMessage.msgbody = GsonFactory.getSingletonGson().toJson(guessMessage.messageBody)
        sendMessageFlow(guessMessage)
    }

    private fun sendServiceNotice() {
        val localSystemMessage = Message.createLocalSystemMessage("小助手会在24小时内回复你的留言", toUid)
        localSystemMessage.status = Message.Status.SUCCESS.ordinal
        localSystemMessage.msgbody = GsonFactory.getSingletonGson().toJson(localSystemMessage.messageBody)
        sendMessageFlow(localSystemMessage)
    }

    private fun sendMessageFlow(sendMessage: Message) {
        // The message is saved before it is posted, so it is in storage when observers receive it.
        Client.getInstance().saveMessages(arrayListOf(sendMessage))
        messageLiveData.postValue(sendMessage)
    }
}
