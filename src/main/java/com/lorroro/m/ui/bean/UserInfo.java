package com.lorroro.m.ui.bean;

/**
 * The owner of an idea book as the idea book detail answer gives it (uid, nick, avatar).
 */
public class UserInfo {
    private String uid;
    private String nick;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }
}
