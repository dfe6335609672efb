/*
 * Holds one mall activity block: title, icon, banner images and text, link, countdown parameters,
 * goods list, banner list and stat tags. Both lists start empty rather than null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;
import java.util.List;

public class MallPageActivity {

    public MallActivityParams time_down;
    public String title;
    public String icon;
    public String banner_desc;
    public String banner;
    public String id;
    public ArrayList<MallGoodsInfo> goods_list = new ArrayList<>();//商品列表
    public List<ItemBannerInfo> banner_list = new ArrayList<>();
    public String statType = "";
    public String statSign;
    public int is_has_trailer;
    public int is_sell_out;
    public String link;
}
