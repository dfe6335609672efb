/*
 * Holds one comment list with int end flags, hot and top counts that start at 0, and host user
 * data.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class HotAndNewCommentList {
    public ArrayList<CommentInfo> commentInfos = new ArrayList<>();
    public int is_over;
    public int hotNum = 0;
    public int topNum = 0;

    public int hot_is_over;
    public String topCommId;
    public HZUserInfo host_user_info;
    public PhotoDeedInfo counter;
}
