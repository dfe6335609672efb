/*
 * Identifies the object being shared by a type string and an id, as in the sample values topic and
 * 356, and parcels them as two strings in declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishShareInfo implements Parcelable {

    /**
     * obj_type : topic
     * obj_id : 356
     */

    public String obj_type;
    public String obj_id;

    public PublishShareInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.obj_type);
        dest.writeString(this.obj_id);
    }

    /**
     * Reads obj_type before obj_id to mirror writeToParcel; reversing either side would swap type
     * and id without any error.
     */
    protected PublishShareInfo(Parcel in) {
        this.obj_type = in.readString();
        this.obj_id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishShareInfo> CREATOR = new Creator<PublishShareInfo>() {
        @Override
        public PublishShareInfo createFromParcel(Parcel source) {
            return new PublishShareInfo(source);
        }

        @Override
        public PublishShareInfo[] newArray(int size) {
            return new PublishShareInfo[size];
        }
    };
}
