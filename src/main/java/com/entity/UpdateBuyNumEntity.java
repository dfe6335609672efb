/*
 * Plain holder for two strings, current_buy_num and tip_msg, with no logic.
 */
package com.entity;

public class UpdateBuyNumEntity {
    public String current_buy_num;
    public String tip_msg;
}
