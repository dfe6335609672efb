/*
 * Wraps a single DecorationInfo so it can be read from JSON under the key decoration_info and
 * passed through Android parcels.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendDesignerDecorationInfo implements Parcelable {
    /**
     * Gson maps the JSON key decoration_info onto this camel-case field.
     */
    @SerializedName("decoration_info")
    public DecorationInfo decorationInfo;

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its contents and writes a null
        // field as null. The reader then uses DecorationInfo's class loader and gets null back for
        // a null field.
        dest.writeParcelable(this.decorationInfo, flags);
    }

    public RecommendDesignerDecorationInfo() {
    }

    protected RecommendDesignerDecorationInfo(Parcel in) {
        this.decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
    }

    public static final Creator<RecommendDesignerDecorationInfo> CREATOR = new Creator<RecommendDesignerDecorationInfo>() {
        @Override public RecommendDesignerDecorationInfo createFromParcel(Parcel source) {
            return new RecommendDesignerDecorationInfo(source);
        }

        @Override public RecommendDesignerDecorationInfo[] newArray(int size) {
            return new RecommendDesignerDecorationInfo[size];
        }
    };
}
