/*
 * Models one tag placed on a photo and moves it between components as a Parcel. PhotoTag carries
 * the tag's type, id, text, image and link strings plus module and list-position fields, and it
 * nests a LocalBean that holds the tag's point and an arrow value. writeToParcel and the Parcel
 * constructor walk the fields in one shared order. The nested LocalBean is written through its own
 * writeToParcel and rebuilt through LocalBean.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class PhotoTag implements Parcelable,Cloneable {

    //WIKI 知识
    public static final int TAG_WIKI = 15;
    //地点
    public static final int TAG_LOCATION = 16;
    //空间名
    public static final int TAG_SPACE = 17;
    //品牌
    public static final int TAG_BRAND = 13;
    public static final int TAG_ADMIN = 12;
    //线
    public static final int TAG_TYPE_LINE = 99;
    //产品
    public static final int TAG_ITEM = 18;

    //商品
    public static final int TAG_STORE = 23;

    //base数据
    @Expose
    public int tag_type = 0;
    /**
     * tag_type starts at 0, which matches none of the TAG_ constants above, so a tag built with
     * the no-arg constructor has no listed type until one is assigned.
     */
    @Expose
    public String tag_id;
    @Expose
    public String tag_name;
    @Expose
    public String tag_img;
    @Expose
    public String tag_desc;
    @Expose
    public String tag_icon;
    @Expose
    public String tag_attr;
    @Expose
    public String small_icon;

    //自定义数据
    @Expose
    public String link = "";
    public String module_name;
    public String module_stat;
    public GoodsTag goods_info;
    public boolean check;
    public MallGoodsInfo goods;
    /**
     * Starts as a LocalBean at (-1, -1), so it is non-null after the no-arg constructor; after
     * unparceling it holds whatever readParcelable returned.
     */
    @Expose
    public LocalBean center_local = new LocalBean();

    public int module_type;
    public boolean isFirst;
    public boolean isLast;
    public String module_index;
    public String tag_right_bottom;
    public String fromWhere;
    public String tag;// 标签内容

    /**
     * Prints center_local and the core tag strings only; module, goods, tag_attr, small_icon and
     * list-position fields are not in the text.
     */
    @Override
    public String toString() {
        return "PhotoTag{" +
                "center_local=" + center_local +
                ", tag_type=" + tag_type +
                ", tag_id='" + tag_id + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", tag_img='" + tag_img + '\'' +
                ", tag_desc='" + tag_desc + '\'' +
                ", tag_icon='" + tag_icon + '\'' +
                ", link='" + link + '\'' +
                '}';
    }

    /**
     * Point carried by a tag: x and y start at -1 and arrow at 0 until set.
     */
    public static class LocalBean implements Parcelable,Cloneable{
        //base 数据
        @Expose
        public float x = -1, y = -1;
        @Expose
        public int arrow=0;


        /**
         * Object.clone copies the three primitive fields, so the copy shares nothing with its
         * source.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public String toString() {
            return "LocalBean{" +
                    "arrow='" + arrow + '\'' +
                    ", x='" + x + '\'' +
                    ", y='" + y + '\'' +
                    '}';
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.arrow);
            dest.writeFloat(this.x);
            dest.writeFloat(this.y);
        }

        public LocalBean() {
        }

        /**
         * Reads arrow, then x, then y, mirroring writeToParcel; swapping two reads would load the
         * float's bits into the int field or swap the coordinates.
         */
        protected LocalBean(Parcel in) {
            this.arrow = in.readInt();
            this.x = in.readFloat();
            this.y = in.readFloat();
        }

        /**
         * readParcelable in PhotoTag's Parcel constructor finds this CREATOR by reflection on the
         * class named in the Parcel.
         */
        public static final Creator<LocalBean> CREATOR = new Creator<LocalBean>() {
            @Override
            public LocalBean createFromParcel(Parcel source) {
                return new LocalBean(source);
            }

            @Override
            public LocalBean[] newArray(int size) {
                return new LocalBean[size];
            }
        };
    }

    public PhotoTag() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.goods_info, flags);
        dest.writeString(this.fromWhere);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.goods, flags);
        dest.writeString(this.tag);
        dest.writeParcelable(this.center_local, flags);
        dest.writeInt(this.tag_type);
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeString(this.tag_img);
        dest.writeString(this.tag_desc);
        dest.writeString(this.tag_icon);
        dest.writeString(this.tag_attr);
        dest.writeString(this.small_icon);
        dest.writeInt(this.module_type);
        dest.writeString(this.module_name);
        dest.writeString(this.module_stat);
        dest.writeString(this.link);
        dest.writeByte(this.isFirst ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeString(this.module_index);
        dest.writeString(this.tag_right_bottom);
    }

    /**
     * Reads in exactly the writeToParcel order, loading nested parcelables with their own class's
     * loader. Initializer values such as link = "" are overwritten by what was written, including
     * null.
     */
    protected PhotoTag(Parcel in) {
        this.goods_info = in.readParcelable(GoodsTag.class.getClassLoader());
        this.fromWhere = in.readString();
        this.check = in.readByte() != 0;
        this.goods = in.readParcelable(MallGoodsInfo.class.getClassLoader());
        this.tag = in.readString();
        this.center_local = in.readParcelable(LocalBean.class.getClassLoader());
        this.tag_type = in.readInt();
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.tag_img = in.readString();
        this.tag_desc = in.readString();
        this.tag_icon = in.readString();
        this.tag_attr = in.readString();
        this.small_icon = in.readString();
        this.module_type = in.readInt();
        this.module_name = in.readString();
        this.module_stat = in.readString();
        this.link = in.readString();
        this.isFirst = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
        this.module_index = in.readString();
        this.tag_right_bottom = in.readString();
    }

    /**
     * PhotoTagEntity, PhotoTagModule, PicEntity and PicTagEntity pass this CREATOR to
     * createTypedArrayList to rebuild their tag lists.
     */
    public static final Creator<PhotoTag> CREATOR = new Creator<PhotoTag>() {
        @Override
        public PhotoTag createFromParcel(Parcel source) {
            return new PhotoTag(source);
        }

        @Override
        public PhotoTag[] newArray(int size) {
            return new PhotoTag[size];
        }
    };

    /**
     * Shallow copy through Object.clone: the clone shares the center_local, goods_info and goods
     * objects with its source, so changing x or y through the clone's center_local also moves the
     * source's point.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
