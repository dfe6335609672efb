package com.lorroro.m.ui.trade.mall.settlement;

/**
 * A third-party payment's outcome on EventBus: whether it succeeded and the pay SDK's result as JSON.
 */
public class PayResultEvent {
    public boolean success;
    public String result;
}
