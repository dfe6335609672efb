/*
 * Groups an idea book, its user info and share info together.
 */
package com.lorroro.m.entity;

public class UserIdeaBookInfo {
    public IdeaBookInfo ideaBookInfo;
    public HZUserInfo userInfo;
    public ApiShareInfo share;
}
