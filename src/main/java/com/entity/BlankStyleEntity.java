/*
 * Marks a styled run inside a blank note's text by its start offset and length, plus a style_type
 * flag that defaults to 0 for no special style. Only start, length and style_type carry @Expose,
 * but end is also written to and read from the Parcel, in the order start, length, style_type,
 * end.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 空白笔记文本中文本样式类
 */

public class BlankStyleEntity implements Parcelable {

    @Expose
    public int start;//开始位置
    @Expose
    public int length;//长度
    @Expose
    public int style_type = 0;//是否有特殊样式，默认没有

    public int end;//结束位置,这个变量自己使用

    public BlankStyleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.start);
        dest.writeInt(this.length);
        dest.writeInt(this.style_type);
        dest.writeInt(this.end);
    }

    protected BlankStyleEntity(Parcel in) {
        this.start = in.readInt();
        this.length = in.readInt();
        this.style_type = in.readInt();
        this.end = in.readInt();
    }

    public static final Creator<BlankStyleEntity> CREATOR = new Creator<BlankStyleEntity>() {
        @Override
        public BlankStyleEntity createFromParcel(Parcel source) {
            return new BlankStyleEntity(source);
        }

        @Override
        public BlankStyleEntity[] newArray(int size) {
            return new BlankStyleEntity[size];
        }
    };
}
