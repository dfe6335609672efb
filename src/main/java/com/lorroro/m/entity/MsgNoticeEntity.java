/*
 * Holds a user's notification settings as a notice string and an int push value for each event:
 * followed, liked, mentioned, commented and favorited. MsgNoticeInfo is a non-static inner class,
 * so constructing one directly needs an enclosing instance.
 */
package com.lorroro.m.entity;

public class MsgNoticeEntity {

    public class MsgNoticeInfo {
        public String uid;
        public String befollowed_notice;
        public int befollowed_push;
        public String beliked_notice;
        public int beliked_push;
        public String bementioned_notice;
        public int bementioned_push;
        public String becommented_notice;
        public int becommented_push;
        public String befavorited_notice;
        public int befavorited_push;
        public int becommented_notice_all;
        public int befollowed_topic_push;
    }

}
