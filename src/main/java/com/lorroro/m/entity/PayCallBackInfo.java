/*
 * Holds a payment callback result. type tells a normal, team-join or new-address payment apart
 * through the TYPE_ constants, and option_type uses the OPTION_TYPE_ constants. Gson maps
 * team_join_info and red_packet to the camel-case fields.
 */
package com.lorroro.m.entity;

import com.entity.RedPacketInfo;

import com.google.gson.annotations.SerializedName;

public class PayCallBackInfo {
  public int type;// : 支付回调类型，0表示普通支付 1表示拼团 2 表示有新地址
  public String order_no;// : 订单号
  public double pay_amount;
  public int option_type;
  public static final int OPTION_TYPE_NORMAL = 1;
  public static final int OPTION_TYPE_RED_PACKET = 2;
  public static final int TYPE_NORNAL = 0;
  public static final int TYPE_TEAM = 1;
  public static final int TYPE_ADDRESS = 2;
  @SerializedName("team_join_info")
  public TeamJoinInfo teamJoinInfo;
  @SerializedName("red_packet")
  public RedPacketInfo redPacket;

  public Rows<ContentInfo> mallPage;
}
