/*
 * Holds an updated buy count, kept as a string, plus a tip message.
 */
package com.lorroro.m.entity;

public class UpdateBuyNumEntity {
    public String current_buy_num;
    public String tip_msg;
}
