/*
 * Groups a combined notice response into ten categories under notice_all. Each category is a
 * MsgMergeEntity.MsgMergeInfo held in its own field of the inner NoticeAllBean.
 */
package com.lorroro.m.entity;

public class SumMsgEntity {

    public NoticeAllBean notice_all;

    public class NoticeAllBean {

        public MsgMergeEntity.MsgMergeInfo about_me;
        public MsgMergeEntity.MsgMergeInfo at;
        public MsgMergeEntity.MsgMergeInfo notice;
        public MsgMergeEntity.MsgMergeInfo comment;
        public MsgMergeEntity.MsgMergeInfo like_fav;
        public MsgMergeEntity.MsgMergeInfo sysmsg;
        public MsgMergeEntity.MsgMergeInfo trade_msg;
        public MsgMergeEntity.MsgMergeInfo follow_msg;
        public MsgMergeEntity.MsgMergeInfo mall;
        public MsgMergeEntity.MsgMergeInfo cs;
    }
}
