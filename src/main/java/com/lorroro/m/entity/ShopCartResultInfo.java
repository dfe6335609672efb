package com.lorroro.m.entity;

/**
 * 购物车操作的结果反馈
 */
public class ShopCartResultInfo {

    /**
     * All ids travel in this one String rather than in a list.
     */
    public String sku_ids;
    //是否是 收藏
    public String to_fav;
    //是否要刷新价格
    public boolean refresh;
}
