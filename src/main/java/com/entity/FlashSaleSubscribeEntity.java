/*
 * Pairs a list position with an int subscribe state.
 */
package com.entity;

public class FlashSaleSubscribeEntity {
    public int position;
    public int is_subscribe;
}
