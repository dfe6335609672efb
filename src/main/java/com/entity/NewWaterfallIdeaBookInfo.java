/*
 * Pairs an IdeaBookInfo and an HZUserInfo with an int belong_count.
 */
package com.entity;

public class NewWaterfallIdeaBookInfo {
    public int belong_count;
    public IdeaBookInfo ideabook_info;
    public HZUserInfo user_info;
}
