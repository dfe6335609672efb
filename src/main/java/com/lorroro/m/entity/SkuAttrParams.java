/*
 * One value entry of an SKU attribute, with id, tag, value, two extend-info URLs and the flags
 * selected and canSelect. It can be parcelled, with each flag sent as a single byte, and cloned
 * field by field.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口数据不能随便改
 */
public class SkuAttrParams implements Parcelable, Cloneable {
    //    {"tag": "支持欧耐卡", "search_value": "", "selected": false, "value": "欧耐卡", "id": "ec3a62324f2441bb80e9aaaa3192b769"},
    public String id;
    public String tag;
    public String value;

    public String extend_info_thumb_url;
    public String extend_info_url;

    public boolean selected;
    //此属性本地添加
    public boolean canSelect;

    public SkuAttrParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order id, tag, value, extend_info_url, extend_info_thumb_url, selected, canSelect must
     * match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.tag);
        dest.writeString(this.value);
        dest.writeString(this.extend_info_url);
        dest.writeString(this.extend_info_thumb_url);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        // canSelect goes through the Parcel as well, so a value set locally survives being passed
        // on.
        dest.writeByte(this.canSelect ? (byte) 1 : (byte) 0);
    }

    protected SkuAttrParams(Parcel in) {
        this.id = in.readString();
        this.tag = in.readString();
        this.value = in.readString();
        this.extend_info_url = in.readString();
        this.extend_info_thumb_url = in.readString();
        this.selected = in.readByte() != 0;
        this.canSelect = in.readByte() != 0;
    }

    public static final Creator<SkuAttrParams> CREATOR = new Creator<SkuAttrParams>() {
        @Override
        public SkuAttrParams createFromParcel(Parcel source) {
            return new SkuAttrParams(source);
        }

        @Override
        public SkuAttrParams[] newArray(int size) {
            return new SkuAttrParams[size];
        }
    };

    /**
     * Object.clone copies every field; all of them are Strings or booleans, so changing selected
     * or canSelect on the copy leaves the original alone. SkuAttr.clone uses this for each param.
     */
    @Override
    public SkuAttrParams clone() throws CloneNotSupportedException {
        return (SkuAttrParams) super.clone();
    }
}
