/*
 * Option entry holding a name, a list of SpecialHouseTag key/value pairs, a type, an id, a
 * position and a selection flag, all of which can be parcelled.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecialHouseEntity implements Parcelable {
    public String name;
    public ArrayList<SpecialHouseTag> params = new ArrayList<>();
    public int type;
    public boolean is_select = false;
    public String id;
    public int position;

    public SpecialHouseEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeList stores each tag with its class name, so the reader has to pass
        // SpecialHouseTag's class loader to readList.
        dest.writeList(this.params);
        dest.writeInt(this.type);
        // is_select travels as one byte; any non-zero byte reads back as true.
        dest.writeByte(this.is_select ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeInt(this.position);
    }

    protected SpecialHouseEntity(Parcel in) {
        this.name = in.readString();
        // A fresh list is created first because readList appends into an existing list rather than
        // returning one.
        this.params = new ArrayList<SpecialHouseTag>();
        in.readList(this.params, SpecialHouseTag.class.getClassLoader());
        this.type = in.readInt();
        this.is_select = in.readByte() != 0;
        this.id = in.readString();
        this.position = in.readInt();
    }

    public static final Creator<SpecialHouseEntity> CREATOR = new Creator<SpecialHouseEntity>() {
        @Override
        public SpecialHouseEntity createFromParcel(Parcel source) {
            return new SpecialHouseEntity(source);
        }

        @Override
        public SpecialHouseEntity[] newArray(int size) {
            return new SpecialHouseEntity[size];
        }
    };
}
