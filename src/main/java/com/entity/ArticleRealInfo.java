/*
 * Pairs one article's details with a list of its comments, as a holder with no behaviour.
 */
package com.entity;

public class ArticleRealInfo {
    public ArticleDetailsEntity.ArticleDetails articleDetails;
    public ApiList<CommentInfo> commmentInfo;
}
