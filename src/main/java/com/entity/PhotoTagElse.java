/*
 * Holds a second tag shape, keyed by a numeric type with its own constant set (2 to 5, plus 99,
 * the same value as PhotoTag's line constant), along with brand, user, module and goods fields.
 * Its only behavior is Parcel round-tripping: writeToParcel and the protected Parcel constructor
 * walk one shared field order, and CREATOR exposes that constructor to Android's parcel readers.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PhotoTagElse implements Parcelable,Cloneable{

    public static final int TAG_TYPE_ADMIN = 2;
    // 品牌
    public static final int TAG_TYPE_BRAND = 3;
    public static final int TAG_TYPE_GOODS = 4;
    //WIKI 知识
    public static final int TAG_TYPE_WIKI = 5;

    //线
    public static final int TAG_TYPE_LINE = 99;

    //base数据
    public int type = 0;
    public String fromWhere;
    public String tag;// 标签内容

    public int module_type;
    public int brand_type;
    public boolean isFirst;
    public boolean isLast;

    public String uid;
    public String logo_url;

    //自定义数据
    @Expose
    public String link = "";
    public String module_name;
    public String module_stat;
    public GoodsTag goods_info;
    public boolean check;
    public MallGoodsInfo goods;

    public String brand;
    /**
     * Empty string rather than null after the no-arg constructor; unparceling replaces it with
     * what was written, which may be null.
     */
    public String user_tag = "";

    public PhotoTagElse() {
    }
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeInt(this.brand_type);
        dest.writeString(this.uid);
        dest.writeString(this.user_tag);
        dest.writeInt(this.type);
        dest.writeParcelable(this.goods_info, flags);
        dest.writeString(this.fromWhere);
        dest.writeString(this.logo_url);
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.goods, flags);
        dest.writeString(this.tag);
        dest.writeInt(this.module_type);
        dest.writeString(this.module_name);
        dest.writeString(this.module_stat);
        dest.writeString(this.link);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors that order read for read; a nonzero byte becomes true for check, isFirst and isLast.
     */
    protected PhotoTagElse(Parcel in) {
        this.brand = in.readString();
        this.brand_type = in.readInt();
        this.uid = in.readString();
        this.user_tag = in.readString();
        this.type = in.readInt();
        this.goods_info = in.readParcelable(GoodsTag.class.getClassLoader());
        this.fromWhere = in.readString();
        this.logo_url = in.readString();
        this.check = in.readByte() != 0;
        this.goods = in.readParcelable(MallGoodsInfo.class.getClassLoader());
        this.tag = in.readString();
        this.module_type = in.readInt();
        this.module_name = in.readString();
        this.module_stat = in.readString();
        this.link = in.readString();
        this.isFirst = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
    }

    public static final Parcelable.Creator<PhotoTagElse> CREATOR = new Parcelable.Creator<PhotoTagElse>() {
        @Override
        public PhotoTagElse createFromParcel(Parcel source) {
            return new PhotoTagElse(source);
        }

        @Override
        public PhotoTagElse[] newArray(int size) {
            return new PhotoTagElse[size];
        }
    };
}
