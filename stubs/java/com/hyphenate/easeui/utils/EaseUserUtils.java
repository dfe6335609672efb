/* A stand-in for the user helpers of Hyphenate's IM UI kit (no registry serves the kit): profiles come from the provider set on EaseUI and are kept until refreshProvider; conversations from the chat manager. */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseUserUtils {
    private static final Map<String, EaseUser> users = new HashMap<>();

    /** The profile of an IM user name, from the provider; null without a provider or a profile. */
    public static EaseUser getUserInfo(String username) {
        EaseUser user = users.get(username);
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        if (user == null && provider != null) {
            user = provider.getUser(username);
            if (user != null) {
                users.put(username, user);
            }
        }
        return user;
    }

    /** Drops the profiles taken so far, so that the next lookups ask the provider again. */
    public static void refreshProvider() {
        users.clear();
    }

    /** The conversations that hold messages, the latest message first. */
    public static List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (!conversation.getAllMessages().isEmpty()) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    private static long lastTime(EMConversation conversation) {
        List<EMMessage> messages = conversation.getAllMessages();
        return messages.get(messages.size() - 1).getMsgTime();
    }
}
