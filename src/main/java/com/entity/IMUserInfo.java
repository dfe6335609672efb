/*
 * Wraps a single HZUserInfo behind a getter and setter. It stays null until set.
 */
package com.entity;

public class IMUserInfo {
    private HZUserInfo userInfo;

    public HZUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
