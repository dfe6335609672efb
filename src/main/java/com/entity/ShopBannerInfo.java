/*
 * Groups a shop banner id with its list of ItemBannerInfo banners.
 */
package com.entity;

import java.util.List;

public class ShopBannerInfo {
  public String id;
  public List<ItemBannerInfo> banner_list;
}
