/*
 * Four int counts of orders by stage: waiting for payment, shipping, receipt and review; each
 * defaults to 0.
 */
package com.entity;

public class OrderCounter {
    public int wait_pay;
    public int wait_send;
    public int wait_receive;
    public int wait_appraise;
}
