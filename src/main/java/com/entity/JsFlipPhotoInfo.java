/*
 * Holds a list of ContentInfo items together with a row number, two source strings and a title,
 * and moves them through an Android Parcel: writeToParcel emits the fields in one fixed order, and
 * the Parcel constructor, reached via CREATOR, reads them back in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JsFlipPhotoInfo implements Parcelable {
    public List<ContentInfo> dataArray = new ArrayList<>();
    public int row;
    public String act_from;
    public String act_params;
    public String topTitle;

    public JsFlipPhotoInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element; createTypedArrayList in
        // the constructor relies on that layout, so changing the list handling on one side alone
        // breaks unparceling.
        dest.writeTypedList(this.dataArray);
        dest.writeInt(this.row);
        dest.writeString(this.act_from);
        dest.writeString(this.act_params);
        dest.writeString(this.topTitle);
    }

    protected JsFlipPhotoInfo(Parcel in) {
        this.dataArray = in.createTypedArrayList(ContentInfo.CREATOR);
        this.row = in.readInt();
        this.act_from = in.readString();
        this.act_params = in.readString();
        this.topTitle = in.readString();
    }

    public static final Parcelable.Creator<JsFlipPhotoInfo> CREATOR = new Parcelable.Creator<JsFlipPhotoInfo>() {
        @Override
        public JsFlipPhotoInfo createFromParcel(Parcel source) {
            return new JsFlipPhotoInfo(source);
        }

        @Override
        public JsFlipPhotoInfo[] newArray(int size) {
            return new JsFlipPhotoInfo[size];
        }
    };
}
