/*
 * Card data made of a title and a list of categories, each with id, name, image and link strings;
 * no field has a default.
 */
package com.entity;

import java.util.List;

/**
 * 瀑布流中的商品分类卡片：标题和最多四个分类
 */
public class WikiClassifyInfo {
    public String title;
    public List<CategoryClassify> category_list;

    public static class CategoryClassify {
        public String category_id;
        public String category_name;
        public String category_img;
        public String link;
    }
}
