/*
 * A named group of filter options with a type, a visibility flag, a position and the location it
 * was built for. It parcels these fields and the nested option list in a fixed order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SpecialHouseParentEntity implements Parcelable {
    public String name;
    /**
     * Has no initializer, so it stays null until assigned or read from a Parcel.
     */
    public ArrayList<SpecialHouseEntity> option_list;
    public int type;//1：等级；2：标识；3：性别
    /**
     * New instances start visible; the Parcel constructor replaces this with the stored byte.
     */
    public boolean isShow = true;
    public String position;
    public String location;//根据这个字段记载自己创建的地点（全部，延期房，闭房，特殊房）

    public SpecialHouseParentEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Options are written as a typed list and rebuilt with SpecialHouseEntity.CREATOR in the
        // constructor, in the same position.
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
