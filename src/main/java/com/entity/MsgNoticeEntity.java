/*
 * Plain public-field holder of notice settings keyed by uid, pairing int push values with string
 * notice values for each event kind. MsgNoticeInfo is a non-static inner class, so creating one
 * needs an enclosing MsgNoticeEntity.
 */
package com.entity;

public class MsgNoticeEntity {

    public class MsgNoticeInfo {
        public String uid;
        public int becommented_push;
        public String becommented_notice;
        public int befavorited_push;
        public String befavorited_notice;
        public int beliked_push;
        public String beliked_notice;
        public String bementioned_notice;
        public int bementioned_push;
        public int befollowed_push;
        public String befollowed_notice;
        public int becommented_notice_all;
        public int befollowed_topic_push;
    }
}
