/*
 * Carries a tip code and a tip message tied to confirming receipt of an order.
 */
package com.lorroro.m.entity;

public class OrderConfirmReceiveTip {
    public String tip_code;
    public String tip_msg;
}
