/*
 * Named group of SpecialHouseEntity options with a type, a visibility flag and position and
 * location strings, parcelled as a unit. option_list goes through writeTypedList and comes back
 * through SpecialHouseEntity.CREATOR, so each option's own Parcel format is nested inside this
 * one.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecialHouseParentEntity implements Parcelable {
    public String name;

    public ArrayList<SpecialHouseEntity> option_list;

    public int type;

    /**
     * New instances start at true; unparcelling replaces it with the written byte.
     */
    public boolean isShow = true;
    /**
     * Here position is a String, while SpecialHouseEntity.position is an int.
     */
    public String position;
    public String location;

    public SpecialHouseParentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeTypedList(this.option_list);
        dest.writeInt(this.type);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.position);
        dest.writeString(this.location);
    }

    protected SpecialHouseParentEntity(Parcel in) {
        this.name = in.readString();
        this.option_list = in.createTypedArrayList(SpecialHouseEntity.CREATOR);
        this.type = in.readInt();
        this.isShow = in.readByte() != 0;
        this.position = in.readString();
        this.location = in.readString();
    }

    public static final Creator<SpecialHouseParentEntity> CREATOR = new Creator<SpecialHouseParentEntity>() {
        @Override
        public SpecialHouseParentEntity createFromParcel(Parcel source) {
            return new SpecialHouseParentEntity(source);
        }

        @Override
        public SpecialHouseParentEntity[] newArray(int size) {
            return new SpecialHouseParentEntity[size];
        }
    };
}
