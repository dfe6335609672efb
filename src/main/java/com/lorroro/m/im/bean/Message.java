/*
 * Holds one chat message as flat fields plus a body object, and builds outgoing text, image and
 * local alert messages, and locally made incoming ones, from the current clock. The factories
 * stamp times in seconds: msgid and servertime add the server time difference from Client, while
 * msgtime uses only the local clock. Type, Status and Direct are stored by ordinal in the int
 * fields. A send callback attached with setMessageSendCallback is fired from setMessageStatus when
 * the status becomes progress, fail or success.
 */
package com.lorroro.m.im.bean;

import com.entity.ImCostomInfo;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.m.im.listener.IMCallBack;
import com.lorroro.m.im.socket.Client;

public class Message {

    /**
     * Seconds-based id; a factory that does not go through nextMsgId gives two messages made in
     * the same second the same value.
     */
    private long msgid;
    private long msgtime; //本地的消息时间
    /**
     * Holds a Direct ordinal: SEND is 0 and RECEIVE is 1.
     */
    private int msgdirection;
    private String conversation;
    /**
     * Every factory here sets isread and isacked to 1 and isdelivered to 0.
     */
    private int isread;
    private int isacked;
    private int isdelivered;
    /**
     * Holds a Status ordinal, compared in setMessageStatus; the factories leave it at 0, which
     * equals SUCCESS.
     */
    private int status;
    private String msgbody;
    private int msgtype;
    private int bodytype; //Type 的序号
    private long servertime; //服务器的消息时间

    /**
     * Constants are stored by ordinal (OTHER 0, TXT 1, IMAGE 2, AUDIO 3, VIDEO 4, TIP 5), so
     * inserting or reordering them changes the meaning of stored bodytype and body type values.
     */
    public enum Type {
        OTHER,
        TXT,
        IMAGE,
        AUDIO,
        VIDEO,
        TIP
    }

    /**
     * Ordinals SUCCESS 0, FAIL 1, INPROGRESS 2, CREATE 3 are what status holds, so the order must
     * stay fixed.
     */
    public enum Status {
        SUCCESS,
        FAIL,
        INPROGRESS,
        CREATE
    }

    public enum Direct {
        SEND,
        RECEIVE
    }

    //文本消息
    public static Message createTxtSendMessage(String txt, String toId) {
        // Builds an outgoing text message from the current user to toId; the text goes in the
        // fourth MessageBodies argument and the MessageExt is left empty.
        Message msg = new Message();
        // msgid and servertime are seconds: local clock seconds plus the server time difference
        // from Client, with msgid moved past the last one issued here if needed. For example, a
        // local 1000 s and a difference of 5 give 1005. servertime equals msgid, which marks a
        // local message for the history anchor in BaseChatFragment.
        msg.msgid = nextMsgId(Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000);
        msg.servertime = msg.msgid;
        // msgtime skips the server difference: at local 1000 s with a difference of 5, msgtime is
        // 1000 while msgid and servertime are at least 1005.
        msg.msgtime = System.currentTimeMillis() / 1000;
        msg.conversation = toId;
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.SEND.ordinal();
        msg.bodytype = Type.TXT.ordinal();
        msg.messageBody = new MessageBody(HHZAccountKitKt.currentUserUid(), toId, new MessageBodies(Type.TXT.ordinal(), "", "", txt, ""), new MessageExt());
        return msg;
    }

    //图片消息
    public static Message createImageSendMessage(String localPath, String toId, long offSetTime) {
        // offSetTime is added to msgid, servertime and msgtime alike: local 1000 s, difference 5
        // and offset 2 give msgid and servertime 1007 and msgtime 1002. These are computed
        // directly, not through nextMsgId, so they do not advance lastMsgId.
        Message msg = new Message();
        msg.msgid = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000 + offSetTime;
        msg.servertime = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000 + offSetTime;
        msg.msgtime = System.currentTimeMillis() / 1000 + offSetTime;
        msg.conversation = toId;
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.SEND.ordinal();
        msg.bodytype = Type.IMAGE.ordinal();
        // The ext is tagged with the IMAGE ordinal, and the local path goes in the third
        // MessageBodies argument.
        MessageExt ext = new MessageExt();
        ext.setType(Type.IMAGE.ordinal());
        msg.messageBody = new MessageBody(HHZAccountKitKt.currentUserUid(), toId, new MessageBodies(Type.IMAGE.ordinal(), "", localPath, "[图片]", ""), ext);
        return msg;
    }

