/* A stand-in for the Hyphenate IM SDK's chat manager (no registry serves the SDK): conversations in memory; a sent message succeeds at once. */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();

    public EMConversation getConversation(String username) {
        return conversations.get(username);
    }

    public EMConversation getConversation(String username, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(username, type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public void loadAllConversations() {
    }

    /** No server keeps a history here: the conversation holds all there is. */
    public void fetchHistoryMessages(String username, EMConversation.EMConversationType type, int pageSize, String startMsgId) throws HyphenateException {
    }

    /**
     * Unlike the SDK, which sends over the network and reports the outcome later, the message is
     * stored and marked SUCCESS at once, and its callback's onSuccess runs on the calling thread
     * before this returns.
     */
    public void sendMessage(EMMessage message) {
        getConversation(message.getTo(), EMConversation.EMConversationType.Chat, true).appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getMessageStatusCallback() != null) {
            message.getMessageStatusCallback().onSuccess();
        }
    }

    public void ackMessageRead(String username, String msgId) throws HyphenateException {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            return;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            if (message.getMsgId().equals(msgId)) {
                message.setAcked(true);
            }
        }
    }

    public boolean deleteConversation(String username, boolean deleteMessages) {
        return conversations.remove(username) != null;
    }
}
