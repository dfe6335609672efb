/*
 * Holds one page of orders: the order list, a count and an is_over flag.
 */
package com.lorroro.m.entity;

import java.util.ArrayList;

public class OrderListEntity {
  public int is_over;
  public int count;
  public ArrayList<OrderShopSkusInfo> list = new ArrayList<>();
}
