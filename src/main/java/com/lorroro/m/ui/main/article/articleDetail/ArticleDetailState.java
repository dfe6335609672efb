/*
 * Mutable holder for an enabled flag, a text and a count.
 */
package com.lorroro.m.ui.main.article.articleDetail;

public class ArticleDetailState {
    public boolean enabled = false;
    public String text;
    public int count;
}
