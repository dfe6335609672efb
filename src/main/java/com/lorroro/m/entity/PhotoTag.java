/*
 * Describes one tag placed on an image: its text or brand, its type, its position and arrow side
 * in center_local, and optional goods data. It is Parcelable and Cloneable, and the Parcel
 * constructor and writeToParcel share one field order. clone copies only the top level. Fields
 * marked @Expose are the ones Gson keeps when it is built to serialize only annotated fields, so
 * check, logo_url, fromWhere, id, address, price and product_type stay out of that JSON.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PhotoTag implements Cloneable, Parcelable {

    //标签类型
    public static final int TAG_TYPE_ADMIN = 2;
    public static final int TAG_TYPE_BRAND = 3;
    public static final int TAG_TYPE_GOODS = 4;
    public static final int TAG_TYPE_TEXT = 5;

    public boolean check;//标识拍照编辑上传时图片是否选中
    public String logo_url;
    public String fromWhere;

    @Expose
    public String tag;

    /**
     * Starts as a fresh LocalBean with x and y at -1, so a new tag has a position object before it
     * is placed.
     */
    @Expose
    public LocalBean center_local = new LocalBean();

    @Expose
    public String user_tag = "";


    /**
     * Starts at 0, which matches none of the TAG_TYPE_* constants until a type is assigned.
     */
    @Expose
    public int type = 0;//标签类型 2.人工标签 3.品牌墙标签
    @Expose
    public String title;

    public String id;

    /**
     * Position of a tag on its image and the side its arrow points to; x and y hold -1 until they
     * are set.
     */
    public static class LocalBean implements Cloneable, Parcelable {
        @Expose
        public int arrow = 0;//0 left 1 right
        @Expose
        public float x = -1;
        @Expose
        public float y = -1;

        public LocalBean() {
        }

        protected LocalBean(Parcel in) {
            arrow = in.readInt();
            x = in.readFloat();
            y = in.readFloat();
        }

        public static final Creator<LocalBean> CREATOR = new Creator<LocalBean>() {
            @Override
            public LocalBean createFromParcel(Parcel in) {
                return new LocalBean(in);
            }

            @Override
            public LocalBean[] newArray(int size) {
                return new LocalBean[size];
            }
        };

        /**
         * Debug text with each number wrapped in single quotes: arrow 1 at x 0.5, y 0.25 gives
         * LocalBean{arrow='1', x='0.5', y='0.25'}.
         */
        @Override
        public String toString() {
            return "LocalBean{" +
                    "arrow='" + arrow + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    '}';
        }

        /**
         * All fields are primitives, so the field-by-field copy from Object.clone is a fully
         * independent copy.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(arrow);
            dest.writeFloat(x);
            dest.writeFloat(y);
        }
    }

    public static final Creator<PhotoTag> CREATOR = new Creator<PhotoTag>() {
        @Override
        public PhotoTag createFromParcel(Parcel in) {
            return new PhotoTag(in);
        }

        @Override
        public PhotoTag[] newArray(int size) {
            return new PhotoTag[size];
        }
    };

    /**
     * Shows only brand, position, user_tag and type; the other fields are left out.
     */
    @Override
    public String toString() {
        return "PhotoTag{" +
                "brand='" + brand + '\'' +
                ", center_local=" + center_local +
                ", user_tag='" + user_tag + '\'' +
                ", type=" + type +
                '}';
    }

    public PhotoTag() {

    }

    /**
     * Object.clone copies references as they are, so the clone shares center_local and goods_info
     * with the original; moving the clone's position also moves the original unless center_local
     * is cloned as well.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The order here must match writeToParcel below. brand and goods_info are declared at the end
     * of the class but read early, because only the Parcel order matters.
     */
    protected PhotoTag(Parcel in) {
        brand = in.readString();
        // If center_local was written as null it comes back as null, replacing the default
        // LocalBean.
        center_local = in.readParcelable(LocalBean.class.getClassLoader());
        user_tag = in.readString();
        type = in.readInt();
        goods_info = in.readParcelable(GoodsTag.class.getClassLoader());
        title = in.readString();
        id = in.readString();
        fromWhere = in.readString();
        // The check flag travels as one byte; any non-zero value reads back as true.
        check = in.readByte() != 0;
        tag = in.readString();
        address = in.readString();
        price = in.readString();
        product_type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brand);
        dest.writeParcelable(center_local, flags);
        dest.writeString(user_tag);
        dest.writeInt(type);
        dest.writeParcelable(goods_info, flags);
        dest.writeString(title);
        dest.writeString(id);
        dest.writeString(fromWhere);
        dest.writeByte((byte) (check ? 1 : 0));
        dest.writeString(tag);
        dest.writeString(address);
        dest.writeString(price);
        dest.writeString(product_type);
    }

    // the older tag editor's where-to-buy, price and product type (WriteTagActivity, NewDetialImage)
    public String address;
    public String price;
    public String product_type;

    @Expose
    public GoodsTag goods_info;

    @Expose
    public String brand;

}
