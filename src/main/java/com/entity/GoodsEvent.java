/*
 * Goods event with an int type, a short link and a wiki id, passed as a Parcel in type, short_url,
 * wiki_id order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品类型的事件
 */
public class GoodsEvent implements Parcelable {
    public int type;
    public String short_url;
    public String wiki_id;

    public GoodsEvent() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.short_url);
        dest.writeString(this.wiki_id);
    }

    /**
     * Reads the int first, then the two strings; the two strings share a type, so swapping their
     * reads would pass silently with the values exchanged.
     */
    protected GoodsEvent(Parcel in) {
        this.type = in.readInt();
        this.short_url = in.readString();
        this.wiki_id = in.readString();
    }

    public static final Parcelable.Creator<GoodsEvent> CREATOR = new Parcelable.Creator<GoodsEvent>() {
        @Override
        public GoodsEvent createFromParcel(Parcel source) {
            return new GoodsEvent(source);
        }

        @Override
        public GoodsEvent[] newArray(int size) {
            return new GoodsEvent[size];
        }
    };
}
