/*
 * Holds order counts for four stages: awaiting payment, shipping, receipt and review.
 */
package com.lorroro.m.entity;

public class OrderCounter {

    public int wait_pay;
    public int wait_send;
    public int wait_receive;
    public int wait_appraise;

}
