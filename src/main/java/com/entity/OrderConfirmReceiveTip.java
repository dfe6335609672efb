/*
 * A tip code and message, both null until assigned.
 */
package com.entity;

//确认收货前置校验提示
public class OrderConfirmReceiveTip {
    public String tip_code;
    public String tip_msg;
}
