/*
 * Holds a payment-way code plus order data for two payment channels. One channel's data is kept as
 * a raw string, the other's is parsed into a PayInfo object.
 */
package com.lorroro.m.entity;

public class ThirdPlatformPayStrInfo {
    /**
     * pay_way : 1
     * alipay_order_info : <ALIPAY_ORDER_INFO>
     * wechat_order_info : {"appid":"<WECHAT_APP_ID>","partnerid":"<PARTNER_ID>","prepay_id":"<PREPAY_ID>","package":"Sign=WXPay","noncestr":"<NONCE_STR>","timestamp":1436166017,"sign":"<SIGN>"}
     */

    public String pay_way;
    public String alipay_order_info;
    public PayInfo wechat_order_info;
}
