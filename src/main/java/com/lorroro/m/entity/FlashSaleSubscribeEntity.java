/*
 * Pairs an is_subscribe flag with a position int.
 */
package com.lorroro.m.entity;

public class FlashSaleSubscribeEntity {
    public int is_subscribe;//是否订阅
    public int position;
}
