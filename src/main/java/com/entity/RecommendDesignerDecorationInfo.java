/*
 * Wraps a single decoration record, mapped from the JSON key decoration_info, and parcels it as a
 * nested Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RecommendDesignerDecorationInfo implements Parcelable {
    @SerializedName("decoration_info")
    public DecorationInfo decorationInfo;

    public RecommendDesignerDecorationInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the contents and passes flags down, so the
        // nested object writes itself; null is allowed.
        dest.writeParcelable(this.decorationInfo, flags);
    }

    protected RecommendDesignerDecorationInfo(Parcel in) {
        // The class loader of DecorationInfo is needed to resolve the recorded class name when
        // reading back.
        this.decorationInfo = in.readParcelable(DecorationInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendDesignerDecorationInfo> CREATOR = new Creator<RecommendDesignerDecorationInfo>() {
        @Override
        public RecommendDesignerDecorationInfo createFromParcel(Parcel source) {
            return new RecommendDesignerDecorationInfo(source);
        }

        @Override
        public RecommendDesignerDecorationInfo[] newArray(int size) {
            return new RecommendDesignerDecorationInfo[size];
        }
    };
}
