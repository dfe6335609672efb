/*
 * Runs one user's instant-messaging session over the socket held by SocketClient. init opens the
 * database and starts three pooled worker loops: heartbeat, send and receive. login then connects
 * and authenticates. Incoming frames become Message and Conversation records, which are written
 * through IMDaoRepo and merged into the in-memory conversations list, newest first, before
 * listeners are told. Outgoing messages wait in pendingMessages until a push or error reply whose
 * seq equals their msgtime sets their status. A failed read, send or heartbeat leads to
 * onConnectionLost, which may reconnect with a doubling delay. logout stops the loops, shuts the
 * pool, closes the database and clears the singleton.
 */
package com.lorroro.m.im.socket

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.ProcessLifecycleOwner

import api.Api

import com.entity.ImCostomInfo
import com.entity.UploadPicInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.lib.utils.ByteUtils
import com.lorroro.m.app.JApplication
import com.lorroro.m.entity.ChatUserListHistoryInfo
import com.lorroro.m.im.bean.Conversation
import com.lorroro.m.im.bean.ConversationExt
import com.lorroro.m.im.bean.EventExt
import com.lorroro.m.im.bean.Message
import com.lorroro.m.im.bean.MessageBodies
import com.lorroro.m.im.bean.MessageBody
import com.lorroro.m.im.bean.MessageExt
import com.lorroro.m.im.helper.IMService
import com.lorroro.m.im.listener.IMCallBack
import com.lorroro.m.im.listener.IMConnectionListener
import com.lorroro.m.im.listener.IMMessageListener
import com.lorroro.m.im.sql.ConversationDao
import com.lorroro.m.im.sql.IMDaoRepo
import com.lorroro.m.im.sql.MessageDao
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.mobile.utils.AppConstants
import com.lorroro.mobile.utils.NetworkUtils
import com.lorroro.m.ui.publishPhoto.UploadService

import imcomnet.Imcomnet

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Built only through getInstance. The flags below are written by callers and read by the worker
 * loops on other threads; each loop re-checks them on every pass rather than waiting on a signal.
 */
class Client private constructor() {
    /**
     * Receives onMessageReceived for each stored incoming message, onFinish2 after unread counters
     * change or a conversation is deleted, onStart after the relate list is saved, and
     * onMessageFailed with the first biz entry's extInfo.
     */
    var messageListener: IMMessageListener? = null

    /**
     * Set by login and sent with every auth request, both from startConnect and from reconnect;
     * logout resets it to an empty string.
     */
    var mToken: String = ""
    /**
     * Set by init. It is compared as text with the uids in frames and parsed with toLong in
     * markMessageRead, so it is expected to hold a numeric uid.
     */
    lateinit var userId: String
    lateinit var context: Context
    /**
     * Gates the send and receive loops and the periodic heartbeat. startConnect sets it before
     * sending auth so the receive loop starts reading in time to handle the auth reply.
     */
    var isConnected = false
    /**
     * Set by disconnect and cleared by connect; reconnect checks it after each wait and gives up
     * when it is true.
     */
    var isManualClose = false
    /**
     * True from login until logout. connect and disconnect do nothing without it, and the offline
     * wait inside reconnect stops once it turns false.
     */
    var isLoginRequested = false
    /**
     * Becomes true only after init has opened the database, started the loops and registered the
     * observer. Most database-touching methods return early while it is false.
     */
    var isDbReady = false

    /**
     * Values stored in connectionState.
     */
    val connectedState = 1
    val connectingState = 2
    val disconnectedState = 3

    // 线程池
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Filled by sendMessage and by uploadImage's coroutine, and drained one message at a time by
     * the send loop. The blocking queue lets those threads share it without extra locking.
     */
    var sendQueue: LinkedBlockingQueue<Message> = LinkedBlockingQueue()

    /**
     * These three loop flags start true, and logout is the only place that sets them false, which
     * ends each loop after its current pass; a heartbeat reply sets heartbeatRunning true again.
     */
    private var heartbeatRunning: Boolean = true
    private var receiveRunning: Boolean = true
    private var sendRunning: Boolean = true

    // 服务器时间与本地时间差
    var serverTimeDiff = 0L

    // 连接回调
    var connectCallBack: IMCallBack? = null

    /**
     * Added as a process lifecycle observer by init and removed by disconnect.
     */
    val imService: IMService by lazy { IMService() }

    // 本地会话列表
    var conversations: MutableList<Conversation>? = null

    /**
     * Milliseconds to sleep before the next connect attempt. Zero means no reconnection is
     * pending, and connect and onConnectionLost start reconnect only then. After failures it runs
     * 1000, 2000, 4000 … 1024000, then stays capped at 1200000 (twenty minutes).
     */
    var reconnectDelay = 0L

    /**
     * 连接状态监听集合
     */
    val connectionListeners: MutableList<IMConnectionListener> = CopyOnWriteArrayList()

    // 待发送消息
    val pendingMessages: MutableList<Message> = CopyOnWriteArrayList()
    /**
     * Lets callers test userId before reading it, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    val hasUserId: Boolean
        get() = ::userId.isInitialized
    /**
     * Starts as connectingState, and logout resets it to that value. Listeners hear each change
     * through connectionListeners.
     */
    var connectionState = connectingState

    /**
     * Holds the shared Client. getInstance creates it on the first call, and again after logout
     * has set instance back to null.
     */
    companion object {
        private var instance: Client? = null

        private fun createInstance(): Client? {
            if (instance == null) {
                instance = Client()
            }
            return instance
        }

        fun getInstance(): Client {
            return createInstance()!!
        }
    }

    // 注册生命周期观察者
    private fun registerLifecycleObserver() {
        // imService sees process foreground and background changes from here until disconnect
        // removes it.
        ProcessLifecycleOwner.get().lifecycle.addObserver(imService)
    }

