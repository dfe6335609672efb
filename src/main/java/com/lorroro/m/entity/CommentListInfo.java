/*
 * One page of comments with an end flag, total count and related host, comment and counter data.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class CommentListInfo {

    public ArrayList<CommentInfo> comments = new ArrayList<>();
    public int is_over;
    public int total;

    public HZUserInfo host_user_info;
    public CommentInfo comment_info;
    public CommentInfo top_comment;
    public PhotoDeedInfo counter;

}
