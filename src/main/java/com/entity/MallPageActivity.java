/*
 * Data holder for an activity block that groups its goods, its banners and its time_down
 * parameters.
 */
package com.entity;

import java.util.ArrayList;
import java.util.List;

public class MallPageActivity {
    public String id;
    public String banner;
    public String banner_desc;
    public String icon;
    public int is_sell_out;
    public int is_has_trailer;
    public String title;

    public String link;
    public String statSign;
    /**
     * statType starts as an empty string rather than null, so it holds a value even if it is never
     * assigned.
     */
    public String statType = "";

    /**
     * With the default constructor, both lists start empty rather than null.
     */
    public ArrayList<MallGoodsInfo> goods_list = new ArrayList<>();
    public List<ItemBannerInfo> banner_list = new ArrayList<>();
    public MallActivityParams time_down;

}
