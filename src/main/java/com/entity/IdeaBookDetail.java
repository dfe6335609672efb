/*
 * Pairs a user's idea book info with a Rows page of collected ContentInfo items.
 */
package com.entity;

public class IdeaBookDetail {
    public UserIdeaBookInfo userIdeaBookInfo;
    public Rows<ContentInfo> collectPhotos;
}
