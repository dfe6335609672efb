/*
 * Wraps one idea book with its PhotoDeedInfo counter and a statSign, and defines the two item
 * codes 1110 and 1111.
 */
package com.entity;

public class IdeabookEntity {
    public static final int TYPE_IDEA_BOOK_ITEM = 1110;
    public static final int TYPE_PRIVATE_GUIDE = 1111;

    public IdeaBookInfo ideabook_info;
    public PhotoDeedInfo counter;
    public String statSign;
}
