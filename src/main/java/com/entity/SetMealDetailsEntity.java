/*
 * Set meal details: title, tags, prices, goods, share info, cover, description, shop and three
 * links, parcelled for passing between screens. The Parcel order differs from the declaration
 * order, and writeToParcel and the Parcel constructor must list the fields identically.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * des:商城详情
 **/
public class SetMealDetailsEntity implements Parcelable {
    public String meal_id;
    public String meal_title;
    public ArrayList<String> tags = new ArrayList<>();
    public double total_price;
    public double retrench_price;
    public double detract_amount;
    public ArrayList<SkuInfo> goods_list = new ArrayList<>();
    public ApiShareInfo share_info;
    public String cover_img;
    public String meal_desc;
    public ShopInfo shop_info;

    public String meal_link;
    public String meal_url;
    public String meal_info_url;


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meal_id);
        dest.writeStringList(this.tags);
        // retrench_price goes before total_price here and is read back first too; swapping only
        // one side would silently exchange the two doubles.
        dest.writeDouble(this.retrench_price);
        dest.writeDouble(this.total_price);
        // Typed list writing stores no per-item class names, so the reader needs SkuInfo.CREATOR
        // to rebuild each entry.
        dest.writeTypedList(this.goods_list);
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

    public SetMealDetailsEntity() {
    }

    protected SetMealDetailsEntity(Parcel in) {
        this.meal_id = in.readString();
        // These create calls replace the empty lists set at declaration; a list written as null
        // comes back as null rather than empty.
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
        // detract_amount and meal_title sit late in the order, after the links and after
        // shop_info, matching where writeToParcel puts them.
        this.detract_amount = in.readDouble();
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.meal_title = in.readString();
    }

    public static final Creator<SetMealDetailsEntity> CREATOR = new Creator<SetMealDetailsEntity>() {
        @Override
        public SetMealDetailsEntity createFromParcel(Parcel source) {
            return new SetMealDetailsEntity(source);
        }

        @Override
        public SetMealDetailsEntity[] newArray(int size) {
            return new SetMealDetailsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
