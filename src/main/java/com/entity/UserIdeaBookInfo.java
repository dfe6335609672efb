/*
 * Groups an idea book, its owner's user info and its share info into one object with public
 * fields.
 */
package com.entity;

public class UserIdeaBookInfo {
    public IdeaBookInfo ideaBookInfo;
    public HZUserInfo userInfo;
    public ApiShareInfo share ;
}
