/*
 * Holds a user id and nick, a type, a selected tab and a brand id as a Parcelable, so the five
 * values can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, because Parcel reads are positional.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsListInfo implements Parcelable{
    public String uid;
    public int type;
    public String nick;
    public int select_tab;
    public String brand_id;

    public GoodsListInfo(){

    }


    public static final Creator<GoodsListInfo> CREATOR = new Creator<GoodsListInfo>() {
        @Override
        public GoodsListInfo createFromParcel(Parcel in) {
            return new GoodsListInfo(in);
        }

        @Override
        public GoodsListInfo[] newArray(int size) {
            return new GoodsListInfo[size];
        }
    };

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
     * Reads in exactly the order writeToParcel writes: uid, type, nick, select_tab, brand_id.
     * Adding a field means inserting it at the same position in both methods.
     */
    protected GoodsListInfo(Parcel in) {
        this.uid = in.readString();
        this.type = in.readInt();
        this.nick = in.readString();
        this.select_tab = in.readInt();
        this.brand_id = in.readString();
    }
}
