/*
 * Count response carrying uid, phone, token, expire and the count n.
 */
package com.lorroro.m.entity;

public class MsgCountEntity extends BaseEntity {

    public MsgCountInfo data;

    public class MsgCountInfo {
        public String uid;
        public String id;
        public String phone;
        public int n;
        public String hhz_token;
        public String expire;
    }
}
