package com.entity;

import java.util.ArrayList;

/**
 * Comment page holder: one CommentInfo list, the host user, a counter object, paging flags for hot
 * and other comments, and hotNum and topNum counts that default to zero.
 */
public class HotAndNewCommentList {

    public int is_over;
    public String topCommId;
    public int hot_is_over;
    public int invalid_count;
    public HZUserInfo host_user_info;
    public ArrayList<CommentInfo> commentInfos = new ArrayList<>();
    public PhotoDeedInfo counter;
    public int hotNum = 0;
    public int topNum = 0;
}
