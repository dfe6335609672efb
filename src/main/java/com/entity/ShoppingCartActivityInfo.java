/*
 * Groups cart SKUs under one MallActivityInfo. sku_list starts empty rather than null.
 */
package com.entity;

import java.util.ArrayList;

public class ShoppingCartActivityInfo {
  public ArrayList<SkuInfo> sku_list=new ArrayList<>();
  public MallActivityInfo activityInfo;
}
