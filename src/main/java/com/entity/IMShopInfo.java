/*
 * Wraps a list of ShopInfo, which stays null until it is assigned.
 */
package com.entity;

import java.util.List;

public class IMShopInfo {

    public List<ShopInfo> list;
}
