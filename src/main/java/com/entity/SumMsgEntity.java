/*
 * Groups one MsgMergeInfo summary per message category under notice_all, and any category left
 * unset stays null. NoticeAllBean is a non-static inner class, so an instance can only be created
 * with an enclosing SumMsgEntity.
 */
package com.entity;

public class SumMsgEntity {

    public NoticeAllBean notice_all;

    public class NoticeAllBean {
        public MsgMergeEntity.MsgMergeInfo about_me;
        public MsgMergeEntity.MsgMergeInfo comment_at;
        public MsgMergeEntity.MsgMergeInfo trade_msg;
        public MsgMergeEntity.MsgMergeInfo like_fav;
        public MsgMergeEntity.MsgMergeInfo new_follow;
        public MsgMergeEntity.MsgMergeInfo sysmsg;
        public MsgMergeEntity.MsgMergeInfo follow_msg;
        public MsgMergeEntity.MsgMergeInfo cs;

        public MsgMergeEntity.MsgMergeInfo notice;
        public MsgMergeEntity.MsgMergeInfo push_log;
        public MsgMergeEntity.MsgMergeInfo follow_idea_book;
        public MsgMergeEntity.MsgMergeInfo mall;

    }
}