    // 取消注册生命周期观察者
    private fun unregisterLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(imService)
    }

    /**
     * Runs on the pool and does nothing once the pool is shut down or the database is not ready.
     * It stores the message as read, then sends a read ack whose key puts the smaller uid first.
     * Parse or storage errors are printed and swallowed.
     */
    fun markMessageRead(message: Message) {
        if (executor.isShutdown || !isDbReady) return
        executor.execute {
            try {
                message.isread = 1
                IMDaoRepo.getInstance().insertOrReplace(message)
                var mCacheKey = ""
                // With userId "100", conversation "42" gives "msg_p2p_42_100", and conversation
                // "500" gives "msg_p2p_100_500". Both ids must parse as Long; otherwise the
                // exception is caught below and no ack is sent.
                if (message.conversation.toLong() < userId.toLong()) {
                    mCacheKey = "msg_p2p_" + message.conversation + "_" + userId
                } else {
                    mCacheKey = "msg_p2p_" + userId + "_" + message.conversation
                }
                SocketClient.getsInstance().sendAckRead(message.msgid, mCacheKey)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The caller has already read the 10-byte header. This reads a 4-byte big-endian body length
     * and then the body, parses the body as Imcomnet.Proto and dispatches on its op. rawStream
     * collects every byte of the packet. Any IOException or parse failure propagates to the
     * receive loop, which then calls onConnectionLost.
     */
    private fun handleFrame(
        bs: ByteArray,
        dis: DataInputStream,
        rawStream: ByteArrayOutputStream
    ) {
        // 规定读取字节 长度为4 --读所有包
        dis.readFully(bs, 0, 4)
        rawStream.write(bs, 0, 4)
        val length2 = ByteUtils.readIntBigEndian(bs, 0)
        // A negative length would make readFrameBody return an empty body. Throwing instead ends
        // the read session through the receive loop's error path.
        if (length2 < 0) throw IOException("invalid frame length: $length2")

        val buffer = readFrameBody(dis, length2)
        rawStream.write(buffer, 0, buffer.size)
        // The body is fully buffered before parsing, so a short read shows up as EOFException
        // rather than as a partly parsed frame.
        val protoData = Imcomnet.Proto.parseFrom(buffer)
        when (protoData.op) {
            // Auth succeeded: the session is marked connected, the login callback fires once, and
            // an immediate heartbeat is queued without waiting for the 30-second timer.
            Imcomnet.Op.Enum.REPLY_USER_AUTH -> {
                val replyUserAuth = Imcomnet.UserAuthReply.parseFrom(protoData.body)

                isConnected = true
                // 认证成功回调
                connectCallBack?.onSuccess()
                connectCallBack = null
                sendHeartbeat()
            }

            Imcomnet.Op.Enum.REPLY_CLOSE -> {
            }

            Imcomnet.Op.Enum.REPLY_HEARTBEAT -> {
                val replyHeartbeat = Imcomnet.HeartbeatReply.parseFrom(protoData.body)
                // nowTime is in seconds. With nowTime 1000 and a local clock of 997500 ms, the
                // result is 1000 − 997 = 3.
                serverTimeDiff = replyHeartbeat.data.nowTime - (System.currentTimeMillis() / 1000)
                heartbeatRunning = true
            }

            // The failing message is found by matching the reply's seq against msgtime, and the
            // first match wins. It is marked FAIL with the server's code and text and saved.
            // Unlike a successful push reply, this path leaves it in pendingMessages.
            Imcomnet.Op.Enum.REPLY_ERROR -> {
                val replyError = Imcomnet.ErrorReply.parseFrom(protoData.body)
                var errMessage: Message? = null
                for (pending in pendingMessages) {
                    if (pending.msgtime == protoData.seq) {
                        errMessage = pending
                        break
                    }
                }
                errMessage?.let {
                    it.setMessageStatus(Message.Status.FAIL.ordinal, replyError.codeValValue, replyError.msg)
                    it.msgbody = GsonFactory.getSingletonGson().toJson(it.messageBody)
                    saveMessageStatus(it)
                }
            }

            // Each pushed message becomes a Message. The direction is decided by whether toUid
            // equals this user: received messages are filed under fromUid and acked, and the
            // others are stored as sent and read under toUid.
            Imcomnet.Op.Enum.STREAM_PUSH_MSG_LIST -> {
                val streamMsgListReply = Imcomnet.StreamMsgListReply.parseFrom(protoData.body)
                if (streamMsgListReply.msgListList != null && streamMsgListReply.msgListList.size > 0) {
                    val msgListList = streamMsgListReply.msgListList
                    val ackDataList: MutableList<Imcomnet.AckMsgReq.AckData> = java.util.ArrayList()
                    msgListList.forEach {
                        // 转消息实体类
                        val singleMsg = Message()
                        if (it.toUid.toString() == userId) { // 别人发来的消息
                            singleMsg.msgid = it.msgId
                            singleMsg.servertime = it.addTime
                            singleMsg.msgtime = it.addTime
                            singleMsg.conversation = it.fromUid.toString()
                            singleMsg.isread = 0
                            singleMsg.isacked = 1
                            singleMsg.msgdirection = Message.Direct.RECEIVE.ordinal
                            singleMsg.bodytype = it.msgTypeValue
                            singleMsg.blockType = it.blockTypeValue
                            // With no extInfo, a body is built from the message type ordinal and
                            // empty fields and then serialized. Otherwise the raw extInfo is kept
                            // as msgbody; a JSON parse failure is only printed, so the raw text is
                            // still stored.
                            if (it.extInfo.isNullOrEmpty()) {
                                singleMsg.messageBody = MessageBody(
                                    it.fromUid.toString(), it.toUid.toString(),
                                    MessageBodies(it.msgType.ordinal, "", "", "", ""),
                                    MessageExt()
                                )
                                singleMsg.msgbody = GsonFactory.getSingletonGson().toJson(singleMsg.messageBody)
                            } else { // 自定义消息
                                singleMsg.msgbody = it.extInfo
                                try {
                                    singleMsg.messageBody =
                                        GsonFactory.getSingletonGson().fromJson(it.extInfo, MessageBody::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // 收到消息回执
                            val ackData = Imcomnet.AckMsgReq.AckData.newBuilder()
                                .setMsgId(it.msgId)
                                .setMsgKey(streamMsgListReply.msgKey)
                                .build()
                            ackDataList.add(ackData)
                            SocketClient.getsInstance().sendAck(ackDataList)

                        } else { // 自己发出的消息
                            singleMsg.msgid = it.msgId
                            singleMsg.servertime = it.addTime
                            singleMsg.msgtime = it.addTime
                            singleMsg.conversation = it.toUid.toString()
                            singleMsg.isread = 1
                            singleMsg.isacked = 1
                            singleMsg.msgdirection = Message.Direct.SEND.ordinal
                            singleMsg.bodytype = it.msgTypeValue
                            singleMsg.blockType = it.blockTypeValue
                            if (it.extInfo.isNullOrEmpty()) {
                                singleMsg.messageBody = MessageBody(
                                    it.fromUid.toString(), it.toUid.toString(),
                                    MessageBodies(it.msgType.ordinal, "", "", "", ""),
                                    MessageExt()
                                )
                                singleMsg.msgbody = GsonFactory.getSingletonGson().toJson(singleMsg.messageBody)
                            } else {
                                singleMsg.msgbody = it.extInfo
                                singleMsg.messageBody =
                                    GsonFactory.getSingletonGson().fromJson(it.extInfo, MessageBody::class.java)
                            }
                        }
                        // This stores the message, updates the in-memory conversation and notifies
                        // messageListener.
                        saveReceivedMessage(singleMsg)
                    }
                }
            }

            Imcomnet.Op.Enum.STREAM_BIZ_MSG_LIST -> {
                val streamBizMsgListReply = Imcomnet.StreamBizMsgListReply.parseFrom(protoData.body)
                // Only the first entry of a biz list is reported. An empty or absent list is
                // ignored.
                streamBizMsgListReply.bizInfoListList?.let {
                    if (it.size > 0) {
                        val bizInfo = it[0]
                        messageListener?.onMessageFailed(bizInfo.extInfo)
                    }
                }
            }

            Imcomnet.Op.Enum.REPLY_ACK_MSG -> {
                val replyAckMsg = Imcomnet.AckMsgReply.parseFrom(protoData.body)
            }

            Imcomnet.Op.Enum.REPLY_ACK_READ_MSG -> {
                val replyAckMsg = Imcomnet.AckReadMsgReply.parseFrom(protoData.body)
            }

            // The pending message is matched by seq == msgtime. On SUCCESS it takes the server
            // msgId and msgData, is marked SUCCESS, is removed from pendingMessages and is saved.
            // On ERROR it is marked FAIL and stays pending. Any other code leaves it unchanged.
            Imcomnet.Op.Enum.REPLY_PUSH_MSG -> {
                val replyPushMsg = Imcomnet.PushMsgReply.parseFrom(protoData.body)
                var pushMessage: Message? = null
                for (pending in pendingMessages) {
                    if (pending.msgtime == protoData.seq) {
                        pushMessage = pending
                        break
                    }
                }
                if (replyPushMsg.code == Api.Code.Enum.SUCCESS) {
                    pushMessage?.let {
                        it.msgid = replyPushMsg.data.msgId
                        it.messageBody.bodies.msg = replyPushMsg.data.msgData
                        it.setMessageStatus(Message.Status.SUCCESS.ordinal, 0, "")
                        it.msgbody = GsonFactory.getSingletonGson().toJson(it.messageBody)
                        pendingMessages.remove(it)
                        saveMessageStatus(it)
                    }
                } else if (replyPushMsg.code == Api.Code.Enum.ERROR) {
                    pushMessage?.let {
                        it.setMessageStatus(Message.Status.FAIL.ordinal, 0, replyPushMsg.msg)
                        it.msgbody = GsonFactory.getSingletonGson().toJson(it.messageBody)
                        saveMessageStatus(it)
                    }
                }
            }

            Imcomnet.Op.Enum.STREAM_EVENT_MSG_LIST -> {
                val streamEventListReply = Imcomnet.StreamEventListReply.parseFrom(protoData.body)
                if (streamEventListReply.eventListList != null && streamEventListReply.eventListList.size > 0) {
                    val eventListList = streamEventListReply.eventListList
                    for (it in eventListList) {
                        when (it.eventType) {
                            // msgKey is split on "_", and parts 2 and 3 hold the two uids. With
                            // key "msg_p2p_100_42" and userId "100", to is "42" and from is "100",
                            // so the alert is filed under conversation 42. A key with fewer than
                            // four parts throws IndexOutOfBounds, which the catch below prints.
                            Api.EventType.Enum.MSG_ALERT -> {
                                val eventExt = GsonFactory.getSingletonGson().fromJson(it.extInfo, EventExt::class.java)
                                try {
                                    var to = ""
                                    var from = ""
                                    val toMsgKeys = eventExt.msgKey.split("_")
                                    if (userId == toMsgKeys[2]) {
                                        to = toMsgKeys[3]
                                        from = toMsgKeys[2]
                                    } else if (userId == toMsgKeys[3]) {
                                        to = toMsgKeys[2]
                                        from = toMsgKeys[3]
                                    }
                                    if (to == "") return
                                    val alertMessage = Message()
                                    // The event has no message id of its own, so its addTime is
                                    // used as msgid, servertime and msgtime.
                                    alertMessage.msgid = it.addTime
                                    alertMessage.servertime = it.addTime
                                    alertMessage.msgtime = it.addTime
                                    alertMessage.conversation = to
                                    alertMessage.isread = 1
                                    alertMessage.isacked = 1
                                    alertMessage.msgdirection = Message.Direct.SEND.ordinal
                                    alertMessage.bodytype = Message.Type.OTHER.ordinal
                                    alertMessage.messageBody = MessageBody(
                                        to,
                                        from,
                                        MessageBodies(Message.Type.OTHER.ordinal, "", "", "[系统提醒]", ""),
                                        MessageExt(
                                            ImCostomInfo.TYPE_MSG_ALERT,
                                            eventExt.content,
                                            "",
                                            "",
                                            ""
                                        )
                                    )
                                    alertMessage.msgbody = GsonFactory.getSingletonGson().toJson(alertMessage.messageBody)
                                    saveReceivedMessage(alertMessage)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            // The event's unread counters are applied only while the conversation
                            // list is loaded. Each counter's msgKey is resolved to the other uid
                            // in the same way as for MSG_ALERT, and onFinish2 runs once after all
                            // the counters.
                            Api.EventType.Enum.COUNTER_NOTICE -> {
                                // 未读数量变更
                                if (conversations == null) return
                                try {
                                    val eventExt = GsonFactory.getSingletonGson().fromJson(it.extInfo, EventExt::class.java)
                                    eventExt.unReadMsgNums.forEach { counter ->
                                        var to = ""
                                        val toMsgKeys = counter.msgKey.split("_")
                                        if (userId == toMsgKeys[2]) {
                                            to = toMsgKeys[3]
                                        } else if (userId == toMsgKeys[3]) {
                                            to = toMsgKeys[2]
                                        }
                                        if (to == "") return

                                        // 找到具体的会话
                                        var find = false
                                        for (conversation in conversations!!) {
                                            if (conversation.id == to) {
                                                // Older counters never overwrite newer ones. With a
                                                // stored change time of 200, a counter stamped 150
                                                // is ignored, while one stamped 200 or 250 replaces
                                                // the count.
                                                if (conversation.unreadCountChangeTime <= counter.mondify_time) {
                                                    conversation.unreadcount = counter.unReadNum.toLong()
                                                    conversation.unreadCountChangeTime = counter.mondify_time
                                                }
                                                find = true
                                                break
                                            }
                                        }
                                        // An unknown peer gets a new conversation that carries the
                                        // counter's unread number, stamped with the event's
                                        // addTime. It is added to memory and also inserted into
                                        // the database.
                                        if (!find) {
                                            // 如果没找到，创建一个新的
                                            val item = Conversation(to, 0, "", counter.unReadNum.toLong())
                                            item.unreadCountChangeTime = it.addTime
                                            conversations!!.add(item)
                                            IMDaoRepo.getInstance().insert(item)
                                        }
                                    }
                                    messageListener?.onFinish2()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            else -> {}
        }
    }

    // 按已到达的数据逐块读取包体，内存随实际收到的字节增长
    private fun readFrameBody(dis: DataInputStream, length: Int): ByteArray {
        // For example, with length 20000 and full reads, it reads 8192, then 8192, then 3616
        // bytes. read may return fewer bytes than asked, so the loop runs until remaining reaches
        // zero; a return of −1 before then throws EOFException.
        val body = ByteArrayOutputStream(minOf(length, 8192))
        val chunk = ByteArray(8192)
        var remaining = length
        while (remaining > 0) {
            val count = dis.read(chunk, 0, minOf(remaining, chunk.size))
            if (count < 0) throw EOFException()
            body.write(chunk, 0, count)
            remaining -= count
        }
        return body.toByteArray()
    }

    // 获取会话用户列表
    private fun fetchRelateList() {
        // This is called after every successful auth. It fetches the relate list on the io
        // scheduler, turns each entry's lastMsgInfo into a SUCCESS message carrying its unread
        // number, then saves them through saveMessages and calls onStart. Request errors are only
        // printed.
        val mImRetrofit = RetrofitManager.createService(com.lorroro.m.net.retrofit.Api.IM::class.java)
        val mDataObservable = mImRetrofit.getChatUserListHistory(AppConstants.imApiBaseUrl + "userRelate/list", DeviceInfo2.getAppVersionName(JApplication.getInstance()), currentUserUid())
            .subscribeOn(Schedulers.io())
        mDataObservable.subscribeOn(Schedulers.io()).subscribe(
                Consumer { model ->
                    val info = model.data as ChatUserListHistoryInfo
                    val list = mutableListOf<Message>()
                    info.relateList.forEach {
                        // Each entry is converted independently; an entry whose extInfo fails to
                        // parse is skipped and the rest are still saved.
                        try {
                            val lastMsg = it.lastMsgInfo
                            val message = Message()
                            message.bodytype = lastMsg.msgType
                            message.isread = 0
                            message.isacked = 1
                            message.msgid = lastMsg.msgId
                            message.msgbody = lastMsg.extInfo
                            message.servertime = lastMsg.addTime
                            message.msgtime = lastMsg.addTime
                            message.blockType = lastMsg.blockType
                            message.status = Message.Status.SUCCESS.ordinal
                            message.messageBody = GsonFactory.getSingletonGson().fromJson(lastMsg.extInfo, MessageBody::class.java)
                            // Here uids are compared as strings. If this user sent the last
                            // message, the conversation is the receiver; otherwise it is the
                            // sender.
                            if (lastMsg.fromUid == userId) { // 自己发出的消息
                                message.msgdirection = Message.Direct.SEND.ordinal
                                message.conversation = lastMsg.toUid
                            } else {
                                message.msgdirection = Message.Direct.RECEIVE.ordinal
                                message.conversation = lastMsg.fromUid
                            }
                            // The value is passed on so updateConversation overwrites the
                            // conversation's unread count; −1 would leave the count as it is.
                            message.unReadNum = it.unReadNum
                            list.add(message)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    saveMessages(list)
                    messageListener?.onStart()
                },
                Consumer { throwable -> throwable.printStackTrace() }
            )
    }

    /**
     * 收消息
     */
    private fun saveReceivedMessage(message: Message) {
        // Order: the message row first, then the in-memory conversation (moved to the front), then
        // the listener, and last a conversation row holding the message's blockType ext. Any
        // exception stops the remaining steps and is printed.
        try {
            IMDaoRepo.getInstance().insert(message)
            // 更新会话
            updateConversation(message)
            messageListener?.onMessageReceived(message)

            val conversationExt = ConversationExt(message.blockType)
            val conversation =
                Conversation(message.conversation, 0, GsonFactory.getSingletonGson().toJson(conversationExt), 0)
            IMDaoRepo.getInstance().insert(conversation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存消息状态 成功/失败
     */
    private fun saveMessageStatus(message: Message) {
        // The message and its conversation are replaced in the database, then the in-memory
        // conversation is refreshed. The ext of an existing in-memory conversation is copied
        // first, so the replaced conversation row keeps it.
        try {
            // 本地会话在，只更新状态
            var ext = ""
            // With no loaded list or no match, ext stays empty; if several entries match, the last
            // one wins.
            conversations?.forEach {
                if (it.id == message.conversation) {
                    ext = it.ext
                }
            }
            val conversation = Conversation(message.conversation, 0, ext, 0)
            IMDaoRepo.getInstance().insertOrReplace(message)
            IMDaoRepo.getInstance().insertOrReplace(conversation)
            updateConversation(message)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 断线重连
     */
    private fun reconnect() {
        // This runs synchronously and blocks the calling thread. While offline, every five seconds
        // it reports onDisconnected(0) and gives up on manual close or logout. Once online, it
        // sleeps reconnectDelay, aborts on manual close, reports connecting, then connects and
        // authenticates. It recurses after the network returns or after an attempt fails.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            while (!NetworkUtils.isNetworkAvailable(context)) {
                connectionState = disconnectedState
                connectionListeners.forEach {
                    it.onDisconnected(0)
                }
                Thread.sleep(5000)
                if (isManualClose || !isLoginRequested) {
                    reconnectDelay = 0
                    return
                }
            }
            reconnect()
        } else {
            // 成功重连之后需要修改connectedDelay
            Thread.sleep(reconnectDelay)
            if (isManualClose) {
                connectionState = disconnectedState
                connectionListeners.forEach {
                    it.onDisconnected(0)
                }
                reconnectDelay = 0
                return
            }

            connectionState = connectingState
            connectionListeners.forEach {
                it.onConnecting()
            }

            if (SocketClient.getsInstance().connect(context)) {
                // Unlike startConnect, this path marks the session connected as soon as sendAuth
                // returns true. It resets the delay and reloads the relate list.
                if (SocketClient.getsInstance().sendAuth(mToken, SpUtils.getString(context, "service_id", ""))) {
                    isConnected = true
                    connectionState = connectedState
                    connectionListeners.forEach {
                        it.onConnected()
                    }
                    reconnectDelay = 0
                    fetchRelateList()
                } else {
                    // Each failure doubles the wait starting from one second: 1000, 2000, 4000 ms.
                    // The next line caps it at 1200000 ms, which is reached after 1024000 would
                    // double to 2048000.
                    reconnectDelay = if (reconnectDelay == 0L) {
                        1000
                    } else {
                        reconnectDelay * 2
                    }
                    if (reconnectDelay > 20 * 60 * 1000L) {
                        reconnectDelay = 20 * 60 * 1000L
                    }
                    reconnect()
                }
            } else {
                // A failed socket connect uses the same backoff as a failed auth.
                reconnectDelay = if (reconnectDelay == 0L) {
                    1000
                } else {
                    reconnectDelay * 2
                }
                if (reconnectDelay > 20 * 60 * 1000L) {
                    reconnectDelay = 20 * 60 * 1000L
                }
                reconnect()
            }
        }
    }

    /**
     * This runs after the socket has connected. On success the listeners hear onConnected and the
     * relate list is fetched, while the login callback waits for the auth reply in handleFrame. On
     * failure the callback gets an error once and the loss is handed to onConnectionLost.
     */
    private fun startConnect() {
        if (executor.isShutdown) {
            connectCallBack?.onError(0, "app退出了")
            connectCallBack = null
            return
        }
        executor.execute {
            // This is set before sendAuth so the receive loop is already reading when the auth
            // reply arrives.
            isConnected = true
            if (SocketClient.getsInstance().sendAuth(mToken, SpUtils.getString(context, "service_id", ""))) {
                connectionState = connectedState
                connectionListeners.forEach {
                    it.onConnected()
                }
                fetchRelateList()
            } else {
                isConnected = false
                connectCallBack?.onError(0, "长连接问题")
                connectCallBack = null
                onConnectionLost()
            }
        }
    }

    /**
     * The value of SocketClient's isServerClose picks the path. When it is true, reconnect runs on
     * the current thread unless a backoff is already under way. When it is false, listeners get
     * onDisconnected(1) and no retry is started.
     */
    private fun onConnectionLost() {
        val alive = SocketClient.getsInstance().isServerClose
        if (alive) {
            // 没有正在进行的重连时才发起重连
            if (reconnectDelay == 0L) reconnect()
        } else {
            connectionState = disconnectedState
            connectionListeners.forEach {
                it.onDisconnected(1)
            }
        }
    }

    /**
     * 更新会话
     */
    private fun updateConversation(message: Message) {
        // It returns when the database is not ready and loads the list if needed. The matched
        // conversation gets the unread count (unless −1), a newer last message and the message's
        // blockType ext, then moves to the front. For [A, B, C], a message for C gives [C, A, B].
        // An unknown id gets a new conversation at the front, which is not written to the database
        // here.
        if (!isDbReady) return
        // 本地没有就查DB
        loadConversations()
        var index = -1
        // The loop does not break, so if ids repeat, the last match is the one updated.
        for (i in 0 until conversations!!.size) {
            if (conversations!![i].id == message.conversation) {
                index = i
            }
        }
        if (index != -1) {
            conversations!![index].let { conversation ->
                // 未读消息数
                if (message.unReadNum != -1) {
                    conversation.unreadcount = message.unReadNum.toLong()
                }
                // 更新最后一条消息
                if (conversation.lastMessage == null || conversation.lastMessage.servertime < message.servertime) {
                    conversation.lastMessage = message
                }

                // 会话信息
                val conversationExt = ConversationExt(message.blockType)
                conversation.ext = GsonFactory.getSingletonGson().toJson(conversationExt)

                conversations!!.remove(conversation)
                conversations!!.add(0, conversation)
            }
        } else {
            // 如果是新来的消息，创建一个新的Conversation并插入到列表最前面
            val conversationExt = ConversationExt(message.blockType)
            val conversation = Conversation(message.conversation, 0, GsonFactory.getSingletonGson().toJson(conversationExt), 0)
            conversation.lastMessage = message
            if (message.unReadNum != -1) {
                conversation.unreadcount = message.unReadNum.toLong()
            }
            conversations!!.add(0, conversation)
        }
    }

    /**
     * This does nothing before login. It reports onDisconnected(0) at once, marks a manual close
     * so reconnect stops, and closes the socket on the pool. The worker loops keep running and
     * idle while isConnected is false.
     */
    fun disconnect() {
        if (!isLoginRequested) return
        isManualClose = true
        try {
            connectionState = disconnectedState
            connectionListeners.forEach {
                it.onDisconnected(0)
            }
            reconnectDelay = 0
            isConnected = false
            // The close frame is sent before the socket is closed, and both run on a pool thread
            // so the caller does not wait on socket I/O.
            executor.execute {
                // 关闭Socket
                SocketClient.getsInstance().sendClose()
                SocketClient.getsInstance().close()
            }
            unregisterLifecycleObserver()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 消息插入到会话前面
    fun saveMessages(list: List<Message>): Boolean {
        if (!isDbReady) return true
        list.forEach {
            try {
                updateConversation(it)
                IMDaoRepo.getInstance().insert(it)
                val conversationExt = ConversationExt(it.blockType)
                val conversation =
                    Conversation(it.conversation, 0, GsonFactory.getSingletonGson().toJson(conversationExt), 0)
                IMDaoRepo.getInstance().insert(conversation)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * Only inserts message rows; conversations in memory and listeners are not touched. It returns
     * true in every case.
     */
    fun insertMessages(list: List<Message>): Boolean {
        if (!isDbReady) return true
        list.forEach {
            try {
                IMDaoRepo.getInstance().insert(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return true
    }

    /**
     * It needs a prior login and a ready database, and clears the manual-close flag. On the pool,
     * a successful socket connect is followed after 500 ms by startConnect; a failed one starts
     * reconnect unless a backoff is already pending.
     */
    fun connect() {
        if (!isLoginRequested || !isDbReady) return
        if (executor.isShutdown) return
        isManualClose = false
        executor.execute {
            if (SocketClient.getsInstance().connect(context)) {
                Thread.sleep(500)
                startConnect()
            } else {
                if (reconnectDelay == 0L) reconnect()
            }
        }
    }

    /**
     * 心跳包发送
     */
    private fun startHeartbeat() {
        // Every 30 seconds, and only while connected, it sends a heartbeat. A failed send calls
        // onConnectionLost on this same thread, so no heartbeats go out while reconnect is backing
        // off.
        if (executor.isShutdown) return
        executor.execute {
            while (heartbeatRunning) {
                try {
                    Thread.sleep(30 * 1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                if (!isConnected) continue
                if (!SocketClient.getsInstance().sendHeartbeat()) {
                    onConnectionLost()
                }
            }
        }
    }

    /**
     * 发送心跳包
     */
    private fun sendHeartbeat() {
        // Sends a single heartbeat at once; startHeartbeat does the periodic ones.
        if (executor.isShutdown) return

        executor.execute {
            SocketClient.getsInstance().sendHeartbeat()
        }
    }

    /**
     * 收消息循环
     */
    private fun startReceiveLoop() {
        // While connected, each pass takes the socket's input stream and reads packets until a
        // header mismatch or an exception, then closes the stream and pauses one second. A missing
        // stream also counts as a lost connection after a one-second wait.
        if (executor.isShutdown) return

        executor.execute {
            while (receiveRunning) {
                if (isConnected) {
                    val inputStream = SocketClient.getsInstance().inputStream

                    var rawStream: ByteArrayOutputStream? = null
                    // 记录这个包的所有字节
                    rawStream = ByteArrayOutputStream()
                    try {
                        // 規定讀取字節　長度10　--　判斷HEAD類型
                        if (inputStream != null) {
                            // Each packet starts with a 10-byte header read as UTF-8 text. Only
                            // the exact text "0x20190527" is followed by a frame; anything else
                            // ends this read session.
                            while (true) {
                                val b = ByteArray(10)
                                val bs = ByteArray(4)
                                inputStream.readFully(b)
                                rawStream.write(b, 0, 10)
                                val head = String(b, charset = Charsets.UTF_8, offset = 0, length = 10)
                                if ("0x20190527" == head) {
                                    handleFrame(bs, inputStream, rawStream)
                                    continue
                                }

                                // 不是约定好的HEAD，断开连接
                                if (!heartbeatRunning) {
                                    connectCallBack?.onError(0, "HEAD返回失败")
                                    connectCallBack = null
                                }
                                onConnectionLost()
                                break
                            }
                        } else {
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                            onConnectionLost()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // On a read timeout, every pending message is marked FAIL, saved and
                        // dropped from pendingMessages. Other exceptions leave pending messages
                        // untouched.
                        if (e is SocketTimeoutException) {
                            onConnectionLost()
                            if (pendingMessages.isNotEmpty()) {
                                pendingMessages.forEach {
                                    it.setMessageStatus(Message.Status.FAIL.ordinal, 0, "")
                                    it.msgbody = GsonFactory.getSingletonGson().toJson(it.messageBody)
                                    saveMessageStatus(it)
                                }
                                pendingMessages.clear()
                            }
                        } else {
                            onConnectionLost()
                        }
                    } finally {
                        // The stream is closed after every read session, so the next pass asks
                        // SocketClient for inputStream again.
                        inputStream?.close()
                    }
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 发消息循环
     */
    private fun startSendLoop() {
        if (executor.isShutdown) return

        executor.execute {
            while (sendRunning) {
                if (isConnected) {
                    // poll waits at most one second, so the loop rechecks sendRunning and
                    // isConnected even while the queue stays empty.
                    val peekMessage = sendQueue.poll(1, TimeUnit.SECONDS) ?: continue
                    try {
                        // 数据传输
                        val sendResult = if (peekMessage.bodytype == Message.Type.TXT.ordinal) {
                            SocketClient.getsInstance().sendMessage(
                                peekMessage.messageBody.to.toLong(), Api.MsgType.Enum.TextType,
                                peekMessage.msgbody, peekMessage.messageBody.bodies.msg, peekMessage.msgtime
                            )
                        } else {
                            SocketClient.getsInstance().sendMessage(
                                peekMessage.messageBody.to.toLong(), Api.MsgType.Enum.ImgType,
                                peekMessage.msgbody, peekMessage.messageBody.bodies.pic_id, peekMessage.msgtime
                            )
                        }
                        // 失败的消息
                        if (!sendResult) {
                            peekMessage.setMessageStatus(Message.Status.FAIL.ordinal, 0, "")
                            peekMessage.msgbody = GsonFactory.getSingletonGson().toJson(peekMessage.messageBody)
                            saveMessageStatus(peekMessage)
                            onConnectionLost()
                        }
                        // Both branches pause one second, so at most one message is sent per
                        // second.
                        if (peekMessage.bodytype == Message.Type.TXT.ordinal) {
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                Thread.sleep(1000)
                            } catch (e: InterruptedException) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        peekMessage.setMessageStatus(Message.Status.FAIL.ordinal, 0, "")
                        peekMessage.msgbody = GsonFactory.getSingletonGson().toJson(peekMessage.messageBody)
                        e.printStackTrace()
                        saveMessageStatus(peekMessage)
                        onConnectionLost()
                    }
                } else {
                    try {
                        Thread.sleep(1000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * 删除会话及消息
     */
    fun deleteConversation(conversationId: String?): Boolean {
        // Deletes all message rows and then the conversation rows for this id, each in a
        // transaction, removes the first matching in-memory entry and notifies onFinish2. It
        // returns false if any step throws, which includes the case where conversations has not
        // been loaded.
        try {
            val messages = IMDaoRepo.getInstance().getQueryBuilder(Message::class.java)
                .where(MessageDao.Properties.Conversation.eq(conversationId)).list()
            IMDaoRepo.getInstance().daoSession.messageDao.deleteInTx(messages)
            val deletedConversations = IMDaoRepo.getInstance().getQueryBuilder(Conversation::class.java)
                .where(ConversationDao.Properties.Id.eq(conversationId)).list()
            IMDaoRepo.getInstance().daoSession.conversationDao.deleteInTx(deletedConversations)
            var remove = -1
            for (i in 0 until conversations!!.size) {
                if (conversations!![i].id == conversationId) {
                    remove = i
                    break
                }
            }
            if (remove >= 0) conversations!!.removeAt(remove)
            messageListener?.onFinish2()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 删除消息
     */
    fun deleteMessages(conversationId: String?): Boolean {
        // Only message rows are removed; the conversation row and the in-memory lastMessage stay
        // as they are.
        try {
            val messages = IMDaoRepo.getInstance().getQueryBuilder(Message::class.java)
                .where(MessageDao.Properties.Conversation.eq(conversationId)).list()
            IMDaoRepo.getInstance().daoSession.messageDao.deleteInTx(messages)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 获取单会话的未读数
     *
     * @param uid 目标ID
     */
    fun getUnreadCount(uid: String): Int {
        // It loads the list if needed and returns the first matching conversation's count. It
        // returns 0 when the database is not ready or no conversation has this uid.
        if (!isDbReady) return 0
        loadConversations()
        conversations!!.forEach {
            if (it.id == uid) {
                return it.unreadcount.toInt()
            }
        }
        return 0
    }

    /**
     * An empty uid is ignored. The database, loops and observer are set up only while isDbReady is
     * false. isDbReady is set last, so if any step throws it stays false and a later call repeats
     * the setup.
     */
    fun init(uid: String) {
        if (uid.isEmpty()) return
        userId = uid
        context = JApplication.getInstance().context
        if (!isDbReady) {
            try {
                IMDaoRepo.init(context, userId)
                loadConversations()
                startLoops()
                registerLifecycleObserver()
                isDbReady = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Synchronized so concurrent callers cannot both build the list, and it builds only while the
     * list is null. Each stored conversation gets its newest message by servertime and then msgid.
     * Conversations with no messages are left out of memory, and an exception part-way leaves the
     * list partly filled.
     */
    @Synchronized
    fun loadConversations() {
        if (!isDbReady) return
        if (conversations == null) {
            conversations = CopyOnWriteArrayList()
            try {
                val list: MutableList<Conversation> = IMDaoRepo.getInstance().queryAll(Conversation::class.java)
                if (list.isNotEmpty()) {
                    for (item in list) {
                        val conversationId = item.id
                        val lastMessage = IMDaoRepo.getInstance().getQueryBuilder(Message::class.java)
                            .where(MessageDao.Properties.Conversation.eq(conversationId))
                            .orderDesc(MessageDao.Properties.Servertime, MessageDao.Properties.Msgid)
                            .limit(1)
                            .unique()
                        if (lastMessage != null) {
                            item.lastMessage = lastMessage
                            conversations?.add(item)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * It needs a ready database. When already connected, the callback succeeds at once. Otherwise
     * the callback is stored and later receives onSuccess from the auth reply or onError from
     * startConnect. If the pool is shut down, it gets an error immediately.
     */
    fun login(token: String, callBack: IMCallBack?) {
        if (!isDbReady) {
            callBack?.onError(0, "数据库未正确初始化")
            return
        }
        isLoginRequested = true
        this.mToken = token
        if (isConnected) {
            callBack?.onSuccess()
        } else {
            if (executor.isShutdown) {
                callBack?.onError(0, "app退出了")
            } else {
                connectCallBack = callBack
                connect()
            }
        }
    }

    /**
     * 获取消息
     */
    fun queryMessages(toUid: String, pageIndex: Int): MutableList<Message> {
        // Pages hold 20 messages and pageIndex starts at 1. Page 2 uses offset 20, fetching
        // messages 21–40 counted from the newest, then reverses them so they come back oldest
        // first. Errors yield an empty list.
        return try {
            IMDaoRepo.getInstance().getQueryBuilder(Message::class.java)
                .where(MessageDao.Properties.Conversation.eq(toUid))
                .orderDesc(MessageDao.Properties.Servertime, MessageDao.Properties.Msgid)
                .limit(20).offset((pageIndex - 1) * 20).list().also { it.reverse() }
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * Matches every message of the given body type in the conversation; the results arrive later
     * through callBack.
     */
    fun queryMessagesAsync(toUid: String?, bodyType: Message.Type, callBack: IMDaoRepo.DbCallBack<Message>) {
        IMDaoRepo.getInstance().queryAsyncAll(
            Message::class.java,
            IMDaoRepo.getInstance().getQueryBuilder(Message::class.java)
                .where(
                    MessageDao.Properties.Bodytype.eq(bodyType.ordinal),
                    MessageDao.Properties.Conversation.eq(toUid)
                ),
            callBack
        )
    }

    // 开启线程
    private fun startLoops() {
        // Each loop occupies one pool thread until logout clears its flag.
        startHeartbeat()
        startSendLoop()
        startReceiveLoop()
    }

    // 发消息
    fun sendMessage(message: Message) {
        if (!isDbReady) return
        if (executor.isShutdown) return
        if (!pendingMessages.contains(message)) {
            pendingMessages.add(message)
        }
        if (message.bodytype == Message.Type.TXT.ordinal) {
            message.setMessageStatus(Message.Status.INPROGRESS.ordinal, 0, "")
            message.msgbody = GsonFactory.getSingletonGson().toJson(message.messageBody)
            sendQueue.put(message)
        } else if (message.bodytype == Message.Type.IMAGE.ordinal) {
            if (message.messageBody.bodies.localPath.isEmpty() && message.messageBody.bodies.url.isNotEmpty()) {
                message.setMessageStatus(Message.Status.INPROGRESS.ordinal, 0, "")
                message.msgbody = GsonFactory.getSingletonGson().toJson(message.messageBody)
                sendQueue.put(message)
            } else { // 需要上传图片
                uploadImage(message)
                message.setMessageStatus(Message.Status.INPROGRESS.ordinal, 0, "")
                message.msgbody = GsonFactory.getSingletonGson().toJson(message.messageBody)
            }
        } else {
            Api.MsgType.Enum.GenericType
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImage(peekMessage: Message) {
        // The upload runs on Dispatchers.IO and the result is handled in a GlobalScope coroutine.
        // Code 1 fills pic_id and url and queues the message. Any other code marks it FAIL with an
        // upload error and saves it. An empty path returns without changing the status.
        val path = peekMessage.messageBody.bodies.localPath
        if (TextUtils.isEmpty(path)) return
        // 上传图片
        val info = UploadPicInfo()
        info.filePath = path
        GlobalScope.launch {
            val model = withContext(Dispatchers.IO) { UploadService.uploadPicture(info, 0, path)  }
            if (model.code == 1) {
                val data = model.data
                peekMessage.messageBody.bodies.pic_id = data.ori_pic_id
                peekMessage.messageBody.bodies.url = data.ori_o_phbig_url
                peekMessage.msgbody = GsonFactory.getSingletonGson().toJson(peekMessage.messageBody)
                peekMessage.setMessageStatus(Message.Status.INPROGRESS.ordinal, 0, "")
                sendQueue.put(peekMessage)
            } else {
                peekMessage.setMessageStatus(Message.Status.FAIL.ordinal, 0, "上传失败")
                peekMessage.msgbody = GsonFactory.getSingletonGson().toJson(peekMessage.messageBody)
                saveMessageStatus(peekMessage)
            }
        }
    }

    /**
     * The listener list is copy-on-write, so adding or removing during a notification does not
     * disturb that pass.
     */
    fun addConnectionListener(connectionListener: IMConnectionListener) {
        connectionListeners.add(connectionListener)
    }

    fun removeConnectionListener(connectionListener: IMConnectionListener) {
        connectionListeners.remove(connectionListener)
    }

    /**
     * The flags are cleared first so each loop exits after its current pass. Then the queue is
     * cleared, the database closed, the conversations dropped and the pool shut down, after which
     * each isShutdown check skips new work. Clearing instance makes the next getInstance build a
     * new Client; pendingMessages and listeners are not cleared here.
     */
    fun logout() {
        try {
            isLoginRequested = false
            isConnected = false
            heartbeatRunning = false
            receiveRunning = false
            sendRunning = false
            isDbReady = false
            connectionState = connectingState
            sendQueue.clear()
            IMDaoRepo.getInstance().closeConnection()
            conversations?.clear()
            conversations = null
            executor.shutdown()
            mToken = ""
            userId = ""
            instance = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates the ext of each loaded conversation with this id in memory and in the database.
     * Nothing happens when the list is not loaded or no conversation matches.
     */
    fun updateConversationExt(conversationId: String?, ext: String?) {
        if (conversationId.isNullOrEmpty()) return
        conversations?.forEach {
            if (it.id == conversationId) {
                it.ext = ext
                IMDaoRepo.getInstance().insertOrReplace(it)
            }
        }
    }

    /**
     * Sums unread counts over the loaded conversations, skipping those whose ext parses with
     * isBlock == 1. For example, A with 3 and no ext, B with 5 and blocked, and C with 2 and
     * unparsable ext give 3 + 2 = 5.
     */
    val totalUnreadCount: Long
        get() {
            if (!isDbReady) return 0
            // 确保会话列表是最新的
            loadConversations()
            var unreadCount = 0L
            for (conversation in conversations!!) {
                var unreadcount: Long
                if (conversation.ext.isNullOrEmpty()) {
                    unreadcount = conversation.unreadcount
                } else {
                    try {
                        val ext = GsonFactory.getSingletonGson().fromJson(conversation.ext, ConversationExt::class.java)
                        if (ext.isBlock == 1) {
                            continue
                        }
                        unreadcount = conversation.unreadcount
                    } catch (exception: Exception) {
                        unreadcount = conversation.unreadcount
                    }
                }
                unreadCount += unreadcount
            }
            return unreadCount
        }
}
