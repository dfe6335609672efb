/*
 * Carries a single count, sku_sum, for the shopping cart.
 */
package com.entity;

public class ShopCartCounter {
  public int sku_sum;
}
