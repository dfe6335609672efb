/*
 * One selectable filter option inside a group. It holds a type, an id, a position, selection flags
 * and, for type 3, key/value tags. Its fields are parceled in a fixed order, and instances compare
 * equal by type only.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SpecialHouseEntity implements Parcelable {
    @Expose
    public String name;
    @Expose
    public ArrayList<SpecialHouseTag> params = new ArrayList<>();//type 为3时存在
    @Expose
    public int type;//1：等级；2：标识；3：性别
    public boolean is_select = false;
    public String id;//唯一标识
    public int position;//当前等级选项在全部等级中的位置
    public boolean isOther = false;//是否是其他分类中的选项

    public SpecialHouseEntity() {
    }

    @Override
    public int describeContents() {
    return 0;
}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // Generic writeList records each element's class. That is why the reader passes
        // SpecialHouseTag's class loader to readList instead of using a CREATOR.
        dest.writeList(this.params);
        dest.writeInt(this.type);
        dest.writeByte(this.is_select ? (byte) 1 : (byte) 0);
        dest.writeString(this.id);
        dest.writeInt(this.position);
        dest.writeByte(this.isOther ? (byte) 1 : (byte) 0);
    }

    protected SpecialHouseEntity(Parcel in) {
        this.name = in.readString();
        // readList appends into an existing list, so a fresh list is created first.
        this.params = new ArrayList<>();
        in.readList(this.params , SpecialHouseTag.class.getClassLoader());
        this.type = in.readInt();
        this.is_select = in.readByte() != 0;
        this.id = in.readString();
        this.position = in.readInt();
        this.isOther = in.readByte() != 0;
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

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SpecialHouseEntity) {
            SpecialHouseEntity other = (SpecialHouseEntity) obj;
            return this.type == other.type;
        } else {
            return super.equals(obj);
        }
    }
}
