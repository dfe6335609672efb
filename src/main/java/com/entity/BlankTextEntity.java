/*
 * Holds one text block of a shared blank note together with its list of BlankStyleEntity runs and
 * two offsets, start and end, which are not marked @Expose. The text, the style list, start and
 * end are parcelled in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 空白笔记分享类中的文本类
 */

public class BlankTextEntity implements Parcelable {

    @Expose
    public String text;//文本
    @Expose
    public List<BlankStyleEntity> style;//文本的样式

    public int start = 0;//开始位置，这个变量自己使用
    public int end = 0;//结束位置,这个变量自己使用

    public BlankTextEntity(String text) {
        this.text = text;
        // A new block starts with an empty, non-null style list, so callers can add runs right
        // away.
        style = new LinkedList<BlankStyleEntity>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeList(this.style);
        dest.writeInt(this.start);
        dest.writeInt(this.end);
    }

    protected BlankTextEntity(Parcel in) {
        this.text = in.readString();
        // readList appends into an existing list, so one is created first. After parcelling, the
        // list is an ArrayList instead of the LinkedList that the public constructor makes.
        this.style = new ArrayList<BlankStyleEntity>();
        in.readList(this.style, BlankStyleEntity.class.getClassLoader());
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public static final Creator<BlankTextEntity> CREATOR = new Creator<BlankTextEntity>() {
        @Override
        public BlankTextEntity createFromParcel(Parcel source) {
            return new BlankTextEntity(source);
        }

        @Override
        public BlankTextEntity[] newArray(int size) {
            return new BlankTextEntity[size];
        }
    };
}
