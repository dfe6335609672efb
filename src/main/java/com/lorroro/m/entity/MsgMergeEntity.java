/*
 * Summarises one merged message group: its type, count, last time and message text.
 */
package com.lorroro.m.entity;

public class MsgMergeEntity {

    public static class MsgMergeInfo {
        public String type;
        public int num;
        public String last_time;
        public String message;
    }
}
