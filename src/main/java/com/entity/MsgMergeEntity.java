/*
 * Plain data holder for one merged message summary: a count, text, last time and type.
 */
package com.entity;

public class MsgMergeEntity {

    public static class MsgMergeInfo {

        public int num;
        public String message;
        public String last_time;
        public String type;
    }
}
