/*
 * Groups a list of SkuInfo under one MallActivityInfo; sku_list starts empty, activityInfo null.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

/**
 * 即数据模型，所以不能乱改
 */
public class ShoppingCartActivityInfo {

    public ArrayList<SkuInfo> sku_list;

    public MallActivityInfo activityInfo;

    public ShoppingCartActivityInfo() {
        sku_list = new ArrayList<>();
    }
}
