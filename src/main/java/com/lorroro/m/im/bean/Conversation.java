/*
 * Holds one chat conversation: its id, an int type, an ext string, its last message, an unread
 * count with the time that count changed, and a user profile. Every field is set through the
 * constructors or setters, with no checks.
 */
package com.lorroro.m.im.bean;

import com.entity.HZUserInfo;

public class Conversation {

    private String id;
    private int type;
    private String ext;
    private Message lastMessage;
    private long unreadcount;

    private long unreadCountChangeTime;

    private HZUserInfo userInfo;

    /**
     * Sets only these four fields; lastMessage and userInfo stay null and unreadCountChangeTime
     * stays 0.
     */
    public Conversation(String id, int type, String ext, long unreadcount) {
        this.id = id;
        this.type = type;
        this.ext = ext;
        this.unreadcount = unreadcount;
    }

    public Conversation() {
    }

    public String getExt() {
        return ext;
    }

    public String getId() {
        return id;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public int getType() {
        return type;
    }

    /**
     * Boxes the primitive field, so it never returns null.
     */
    public Long getUnreadCountChangeTime() {
        return unreadCountChangeTime;
    }

    public long getUnreadcount() {
        return unreadcount;
    }

    public HZUserInfo getUserInfo() {
        return userInfo;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unboxes into a long field, so passing null throws NullPointerException.
     */
    public void setUnreadCountChangeTime(Long unreadCountChangeTime) {
        this.unreadCountChangeTime = unreadCountChangeTime;
    }

    public void setUnreadcount(long unreadcount) {
        this.unreadcount = unreadcount;
    }

    public void setUserInfo(HZUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
