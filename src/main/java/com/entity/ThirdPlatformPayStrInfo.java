/*
 * Holds a pay_way string and one order payload for each of two channels.
 */
package com.entity;

/**
 * 支付宝 微信支付的签名
 */
public class ThirdPlatformPayStrInfo {

    public String pay_way;
    /**
     * 支付宝签名
     */
    public String alipay_order_info;

    /**
     * 微信签名
     */
    public PayInfo wechat_order_info;

}
