/*
 * Describes a tagged goods item with ids, titles, images, brand, a price range, tips and a status,
 * plus a display-name helper and Parcelable support. Fields marked @Expose are the ones Gson keeps
 * when exclusion of unexposed fields is enabled. writeToParcel and the Parcel constructor move
 * eleven fields in one fixed order, including the nested WikiTips.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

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
    public double max_price;
    public double min_price;

    public WikiTips tips;
    public String logo;
    @Expose
    public String basic_title;
    public int wiki_status;


    public GoodsTag(){

    }

    /**
     * Prefers basic_title when it is non-empty and otherwise falls back to title. A null or empty
     * title yields "" instead of null, so callers can show the result directly. For example,
     * basic_title null and title "Sofa" gives "Sofa".
     */
    public String getGoodsName() {
        if(!TextUtils.isEmpty(basic_title)){
            return basic_title;
        } else {
            return TextUtils.isEmpty(title) ? "" : title;
        }
    }

    public static final Creator<GoodsTag> CREATOR = new Creator<GoodsTag>() {
        @Override
        public GoodsTag createFromParcel(Parcel in) {
            return new GoodsTag(in);
        }

        @Override
        public GoodsTag[] newArray(int size) {
            return new GoodsTag[size];
        }
    };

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
        dest.writeDouble(this.max_price);
        dest.writeDouble(this.min_price);
        // writeParcelable records the WikiTips class name before its data, or writes a null
        // marker. That is why the reader needs WikiTips' class loader, and why a null tips value
        // comes back as null.
        dest.writeParcelable(this.tips, flags);
        dest.writeString(this.logo);
        dest.writeString(this.basic_title);
        dest.writeInt(this.wiki_status);
    }

    protected GoodsTag(Parcel in) {
        this.goods_id = in.readString();
        this.title = in.readString();
        this.spec_img_url = in.readString();
        this.spec_img_thumb_url = in.readString();
        this.brand_name = in.readString();
        this.max_price = in.readDouble();
        this.min_price = in.readDouble();
        this.tips = in.readParcelable(WikiTips.class.getClassLoader());
        this.logo = in.readString();
        this.basic_title = in.readString();
        this.wiki_status = in.readInt();
    }
}
