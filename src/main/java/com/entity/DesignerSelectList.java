/*
 * Groups DesignerSelectEntity options under a type, a type description and a type_select int. It
 * parcels the group together with its items, rebuilding each item through
 * DesignerSelectEntity.CREATOR. Write and read order is type_desc, type, type_select, then list.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DesignerSelectList implements Parcelable {
    public String type_desc;
    public String type;
    /**
     * Starts at 0 and travels through the parcel as an int.
     */
    public int type_select = 0;

    /**
     * Starts empty, so a new group has no options but is not null. After parcelling it holds the
     * rebuilt items.
     */
    public List<DesignerSelectEntity> list = new ArrayList<>();

    public static final Creator<DesignerSelectList> CREATOR = new Creator<DesignerSelectList>() {
        @Override
        public DesignerSelectList createFromParcel(Parcel in) {
            return new DesignerSelectList(in);
        }

        @Override
        public DesignerSelectList[] newArray(int size) {
            return new DesignerSelectList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type_desc);
        dest.writeString(this.type);
        dest.writeInt(this.type_select);
        dest.writeTypedList(this.list);
    }

    public DesignerSelectList() {
    }

    /**
     * Must read the three scalar fields before the list, the same order writeToParcel uses.
     */
    protected DesignerSelectList(Parcel in) {
        this.type_desc = in.readString();
        this.type = in.readString();
        this.type_select = in.readInt();
        this.list = in.createTypedArrayList(DesignerSelectEntity.CREATOR);
    }
}
