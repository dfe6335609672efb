/*
 * Holds one decoration task type (id, name, icon, input_type and an int checked value) and moves
 * it between Android components as a Parcelable. The Creator rebuilds it through the protected
 * constructor. That constructor reads fields in the same order writeToParcel writes them, so the
 * two methods must change together.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class DecorationTaskType implements Parcelable {
    @Expose
    public String id;
    @Expose
    public String name;
    @Expose
    public String icon;
    @Expose
    public int input_type;//0表示仅显示标题

    public int checked;

    /**
     * Reads id, name, checked and input_type in this order, which matches writeToParcel. If either
     * method's order changed alone, the int read for checked would come from the wrong slot.
     */
    protected DecorationTaskType(Parcel in) {
        id = in.readString();
        name = in.readString();
        checked = in.readInt();
        input_type = in.readInt();
    }

    /**
     * Returns true only when input_type is 0. Any other value, such as 1, gives false.
     */
    public boolean isLabor() {
        return input_type == 0;
    }

    public static final Creator<DecorationTaskType> CREATOR = new Creator<DecorationTaskType>() {
        @Override
        public DecorationTaskType createFromParcel(Parcel in) {
            return new DecorationTaskType(in);
        }

        @Override
        public DecorationTaskType[] newArray(int size) {
            return new DecorationTaskType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, checked, then input_type. This sequence must match the reads in the parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(checked);
        dest.writeInt(input_type);
    }
}
