package com.lorroro.m.ui.userCenter.im;

import com.entity.HZUserInfo;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.lorroro.m.entity.IMUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands EaseUI the profiles of the conversation partners: each IM user name gets the user whose
 * username it is, from the rows last set.
 */
public class CustomUserProfileProvider implements EaseUI.EaseUserProfileProvider {
    private List<HZUserInfo> userData = new ArrayList<>();

    public void setUserData(List<HZUserInfo> rows) {
        userData = rows != null ? rows : new ArrayList<>();
    }

    @Override
    public EaseUser getUser(String username) {
        for (HZUserInfo info : userData) {
            if (username != null && username.equals(info.username)) {
                IMUserInfo user = new IMUserInfo(username);
                user.setUserInfo(info);
                return user;
            }
        }
        return null;
    }
}
