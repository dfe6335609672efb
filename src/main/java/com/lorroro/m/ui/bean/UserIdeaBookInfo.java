/*
 * Bundles share data, user details and idea book details together.
 */
package com.lorroro.m.ui.bean;

import com.lorroro.m.entity.ShareInfoChangeable;

public class UserIdeaBookInfo {
    public ShareInfoChangeable share;
    public UserInfo userInfo;
    public IdeaBookInfo ideaBookInfo;
}
