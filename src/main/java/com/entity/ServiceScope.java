/*
 * Selectable service scope item with an id, name and checked state, parcelled so the selection
 * survives passing between screens. Fields are written as int, string, then byte, and read back in
 * that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceScope implements Parcelable {
    public int id;
    public String name;
    public boolean isChecked;

    public static final Creator<ServiceScope> CREATOR = new Creator<ServiceScope>() {
        @Override
        public ServiceScope createFromParcel(Parcel source) {
            return new ServiceScope(source);
        }

        @Override
        public ServiceScope[] newArray(int size) {
            return new ServiceScope[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // isChecked travels as one byte; any nonzero byte reads back as checked.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ServiceScope() {
    }

    protected ServiceScope(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.isChecked = in.readByte() != 0;
    }
}
