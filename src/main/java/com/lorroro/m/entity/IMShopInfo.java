/*
 * Wraps a list of ShopInfo entries, null until assigned.
 */
package com.lorroro.m.entity;

import java.util.List;

public class IMShopInfo {

    public List<ShopInfo> list;
}
