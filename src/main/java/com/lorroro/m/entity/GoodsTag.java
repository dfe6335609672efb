/*
 * A goods tag with an id, title, spec image urls and brand and category names. All six fields are
 * parcelled, but only four are marked for Gson exposure.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class GoodsTag implements Parcelable {
    @Expose
    public String goods_id;
    @Expose
    public String title;
    public String spec_img_url;
    public String spec_img_thumb_url;
    @Expose
    public String brand_name;
    @Expose
    public String category_name;

    public GoodsTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goods_id);
        dest.writeString(this.title);
        dest.writeString(this.spec_img_url);
        dest.writeString(this.spec_img_thumb_url);
        dest.writeString(this.brand_name);
        dest.writeString(this.category_name);
    }

    /**
     * Reads six strings in the same order writeToParcel writes them.
     */
    protected GoodsTag(Parcel in) {
        this.goods_id = in.readString();
        this.title = in.readString();
        this.spec_img_url = in.readString();
        this.spec_img_thumb_url = in.readString();
        this.brand_name = in.readString();
        this.category_name = in.readString();
    }

    public static final Parcelable.Creator<GoodsTag> CREATOR = new Parcelable.Creator<GoodsTag>() {
        @Override
        public GoodsTag createFromParcel(Parcel source) {
            return new GoodsTag(source);
        }

        @Override
        public GoodsTag[] newArray(int size) {
            return new GoodsTag[size];
        }
    };
}
