/*
 * Extends the EaseUI user type with an attached HZUserInfo profile, which stays null until
 * setUserInfo is called.
 */
package com.lorroro.m.entity;

import com.entity.HZUserInfo;
import com.hyphenate.easeui.domain.EaseUser;

public class IMUserInfo extends EaseUser {

    private HZUserInfo userInfo;

    public HZUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public IMUserInfo(String username) {
        super(username);
    }
}
