/*
 * Article list response: rows of ArticleInfo plus an is_over flag.
 */
package com.lorroro.m.entity;

import java.util.List;

public class ArticleListEntity extends BaseEntity {

    public ArticlesInfo data;
    public String time;

    public class ArticlesInfo {
        public int is_over;
        public List<ArticleInfo> rows;
    }

}
