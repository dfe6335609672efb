/*
 * Private article list response. Each PrivateArticleInfo combines article fields such as title,
 * cover and area with start_id, guide_id, a type code and an is_editting flag; is_over sits beside
 * rows.
 */
package com.lorroro.m.entity;

import java.util.List;

public class PrivateArticleEntity extends BaseEntity {
    public PrivateArticlesInfo data;

    public class PrivateArticlesInfo {
        public int is_over;
        public List<PrivateArticleInfo> rows;

        /**
         * Inner, non-static, so each instance belongs to an enclosing PrivateArticlesInfo.
         */
        public class PrivateArticleInfo {
            public String article_id;
            public int type;
            public String start_id;
            public String title;
            public String cover_pic_url;
            public String is_example;
            public String area;
            public String subhead;
            public String nick;
            public String number;
            public String guide_id;
            public String is_editting;//（int）： 是否参与了编辑活动，1是
        }
    }

}
