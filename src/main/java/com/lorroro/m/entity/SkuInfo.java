/*
 * SKU record with prices, stock, purchase count, tip objects and a sorted parameter map, which can
 * be parcelled and shallow-copied. writeToParcel and the Parcel constructor walk the same order,
 * which differs from the declaration order: scalar fields first, then the string list and map,
 * then the nested Parcelables, with active_icon_list and skuTips last. SkuTipInfo is a nested
 * two-string Parcelable used for sku_tip, group_tip and each entry of skuTips.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 调用中途不能乱改
 */
public class SkuInfo implements Parcelable, Cloneable {

    @Expose
    public String sku_id;
    public String wiki_id;
    public String goods_id;
    public String group;
    public String title;
    public String sku_name;
    public String cover_img;
    public int stock;
    public int promo_limit;
    public double sell_price;//售价，  一般是供应商给平台的   商品价格
    public double buy_price; //主动打折的价格，  活动商品 只展示活动价格
    public double sku_price;//最终价格
    public double actual_price;//优惠价格
    public double ori_price;  //原价, 和售价一样的商品，原价略高
    @Expose
    public int buy_num;
    /**
     * Both string lists start empty; after unparcelling they hold whatever createStringArrayList
     * returns.
     */
    public List<String> sku_event_list = new ArrayList<>();
    public List<String> active_icon_list = new ArrayList<>();
    //想要订单和记录数据，想要商品详情数据，统一 sku_params里面的数据
    public TreeMap<String, String> sku_params = new TreeMap<>();

    //同款商品
    public boolean is_selected;

    //商品描述展示
    public String sku_desc;

    //是否可编辑  0其他  1编辑
    public int is_edit;

    //状态
    public int status;
    /**
     * 是否包含在直播主推款
     */
    public int is_replace;

    /**
     * Gson reads and writes this field under the JSON key sku_tips rather than the Java name
     * skuTips.
     */
    @SerializedName("sku_tips")
    public ArrayList<SkuTipInfo> skuTips = new ArrayList<>();

    //参团提示
    public SkuTipInfo sku_tip;

    /**
     * Writes icon before text, and its Parcel constructor reads them in that order.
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

        public SkuTipInfo() {
        }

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

    //加入群聊
    public SkuTipInfo group_tip;

    //是否可以追加退款 0：不可  1:可以  现在有聊天端就不用加入聊天模块
    public RefundInfo refund_info;


    //配置单规格商品参与拼团或者加入收藏后返回小能商品链接，参团页显示来源于回复链接
    public SetMealDetailsEntity meal_tip;

    public TeamJoinInfo team_join_info;

    public ApiShareInfo share_info;

    public SkuInfo() {
    }

    /**
     * Object.clone copies each field as it stands: the numbers are independent in the copy, but
     * sku_params, the lists and the tip objects are the same instances as in the original, so
     * putting a key into the copy's sku_params also changes the original.
     */
    @Override
    public SkuInfo clone() throws CloneNotSupportedException {
        return (SkuInfo) super.clone();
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
        // is_selected travels as one byte, 1 or 0; any non-zero byte reads back as true.
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.sku_desc);
        dest.writeInt(this.is_edit);
        dest.writeInt(this.status);
        dest.writeInt(this.is_replace);
        dest.writeStringList(this.sku_event_list);
        // The TreeMap goes through Java serialization, so its keys come back in sorted order and
        // the reader can cast the result to TreeMap<String, String>.
        dest.writeSerializable(this.sku_params);
        // Each nested Parcelable is written with its class name ahead of it; a null field is
        // written as null and read back as null.
        dest.writeParcelable(this.sku_tip, flags);
        dest.writeParcelable(this.group_tip, flags);
        dest.writeParcelable(this.refund_info, flags);
        dest.writeParcelable(this.meal_tip, flags);
        dest.writeParcelable(this.team_join_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeStringList(this.active_icon_list);
        dest.writeTypedList(this.skuTips);
    }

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
        this.is_selected = in.readByte() != 0;
        this.sku_desc = in.readString();
        this.is_edit = in.readInt();
        this.status = in.readInt();
        this.is_replace = in.readInt();
        this.sku_event_list = in.createStringArrayList();
        // The unchecked cast holds because the field's declared type is TreeMap; a null map comes
        // back as null.
        this.sku_params = (TreeMap<String, String>) in.readSerializable();
        this.sku_tip = in.readParcelable(SkuTipInfo.class.getClassLoader());
        this.group_tip = in.readParcelable(SkuTipInfo.class.getClassLoader());
        this.refund_info = in.readParcelable(RefundInfo.class.getClassLoader());
        this.meal_tip = in.readParcelable(SetMealDetailsEntity.class.getClassLoader());
        this.team_join_info = in.readParcelable(SetMealDetailsEntity.class.getClassLoader());
        this.share_info = in.readParcelable(SetMealDetailsEntity.class.getClassLoader());
        this.active_icon_list = in.createStringArrayList();
        // Rebuilt with SkuTipInfo.CREATOR to match the writeTypedList call that is the last write.
        this.skuTips = in.createTypedArrayList(SkuTipInfo.CREATOR);
    }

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
