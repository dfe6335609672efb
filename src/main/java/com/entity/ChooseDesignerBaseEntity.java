/*
 * Holds one entry for a designer-choosing screen: a designer user, a list of banner items, an int
 * type and a scroll_id string. It travels between Android components as a Parcelable. Parcel reads
 * are positional, so writeToParcel and the Parcel constructor must handle designer, type,
 * scroll_id and list in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChooseDesignerBaseEntity implements Parcelable {
    public List<ItemBannerInfo> list = new ArrayList<>();

    /**
     * Possible values of type. Nothing in this class checks type against which of designer or list
     * is filled.
     */
    public static final int TYPE_LIST = 1002;
    public static final int TYPE_USER = 6000;

    public HZUserInfo designer;
    public int type;

    public String scroll_id;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.designer, flags);
        dest.writeInt(this.type);
        dest.writeString(this.scroll_id);
        // writeTypedList also accepts a null list and records it as null.
        dest.writeTypedList(this.list);
    }

    public ChooseDesignerBaseEntity() {
    }

    protected ChooseDesignerBaseEntity(Parcel in) {
        this.designer = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.type = in.readInt();
        this.scroll_id = in.readString();
        // When a null list was written, createTypedArrayList returns null, so list can come back
        // null even though the field starts as an empty ArrayList.
        this.list = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    public static final Parcelable.Creator<ChooseDesignerBaseEntity> CREATOR = new Parcelable.Creator<ChooseDesignerBaseEntity>() {
        @Override
        public ChooseDesignerBaseEntity createFromParcel(Parcel source) {
            return new ChooseDesignerBaseEntity(source);
        }

        @Override
        public ChooseDesignerBaseEntity[] newArray(int size) {
            return new ChooseDesignerBaseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
