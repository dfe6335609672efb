/*
 * Carries a payment result string and whether the payment succeeded.
 */
package com.lorroro.m.ui.mall.settlement;

public class PayResultEvent {
    public String payResult;
    public boolean paySuccess;
}
