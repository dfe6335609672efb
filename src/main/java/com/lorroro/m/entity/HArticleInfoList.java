/*
 * Page of BannerArticle rows, with last_id presumably for continuing.
 */
package com.lorroro.m.entity;

import com.lorroro.m.ui.bean.BannerArticle;

import java.util.ArrayList;
import java.util.List;

public class HArticleInfoList {
    public List<BannerArticle> rows = new ArrayList<>();
    public String last_id;
    /**
     * A string here, unlike the int is_over in other list types.
     */
    public String is_over;

    @Override
    public String toString() {
        // rows prints through each element's own toString.
        return "HArticleInfoList{" +
                "rows=" + rows +
                ", last_id='" + last_id + '\'' +
                ", is_over='" + is_over + '\'' +
                '}';
    }
}
