/*
 * Data holder for pulled chat messages. It holds a list of pull groups, each with a message key, a
 * minimum message id, a message count and the messages themselves. The inner message bean is also
 * the last-message type in ChatUserListHistoryInfo, so changing its fields affects both classes.
 * No setter validates its input, so lists may stay null and the counts need not match the list
 * sizes.
 */
package com.lorroro.m.entity;

import java.util.List;

public class ChatUserListMessageInfo {
    /**
     * Null until setPullList is called.
     */
    private List<PullListBean> pullList;

    public List<PullListBean> getPullList() {
        return pullList;
    }

    public void setPullList(List<PullListBean> pullList) {
        this.pullList = pullList;
    }

    /**
     * One group of messages. msgNum and minMsgId are stored as given and are not derived from
     * msgList.
     */
    public static class PullListBean  {

        private String msgKey;
        /**
         * Held as a long, like msgId in the message bean, so ids beyond the int range fit.
         */
        private long minMsgId;
        private int msgNum;
        private List<MsgListBean> msgList;

        public long getMinMsgId() {
            return minMsgId;
        }

        public String getMsgKey() {
            return msgKey;
        }

        public List<MsgListBean> getMsgList() {
            return msgList;
        }

        public int getMsgNum() {
            return msgNum;
        }

        public void setMinMsgId(long minMsgId) {
            this.minMsgId = minMsgId;
        }

        public void setMsgKey(String msgKey) {
            this.msgKey = msgKey;
        }

        public void setMsgList(List<MsgListBean> msgList) {
            this.msgList = msgList;
        }

        public void setMsgNum(int msgNum) {
            this.msgNum = msgNum;
        }

        /**
         * One message: sender uid, recipient uid or room id, a payload string, extra info, and int
         * codes for the push, message and block types. The codes are kept as raw ints with no
         * mapping here.
         */
        public static class MsgListBean {
            private String toUid;
            private long msgId;
            /**
             * Stored as a long. Its unit is whatever the source supplies, because no conversion
             * happens here.
             */
            private long addTime;
            private String fromUid;
            /**
             * The payload is kept as a raw string, and nothing in this class parses it.
             */
            private String data;
            private int pushType;
            private int msgType;
            private int blockType;
            /**
             * Sits alongside toUid. The bean does not require that only one of the two is set.
             */
            private String toRoomId;
            private String extInfo;

            public long getAddTime() {
                return addTime;
            }

            public int getBlockType() {
                return blockType;
            }

            public String getData() {
                return data;
            }

            public String getExtInfo() {
                return extInfo;
            }

            public String getFromUid() {
                return fromUid;
            }

            public long getMsgId() {
                return msgId;
            }

            public int getMsgType() {
                return msgType;
            }

            public int getPushType() {
                return pushType;
            }

            public String getToRoomId() {
                return toRoomId;
            }

            public String getToUid() {
                return toUid;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public void setBlockType(int blockType) {
                this.blockType = blockType;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setExtInfo(String extInfo) {
                this.extInfo = extInfo;
            }

            public void setFromUid(String fromUid) {
                this.fromUid = fromUid;
            }

            public void setMsgId(long msgId) {
                this.msgId = msgId;
            }

            public void setMsgType(int msgType) {
                this.msgType = msgType;
            }

            public void setPushType(int pushType) {
                this.pushType = pushType;
            }

            public void setToRoomId(String toRoomId) {
                this.toRoomId = toRoomId;
            }

            public void setToUid(String toUid) {
                this.toUid = toUid;
            }
        }
    }
}
