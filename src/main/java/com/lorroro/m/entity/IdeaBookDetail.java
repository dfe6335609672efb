/*
 * Groups one idea book's details with a Rows page of its collected ContentInfo items.
 */
package com.lorroro.m.entity;

public class IdeaBookDetail {
    public UserIdeaBookInfo userIdeaBookInfo;
    public Rows<ContentInfo> collectPhotos;
}
