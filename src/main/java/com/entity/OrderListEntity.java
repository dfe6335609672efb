/*
 * One page of orders, with a total count and an is_over flag; list is created empty in the
 * constructor.
 */
package com.entity;

import java.util.ArrayList;

public class OrderListEntity {
    public int is_over;
    public int count;
    public ArrayList<OrderShopSkusInfo> list;

    public OrderListEntity() {
        this.list = new ArrayList<>();
    }
}
