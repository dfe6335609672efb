/*
 * Pairs a command string with a generic payload, and declares nested plain classes for join
 * requests and replies, user info and manager info that can serve as that payload; none of them
 * implement Parcelable.
 */
package com.entity;

/**
 * Im传输协议的json数据
 */
public class LiveCommonJson <T> {
    public String cmd;
    /**
     * T is erased at runtime, so filling data with one of the nested classes from JSON needs the
     * full parameterized type passed to the parser.
     */
    public T data;

    //申请连麦数据结构
    public static final class JoinAnchorRequest {
        public String groupID;//群id
        public String uid;//申请用户的uid
        public String avatar;//申请用户的头像
        public String nick;//申请用户的昵称
        public String reason;//申请原因
        public String linkType;//连麦类型
    }

    //回复申请连麦
    public static final class JoinAnchorResponse {
        public String groupID;//群id
        public String result;//处理结果
        public String reason;//结果说明（原因）
        public String linkType;//连麦类型
    }

    /**
     * Fields only, with no methods; firstSend is an int while the rest are strings.
     */
    public static final class UserInfo{
        public String uid;
        public String avatar;
        public String nick;
        public int firstSend;
        public String info;
        public String msg;
    }

    /**
     * 管理信息
     */
    public static final class ManagerInfo{
        public String type;
        public String msg;
    }

}
