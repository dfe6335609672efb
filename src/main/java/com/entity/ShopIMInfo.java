/*
 * Pairs one SkuInfo with one ShopInfo in a single object.
 */
package com.entity;

public class ShopIMInfo {
  public SkuInfo sku_info;
  public ShopInfo shop_info;
}
