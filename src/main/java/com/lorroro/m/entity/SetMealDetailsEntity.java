/*
 * Holds a goods bundle and carries it through Android parcels: its id, title, tags, pricing,
 * goods, share and shop info, and several links. writeToParcel and the Parcel constructor handle
 * fourteen values in one order, among them three doubles, two lists and two nested parcelables.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SetMealDetailsEntity implements Parcelable {
    public String meal_id;
    public ArrayList<String> tags;
    public double retrench_price;
    public double total_price;
    public ArrayList<SkuInfo> goods_list;
    public ApiShareInfo share_info;
    public String cover_img;
    public String meal_desc;
    public String meal_link;
    public String meal_url;
    public String meal_info_url;
    public double detract_amount;
    public ShopInfo shop_info;
    public String meal_title;

    /**
     * Both lists start empty here. The Parcel constructor does not call this constructor and sets
     * both lists itself.
     */
    public SetMealDetailsEntity(){
        tags = new ArrayList<>();
        goods_list = new ArrayList<>();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meal_id);
        // writeStringList pairs with createStringArrayList, and writeTypedList pairs with
        // createTypedArrayList(SkuInfo.CREATOR). A null list written here comes back as null, not
        // empty.
        dest.writeStringList(this.tags);
        dest.writeDouble(this.retrench_price);
        dest.writeDouble(this.total_price);
        dest.writeTypedList(this.goods_list);
        // Nested objects are written with their class name first, so readParcelable needs a class
        // loader that can find ApiShareInfo and ShopInfo.
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.cover_img);
        dest.writeString(this.meal_desc);
        dest.writeString(this.meal_link);
        dest.writeString(this.meal_url);
        dest.writeString(this.meal_info_url);
        dest.writeDouble(this.detract_amount);
        dest.writeParcelable(this.shop_info, flags);
        dest.writeString(this.meal_title);
    }

    protected SetMealDetailsEntity(Parcel in) {
        this.meal_id = in.readString();
        this.tags = in.createStringArrayList();
        this.retrench_price = in.readDouble();
        this.total_price = in.readDouble();
        this.goods_list = in.createTypedArrayList(SkuInfo.CREATOR);
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.cover_img = in.readString();
        this.meal_desc = in.readString();
        this.meal_link = in.readString();
        this.meal_url = in.readString();
        this.meal_info_url = in.readString();
        this.detract_amount = in.readDouble();
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.meal_title = in.readString();
    }

    public static final Creator<SetMealDetailsEntity> CREATOR = new Creator<SetMealDetailsEntity>() {
        @Override public SetMealDetailsEntity createFromParcel(Parcel source) {
            return new SetMealDetailsEntity(source);
        }

        @Override public SetMealDetailsEntity[] newArray(int size) {
            return new SetMealDetailsEntity[size];
        }
    };
}
