/*
 * Names the object to share by its type and id, both strings, and passes them through a Parcel
 * with obj_type first and obj_id second.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishShareInfo implements Parcelable {

    public String obj_type;// 晒单类型
    public String obj_id;// 晒单标识

    public PublishShareInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.obj_type);
        dest.writeString(this.obj_id);
    }

    /**
     * Must read in the same order writeToParcel writes, or the type and the id are swapped.
     */
    protected PublishShareInfo(Parcel in) {
        this.obj_type = in.readString();
        this.obj_id = in.readString();
    }

    public static final Creator<PublishShareInfo> CREATOR = new Creator<PublishShareInfo>() {
        @Override
        public PublishShareInfo createFromParcel(Parcel source) {
            return new PublishShareInfo(source);
        }

        @Override
        public PublishShareInfo[] newArray(int size) {
            return new PublishShareInfo[size];
        }
    };
}
