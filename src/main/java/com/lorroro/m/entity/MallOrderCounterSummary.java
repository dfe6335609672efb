/*
 * Wrapper around a single OrderCounter field, with no behaviour of its own.
 */
package com.lorroro.m.entity;

/**
 * <p/>
 * 订单待付款、待提货、代取货订单数量
 */
public class MallOrderCounterSummary {

	public OrderCounter orderCounter;
}
