/*
 * Product category with a banner and a link, its goods, its sub-categories and the left-side tab
 * categories; the lists start empty, not null.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类
 */
public class GoodsCategory {
    public int id;
    public String title;
    public ItemBannerInfo banner_info;
    public String link;
    public boolean isSelecet;

    public List<MallGoodsInfo> goodsInfoList = new ArrayList<>();

    public List<SubCateBean> sub_cate = new ArrayList<>();

    //左侧tab分类
    public List<CateBean> list = new ArrayList<>();
    /**
     * Static nested class, so it is built without a GoodsCategory; its statSign starts as the
     * empty string rather than null.
     */
    public static class SubCateBean {
        public int id;
        public String title;
        public String link;
        public String icon;
        public String index;

        //列表点击后对应的统计标志
        public String statSign = "";
    }

    public static class CateBean {
        public int id;
        public String title;

        public List<SubCateBean> sub_cate = new ArrayList<>();
    }
}