    //发送的系统提醒
    public static Message createLocalSystemMessage(String txt, String toId) {
        // Builds a local alert with bodytype OTHER and body text [系统提醒]; the alert text itself
        // travels in MessageExt beside ImCostomInfo.TYPE_MSG_ALERT.
        Message msg = new Message();
        // Shares lastMsgId with text messages, so a text and an alert made in the same second get
        // consecutive ids.
        msg.msgid = nextMsgId(Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000);
        msg.servertime = msg.msgid;
        msg.msgtime = System.currentTimeMillis() / 1000;
        msg.conversation = toId;
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.SEND.ordinal();
        msg.bodytype = Type.OTHER.ordinal();
        msg.messageBody = new MessageBody(HHZAccountKitKt.currentUserUid(), toId, new MessageBodies(Type.OTHER.ordinal(), "", "", "[系统提醒]", ""), new MessageExt(ImCostomInfo.TYPE_MSG_ALERT, txt, "", "", "", ""));
        return msg;
    }

    // 本地构造的接收图片消息
    public static Message createFakeImgReceiveMessage(String localPath, String toId) {
        // Marked RECEIVE, yet the body still names the current user as sender and toId as
        // recipient; here localPath is the second MessageBodies argument, not the third as in
        // createImageSendMessage.
        Message msg = new Message();
        msg.msgid = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.servertime = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.msgtime = System.currentTimeMillis() / 1000;
        msg.conversation = toId;
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.RECEIVE.ordinal();
        msg.bodytype = Type.IMAGE.ordinal();
        msg.messageBody = new MessageBody(HHZAccountKitKt.currentUserUid(), toId, new MessageBodies(Type.IMAGE.ordinal(), localPath, "", "[图片]", ""), new MessageExt());
        return msg;
    }

    // 本地构造的接收文本消息
    public static Message createFakeTxtReceiveMessage(String txt, String toId) {
        // Same as createTxtSendMessage except for the RECEIVE direction and ids taken straight
        // from the clock.
        Message msg = new Message();
        msg.msgid = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.servertime = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.msgtime = System.currentTimeMillis() / 1000;
        msg.conversation = toId;
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.RECEIVE.ordinal();
        msg.bodytype = Type.TXT.ordinal();
        msg.messageBody = new MessageBody(HHZAccountKitKt.currentUserUid(), toId, new MessageBodies(Type.TXT.ordinal(), "", "", txt, ""), new MessageExt());
        return msg;
    }

    //根据messageBody创建Message
    public static Message createSendMessageWithBody(MessageBody messageBody) {
        // conversation is read from messageBody.getTo() and the type from getBodies(), so both
        // must be non-null.
        Message msg = new Message();
        msg.msgid = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.servertime = Client.Companion.getInstance().getServerTimeDiff() + System.currentTimeMillis() / 1000;
        msg.msgtime = System.currentTimeMillis() / 1000;
        msg.conversation = messageBody.getTo();
        msg.isdelivered = 0;
        msg.isread = 1;
        msg.isacked = 1;
        msg.msgdirection = Direct.SEND.ordinal();
        // Only IMAGE is kept; any other body type, such as AUDIO (3) or OTHER (0), is stored as
        // TXT (1).
        msg.bodytype = messageBody.getBodies().getType() == Type.IMAGE.ordinal() ? Type.IMAGE.ordinal() : Type.TXT.ordinal();
        msg.messageBody = messageBody;
        return msg;
    }


