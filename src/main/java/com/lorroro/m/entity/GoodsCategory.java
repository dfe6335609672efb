/*
 * A goods category with its sub-categories, an optional banner and the goods listed under it.
 * isSelecet holds a selection state for whoever displays the category.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategory {

    public static class SubCateBean {
        public int id;//":"1",
        public String title;//":"教师",
        public String icon;
        public String link;//":"hhz_goodslist",
    }

    public int id;
    public String title;
    public String link;
    public boolean isSelecet;
    public List<SubCateBean> sub_cate = new ArrayList<>();
    public ItemBannerInfo banner_info;
    public List<MallGoodsInfo> goodsInfoList = new ArrayList<>();

}
