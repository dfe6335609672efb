/*
 * Builds the designer assistant's scripted chat messages on the device and hands each one to the
 * fragment through messageLiveData, after saving it through IMManager. Two dates stored per user
 * in SpUtils gate this content. One limits the welcome text and the question prompt to once a day.
 * The other limits the reply-time notice that follows the user's own message. toUid is read each
 * time a message is built, so the fragment sets it before calling sendWelcomeMessage.
 */
package com.lorroro.m.im

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.AideCommply
import com.entity.ReplyAnswer
import com.google.gson.Gson
import com.lorroro.base.utils.SpUtils
import com.lorroro.m.app.JApplication
import com.lorroro.m.cache.SettingCache
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.RichTextExt
import com.lorroro.m.im.manager.IMManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import com.lorroro.m.utils.PrefKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class PMChatByDesignerAssistantViewModel(application: Application) : BaseAndroidViewModel(application) {
    val messageLiveData = MutableLiveData<Message>()
    var toUid: String? = null

    /**
     * Read once when the view model is created: true when the stored notice date for the current
     * user is missing or differs from today's yyyy-MM-dd string.
     */
    var dailyIntroPending = isDailyIntroDue()

    private fun isDailyIntroDue(): Boolean {
        val key = PrefKeys.ASSISTANT_NOTICE_DATE + JApplication.getInstance().currentUserCache.currentUser.uid
        return SpUtils.getString(getApplication(), key, "") !=
                SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    /**
     * Check and set in one step: it writes today's date and returns true only on the first call of
     * the day for this user, so later calls that day return false.
     */
    private fun markDailyIntroShown(): Boolean {
        val key = PrefKeys.ASSISTANT_WELCOME_DATE + JApplication.getInstance().currentUserCache.currentUser.uid
        val lastDay = SpUtils.getString(getApplication(), key, "")
        val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
        if (lastDay != today) {
            SpUtils.putString(getApplication(), key, today)
            return true
        }
        return false
    }

    fun sendWelcomeMessage() {
        viewModelScope.launch(Dispatchers.Main){
            if (!markDailyIntroShown()) return@launch

            val textMessageText = "哈喽~我是设计师小助手，\n1）常见问题可以点击\uD83D\uDC49【帮助与反馈-设计师相关】自助查询；\n2）其他问题如需人工处理，可以在下方留言，我将会在24小时内回复~"
            sendRichText(RichTextExt(textMessageText, "hhz://complain:"))

            // Spaces the welcome and the prompt one second apart.
            delay(1000)

            val cacheList = SettingCache.getInstance().aideCommplyList
            // With no cached preset questions, the prompt is skipped.
            if (cacheList == null || cacheList.size < 1) return@launch
            //发送可能关心的问题集合
            showGuessPrompt()
        }
    }

    private fun showGuessPrompt() {
        val msg = Message.createFakeTxtReceiveMessage("[猜你想问]", toUid)
        // ext is accessed with a safe call, so when it is null the type stays unset.
        msg.messageBody.ext?.type = 22
        msg.status = Message.Status.SUCCESS.ordinal
        // msgbody is serialized again after the ext change so the saved JSON matches messageBody.
        msg.msgbody = Gson().toJson(msg.messageBody)
        postMessage(msg)
    }


    fun sendSystemMessage() {
        viewModelScope.launch(Dispatchers.Main) {
            // Clearing the flag and storing today's date mean only the user's first message of the
            // day adds the notice, both in this view model and in later ones.
            if (dailyIntroPending) {
                val key = PrefKeys.ASSISTANT_NOTICE_DATE + JApplication.getInstance().currentUserCache.currentUser.uid
                SpUtils.putString(getApplication(), key,
                    SimpleDateFormat("yyyy-MM-dd").format(Date()))
                this@PMChatByDesignerAssistantViewModel.dailyIntroPending =
                    false

                delay(1000)
            } else {
                return@launch
            }
            showTimeoutNotice()
        }
    }

    private fun showTimeoutNotice() {
        val msg = Message.createLocalSystemMessage("小助手会在24小时内回复你的留言", toUid)
        msg.status = Message.Status.SUCCESS.ordinal
        msg.msgbody = Gson().toJson(msg.messageBody)
        postMessage(msg)
    }


    private fun sendImageMessage(content: String?) {
        val msg = Message.createFakeImgReceiveMessage(content, toUid)
        msg.messageBody.ext?.type = 1
        msg.status = Message.Status.SUCCESS.ordinal
        msg.msgbody = Gson().toJson(msg.messageBody)
        postMessage(msg)
    }

    private fun sendTextMessage(content: String?) {
        val msg = Message.createFakeTxtReceiveMessage(content, toUid)
        msg.messageBody.ext?.type = 1
        msg.status = Message.Status.SUCCESS.ordinal
        msg.msgbody = Gson().toJson(msg.messageBody)
        postMessage(msg)
    }

    fun askAndAnswer(aideCommply: AideCommply) {
        viewModelScope.launch(Dispatchers.Main){
            //发送问题
            val msg = Message.createTxtSendMessage(aideCommply.replyQuestion, toUid)
            msg.status = Message.Status.SUCCESS.ordinal
            msg.msgbody = Gson().toJson(msg.messageBody)
            //发送消息
            postMessage(msg)
            delay(1000)
            //发送答案
            recFakeAnswer(aideCommply.replyAnswerList)
        }
    }

    private fun sendRichText(richText: RichTextExt) {
        val msg = Message.createFakeTxtReceiveMessage(richText.msg, toUid)
        msg.messageBody.ext?.type = 21
        msg.messageBody.ext?.data = Gson().toJson(richText)
        msg.status = Message.Status.SUCCESS.ordinal
        msg.msgbody = Gson().toJson(msg.messageBody)
        postMessage(msg)
    }

    /**
     * postValue hands only the latest value to the observer when several are posted before the
     * main thread runs, which is why the callers keep one-second delays between posts.
     */
    private fun postMessage(msg: Message) {
        val msgList: MutableList<Message> = ArrayList()
        msgList.add(msg)
        IMManager.getInstance().saveMessages(msgList)
        messageLiveData.postValue(msg)
    }

    /**
     * Runs inside the caller's coroutine. replyType 1 sends the title as text, 2 sends the title
     * with its link as rich text, and 3 sends the link as an image. Any other type sends nothing
     * but still waits one second.
     */
    suspend fun recFakeAnswer(answerList: ArrayList<ReplyAnswer>?) {
        if (answerList == null) return
        answerList.forEach {
            when (it.replyType) {
                1 -> sendTextMessage(it.replyTitle)
                2 -> sendRichText(RichTextExt(it.replyTitle, it.replyLink))
                3 -> sendImageMessage(it.replyLink)
            }
            delay(1000)
        }
    }
}
