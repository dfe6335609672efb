/*
 * Pairs a tag name with an int select value set by callers.
 */
package com.entity;

public class TopicTag {
    public String name;
    public int select;//如果是管家evoluation得情况 -1 代表禁用了
}
