/*
 * Holds a page of comments with its paging fields, the comment the list was opened for, a top
 * comment and the host user.
 */
package com.entity;

import java.util.ArrayList;

public class CommentListInfo {
    public ArrayList<CommentInfo> comments = new ArrayList<>();
    public int is_over;
    public int total;
    public PhotoDeedInfo counter;

    //跳转该评论列表的基本信息

    public CommentInfo comment_info;
    public CommentInfo top_comment;
    public HZUserInfo host_user_info;
}
