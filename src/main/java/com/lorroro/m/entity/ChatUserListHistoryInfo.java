/*
 * Data holder for a list of chat relations and their count. Each relation has an id, a type, an
 * unread count, a message key and its last message, typed as the message bean from
 * ChatUserListMessageInfo. Fields have only getters and setters, so relateNum is never checked
 * against the list size.
 */
package com.lorroro.m.entity;

import java.util.List;

public class ChatUserListHistoryInfo {
    /**
     * Null until setRelateList is called, so callers should check it before iterating.
     */
    private List<RelateListBean> relateList;
    private int relateNum;

    public List<RelateListBean> getRelateList() {
        return relateList;
    }

    public int getRelateNum() {
        return relateNum;
    }

    public void setRelateList(List<RelateListBean> relateList) {
        this.relateList = relateList;
    }

    public void setRelateNum(int relateNum) {
        this.relateNum = relateNum;
    }

    /**
     * Summary row for one relation. lastMsgInfo reuses the message bean of
     * ChatUserListMessageInfo, so both lists share one message type.
     */
    public static class RelateListBean  {
        private int relateType;
        private String relateId;
        private int unReadNum;
        private ChatUserListMessageInfo.PullListBean.MsgListBean lastMsgInfo;
        private String msgKey;

        public ChatUserListMessageInfo.PullListBean.MsgListBean getLastMsgInfo() {
            return lastMsgInfo;
        }

        public String getMsgKey() {
            return msgKey;
        }

        public String getRelateId() {
            return relateId;
        }

        public int getRelateType() {
            return relateType;
        }

        public int getUnReadNum() {
            return unReadNum;

        }

        public void setLastMsgInfo(ChatUserListMessageInfo.PullListBean.MsgListBean lastMsgInfo) {
            this.lastMsgInfo = lastMsgInfo;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }

        public void setRelateId(String relateId) {
            this.relateId = relateId;
        }

        public void setRelateType(int relateType) {
            this.relateType = relateType;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

    }

}
