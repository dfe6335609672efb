/*
 * Plain holder pairing one article's details with an ApiList of CommentInfo values.
 */
package com.lorroro.m.entity;

public class ArticleRealInfo {
    public ArticleDetailsEntity.ArticleDetails articleDetails;

    public ApiList<CommentInfo> commmentInfo;
}
