/* A stand-in for Hyphenate's IM UI kit entry (no registry serves the kit): holds the user profile provider and a notifier that shows nothing. */
package com.hyphenate.easeui;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();

    private final EaseNotifier notifier = new EaseNotifier();
    private EaseUserProfileProvider userProvider;

    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    public static class EaseNotifier {
        public void onNewMsg(EMMessage message) {
        }
    }

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    public void setUserProfileProvider(EaseUserProfileProvider provider) {
        this.userProvider = provider;
    }

    public EaseUserProfileProvider getUserProfileProvider() {
        return userProvider;
    }
}
