package com.lorroro.m.entity;

/**
 * <p/>
 * 运输中的包裹列表
 */

public class MallPackageInfo {
	/**
	 * All fields are strings, including package_id; none is parsed here.
	 */
	public String package_id;
	public String order_no; //订单编号
	public String accept_station; //事件描述
	public String cover_img; //商品的封面图
	public String accept_time; //时间
}
