/*
 * Parameters for opening a goods list page: a user id and nick, the page type, the selected tab
 * and a brand id, all passed through a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsListInfo implements Parcelable {

    public String uid;//用户ID
    /**
     * Per the field note, 0 is the general goods page and 4 is the user exchange page. As an int,
     * an unset value is 0, which selects the general page.
     */
    public int type;//"type":"0",        //0通用商品页 4用户商品兑换页
    public String nick;//"nick":"",         //用户昵称
    /**
     * Meaningful only for the exchange page.
     */
    public int select_tab;//"select_tab":"1", //选择的TAB, 用户商品兑换页特有 1闲置 2二手
    public String brand_id;

    public GoodsListInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeInt(this.type);
        dest.writeString(this.nick);
        dest.writeInt(this.select_tab);
        dest.writeString(this.brand_id);
    }

    /**
     * Reads back in writeToParcel's order: string, int, string, int, string.
     */
    protected GoodsListInfo(Parcel in) {
        this.uid = in.readString();
        this.type = in.readInt();
        this.nick = in.readString();
        this.select_tab = in.readInt();
        this.brand_id = in.readString();
    }

    public static final Creator<GoodsListInfo> CREATOR = new Creator<GoodsListInfo>() {
        @Override
        public GoodsListInfo createFromParcel(Parcel source) {
            return new GoodsListInfo(source);
        }

        @Override
        public GoodsListInfo[] newArray(int size) {
            return new GoodsListInfo[size];
        }
    };
}
