/*
 * Holds a red packet offer: a title, remark and text, a packet amount, the int use_packet, and
 * current and total amounts. The parcel order is title, remark, packet_amount, text, use_packet,
 * current_amount, total_amount, with the amounts as doubles and use_packet as an int.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketInfo implements Parcelable {

    /**
     * title : 活动标题
     * remark : 活动描述
     * packet_amount : 100
     * use_packet : 50
     * text : 开通装修管家后，发布成功可获得100红包
     */
    public String title;
    public String remark;
    /**
     * A double, so the sample 100 travels as 100.0; writeDouble and readDouble keep the full
     * value.
     */
    public double packet_amount;
    public String text;
    public int use_packet;

    public double current_amount;
    public double total_amount;

    public RedPacketInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.remark);
        dest.writeDouble(this.packet_amount);
        dest.writeString(this.text);
        dest.writeInt(this.use_packet);
        dest.writeDouble(this.current_amount);
        dest.writeDouble(this.total_amount);
    }

    protected RedPacketInfo(Parcel in) {
        this.title = in.readString();
        this.remark = in.readString();
        this.packet_amount = in.readDouble();
        this.text = in.readString();
        // Must use readInt here and readDouble around it; mixing the widths would shift every
        // later read.
        this.use_packet = in.readInt();
        this.current_amount = in.readDouble();
        this.total_amount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedPacketInfo> CREATOR = new Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel source) {
            return new RedPacketInfo(source);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };
}