    /**
     * Sets only the flat fields; messageBody and both callbacks stay null, and blockType and
     * unReadNum keep -1.
     */
    public Message(long msgid,
                   long msgtime,
                   int msgdirection,
                   String conversation,
                   int isread,
                   int isacked,
                   int isdelivered,
                   int status,
                   String msgbody,
                   int msgtype,
                   int bodytype,
                   long servertime) {
        this.msgid = msgid;
        this.msgtime = msgtime;
        this.msgdirection = msgdirection;
        this.conversation = conversation;
        this.isread = isread;
        this.isacked = isacked;
        this.isdelivered = isdelivered;
        this.status = status;
        this.msgbody = msgbody;
        this.msgtype = msgtype;
        this.bodytype = bodytype;
        this.servertime = servertime;
    }

    public Message() {
    }

    /**
     * Last id handed out by nextMsgId, shared by all Message instances in the process and starting
     * at 0.
     */
    private static long lastMsgId;

    /**
     * Synchronized so concurrent callers never get the same id: two candidates of 1005 return 1005
     * then 1006, and a later candidate of 1004 becomes 1007.
     */
    private static synchronized long nextMsgId(long candidate) {
        if (candidate <= lastMsgId) {
            candidate = lastMsgId + 1;
        }
        lastMsgId = candidate;
        return candidate;
    }

    private int blockType = -1;
    // 消息单独未读数 默认 -1
    private int unReadNum = -1;

    /**
     * Only stored and returned here; setMessageStatus uses the send callback, not this one.
     */
    private IMCallBack messageReceiveCallback;

    private MessageBody messageBody;

    public int getBlockType() {
        return blockType;
    }

    public int getBodytype() {
        return bodytype;
    }

    public String getConversation() {
        return conversation;
    }

    public int getIsacked() {
        return isacked;
    }

    public int getIsdelivered() {
        return isdelivered;
    }

    public int getIsread() {
        return isread;
    }

    public MessageBody getMessageBody() {
        return messageBody;
    }

    public IMCallBack getMessageReceiveCallback() {
        return messageReceiveCallback;
    }

    public IMCallBack getMessageSendCallback() {
        return messageSendCallback;
    }

    public String getMsgbody() {
        return msgbody;
    }

    public int getMsgdirection() {
        return msgdirection;
    }

    public long getMsgid() {
        return msgid;
    }

    public long getMsgtime() {
        return msgtime;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public long getServertime() {
        return servertime;
    }

    public int getStatus() {
        return status;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setBlockType(int blockType) {
        this.blockType = blockType;
    }

    public void setBodytype(int bodytype) {
        this.bodytype = bodytype;
    }

    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    public void setIsacked(int isacked) {
        this.isacked = isacked;
    }

    public void setIsdelivered(int isdelivered) {
        this.isdelivered = isdelivered;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public void setMessageBody(MessageBody messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageReceiveCallback(IMCallBack messageReceiveCallback) {
        this.messageReceiveCallback = messageReceiveCallback;
    }

    /**
     * Fired by setMessageStatus; while null, status changes are recorded without any callback.
     */
    private IMCallBack messageSendCallback;

    public void setMessageSendCallback(IMCallBack messageSendCallback) {
        this.messageSendCallback = messageSendCallback;
    }

    /**
     * Stores status first, then maps it to one callback: INPROGRESS passes error and errorInfo to
     * onProgress, FAIL passes them to onError, and SUCCESS calls onSuccess. CREATE or any other
     * value only updates the field.
     */
    public void setMessageStatus(int status, int error, String errorInfo) {
        this.status = status;
        if (status == Status.INPROGRESS.ordinal()) {
            //进度
            if (messageSendCallback != null) {
                messageSendCallback.onProgress(error, errorInfo);
            }
        } else if (status == Status.FAIL.ordinal()) {
            //失败
            if (messageSendCallback != null) {
                messageSendCallback.onError(error, errorInfo);
            }
        } else if (status == Status.SUCCESS.ordinal()) {
            //成功
            if (messageSendCallback != null) {
                messageSendCallback.onSuccess();
            }
        }
    }

    public void setMsgbody(String msgbody) {
        this.msgbody = msgbody;
    }

    public void setMsgdirection(int msgdirection) {
        this.msgdirection = msgdirection;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    public void setMsgtime(long msgtime) {
        this.msgtime = msgtime;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public void setServertime(long servertime) {
        this.servertime = servertime;
    }

    /**
     * Unlike setMessageStatus, this changes status without firing the send callback.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
