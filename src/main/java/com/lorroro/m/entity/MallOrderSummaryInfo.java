/*
 * Pairs an OrderCounter with a paged ApiList of MallPackageInfo entries, with no behaviour.
 */
package com.lorroro.m.entity;

/**
 * <p/>
 * 订单待付款、待提货、代取货订单数量
 * 配送中包裹列表
 */
public class MallOrderSummaryInfo {

	public OrderCounter orderCounter;
	public ApiList<MallPackageInfo> onRoadPackage;

}
