/*
 * Pairs one ShopInfo with one SkuInfo; both start null.
 */
package com.lorroro.m.entity;

public class ShopIMInfo {

    public ShopInfo shop_info;
    public SkuInfo sku_info;
}
