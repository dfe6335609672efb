// Stand-in for the Alibaba Baichuan login SDK (AlibcLogin), which no registry serves.
// Taobao sign-in is not available here: showLogin fails at once and no session is ever held.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

import java.util.HashMap;
import java.util.Map;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Taobao sign-in is not available");
        }
    }

    public boolean isLogin() {
        return false;
    }

    public Map<String, Object> getUserInfo() {
        return new HashMap<>();
    }

    public void logout(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onSuccess(null, null);
        }
    }
}
