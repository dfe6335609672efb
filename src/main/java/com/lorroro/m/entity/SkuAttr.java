/*
 * SKU attribute made of a type, tag, title and a list of SkuAttrParams values, which can be
 * parcelled and copied. The params list is written as a typed list and rebuilt with
 * SkuAttrParams.CREATOR, after the three scalar fields in the same order on both sides.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.ArrayList;

/**
 * desc : sku属性
 */
public class SkuAttr implements Parcelable, Cloneable {
    //属性值
    public int type;  //1/1day 2/x日 3/x月
    public String tag;//展示在页面的标题，
    public String title;
    public ArrayList<SkuAttrParams> params = new ArrayList<>();

    public SkuAttr() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeTypedList(this.params);
    }

    protected SkuAttr(Parcel in) {
        this.type = in.readInt();
        this.tag = in.readString();
        this.title = in.readString();
        this.params = in.createTypedArrayList(SkuAttrParams.CREATOR);
    }

    public static final Creator<SkuAttr> CREATOR = new Creator<com.lorroro.m.entity.SkuAttr>() {
        @Override
        public com.lorroro.m.entity.SkuAttr createFromParcel(Parcel source) {
            return new com.lorroro.m.entity.SkuAttr(source);
        }

        @Override
        public com.lorroro.m.entity.SkuAttr[] newArray(int size) {
            return new com.lorroro.m.entity.SkuAttr[size];
        }
    };

    /**
     * Copies the attribute so its params can be changed without touching the original: super.clone
     * shares type, tag and title, then params gets a new list holding a clone of each
     * SkuAttrParams. Since SkuAttrParams implements Cloneable, its clone does not throw, so an
     * attribute with 3 params yields a copy with 3 new param objects.
     */
    @Override
    public com.lorroro.m.entity.SkuAttr clone() throws CloneNotSupportedException {
        com.lorroro.m.entity.SkuAttr skuAttr = (com.lorroro.m.entity.SkuAttr) super.clone();
        skuAttr.params = new ArrayList<>();
        Stream.of(params).forEach(param -> {
            try {
                skuAttr.params.add(param.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });
        return skuAttr;
    }
}
