/*
 * Holds one purchasable SKU: its ids, display text, stock, several price fields, quantity and
 * selection state, parameter and tag lists, and nested tip, refund, meal, team-join and share
 * objects. Instances travel between Android components as Parcelables. writeToParcel writes every
 * field in a fixed sequence, and the Parcel constructor reads them back in that same sequence;
 * CREATOR is the entry point the framework calls. SkuTipInfo is a small icon-and-text record used
 * for sku_tip, group_tip and the skuTips list. clone gives a field-by-field copy.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SkuInfo implements Parcelable,Cloneable{
    @Expose
    public String sku_id;
    public String wiki_id ;
    public String goods_id;
    public String group;
    public String title;
    public String sku_name;
    public String cover_img;
    public int stock;
    public int promo_limit;
    public double sell_price;
    public double buy_price;
    public double sku_price;
    public double actual_price;
    public double ori_price;
    @Expose
    public int buy_num;//购买数量
    public boolean is_selected;
    public String sku_desc;
    public int is_edit;
    public int status;
    public int is_replace;
    public int activity_prepare_status;
    /**
     * The lists and the map start empty, so a fresh instance holds no null here; the Parcel
     * constructor replaces them with whatever it reads.
     */
    public List<String> sku_event_list = new ArrayList<>();
    public List<String> active_icon_list = new ArrayList<>();
    /**
     * The TreeMap keeps parameters ordered by key, and it is parceled as one Serializable rather
     * than entry by entry.
     */
    public TreeMap<String, String> sku_params = new TreeMap<>();
    public SkuTipInfo sku_tip;
    public SkuTipInfo group_tip;
    public RefundInfo refund_info;
    public SetMealDetailsEntity meal_tip;
    public TeamJoinInfo team_join_info;
    public ApiShareInfo share_info;
    /**
     * 协议主订单预计收货时间
     */
    public String reserve_receipt_time;
    /**
     * Binds the JSON key sku_tips to this field; every other field uses its own name as the key.
     */
    @SerializedName(value = "sku_tips")
    public ArrayList<SkuTipInfo> skuTips = new ArrayList<>();

    /**
     * Two-string tip record whose parcel layout is icon then text, so its Parcel constructor must
     * read in that order.
     */
    public static class SkuTipInfo implements Parcelable {
        public String icon;
        public String text;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.icon);
            dest.writeString(this.text);
        }

        public SkuTipInfo() {}

        protected SkuTipInfo(Parcel in) {
            this.icon = in.readString();
            this.text = in.readString();
        }

        public static final Creator<SkuTipInfo> CREATOR = new Creator<SkuTipInfo>() {
            @Override
            public SkuTipInfo createFromParcel(Parcel source) {
                return new SkuTipInfo(source);
            }

            @Override
            public SkuTipInfo[] newArray(int size) {
                return new SkuTipInfo[size];
            }
        };
    }

    public SkuInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sku_id);
        dest.writeString(this.wiki_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.group);
        dest.writeString(this.title);
        dest.writeString(this.sku_name);
        dest.writeString(this.cover_img);
        dest.writeInt(this.stock);
        dest.writeInt(this.promo_limit);
        dest.writeDouble(this.sell_price);
        dest.writeDouble(this.buy_price);
        dest.writeDouble(this.sku_price);
        dest.writeDouble(this.actual_price);
        dest.writeDouble(this.ori_price);
        dest.writeInt(this.buy_num);
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.sku_desc);
        dest.writeInt(this.is_edit);
        dest.writeInt(this.status);
        dest.writeInt(this.is_replace);
        dest.writeInt(this.activity_prepare_status);
        dest.writeStringList(this.sku_event_list);
        dest.writeStringList(this.active_icon_list);
        dest.writeSerializable(this.sku_params);
        // writeParcelable records the class name with each nested object, so a null reference is
        // allowed and reads back as null.
        dest.writeParcelable(this.sku_tip, flags);
        dest.writeParcelable(this.group_tip, flags);
        dest.writeParcelable(this.refund_info, flags);
        dest.writeParcelable(this.meal_tip, flags);
        dest.writeParcelable(this.team_join_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.reserve_receipt_time);
        // A typed list stores only the elements' contents, so the reader must supply
        // SkuTipInfo.CREATOR to rebuild them.
        dest.writeTypedList(this.skuTips);
    }

    /**
     * Object.clone copies fields shallowly. The copy shares the lists, the map and the nested
     * objects with the original, so editing sku_params or skuTips through one instance shows up in
     * the other. Primitives such as buy_num and is_selected are independent.
     */
    public SkuInfo clone() throws CloneNotSupportedException {
        return (SkuInfo) super.clone(); }

    protected SkuInfo(Parcel in) {
        this.sku_id = in.readString();
        this.wiki_id = in.readString();
        this.goods_id = in.readString();
        this.group = in.readString();
        this.title = in.readString();
        this.sku_name = in.readString();
        this.cover_img = in.readString();
        this.stock = in.readInt();
        this.promo_limit = in.readInt();
        this.sell_price = in.readDouble();
        this.buy_price = in.readDouble();
        this.sku_price = in.readDouble();
        this.actual_price = in.readDouble();
        this.ori_price = in.readDouble();
        this.buy_num = in.readInt();
        // Any nonzero byte reads as true, which matches the 1/0 written by writeToParcel.
        this.is_selected = in.readByte() != 0;
        this.sku_desc = in.readString();
        this.is_edit = in.readInt();
        this.status = in.readInt();
        this.is_replace = in.readInt();
        this.activity_prepare_status = in.readInt();
        this.sku_event_list = in.createStringArrayList();
        this.active_icon_list = in.createStringArrayList();
        // The unchecked cast relies on writeToParcel having stored a TreeMap at this position.
        this.sku_params = (TreeMap<String, String>) in.readSerializable();
        // Each nested object is read with its class's loader so the framework can instantiate the
        // class named in the stream.
        this.sku_tip = in.readParcelable(SkuTipInfo.class.getClassLoader());
        this.group_tip = in.readParcelable(SkuTipInfo.class.getClassLoader());
        this.refund_info = in.readParcelable(RefundInfo.class.getClassLoader());
        this.meal_tip = in.readParcelable(SetMealDetailsEntity.class.getClassLoader());
        this.team_join_info = in.readParcelable(TeamJoinInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.reserve_receipt_time = in.readString();
        this.skuTips=in.createTypedArrayList(SkuTipInfo.CREATOR);
    }

    /**
     * Framework hook that rebuilds SkuInfo objects and arrays from a Parcel.
     */
    public static final Creator<SkuInfo> CREATOR = new Creator<SkuInfo>() {
        @Override
        public SkuInfo createFromParcel(Parcel source) {
            return new SkuInfo(source);
        }

        @Override
        public SkuInfo[] newArray(int size) {
            return new SkuInfo[size];
        }
    };
}
