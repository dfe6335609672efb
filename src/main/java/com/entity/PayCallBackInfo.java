/*
 * Result data after a payment: a success flag, amount, order number, link, type and option type,
 * plus optional team join, red packet, mall page and address id.
 */
package com.entity;

import com.google.gson.annotations.SerializedName;

public class PayCallBackInfo {
    public static final int OPTION_TYPE_NORMAL = 1;
    public static final int OPTION_TYPE_RED_PACKET = 2;
    public static final int TYPE_NORNAL = 0;
    public static final int TYPE_TEAM = 1;
    public static final int TYPE_ADDRESS = 2;
    public int success = 0;
    public double pay_amount;
    public String order_no;
    public String link;
    public int type;

    /**
     * SerializedName maps the JSON key team_join_info onto this camelCase field; red_packet below
     * is mapped the same way.
     */
    @SerializedName("team_join_info")
    public TeamJoinInfo teamJoinInfo;

    public int option_type;
    @SerializedName("red_packet")
    public RedPacketInfo redPacket;
    public Rows<ContentInfo> mallPage;
    public String address_id;

}
