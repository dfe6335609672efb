/*
 * Result of a cart action: sku_ids and to_fav as strings, plus a refresh flag.
 */
package com.entity;

public class ShopCartResultInfo {
  public String sku_ids;
  public String to_fav;

  public boolean refresh;
}
