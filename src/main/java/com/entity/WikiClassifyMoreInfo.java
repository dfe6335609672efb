/*
 * Public-field holder for one category card; every field, including the avatar list, defaults to
 * null.
 */
package com.entity;

import java.util.List;

/**
 * 瀑布流中的单个商品分类卡片
 */
public class WikiClassifyMoreInfo {
    public String category_id;
    public String category_name;
    public String category_img;
    public String title;
    public String description;
    public List<String> avatar_list;
    public String link;
}
