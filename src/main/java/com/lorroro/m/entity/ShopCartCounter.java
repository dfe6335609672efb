/*
 * Single-field data holder; sku_sum is 0 until something sets it.
 */
package com.lorroro.m.entity;

/**
 * 购物车数目
 */
public class ShopCartCounter {

    public int sku_sum;
}
