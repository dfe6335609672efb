/*
 * Category tree node: each MallCategory can hold child categories in sub_cate, which starts empty.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * <p/>
 * 二级分类
 */

public class MallCategory {

    public String title;
    public ItemBannerInfo banner_info;
    public int id;

    public ArrayList<MallCategory> sub_cate = new ArrayList<>();

}
