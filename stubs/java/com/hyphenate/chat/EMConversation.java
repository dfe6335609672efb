/* A stand-in for the Hyphenate IM SDK's conversation (no registry serves the SDK): the messages with one user, in memory. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private final List<String> unread = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    /** The messages before startMsgId (all when it is empty or unknown), at most pageSize of them. Everything is held in memory, so nothing more is loaded. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(startMsgId)) {
                end = i;
                break;
            }
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public void appendMessage(EMMessage message) {
        messages.add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            unread.add(message.getMsgId());
        }
    }

    public void markMessageAsRead(String msgId) {
        unread.remove(msgId);
    }

    public void markAllMessagesAsRead() {
        unread.clear();
    }

    public int getUnreadMsgCount() {
        return unread.size();
    }
}
